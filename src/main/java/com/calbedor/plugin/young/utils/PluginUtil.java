/*
 * Gathers static helpers that open other screens of the app. Nearly each one builds a
 * custom-scheme URI with Uri.Builder, whose appendQueryParameter percent-encodes every key and
 * value, wraps it in an Intent and hands it to IntentHelper to launch. No state is shared between
 * calls, so the methods can be used in any order. The helpers differ in whether they set
 * ACTION_VIEW, limit the intent to this app's package, add FLAG_ACTIVITY_NEW_TASK or ask for a
 * result with a request code. Only getColumnActivityIntent names a target class, and
 * launchToCarFriend nests an encoded URL inside another URI.
 */
package com.calbedor.plugin.young.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.calbedor.mainlib.common.util.IntentHelper;
import com.calbedor.plugin.young.activity.ColumnActivity;

import java.net.URLEncoder;

public class PluginUtil {
    /**
     * Opens the short-video list for vID. The source, loadmodel, bsid and bsname values are fixed
     * and appended after id, so only the id changes from call to call. No action is set, so
     * resolution rests on the data URI and the package limit set below.
     */
    public static void invokeSmallList(Context context, String vID) {
        Uri url = Uri.parse("autohome://article/shortvideolist").buildUpon()
                .appendQueryParameter("id", vID).appendQueryParameter("source", "2")
                .appendQueryParameter("loadmodel", "4")
                .appendQueryParameter("bsid", "6")
                .appendQueryParameter("bsname", "HeiCar")
                .build();
        Intent intent = new Intent();
        // setPackage keeps resolution inside this app's own package, so only its components can
        // receive the URI.
        intent.setPackage(context.getPackageName());
        intent.setData(url);
        IntentHelper.startActivity(context, intent);
    }


    /**
     * Passed as a string by the short launchSearchPlugin overload: String.valueOf(0x03) yields
     * "3".
     */
    public static final int SEARCH_TYPE_CLUB = 0x03;//默认搜索车友圈内容

