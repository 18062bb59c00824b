/*
 * Holds the fields shared by one recommended item: pvid, t, object_id, p, user package, series
 * ids, card type, brand, interest flag and city. RecmShowItem and RecmClickBean extend it.
 * RecmShowBean.parseItemListJsonStr reads every getter here and writes each value under a key
 * equal to the field name. The accessors are plain getters and setters with no checks.
 */
package com.calbedor.plugin.young.entity.bean;

public class RecmItem {

    private String pvid;
    /**
     * Int fields t and p read 0 until set and are written to JSON as numbers; the String fields
     * read null and are then omitted from the JSON.
     */
    private int t;
    private String object_id;
    private int p;
    private String userpackage;
    private String cms_series;
    private String nlp_series;
    private String cardtypeid;
    private String brand_id;
    private String is_interest;
    private String item_city;


    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public String getUserpackage() {
        return userpackage;
    }

    public void setUserpackage(String userpackage) {
        this.userpackage = userpackage;
    }

    public String getCms_series() {
        return cms_series;
    }

    public void setCms_series(String cms_series) {
        this.cms_series = cms_series;
    }

    public String getNlp_series() {
        return nlp_series;
    }

    public void setNlp_series(String nlp_series) {
        this.nlp_series = nlp_series;
    }

    public String getCardtypeid() {
        return cardtypeid;
    }

    public void setCardtypeid(String cardtypeid) {
        this.cardtypeid = cardtypeid;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getIs_interest() {
        return is_interest;
    }

    public void setIs_interest(String is_interest) {
        this.is_interest = is_interest;
    }


    public String getItem_city() {
        return item_city;
    }

    public void setItem_city(String item_city) {
        this.item_city = item_city;
    }

}
