/*
 * Loads one column's barrage content. The constructor stores the cache read policy and the
 * caller-supplied tag, which getReadPolicy and getCacheKey return. getColumnData sends the column
 * id as the only query parameter. parseData converts the JSON into a ColumnContentBean through the
 * shared JsonUtil instance.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.ColumnContentBean;
import com.calbedor.plugin.young.utils.JsonUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YoungColumnServant extends BaseServant<ColumnContentBean> {

    private String TAG = "YoungColumnServant";
    private AHBaseServant.ReadCachePolicy mReadCachePolicy;
    private boolean mIsAddCache;

    public YoungColumnServant(AHBaseServant.ReadCachePolicy readCachePolicy, boolean isAddCache, String tag) {

        this.mReadCachePolicy = readCachePolicy;

        this.mIsAddCache = isAddCache;

        // The tag argument replaces the default TAG, so the cache key reported for this request is
        // whatever the caller passed.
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
     * @param responseListener
     */
    public void getColumnData(int columnId, ResponseListener<ColumnContentBean> responseListener) {
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        // The int id is sent as its decimal text; for example, 42 becomes "42".
        paramsList.add(new BasicNameValuePair("columnId", columnId + ""));
        URLFormatter formatter = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL, paramsList, "https://column.service.example/api/young/getYoungColumnBarrage");
        getData(formatter.getFormatUrl(), responseListener);
    }

    @Override
    public ColumnContentBean parseData(String jsonTxt) throws Exception {
        // Any exception from JsonUtil propagates, because parseData declares throws Exception.
        ColumnContentBean columnData = JsonUtil.getInstance().getColumnData(jsonTxt);
        return columnData;
    }
}
