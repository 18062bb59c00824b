/*
 * Fetches a column's featured-people data for the current user. The constructor fixes the cache
 * read policy and the cache key from its arguments. getColumnStarData sends the column id plus the
 * signed-in user's id, and parseData turns the JSON into a ColumnStarBean via JsonUtil. The user
 * id is part of the query but not of the cache key, so the key depends only on the tag the caller
 * chose.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.ColumnStarBean;
import com.calbedor.plugin.young.utils.JsonUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YoungColumnStarServant extends BaseServant<ColumnStarBean> {

    private String TAG = "YoungListServant";
    private AHBaseServant.ReadCachePolicy mReadCachePolicy;
    private boolean mIsAddCache;

    public YoungColumnStarServant(AHBaseServant.ReadCachePolicy readCachePolicy, boolean isAddCache, String tag) {

        this.mReadCachePolicy = readCachePolicy;

        this.mIsAddCache = isAddCache;

        // Overwrites the default TAG; getCacheKey returns this value.
        this.TAG = tag;

    }

    @Override
    public AHBaseServant.ReadCachePolicy getReadPolicy() {
        return mReadCachePolicy;
    }

    @Override
    public String getCacheKey() {
        return TAG;
    }

    @Override
    public boolean isAntiHijackEnable() {
        return false;
    }

    /**
     * 动态请求
     *
     * @param houmeiId
     * @param responseListener
     */
    public void getColumnStarData(int houmeiId, ResponseListener<ColumnStarBean> responseListener) {
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("columnId", houmeiId + ""));
        User user = UserHelper.getUser();
        // A missing user leaves userId at 0, so signed-out requests send userId "0"; a signed-in
        // user with id 1234 sends "1234".
        int userId = 0;
        if (user != null) {
            userId = user.getUserId();
        }
        paramsList.add(new BasicNameValuePair("userId", userId + ""));
        URLFormatter formatter = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL, paramsList, "https://column.service.example/api/young/getColumnBigCoffee");
        getData(formatter.getFormatUrl(), responseListener);
    }

    @Override
    public ColumnStarBean parseData(String jsonTxt) throws Exception {
        // Parsing is delegated to the shared JsonUtil instance.
        ColumnStarBean columnStarData = JsonUtil.getInstance().getColumnStarData(jsonTxt);
        return columnStarData;
    }
}
