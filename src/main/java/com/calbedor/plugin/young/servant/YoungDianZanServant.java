/*
 * Sends a like for a club topic and judges the reply with a custom data check. getRequestParams
 * builds the URL from the topic id, replyid 0 and source 1. getHeaders attaches a Cookie built
 * from two stored values. getDataChecker supplies ClubDianZanDataChecker, which accepts only a
 * body whose returncode is 0. parseData copies returncode and message into a CommonResultEntity.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.business.db.SpHelper;
import com.calbedor.mainlib.common.bean.CommonResultEntity;
import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.datachecker.CheckerResult;
import com.calbedor.net.datachecker.IDataChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class YoungDianZanServant extends BaseServant<CommonResultEntity> {
    /**
     * 点赞
     * @param clubPostId
     * @param responseListener
     */
    public void getRequestParams(String clubPostId, ResponseListener<CommonResultEntity> responseListener) {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("topicid", clubPostId));
        paramsList.add(new BasicNameValuePair("replyid", String.valueOf(0)));
        paramsList.add(new BasicNameValuePair("source", String.valueOf(1)));
        URLFormatter formatter = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.PM, paramsList, "https://club.service.example/web/zan/zanadd");
        getData(formatter.getFormatUrl(), responseListener);
    }


    @Override
    public CommonResultEntity parseData(String jsonTxt) throws Exception {
        CommonResultEntity entity = new CommonResultEntity();
        JSONObject root = new JSONObject(jsonTxt);
        // optInt and optString fall back to 0 and "" for missing keys, so a body without
        // returncode parses here as code 0. ClubDianZanDataChecker, by contrast, reports missing
        // keys as a failure.
        entity.setReturnCode(root.optInt("returncode"));
        entity.setMessage(root.optString("message"));
        return entity;
    }

    @Override
    public boolean isAntiHijackEnable() {
        return false;
    }

    @Override
    public IDataChecker getDataChecker() {
        return new ClubDianZanDataChecker();
    }

    //重写getHeaders方法， 加入自定义请求Header
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        StringBuilder cookie = new StringBuilder();
        // The Cookie value has the form X;pcpopclub=Y, where X comes from
        // SpHelper.getClubUserShow() and Y from SpHelper.getPcPopClub(). It is trimmed of outer
        // whitespace, and it is the only header this method adds.
        cookie.append(SpHelper.getClubUserShow()).append(";pcpopclub=").append(SpHelper.getPcPopClub());
        map.put("Cookie", cookie.toString().trim());
        return map;
    }

    private class ClubDianZanDataChecker implements IDataChecker {

        @Override
        public CheckerResult checkData(String s) {

            // The checks run in order: returncode present, message present, then the value of
            // returncode. The first failure returns at once.
            CheckerResult result = null;

            try {

                JSONObject obj = new JSONObject(s);

                /* returncode */
                if (!obj.has("returncode")) {
                    result = new CheckerResult(false, -1, "data has no 'returncode' param!");
                    return result;
                }
                int returnCode = obj.getInt("returncode");

                /* message */
                if (!obj.has("message")) {
                    result = new CheckerResult(false, -1, "data has no 'message' param!");
                    return result;
                }
                String message = obj.getString("message");

                // Example: {"returncode":0,"message":""} gives success with code 0, while
                // {"returncode":101,"message":"denied"} gives a failure carrying 101 and "denied".
                if (returnCode == 0) {
                    result = new CheckerResult(true, 0, "");
                } else {
                    result = new CheckerResult(false, returnCode, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = new CheckerResult(false, -1, e.getMessage());
            }
            return result;
        }
    }

}
