/*
 * Turns JSON response text from the Young module's endpoints into entity and bean objects: a
 * recommendation feed with its users, banners, favorite and recommended tags, column star lists,
 * column info with barrage lines, and paged column article lists. Each instance parser builds a
 * fresh result from the string it is given and keeps no state between calls, so the one shared
 * instance can be reused across calls. Optional fields are read with opt* calls and fall back to 0
 * or the empty string. Structural parts read with get* throw JSONException out to the caller. The
 * static relation parser catches its own errors and reports them as -1.
 */
package com.calbedor.plugin.young.utils;

import android.text.TextUtils;

import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.entity.ClubBannerEntity;
import com.calbedor.plugin.young.entity.ClubTagListEntity;
import com.calbedor.plugin.young.entity.YoungFavoriteTagEntity;
import com.calbedor.plugin.young.entity.bean.ColumnContentBean;
import com.calbedor.plugin.young.entity.bean.ColumnFragmentBean;
import com.calbedor.plugin.young.entity.bean.ColumnStarBean;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.PvInfoBean;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.entity.bean.YoungUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Young 模块数据解析类
 */
public class JsonUtil {
    /**
     * Single shared instance, created on the first call to getInstance and kept for the life of
     * the process.
     */
    private static JsonUtil util;

    private JsonUtil() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static JsonUtil getInstance() {
        if (util == null) {
            synchronized (JsonUtil.class) {
                if (util == null) {
                    util = new JsonUtil();
                }
            }
        }

        return util;
    }