    //以下统一调用方法使用
    public static void launchSearchPlugin(Context context, String vSearchtype, String vSearchKeyword, String vSearchclubid,
                                          String vSearchclubname, String vSearchclubsource) {
        // Each search field becomes its own query parameter. An empty string still produces its
        // key with an empty value, for example searchkeyword= from the short overload.
        final Uri.Builder uriBuilder = Uri.parse("autohome://search/home/")
                .buildUpon().appendQueryParameter("searchtype", vSearchtype)
                .appendQueryParameter("searchkeyword", vSearchKeyword)
                .appendQueryParameter("searchclubid", vSearchclubid)
                .appendQueryParameter("searchclubname", vSearchclubname)
                .appendQueryParameter("searchclubsource", vSearchclubsource);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
        intent.setPackage(context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity, such as an
        // application context. addFlags is used, so any other flags are kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * Opens the car-friend circle search with a single from value. Unlike the search helper above,
     * it sets no package and no flags.
     */
    public static void invokeCarfriendSearchPlugin(Context context, String vfrom) {
        final Uri uri = Uri.parse("autohome://carfriend/searchcircle").buildUpon()
                .appendQueryParameter("from", vfrom)
                .build();
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * Convenience form that passes search type 3 with an empty keyword, club id and club name, so
     * only the source varies. For example, a source of "x" builds
     * searchtype=3&searchkeyword=&searchclubid=&searchclubname=&searchclubsource=x.
     */
    public static void launchSearchPlugin(Context context, String vSearchclubsource) {
        launchSearchPlugin(context, String.valueOf(SEARCH_TYPE_CLUB), "", "", "",
                vSearchclubsource);
    }

    /**
     * Opens the in-app browser on vUrl with a share URL and title. Because appendQueryParameter
     * encodes all of vUrl, any query string it carries survives as one parameter value and does
     * not merge into this URI's query.
     */
    public static void launchCommonBrowser(Context vContext, String vUrl, String vShareUrl, String vShareTitle) {
        final Uri commonBroswerUri = Uri.parse("autohome://insidebrowser").buildUpon()
                .appendQueryParameter("url", vUrl)
                .appendQueryParameter("shareurl", vShareUrl)
                .appendQueryParameter("sharetitle", vShareTitle)
                .build();
        final Intent intent = new Intent(Intent.ACTION_VIEW, commonBroswerUri);
        IntentHelper.startActivity(vContext, intent);
    }
    /**
     * Takes only the URL for a different browser route and, unlike launchCommonBrowser, limits the
     * intent to this app's package.
     */
    public static void launchCommonBrowserNew(Context vContext, String vUrl){
        final Uri commonBroswerUri = Uri.parse("autohome://insidebrowserwk").buildUpon()
                .appendQueryParameter("url", vUrl)
                .build();
        final Intent intent = new Intent(Intent.ACTION_VIEW, commonBroswerUri);
        intent.setPackage(vContext.getPackageName());
        IntentHelper.startActivity(vContext, intent);
    }

    //跳转到新的scheme
    public static void lanchTheActivity(Context mContext, String des) {
        // Launches a complete scheme string from the caller as-is, with no action, package or
        // flags. The caller is responsible for all encoding inside des.
        Intent lanchIntent = new Intent();
        lanchIntent.setData(Uri.parse(des));
        IntentHelper.startActivity(mContext, lanchIntent);
    }

    /**
     * Series page launcher. seriesid and seriesname pass through as strings without any check, and
     * the view intent gets no package limit.
     */
    public static void launchSeriesMainActivty(Context context, String seriesid, String seriesname) {
        Uri mUri = Uri.parse("autohome://car/seriesmain").buildUpon()
                .appendQueryParameter("seriesid", seriesid)
                .appendQueryParameter("seriesname", seriesname)
                .build();

        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        IntentHelper.startActivity(context, mIntent);
    }

    /**
     * Price-inquiry launcher. Six caller values are appended in order, followed by a fixed
     * inquiryfrom of "8".
     */
    public static void launchSaleInquirActivty(Context context, String seriesid, String seriesname, String specId, String specName, String dealerId, String inquiryType) {
        Uri mUri = Uri.parse("autohome://car/asklowprice").buildUpon()
                .appendQueryParameter("seriesid", seriesid)
                .appendQueryParameter("seriesname", seriesname)
                .appendQueryParameter("specid", specId)
                .appendQueryParameter("specname", specName)
                .appendQueryParameter("dealerid", dealerId)
                .appendQueryParameter("inquirytype", inquiryType)
                .appendQueryParameter("inquiryfrom", "8")
                .build();

        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        IntentHelper.startActivity(context, mIntent);
    }

    /**
     * Spec-configuration launcher that carries the series id and name and the spec id and name.
     */
    public static void launchSpecConfigActivty(Context context, String seriesid, String seriesname, String specId, String specName) {
        Uri mUri = Uri.parse("autohome://car/specconfig").buildUpon()
                .appendQueryParameter("seriesid", seriesid)
                .appendQueryParameter("seriesname", seriesname)
                .appendQueryParameter("specid", specId)
                .appendQueryParameter("specname", specName)
                .build();

        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        IntentHelper.startActivity(context, mIntent);
    }

    /**
     * Activity overload that expects a result. requestCode goes to
     * IntentHelper.invokeActivityForResult so the returning result can be matched to this request.
     */
    public static void viewUserDetailInfo(Activity ctx, String userId, String userName, String from,
                                          int requestCode) {
        // All three viewUserDetailInfo overloads build the same URI with userid, username and
        // from. A change to this route must be made in all three.
        final Uri userDetailUri = Uri.parse("autohome://user/hiscenter").buildUpon()
                .appendQueryParameter("userid", userId)
                .appendQueryParameter("username", userName)
                .appendQueryParameter("from", from)
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW, userDetailUri);
        IntentHelper.invokeActivityForResult(ctx, intent, requestCode);
    }

    /**
     * Fire-and-forget form for any Context; no result is requested.
     */
    public static void viewUserDetailInfo(Context context, String userId, String userName, String from) {
        Uri userDetailUri = Uri.parse("autohome://user/hiscenter").buildUpon()
                .appendQueryParameter("userid", userId)
                .appendQueryParameter("username", userName)
                .appendQueryParameter("from", from)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, userDetailUri);
        // setFlags replaces any existing flags with NEW_TASK alone, which is what lets a
        // non-Activity context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentHelper.invokeActivity(context, intent);
    }

    /**
     * Fragment overload: the support Fragment itself, rather than its Activity, is handed to
     * IntentHelper as the requester of the result.
     */
    public static void viewUserDetailInfo(Fragment ctx, String userId, String userName, String from,
                                          int requestCode) {
        Uri userDetailUri = Uri.parse("autohome://user/hiscenter").buildUpon()
                .appendQueryParameter("userid", userId)
                .appendQueryParameter("username", userName)
                .appendQueryParameter("from", from)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, userDetailUri);
        IntentHelper.invokeActivityForResult(ctx, intent, requestCode);
    }

