// Stand-in for the host's data provider for plug-ins: answers a user-info query with what the host knows of the
// signed-in user (its birthday); anything else, or no user, gets an empty result.
package com.calbedor.mainlib.common.helper;

import android.net.Uri;

import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginDataHelper {
    public static String getData(Uri uri) {
        JSONObject reply = new JSONObject();
        try {
            User user = UserHelper.getUser();
            if (user != null && "/getuserinfo".equals(uri.getPath())) {
                reply.put("result", new JSONObject().put("birthday", user.getBirthday()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply.toString();
    }
}
