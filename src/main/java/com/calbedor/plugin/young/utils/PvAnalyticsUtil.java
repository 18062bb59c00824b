/*
 * Builds analytics events for the young-club screens and posts them through UmsAnalytics. Most
 * methods create a new YoungUmsParam, put values under fixed keys (converting ints to strings),
 * and pass it with a fixed event name to one of several UmsAnalytics post methods. Two public
 * static fields are shared. mCurrABPage is read whenever getValueWithABParam appends the AB
 * version, and isGamePage is exposed for callers. A second group converts YoungBean data into
 * RecmShowBean or RecmClickBean, and the recm_* reporting methods then flatten those beans into
 * params. pvBeginWithUserId and pvEnd wrap the UmsAnalytics page-view start and end calls.
 */
package com.calbedor.plugin.young.utils;

import com.calbedor.mainlib.business.analysis.UmsAnalytics;
import com.calbedor.mainlib.business.analysis.UmsParams;
import com.calbedor.mainlib.common.location.LocationHelper;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.plugin.young.constant.AHUMSContants;
import com.calbedor.plugin.young.constant.YoungUmsParam;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.PvInfoBean;
import com.calbedor.plugin.young.entity.bean.RecmClickBean;
import com.calbedor.plugin.young.entity.bean.RecmShowBean;
import com.calbedor.plugin.young.entity.bean.RecmShowItem;
import com.calbedor.plugin.young.entity.bean.RecmStra;
import com.calbedor.plugin.young.entity.bean.YoungBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 YoungUmsParam 构造参数的 PV 统计工具
 */
public class PvAnalyticsUtil {

	/**
	 * These are the event names for clickShareTypePv, postShareTypePv and postShareSuccessPv.
	 * RecordShareClickPV posts the same text as SHARE_EVENT but as a literal, so changing this
	 * field does not change it.
	 */
	private static String SHARE_EVENT = "share_event";
	private static String SHARE_TYPE = "share_type";
	private static String SHARE_RETURN_STATE = "share_return_state";

	public static boolean isGamePage = false;

	/**
	 * This is the AB version that getValueWithABParam sends. It is read at each call, so whatever
	 * a caller has written by then is reported, and "0" is reported if nothing has been written.
	 */
	public static String mCurrABPage = "0";

	private static String TAG = "PvAnalyticsUtil";

	/**
	 * Adds ab_version to the given object in place and returns that same object, so the call can
	 * be nested inside a post call. It uses the two-argument put, so no sequence number is given.
	 * A null argument throws when put is called.
	 */
	public static UmsParams getValueWithABParam(UmsParams umsParams) {
		umsParams.put("ab_version", mCurrABPage);
		return umsParams;
	}


	//点击查看更多
	public static void clickYoungItemFooterPv(String pvid, String typeId, String pvidlist, String classid) {
		// Keys follow the event's field names, not the Java parameter names. The pvid argument
		// goes under objectid and pvidlist goes under pvid.
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objectid", pvid, 1);
		oUMSParam.put("typeid", typeId, 2);
		oUMSParam.put("pvid", pvidlist, 3);
		oUMSParam.put("classid", classid, 4);
		UmsAnalytics.postEventWithParams("club_young_list_more", oUMSParam);
	}

	//点击小视频列表
	public static void ClickYoungListSmallVideoItemPv(String mArticleId, String position) {
		// position arrives here as a string and is put unchanged.
		// createClubChoicenessDailyListsVideoClickPv, which reports a similar item, converts an
		// int instead.
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objectid", mArticleId, 1);
		oUMSParam.put("position", position, 2);
		UmsAnalytics.postEventWithParams("club_young_list_s_video", oUMSParam);
	}

	//点击顶部卡片
	public static void ClickYoungListUserCardBoxItemPv(String objectid, String typeid, String pvid, String autohr, String classid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objectid", objectid, 1);
		oUMSParam.put("typeid", typeid, 2);
		oUMSParam.put("pvid", pvid, 3);
		// Sent under the key autohr exactly as spelled here.
		oUMSParam.put("autohr", autohr, 4);
		oUMSParam.put("classid", classid, 5);
		UmsAnalytics.postEventWithParams("club_young_list_may_pre", oUMSParam);
	}

	// 点击汽友列表
	public static void ClickYoungListItemPv(String objectid, String typeId, String pvidlist, String PositionId, String ObjTypeid, String classid) {
		// Six fields are numbered 1 to 6 in insertion order. PositionId goes to position and
		// ObjTypeid goes to objecttypeid.
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objectid", objectid, 1);
		oUMSParam.put("typeid", typeId, 2);
		oUMSParam.put("pvid", pvidlist, 3);
		oUMSParam.put("position", PositionId, 4);
		oUMSParam.put("objecttypeid", ObjTypeid, 5);
		oUMSParam.put("classid", classid, 6);
		UmsAnalytics.postEventWithParams("club_young_list", oUMSParam);
	}

	/**
	 * 社区币分享PV
	 */
	public static void clickShareTypePv(String objecttypeid, String objectid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objecttypeid", objecttypeid, 1);
		oUMSParam.put("objectid", objectid, 2);
		// seriesid and specid are fixed at "0" here and in the next two share methods.
		// RecordShareClickPV takes them from the caller instead.
		oUMSParam.put("seriesid", "0", 3);
		oUMSParam.put("specid", "0", 4);
		// Posted with plain postEventWithParams. The share-type and share-result methods below use
		// postEventSelectWithParams and postEventWithSuccessParams.
		UmsAnalytics.postEventWithParams(SHARE_EVENT, oUMSParam);
	}

