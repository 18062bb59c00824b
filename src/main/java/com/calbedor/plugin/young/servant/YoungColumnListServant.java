/*
 * Requests the list of young columns with a signed query and maps the JSON onto
 * YoungColumnResultModel through Gson. getColumnList builds and signs the parameters, then passes
 * the formatted URL to getData. getMethod selects GET, and parseData converts the body.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.column.YoungColumnResultModel;
import com.calbedor.plugin.young.utils.StringUtil;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YoungColumnListServant extends BaseServant<YoungColumnResultModel> {

    /**
     * 专栏列表
     *
     * @param responseListener
     */
    public void getColumnList(ResponseListener<YoungColumnResultModel> responseListener) {
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("_appid", "YOUR_ANDROID_APP_ID"));
        // The timestamp is read on each call, so repeated requests carry different signatures.
        String tmp = TimeStampHelper.getTimeStamp();
        paramsList.add(new BasicNameValuePair("_timestamp", tmp));
        // The signature covers only _appid and _timestamp, because _sign is added after it is
        // computed; that order keeps _sign out of its own input.
        String sign = StringUtil.getInterfaceSign(paramsList);
        paramsList.add(new BasicNameValuePair("_sign", sign));
        URLFormatter formatter = new URLFormatter(
                URLFormatter.EParamType.URL_PARAM,
                URLFormatter.EParamInfo.NULL, paramsList, "https://column.service.example/api/young/getYoungColunmInfoList");
        getData(formatter.getFormatUrl(), responseListener);
    }


    // 0 = GET
    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public YoungColumnResultModel parseData(String jsonTxt) throws Exception {
        Gson gson = new Gson();
        // Gson fills the model from the whole body; a body that is not valid JSON throws, and the
        // exception escapes through the throws clause.
        YoungColumnResultModel bean = gson.fromJson(jsonTxt, YoungColumnResultModel.class);
        return bean;
    }

    @Override
    public boolean isAntiHijackEnable() {
        return false;
    }
}
