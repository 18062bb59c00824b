/*
 * Sends the user's new birthday as a signed POST. getRequestParams builds the pairs and turns them
 * into a timestamped, signed map held in postParams, then starts the request. getPostParams
 * returns that map, and it stays null until getRequestParams has run. parseData reports success
 * only when the reply's returncode equals 0.
 */
package com.calbedor.plugin.young.servant;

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

/**
 * 设置生日
 *
 */
public class YoungSettingSetBirthdayServant extends BaseServant<Boolean> {

    private Map<String, String> postParams;

    /**
     * 设置生日
     *
     * @param _birthday
     */
    public void getRequestParams(String _birthday, ResponseListener<Boolean> listener) {
        List<NameValuePair> param = new LinkedList<NameValuePair>();
        param.add(new BasicNameValuePair("_appid", "app.android"));
        param.add(new BasicNameValuePair("autohomeua", NetConstant.USER_AGENT));
        // A logged-out user sends an empty authorization value rather than no value.
        param.add(new BasicNameValuePair("authorization", UserHelper.isLogin() ? UserHelper.getUser().getUserToken() : ""));
        param.add(new BasicNameValuePair("birthday", _birthday));
        //需要post的参数
        postParams = SignHelper.makePostParamsWithTimeStamp(param);
        this.getData("https://account.example/api/user/UpdateUserBirthday", listener);
    }

    @Override
    public int getMethod() {
        // Returns 1, as the other servant that builds postParams does; the GET-style servants
        // return 0.
        return 1;
    }

    public Map<String, String> getPostParams() {
        return postParams;
    }

    @Override
    public Boolean parseData(String data) throws Exception {
        // Parsed into the raw Result type, since only returncode is read. A reply without
        // returncode leaves it at 0, which yields true.
        Result result = new Gson().fromJson(data, Result.class);
        return result.returncode == 0;
    }

    /**
     * Returns the current user's id as text, or "0" when no user is logged in.
     */
    private String getUserId() {
        User user = UserHelper.getUser();
        long userId = 0;
        if (user != null) {
            userId = user.getUserId();
        }
        return String.valueOf(userId);
    }


}
