/*
 * Holds the string keys used when reporting statistics: event codes for page views, clicks, plays
 * and shows, plus the field names sent alongside them. Nothing here runs, and every member is a
 * static String. All but four are final compile-time constants, which the compiler copies into
 * every class that reads them, so changing one means recompiling its users. Several names share
 * one value, and a receiver sees only the string, never the name. Values are case sensitive, and
 * some keys differ only by case, an underscore or one letter, so pick a constant by its value.
 */
package com.calbedor.plugin.young.constant;

public class AHUMSContants {
    public static final String BIZ_TYPE = "biz_type";
    public static final String ITEM_ID = "item_id";
    /**
     * topic_Category has a capital C, unlike the all-lowercase keys around it, so it has to be
     * sent exactly as written.
     */
    public static final String TOPIC_CATEGORY = "topic_Category";

    //年轻化帖子
    public static final String CLUB_YOUNG_LIST_PRE = "club_young_list_pre";//预加载数据
    public static final String CLUB_YOUNG_LIST_PRE_DONE = "club_young_list_pre_done";//预加载数据完成
    public static final String CLUB_YOUNG_LIST_SET_ENTER = "club_young_list_set_enter";//设置入口
    public static final String CLUB_YOUNG_LIST_MAY_PRE = "club_young_list_may_pre";//预加载数据次数(可能)
    public static final String CLUB_YOUNG_LIST_MORE = "club_young_list_more";//更多发帖
    public static final String CLUB_YOUNG_LIST_FOCUS_PIC = "club_young_list_focus_pic";//轮播图曝光和点击
    public static final String APP_FINAL_PAGE_FOLLOW = "app_final_page_follow";
    public static final String APP_FINAL_PAGE_TOP_SERIES = "app_final_page_top_series";
    public static final String USER_BEHAVIOR = "user_behavior";
    public static final String MULTI_TITLE = "multi_title";
    public static final String MULTI_FORMAT = "multi_format";
    public static final String APP_VIDEO_PLAY_TIMES = "app_video_play_times";
    public static final String TIMES = "times";

    //晒车友
    public static final String CLUB_LIST_YOUNG_SEND = "club_list_young_send";//晒车友访问量



    public static final String CLUB_YOUNG_LIST_S_VIDEO = "club_young_list_s_video";//录小视频按钮点击次数




    //视频流新增点击事件
    public static final String CLUB_YOUNG_LIST = "club_young_list";//列表页访问量
    public static final String CLUB_YOUNG_LIST_NAV = "club_young_list_nav";//创建/发布按钮点击次数
    public static final String CLUB_YOUNG_LIST_COLUMN_SHOW = "club_young_list_column";//更多累计展现次数
    /**
     * Holds the same string as CLUB_YOUNG_LIST_COLUMN_SHOW, so shows and clicks reported with
     * these two keys arrive under one event code; changing only one of them would split events
     * that are now counted together.
     */
    public static final String CLUB_YOUNG_LIST_COLUMN_CLICK = "club_young_list_column";//更多累计点击数
    public static final String CLUB_YOUNG_LIST_JINGANG_TAG_CLICK = "club_young_list_jingang_tab";//金刚区标签按钮点击次数
    /**
     * Same value as YOUNG_LIST_TJ_CLICK further down, so both constants produce the identical
     * event code.
     */
    public static final String YOUNG_LIST_SHOW = "club_young_recommend_list";//推荐流帖子展示/访问量
    /**
     * Differs from YOUNG_LIST_SHOW only by the _sight suffix, so a prefix match on
     * club_young_recommend_list would catch both.
     */
    public static final String YOUNG_LIST_SIGHT_SHOW = "club_young_recommend_list_sight";//推荐流帖子播放/视觉接受量


    //重构动弹页
    public static final String CLUB_YOUNG_XQCS_LIST_SHOW = "club_young_xqcs_list";//相亲车市列表展示
    /**
     * All three XQCS keys, for show, click and PV, resolve to club_young_xqcs_list, so the code
     * alone cannot separate them; editing one value breaks that grouping for the other two.
     */
    public static final String CLUB_YOUNG_XQCS_LIST_CLICK = "club_young_xqcs_list";//相亲车市列表点击
    public static final String CLUB_YOUNG_XQCS_LIST_PV = "club_young_xqcs_list";//相亲车市列表访问量