	/**
	 * 社区币分享PV
	 */
	public static void postShareTypePv(String objecttypeid, String objectid, String sharetype) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objecttypeid", objecttypeid, 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("seriesid", "0", 3);
		oUMSParam.put("specid", "0", 4);
		// Adds sharetype as field 5. The first four fields match clickShareTypePv.
		oUMSParam.put("sharetype", sharetype, 5);
		UmsAnalytics.postEventSelectWithParams(SHARE_TYPE, oUMSParam);
	}

	/**
	 * 社区币分享PV
	 */
	public static void postShareSuccessPv(String objecttypeid, String objectid, String sharetype) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objecttypeid", objecttypeid, 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("seriesid", "0", 3);
		oUMSParam.put("specid", "0", 4);
		oUMSParam.put("sharetype", sharetype, 5);
		// The fields match postShareTypePv; only the event name and the post method differ.
		UmsAnalytics.postEventWithSuccessParams(SHARE_RETURN_STATE, oUMSParam);
	}

	/**
	 * This overload takes objectid as an int and converts it with String.valueOf. The String
	 * overload below is otherwise identical and puts objectid unchanged.
	 */
	public static void createPvParamsForUserBehavior(int typeid, int userid1, int seriesid, int specid, int objectid) {
		// Any exception thrown while building or posting, including from the location lookups, is
		// caught and logged, so a failure here never reaches the caller.
		try {
			UmsParams m_tagUMSParam = new UmsParams();
			m_tagUMSParam.put("typeid", String.valueOf(typeid), 1);
			m_tagUMSParam.put("userid1", String.valueOf(userid1), 2);
			// userid1 is the caller's value, while userid2 is the current user from
			// UmsAnalytics.getUserId().
			m_tagUMSParam.put("userid2", String.valueOf(UmsAnalytics.getUserId()), 3);
			m_tagUMSParam.put("seriesid", String.valueOf(seriesid), 4);
			m_tagUMSParam.put("specid", String.valueOf(specid), 5);
			// Longitude and latitude are put straight from LocationHelper with no conversion.
			// Longitude goes under the key lotid.
			m_tagUMSParam.put("lotid", LocationHelper.getInstance().getCurrentLongitude(), 6);
			m_tagUMSParam.put("latid", LocationHelper.getInstance().getCurrentLatitude(), 7);
			m_tagUMSParam.put("objectid", String.valueOf(objectid), 8);
			UmsAnalytics.postEventWithParams("user_behavior", m_tagUMSParam);
		} catch (Exception e) {
			// Only the exception's toString is logged; there is no stack trace and no retry.
			LogUtil.e(e.toString());
		}
	}

	/**
	 * Matches the int overload, except that objectid is put as given, so a null objectid reaches
	 * put unchanged.
	 */
	public static void createPvParamsForUserBehavior(int typeid, int userid1, int seriesid, int specid, String objectid) {
		try {
			UmsParams m_tagUMSParam = new UmsParams();
			m_tagUMSParam.put("typeid", String.valueOf(typeid), 1);
			m_tagUMSParam.put("userid1", String.valueOf(userid1), 2);
			m_tagUMSParam.put("userid2", String.valueOf(UmsAnalytics.getUserId()), 3);
			m_tagUMSParam.put("seriesid", String.valueOf(seriesid), 4);
			m_tagUMSParam.put("specid", String.valueOf(specid), 5);
			m_tagUMSParam.put("lotid", LocationHelper.getInstance().getCurrentLongitude(), 6);
			m_tagUMSParam.put("latid", LocationHelper.getInstance().getCurrentLatitude(), 7);
			m_tagUMSParam.put("objectid", objectid, 8);
			UmsAnalytics.postEventWithParams("user_behavior", m_tagUMSParam);
		} catch (Exception e) {
			LogUtil.e(e.toString());
		}
	}

	/**
	 * 记录上报PV，自定义字段objecttypeid，objectid，seriesid，specid,
	 *
	 * @param objecttypeid 对象的类型id
	 * @param objectid     对象id
	 * @param seriesid     子品牌id
	 * @param specId       车型id
	 */
	public static void RecordShareClickPV(int objecttypeid, int objectid, String seriesid, String specId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		// The two int ids become strings by concatenation with an empty string, so 42 becomes
		// "42". seriesid and specId are passed through as given.
		oUMSParam.put("objecttypeid", objecttypeid+"", 1);
		oUMSParam.put("objectid", objectid+"", 2);
		oUMSParam.put("seriesid", seriesid, 3);
		oUMSParam.put("specid", specId, 4);
		// Uses the same event name as clickShareTypePv but sends caller-supplied series and spec
		// ids instead of "0".
		UmsAnalytics.postEventWithParams("share_event", oUMSParam);
	}

	/**
	 * 【新时代】小编说页面车友会入口
	 *
	 * @param mClubId
	 */
	public static void createCarFriendsEntranceClickPv(int mClubId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		// userid is read from UmsAnalytics.getUserId() at call time, so each event carries
		// whichever user id is current when it is posted.
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		// The key here is clubId in mixed case, while createClubListCarAideClickPv sends clubid in
		// lower case.
		oUMSParam.put("clubId", String.valueOf(mClubId), 2);
		UmsAnalytics.postEventWithParams("club_list_page_car_friends", oUMSParam);
	}

	/**
	 * 取消关注或关注，首页点击关注
	 *
	 * @param typeId
	 * @param mClubId
	 */
	public static void createCollectClickPv(int typeId, int mClubId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("clubId", String.valueOf(mClubId), 2);
		oUMSParam.put("typeid", String.valueOf(typeId), 3);
		UmsAnalytics.postEventWithParams("club_main_list_collect", oUMSParam);
	}

	/**
	 * 点击弹框
	 *
	 * @param typeId
	 * @param objId
	 */
	public static void createClubDialogClickPv(int typeId, int objId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("typeid", String.valueOf(typeId), 2);
		oUMSParam.put("objectid", String.valueOf(objId), 3);
		UmsAnalytics.postEventWithParams("club_dialog_show", oUMSParam);
	}

	/**
	 * club_list_card_type，附带 AB 版本参数
	 *
	 * @param type 卡片类型
	 */
	public static void createClubListCardType(int type, int objectId, int position) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		// Insertion order differs from the sequence numbers here: typeid is put first with 2, and
		// userid second with 1.
		oUMSParam.put("typeid", String.valueOf(type), 2);
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", String.valueOf(objectId), 3);
		oUMSParam.put("position", String.valueOf(position), 4);
		// getValueWithABParam adds ab_version from mCurrABPage before posting. This is the only
		// event in the class that carries it.
		UmsAnalytics.postEventWithParams("club_list_card_type", getValueWithABParam(oUMSParam));
	}

	/**
	 * 我的关注列表删除按钮
	 *
	 * @param mClubId
	 */
	public static void createClubMyFavouriteDeleteClickPv(int mClubId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("clubId", String.valueOf(mClubId), 2);
		// The event name comes from AHUMSContants, as it does for the other two favourite events
		// that follow.
		UmsAnalytics.postEventWithParams(AHUMSContants.CLUB_MY_FAVOURITE_DELETE, oUMSParam);
	}

	/**
	 * 我的关注列表点击条目
	 *
	 * @param mClubId
	 */
	public static void createClubMyFavouriteClickPv(int mClubId, int typeId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("clubId", String.valueOf(mClubId), 2);
		oUMSParam.put("typeid", String.valueOf(typeId), 3);
		UmsAnalytics.postEventWithParams(AHUMSContants.CLUB_MY_FAVOURITE, oUMSParam);
	}

	/**
	 * 车型品牌商城的点击
	 *
	 * @param cseriesid
	 * @param bbsId
	 */
	public static void createBrandMallClickPv(String cseriesid, int bbsId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		// seriesid is the caller's string as given, while the club id is converted from an int.
		oUMSParam.put("seriesid", cseriesid, 2);
		oUMSParam.put("clubId", String.valueOf(bbsId), 3);
		UmsAnalytics.postEventWithParams("club_series_car_brand_store", oUMSParam);
	}

	/**
	 * 车友圈通道入口点击
	 *
	 * @param bbsId
	 */
	public static void createClubCarFriendEntryClickPv(int bbsId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("clubId", String.valueOf(bbsId), 2);
		UmsAnalytics.postEventWithParams("club_car_friend_entry", oUMSParam);
	}

	/**
	 * 关注里的汽友圈点击
	 */
	public static void createClub2MyFavouriteClickPv() {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		UmsAnalytics.postEventWithParams(AHUMSContants.CLUB_TO_MY_FAVOURITE, oUMSParam);
	}


	/**
	 * 【新时代】视频播放时长，model 固定上报 "1"
	 *
	 * @param pv
	 * @param objectid
	 * @param session_id
	 * @param times
	 */
	public static void createVideoTimePV(String pv, String session_id, String objectid, String model, String times) {
		// The argument order is pv, session_id, objectid, but objectid is put as field 2 and
		// session_id as field 3. Callers must pass session_id second.
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("pv", pv, 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("session_id", session_id, 3);
		// typeid is always "2", whatever the caller's context.
		oUMSParam.put("typeid", "2", 4);
		oUMSParam.put("model", "1", 5);
		oUMSParam.put("times", times, 6);
		// Posted through postEventWithParamsStatus, as are the play and end events. The stop and
		// replay events use postEventWithParams.
		UmsAnalytics.postEventWithParamsStatus("app_video_play_times", oUMSParam);
	}

	/**
	 * 【新时代】视频播放点击
	 *
	 * @param session_id
	 * @param objectid
	 */
	public static void createVideoPlayPV(String session_id, String objectid, String typeid, String classid, String objecttypeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		// Play, stop and end send the same six fields; only the event name and the post method
		// differ.
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("session_id", session_id, 3);
		oUMSParam.put("typeid", typeid, 4);
		oUMSParam.put("classid", classid, 5);
		oUMSParam.put("objecttypeid", objecttypeid, 6);
		UmsAnalytics.postEventWithParamsStatus("club_page_video_play", oUMSParam);
	}


	/**
	 * 【新时代】视频暂停点击
	 *
	 * @param session_id
	 * @param objectid
	 */
	public static void createVideoStopPV(String session_id, String objectid, String typeid, String classid, String objecttypeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("session_id", session_id, 3);
		oUMSParam.put("typeid", typeid, 4);
		oUMSParam.put("classid", classid, 5);
		oUMSParam.put("objecttypeid", objecttypeid, 6);
		// Stop uses plain postEventWithParams, unlike the play and end events beside it, which use
		// postEventWithParamsStatus.
		UmsAnalytics.postEventWithParams("club_page_video_stop", oUMSParam);
	}

	/**
	 * 【新时代】视频播放结束点击
	 *
	 * @param session_id
	 * @param objectid
	 */
	public static void createVideoEndPV(String session_id, String objectid, String typeid, String classid, String objecttypeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("session_id", session_id, 3);
		oUMSParam.put("typeid", typeid, 4);
		oUMSParam.put("classid", classid, 5);
		oUMSParam.put("objecttypeid", objecttypeid, 6);
		UmsAnalytics.postEventWithParamsStatus("club_page_video_end", oUMSParam);
	}

	/**
	 * 【新时代】重新播放点击
	 *
	 * @param objectid
	 */
	public static void createVideoRePlayPV(String objectid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		// A replay sends only userid and objectid, with no session_id.
		UmsAnalytics.postEventWithParams("club_page_video_replay", oUMSParam);
	}

	// ------------------关注里视频pv统计-------------------------------


	/**
	 * 【新时代】关注内列表视频播放点击
	 *
	 * @param session_id
	 * @param objectid
	 */
	public static void createFollowVideoPlayPV(String session_id, String objectid, String typeid, String classid) {
		// Sends the same fields as createVideoPlayPV except objecttypeid, and posts with
		// postEventWithParams rather than the status variant.
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("session_id", session_id, 3);
		oUMSParam.put("typeid", typeid, 4);
		oUMSParam.put("classid", classid, 5);
		UmsAnalytics.postEventWithParams("club_follow_video_play", oUMSParam);
	}


	/**
	 * 【新时代】关注内列表视频暂停点击
	 *
	 * @param session_id
	 * @param objectid
	 */
	public static void createFollowVideoStopPV(String session_id, String objectid, String typeid, String classid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("session_id", session_id, 3);
		oUMSParam.put("typeid", typeid, 4);
		oUMSParam.put("classid", classid, 5);
		// The event name ends in pause rather than stop.
		UmsAnalytics.postEventWithParams("club_follow_video_pause", oUMSParam);
	}

	/**
	 * 【新时代】关注内列表视频播放结束点击
	 *
	 * @param session_id
	 * @param objectid
	 */
	public static void createFollowVideoEndPV(String session_id, String objectid, String typeid, String classid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		oUMSParam.put("session_id", session_id, 3);
		oUMSParam.put("typeid", typeid, 4);
		oUMSParam.put("classid", classid, 5);
		// Of the four follow-list video events, only this end event uses
		// postEventWithParamsStatus.
		UmsAnalytics.postEventWithParamsStatus("club_follow_video_end", oUMSParam);
	}

	/**
	 * 【新时代】关注内列表重新播放点击
	 *
	 * @param objectid
	 */
	public static void createFollowVideoRePlayPV(String objectid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", objectid, 2);
		UmsAnalytics.postEventWithParams("club_follow_video_replay", oUMSParam);
	}


	/**
	 * 首页赚钱入口展示
	 */
	public static void createTopicPageMoneyShow() {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		// Show and click for this entry share the event name club_page_rob_mon. The only
		// difference is postEventWithShowParams here versus postEventWithParams in
		// createTopicPageMoneyClick.
		UmsAnalytics.postEventWithShowParams("club_page_rob_mon", oUMSParam);
	}

	/**
	 * 首页赚钱入口点击
	 */
	public static void createTopicPageMoneyClick() {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		UmsAnalytics.postEventWithParams("club_page_rob_mon", oUMSParam);
	}

	/**
	 * 车友足迹点击
	 */
	public static void createFootPrintEntranceClickPv() {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		UmsAnalytics.postEventWithParams("auto_carcity_select_club_history", oUMSParam);
	}

	/**
	 * 【新时代】标题下车友会入口点击
	 *
	 * @param bbsId 车友会id
	 */
	public static void createTopicPageTitleClubEntraneClickPv(int bbsId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		// The club id is sent under objectid, not clubId.
		oUMSParam.put("objectid", String.valueOf(bbsId), 2);
		UmsAnalytics.postEventWithParams("club_club_enter", oUMSParam);
	}

	/**
	 * 汽友列表页-汽车圈列表点击
	 * typeid：列表类型(1.二手车,2.新车)
	 * classid: 列表滚动速度
	 * objectid : 车友会id
	 * seriesid: 车系id
	 */
	public static void createClubCarListClickPv(String typeid, String bbsId, String classid, String seriesid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("typeid", typeid, 1);
		// String.valueOf on a String argument resolves to valueOf(Object), so a null bbsId or
		// seriesid is sent as the text "null" rather than null. typeid and classid are put as
		// given.
		oUMSParam.put("objectid", String.valueOf(bbsId), 2);
		oUMSParam.put("classid", classid, 3);
		oUMSParam.put("seriesid", String.valueOf(seriesid), 4);
		UmsAnalytics.postEventWithParams("club_car_list", oUMSParam);
	}

	/**
	 * 【新时代】我的页面中我的车车按钮展示
	 * typeid： 用户类型， 1 有车用户 2 已买车未认车 3 未买车用户
	 *
	 * @param typeid
	 */
	public static void createMyCarBtnShow(String typeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("typeid", typeid, 1);
		// Only the caller's typeid is sent, through postEventWithParamsStatus.
		UmsAnalytics.postEventWithParamsStatus("my_car_ab_user", oUMSParam);
	}

	/**
	 * 车系详情页二级导航展示
	 * <p>
	 * typeid
	 * 二级导航类型：[0]宣传语 [1]视频 [2]图片 [3]数据 [4]车源 [5]口碑 [6]品牌店 [7]车友会
	 * times
	 * 时间：wap[{event-time}]
	 * appandroid[{connect-time}]
	 * appios[{time}]
	 *
	 * @param typeid
	 * @param times
	 */
	public static void createCarSerisePageSecondList(String typeid, String times) {
		// Logs both values at verbose level before posting, so what is reported can be matched in
		// the log.
		LogUtil.v(TAG, "==createCarSerisePageSecondList==typeId=" + typeid + ",times=" + times);

		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("typeid", typeid, 1);
		oUMSParam.put("times", times, 2);
		UmsAnalytics.postEventWithParamsStatus("car_serise_page_second_list", oUMSParam);
	}


	/**
	 * 品牌汽友页-新车二级tab点击
	 */
	public static void createClubCarListSecondTabClickPv(int typeId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("typeid", String.valueOf(typeId), 1);
		UmsAnalytics.postEventWithParams("club_car_list_second_tab", oUMSParam);
	}

	/**
	 * 【新时代】小视频item点击
	 *
	 * @param ObjectId
	 * @param position
	 */
	public static void createClubChoicenessDailyListsVideoClickPv(String ObjectId, int position) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objectid", ObjectId, 1);
		oUMSParam.put("position", String.valueOf(position), 2);
		UmsAnalytics.postEventWithParams("club_choiceness_daily_list_s_video", oUMSParam);
	}


	/**
	 * 【新时代】视频item点击
	 *
	 * @param ObjectId
	 * @param position
	 */
	public static void createClubYoungListFocusPicClickPv(String ObjectId, int typeid, int position) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objectid", ObjectId, 1);
		oUMSParam.put("typeid", String.valueOf(typeid), 2);
		oUMSParam.put("position", String.valueOf(position), 3);
		UmsAnalytics.postEventWithParams("club_young_list_focus_pic", oUMSParam);
	}

	/**
	 * 【新时代】头部导航点击
	 *
	 * @param ObjectId
	 */
	public static void createClubYoungListNavClickPv(String ObjectId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("objectid", ObjectId, 1);
		UmsAnalytics.postEventWithParams("club_young_list_nav", oUMSParam);
	}

	/**
	 * 【新时代】小编说导航点击
	 *
	 * @param typeid
	 */
	public static void createClubYoungJinGangPostionClickPv(int typeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("typeid", String.valueOf(typeid), 2);
		UmsAnalytics.postEventWithParams("club_young_list_jingang_tab", oUMSParam);
	}

	/**
	 * 【新时代】设置入口点击
	 */
	public static void createClubYoungListSetEnterClickPv() {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		// Posts an empty params object, with no user id or other fields.
		UmsAnalytics.postEventWithParams("club_young_list_set_enter", oUMSParam);
	}

	/**
	 * 【新时代】头部状态统计
	 *
	 * @param birth
	 * @param age
	 * @param objectid 1,有宝宝 2.备孕期 3.备婚期 4.初恋期 5.单身
	 */
	public static void createClubYoungListPreDoneStatus(String birth, String age, String objectid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("birth", birth, 1);
		oUMSParam.put("age", age, 2);
		oUMSParam.put("objectid", objectid, 3);
		// Posted with postEventWithParamsStatus. birth and age are put as given, with no checks.
		UmsAnalytics.postEventWithParamsStatus("club_young_list_pre_done", oUMSParam);

	}

	/**
	 * 【新时代】发布按钮点击
	 *
	 * @param classId
	 * @param typeid
	 */
	public static void createClubYoungListSendClickPv(int classId, int typeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("classid", String.valueOf(classId), 1);
		oUMSParam.put("typeid", String.valueOf(typeid), 2);
		UmsAnalytics.postEventWithParams("club_list_young_send", oUMSParam);
	}

	/**
	 * 【新时代】问答回答模块点击问答点赞
	 *
	 * @param typeid
	 */
	public static void createClubQuesAnsRepModuleClickPv(int typeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("typeid", String.valueOf(typeid), 1);
		UmsAnalytics.postEventWithParams("club_ques_ans_rep_module", oUMSParam);
	}

	/**
	 * 【新时代】列表用车助手点击（club_list_car_aide）
	 *
	 * @param clubId
	 */
	public static void createClubListCarAideClickPv(int clubId) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("clubid", String.valueOf(clubId), 1);
		UmsAnalytics.postEventWithParams("club_list_car_aide", oUMSParam);
	}


	/**
	 * 【新时代】置顶帖点击
	 */
	public static void createYoungZDClickPv(int positionid, int objectid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		// The key is positionid here, unlike position in the other list events.
		oUMSParam.put("positionid", String.valueOf(positionid), 2);
		oUMSParam.put("objectid", String.valueOf(objectid), 3);
		UmsAnalytics.postEventWithParams("club_young_zd", oUMSParam);
	}

	/**
	 * 【新时代】图标入口点击上报
	 */
	public static void createClubYoungListColumnClickPv(int topicid, int position) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("topicid", String.valueOf(topicid), 2);
		oUMSParam.put("position", String.valueOf(position), 3);
		UmsAnalytics.postEventWithParams("club_young_list_column", oUMSParam);
	}

	/**
	 * 【新时代】栏目新时代列表点击条目
	 *
	 * @param topicid
	 * @param objectid 新时代跳转到的栏目汽友圈的帖子id 为其它汽友列表的
	 * @param typeid   跳转到的栏目主题id： 11 车精灵, 13 自媒体, 58 自媒体导购
	 * @param position
	 */
	public static void createColumnYoungNewListColumnClickPv(int topicid, int objectid, int typeid, int position) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("topicid", String.valueOf(topicid), 2);
		oUMSParam.put("objectid", String.valueOf(objectid), 3);
		oUMSParam.put("typeid", String.valueOf(typeid), 4);
		oUMSParam.put("position", String.valueOf(position), 5);
		UmsAnalytics.postEventWithParams("club_young_column_page_list", oUMSParam);
	}

	/**
	 * 【新时代】兴趣测试item统计
	 *
	 * @param topicid
	 * @param position
	 */
	public static void createClubYoungInterestTestItemClickPv(int topicid, int position) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		// The topicid argument is sent under the key testid.
		oUMSParam.put("testid", String.valueOf(topicid), 2);
		oUMSParam.put("position", String.valueOf(position), 3);
		UmsAnalytics.postEventWithParams("club_young_xqcs_list", oUMSParam);
	}

	/**
	 * 【新时代】首页广告点击
	 */
	public static void createYoungADClickPv() {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		UmsAnalytics.postEventWithParams("club_young_ad", oUMSParam);
	}

	/**
	 * 【新时代】首页列表请求时 itemlist 外层的统计
	 * 下拉刷新、自动刷新、进行入3种情况
	 *
	 * @param itemlist
	 * @param pv_id
	 * @param itemCount
	 * @param refreshType 0,1 下拉刷新 2 自动刷新 3 列表创建入栈
	 */
	public static void createYoungListRequestShowPv(String itemlist, String pv_id, int itemCount, int refreshType) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		// String.valueOf turns a null itemlist or pv_id into the text "null". refreshType is sent
		// as its number, so 2 becomes "2".
		oUMSParam.put("itemlist", String.valueOf(itemlist), 2);
		oUMSParam.put("pvid", String.valueOf(pv_id), 3);
		oUMSParam.put("itemcount", String.valueOf(itemCount), 4);
		oUMSParam.put("refreshtype", String.valueOf(refreshType), 5);
		// Posted with postEventWithShowParams under club_young_recommend_list, the same event name
		// that createYoungListTjShowPv posts with postEventWithParams.
		UmsAnalytics.postEventWithShowParams("club_young_recommend_list", oUMSParam);
	}

	/**
	 * 【新时代】首页列表条目的 item 里pv统计
	 *
	 * @param itemlist
	 * @param pv_id
	 * @param itemCount
	 */
	public static void createYoungListShowPv(String itemlist, String pv_id, int itemCount) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("itemlist", String.valueOf(itemlist), 2);
		oUMSParam.put("pvid", String.valueOf(pv_id), 3);
		oUMSParam.put("itemcount", String.valueOf(itemCount), 4);
		// Sends the same fields as createYoungListRequestShowPv except refreshtype, under the
		// _sight event name.
		UmsAnalytics.postEventWithShowParams("club_young_recommend_list_sight", oUMSParam);
	}

	/**
	 * 【新时代】首页列表条目的show和点击统计
	 *
	 * @param ObjectId
	 * @param datatype 1. 列表（汽友贴）2. 作者 3. 图书 4.图文23 车联网 5. banner 6. 车展 7. 业务 8. 优惠 9.视频10. 分类11 车城联动
	 * @param pv_id
	 */
	public static void createYoungListTjShowPv(int ObjectId, int datatype, String pv_id, int position, int cardtypeid) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		oUMSParam.put("objectid", String.valueOf(ObjectId), 2);
		// typeid is built by concatenation, so datatype 9 gives "9".
		oUMSParam.put("typeid", "" + datatype, 3);
		oUMSParam.put("pvid", String.valueOf(pv_id), 4);
		oUMSParam.put("position", String.valueOf(position), 5);
		// The cardtypeid argument is sent under the key cartypeid.
		oUMSParam.put("cartypeid", String.valueOf(cardtypeid), 6);
		UmsAnalytics.postEventWithParams("club_young_recommend_list", oUMSParam);
	}


	//--------------------------UMS 统计新协议逻辑-----------------------------------
	public static RecmShowBean resultToBean(ListDataResult<YoungBean> result) {
		// A null result gives null. Any other result yields a new RecmShowBean on which no setter
		// is called and nothing is copied from result.
		RecmShowBean recmShowBean = null;
		if (result == null) return recmShowBean;

		recmShowBean = new RecmShowBean();

		return recmShowBean;
	}

	public static RecmShowBean convertYoungBeanList(List<YoungBean> youngBeanList, String pvid, String pvEventId, int startP) {
		// A null list gives null. An empty list gives a bean with recm_id "0305", the given
		// pv_event_id and an empty item list.
		RecmShowBean recmShowBean = null;
		if (youngBeanList == null) return recmShowBean;

		recmShowBean = new RecmShowBean();
		// Every bean built here and in convertYoungBean carries this same fixed recm_id.
		recmShowBean.setRecm_id("0305");//0305
		recmShowBean.setPv_event_id(pvEventId);

		List<RecmShowItem> showItemList = new ArrayList<RecmShowItem>();

		// Each YoungBean maps to one RecmShowItem in list order, and all items share the pvid
		// passed in.
		int size = youngBeanList.size();

		for (int i = 0; i < size; i++) {
			YoungBean youngBean = youngBeanList.get(i);

			RecmShowItem showItem = new RecmShowItem();
			showItem.setPvid(pvid);
			showItem.setT(youngBean.getDatatype());
			showItem.setObject_id("" + youngBean.getBbsId());
			// Positions continue from startP. With startP 10 and three beans, the items get p 10,
			// 11 and 12, so a later page can pass its own offset.
			showItem.setP(startP + i);

			// A new strategy list is always set on the item and stays empty when pvinfo or its
			// stra list is null, so an item never carries a null stra.
			List<RecmStra> recmStraList = new ArrayList<RecmStra>();
			PvInfoBean pvInfoBean = youngBean.getPvinfo();
			if (pvInfoBean != null) {
				// setUserpackage
				showItem.setUserpackage("" + pvInfoBean.getUser_package());
				// setCms_series
				showItem.setCms_series(pvInfoBean.getCms_series());
				// setNlp_series
				showItem.setNlp_series(pvInfoBean.getNlp_series());
				// setCardtypeid
				showItem.setCardtypeid(pvInfoBean.getCardtypeid());
				// setBrand_id
				showItem.setBrand_id(pvInfoBean.getBrand_ids());
				// setIs_interest
				showItem.setIs_interest(pvInfoBean.getIs_interest());
				// setItem_city
				showItem.setItem_city(pvInfoBean.getItem_city());

				// Each strategy entry is copied field by field into a new RecmStra, so the
				// PvInfoBean.StraBean objects themselves never reach the output.
				List<PvInfoBean.StraBean> straBeans = pvInfoBean.getStra();
				if (straBeans != null) {
					for (PvInfoBean.StraBean straBean : straBeans) {
						RecmStra recmStra = new RecmStra();
						// setBucket_id
						recmStra.setBucket_id(straBean.getBucket_id());
						// setStrategy_id
						recmStra.setStrategy_id(straBean.getStrategy_id());
						// setMulti_format
						recmStra.setMulti_format(straBean.getMulti_format());
						// setMulti_title
						recmStra.setMulti_title(straBean.getMulti_title());
						// setRecm_version
						recmStra.setRecm_version(straBean.getRecm_version());
						// setRecm_server
						recmStra.setRecm_server(straBean.getRecm_server());
						// setRecm_plan
						recmStra.setRecm_plan(straBean.getRecm_plan());

						recmStraList.add(recmStra);
					}
				}
			}
			showItem.setStra(recmStraList);

			showItemList.add(showItem);
		}

		recmShowBean.setItemlist(showItemList);

		return recmShowBean;
	}

	/**
	 * Single-item form of convertYoungBeanList, used for click reports. p is startP itself with no
	 * offset added, and card_p is set to an empty string.
	 */
	public static RecmClickBean convertYoungBean(YoungBean youngBean, String pvid, int startP) {
		RecmClickBean recmClickBean = null;
		// A null bean gives null. createYoungRecmItemClickPv and createYoungRecmAutoPlayClickPv
		// dereference their argument, so callers must check the result before reporting it.
		if (youngBean == null) {
			return recmClickBean;
		}

		recmClickBean = new RecmClickBean();
		recmClickBean.setRecm_id("0305");//0305
		recmClickBean.setPvid(pvid);
		recmClickBean.setT(youngBean.getDatatype());
		recmClickBean.setObject_id("" + youngBean.getBbsId());
		recmClickBean.setP(startP);

		recmClickBean.setCard_p("");

		List<RecmStra> recmStraList = new ArrayList<RecmStra>();
		PvInfoBean pvInfoBean = youngBean.getPvinfo();
		if (pvInfoBean != null) {
			// setUserpackage
			recmClickBean.setUserpackage("" + pvInfoBean.getUser_package());
			// setCms_series
			recmClickBean.setCms_series(pvInfoBean.getCms_series());
			// setNlp_series
			recmClickBean.setNlp_series(pvInfoBean.getNlp_series());
			// setCardtypeid
			recmClickBean.setCardtypeid(pvInfoBean.getCardtypeid());
			// setBrand_id
			recmClickBean.setBrand_id(pvInfoBean.getBrand_ids());
			// setIs_interest
			recmClickBean.setIs_interest(pvInfoBean.getIs_interest());
			// setItem_city
			recmClickBean.setItem_city(pvInfoBean.getItem_city());

			// Strategies are copied exactly as in convertYoungBeanList, so a change to one copy
			// loop needs the same change in the other.
			List<PvInfoBean.StraBean> straBeans = pvInfoBean.getStra();
			if (straBeans != null) {
				for (PvInfoBean.StraBean straBean : straBeans) {
					RecmStra recmStra = new RecmStra();
					// setBucket_id
					recmStra.setBucket_id(straBean.getBucket_id());
					// setStrategy_id
					recmStra.setStrategy_id(straBean.getStrategy_id());
					// setMulti_format
					recmStra.setMulti_format(straBean.getMulti_format());
					// setMulti_title
					recmStra.setMulti_title(straBean.getMulti_title());
					// setRecm_version
					recmStra.setRecm_version(straBean.getRecm_version());
					// setRecm_server
					recmStra.setRecm_server(straBean.getRecm_server());
					// setRecm_plan
					recmStra.setRecm_plan(straBean.getRecm_plan());

					recmStraList.add(recmStra);
				}
			}
		}
		// stra is always set; it is empty when pvinfo or its stra list is null.
		recmClickBean.setStra(recmStraList);
		return recmClickBean;
	}


	/**
	 * 首页列表请求
	 */
	public static void createYoungRecmListReqPv(RecmShowBean bean) {
		// bean must be non-null because it is dereferenced without a check. The two-argument put
		// is used, so these fields get no sequence number.
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("recm_id", bean.getRecm_id());

		oUMSParam.put("pv_event_id", bean.getPv_event_id());

		// The whole item list goes as one string from parseItemListJsonStr, not as separate fields
		// per item.
		oUMSParam.put("itemlist", bean.parseItemListJsonStr());
		UmsAnalytics.postEventWithShowParams("recm_req", oUMSParam);
	}


	/**
	 * 首页列表进入视线
	 */
	public static void createYoungRecmListSightPv(RecmShowBean bean) {
		YoungUmsParam oUMSParam = new YoungUmsParam();
		oUMSParam.put("recm_id", bean.getRecm_id());
		oUMSParam.put("pv_event_id", bean.getPv_event_id());
		oUMSParam.put("itemlist", bean.parseItemListJsonStr());
		// Sends the same three fields as createYoungRecmListReqPv; only the event name differs.
		UmsAnalytics.postEventWithShowParams("recm_sight", oUMSParam);
	}


	/**
	 * 首页item点击上报
	 */
	public static void createYoungRecmItemClickPv(RecmClickBean bean) {
		YoungUmsParam oUMSParam = new YoungUmsParam();


		// Fields are copied one to one from the RecmClickBean that convertYoungBean builds. t and
		// p become strings by concatenation, so a p of 12 gives "12".
		oUMSParam.put("recm_id", bean.getRecm_id());

		oUMSParam.put("pvid", bean.getPvid());
		oUMSParam.put("t", "" + bean.getT());
		oUMSParam.put("object_id", bean.getObject_id());
		oUMSParam.put("p", "" + bean.getP());
		oUMSParam.put("card_p", bean.getCard_p());
		oUMSParam.put("userpackage", bean.getUserpackage());
		oUMSParam.put("cms_series", bean.getCms_series());
		oUMSParam.put("nlp_series", bean.getNlp_series());
		oUMSParam.put("cardtypeid", bean.getCardtypeid());
		oUMSParam.put("brand_id", bean.getBrand_id());
		oUMSParam.put("is_interest", bean.getIs_interest());
		oUMSParam.put("item_city", bean.getItem_city());
		// The strategy list is sent as one string from parseStraListJsonStr.
		oUMSParam.put("stra", bean.parseStraListJsonStr());
		UmsAnalytics.postEventWithParams("recm", oUMSParam);
	}

	/**
	 * 首页视频自动播放
	 */
	public static void createYoungRecmAutoPlayClickPv(RecmClickBean bean) {
		// Sends the same fields as createYoungRecmItemClickPv; only the event name recm_auto_play
		// differs, so the two methods should change together.
		YoungUmsParam oUMSParam = new YoungUmsParam();

		oUMSParam.put("recm_id", bean.getRecm_id());

		oUMSParam.put("pvid", bean.getPvid());
		oUMSParam.put("t", "" + bean.getT());
		oUMSParam.put("object_id", bean.getObject_id());
		oUMSParam.put("p", "" + bean.getP());
		oUMSParam.put("card_p", bean.getCard_p());
		oUMSParam.put("userpackage", bean.getUserpackage());
		oUMSParam.put("cms_series", bean.getCms_series());
		oUMSParam.put("nlp_series", bean.getNlp_series());
		oUMSParam.put("cardtypeid", bean.getCardtypeid());
		oUMSParam.put("brand_id", bean.getBrand_id());
		oUMSParam.put("is_interest", bean.getIs_interest());
		oUMSParam.put("item_city", bean.getItem_city());
		oUMSParam.put("stra", bean.parseStraListJsonStr());
		UmsAnalytics.postEventWithParams("recm_auto_play", oUMSParam);
	}


	/**
	 * 带 userid 参数开始 PV 统计
	 *
	 * @param pv
	 */
	public static void pvBeginWithUserId(String pv) {

		// A new params object holds only userid, taken from the current value of
		// UmsAnalytics.getUserId().
		UmsParams umsParams = new UmsParams();
		umsParams.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		UmsAnalytics.pvBegin(pv, umsParams);
	}

	/**
	 * 带 userid 参数开始 PV 统计，params 为空时新建
	 *
	 * @param pv
	 * @param params
	 */
	public static void pvBeginWithUserId(String pv, UmsParams params) {
		// A null params is replaced by a new object. Otherwise userid is added to the caller's own
		// object, which keeps that entry after this call.
		if (params == null) {
			params = new UmsParams();
		}
		params.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
		UmsAnalytics.pvBegin(pv, params);
	}

	/**
	 * 结束 PV 统计
	 *
	 * @param pv
	 */
	public static void pvEnd(String pv) {
		// Only the pv name is passed, so it is the sole value linking this call to the earlier
		// pvBegin.
		UmsAnalytics.pvEnd(pv);
	}

}
