/*
 * Requests the activity list through a signed query URL and turns the JSON reply into an ACTEntity
 * with Gson. getACTList builds the parameters and hands the formatted URL and the caller's
 * listener to the inherited getData. parseData maps the response body.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.ACTEntity;
import com.calbedor.plugin.young.utils.StringUtil;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ACTServant extends BaseServant<ACTEntity> {

    /**
     * 专题
     *
     * @param responseListener
     */
    public void getACTList(ResponseListener<ACTEntity> responseListener) {
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("product", String.valueOf(2)));
        paramsList.add(new BasicNameValuePair("_appid", "YOUR_ANDROID_APP_ID"));
        // A fresh timestamp is read on each call, so each request carries a different signature.
        String tmp = TimeStampHelper.getTimeStamp();
        paramsList.add(new BasicNameValuePair("_timestamp", tmp));
        // The signature is computed over product, _appid and _timestamp before _sign is appended;
        // adding _sign first would feed it into its own input.
        String sign = StringUtil.getInterfaceSign(paramsList);
        paramsList.add(new BasicNameValuePair("_sign", sign));

        URLFormatter formatter = new URLFormatter(
                URLFormatter.EParamType.URL_PARAM,
                URLFormatter.EParamInfo.NULL, paramsList, "http://activity.service.example/api/TiPick/GetActivityList");
        getData(formatter.getFormatUrl(), responseListener);

    }


    @Override
    public ACTEntity parseData(String jsonTxt) throws Exception {
        // A new Gson instance maps the whole body onto ACTEntity; invalid JSON makes this throw,
        // which the method's throws clause lets escape.
        Gson gson = new Gson();
        ACTEntity bean = gson.fromJson(jsonTxt, ACTEntity.class);
        return bean;
    }
}
