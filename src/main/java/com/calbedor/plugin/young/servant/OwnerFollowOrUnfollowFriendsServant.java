/*
 * Follows or unfollows another user. getRequestParams stores the target id and direction in fields
 * and picks the Follow or UnFollower endpoint. getPostParams reads those same fields to build the
 * POST body, so the two methods share state through mFollowId and mIsFollow. The fields are
 * assigned before getData is called, and a second call on the same instance overwrites the first
 * call's values.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.ApiException;
import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.net.NetConstant;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.SignHelper;
import com.calbedor.net.core.ResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 关注或取消
 */
public class OwnerFollowOrUnfollowFriendsServant extends BaseServant<String>{
    private String mFollowId = "";
    private boolean mIsFollow;

    public void getRequestParams(String followId,boolean isFollow, ResponseListener<String> responseListener) {
        mFollowId = followId;
        mIsFollow = isFollow;
        getData(isFollow ? "https://relations.service.example/api/Relations/Follow" : "https://relations.service.example/api/Relations/UnFollower", responseListener);
    }

    @Override
    public Map<String, String> getPostParams() {
        List<NameValuePair> postList = new ArrayList<NameValuePair>();
        postList.add(new BasicNameValuePair("_appid", "YOUR_CLIENT_APP_ID"));
        // Signed-out callers send an empty authorization value instead of a token.
        postList.add(new BasicNameValuePair("authorization", UserHelper.isLogin() ? UserHelper.getUser().getUserToken() : ""));
        postList.add(new BasicNameValuePair("autohomeua", NetConstant.USER_AGENT));
        // A follow sends both sides' ids: otheruserid plus the current userid, which is 0 when
        // there is no user. An unfollow sends only followid.
        if (mIsFollow) {
            postList.add(new BasicNameValuePair("otheruserid", mFollowId));
            User user = UserHelper.getUser();
            int userId = 0;
            if (user != null) {
                userId = user.getUserId();
            }
            postList.add(new BasicNameValuePair("userid", userId+""));
        } else {
            postList.add(new BasicNameValuePair("followid", mFollowId));
        }
        // The assembled list is passed to SignHelper, which produces the string map this method
        // returns as the POST parameters.
        return SignHelper.makePostParamsWithTimeStamp(postList);
    }

    @Override
    public String parseData(String jsonTxt) throws ApiException {
        return jsonTxt;
    }

    // 1 = POST
    @Override
    public int getMethod() {
        return 1;
    }


}
