/*
 * Records a click on a recommendation: it inherits the item fields of RecmItem and adds recm_id,
 * card_p and a list of strategies. parseStraListJsonStr turns only that strategy list into a JSON
 * array string.
 */
package com.calbedor.plugin.young.entity.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecmClickBean extends RecmItem {

    private String recm_id;
    private String card_p;

    private List<RecmStra> stra;

    public String getRecm_id() {
        return recm_id;
    }

    public void setRecm_id(String recm_id) {
        this.recm_id = recm_id;
    }

    public String getCard_p() {
        return card_p;
    }

    public void setCard_p(String card_p) {
        this.card_p = card_p;
    }

    public List<RecmStra> getStra() {
        return stra;
    }

    public void setStra(List<RecmStra> stra) {
        this.stra = stra;
    }

    /**
     * Returns "" when stra is null or empty; otherwise returns one JSON object per strategy, in
     * list order, each with seven keys. The inherited item fields, recm_id and card_p are not
     * written.
     */
    public String parseStraListJsonStr(){
        String json = "";
        if(stra!=null&&stra.size()!=0){
            JSONArray strajsonArray = new JSONArray();
            try {
                if (stra != null) {
                    for (int i = 0; i < stra.size(); i++) {
                        RecmStra bean = stra.get(i);
                        JSONObject jsonObject = new JSONObject();
                        // org.json drops a key whose value is null, so unset strategy fields are
                        // left out of the object.
                        jsonObject.put("bucket_id", bean.getBucket_id());
                        jsonObject.put("strategy_id", bean.getStrategy_id());
                        jsonObject.put("multi_format", bean.getMulti_format());
                        jsonObject.put("multi_title", bean.getMulti_title());
                        jsonObject.put("recm_version", bean.getRecm_version());
                        jsonObject.put("recm_server", bean.getRecm_server());
                        jsonObject.put("recm_plan", bean.getRecm_plan());
                        strajsonArray.put(jsonObject);
                    }
                }
            } catch (JSONException e) {
                // The exception is only printed, and the array built up to that point is still
                // returned.
                e.printStackTrace();
            }
            return strajsonArray.toString();
        }
        return  json;
    }
}
