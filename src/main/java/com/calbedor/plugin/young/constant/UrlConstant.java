/*
 * Holds the endpoint addresses the code calls, either as fixed literals or assembled once during
 * class initialization by the static builders below from scheme, host, version and path pieces.
 * Each builder starts from https unless told to use http, picks the plain or nc host by a flag,
 * then appends version and path segments, so constants built by one builder share a prefix. All
 * composite constants are computed once and never rebuilt. Builders that read fields declared
 * further down still see their values, because those fields are compile-time string constants and
 * are inlined.
 */
package com.calbedor.plugin.young.constant;

import com.calbedor.mainlib.common.constant.AHClientConfig;

public class UrlConstant {
    
    public static final String APP_BACKGROUND = "https://x.autoimg.cn/app/mainSoftware/image/appbground/";

    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    /**
     * Constant false, so every field built with isHttp below gets an https prefix; switching it
     * changes TOPIC_MONEY_URL, BASEURL_TOPIC_PAGE and SYNC_COLLECTION to http together.
     */
    public static final boolean isHttp = false;
    public static final String HOST = "https://young1.api.calbedor.com.cn";

    private static final String CLUB = "/club";
    private static final String CLUB_USER = "/user";

    private static final String AUTO_VERSION = "/autov5.7.0";
    private static final String CLUB_AD = "/ad";
    public static final String CLUB_DOMAINNAME = "club.app.calbedor.com.cn";
    public static final String CLUB_DOMAINNAME_NC = "clubnc.app.calbedor.com.cn";
    public static final String CLUB_JINGXUAN_AD_DOMAINNAE = "adnew.app.calbedor.com.cn";
    public static final String CLUB_JINGXUAN_AD_DOMAINNAE_NC = "adnewnc.app.calbedor.com.cn";
    private static final String MOBILE_DOMAINNAME = "mobile.app.calbedor.com.cn";
    private static final String MOBILE_DOMAINNAME_NC = "mobilenc.app.calbedor.com.cn";
    private static final String OTHER_DOMAINNAME = "i.api.calbedor.com.cn/api";
    private static final String CONCERN_BASE_URL = "concern.app.calbedor.com.cn/feed_v";
    private static final String CONCERN_VERSION = "8.3.0";

    private static final String CLUB_FROUM = "/forum";
    private static final String FORUM_VERSION = "/forum_v8.8.5";
    /**
     * This host and the _NC one below hold the same value, so the hadnc flag of the forum builders
     * produces the same host either way.
     */
    public static final String CLUB_FROUMNE_DOMAINNAME = "forum.app.calbedor.com.cn";
    public static final String CLUB_FROUMNE_DOMAINNAME_NC = "forum.app.calbedor.com.cn";
    public static final String CLUB_SERIES_CHAT_URL = "https://opscard.api.calbedor.com.cn/app-ops-product-api/pageCard/queryPageCardData";
    public static final String YOUNG_YINTELRECOMMEND_1030 = "https://young1.api.calbedor.com.cn/api/young/yintelrecommend";
    public static final String YOUNG_PLAN_URL = "http://heycar.m.calbedor.com.cn/young/PlanIndex";
    public static final String YOUNG_YINTELRECOMMEND = "https://young1.api.calbedor.com.cn/api/young/yintelrecommend";
    public static final String YOUNG_COLUMN = "https://young1.api.calbedor.com.cn/api/young/getYoungColumnBarrage";
    public static final String YOUNG_MAIN_LIST_URL = "https://young1.api.calbedor.com.cn/api/young/tagtopiclist";
    public static final String YOUNG_COLUMN_LIST = "https://young1.api.calbedor.com.cn/api/young/getYoungColunmInfoList";
    public static final String YOUNG_COLUMN_STAR = "https://young1.api.calbedor.com.cn/api/young/getColumnBigCoffee";
    public static final String YOUNG_COLUMN_BROWSER_COUNT ="https://young1.api.calbedor.com.cn/api/young/addTopicLickCount";
    public static final String URL_UGC_VIDEO = "https://chejiahao.app.calbedor.com.cn/chejiahao_v1.0.0/newspf/npgetvideoaudiosource.json";
    public static final String YOUNG_FRAGMENT_NEW_COLUMN="https://young1.api.calbedor.com.cn/api/young/getYoungColunmNewList";
    public static final String YOUNG_FRAGMENT_HOT_COLUMN="https://young1.api.calbedor.com.cn/api/young/getYoungColunmHotList";
    public static final String YOUNG_INTEREST_TEST_LIST = "https://young1.api.calbedor.com.cn/api/interest/getInterestList";
    /**
     * Spliced into every address from getClubComRequestUrl and getClubUserComRequestUrl;
     * ONE_MIN_USERS carries its own literal copy of this version and will not follow a change
     * here.
     */
    private static final String CLUB_VERSION = "/club_v8.2.0";//版本修改
    private static final String VERSION_CHEJIAHAO = "1.0.0";
    /**
     * Evaluates to chejiahao_v1.0.0; the concatenation of two constants is itself a compile-time
     * constant.
     */
    public static final String CHEJIAHAO = "chejiahao_v" + VERSION_CHEJIAHAO;