    //ASK
    public static final String ASK_LIST_PAGE = "ask_list_page";
    public static final String ASK_POST_QUESTION = "ask_post_question";

    /**
     * object_id with an underscore, while OBJECT_ID and OBJECTID further down both hold objectid.
     */
    public static final String RECM_OBJECT_ID = "object_id";


    //圈子list页
    public static final String CLUB_LIST_PAGE = "club_list_page";//圈子list页
    public static final String CLUB_LIST_PAGE_TAB = "club_list_page_tab";//圈子list页
    public static final String CLUB_LIST_PAGE_CAR_FRIENDS = "club_list_page_car_friends";//圈子list页
    public static final String CLUB_LIST_CARD_TYPE = "club_list_card_type";//圈子list页

    /***********俱乐部主页点击事件****************/
    public static final String CLUB_HOME_PAGE_SELECTED = "club_home_page_selected";//俱乐部主页访问量
    /**
     * This field and the next three are not final, so they are not compile-time constants: callers
     * read the current field value at run time, and any code can reassign it. Unlike the final
     * keys, a change here takes effect without recompiling the classes that use it.
     */
    public static String CLUB_TO_MY_FAVOURITE = "club_to_my_favourite";//我的 ----跳转我的收藏页
    public static String CLUB_MY_FAVOURITE = "club_my_favourite";//我的收藏页访问量
    public static String CLUB_MY_FAVOURITE_DELETE = "club_my_favourite_delete";//我的收藏页删除按钮被点击次数
    public static String CLUB_MY_FAVOURITE_PAGE = "club_my_favourite_page";

    //俱乐部
    public static final String CLUB_ID = "clubid";
    /**
     * cardtypeid here differs by one letter from the cartypeid held by CARD_TYPE_ID further down;
     * choose by the string the receiver expects.
     */
    public static final String CARDTYPEID = "cardtypeid";
    public static final String CLASS_ID = "classid";
    /**
     * Same string as CLUB_PVID below, and different from the pv_id held by PV_ID.
     */
    public static final String PVID = "pvid";


    /***********俱乐部详情点击事件****************/
    public static final String CLUB_EVENT_LIST = "club_event_list";                       //俱乐部帖子列表访问量
    public static final String CLUB_EVENT_LIST_PAGE = "club_event_list_page";
    public static final String CLUB_FINDFAVORITECLUB = "club_findfavoriteclub";                   //俱乐部收藏
    public static final String CLUB_DIALOG_SHOW = "club_dialog_show";               //二次确认对话框弹出的时候
    public static final String CLUB_MODERATOR_OPRATION = "club_moderator_opration";                 //圈主管理操作
    public static final String CLUB_TOPIC_LIST_NEWEST_PUBLISH = "club_topic_list_newest_publish";         //帖子列表页筛选点击次数 - 最新发布
    public static final String CLUB_TOPIC_LIST_QUINTENESS_TOPIC_LIST = "club_topic_list_quinteness_topic_list";  //帖子列表页筛选点击次数 - 精华帖列表
    public static final String CLUB_TOPIC_LIST_LASTEST_REPLY = "club_topic_list_lastest_reply";           //帖子列表页筛选点击次数 - 最新回复
    public static final String CLUB_TOPIC_LIST_TAG = "club_topic_list_tag";                    //帖子列表页筛选点击次数 - 标签筛选按钮
    public static final String CLUB_TOPIC_LIST_VIDEO_TOPIC = "club_topic_list_video_topic";            //帖子列表页筛选点击次数 - 视频话题
    public static final String CLUB_TOPIC_LIST_FEEDBACK = "club_topic_list_feedback";               //帖子列表页筛选点击次数 - 意见反馈
    public static final String CLUB_TOPIC_LIST_MORE = "club_topic_list_more";                    //帖子列表页筛选点击次数 - 更多按钮
    public static final String CLUB_TOPIC_LIST_TOTAL = "club_topic_list_total";                   //帖子列表页筛选点击次数 - 全部
    public static final String CLUB_TOPIC_LIST_CAR_SERIES_ENTRY = "club_topic_list_car_series_entry";        //帖子列表页筛选点击次数 - 车系入口
    public static final String CLUB_NEWEST_LIST_NONETWORK = "club_newest_list_nonetwork";               //最新列表无网络的情况下跳转页面点击事件
    public static final String CLUB_NEWEST_LIST_CHOICENESS_TOPIC_LIST = "club_newest_list_choiceness_topic_list";   //精华帖列表无网络的情况下跳转页面点击事件
    public static final String CLUB_REPLY_POSTS = "club_reply_posts";                        //回复总帖子数
    public static final String CLUB_SEND_POSTS = "club_send_posts";                         //发送总帖子数
    public static final String CLUB_BOTTOM_OP = "club_bottom_op";                          //查看字号设置
    /***********俱乐部帖子详细点击事件****************/
    public static final String CLUB_PVID = "pvid";

