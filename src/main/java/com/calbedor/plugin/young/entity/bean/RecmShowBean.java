/*
 * Builds the JSON for one display batch of recommended items. It stores recm_id, pv_event_id and a
 * list of RecmShowItem. parseItemListJsonStr serializes only the item list: each item becomes an
 * object with its RecmItem fields and a nested "stra" array. The caller must send recm_id and
 * pv_event_id separately.
 */
package com.calbedor.plugin.young.entity.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecmShowBean {

    private String recm_id;
    private String pv_event_id;
    private List<RecmShowItem> itemlist;

    public String getRecm_id() {
        return recm_id;
    }

    public void setRecm_id(String recm_id) {
        this.recm_id = recm_id;
    }

    public String getPv_event_id() {
        return pv_event_id;
    }

    public void setPv_event_id(String pv_event_id) {
        this.pv_event_id = pv_event_id;
    }

    public List<RecmShowItem> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<RecmShowItem> itemlist) {
        this.itemlist = itemlist;
    }

    /**
     * Returns "" when itemlist is null or empty. Example: two items, the first with two strategies
     * and the second with a null stra, give an array of two objects whose "stra" arrays hold two
     * entries and zero entries.
     */
    public String parseItemListJsonStr(){
        String json = "";
        if(itemlist!=null&&itemlist.size()!=0){
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < itemlist.size(); i++) {
                    RecmShowItem itemlistBean = itemlist.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pvid", itemlistBean.getPvid());
                    jsonObject.put("t", itemlistBean.getT());
                    jsonObject.put("object_id", itemlistBean.getObject_id());
                    jsonObject.put("p", itemlistBean.getP());
                    jsonObject.put("userpackage", itemlistBean.getUserpackage());
                    jsonObject.put("cms_series", itemlistBean.getCms_series());
                    jsonObject.put("nlp_series", itemlistBean.getNlp_series());
                    jsonObject.put("cardtypeid", itemlistBean.getCardtypeid());
                    jsonObject.put("brand_id", itemlistBean.getBrand_id());
                    jsonObject.put("is_interest", itemlistBean.getIs_interest());
                    jsonObject.put("item_city", itemlistBean.getItem_city());
                    // Each item always gets a "stra" key; a null strategy list becomes an empty
                    // array instead of a missing key.
                    JSONArray strajsonArray = new JSONArray();
                    if (itemlistBean.getStra() != null) {
                        for (int j = 0; j < itemlistBean.getStra().size(); j++) {
                            RecmStra bean = itemlistBean.getStra().get(j);
                            JSONObject strajsonObject = new JSONObject();
                            strajsonObject.put("bucket_id", bean.getBucket_id());
                            strajsonObject.put("strategy_id", bean.getStrategy_id());
                            strajsonObject.put("multi_format", bean.getMulti_format());
                            strajsonObject.put("multi_title", bean.getMulti_title());
                            strajsonObject.put("recm_version", bean.getRecm_version());
                            strajsonObject.put("recm_server", bean.getRecm_server());
                            strajsonObject.put("recm_plan", bean.getRecm_plan());
                            strajsonArray.put(strajsonObject);
                        }
                    }
                    jsonObject.put("stra", strajsonArray);

                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                // The exception is only printed; items serialized before the failure are still
                // returned and later items are lost.
                e.printStackTrace();
            }
            return jsonArray.toString();
        }
        return  json;
    }
}