    public static final String CLUB_AREA = getClubComRequestUrl(false) + "/clubsarea";
    public static final String CLUB_SERIES = getClubComRequestUrl(false) + "/clubsseries";
    public static final String YOUNG_FOCUS_PIC = getClubComRequestUrl(false).concat("/youngfocuspic");
    public static final String YOUNG_HOBBIES = getClubComRequestUrl(true).concat("/younghobbies");
    public static final String TOPIC_MONEY_URL = getFroumRequestUrl(false, isHttp) + "/bonus";
    public static final String URL_CLUB_FAVORITE_SETTING_RANGE = "https://club.api.calbedor.com.cn/api/Young/UpdateFollowAge";
    public static final String URL_CLUB_FAVORITE_SETTING_BIRTHDAY = "https://i.api.calbedor.com.cn/api/user/UpdateUserBirthday";
    public static final String URL_CLUB_FAVORITE_SETTING_UPDATED = "https://club.api.calbedor.com.cn/api/Young/FollowTag";
    public static final String URL_KOUBEI_DIANZAN = "https://koubeinc.app.calbedor.com.cn/autov8.2.5/alibi/addhelpfulcount.ashx";
    public static final String CLUB_THEME = getClubComRequestUrl(false) + "/clubstheme";
    public static final String URL_GET_NEW_TOPIC = getClubComRequestUrl(false) + "/getcardtopic.ashx";
    public static final String URL_CLUB_DIANZAN = "https://club.api.calbedor.com.cn/web/zan/zanadd";
    public static final String URL_CHE_JIA_HAO_DIANZAN = "https://reply.calbedor.com.cn/api/like/set.json";
    public static final String CLUB_SHOTFOUMLIST = getClubComRequestUrl(false) + "/shotfoumlist";
    public static final String CLUB_JINGXUAN_TOPIC = getClubComRequestUrl(false) + "/jingxuantopic";
    public static final String CLUB_JINGXUAN_TOPIC_ASHX = getClubComRequestUrl(true) + "/jingxuantopic.ashx";
    public static final String CLUB_FROUM_APPDUTU = getFroumRequestUrl(false) + "/appdutu";
    public static final String TOPIC_INFO_PAGE_NOC = getFroumRequestUrl(false) + "/topicinfo";
    public static final String CLUB_TOPICS = getClubComRequestUrl(true) + "/topics";
    public static final String CLUB_MASTER_OP = getClubComRequestUrl(true) + "/clubmasterOp.ashx";
    public static final String LIVE_CONSTANT_URL = "https://mobilenc.app.calbedor.com.cn/user_v8.3.5/user/userlivecheck";
    /**
     * The client version is read from AHClientConfig once, when this class is first initialized,
     * and frozen into the string, so AHClientConfig must already be usable at that moment and
     * later version changes are not reflected.
     */
    public static final String BASEURL_TOPIC_PAGE = getFroumRequestUrl(false, isHttp) + "/topiccontent-a2-pm2-v" + AHClientConfig.getInstance().getAhClientVersion();
    public static final String BASEURL_TOPIC_SHARE_PAGE = getFroumRequestUrl(false) + "/topicsharedcontent";
    public static final String BASEURL_SHARE = "https://comm.app.calbedor.com.cn/comm_v1.0.0/static/sharejump.aspx?p=1&pm=2";

