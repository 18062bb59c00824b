/*
 * Holds fixed int codes for list item and card kinds, live states, list PV categories and request
 * codes, plus string keys. At class initialization it also reads one A/B test variable to decide
 * whether the new home page style applies. The int codes are unique only within their own group,
 * so a value such as 2 means different things depending on which list reads it.
 */
package com.calbedor.plugin.young.constant;

import com.calbedor.abtest.AHABTesting;

public class AHConstant {

    public static final String _APPID = "heicar.android";

    //动弹
    public static final int YOUNG_VIDEO_ITEM = 0;//有车视频
    public static final int YOUNG_BIG_IMG_ITEM = 1;//大图
    /**
     * Shares the value 2 with YOU_CHUANG_VIDEO, so the two can be told apart only by context.
     */
    public static final int YOUNG_MUTI_IMG_ITEM = 2;//多图
    public static final int YOUNG_TEXT_ITEM = 3;//文字

    public static final int YOUNG_USER_CARDBOX = 4;//达人卡片盒
    public static final int YOUNG_SMALLVIDEO_CARDBOX = 5;//小视频卡片盒
    public static final int YOUNG_LIVE_ITEM = 6;//直播流
    public static final int YOUNG_AD = 7;//广告
    public static final int YOUNG_COLUMN = 8;//栏目
    public static final int YOUNG_MOVABLE = 9;
    //原创的视频，即视频详情页。
    public static final int YOU_CHUANG_VIDEO = 2;//原创视频
    public static final int CLUB_VIDEO = 13;//老司机视频

    public static final int JUMP_TO_H5 = 1;//跳h5

    public static final float LIVE_RADIUS_SIZE = 3f;


    /**
     * The JINGXUAN codes reuse 0 to 7 from the young-list codes above, and -1 further down is
     * their catch-all.
     */
    public static final int JINGXUAN_NORMAL_ITEM = 0;//普通
    public static final int JINGXUAN_BIG_IMG_ITEM = 1;//大黑车
    public static final int JINGXUAN_CLUB_ITEM = 2;//娱乐 普通的帖子
    public static final int JINGXUAN_TOPIC_ITEM = 3;//活动话题
    public static final int JINGXUAN_ACTIVITY_ITEM = 4;//纯活动

    public static final int JINGXUAN_LIVE_ITEM = 5;//直播卡片
    public static final int JINGXUAN_VIDEO_ITEM = 6;//视频卡片
    public static final int JINGXUAN_SMALL_VIDEO_ITEM = 7;//视频小卡片

    public static final int JINGXUAN_UNKNOWN_ITEM = -1;//其它

    public static final int TYPE_OPRATION_TOP_TOPIC = 1; //操作置顶话题

    public static final int TOPICLIST_LOGIN = 1237;     //登录
    public static final int TOPICLIST_PUBLISH = 1238;   //发帖
    public static final int TOPICLIST_PUBLISH_ASK = 1239;
    public static final int LIVE_STATUS_PREPARE = 0;// 直播未开始
    public static final int LIVE_STATUS_PLAYING = 1;// 直播进行中
    public static final int LIVE_STATUS_REPLAY = 2;// 回放中
    public static final int LIVE_STATUS_PAUSE = 3;// 暂停中

    //类型：1品牌 2地域 3专题 4热帖
    public static final int BRAND_TYPE_PV = 1;
    public static final int AREA_TYPE_PV = 2;
    public static final int THEME_TYPE_PV = 3;
    public static final int HOT_TYPE_PV = 4;

    public static final String APP_ID = "app.android";
    public static final String VARIABLE_PV_KEY = "youngwaterfall-Android";
    public static final String SPLIT_SPERATOR1 = "㊣-㊣";
    /**
     * Begins with SPLIT_SPERATOR1, so text holding both must be split on this longer one first, or
     * the shorter separator would cut through it.
     */
    public static final String SPLIT_SPERATOR2 = "㊣-㊣-㊣";

    public static final String CLUB_SELECT_PVTYPE = "pvType";
    public static final String CLOSE_ACTVITY = "com.calbedor.club.close_activity";

    public static final String HOME_PAGE_CHANGE_STYLE_THREECHANNEL = "android_homepage_change_style_threechannel";

    public static String VERSION_PV_KEY_NEW = "new";
    public static String VERSION_PV_KEY_OLD = "old";

    /**
     * Runs once, when the class is first initialized; reading only the final int and String
     * constants does not trigger it, because the compiler copies those into the caller.
     */
    public static String UseNewUi = AHABTesting.get().getTestVersionWithVariable(HOME_PAGE_CHANGE_STYLE_THREECHANNEL);

    /**
     * Calling equals on the constant side makes a null test version yield false instead of
     * throwing.
     */
    public static boolean isUseNewUI = AHConstant.VERSION_PV_KEY_NEW.equals(UseNewUi);
}
