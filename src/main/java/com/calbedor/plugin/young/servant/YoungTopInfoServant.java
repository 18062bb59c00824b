/*
 * Loads the pinned topics for the young section and maps each JSON item onto a YoungBean in a
 * ListDataResult. getYountTopInfo builds a GET URL with the user ticket, an app id, a timestamp
 * and a signature computed over those pairs, then starts the request. parseData copies the fields
 * and picks a layout item type and a label tag type for each bean by fixed priority rules. The
 * cache policy and tag given to the constructor come back through getReadPolicy and getCacheKey,
 * and the tag also labels the log lines.
 */
package com.calbedor.plugin.young.servant;

import android.content.Context;
import android.text.TextUtils;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class YoungTopInfoServant extends BaseServant<ListDataResult<YoungBean>> {

    /**
     * The only constructor replaces this default, so the value actually used is the caller's tag,
     * which serves as both cache key and log tag.
     */
    private String TAG = "YoungListServant";
    private AHBaseServant.ReadCachePolicy mReadCachePolicy;
    private boolean mIsAddCache;

    public YoungTopInfoServant(AHBaseServant.ReadCachePolicy policy, boolean isAddCache, String tag) {
        mReadCachePolicy = policy;
        mIsAddCache = isAddCache;
        TAG = tag;
    }

    /**
     * Returns the policy fixed at construction; nothing in this class changes it afterwards.
     */
    public AHBaseServant.ReadCachePolicy getReadPolicy() {
        return mReadCachePolicy;
    }

    public String getCacheKey() {
        return TAG;
    }


    /**
     * With no stored user, the ticket is sent as an empty string rather than left out.
     */
    public void getYountTopInfo(Context context, ResponseListener<ListDataResult<YoungBean>> responseListener) {
        String token = "";
        if (UserHelper.getUser() != null) {
            token = UserHelper.getUser().getUserToken();
        }

        // 组装请求的URL
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("uc_ticket", token));
        params.add(new BasicNameValuePair("_appid", "YOUR_TOPIC_APP_ID"));

        // 加入 sign 签名
        String timeStamp = TimeStampHelper.getTimeStamp();
        // The timestamp is added before the sign is computed, so it is part of the signed input.
        // _sign itself is appended afterwards and so is not.
        params.add(new BasicNameValuePair("_timestamp", timeStamp));
        String sign = StringUtil.getInterfaceSign(params);
        params.add(new BasicNameValuePair("_sign", sign));

        URLFormatter formatter = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL, params, "https://young.api.carsite.example/api/Young/GetAppYongTopicByIdsForTop");
        getData(formatter.getFormatUrl(), responseListener);
    }

    @Override
    public ListDataResult<YoungBean> parseData(String json) throws Exception {
        LogUtil.i(TAG, "servant--" + json);

        ListDataResult<YoungBean> result = new ListDataResult<YoungBean>();
        JSONObject obj = new JSONObject(json);
        // A reply without a "result" key yields an empty list instead of an error. A "result" that
        // is not an array makes getJSONArray throw.
        if (obj.has("result")) {
            JSONArray array = obj.getJSONArray("result");

            for (int i = 0; i < array.length(); i++) {
                // obj is reused for the current element, because the outer object is no longer
                // needed once the array is taken.
                obj = array.getJSONObject(i);
                YoungBean bean = new YoungBean();
                // optInt and optString give 0 and "" for missing keys, so absent fields leave
                // zeros and empty strings on the bean instead of failing.
                bean.setUserId(obj.optInt("userid"));
                bean.setUserName(obj.optString("name"));
                bean.setAuthLevel(obj.optInt("userlevel"));
                bean.setLevelName(obj.optString("levelname"));
                bean.setRelation(obj.optInt("relation"));
                bean.setPublishTime(obj.optString("publishtime"));
                bean.setHeadImg(obj.optString("headimg"));

                bean.setTopicId(obj.optInt("topicid"));
                bean.setType(obj.optInt("type"));
                bean.setTitle(obj.optString("title"));
                bean.setBrief(obj.optString("brief"));
                bean.setImages(obj.optString("images"));
                bean.setTitle(obj.optString("title"));

                bean.setBbsname(obj.optString("bbsname"));
                bean.setBbsId(obj.optInt("bbsid"));
                bean.setIsRecommend(obj.optInt("isrecommend"));
                bean.setIsJingxuan(obj.optInt("isjingxuan"));
                bean.setTopicType(obj.optInt("topictype"));
                bean.setBbsType(obj.optString("bbs"));
                bean.setVideoId(obj.optString("videoid"));
                bean.setDuration(obj.optInt("duration"));

                bean.setVideoImgs(obj.optString("videoimgs"));
                bean.setPrizeCount(obj.optInt("prizecount"));
                bean.setReplyCount(obj.optInt("replycount"));
                bean.setViewCount(obj.optInt("viewcount"));
                bean.setShareUrl(obj.optString("shareurl"));

                bean.setIsPic(obj.optInt("ispic"));
                bean.setIsLive(obj.optInt("islive"));
                bean.setLiveId(obj.optInt("liveid"));
                bean.setLiveStatusCode(obj.optInt("livestatuscode"));
                bean.setLiveAnchorId(obj.optInt("liveanchorid"));
                bean.setLiveanchorname(obj.optString("liveanchorname"));

                bean.setSex(obj.optInt("sex"));
                bean.setAvator(obj.optString("avator"));
                bean.setLiveStartTime(obj.optString("livestarttime"));
                bean.setLiveFactStartTime(obj.optString("livefactstarttime"));
                bean.setLiveEndTime(obj.optString("liveendtime"));
                bean.setLiveIntroduction(obj.optString("liveintroduction"));
                bean.setLiveLookCount(obj.optString("livelookcount"));
                bean.setLiveClapCount(obj.optInt("liveclapcount"));
                bean.setReplayShowTime(obj.optString("replayshowtime"));
                bean.setBigPic(obj.optString("bigpic"));

                bean.setTopicisadvertising(obj.optInt("topicisadvertising"));
                bean.setJingimgs(obj.optString("jingimgs"));
                bean.setAdvertdlurl4andriod(obj.optString("advertdlurl4andriod"));
                bean.setDatatype(obj.optInt("datatype"));

                //按样式区分
                if (bean.getTopicisadvertising() == 2) {
                    // This check runs first, so an item with ad flag 2 gets the ad type even when
                    // it is also live or a type 1 video.
                    bean.setItemType(AHConstant.YOUNG_AD);
                } else if (bean.getIsLive() == 1) {
                    bean.setItemType(AHConstant.YOUNG_LIVE_ITEM);
                } else if (bean.getType() == 1) {
                    bean.setItemType(AHConstant.YOUNG_VIDEO_ITEM);//视频
                } else {
                    // Reached only for items that are not ads, not live and not type 1. The images
                    // string decides the type: "a.jpg,b.jpg" contains a comma and gets the
                    // multi-image type, "a.jpg" gets the big-image type, and null or "" gets the
                    // text type.
                    if (!TextUtils.isEmpty(bean.getImages())) {
                        if (bean.getImages().contains(",")) {
                            bean.setItemType(AHConstant.YOUNG_MUTI_IMG_ITEM);//多图显示
                        } else {
                            bean.setItemType(AHConstant.YOUNG_BIG_IMG_ITEM);//单图显示
                        }
                    } else {
                        bean.setItemType(AHConstant.YOUNG_TEXT_ITEM);//无图显示
                    }
                }

                //标签显示类型
                if (bean.getTopicisadvertising() == 1) {
                    // The first matching rule wins. Ad flag 1 gives 3, then the featured flag
                    // gives 0, a topictype of 3 or more gives 1, and the recommend flag gives 2.
                    // An item matching none keeps the bean's initial tag type. For example,
                    // isjingxuan 1 with topictype 4 gets 0. This rule tests ad flag 1 while the
                    // item type tests 2, so a flag-1 item is laid out by its other fields yet
                    // tagged 3.
                    bean.setTagType(3);
                } else if (bean.getIsJingxuan() == 1) {
                    bean.setTagType(0);//精华标签
                } else if (bean.getTopicType() >= 3) {
                    bean.setTagType(1);//热门标签
                } else if (bean.getIsRecommend() == 1) {
                    bean.setTagType(2);//新楼标签
                }
                // Beans are appended in the order the response lists them.
                result.resourceList.add(bean);
            }
        }
        return result;
    }
}
