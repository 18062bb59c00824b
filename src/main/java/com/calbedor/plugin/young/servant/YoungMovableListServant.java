/*
 * Requests the activity list with product fixed to 2 and decodes the reply with Gson. The query is
 * signed: _appid and _timestamp are added, a signature is computed over all pairs so far, and the
 * result is appended as _sign.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.movable.YoungMovableResultModel;
import com.calbedor.plugin.young.utils.StringUtil;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 新的网络请求方式：号区活动 Servant
 *
 */
public class YoungMovableListServant extends BaseServant<YoungMovableResultModel> {


    @Override
    public boolean isAntiHijackEnable() {
        // Anti-hijack is turned off, as in the other signed servants here.
        return false;

    }

    public void getMovable(ResponseListener<YoungMovableResultModel> listener) {
        List<NameValuePair> lstParams = new LinkedList<NameValuePair>();
        lstParams.add(new BasicNameValuePair("product", String.valueOf(2)));
        //签名
        lstParams.add(new BasicNameValuePair("_appid", "heicar.android"));
        String timestamp = TimeStampHelper.getTimeStamp();
        lstParams.add(new BasicNameValuePair("_timestamp", timestamp));
        // Covers product, _appid and _timestamp; a parameter added after this line would not be
        // signed.
        String sign = StringUtil.getInterfaceSign(lstParams);
        lstParams.add(new BasicNameValuePair("_sign", sign));
        URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL,
                lstParams, "http://activity.example/api/HeyCarTiPick/GetActivityList");
        this.getData(format.getFormatUrl(), listener);
    }

    @Override
    public YoungMovableResultModel parseData(String data) throws Exception {
        Gson gson = new Gson();
        // Gson fills fields by name: unknown keys are ignored and absent ones keep their defaults.
        YoungMovableResultModel bean = gson.fromJson(data, YoungMovableResultModel.class);
        return bean;
    }
}
