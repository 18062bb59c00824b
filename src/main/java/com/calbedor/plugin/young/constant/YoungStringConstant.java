/*
 * Holds string keys, a deep-link address and an action name shared across the code, plus one
 * mutable flag.
 */
package com.calbedor.plugin.young.constant;

public class YoungStringConstant {


    public static final String YOUNG_FIRST_LOGIN = "young_first_login";
    public static final String OWNER_OTHER_INFO = "autohome://user/hiscenter";
    //话题类型
    public static final String BBS_TYPE = "bbs_type";
    //话题类型id
    public static final String BBS_ID = "bbs_id";
    //话题排序
    public static final String BBS_ORDER_BY = "bbs_order_by";


    /**
     * Not final: a process-wide static that any code can set, starting false. It is neither
     * volatile nor synchronized, so a write on one thread carries no visibility guarantee for
     * another.
     */
    public static boolean mIsClickPerference = false;

    /**编辑**/
    public static final String EDIT_BUTTON_STATE = "editButtonState";
    /**横向滑动编辑**/
    public static final String PERFORMANCE_EDIT_STATE = "performanceEditState";
    /**全选**/
    public static final String SELECT_ALL_STATE = "selectAllState";
    public static final String CATEGORY_KEY = "category_key";
    public static final String SET_DELETE_BTN_TEXT = "setDeleteBtnText";
    public static final String LOAD_DATE_SUCCEED = "loadDateSucceed";
    public static final String SHOW_SNACKBAR = "showSnackbar";
    public static final String NETWORK_ERROR = "networkError";
    public static final String CATEGORYID = "categoryId";


    /**
     * Full action string; anything that sends or receives this action must match it character for
     * character.
     */
    public static final String ACTION_PLUGIN_COMMUNICATION = "com.calbedor.main.me.ACTION_PLUGIN_COMMUNICATION";
}