    public static final String HTTPS_CHEJIAHAO_NEWS = "https://chejiahao.app.calbedor.com.cn/";
    //收藏一键同步
    public static final String SYNC_COLLECTION = getOtherRequestUrl(isHttp, "/collection/AppSyncCollection");
    //同步后再获取收藏列表
    public static final String COLLECT_LIST = getUserRequestUrl(false, true, "/User/GetCollectList.ashx");
    public static final String REFORUM_REPLY = getUserRequestUrl(false, true, "/User/ReForumReply.ashx");
    public static final String JING_XUAN_TYPE = getClubComRequestUrl(false).concat("/jingxuantype");
    public static final String ALL_JING_XUAN_TYPE = getClubComRequestUrl(false).concat("/jingxuantype/all");
    public static final String CLUB_THEME_LIST = getClubComRequestUrl(false).concat("/clubthemelist");
    public static final String CLUB_ACTION_LIST = getClubComRequestUrl(true).concat("/hotactivity");
    public static final String JING_HUA_TOPIC = getClubComRequestUrl(false).concat("/jinghuatopic");
    public static final String TAG_TOPIC = getClubComRequestUrl(false).concat("/tagtopic");
    public static final String HOT_CLUB = getClubComRequestUrl(true).concat("/hotclub");
    //发车友圈
    public static final String INSERT_CONTENT = getClubComRequestUrl(true).concat("/insertcontent");
    //问答提问
    public static final String QUESTION_CATEGORY = getClubComRequestUrl(false).concat("/question/questioncategory");
    public static final String GET_QUESTION_LIST = getClubComRequestUrl(false).concat("/question/getquestionlist");
    public static final String ONE_MIN_USERS = "http://club.app.calbedor.com.cn/club_v8.2.0/club/oneminusers?pm=2";
    public static final String NEW_TOPIC_ASK_URL = "http://wenda.api.calbedor.com.cn/api/v1/reply/add";
    public static final String VARIABLE_URL = "https://yczj.m.calbedor.com.cn/remark/store?fromPage=auto_lt_cx&source_from=athm_recommend&refpage=autoltcx_activity_ZRLTBQ&shareSource=auto";
    public static final String NEW_TOPIC_ASK_UPLOAD_IMAGE_URL = "http://wenda.api.calbedor.com.cn/api/v1/upload/uploadimg";

    public static final String GET_ACTIVITY_FRIEND = getClubComRequestUrl(false).concat("/getactivityfriendlist");
    public static final String GET_CAR_FRIEND_CIRCLE_COUNT = getClubComRequestUrl(false).concat("/getcarfriendcirclecount");

    //publisher父标签列表
    public static final String SUMMARY_LABELS = getClubComRequestUrl(true).concat("/summarylabels");
    //视频流接口
    public static final String YOUNG_INTEL_VIDEO_URL = getClubComRequestUrl(false) + "/youngtabvideolist";
    public static final String CLUB_SERIES_CONTENT_URL = getClubComRequestUrl(false) + "/getClubCarSeries/hotspeak";
    public static final String CLUB_TOPIC_SYNC_URL = getClubComRequestUrl(false) + "/toconcern";

    //达人热榜list
    public static final String YOUNG_LIST_TOP_ITEM_URL = "http://heycar.api.calbedor.com.cn/api/Young/GetAppYongTopicByIdsForTop";
    public static final String YOUNG_ADD_HELP = "http://club.api.calbedor.com.cn/api/Young/AddHelp";

    public static final String APPID = "club";
    public static final String URL_SPLIT_STRING = "\u32a3";


    public static final String FOLLOWER = "https://i.api.calbedor.com.cn/api/Relations/Follow";
    public static final String UNFOLLOWER = "https://i.api.calbedor.com.cn/api/Relations/UnFollower";

    public static final String FOLLOW_VUSER = "https://chejiahaoopen.api.calbedor.com.cn/OpenUserService.svc/Follow";
    public static final String UNFOLLOW_VUSER = "https://chejiahaoopen.api.calbedor.com.cn/OpenUserService.svc/UnFollow";
    public static final String YOUNG_ACT_LIST_URL = "http://heycar.api.calbedor.com.cn/api/HeyCarTiPick/GetActivityList";
    public static final String YOUNG_AD_CLICK_PAEG = "https://sj.qq.com/myapp/detail.htm?apkName=com.calbedor.heycar";
    public static final String YOUNG_AD_DOWNLOAD_PAEG = "https://imtt.dd.qq.com/16891/998D3BA967399FC4A6D60F61F848242C.apk?fsname=com.calbedor.heycar_2.2.0_7.apk&csr=1bbd";
    public static final String GET_ACTIVITIES = "https://activity.app.calbedor.com.cn/ugapi/api/usercenter/getMenus";



    private static final String VERSION_CODE_FORUSER = "8.3.5";
    private static final String USER_PREX = "/user_v";