    //第二版运营位
    public static final String CLUB_SIGNUP_POSTS = "club_signup_posts";//点击运营位报名页面中的报名按钮

    public static final String CLUB_HOT_PERSON_LIST = "club_hot_person_list";//俱乐部帖子列表 - 热门人物点击量

    public static final String CLUB_CAR_LIST = "club_car_list";//车系主页-子车系页展现量
    public static final String CLUB_CAR_LIST_SECOND_TAB = "club_car_list_second_tab";//车系主页-子车系页车系(车系二级Tab入口)点击量

    public static final String CLUB_TOPIC_PAGE_VIDEO_TOPIC_PLAY = "club_topic_page_video_topic_play";//帖子详细页 - 视频帖播放次数
    public static final String CLUB_TOPIC_PAGE_VIDEO_TOPIC_START_PLAY = "club_topic_page_video_topic_start_play";//帖子详细页 - 视频帖开始播放次数,用于初始化播放量
    public static final String CLUB_TOPIC_PAGE = "club_topic_page";//帖子详细访问量
    public static final String CLUB_TOPIC_RELATE = "club_topic_relate";//帖子详细页 - 相关帖子点击
    public static final String CLUB_QUES_ANS_REP = "club_ques_ans_rep";//问答版块回复量
    public static final String CLUB_QUES_ANS_REP_MODULE = "club_ques_ans_rep_module";//问答版块点击回复模块次数
    public static final String HOME_PAGE_HOT_TOPIC = "home_page_hot_topic";//首页热门话题展现量/点击量
    public static final String CLUB_HOT_TOPIC = "club_hot_topic";//俱乐部帖子列表热门话题展现量/点击量
    public static final String HOME_PAGE_ACTIVITY = "home_page_activity";        //首页热门活动展现量/点击量
    public static final String CLUB_PUBLISH_NEW_TOPIC = "club_publish_new_topic";
    public static final String CLUB_PUBLISH_REPLY_TOPIC = "club_publish_reply_topic";
    public static final String CLUB_TOPIC_REEDIT = "club_topic_reedit";
    public static final String CLUB_PIC_UPLOAD = "club_pic_upload";
    public static final String CLUB_FOLLOW_CIRCLE_EVENT = "club_follow_circle_event";
    public static final String CLUB_AREA_CLUB_LIST = "club_area_club_list";//地区代码+话题列表 (帖子列表页访问量/list/area)
    public static final String CLUB_SERIES_CLUB_LIST = "club_series_club_list";//车系编号+车生活列表 (帖子列表页访问量/list/series)
    public static final String CLUB_TOPIC_CLUB_LIST = "club_topic_club_list";//话题ID+话题列表(帖子列表页访问量/list/topic)
    public static final String CLUB_MAIN_LIST_COLLECT = "club_main_list_collect";//帖子收藏量
    public static final String CLUB_TOPIC_READ_PIC_MODE = "club_topic_read_pic_mode";//帖子详细图片模式访问量/点击量


    public static final String CLUB_PAGE_ROB_MON = "club_page_rob_mon";

    //列表页面点赞，收藏，分享
    public static final String SHARE_EVENT = "share_event";



