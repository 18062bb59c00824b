/*
 * Builds a user live-check URL from the signed-in user's token, a fixed source id, the platform
 * marker and the client version. It passes the raw response text straight to the listener.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.constant.AHClientConfig;
import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LiveCheckServant extends BaseServant<String> {
    public void getRequestParams(ResponseListener<String> responseListener) {
        // With no user signed in, auth is still sent, but as an empty string.
        String uc_ticket = "";
        if (UserHelper.getUser() != null) {
            uc_ticket = UserHelper.getUser().getUserToken();
        }
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("auth", uc_ticket));
        paramsList.add(new BasicNameValuePair("sourceid", "1"));
        paramsList.add(new BasicNameValuePair("pm", String.valueOf(2)));
        paramsList.add(new BasicNameValuePair("v", AHClientConfig.getInstance().getAhClientVersion()));
        URLFormatter formatter = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL, paramsList, "https://mobile.service.example/user_v8.3.5/user/userlivecheck");
        getData(formatter.getFormatUrl(), responseListener);
    }

    @Override
    public String parseData(String jsonTxt) throws Exception {
        // No parsing happens here: the listener receives the response body unchanged, so callers
        // interpret the JSON themselves.
        return jsonTxt;
    }

}