    /**
     * Each call appends the scheme, the club host (nc when hadnc is true), CLUB_VERSION and /club
     * to a new buffer. If an append threw, the stack trace would be printed and the partial prefix
     * returned instead of an exception.
     */
    public static String getClubComRequestUrl(boolean hadnc) {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(HTTPS);
            if (hadnc) {
                sb.append(CLUB_DOMAINNAME_NC);
            } else {
                sb.append(CLUB_DOMAINNAME);
            }
            sb.append(CLUB_VERSION);
            sb.append(CLUB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String getClubUserComRequestUrl(boolean hadnc) {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(HTTPS);
            if (hadnc) {
                sb.append(CLUB_DOMAINNAME_NC);
            } else {
                sb.append(CLUB_DOMAINNAME);
            }
            sb.append(CLUB_VERSION);
            sb.append(CLUB_USER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String getJingXuanAdRequestUrl(boolean hadnc) {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(HTTPS);
            if (hadnc) {
                sb.append(CLUB_JINGXUAN_AD_DOMAINNAE_NC);
            } else {
                sb.append(CLUB_JINGXUAN_AD_DOMAINNAE);
            }
            sb.append(AUTO_VERSION);
            sb.append(CLUB_AD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    public static String getFroumRequestUrl(boolean hadnc) {
        StringBuffer sb = new StringBuffer();
        try {
            if (hadnc) {
                sb.append(HTTPS);
                sb.append(CLUB_FROUMNE_DOMAINNAME_NC);
            } else {
                sb.append(HTTPS);
                sb.append(CLUB_FROUMNE_DOMAINNAME);
            }
            sb.append(FORUM_VERSION);
            sb.append(CLUB_FROUM);
            sb.append(CLUB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Also chooses the scheme, so getFroumRequestUrl(h) matches getFroumRequestUrl(h, false). The
     * isHttp parameter shadows the class field of the same name, so only the argument decides
     * here.
     */
    public static String getFroumRequestUrl(boolean hadnc, boolean isHttp) {
        StringBuffer sb = new StringBuffer();
        try {
            if (isHttp) {
                sb.append(HTTP);
            } else {
                sb.append(HTTPS);
            }
            if (hadnc) {
                sb.append(CLUB_FROUMNE_DOMAINNAME_NC);
            } else {
                sb.append(CLUB_FROUMNE_DOMAINNAME);
            }
            sb.append(FORUM_VERSION);
            sb.append(CLUB_FROUM);
            sb.append(CLUB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    private static String getCommonConcernUrl(boolean isHttp) {
        StringBuilder stringBuilder = new StringBuilder();
        if (isHttp) {
            stringBuilder.append(HTTP);
        } else {
            stringBuilder.append(HTTPS);
        }
        stringBuilder.append(CONCERN_BASE_URL).append(CONCERN_VERSION);
        return stringBuilder.toString().trim();

    }


    /**
     * Returns the builder rather than a String so callers can keep appending; every call makes a
     * new builder, so no two callers share one.
     */
    private static StringBuilder getCommRequestUrl(boolean isHttp, boolean isNc) {
        StringBuilder urlBuilder = new StringBuilder();
        if (isHttp) {
            urlBuilder.append(HTTP);
        } else {
            urlBuilder.append(HTTPS);
        }
        if (isNc) {
            urlBuilder.append(MOBILE_DOMAINNAME_NC);
        } else {
            urlBuilder.append(MOBILE_DOMAINNAME);
        }
        return urlBuilder;
    }

    private static String getUserCommRequestUrl(boolean isHttp, boolean isNc){
        StringBuilder builder = getCommRequestUrl(isHttp, isNc);
        builder.append(USER_PREX).append(VERSION_CODE_FORUSER);
        return builder.toString().trim();
    }

    /**
     * path is appended as given, so it must begin with a slash. The final trim removes only
     * trailing whitespace from path, because any leading whitespace ends up mid-string. A null
     * path makes concat throw NullPointerException.
     */
    private static String getUserRequestUrl(boolean isHttp, boolean isNc, String path) {

        return getUserCommRequestUrl(isHttp, isNc).concat(path).trim();
    }

    private static String getOtherRequestUrl(boolean isHttp, String path){
        StringBuilder urlBuilder = new StringBuilder();
        if (isHttp) {
            urlBuilder.append(HTTP);
        } else {
            urlBuilder.append(HTTPS);
        }
        urlBuilder.append(OTHER_DOMAINNAME);
        return urlBuilder.toString().trim().concat(path).trim();
    }

}
