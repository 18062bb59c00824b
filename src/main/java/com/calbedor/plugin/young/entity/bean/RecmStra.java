/*
 * Holds one recommendation strategy as seven strings. Instances sit in the stra lists of
 * RecmShowItem and RecmClickBean, whose serializers write each getter's value under a key equal to
 * the field name.
 */
package com.calbedor.plugin.young.entity.bean;

public class RecmStra {

    /**
     * Every field is null until set, and null fields are left out of the JSON written by
     * RecmShowBean and RecmClickBean.
     */
    private String bucket_id;
    private String strategy_id;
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

    public String getStrategy_id() {
        return strategy_id;
    }

    public void setStrategy_id(String strategy_id) {
        this.strategy_id = strategy_id;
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

    public String getRecm_version() {
        return recm_version;
    }

    public void setRecm_version(String recm_version) {
        this.recm_version = recm_version;
    }

    public String getRecm_server() {
        return recm_server;
    }

    public void setRecm_server(String recm_server) {
        this.recm_server = recm_server;
    }

    public String getRecm_plan() {
        return recm_plan;
    }

    public void setRecm_plan(String recm_plan) {
        this.recm_plan = recm_plan;
    }
}