    /**
     * 拉起登录页面
     */
    public static void launchLogin(Context context) {
        // The login route has no parameters, and the package limit keeps it within this app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("autohome://login/login"));
        intent.setPackage(context.getPackageName());
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起直播页面
     */
    public static void launchToLiveDetail(Context context, int roomid) {

        // roomid is the int turned into a string with String.valueOf, so 1024 becomes roomid=1024.
        final Uri uri = Uri.parse("autohome://liveshow/liveshowdetail").buildUpon()
                .appendQueryParameter("roomid", String.valueOf(roomid))
                .build();
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起竖屏直播页面
     */
    public static void launchToLiveVerticalDetail(Context context, int liveId) {
        // The vertical variant sends liveId under the same roomid key as launchToLiveDetail, and
        // it sets no package.
        final Uri uri = Uri.parse("autohome://liveshow/liveshowvertical").buildUpon()
                .appendQueryParameter("roomid", String.valueOf(liveId))
                .build();
        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起问题页面
     */
    public static void launchToQuestionList(Context context, int bbsId, String bbsName, String bbsType, int categoryId) {
        // bbsId maps to clubid and categoryId to categoryid, while seriesid is fixed at "0" and
        // from at "1".
        final Uri uri = Uri.parse("autohome://ask/askmain").buildUpon()
                .appendQueryParameter("clubid", String.valueOf(bbsId))
                .appendQueryParameter("clubname", bbsName)
                .appendQueryParameter("clubtype", bbsType)
                .appendQueryParameter("categoryid", String.valueOf(categoryId))
                .appendQueryParameter("seriesid", "0")
                .appendQueryParameter("from", String.valueOf(1))
                .build();

        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起提问题页面
     */
    public static void launchToPublishAsk(Activity activity, String bbsId, String bbsType, String bbsname, int requestCode) {
        // Launches the question-posting screen and expects a result. topicid is fixed at 0 and
        // from at 1, and requestCode goes to IntentHelper.startActivityForResult.
        final Uri uri = Uri.parse("autohome://ask/askpost").buildUpon()
                .appendQueryParameter("bbsid", bbsId)
                .appendQueryParameter("bbstype", bbsType)
                .appendQueryParameter("bbsname", bbsname)
                .appendQueryParameter("topicid", String.valueOf(0))
                .appendQueryParameter("from", String.valueOf(1))
                .build();

        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivityForResult(activity, intent, requestCode);
    }

    /**
     * 拉起问题详情页面
     */
    public static void questionDetail(Context context, int pageId, String title, int bbsId, String bbsType, int isask, String pvid, int floor) {
        // Topic detail launcher. floor + "" turns the int into a string the same way
        // String.valueOf does, so floor 3 gives floor=3.
        Uri url = Uri.parse("autohome://club/topicdetail").buildUpon()
                .appendQueryParameter("pageid", String.valueOf(pageId))
                .appendQueryParameter("title", title)
                .appendQueryParameter("bbsid", String.valueOf(bbsId))
                .appendQueryParameter("bbstype", bbsType)
                .appendQueryParameter("isask", String.valueOf(isask))
                .appendQueryParameter("pvid", pvid)
                .appendQueryParameter("floor", floor + "")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.setPackage(context.getPackageName());
        // NEW_TASK replaces any other flags and lets the screen start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起之前样式车友圈页面
     */
    public static void invokeFriendCar(Context context, int clubid) {
        // The key here is clubId in camel case, unlike the lower-case keys used elsewhere. Query
        // keys are case-sensitive, so the receiver must read it with this exact spelling.
        final Uri uri = Uri.parse("autohome://user/carfans").buildUpon()
                .appendQueryParameter("clubId", String.valueOf(clubid))
                .build();
        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起车友圈页面
     */
    public static void launchToCarFriend(Activity context, int bbsId) {
        try {
            String rn_url = "rn://Club_Carfriend/CFCreateCircle?bbsid=" + bbsId;
            // URLEncoder.encode declares the checked UnsupportedEncodingException, which is why
            // this block is wrapped in try. With bbsId 12 the result is
            // rn%3A%2F%2FClub_Carfriend%2FCFCreateCircle%3Fbbsid%3D12.
            String encodedRN_URL = URLEncoder.encode(rn_url, "utf-8");
            // The value is joined by concatenation rather than appendQueryParameter because it is
            // already encoded; a second encoding would turn each % into %25.
            String rnBrowserScheme = "autohome://rninsidebrowser?url="+ encodedRN_URL;
            IntentHelper.startActivity(context, new Intent().setData(Uri.parse(rnBrowserScheme)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 秒约车友圈
     *
     * @param context
     * @param bbsId
     */
    public static void launchToCarFriendRelatedCircleList(Context context, int bbsId) {
        // Opens the related circle list, with bbsid as the only parameter.
        Uri uri = Uri.parse("autohome://carfriend/relatedcarfansgrouplist").buildUpon()
                .appendQueryParameter("bbsid", String.valueOf(bbsId))
                .build();
        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起话题时间线页面
     */
    public static void launch2TopicListActivity(Context context, int bbsId, String bbsName, String bbsType, String seriesId) {
        // Topic timeline launcher. seriesId passes through as a string, while bbsId is converted
        // from an int.
        Uri uri = Uri.parse("autohome://club/topiclist").buildUpon()
                .appendQueryParameter("bbsid", String.valueOf(bbsId))
                .appendQueryParameter("bbsname", bbsName)
                .appendQueryParameter("bbstype", bbsType)
                .appendQueryParameter("seriesid", seriesId)
                .build();
        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 拉起录制视频页面
     *
     * @param context
     * @param from
     * @param position
     * @param isOneMin
     */
    public static void launch2PublishVideo(Context context, String from, String position, boolean isOneMin) {
        // Recording screen launcher. targetpage holds another scheme URI, which
        // appendQueryParameter encodes so it travels as one value. canChangeDuration is "1" when
        // isOneMin is true and "0" otherwise.
        Uri uri = Uri.parse("autohome://littlevideorecord").buildUpon()
                .appendQueryParameter("targetpage", "autohome://article/publishsmallvideo")
                .appendQueryParameter("source", "3")
                .appendQueryParameter("from", from)
                .appendQueryParameter("canChangeDuration", isOneMin ? "1" : "0")
                .appendQueryParameter("position", position)
                .build();
        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 跳转到小助手
     *
     * @param context
     */
    public static void launch2Assistant(Context context) {
        // The from=24 query is already part of the parsed string, and buildUpon().build() returns
        // an equivalent URI, so nothing is added.
        Uri uri = Uri.parse("autohome://assistant/chat?from=24").buildUpon()
                .build();
        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 去发帖
     *
     * @param context
     * @param requestCode
     */
    public static void launch2SendTopic(Activity context, int requestCode, int bbsid, String bbsname, String bbstype) {
        // Topic posting expects a result through requestCode and, unlike publishPage, is limited
        // to this app's package.
        Uri uri = Uri.parse("autohome://club/publishtopic").buildUpon()
                .appendQueryParameter("bbsid", String.valueOf(bbsid))
                .appendQueryParameter("bbsname", bbsname)
                .appendQueryParameter("bbstype", bbstype)
                .build();
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setData(uri);
        IntentHelper.startActivityForResult(context, intent, requestCode);
    }

    /**
     * 下载页面
     */
    public static void launchAdDown(Activity context, int isauto, String clickUrl,
                                    String dnldurl, String pkname, String title, String subtitle) {
        // Ad download launcher. Six fields are appended in order, with isauto converted from an
        // int.
        final Uri downloadUri = Uri.parse("autohome://download/advert").buildUpon()
                .appendQueryParameter("isauto", String.valueOf(isauto))
                .appendQueryParameter("clickurl", clickUrl)
                .appendQueryParameter("dnldurl", dnldurl)
                .appendQueryParameter("pkname", pkname)
                .appendQueryParameter("title", title)
                .appendQueryParameter("subtitle", subtitle)
                .build();
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setData(downloadUri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 下载页面
     */
    public static void launchAdDown(Activity context, String url) {
        // Launches a URL supplied by the caller. Rebuilding it through buildUpon yields an
        // equivalent URI, and only the package limit is added.
        final Uri downloadUri = Uri.parse(url).buildUpon()
                .build();
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setData(downloadUri);
        IntentHelper.startActivity(context, intent);
    }

    /**
     * 去发布动态
     *
     * @param context
     * @param requestCode
     */
    public static void publishPage(Activity context, int bbsId, String bbsName, String bbsType, int requestCode) {
        // requestCode is sent twice: once as a query parameter the target screen can read, and
        // once as the request code for the result.
        Uri uri = Uri.parse("autohome://club/publishpage").buildUpon()
                .appendQueryParameter("bbsid", String.valueOf(bbsId))
                .appendQueryParameter("bbsname", bbsName)
                .appendQueryParameter("bbstype", bbsType)
                .appendQueryParameter("requestCode", "" + requestCode)
                .build();
        Intent intent = new Intent();
        intent.setData(uri);
        IntentHelper.startActivityForResult(context, intent, requestCode);
    }

    /**
     * 拉起专栏详情页面
     */
    public static void getColumnActivityIntent(Activity activity, int id) {
        // The only launch here that names a class: ColumnActivity is started directly with the id
        // as an int extra named columnId. No result is requested and nothing is returned.
        Intent intent = new Intent(activity, ColumnActivity.class);
        intent.putExtra("columnId", id);
        activity.startActivity(intent);
    }

}
