/*
 * Sends the user's followed tags and preferred age range to a fixed endpoint as a signed POST, and
 * reports whether the server accepted them. getRequestParams gathers the form pairs, stores the
 * signed map in postParams, and only then starts the request, so getPostParams already returns the
 * map for that call. parseData returns true only when the reply's returncode is 0.
 */
package com.calbedor.plugin.young.servant;

import android.content.Context;

import com.calbedor.business.devicetools.AHDeviceUtils;
import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.net.NetConstant;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.SignHelper;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.Result;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YoungSettingUpdateServant extends BaseServant<Boolean> {

    private Map<String, String> postParams;

    /**
     * A logged-out user sends an empty authorization value. With no stored user at all, memberid
     * becomes "0" through getUserId.
     */
    public void getRequestParams(Context context, String tags, int attnMinAge, int attnMaxAge, ResponseListener<Boolean> responseListener) {
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("_appid", "YOUR_APP_ID"));
        params.add(new BasicNameValuePair("deviceid", AHDeviceUtils.getDeviceId(context)));
        params.add(new BasicNameValuePair("memberid", getUserId()));
        params.add(new BasicNameValuePair("attnminage", String.valueOf(attnMinAge)));
        params.add(new BasicNameValuePair("attnmaxage", String.valueOf(attnMaxAge)));
        params.add(new BasicNameValuePair("yougthtags", tags));
        params.add(new BasicNameValuePair("autohomeua", NetConstant.USER_AGENT));
        params.add(new BasicNameValuePair("authorization", UserHelper.isLogin() ? UserHelper.getUser().getUserToken() : ""));
        postParams = SignHelper.makePostParamsWithTimeStamp(params);
        getData("https://club.api.carsite.example/api/Young/FollowTag", responseListener);
    }

    // 1: POST
    public int getMethod() {
        return 1;
    }

    public Map<String, String> getPostParams() {
        return postParams;
    }

    @Override
    public Boolean parseData(String result) throws Exception {
        Gson gson = new Gson();
        Result data = gson.fromJson(result, Result.class);
        // Any returncode other than 0 yields false. An empty body makes Gson return null, so this
        // dereference then throws out of parseData.
        return data.returncode == 0;
    }

    /**
     * Falls back to member id 0 when no user is stored, so memberid is never sent empty.
     */
    private String getUserId() {
        User user = UserHelper.getUser();
        int memberId = 0;
        if (user != null) {
            memberId = user.getUserId();
        }
        return String.valueOf(memberId);
    }

}