    /**
     * 解析列表页的推荐数据
     *
     * @param param 请求结果
     * @return 解析好的数据
     */
    public ListDataResult<YoungBean> getYoungListData(String param) throws JSONException {
        // Every call returns a new result. When the response has no "result" object, lastid,
        // brandHouseUrl and both lists are left exactly as ListDataResult creates them.
        ListDataResult<YoungBean> latestNewsDataResult = new ListDataResult<YoungBean>();
        // Malformed text, or a top-level value that is not an object, throws JSONException here
        // before anything is filled in.
        JSONObject jsonObject = new JSONObject(param);

        if (jsonObject.has("result")) {
            JSONObject resultJsonObj = jsonObject.getJSONObject("result");
            // The paging cursor comes from the integer "position", and appending "" turns it into
            // text, so a missing or non-numeric position yields "0".
            latestNewsDataResult.lastid = resultJsonObj.optInt("position") + "";
            // brandHouseUrl receives the "pvid" string unchanged, or "" when it is absent.
            latestNewsDataResult.brandHouseUrl = resultJsonObj.optString("pvid");
            if (resultJsonObj.has("feedlist")) {
                JSONArray jsonArray = resultJsonObj.getJSONArray("feedlist");

                // An entry that is not a JSON object makes getJSONObject throw, which abandons the
                // whole parse instead of skipping that entry.
                for (int y = 0; y < jsonArray.length(); y++) {
                    JSONObject object = jsonArray.getJSONObject(y);
                    YoungBean item = new YoungBean();

                    // Missing numeric fields become 0 and missing text fields become "" through
                    // optInt and optString, so later checks such as getIsLive() == 1 treat absent
                    // flags as off.
                    item.setUserId(object.optInt("userid"));
                    item.setUserName(object.optString("name"));
                    item.setAuthLevel(object.optInt("userlevel"));
                    item.setLevelName(object.optString("levelname"));
                    item.setRelation(object.optInt("relation"));
                    item.setPublishTime(object.optString("publishtime"));
                    item.setHeadImg(object.optString("headimg"));
                    item.setTopicId(object.optInt("topicid"));
                    item.setType(object.optInt("type"));
                    item.setTitle(object.optString("title"));
                    item.setBrief(object.optString("brief"));
                    item.setImages(object.optString("images"));
                    item.setTitle(object.optString("title"));
                    item.setBbsname(object.optString("bbsname"));
                    item.setBbsId(object.optInt("bbsid"));
                    item.setIsRecommend(object.optInt("isrecommend"));
                    item.setIsJingxuan(object.optInt("isjingxuan"));
                    item.setTopicType(object.optInt("topictype"));
                    item.setBbsType(object.optString("bbs"));
                    item.setVideoId(object.optString("videoid"));
                    item.setDuration(object.optInt("duration"));
                    item.setVideoImgs(object.optString("videoimgs"));
                    item.setPrizeCount(object.optInt("prizecount"));
                    item.setReplyCount(object.optInt("replycount"));
                    item.setViewCount(object.optInt("viewcount"));
                    item.setShareUrl(object.optString("shareurl"));
                    item.setIsPic(object.optInt("ispic"));
                    item.setCutimages(object.optString("cutimages"));
                    item.setIsLive(object.optInt("islive"));
                    item.setLiveId(object.optInt("liveid"));
                    item.setLiveStatusCode(object.optInt("livestatuscode"));
                    item.setLiveAnchorId(object.optInt("liveanchorid"));
                    item.setLiveanchorname(object.optString("liveanchorname"));
                    item.setSex(object.optInt("sex"));
                    item.setAvator(object.optString("avator"));
                    item.setLiveStartTime(object.optString("livestarttime"));
                    item.setLiveFactStartTime(object.optString("livefactstarttime"));
                    item.setLiveEndTime(object.optString("liveendtime"));
                    item.setLiveIntroduction(object.optString("liveintroduction"));
                    item.setLiveLookCount(object.optString("livelookcount"));
                    item.setLiveClapCount(object.optInt("liveclapcount"));
                    item.setReplayShowTime(object.optString("replayshowtime"));
                    item.setBigPic(object.optString("bigpic"));
                    item.setDatatype(object.optInt("datatype"));
                    item.setIszan(object.optInt("iszan"));
                    item.setImagecount(object.optInt("imagecount",0));

                    // Item type is chosen by precedence: live beats video, video beats images, and
                    // only then do the images decide between multi and big picture. For example,
                    // islive=1 with type=1 gives a live item. With islive=0 and type=0, images
                    // "a.jpg,b.jpg" gives a multi-image item, images "a.jpg" gives a big-image
                    // item, and images "" gives a text item.
                    if (item.getIsLive() == 1) {
                        item.setItemType(AHConstant.YOUNG_LIVE_ITEM);
                    } else if (item.getType() == 1) {
                        item.setItemType(AHConstant.YOUNG_VIDEO_ITEM);
                    } else if (!TextUtils.isEmpty(item.getImages())) {   // 有图片
                        // Multiple images are detected only by a comma in the images string, not
                        // by imagecount.
                        if (item.getImages().contains(",")) {
                            item.setItemType(AHConstant.YOUNG_MUTI_IMG_ITEM);
                        } else {
                            item.setItemType(AHConstant.YOUNG_BIG_IMG_ITEM);
                        }
                    } else {//不包含图片
                        item.setItemType(AHConstant.YOUNG_TEXT_ITEM);
                    }

                    //标签要的是否是精选就要判断其他的推荐和置顶
                    if (item.getIsJingxuan() == 1) {
                        item.setTagType(0);
                    } else if (item.getTopicType() >= 3) {  //判断是否置顶
                        item.setTagType(1);
                    } else if (item.getIsRecommend() == 1) { //判断是否是推荐
                        item.setTagType(2);
                    }

                    // pvinfo is optional, and when it is absent or not an object the item gets no
                    // PvInfoBean at all.
                    if (object.optJSONObject("pvinfo") != null) {
                        JSONObject pv = object.optJSONObject("pvinfo");
                        PvInfoBean pvInfoBean = new PvInfoBean();
                        pvInfoBean.setBrand_ids(pv.optString("brand_id"));
                        pvInfoBean.setCms_series(pv.optString("cms_series"));
                        pvInfoBean.setItem_city(pv.optString("item_city"));
                        pvInfoBean.setNlp_series(pv.optString("nlp_series"));
                        pvInfoBean.setUser_package(pv.optInt("user_package"));
                        pvInfoBean.setCardtypeid(pv.optString("cardtypeid"));
                        pvInfoBean.setIs_interest(pv.optString("is_interest"));

                        // The stra list is always attached, and it is empty when "stra" is
                        // missing, so setStra is never given null from here.
                        List<PvInfoBean.StraBean> straBeanList = new ArrayList<>();

                        JSONArray jsonArray1 = pv.optJSONArray("stra");
                        if (jsonArray1 != null) {
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                // As with feed entries, a non-object element inside stra throws
                                // and aborts the whole parse.
                                JSONObject ob = jsonArray1.getJSONObject(i);
                                PvInfoBean.StraBean bean = new PvInfoBean.StraBean();
                                bean.setBucket_id(ob.optString("bucket_id"));
                                bean.setMulti_format(ob.optString("multi_format"));
                                bean.setMulti_title(ob.optString("multi_title"));
                                bean.setRecm_plan(ob.optString("recm_plan"));
                                bean.setRecm_server(ob.optString("recm_server"));
                                bean.setRecm_version(ob.optString("recm_version"));
                                bean.setStrategy_id(ob.optString("strategy_id"));
                                straBeanList.add(bean);
                            }
                        }
                        pvInfoBean.setStra(straBeanList);
                        item.setPvinfo(pvInfoBean);
                    }
                    // Items are appended in the order the server sent them, so the list matches
                    // the feed order.
                    latestNewsDataResult.resourceList.add(item);
                }
            }

            // The user list is parsed independently of feedlist, so either may be present without
            // the other.
            if (resultJsonObj.has("userlist")) {
                JSONArray userJsonArray = resultJsonObj.getJSONArray("userlist");

                for (int y = 0; y < userJsonArray.length(); y++) {
                    JSONObject object = userJsonArray.getJSONObject(y);
                    YoungUser youngUser = new YoungUser();

                    youngUser.setUserId(object.optInt("userid"));
                    youngUser.setRelation(object.optInt("relation"));
                    youngUser.setUserName(object.optString("name"));
                    youngUser.setUserImg(object.optString("headimg"));
                    latestNewsDataResult.youngUsers.add(youngUser);
                }
            }
        }

