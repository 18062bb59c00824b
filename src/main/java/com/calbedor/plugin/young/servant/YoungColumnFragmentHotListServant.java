/*
 * Fetches one page of a column's hot list. The constructor fixes the cache read policy and the
 * cache key, with the caller's tag replacing the default TAG. getColumnFragmentListData builds the
 * query URL and starts the request, and parseData delegates JSON parsing to the shared JsonUtil
 * instance.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.ColumnFragmentBean;
import com.calbedor.plugin.young.utils.JsonUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YoungColumnFragmentHotListServant extends BaseServant<ColumnFragmentBean> {

    private String TAG = "YoungColumnFragmentHotListServant";
    private AHBaseServant.ReadCachePolicy mReadCachePolicy;
    private boolean mIsAddCache;

    public YoungColumnFragmentHotListServant(AHBaseServant.ReadCachePolicy readCachePolicy, boolean isAddCache, String tag) {

        this.mReadCachePolicy = readCachePolicy;

        this.mIsAddCache = isAddCache;

        // Because getCacheKey returns TAG, two instances given the same tag report the same cache
        // key, whatever column or page they request.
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
    public void getColumnFragmentListData(int columnId, int pageSize, int pageIndex, ResponseListener<ColumnFragmentBean> responseListener) {
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        // Numbers are sent as decimal text. For columnId 12, pageSize 20 and pageIndex 1, the
        // parameters are columnId "12", pagesize "20" and pageindex "1".
        paramsList.add(new BasicNameValuePair("columnId", columnId + ""));
        paramsList.add(new BasicNameValuePair("pagesize", pageSize + ""));
        paramsList.add(new BasicNameValuePair("pageindex", pageIndex + ""));
        URLFormatter formatter = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL, paramsList, "https://column.service.example/api/young/getYoungColunmHotList");
        getData(formatter.getFormatUrl(), responseListener);
    }

    @Override
    public ColumnFragmentBean parseData(String jsonTxt) throws Exception {
        // Uses the same parser as the new-list request, which returns the same bean type.
        ColumnFragmentBean columnData = JsonUtil.getInstance().getColumnFragmentListData(jsonTxt);
        return columnData;
    }

}
