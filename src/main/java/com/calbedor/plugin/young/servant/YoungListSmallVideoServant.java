/*
 * Requests the small-video feed, always from the network, and builds the result list by walking
 * the JSON by hand. The query carries a page size of 30, device id, network state and GPS, and is
 * formatted with PM_V info but no signature. Each element of result.videolist becomes one
 * YoungSmallVideoBean. Fields from its data object, and from the author object nested inside it,
 * are flattened onto that bean.
 */
package com.calbedor.plugin.young.servant;

import android.content.Context;
import android.text.TextUtils;

import com.calbedor.business.devicetools.AHDeviceUtils;
import com.calbedor.mainlib.common.location.LocationHelper;
import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.constant.UrlConstant;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungSmallVideoBean;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新的网络请求方式：号区servant
 * 小视频
 *
 */
public class YoungListSmallVideoServant extends BaseServant<ListDataResult<YoungSmallVideoBean>> {

    private String TAG = "YoungListSmallVideoServant";

    /**
     * 自定义缓存策略
     */
    @Override
    public AHBaseServant.ReadCachePolicy getReadPolicy() {
        // Always network-only, so the fixed cache key below is not used to serve a cached feed.
        return AHBaseServant.ReadCachePolicy.ReadNetOnly;
    }

    @Override
    public String getCacheKey() {
        return "young_small_cache_key";
    }


    public void getYoungSmallVideoListData(Context context, ResponseListener<ListDataResult<YoungSmallVideoBean>> listener) {
        String newswork;
        // Here WIFI→"0", 4G→"1", 3G→"2", 2G→"3", anything else→"unknow". The first matching
        // substring wins.
        if (NetUtil.getNetworkType(context).contains("WIFI")) {
            newswork = "0";
        } else if (NetUtil.getNetworkType(context).contains("4G")) {
            newswork = "1";
        } else if (NetUtil.getNetworkType(context).contains("3G")) {
            newswork = "2";
        } else if (NetUtil.getNetworkType(context).contains("2G")) {
            newswork = "3";
        } else {
            newswork = "unknow";
        }
        //定位gps：经度,纬度
        String gps = "";
        // Sent as "longitude,latitude" only when both are non-empty; otherwise it is an empty
        // string.
        if (!TextUtils.isEmpty(LocationHelper.getInstance().getCurrentLongitude()) && !TextUtils.isEmpty(LocationHelper.getInstance().getCurrentLatitude()))
            gps = LocationHelper.getInstance().getCurrentLongitude() + "," + LocationHelper.getInstance().getCurrentLatitude();
        List<NameValuePair> lstParams = new LinkedList<NameValuePair>();
        lstParams.add(new BasicNameValuePair("pagesize", "30"));
        lstParams.add(new BasicNameValuePair("devicetype", "android"));
        lstParams.add(new BasicNameValuePair("deviceid", AHDeviceUtils.getDeviceId(context)));
        lstParams.add(new BasicNameValuePair("netstate", newswork));
        lstParams.add(new BasicNameValuePair("gps", gps));
        URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.PM_V,
                lstParams, UrlConstant.YOUNG_INTEL_VIDEO_URL);
        this.getData(format.getFormatUrl(), listener);
    }

    @Override
    public ListDataResult<YoungSmallVideoBean> parseData(String data) throws Exception {
        // If "result" or "videolist" is missing, this object is returned with no entries added.
        ListDataResult<YoungSmallVideoBean> info = new ListDataResult<YoungSmallVideoBean>();
        JSONObject root = new JSONObject(data);
        if (root.has("result")) {
            JSONObject result = root.getJSONObject("result");
            if (result.has("videolist")) {
                // getJSONArray and getJSONObject throw if the value has another type, which fails
                // the whole parse rather than skipping one card.
                JSONArray feedlist = result.getJSONArray("videolist");
                for (int y = 0; y < feedlist.length(); y++) {
                    JSONObject obj = feedlist.getJSONObject(y);
                    YoungSmallVideoBean videoBean = new YoungSmallVideoBean();
                    // optString yields "" and optInt yields 0 for absent keys, so missing fields
                    // become empty or zero rather than errors.
                    videoBean.setCardtype(obj.optString("cardtype"));
                    videoBean.setScheme(obj.optString("scheme"));
                    // Without a data key, only cardtype and scheme are set on the bean.
                    if (obj.has("data")) {
                        JSONObject dataObj = obj.optJSONObject("data");
                        videoBean.setId(dataObj.optInt("id"));
                        videoBean.setTitle(dataObj.optString("title"));
                        videoBean.setMediatype(dataObj.optInt("mediatype"));
                        videoBean.setMedianame(dataObj.optString("medianame"));
                        videoBean.setThirdsource(dataObj.optString("thirdsource"));
                        videoBean.setContent(dataObj.optString("content"));
                        videoBean.setTime(dataObj.optString("time"));
                        videoBean.setImgurl(dataObj.optString("imgurl"));
                        videoBean.setImgUrl34(dataObj.optString("imgurl34"));
                        videoBean.setReplycount(dataObj.optString("replycount"));
                        videoBean.setLasttime(dataObj.optString("lasttime"));
                        videoBean.setNotallowcomment(dataObj.optInt("notallowcomment"));
                        videoBean.setType(dataObj.optInt("type"));
                        videoBean.setIscurplay(dataObj.optInt("iscurplay"));
                        videoBean.setPlaytime(dataObj.optString("playtime"));
                        videoBean.setPlaycount(dataObj.optString("playcount"));
                        videoBean.setVideoid(dataObj.optString("videoid"));
                        videoBean.setUrl(dataObj.optString("url"));
                        videoBean.setLikecount(dataObj.optString("likecount"));

                        // The author's fields are copied onto the same bean, which has no separate
                        // author object.
                        if (dataObj.has("author")) {
                            JSONObject authorObj = dataObj.optJSONObject("author");
                            videoBean.setUserid(authorObj.optInt("userid"));
                            videoBean.setUsername(authorObj.optString("username"));
                            videoBean.setLevelid(authorObj.optInt("levelid"));
                            videoBean.setSeriesid(authorObj.optInt("seriesid"));
                            videoBean.setSeriesname(authorObj.optString("seriesname"));
                            videoBean.setHeadimg(authorObj.optString("headimg"));
                        }
                    }
                    // Every element is added, including those that had no data object, so the list
                    // order matches videolist.
                    info.resourceList.add(videoBean);
                }

            }
        }
        return info;
    }
}