    public static final String CLUB_PUBLISH_TOPIC_SEND = "club_publish_topic_send";//发帖
    public static final String CLUB_PUBLISH_TOPIC_SEND_SUCCESS = "club_publish_topic_send_success";//发送帖子成功
    public static final String CLUB_PUBLISH_TOPIC_CANCEL_PUBLISH = "club_publish_topic_cancel_publish";//取消发帖
    public static final String CLUB_PUBLISH_TOPIC_SHOOT_VIDEO = "club_publish_topic_shoot_video";//拍视频
    public static final String CLUB_PUBLISH_TOPIC_CANCEL_SHOOT_VIDEO = "club_publish_topic_cancel_shoot_video";//取消拍视频


    //俱乐部首页增加点击
    public static final String CLUB_CLUB_PAGE_NUMBER = "club_club_page_number";
    //速写入口
    public static final String CLUB_SELECTEDLIST_CATEGORY = "club_selectedlist_category";
    //帖子列表
    public static final String CLUB_SELECTEDLIST_PCL = "club_selectedlist_pcl";
    //标签列表
    public static final String CLUB_TAG_TOPICLIST_PAGE = "club_tag_topiclist_page";
    //帖子详细页 - 相关版主推荐模块 - 关注
    public static final String CLUB_FOLLOW_PAGE_LIST = "club_follow_page_list";
    //帖子详细页 - 相关版主推荐模块 - 喜欢
    public static final String CLUB_FOLLOW_PAGE_LIST_LIKE = "club_follow_page_list_like";
    //帖子详细页 - 相关版主推荐模块 - 更多
    public static final String CLUB_FOLLOW_PAGE_LIST_MORE = "club_follow_page_list_more";
    //帖子详细页 - 相关版主推荐模块 - 有创
    public static final String CLUB_FOLLOW_PAGE_LIST_YOUCHUANG = "club_follow_page_list_youcchuang";


    //小视频列表页面更多栏目
    public static final String CLUB_CHOICENESS_DAILY = "club_choiceness_daily";
    //小视频列表视频列表
    public static final String CLUB_CHOICENESS_DAILY_LIST = "club_choiceness_daily_list";
    //小视频列表热门榜点击
    public static final String CLUB_CHOICENESS_HOT_LIST = "club_choiceness_hot_list";
    //小视频列表录小视频
    public static final String CLUB_CHOICENESS_DAILY_LIST_S_VIDEO = "club_choiceness_daily_list_s_video";


    //晒车友 入口
    public static final String CLUB_CAR_FRIEND_ENTRY = "club_car_friend_entry";



    //重点
    public static final String PV = "pv";
    public static final String PV_ID = "pv_id";
    public static final String PV_EVENT_ID = "pv_event_id";
    /**
     * The value reported is push_notice_alert_view, so searches of the event data need this
     * string, not the constant's name.
     */
    public static final String PUSH_DIALOG_SHOW = "push_notice_alert_view";

    //youth
    public static final String CLUB_PAGE_VIDEO_PLAY_STATUS = "club_page_video_play";
    /**
     * The youth status keys for play, end and stop carry the same strings as CLUB_PAGE_VIDEO_PLAY,
     * CLUB_PAGE_VIDEO_END and CLUB_PAGE_VIDEO_STOP below, so either name of each pair reports the
     * same event.
     */
    public static final String CLUB_PAGE_VIDEO_END_STATUS = "club_page_video_end";
    public static final String CLUB_PAGE_VIDEO_STOP_CLICK = "club_page_video_stop";

    /**
     * sourceid is all lowercase, unlike the camelCase topicType on the next line.
     */
    public static final String SOURCE_ID = "sourceid";
    public static final String TOPICTYPE = "topicType";//帖子类型：1图片 2纯文字 3图文 4视频',
    public static final String CLUB_PAGE_VIDEO_PLAY = "club_page_video_play";
    /**
     * Of the four page video codes here, only replay has no twin among the status keys above.
     */
    public static final String CLUB_PAGE_VIDEO_REPLAY = "club_page_video_replay";
    public static final String CLUB_PAGE_VIDEO_STOP = "club_page_video_stop";
    public static final String CLUB_PAGE_VIDEO_END = "club_page_video_end";


    /**
     * 新增UMS统计CODE码
     */

