/*
 * Fetches one page of a column's newest entries, mirroring the hot-list request against the
 * new-list endpoint. The constructor records the cache read policy and the caller's tag, which
 * getReadPolicy and getCacheKey later report. getColumnFragmentListData puts columnId, pagesize
 * and pageindex into the URL and starts the request, and parseData hands the body to JsonUtil.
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

public class YoungColumnFragmentNewListServant extends BaseServant<ColumnFragmentBean> {

    private String TAG = "YoungColumnFragmentHotListServant";
    private AHBaseServant.ReadCachePolicy mReadCachePolicy;
    private boolean mIsAddCache;

    public YoungColumnFragmentNewListServant(AHBaseServant.ReadCachePolicy readCachePolicy, boolean isAddCache, String tag) {

        this.mReadCachePolicy = readCachePolicy;

        this.mIsAddCache = isAddCache;

        // The default TAG is overwritten here, so the cache key is always the tag passed in.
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
    public void getColumnFragmentListData(int houmeiId, int pageSize, int pageIndex, ResponseListener<ColumnFragmentBean> responseListener) {
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        // houmeiId is sent under the key columnId. For example, houmeiId 7, pageSize 10 and
        // pageIndex 2 give columnId "7", pagesize "10" and pageindex "2".
        paramsList.add(new BasicNameValuePair("columnId", houmeiId + ""));
        paramsList.add(new BasicNameValuePair("pagesize", pageSize + ""));
        paramsList.add(new BasicNameValuePair("pageindex", pageIndex + ""));
        URLFormatter formatter = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL, paramsList, "https://column.service.example/api/young/getYoungColunmNewList");
        getData(formatter.getFormatUrl(), responseListener);
    }

    @Override
    public ColumnFragmentBean parseData(String jsonTxt) throws Exception {
        // Uses the same parser as the hot list, so both endpoints are read with one JSON layout.
        ColumnFragmentBean columnData = JsonUtil.getInstance().getColumnFragmentListData(jsonTxt);
        return columnData;
    }

}