        return latestNewsDataResult;
    }


    /**
     * Young Banner数据
     *
     * @param response 请求的结果
     * @return 解析的数据
     */
    public List<ClubBannerEntity> getBannerData(String response) throws JSONException {
        // Returns an empty list, not null, when "result" or its "list" is missing.
        List<ClubBannerEntity> clubBannerEntities = new ArrayList<>();
        JSONObject dataJson = new JSONObject(response);
        if (dataJson.has("result")) {
            JSONObject json = dataJson.optJSONObject("result");
            JSONArray jsonArray = json.optJSONArray("list");

            // The null check inside the loop condition lets a missing "list" skip the loop without
            // a separate if.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                ClubBannerEntity club = new ClubBannerEntity();
                club.setImageUrl(object.optString("imageurl"));
                club.setLinkUrl(object.optString("linkurl"));
                // Unlike the feed parser, topicid and bbsid are kept as strings here, so a numeric
                // value in the response is stored as its text form.
                club.setTopicId(object.optString("topicid"));
                club.setBbs(object.optString("bbs"));
                club.setTitle(object.optString("title"));
                club.setBbsId(object.optString("bbsid"));
                club.setSchema(object.optString("schema"));
                clubBannerEntities.add(club);
            }
        }

        return clubBannerEntities;
    }

    /**
     * 获取tag列表
     *
     * @param response 请求的结果
     * @return Young 分类的数据
     * @throws JSONException json解析的错误
     */
    public YoungFavoriteTagEntity getTagListData(String response) throws JSONException {
        // The entity always receives a tag list, which is empty when "result" is absent. irage is
        // set only when "result" exists.
        YoungFavoriteTagEntity youngFavoriteTagEntity = new YoungFavoriteTagEntity();
        List<ClubTagListEntity> clubBannerEntities = new ArrayList<>();

        JSONObject dataJson = new JSONObject(response);
        if (dataJson.has("result")) {
            JSONObject json = dataJson.optJSONObject("result");
            // User-chosen tags are added first and flagged favorited, then system recommendations
            // are added and flagged not favorited. The combined list keeps that order, and a tag
            // id present in both arrays appears twice.
            JSONArray jsonArray = json.optJSONArray("mytaglist");  //自己选择的

            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                ClubTagListEntity temp = new ClubTagListEntity();
                temp.setId(object.optString("id"));
                temp.setName(object.optString("name"));
                temp.setSortId(object.optInt("sortid"));
                temp.setFavorited(true);
                clubBannerEntities.add(temp);
            }

            // Reusing jsonArray means a missing "recomtaglist" leaves it null, so the second loop
            // runs zero times.
            jsonArray = json.optJSONArray("recomtaglist");  //系统推荐

            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                ClubTagListEntity temp = new ClubTagListEntity();
                temp.setId(object.optString("id"));
                temp.setName(object.optString("name"));
                temp.setSortId(object.optInt("sortid"));
                temp.setFavorited(false);
                clubBannerEntities.add(temp);
            }

            youngFavoriteTagEntity.setIrage(json.optString("irage"));
        }

        youngFavoriteTagEntity.setTagList(clubBannerEntities);

        return youngFavoriteTagEntity;
    }

    /**
     * Unlike the other list parsers, returncode, message and list are read from the top level, not
     * from a "result" object. A missing returncode defaults to 0, a missing message to "", and a
     * missing list leaves an empty list attached.
     */
    public ColumnStarBean getColumnStarData(String response) throws JSONException {
        ColumnStarBean starBean = new ColumnStarBean();
        List<ColumnStarBean.ListBean> listBeanList = new ArrayList<>();
        JSONObject dataJson = new JSONObject(response);
        int returncode = dataJson.optInt("returncode", 0);
        starBean.setReturncode(returncode);
        String message = dataJson.optString("message", "");
        starBean.setMessage(message);
        JSONArray jsonArray = dataJson.optJSONArray("list");
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            ColumnStarBean.ListBean listBean = new ColumnStarBean.ListBean();
            listBean.setUserId(object.optInt("userId", 0));
            listBean.setBigCoffeeIntroduction(object.optString("bigCoffeeIntroduction"));
            listBean.setHeadImg(object.optString("headImg"));
            listBean.setIsFollow(object.optInt("isFollow"));
            listBean.setNickName(object.optString("nickName"));
            listBeanList.add(listBean);

        }
        starBean.setList(listBeanList);
        return starBean;
    }

    /**
     * Strict parser: "message", "info" and "list" are required, and a missing or wrongly typed one
     * throws JSONException. Only returncode is optional, defaulting to 0.
     */
    public ColumnContentBean getColumnData(String response) throws JSONException {
        ColumnContentBean bean = new ColumnContentBean();
        ColumnContentBean.InfoBean infoBean = new ColumnContentBean.InfoBean();
        List<ColumnContentBean.ListBean> listBeans = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(response);
        int returncode = jsonObject.optInt("returncode", 0);
        bean.setReturncode(returncode);
        String message = jsonObject.getString("message");
        bean.setMessage(message);
        JSONObject info = jsonObject.getJSONObject("info");
        infoBean.setColumnId(info.optInt("columnId"));
        infoBean.setColumnImage(info.optString("columnImage"));
        infoBean.setColumnIntroduction(info.optString("columnIntroduction"));
        infoBean.setColumnTitle(info.optString("columnTitle"));
        bean.setInfo(infoBean);
        JSONArray array = jsonObject.getJSONArray("list");
        // Barrage entries keep server order; barrageSort is copied onto each entry, but the list
        // is not sorted by it here.
        for (int i = 0; i < array.length(); i++) {
            ColumnContentBean.ListBean listBean = new ColumnContentBean.ListBean();
            JSONObject object = array.optJSONObject(i);
            listBean.setBarrageContent(object.optString("barrageContent"));
            listBean.setBarrageSort(object.optInt("barrageSort"));
            listBeans.add(listBean);
        }
        bean.setList(listBeans);

        return bean;
    }

    /**
     * "result" and its "list" are required and throw JSONException when missing. message,
     * returncode and the paging counts default to "" or 0.
     */
    public ColumnFragmentBean getColumnFragmentListData(String param) throws JSONException {
        ColumnFragmentBean bean = new ColumnFragmentBean();
        ColumnFragmentBean.ResultBean resultBean = new ColumnFragmentBean.ResultBean();
        List<ColumnFragmentBean.ResultBean.ListBean> listBeans = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(param);
        bean.setMessage(jsonObject.optString("message"));
        bean.setReturncode(jsonObject.optInt("returncode"));
        JSONObject result = jsonObject.getJSONObject("result");
        resultBean.setPagecount(result.optInt("pagecount"));
        resultBean.setPageindex(result.optInt("pageindex"));
        resultBean.setRowcount(result.optInt("rowcount"));
        JSONArray array = result.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            ColumnFragmentBean.ResultBean.ListBean listBean = new ColumnFragmentBean.ResultBean.ListBean();
            JSONObject object = array.optJSONObject(i);
            // isZan is not read from the response, so every row starts as 0.
            listBean.setIsZan(0);
            listBean.setBbs(object.optString("bbs"));
            listBean.setBbsid(object.optInt("bbsid"));
            listBean.setBbsname(object.optString("bbsname"));
            listBean.setH8060(object.optString("h8060"));
            listBean.setH10075(object.optString("h10075"));
            listBean.setH12090(object.optString("h12090"));
            listBean.setH240180(object.optString("h240180"));
            listBean.setTitle(object.optString("title"));
            listBean.setIspoll(object.optInt("ispoll"));
            listBean.setIsvideo(object.optInt("isvideo"));
            listBean.setLastreplydate(object.optString("lastreplydate"));
            listBean.setLikecount(object.optInt("likecount"));
            listBean.setLongtitle(object.optString("longtitle"));
            listBean.setMemberid(object.optInt("memberid"));
            listBean.setOriginalpic(object.optString("originalpic"));
            listBean.setPublishtime(object.optString("publishtime"));
            listBean.setReplycount(object.optInt("replycount"));
            listBean.setShorttitle(object.optString("shorttitle"));
            listBean.setTargeturl(object.optString("targeturl"));
            listBean.setViewcount(object.optInt("viewcount"));
            listBean.setTopicid(object.optInt("topicid"));
            listBean.setTimestamp(object.optInt("timestamp"));
            listBean.setVideoid(object.optString("videoid"));
            listBean.setMembername(object.optString("membername"));
            listBeans.add(listBean);

        }
        resultBean.setList(listBeans);
        bean.setResult(resultBean);
        return bean;

    }

    /**
     * 解析用户关注
     *
     * @param isFollow true 关注 false 取消关注
     * @param jsonTxt  接口返回的json
     * @return 关注关系，returncode不为0或解析失败时返回-1
     */
    public static int getUserRelationStatus(boolean isFollow, String jsonTxt) {
        // -1 is the failure value. It stays when the text is not valid JSON, when "returncode" is
        // missing, or when returncode is anything but 0.
        int result = -1;
        try {
            JSONObject jsonObj = new JSONObject(jsonTxt);
            // returncode is read as text and converted with NumberFormatUtil.parseInt, which
            // yields -1 for non-numeric text, so such replies fall through to the -1 result.
            int returncode = NumberFormatUtil.parseInt(jsonObj.getString("returncode"));
            if (returncode == 0) {
                // On follow the relation comes from "result", defaulting to 0. On unfollow it
                // comes from "RelationLevel", defaulting to 1. Either way, a success reply lacking
                // the field still gives a non-negative value.
                if (isFollow) {
                    result = jsonObj.optInt("result", 0);
                } else {
                    result = jsonObj.optInt("RelationLevel", 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