    //PV
    public static final String CAR_SERISE_AB_USER = "car_serise_ab_user";
    /**
     * The value my_car_ab_user does not contain the word shopping, so searches of the event data
     * need this string rather than the constant's name.
     */
    public static final String CLUB_MY_CAR_SHOPPING_SHOW = "my_car_ab_user";
    public static final String CLUB_MY_CAR_SHOPPING_CLICK = "my_car_shopping_cart_tab";


    //首页PV
    public static final String CLUB_HOME_PAGE_IN_SERIES_AREA_TOPIC = "club_home_page_in_series_area_topic";

    //社区顶tab
    public static final String CLUB_PAGE_TOP = "club_page_top";

    //底tab
    public static final String CLUB_PAGE_MORE = "club_page_more";


    //精准匹配（热，新）
    public static final String CLUB_YOUNG_HOT_NEW_SHOW = "club_young_column_page_list";
    /**
     * The hot/new page PV uses club_young_column_page, while the show and click keys on either
     * side share the longer club_young_column_page_list; a prefix match on the PV string would
     * also catch those two.
     */
    public static final String CLUB_YOUNG_HOT_NEW_PV = "club_young_column_page";
    public static final String CLUB_YOUNG_HOT_NEW_CLICK = "club_young_column_page_list";


    //车友圈
    public static final String CLUB_SERIES_CAR_BRAND_STORE = "club_series_car_brand_store";
    public static final String CLUB_SERIES_HOT_CHAT_ENTER = "club_series_hot_chat_enter";


    /**
     * 新版精选
     */
    /**************************************************************************列表点击事件********************************************************************************************************/
    public static final String YOUNG_LIST_TJ_CLICK = "club_young_recommend_list";//推荐流车友帖子列表点击量
    public static final String YOUNG_ZD_CLICK = "club_young_zd";//置顶帖点击量
    public static final String YOUNG_AD_CLICK = "club_young_ad";//广告点击次数
    public static final String YOUNG_SMALLVIDEO_PAGE = "club_young_video_list";//小视频推荐流页面访问量
    public static final String YOUNG_ACT_PAGE = "club_young_activity_list";//活动列表

    public static final String REFRESH_TYPE = "refreshtype";
    public static final String USERPACKAGE = "userpackage";

    /*****************************************************************************************************/
    public static final String V505_CLUB_TOPIC_KEY = "v505_club_topic";
    /**
     * Unlike the snake_case codes around it, this value is a Chinese phrase with hyphens, so it is
     * sent and matched character for character.
     */
    public static final String V505_CLUB_TOPIC_EDIT_BACK = "论坛-帖子编辑-返回";

    public static final String CAR_SERISE_PAGE_SECOND_LIST = "car_serise_page_second_list";


    /*****************************************************************************************************/
    public static final String DATA_TYPE = "datatype";
    /**
     * The value does not follow the constant's name: the event arrives as
     * auto_carcity_select_club_history.
     */
    public static final String FOOT_PRINT_ENTRANCE = "auto_carcity_select_club_history";
    public static final String NLP_SERIES = "nlp_series";
    public static final String CMS_SERIES = "cms_series";
    /**
     * Holds the same userid string as USER_ID in the output group below, so both names send the
     * identical key.
     */
    public static final String USERID = "userid";
    public static final String AGE = "age";
    public static final String NUMBER = "number";
    public static final String BRAND_ID = "brand_id";
    public static final String CUSTOM_CLUB_ENTRANCE = "custom_club_entrance";
    public static final String BIRTH = "birth";
    /**
     * Holds positionid, while POSITIONID further down holds plain position; the names do not show
     * which string is sent.
     */
    public static final String POSITION_ID = "positionid";


    /*******************************************************************************************************/
    public static final String CLUB_LIVE_LIST = "club_live_list";

    public static final String SPECID = "specid";
    public static final String HOT_CLUB_LIST = "hot_club_list";
    public static final String HOT_CLUB_LIST_PAGE = "hot_club_list_page";

    public static final String CLUB_PERHAPS = "club_perhaps";
    public static final String MARKET_CLUE_ASKPRICE_CLUB_DETAIL = "market_clue_askprice_club_detail";

