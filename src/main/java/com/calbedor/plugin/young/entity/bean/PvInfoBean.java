/*
 * Carries page-view details for recommendations: a user package number, card type, brand and
 * series ids, an interest flag, the item city and a list of strategy entries. Every accessor is a
 * plain getter or setter with no checks or conversion. StraBean holds the same seven string fields
 * as RecmStra but is a separate type. No code here copies values between these beans and RecmItem
 * or RecmStra. Note that user_package is an int here while RecmItem keeps its userpackage as a
 * String, and brand_ids here corresponds to brand_id there.
 */
package com.calbedor.plugin.young.entity.bean;

import java.util.List;

public class PvInfoBean {
    /**
     * Primitive int, so it reads 0 until set; the other fields read null.
     */
    private int user_package;
    private String cardtypeid;
    private String brand_ids;
    private String cms_series;
    private String nlp_series;
    private String is_interest;
    private String item_city;

    /**
     * Null until setStra is called; getStra returns the stored list as is.
     */
    private List<StraBean> stra;

    public String getBrand_ids() {
        return brand_ids;
    }

    public void setBrand_ids(String brand_ids) {
        this.brand_ids = brand_ids;
    }

    public String getCms_series() {
        return cms_series;
    }

    public void setCms_series(String cms_series) {
        this.cms_series = cms_series;
    }

    public String getItem_city() {
        return item_city;
    }

    public void setItem_city(String item_city) {
        this.item_city = item_city;
    }

    public String getNlp_series() {
        return nlp_series;
    }

    public void setNlp_series(String nlp_series) {
        this.nlp_series = nlp_series;
    }

    public int getUser_package() {
        return user_package;
    }

    public void setUser_package(int user_package) {
        this.user_package = user_package;
    }

    public String getCardtypeid() {
        return cardtypeid;
    }

    public void setCardtypeid(String cardtypeid) {
        this.cardtypeid = cardtypeid;
    }

    public String getIs_interest() {
        return is_interest;
    }

    public void setIs_interest(String is_interest) {
        this.is_interest = is_interest;
    }

    public List<StraBean> getStra() {
        return stra;
    }

    public void setStra(List<StraBean> stra) {
        this.stra = stra;
    }


    /**
     * Static nested class, so it can be created without a PvInfoBean instance. Because it is not a
     * RecmStra, moving data into the JSON-producing beans means copying field by field.
     */
    public static class StraBean{
        private String strategy_id;
        private String bucket_id;
        private String multi_format;
        private String multi_title;
        private String recm_version;
        private String recm_server;
        private String recm_plan;

        public String getBucket_id() {
            return bucket_id;
        }

        public void setBucket_id(String bucket_id) {
            this.bucket_id = bucket_id;
        }

        public String getMulti_format() {
            return multi_format;
        }

        public void setMulti_format(String multi_format) {
            this.multi_format = multi_format;
        }

        public String getMulti_title() {
            return multi_title;
        }

        public void setMulti_title(String multi_title) {
            this.multi_title = multi_title;
        }

        public String getRecm_plan() {
            return recm_plan;
        }

        public void setRecm_plan(String recm_plan) {
            this.recm_plan = recm_plan;
        }

        public String getRecm_server() {
            return recm_server;
        }

        public void setRecm_server(String recm_server) {
            this.recm_server = recm_server;
        }

        public String getRecm_version() {
            return recm_version;
        }

        public void setRecm_version(String recm_version) {
            this.recm_version = recm_version;
        }

        public String getStrategy_id() {
            return strategy_id;
        }

        public void setStrategy_id(String strategy_id) {
            this.strategy_id = strategy_id;
        }
    }

}
