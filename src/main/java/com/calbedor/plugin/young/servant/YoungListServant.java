/*
 * Loads the young-section feed from one of two signed endpoints. Tag "0" selects the
 * smart-recommend list; any other tag selects that tag's topic list. The constructor fixes the
 * read-cache policy and the cache key (the given tag) for the instance. getYountListData records
 * the operation, tag and Context in fields, because parseData receives only the response text. For
 * operation 0 or 1 on tag "0", parseData writes the raw text to the list cache file, then decodes
 * it with JsonUtil. Because those fields are overwritten on each call, one instance reflects only
 * its most recent request.
 */
package com.calbedor.plugin.young.servant;

import android.content.Context;
import android.text.TextUtils;

import com.calbedor.business.devicetools.AHDeviceUtils;
import com.calbedor.mainlib.common.constant.AHClientConfig;
import com.calbedor.mainlib.common.location.LocationHelper;
import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.DeviceHelper;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.FileUtil;
import com.calbedor.plugin.young.utils.JsonUtil;
import com.calbedor.plugin.young.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 新的网络请求方式：号区servant
 *
 */
public class YoungListServant extends BaseServant<ListDataResult<YoungBean>> {

    /**
     * Used both as the log tag and as the cache key, and replaced by the constructor's tag
     * argument.
     */
    private String TAG = "YoungListServant";
    private boolean mIsAddCache;// 是否在成功解析数据后更新缓存数据
    /**
     * Supplied by the caller and returned unchanged from getReadPolicy.
     */
    private AHBaseServant.ReadCachePolicy mReadCachePolicy;
    /**
     * The operation of the latest request; parseData checks it to decide whether to cache.
     */
    private int option;
    /**
     * The tag of the latest request; parseData caches only when it equals "0".
     */
    private String tagId;
    private Context context;


    /**
     * 根据页面的缓存策略来设置出参是否更新缓存
     *
     * @param _cachePracy
     * @param isCache
     */
    public YoungListServant(AHBaseServant.ReadCachePolicy _cachePracy, boolean isCache, String tag) {
        mReadCachePolicy = _cachePracy;
        mIsAddCache = isCache;
        TAG = tag;
    }

    /**
     * 自定义缓存策略
     */
    @Override
    public AHBaseServant.ReadCachePolicy getReadPolicy() {
        return mReadCachePolicy;
    }

    @Override
    public String getCacheKey() {
        // Each instance built with a different tag therefore reads and writes a separate cache
        // entry.
        return TAG;
    }

    @Override
    public boolean isAntiHijackEnable() {
        return false;
    }