    /**************************************************************************帖子互动功能********************************************************************************************************/
    public static final String CLUB_PERSON_CAR_LIFE = "cLub_person_car_life";//车生活点击量
    /**
     * CLUB_PERSON_CAR_LIFE just above is spelled cLub_person_car_life with a capital L, so under a
     * case-sensitive match it does not share this key's club_ prefix.
     */
    public static final String CLUB_PERSON_CAR_LIFE_LIST = "club_person_car_life_list";
    public static final String CLUB_CLUB_ENTER = "club_club_enter";//社区入口点击
    public static final String CLUB_FOLLOW_VIDEO_PLAY = "club_follow_video_play";         //详情页开始播放量
    public static final String CLUB_FOLLOW_VIDEO_PAUSE = "club_follow_video_pause";        //详情页暂停量
    public static final String CLUB_FOLLOW_VIDEO_REPLAY = "club_follow_video_replay";        //详情页重新播放量
    public static final String CLUB_FOLLOW_VIDEO_END = "club_follow_video_end";         //详情页播放结束量

    public static final String CLUB_LIST_CAR_AIDE = "club_list_car_aide";

    //OUTPUT
    public static final String RECM_VERSION = "recm_version";
    /**
     * Identical to OBJECTID further down.
     */
    public static final String OBJECT_ID = "objectid";
    public static final String RECM_ID = "recm_id";
    /**
     * A value to send under RECM_ID rather than a key. It is kept as a String because Java would
     * read an int literal 0305 as octal, and a number would print without the leading zero.
     */
    public static final String RECM_ID_VALUE = "0305";
    public static final String RECM_PLAN = "recm_plan";
    public static final String RECM_SERVER = "recm_server";
    /**
     * recm, recm_req, recm_sight and the later recm_auto_play form one family that differs only by
     * suffix, so a prefix match on recm catches all four.
     */
    public static final String RECM_CLICK = "recm";
    public static final String RECM_REQ_SHOW = "recm_req";
    public static final String RECM_SIGHT_SHOW = "recm_sight";
    /**
     * o_rankOrder mixes an underscore with camelCase, so it must be copied exactly.
     */
    public static final String O_RANKORDER = "o_rankOrder";
    public static final String STRATEGY_ID = "strategy_id";
    public static final String STRA = "stra";
    public static final String TEST_ID = "testid";
    public static final String BUCKET_ID = "bucket_id";
    public static final String SESSION_ID = "session_id";
    public static final String LAT_ID = "latid";
    public static final String TOPIC_ID = "topicid";
    public static final String SERIES_ID = "seriesid";
    public static final String USER_ID = "userid";
    public static final String USER_ID1 = "userid1";
    public static final String USER_ID2 = "userid2";
    /**
     * clubId has a capital I, while CLUB_ID near the top holds clubid; a case-sensitive receiver
     * treats them as different keys.
     */
    public static final String CLUBID  = "clubId";
    public static final String AUTOHR = "autohr";
    public static final String IS_INTEREST = "is_interest";
    public static final String CARD_P = "card_p";
    public static final String CARD_TYPE_ID = "cartypeid";

    /**
     * clubType uses camelCase, like the clubId held by CLUBID.
     */
    public static final String CLUBTYPE = "clubType";


    public static final String ITEM_COUNT = "itemcount";
    public static final String T = "t";
    public static final String P = "p";
    public static final String URL = "url";
    public static final String ITEM_CITY = "item_city";
    /**
     * ITEM_LIST and ITEMLIST on the next line both hold itemlist.
     */
    public static final String ITEM_LIST = "itemlist";
    public static final String ITEMLIST = "itemlist";


    public static final String LOT_ID = "lotid";
    public static final String OBJECTTYPEID = "objecttypeid";
    public static final String RECM_AUTO_PLAY_CLICK = "recm_auto_play";
    public static final String MODEL = "model";


    public static final String OBJECTID = "objectid";
    /**
     * itemid without an underscore, while ITEM_ID at the top holds item_id.
     */
    public static final String ITEMID = "itemid";
    public static final String TYPEID = "typeid";
    /**
     * typeid2 is typeid with a trailing digit; an exact-match receiver keeps them apart even
     * though one is a prefix of the other.
     */
    public static final String TYPEID2 = "typeid2";
    public static final String SHARE_TYPE = "sharetype";
    public static final String POSITIONID =  "position";

    public static final String ARTICLE_READ_END_ANCHOR = "article_read_end_anchor";
    
    
}
