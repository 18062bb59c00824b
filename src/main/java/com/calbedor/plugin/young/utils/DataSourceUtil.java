/*
 * Reads the user's birthday from another module by querying PluginDataHelper at the getuserinfo
 * path under CLUB_FAVORITE_SETTING_URI and taking result.birthday from the JSON reply.
 */
package com.calbedor.plugin.young.utils;

import android.net.Uri;

import com.calbedor.mainlib.common.helper.PluginDataHelper;

import org.json.JSONObject;

/**
 * 外面数据获取
 */

public class DataSourceUtil {

    public static String getClubYoungFavoriteSettingBirthday() {
        String birthday = "";
        Uri uri = Uri.parse(CLUB_FAVORITE_SETTING_URI + "/getuserinfo").buildUpon().build();
        String s = PluginDataHelper.getData(uri);
        // Any parse failure is caught and logged. A missing result object or birthday key leaves
        // the empty default.
        try {
            JSONObject obj = new JSONObject(s);
            JSONObject result = obj.optJSONObject("result");
            if (result != null) {
                birthday = result.optString("birthday");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthday;
    }


    private static final String CLUB_FAVORITE_SETTING_URI = "autohome://ownercenter";

}