    public void getYountListData(Context context, int operation, int pageIndex, String tagid, ResponseListener<ListDataResult<YoungBean>> listener) {
        // These defaults are what a logged-out user sends: empty auth and uid "0".
        String auth = "";
        String uid = "0";
        option = operation;
        tagId = tagid;
        this.context = context;
        if (UserHelper.getUser() != null) {
            //userToken用于后台获取个人信息
            auth = UserHelper.getUser().getUserToken();
            uid = UserHelper.getUser().getUserId() + "";
        }
        String newswork;
        // The checks run in order and the first match wins: WIFI→"5", 4G→"3", 3G→"2", 2G→"1",
        // anything else→"unknow". For example, "4G" maps to "3". The small-video servant uses a
        // different mapping for the same network types.
        if (NetUtil.getNetworkType(context).contains("WIFI")) {
            newswork = "5";
        } else if (NetUtil.getNetworkType(context).contains("4G")) {
            newswork = "3";
        } else if (NetUtil.getNetworkType(context).contains("3G")) {
            newswork = "2";
        } else if (NetUtil.getNetworkType(context).contains("2G")) {
            newswork = "1";
        } else {
            newswork = "unknow";
        }
        //智能推荐列表
        if (!TextUtils.isEmpty(tagid) && tagid.equals("0")) {
            List<NameValuePair> lstParams = new LinkedList<NameValuePair>();
            lstParams.add(new BasicNameValuePair("version", AHClientConfig.getInstance().getAhClientVersion()));
            lstParams.add(new BasicNameValuePair("pm", "2"));
            // The recommend list asks for 30 items and sends operation, with no page index or
            // auth. The topic list instead pages 12 at a time by pageindex.
            lstParams.add(new BasicNameValuePair("count", "30"));//默认30条
            lstParams.add(new BasicNameValuePair("operation", operation + ""));
            lstParams.add(new BasicNameValuePair("net", newswork));
            //定位gps：经度,纬度
            String gps = "";
            // gps is filled only when both coordinates are non-empty, giving "longitude,latitude"
            // such as "116.3,39.9". Otherwise it is sent as an empty string.
            if (!TextUtils.isEmpty(LocationHelper.getInstance().getCurrentLongitude()) && !TextUtils.isEmpty(LocationHelper.getInstance().getCurrentLatitude()))
                gps = LocationHelper.getInstance().getCurrentLongitude() + "," + LocationHelper.getInstance().getCurrentLatitude();
            lstParams.add(new BasicNameValuePair("gps", gps));
            lstParams.add(new BasicNameValuePair("devicetype", "android-" + DeviceHelper.getOSVersion()));
            lstParams.add(new BasicNameValuePair("deviceid", AHDeviceUtils.getDeviceId(context)));
            lstParams.add(new BasicNameValuePair("userid", uid));
            lstParams.add(new BasicNameValuePair("_appid", "heicar.android"));
            String timestamp = TimeStampHelper.getTimeStamp();
            lstParams.add(new BasicNameValuePair("_timestamp", timestamp));
            // Signed over all parameters added above. _sign is appended afterwards, so it is
            // excluded from its own signature.
            String sign = StringUtil.getInterfaceSign(lstParams);
            lstParams.add(new BasicNameValuePair("_sign", sign));
            URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL,
                    lstParams, "https://feed.example/api/young/yintelrecommend");
            this.getData(format.getFormatUrl(), listener);
        } else {
            List<NameValuePair> lstParams = new LinkedList<NameValuePair>();
            lstParams.add(new BasicNameValuePair("version", AHClientConfig.getInstance().getAhClientVersion()));
            lstParams.add(new BasicNameValuePair("pm", "2"));
            lstParams.add(new BasicNameValuePair("auth", auth));
            lstParams.add(new BasicNameValuePair("pageindex", pageIndex + ""));
            lstParams.add(new BasicNameValuePair("pagesize", "12"));
            lstParams.add(new BasicNameValuePair("tagid", tagid));//tagid 0：智能推荐 ，其他值为：话题列表
            lstParams.add(new BasicNameValuePair("uid", uid));// 未登录时ID为0
            lstParams.add(new BasicNameValuePair("_appid", "heicar.android"));
            String timestamp = TimeStampHelper.getTimeStamp();
            lstParams.add(new BasicNameValuePair("_timestamp", timestamp));
            String sign = StringUtil.getInterfaceSign(lstParams);
            lstParams.add(new BasicNameValuePair("_sign", sign));
            URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL,
                    lstParams, "https://feed.example/api/young/tagtopiclist");
            this.getData(format.getFormatUrl(), listener);
        }
    }

    @Override
    public ListDataResult<YoungBean> parseData(String data) throws Exception {
        LogUtil.i(TAG, "servant--" + data);
        //新加缓存策略，缓存纯文本字符串
        if ((option == 0 || option == 1) && "0".equals(tagId)) {
            // The text is cached before parsing, so a response that later fails to parse is still
            // written to the cache file.
            FileUtil.setListCacheFIleName(context, data);
        }
        ListDataResult<YoungBean> question = JsonUtil.getInstance().getYoungListData(data);
        return question;
    }
}
