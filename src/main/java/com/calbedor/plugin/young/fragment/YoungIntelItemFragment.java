/*
 * Shows a category feed of YoungBean cards in a refreshable list, keeps it loaded, reports it to
 * analytics and wires it to follow, like, share and navigation actions. All list loading runs
 * through one method whose mode comes from the option field: 0 is the first load, 1 is a refresh
 * that replaces the list, and 2 is a load-more page that is appended. The response handler
 * branches on that same field. First loads and refreshes then chain three more requests (top
 * items, then columns, then activities), each started from the previous one's success or failure.
 * Status messages go to the parent YoungFragment's snackbar at once when this fragment is visible,
 * or wait in toastMsg and isRefresh until setUserVisibleHint(true). Video playback follows scroll
 * events and lifecycle calls forwarded to muteListener and mPlayController, and the request
 * servants are created lazily and cancelled when the view is destroyed.
 */
package com.calbedor.plugin.young.fragment;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import com.calbedor.uianalysis.AHUIInjector;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.tools.ScreenUtils;
import com.calbedor.commonlib.view.alert.AHCustomToast;
import com.calbedor.commonlib.view.alert.AHToastUtil;
import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.commonlib.view.refreshableview.RefreshableView;
import com.calbedor.commonlib.view.refreshableview.tipview.TipViewController;
import com.calbedor.mainlib.business.analysis.UmsAnalytics;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.mainlib.common.bean.CommonResultEntity;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.core.OnBackPressedListener;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.YoungInteltemListAdapter;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.constant.YoungUmsParam;
import com.calbedor.plugin.young.controller.PlayListController;
import com.calbedor.plugin.young.controller.ShareManager;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.RecmClickBean;
import com.calbedor.plugin.young.entity.bean.RecmShowBean;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.entity.bean.column.YoungColumnBean;
import com.calbedor.plugin.young.entity.bean.column.YoungColumnResultModel;
import com.calbedor.plugin.young.entity.bean.movable.YoungMovableBean;
import com.calbedor.plugin.young.entity.bean.movable.YoungMovableResultModel;
import com.calbedor.plugin.young.listener.YoungMutePlayOnScrollListener;
import com.calbedor.plugin.young.servant.OwnerFollowOrUnfollowFriendsServant;
import com.calbedor.plugin.young.servant.YoungColumnListServant;
import com.calbedor.plugin.young.servant.YoungDianZanServant;
import com.calbedor.plugin.young.servant.YoungListServant;
import com.calbedor.plugin.young.servant.YoungListSmallVideoServant;
import com.calbedor.plugin.young.servant.YoungMovableListServant;
import com.calbedor.plugin.young.servant.YoungTopInfoServant;
import com.calbedor.plugin.young.utils.FileUtil;
import com.calbedor.plugin.young.utils.JsonUtil;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.YoungContinuedPlayUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoungIntelItemFragment extends BaseScrollableFragment implements OnBackPressedListener, AbsListView.OnScrollListener, View.OnClickListener {
    /**
     * Describes the onCreateView method-execution join point; it is built once in the static block
     * and used by every onCreateView call to make its JoinPoint.
     */
    private static final JoinPoint.StaticPart onCreateViewStaticPart;

    static {
        // The signature strings give, in order, the modifiers, method name, declaring class,
        // parameter types, parameter names, exception types (none) and return type, matching
        // onCreateView below.
        Factory factory = new Factory("YoungIntelItemFragment.java", YoungIntelItemFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView",
                "com.calbedor.plugin.young.fragment.YoungIntelItemFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 0);
    }


    private AHErrorLayout mErrorView;
    private View mRootView;
    private AHRefreshableListView mListView;
    /**
     * Load mode, read by getNetListData and again by its response handler: 0 is the first load, 1
     * a refresh, 2 a load-more. The handler reads the field when the response arrives, so an
     * assignment made before then changes how that response is applied.
     */
    private int option;
    /**
     * Category id sent with every list request and most analytics calls. It starts as "0" and is
     * replaced from the "categoryId" argument in onCreate and, when mFrom is empty, in
     * setMenuVisibility.
     */
    private String tagId = "0";
    private YoungInteltemListAdapter youngListAdapter;
    private YoungListServant youngListServant;
    private YoungListSmallVideoServant youngListSmallVideoServant;
    private YoungTopInfoServant youngTopInfoServant;
    private YoungColumnListServant youngColumnListServant;
    private YoungMovableListServant youngMovableListServant;
    private ShareManager shareManager;
    /**
     * Id of the latest list response, taken from its brandHouseUrl field. It is passed to the
     * adapter, the mute listener, analytics, sharing and the detail page, so those all see the
     * value from the most recent load.
     */
    private String pvId = "";
    private PopupWindow popupWindow;
    private boolean isMenuVisible;
    /**
     * Copy of the last setUserVisibleHint value; scroll events reach muteListener only while it is
     * true.
     */
    private boolean isVisibleUser;
    private String TAG = "YoungIntelItemFragment";
    /**
     * Gets the list's scroll events while the fragment is visible, plus a synthetic idle state
     * from playFirstScreenVideo, so it can act on the rows currently on screen.
     */
    private YoungMutePlayOnScrollListener muteListener = new YoungMutePlayOnScrollListener();
    /**
     * Receives onResume, onPause, onDestroy and visibility changes, so playback follows the
     * fragment's lifecycle.
     */
    private PlayListController mPlayController = new PlayListController();
    /**
     * Label read from the "name" argument; here it is only logged.
     */
    private String name = "A";
    public YoungUmsParam param;
    private boolean isLoadData;
    private String mFrom = "";
    private boolean isStartedPv;
    /**
     * Highest firstVisibleItem + visibleItemCount seen in onScroll, meaning how many rows from the
     * top have been on screen; recommendShowAnalytics reports that many items.
     */
    private int showItemCount;

    /**
     * isRefresh and toastMsg together hold a snackbar message produced while the fragment was
     * hidden, to be shown when it becomes visible.
     */
    private boolean isRefresh = false;
    private String toastMsg;
    /**
     * Cleared and given the single cancel-follow label each time the unfollow popup is built.
     */
    private ArrayList<String> mOptionPhotoList = new ArrayList<>();

    public YoungIntelItemFragment() {
    }

    /**
     * Page label returned by getPvLabel.
     */
    public static final String pVLabel = "club_young_list";

    /**
     * Turns page-view reporting off through setPvEnabled(false), then reads the category id, name
     * and source from the arguments; without arguments the field defaults stay.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPvEnabled(false);
        if (getArguments() != null) {
            tagId = getArguments().getString("categoryId");
            name = getArguments().getString("name");
            mFrom = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built through AHUIInjector's around advice, as the other fragments' views are.
        JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        // Ordered as the target fragment, the three onCreateView parameters, then the join point,
        // which is the parameter order of onCreateView_aroundBody0.
        Object[] args = {this, inflater, container, savedInstanceState, point};
        // The view handed back to the framework is whatever aroundAllFragmentCreateView returns.
        return AHUIInjector.aspectOf().aroundAllFragmentCreateView(new YoungIntelItemFragmentOnCreateViewClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Holds onCreateView's own body as a static method that takes the fragment explicitly.
     * Container, saved state and the join point are not used; buildView does the work.
     */
    static final View onCreateView_aroundBody0(YoungIntelItemFragment fragment, LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState, JoinPoint point) {
        return fragment.buildView(inflater);
    }

    /**
     * Keeps one root view for the life of the fragment object. The first call inflates it, wires
     * the list and starts the first load; later calls, after onDestroyView, return the same view
     * with its list and adapter contents intact.
     */
    private View buildView(LayoutInflater inflater) {
        if (mRootView == null) {
            try {
                mRootView = inflater.inflate(R.layout.young_intel_item_fragment_layout, null);
                initView(mRootView);
                // Set before initDate so the first request and its response follow the first-load
                // path.
                option = 0;
                initDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A view can have only one parent, so the cached root is detached from its last
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initDate() {
        getNetListData();
    }

    /**
     * After a 700 ms delay, tells muteListener the list is idle, as if the user had just stopped
     * scrolling, so it can act on the rows on screen; it also updates the listener's pvId. Nothing
     * is posted when the list view has not been built.
     */
    private void playFirstScreenVideo() {
        if (mListView != null) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (muteListener != null && mListView != null && getUserVisibleHint()) {
                        muteListener.onScrollStateChanged(mListView.getListView(), SCROLL_STATE_IDLE);
                    } else {
                        // Reached when the listener is null, the list is gone or the fragment is
                        // not visible; a new listener is created and still given the idle state.
                        muteListener = new YoungMutePlayOnScrollListener();
                        muteListener.onScrollStateChanged(mListView.getListView(), SCROLL_STATE_IDLE);
                    }
                    muteListener.setPvId(pvId);
                }
            }, 700);
        }
    }

    /**
     * Finds the list and error views, attaches the adapter and wires every adapter callback, with
     * the fragment itself as the list's scroll listener. Pull-to-refresh is off on this list, so
     * reloads come from refresh() or from the error view's actions.
     */
    private void initView(View view) {
        mListView = (AHRefreshableListView) view.findViewById(R.id.club_young_item_list);
        mListView.setPullRefreshEnabled(false);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        youngListAdapter = new YoungInteltemListAdapter(getActivity());
        mListView.setAdapter(youngListAdapter);
        mListView.setOnScrollListener(this);
        mErrorView = (AHErrorLayout) view.findViewById(R.id.club_young_item_error_view);
        // The error view starts as type 4 and goes back to it when a retry begins; the load paths
        // below switch it to type 1 and make it visible on failure.
        mErrorView.setErrorType(4);
        // Both actions reload as a refresh (option 1) and ask for banners and tags again. The
        // failure action checks the network first and does nothing offline; the no-data action
        // leaves that check to getNetListData.
        mErrorView.setActionListener(new AHErrorLayout.LoadActionListener() {
            @Override
            public void onFailStatusAction(View view) {
                if (NetUtil.CheckNetState()) {
                    option = 1;
                    if (isAdded()) getBannerAndTagList(getActivity());
                    mErrorView.setErrorType(4);
                    getNetListData();
                }
            }

            @Override
            public void onNoDataStatusAction(View view) {
                option = 1;
                if (isAdded()) getBannerAndTagList(getActivity());
                getNetListData();
            }
        });
        // Load-more sets option 2 so the response is appended to the list; returning true accepts
        // the request.
        mListView.setLoadMoreCallback(new RefreshableView.LoadMoreCallback() {
            @Override
            public boolean onLoadMore(boolean isTouchUp) {
                option = 2;
                getNetListData();
                return true;
            }
        });
        youngListAdapter.setOnItemClick4MultiPicture(new YoungInteltemListAdapter.OnItemClick4MultiPicture() {
            @Override
            public void onItemClick(int position, YoungBean entity) {
                // This handler and most of those below start with ClickUtil.isFastDoubleClick, so
                // a second tap in quick succession is ignored.
                if (ClickUtil.isFastDoubleClick()) return;
                PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "0", pvId, "6");
            }
        });

        youngListAdapter.setOnUserInfoClickListener(new YoungInteltemListAdapter.OnUserInfoClickListener() {
            @Override
            public void onUserInfoClick(String userId, String userName, String type) {
                if (ClickUtil.isFastDoubleClick()) return;
                // Opens the user's page with request code 10001. A RESULT_OK answer with data
                // comes back to onActivityResult, which updates follow state in the list.
                PluginUtil.viewUserDetailInfo(YoungIntelItemFragment.this, userId, userName, "13", 10001);
                // A type of "-1" is reported as a user-card-box click with the user id; any other
                // type, including null or empty, is reported as footer click "5".
                if (!TextUtils.isEmpty(type) && type.equals("-1")) {
                    PvAnalyticsUtil.ClickYoungListUserCardBoxItemPv(tagId, "0", pvId, userId, "1");
                } else {
                    PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "0", pvId, "5");
                }
            }
        });
        youngListAdapter.setOnUserCardboxFollowListener(new YoungInteltemListAdapter.OnUserCardboxFollowListener() {
            // Offline taps only show a network-error toast. Online, the click is reported first. A
            // logged-out user sets YoungStringConstant.mIsClickPerference and is sent to login;
            // only a logged-in user's follow request is sent.
            @Override
            public void onFollowClick(int userId, boolean isFollow) {
                if (ClickUtil.isFastDoubleClick()) return;
                if (!NetUtil.CheckNetState()) {
                    AHCustomToast.makeTextShow(getActivity(), 2, getString(R.string.network_error));
                } else {
                    PvAnalyticsUtil.ClickYoungListUserCardBoxItemPv(tagId, "0", pvId, userId + "", "0");
                    if (!UserHelper.isLogin()) {
                        YoungStringConstant.mIsClickPerference = true;
                        PluginUtil.launchLogin(getActivity());
                    } else {
                        followUserCardbox(userId, isFollow);
                    }
                }
            }
        });
        youngListAdapter.setOnMoreClickListener(new YoungInteltemListAdapter.OnMoreClickListener() {
            // Same network and login gates as the card-box follow above. Past them, isMore chooses
            // between the unfollow popup, anchored at the tapped view, and a direct follow
            // request.
            @Override
            public void onMoreClick(boolean isMore, int fellowUserId, View view) {
                if (ClickUtil.isFastDoubleClick()) return;
                if (!NetUtil.CheckNetState()) {
                    AHCustomToast.makeTextShow(getActivity(), 2, getString(R.string.network_error));
                    return;
                }
                if (!UserHelper.isLogin()) {
                    //进入登录页
                    YoungStringConstant.mIsClickPerference = true;
                    PluginUtil.launchLogin(getActivity());
                } else {

                    if (isMore) {
                        //已关注 打开取消关注弹窗
                        PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "0", pvId, "2");
                        initFellowDialog(getActivity(), fellowUserId, view);
                    } else {
                        //关注 直接请求网络
                        followOwnerUser(fellowUserId, true);
                        PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "0", pvId, "1");
                    }

                }

            }
        });
        youngListAdapter.setOnShareClickListener(new YoungInteltemListAdapter.OnShareClickListener() {
            @Override
            public void shareClick(YoungBean entity) {
                if (ClickUtil.isFastDoubleClick()) return;
                notifaActivityShareDrawer(getActivity(), entity);
            }
        });
        // Reports the tap and sends the like for contentId. The response is received, but nothing
        // in the list is changed here.
        youngListAdapter.setOnZanClickListener(new YoungInteltemListAdapter.OnZanClickListener() {
            @Override
            public void onZanClick(String userId, int contentId) {
                if (ClickUtil.isFastDoubleClick()) return;
                PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "0", pvId, "3");
                YoungDianZanServant youngDianZanServant = new YoungDianZanServant();
                youngDianZanServant.getRequestParams(contentId + "", new ResponseListener<CommonResultEntity>() {
                    @Override
                    public void onReceiveData(CommonResultEntity commonResultEntity, EDataFrom eDataFrom, Object o) {

                    }
                });

            }
        });

        // Opens the topic detail with action 1, where a plain page jump uses 0; a null entity is
        // ignored.
        youngListAdapter.setOnRepalyClickListener(new YoungInteltemListAdapter.OnRepalyClickListener() {
            @Override
            public void onReplayClick(YoungBean entity, int postion) {

                if (ClickUtil.isFastDoubleClick()) return;
                if (entity == null) {
                    return;
                }
                jumpTopicPageActivity(entity, 1);
                PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "0", pvId, "4");
            }
        });

        // Opens the topic detail with action 0, then sends up to four reports. Items with a tag
        // type below 3 use the ZD click report; the others use the list-item report with a 1-based
        // position and a live flag, so a live card at position 2 sends "3" and "1". Every tap also
        // sends a show report with the card type, plus a recommendation click report when
        // convertYoungBean returns a bean.
        youngListAdapter.setOnJumpTopicPageClickListener(new YoungInteltemListAdapter.OnJumpTopicPageClickListener() {
            @Override
            public void onPageJump(YoungBean entity, int position) {
                if (ClickUtil.isFastDoubleClick()) return;
                jumpTopicPageActivity(entity, 0);
                if (entity.getTagType() < 3) {
                    PvAnalyticsUtil.createYoungZDClickPv(position, entity.getTopicId());
                } else {
                    PvAnalyticsUtil.ClickYoungListItemPv(tagId, "0", pvId, (position + 1) + "", entity.getTopicId() + "", entity.getIsLive() == 1 ? "1" : "0");
                }

                int mPvCardType = toPvCardType(entity.getItemType());
                //统计点击 && 曝光
                PvAnalyticsUtil.createYoungListTjShowPv(entity.getTopicId(), 58, pvId, position
                        , mPvCardType);
                RecmClickBean recmClickBean = PvAnalyticsUtil.convertYoungBean(entity, pvId, position);
                if (recmClickBean != null) {
                    PvAnalyticsUtil.createYoungRecmItemClickPv(recmClickBean);
                }
            }
        });

        youngListAdapter.setOnMovableClickListener(new YoungInteltemListAdapter.OnMovableClickListener() {
            @Override
            public void onMovableClick(int id, String url) {
                PluginUtil.launchCommonBrowserNew(getActivity(), url);
            }
        });

        // Reports the column tap with its position, then passes the column id to
        // PluginUtil.getColumnActivityIntent.
        youngListAdapter.setOnColumnClickListener(new YoungInteltemListAdapter.OnColumnClickListener() {
            @Override
            public void onColumnClick(int columnId, int position) {
                PvAnalyticsUtil.createClubYoungListColumnClickPv(columnId,position);
                PluginUtil.getColumnActivityIntent(getActivity(), columnId);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count the list's header rows, so they are taken off before the
                // position is checked against the list size.
                int index = position - mListView.getHeaderViewsCount();
                if (youngListAdapter != null
                        && youngListAdapter.getList() != null
                        && !youngListAdapter.getList().isEmpty()
                        && index >= 0
                        && index < youngListAdapter.getList().size()) {
                    // Only live cards react to a tap on the whole row, opening the live detail by
                    // live id; other card types act through the adapter callbacks above.
                    YoungBean youngBean = youngListAdapter.getList().get(index);

                    // 直播卡片进入直播详情
                    if (youngBean != null && youngBean.getItemType() == AHConstant.YOUNG_LIVE_ITEM) {
                        PluginUtil.launchToLiveDetail(getActivity(), youngBean.getLiveId());
                    }
                }
            }
        });
    }

    /**
     * Maps an adapter item type to the card-type code sent in analytics: text 1, big image 2,
     * multi-image 3, video 4, live 5. Any other type, such as the user card box, falls back to 3,
     * the same as multi-image.
     */
    private int toPvCardType(int type) {
        int mPvCardType = 3;
        switch (type) {
            case AHConstant.YOUNG_BIG_IMG_ITEM:
                mPvCardType = 2;
                break;
            case AHConstant.YOUNG_MUTI_IMG_ITEM:
                mPvCardType = 3;
                break;
            case AHConstant.YOUNG_VIDEO_ITEM:
                mPvCardType = 4;
                break;
            case AHConstant.YOUNG_TEXT_ITEM:
                mPvCardType = 1;
                break;
            case AHConstant.YOUNG_LIVE_ITEM:
                mPvCardType = 5;
                break;
        }

        return mPvCardType;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Always reports page index 0.
     */
    @Override
    int getCurrPageIndex() {
        return 0;
    }

    @Override
    public void refreshCurrPageAd() {

    }

    /**
     * Returns the refreshable wrapper, not the inner ListView; it is null until the view has been
     * built.
     */
    @Override
    public View getScrollableView() {
        return mListView;
    }

    @Override
    public void onSkinChangedFragment() {

    }

    /**
     * 跳转详情
     *
     * @param youngBean
     */
    private void jumpTopicPageActivity(YoungBean youngBean, int action) {
        // Opens the question detail for the card's topic, title, board id and board type with the
        // current pvId. Action is 1 from the reply button and 0 from a page jump.
        PluginUtil.questionDetail(getActivity(), youngBean.getTopicId(), youngBean.getTitle(), youngBean.getBbsId(), youngBean.getBbsType(), 0, pvId, action);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {

        // Asks for banners and tags only while attached, then reloads as option 1. The inherited
        // mPvParams is built only the first time, using the pvId of the previous load, because the
        // new response has not arrived yet.
        if (isAdded()) getBannerAndTagList(getActivity());
        option = 1;
        getNetListData();
        if (mPvParams == null) {
            mPvParams = createPvParams();
        }
    }

    /**
     * Goes through the parent YoungFragment when there is one; otherwise sends the
     * "refresh_banner_and_tag" broadcast.
     */
    public void getBannerAndTagList(Activity activity) {
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof YoungFragment) {
            YoungFragment mainTabFragment = (YoungFragment) parent;
            mainTabFragment.getBannerAndTagList();
        } else {
            sendBoadCast2RefreshBannerAndtag();
        }
    }

    /**
     * 获取网络数据
     */
    private void getNetListData() {
        // Checks the network according to the current mode, then requests a page for tagId. An
        // offline refresh or load-more stops here: the load-more footer is closed, the user is
        // told, refreshComplete runs and no request is made. A first load is sent whether or not
        // the network is up.
        if (option == 0) {
            if (!NetUtil.CheckNetState()) {
            }
        } else if (option == 1) {
            // A refresh drops any message still waiting for visibility, so an older one is not
            // shown after it.
            toastMsg = "";
            isRefresh = false;
            if (!NetUtil.CheckNetState()) {
                mListView.onLoadMoreComplete();
                // With nothing listed, the full-page error view (type 1) is shown. With items
                // already listed, they stay and only a snackbar reports the network error.
                if (youngListAdapter.getList().size() == 0) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setErrorType(1);
                } else {
                    Fragment parent = getParentFragment();
                    if (parent != null && parent instanceof YoungFragment) {
                        YoungFragment mainTabFragment = (YoungFragment) parent;
                        mainTabFragment.showSnakerBar(getString(R.string.network_error));
                    }
                }
                refreshComplete();
                return;
            }
        } else {
            if (!NetUtil.CheckNetState()) {
                mListView.onLoadMoreComplete();
                Fragment parent = getParentFragment();
                if (parent != null && parent instanceof YoungFragment) {
                    YoungFragment mainTabFragment = (YoungFragment) parent;
                    mainTabFragment.showSnakerBar(getString(R.string.network_error));
                }
                refreshComplete();
                return;
            }
        }




        // The servant was built with ReadCacheAndNet, and the handler receives an EDataFrom with
        // each result. The handler does not branch on it, so cached and network results take the
        // same path.
        getYoungListServant().getYountListData(getActivity(), option, 0, tagId, new ResponseListener<ListDataResult<YoungBean>>() {
            @Override
            public void onReceiveData(ListDataResult<YoungBean> listListDataResult, EDataFrom eDataFrom, Object o) {
                // Runs first so the parent's refresh indicator stops whatever the result.
                refreshComplete();
                if (listListDataResult == null) {
                    mErrorView.setErrorType(1);
                    mErrorView.setVisibility(View.VISIBLE);
                } else {
                    // Replaced on every non-null result, including an empty page.
                    pvId = listListDataResult.brandHouseUrl;

                    // Reports which items the response returned: one JSON object per item with "t"
                    // "58", the topic id and its 0-based position as a string. A 2-item page sends
                    // [{"t":"58","id":...,"p":"0"},{"t":"58","id":...,"p":"1"}], along with pvId,
                    // the item count and option.
                    if (listListDataResult.resourceList != null && listListDataResult.resourceList.size() > 0) {
                        try {
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < listListDataResult.resourceList.size(); i++) {
                                YoungBean youngBean = listListDataResult.resourceList.get(i);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("t", "58");
                                jsonObject.put("id", youngBean.getTopicId());
                                jsonObject.put("p", i + "");
                                jsonArray.put(jsonObject);
                            }
                            PvAnalyticsUtil.createYoungListRequestShowPv(jsonArray.toString(), pvId, listListDataResult.resourceList.size(), option);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    if (mListView != null) {
                        // The recommendation request report is given the number of child views the
                        // list has at this moment.
                        int count = mListView.getChildCount();
                        RecmShowBean recmShowBean = PvAnalyticsUtil.convertYoungBeanList(listListDataResult.resourceList, pvId, "club_young_ratio_recommend_list_show", count);
                        if (recmShowBean != null)
                            PvAnalyticsUtil.createYoungRecmListReqPv(recmShowBean);
                    }

                    if (youngListAdapter != null) {
                        youngListAdapter.setPvId(pvId);
                    }
                    mErrorView.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    // First load: the page goes to initData, the first on-screen video is started,
                    // and the top-info, column and activity chain begins. Online with a nonempty
                    // page the message is "N items recommended for you"; offline it is the network
                    // error. When visible, the message is shown only if the parent's selected tab
                    // is a YoungIntelItemFragment and is dropped otherwise; when hidden, it is
                    // stored for setUserVisibleHint.
                    if (option == 0) {
                        youngListAdapter.initData(listListDataResult.resourceList);
                        mListView.onRefreshComplete();
                        playFirstScreenVideo();

                        getYoungTopInfo();

                        if (NetUtil.CheckNetState()) {
                            if (listListDataResult.resourceList.size() > 0) {
                                Fragment parent = getParentFragment();
                                if (getUserVisibleHint()) {
                                    if (parent instanceof YoungFragment && ((YoungFragment) parent).currentSelectedFragment instanceof YoungIntelItemFragment) {

                                        ((YoungFragment) parent).showSnakerBar("为您推荐" + listListDataResult.resourceList.size() + "条内容");
                                    }
                                    toastMsg = "";
                                    isRefresh = false;
                                } else {
                                    isRefresh = true;
                                    toastMsg = "为您推荐" + listListDataResult.resourceList.size() + "条内容";
                                }
                            }
                        } else {

                            if (getUserVisibleHint()) {
                                Fragment parent = getParentFragment();
                                if (parent instanceof YoungFragment && ((YoungFragment) parent).currentSelectedFragment instanceof YoungIntelItemFragment) {
                                    ((YoungFragment) parent).showSnakerBar(getString(R.string.network_error));
                                }
                                toastMsg = "";
                                isRefresh = false;
                            } else {
                                isRefresh = true;
                                toastMsg = getString(R.string.network_error);
                            }
                        }
                    } else if (option == 1) {
                        // Refresh: the adapter's list is cleared before initData, then the same
                        // video start and request chain run. A nonempty page gives "N items
                        // recommended for you" and an empty one "already up to date". Unlike the
                        // first load, a visible fragment shows it under any YoungFragment parent
                        // without checking the selected tab.
                        youngListAdapter.getList().clear();
                        youngListAdapter.initData(listListDataResult.resourceList);
                        mListView.onRefreshComplete();
                        playFirstScreenVideo();

                        getYoungTopInfo();

                        if (listListDataResult.resourceList.size() > 0) {
                            if (getUserVisibleHint()) {
                                Fragment parent = getParentFragment();
                                if (parent instanceof YoungFragment) {
                                    ((YoungFragment) parent).showSnakerBar("为您推荐" + listListDataResult.resourceList.size() + "条内容");
                                }
                                toastMsg = "";
                                isRefresh = false;
                            } else {
                                isRefresh = true;
                                toastMsg = "为您推荐" + listListDataResult.resourceList.size() + "条内容";
                            }
                        }

                        if (listListDataResult.resourceList == null || listListDataResult.resourceList.size() == 0) {
                            if (getUserVisibleHint()) {

                                Fragment parent = getParentFragment();
                                if (parent instanceof YoungFragment) {
                                    ((YoungFragment) parent).showSnakerBar("已更新到最新");
                                }
                                toastMsg = "";
                                isRefresh = false;
                            } else {
                                isRefresh = true;
                                toastMsg = "已更新到最新";
                            }
                        }
                    } else if (option == 2) {
                        // Load-more: loadMoreData appends the page and both the refresh and
                        // load-more indicators are closed. Only an empty page produces a message,
                        // "no more content". The top-info chain does not run for load-more.
                        youngListAdapter.loadMoreData(listListDataResult.resourceList);
                        mListView.onRefreshComplete();
                        mListView.onLoadMoreComplete();
                        if (listListDataResult.resourceList.size() == 0) {
                            if (getUserVisibleHint()) {
                                Fragment parent1 = getParentFragment();
                                if (parent1 instanceof YoungFragment) {
                                    ((YoungFragment) parent1).showSnakerBar("没有更多内容啦");
                                }
                                toastMsg = "";
                                isRefresh = false;
                            } else {
                                isRefresh = true;
                                toastMsg = "没有更多内容啦";
                            }
                        }
                    }

                    // Inserts the user card only when lastid parses to an index inside this page
                    // and there are more than 4 users. lastid must be numeric, or Integer.valueOf
                    // throws NumberFormatException. For example, lastid "3" on a page of 10 items
                    // puts the card at index 3 of that page, so it becomes the page's fourth item.
                    // The old user card (item type 4) is removed before the new one is built; the
                    // column and activity strips stay.
                    if (!TextUtils.isEmpty(listListDataResult.lastid) && (Integer.valueOf(listListDataResult.lastid).intValue() < listListDataResult.resourceList.size()) && listListDataResult.youngUsers.size() > 4) {
                        // Steps back once after each removal (j--) so the item that slid into slot
                        // j is checked too. With cards at 2 and 3, removing 2 brings the other
                        // down to 2, and it is removed on the next pass.
                        for (int j = 0; j < youngListAdapter.getList().size(); j++) {
                            if (youngListAdapter.getItem(j).getItemType() == AHConstant.YOUNG_USER_CARDBOX) {
                                youngListAdapter.getList().remove(j--);
                            }
                        }
                        // The card bean only marks a slot (type 2, topic id -1); the users it
                        // shows reach the adapter through setYoungUsers. With 25 items in the
                        // adapter after a 10-item load-more, no old card and lastid "3", the card
                        // lands at 25 - 10 + 3 = 18.
                        YoungBean mYoungBean = new YoungBean();
                        mYoungBean.setType(2);
                        mYoungBean.setItemType(AHConstant.YOUNG_USER_CARDBOX);
                        mYoungBean.setTopicId(-1);
                        // The page is the end of the adapter's list (load-more copies it there).
                        youngListAdapter.getList().add(youngListAdapter.getList().size() - listListDataResult.resourceList.size()
                                + Integer.valueOf(listListDataResult.lastid).intValue(), mYoungBean);
                        youngListAdapter.setYoungUsers(listListDataResult.youngUsers);
                        // The list was changed in place, so the adapter is told to redraw.
                        youngListAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Closes both indicators and the parent's refresh. With an empty list it falls back to
            // the cached list file: a parsed result goes through onReceiveData as FromCache and is
            // shown the same way a live one is, while a parse error or a missing file name shows
            // the error view. With items already shown they stay, and "load failed" is shown or
            // stored like the other messages.
            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);
                mListView.onRefreshComplete();
                mListView.onLoadMoreComplete();
                refreshComplete();
                if (youngListAdapter != null && youngListAdapter.getList().isEmpty()) {
                    String fileName = FileUtil.getListCacheFileName(getContext());
                    if (!TextUtils.isEmpty(fileName)) {
                        try {
                            ListDataResult<YoungBean> youngBean = JsonUtil.getInstance().getYoungListData(fileName);
                            // A null result from the cache takes the error-view branch at the top
                            // of onReceiveData, and the current option still decides how a cached
                            // page is applied.
                            onReceiveData(youngBean, EDataFrom.FromCache, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mErrorView.setErrorType(1);
                            mErrorView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mErrorView.setErrorType(1);
                        mErrorView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getUserVisibleHint()) {
                        Fragment parent = getParentFragment();
                        if (parent instanceof YoungFragment) {
                            ((YoungFragment) parent).showSnakerBar("加载失败");
                        }
                        toastMsg = "";
                        isRefresh = false;
                    } else {
                        isRefresh = true;
                        toastMsg = "加载失败";
                    }
                }
            }
        });

    }


    /**
     * First step of the chain run after each first load and refresh. Top items are added to the
     * adapter, then column data is requested whether this call succeeded or failed; the column
     * step starts the activity step the same way, so one failure does not stop the later requests.
     */
    private void getYoungTopInfo() {
        getYoungTopInfoServant().getYountTopInfo(getActivity(), new ResponseListener<ListDataResult<YoungBean>>() {
            @Override
            public void onReceiveData(ListDataResult<YoungBean> youngBeanListDataResult, EDataFrom eDataFrom, Object o) {
                if (youngBeanListDataResult.resourceList != null && youngBeanListDataResult.resourceList.size() > 0) {
                    youngListAdapter.addAllData(youngBeanListDataResult.resourceList);
                }

                getYoungColumnListInfo();
            }

            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);
                getYoungColumnListInfo();
            }
        });
    }

    private void getYoungColumnListInfo() {
        getYoungColumnListServant().getColumnList(new ResponseListener<YoungColumnResultModel>() {
            @Override
            public void onReceiveData(YoungColumnResultModel bean, EDataFrom eDataFrom, Object o) {
                // The adapter's columns are set only when a list came back.
                if (bean.getList() != null) {
                    youngListAdapter.setYoungColumn(bean.getList());
                }
                getYoungMovableListInfo();
            }

            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);
                getYoungMovableListInfo();
            }
        });
    }

    /**
     * Last step of the chain: hot activities, then interesting activities, are joined in that
     * order into one list for the adapter. Either may be missing; with both missing and a non-null
     * result, the adapter gets an empty list.
     */
    private void getYoungMovableListInfo() {
        getYoungMovableListServant().getMovable(new ResponseListener<YoungMovableResultModel>() {
            @Override
            public void onReceiveData(YoungMovableResultModel bean, EDataFrom eDataFrom, Object o) {
                if (bean.getResult() != null) {
                    List<YoungMovableBean> list = new ArrayList<>();
                    if (bean.getResult().getHotactivitylist() != null) {
                        list.addAll(bean.getResult().getHotactivitylist());
                    }
                    if (bean.getResult().getInterestingactivitylist() != null) {
                        list.addAll(bean.getResult().getInterestingactivitylist());
                    }

                    youngListAdapter.setYoungMovable(list);
                }
            }

            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);
            }
        });
    }

    /**
     * Each servant getter creates its servant on first use and reuses it after that. onDestroyView
     * cancels and clears them, so requests after the view is rebuilt get new servants. The
     * top-info and list servants read cache and network and carry a tag string.
     */
    private YoungTopInfoServant getYoungTopInfoServant() {
        if (youngTopInfoServant == null) {
            youngTopInfoServant = new YoungTopInfoServant(AHBaseServant.ReadCachePolicy.ReadCacheAndNet, true, "YoungIntelItemFragment");
        }
        return youngTopInfoServant;
    }

    private YoungColumnListServant getYoungColumnListServant() {
        if (youngColumnListServant == null) {
            youngColumnListServant = new YoungColumnListServant();
        }
        return youngColumnListServant;
    }

    private YoungMovableListServant getYoungMovableListServant() {
        if (youngMovableListServant == null) {
            youngMovableListServant = new YoungMovableListServant();
        }
        return youngMovableListServant;
    }

    private YoungListServant getYoungListServant() {
        if (youngListServant == null) {
            youngListServant = new YoungListServant(AHBaseServant.ReadCachePolicy.ReadCacheAndNet, true, TAG);
        }
        return youngListServant;
    }

    private YoungListSmallVideoServant getYoungLisSmallVideotServant() {
        if (youngListSmallVideoServant == null) {
            youngListSmallVideoServant = new YoungListSmallVideoServant();
        }
        return youngListSmallVideoServant;
    }

    /**
     * Calls cancel on each servant that exists and drops the reference. mRootView and the adapter
     * data are kept for buildView to reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (youngListServant != null) {
            youngListServant.cancel();
            youngListServant = null;
        }
        if (youngListSmallVideoServant != null) {
            youngListSmallVideoServant.cancel();
            youngListSmallVideoServant = null;
        }
        if (youngTopInfoServant != null) {
            youngTopInfoServant.cancel();
            youngTopInfoServant = null;
        }

        if (youngColumnListServant != null) {
            youngColumnListServant.cancel();
            youngColumnListServant = null;
        }

        if (youngMovableListServant != null) {
            youngMovableListServant.cancel();
            youngMovableListServant = null;
        }
    }

    /**
     * Tells the parent YoungFragment its refresh is done or, without that parent, sends the
     * "hide_refresh_header_action" broadcast.
     */
    public void refreshComplete() {
        Fragment parent = getParentFragment();
        if (parent instanceof YoungFragment) {
            YoungFragment mainTabFragment = (YoungFragment) parent;
            mainTabFragment.refreshComplete();
        } else {
            sendBoadCast2HideRefresh();
        }
    }


    /**
     * 分享
     *
     * @param activity
     */
    public void notifaActivityShareDrawer(Activity activity, YoungBean youngBean) {
        // Reports the share with code "68" and the topic id, then opens a new ShareManager for the
        // card. The field keeps the latest one for onResume, onPause and onBackPressed.
        PvAnalyticsUtil.clickShareTypePv("68", youngBean.getTopicId() + "");
        shareManager = new ShareManager(getActivity(), youngBean, pvId);
        shareManager.openShareDialog();
    }

    /**
     * Handles any RESULT_OK result that carries data, whatever the request code. Follow (operation
     * 1) moves the user's status 0 to 1 and 2 to 3; unfollow (2) moves 1 to 0 and 3 to 2. Only the
     * first card of that user whose status fits is changed, on both the bean and relationStatus;
     * other status values leave the list as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            int userId = data.getIntExtra("userId", -1);
            int followOperation = data.getIntExtra("followOperation", 0);
            LogUtil.e("young_follow", "userid=" + userId + "--" + "operation=" + followOperation);
            if (followOperation == 1) {
                for (YoungBean youngBean : youngListAdapter.getList()) {
                    if (userId == youngBean.getUserId()) {
                        if (youngListAdapter.relationStatus.get(userId) == 0) {
                            youngBean.setRelation(1);
                            youngListAdapter.relationStatus.put(userId, 1);
                            break;
                        } else if (youngListAdapter.relationStatus.get(userId) == 2) {
                            youngBean.setRelation(3);
                            youngListAdapter.relationStatus.put(userId, 3);
                            break;
                        }
                    }
                }
                youngListAdapter.notifyDataSetChanged();
            } else if (followOperation == 2) {
                for (YoungBean youngBean : youngListAdapter.getList()) {
                    if (userId == youngBean.getUserId()) {
                        if (youngListAdapter.relationStatus.get(userId) == 1) {
                            youngBean.setRelation(0);
                            youngListAdapter.relationStatus.put(userId, 0);
                            break;
                        } else if (youngListAdapter.relationStatus.get(userId) == 3) {
                            youngBean.setRelation(2);
                            youngListAdapter.relationStatus.put(userId, 2);
                            break;
                        }
                    }
                }
                youngListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the follow or unfollow for a user in the card box. When the parsed relation is not -1,
     * every card-box user with that id gets it, then the adapter redraws.
     */
    private void followUserCardbox(final int followId, final boolean isFollow) {
        OwnerFollowOrUnfollowFriendsServant followUnfollowFriendsServant = new OwnerFollowOrUnfollowFriendsServant();
        followUnfollowFriendsServant.getRequestParams(String.valueOf(followId), isFollow, new ResponseListener<String>() {
            @Override
            public void onReceiveData(String s, EDataFrom eDataFrom, Object o) {
                int relation = JsonUtil.getUserRelationStatus(isFollow, s);
                if (relation != -1) {
                    for (int i = 0; i < youngListAdapter.youngUsers.size(); i++) {
                        if (youngListAdapter.youngUsers.get(i).getUserId() == followId) {
                            youngListAdapter.youngUsers.get(i).setRelation(relation);
                        }
                    }
                    youngListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);
            }
        });
    }

    /**
     * 关注接口
     */
    private void followOwnerUser(final int followId, final boolean isFollow) {
        // Follows or unfollows a post's author. A parsed relation other than -1 is stored in
        // relationStatus under the user id and confirmed by toast; a failure shows "follow failed"
        // or "unfollow failed".
        OwnerFollowOrUnfollowFriendsServant followUnfollowFriendsServant = new OwnerFollowOrUnfollowFriendsServant();
        followUnfollowFriendsServant.getRequestParams(String.valueOf(followId), isFollow, new ResponseListener<String>() {
            @Override
            public void onReceiveData(String s, EDataFrom eDataFrom, Object o) {
                int relation = JsonUtil.getUserRelationStatus(isFollow, s);
                if (relation != -1) {
                    youngListAdapter.relationStatus.put(followId, relation);
                    youngListAdapter.notifyDataSetChanged();
                    AHToastUtil.makeText(getActivity(), 1, isFollow ? getString(R.string.concern_success) : getString(R.string.concern_cancle)).show();

                }
            }

            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);
                AHToastUtil.makeText(getActivity(), 1, isFollow ? "关注失败" : "取消关注失败").show();
            }
        });
    }

    /**
     * Builds a popup with only the cancel-follow row (report option and divider hidden), shows it
     * just under the tapped view, and sends an unfollow when that row is tapped.
     */
    private void initFellowDialog(Context mContext, final int fellowUserId, View mView) {
        mOptionPhotoList.clear();
        View view = getActivity().getLayoutInflater().inflate(R.layout.club_follow_pop_layout, null);
        final TextView follow_cancel = (TextView) view.findViewById(R.id.follow_cancel);
        TextView user_report = (TextView) view.findViewById(R.id.user_report);
        ((View) follow_cancel.getParent()).post(new Runnable() {
            @Override
            public void run() {
                //扩大点击区域
                Rect rect = new Rect();
                //宽度
                follow_cancel.getHitRect(rect);
                // Runs from the posted task, after this method has shown the popup, so getHitRect
                // can return laid-out bounds. Only the right edge is doubled: with left 20 and
                // right 100, right becomes 200 and the tappable width grows from 80 to 180.
                rect.right *= 2;
                TouchDelegate touchDelegate = new TouchDelegate(rect, follow_cancel);
                if (View.class.isInstance(follow_cancel.getParent())) {
                    ((View) follow_cancel.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });

        View item_line = view.findViewById(R.id.item_line);
        mOptionPhotoList.add("取消关注");
        user_report.setVisibility(View.GONE);
        item_line.setVisibility(View.GONE);
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        // 点击外部区域可关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Shown below the anchor and raised by 5 dp, so it overlaps the anchor slightly.
        popupWindow.showAsDropDown(mView, 0, -ScreenUtils.dpToPxInt(getActivity(), 5));

        // Offline, the tap only shows a toast and the popup stays open; online, it closes the
        // popup and sends the unfollow.
        follow_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.CheckNetState()) {
                    AHToastUtil.makeText(getActivity(), 0,
                            getResources().getString(R.string.network_error)).show();
                } else {
                    popupWindow.setOnDismissListener(null);
                    popupWindow.dismiss();
                    followOwnerUser(fellowUserId, false);
                }
            }
        });


    }


    @Override
    public void onClick(View v) {

    }

    /**
     * On return, re-runs first-screen video detection and resumes the play controller with the
     * current visibility, where errors are only printed. It also resumes the share drawer and
     * removes the share window view if a share was opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        playFirstScreenVideo();
        try {
            mPlayController.onResume(getContext(), getUserVisibleHint());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("UmsAnalytics", "intell onResume ");

        if (shareManager != null) {
            if (shareManager.getAhShareDrawer() != null) {
                shareManager.getAhShareDrawer().onResume();
            }
            shareManager.removeWindowView();
        }
    }

    /**
     * Pauses playback and the share drawer, then sends visibility analytics. The recommendation
     * sight report goes out only while the parent reports isInYoungFragment; the column show
     * report is sent and then reset so the same showings are not counted again.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            mPlayController.onPause(getContext(), getUserVisibleHint());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (shareManager != null) {
            if (shareManager.getAhShareDrawer() != null) {
                shareManager.getAhShareDrawer().onPause();
            }
            shareManager.removeWindowView();
        }

        if (getParentFragment() instanceof YoungFragment) {
            YoungFragment parent = (YoungFragment) getParentFragment();
            if (parent.isInYoungFragment) {
                recommendShowAnalytics();
            }
        }

        if (youngListAdapter != null && youngListAdapter.getColumnShowCount() > 0) {
            columnViewShowReport(youngListAdapter.getColumnShowCount(), youngListAdapter.getYoungColumnBeans());
            youngListAdapter.resetColumnShow();
        }
    }

    /**
     * Builds one entry per shown column, up to count, with its column id and 1-based position, and
     * sends them with the user id as "club_young_list_column". With count 2 the list is
     * [{"topicid":"<id1>","p":"1"},{"topicid":"<id2>","p":"2"}]. Null beans are skipped but keep
     * their position number, and nothing is sent when there are fewer beans than count.
     */
    private void columnViewShowReport(int count, List<YoungColumnBean> beans) {
        if (beans != null && beans.size() >= count) {
            List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < count; i++) {
                if (beans.get(i) != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("topicid", String.valueOf(beans.get(i).getColumnId()));
                    map.put("p", String.valueOf(i + 1));
                    list.add(map);
                }
            }

            String strList = new Gson().toJson(list);
            YoungUmsParam mParams = new YoungUmsParam();
            mParams.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
            mParams.put("itemlist", strList, 2);
            UmsAnalytics.postEventWithShowParams("club_young_list_column", mParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPlayController.onDestroy(getContext());
    }

    /**
     * Mirrors visibility into isVisibleUser and the play controller. On becoming visible, it hides
     * the list's tip and restarts first-screen video detection.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisibleUser = isVisibleToUser;
        mPlayController.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            TipViewController.hideTip(mListView);
            playFirstScreenVideo();
        }
        LogUtil.e("aaa", "Intell isVisibleToUser " + isVisibleToUser);
        if (isVisibleToUser) {
            // A waiting message is shown once: isRefresh is cleared, so it is not shown again
            // until a later load stores a new one.
            if (isRefresh) {
                if (!TextUtils.isEmpty(toastMsg)) {
                    isRefresh = false;
                    Fragment parent = getParentFragment();
                    if (parent != null && parent instanceof YoungFragment) {
                        YoungFragment mainTabFragment = (YoungFragment) parent;
                        mainTabFragment.showSnakerBar(toastMsg);
                    }
                }
            }
        }
    }

    /**
     * Scroll states reach the mute listener only while the fragment is visible.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (muteListener != null && isVisibleUser) {
            muteListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (muteListener != null && isVisibleUser) {
            muteListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // With firstVisibleItem 3 and 5 visible rows the count becomes 8; scrolling back up does
        // not lower it.
        int lastItemCount = firstVisibleItem + visibleItemCount;
        if (showItemCount <= lastItemCount) {
            showItemCount = lastItemCount;
        }
    }

    /**
     * Back first leaves fullscreen video and reports the press as consumed. Otherwise it only
     * removes the share window and lets the back press go on.
     */
    @Override
    public boolean onBackPressed() {
        boolean isConsume = false;
        AHVideoBizView vv = YoungContinuedPlayUtils.getSingleAHVideoBizView();
        if (vv != null && vv.isFullScreen()) {
            vv.goBack();
            isConsume = true;
        } else {
            if (shareManager != null)
                shareManager.removeWindowView();
        }


        return isConsume;
    }

    @Override
    public String getPvLabel() {
        return pVLabel;
    }

    /**
     * Page-view reporting is turned off again on every menu-visibility change. When no source was
     * given, the category id and name are read again from the arguments.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        setPvEnabled(false);
        LogUtil.e("UmsAnalytics", "intell menuVisible " + menuVisible + "  name " + name);
        isMenuVisible = menuVisible;
        if (TextUtils.isEmpty(mFrom) && getArguments() != null) {
            tagId = getArguments().getString("categoryId");
            name = getArguments().getString("name");
        }
    }

    /**
     * sourceid is "0" only when mFrom equals "1", ignoring case; an empty or any other mFrom gives
     * "1", so "2" and "" both send "1". pvid is the pvId at the time of the call.
     */
    public YoungUmsParam createPvParams() {
        YoungUmsParam mParams = new YoungUmsParam();
        mParams.put("objectid", "0", 1);
        mParams.put("typeid", "0", 2);
        mParams.put("pvid", pvId, 3);
        mParams.put("sourceid", TextUtils.isEmpty(mFrom) ? "1" : mFrom.equalsIgnoreCase("1") ? "0" : "1", 4);

        return mParams;

    }

    /**
     * Reports the items the user has scrolled past, which are the first showItemCount entries of
     * the list.
     */
    public void recommendShowAnalytics() {
        List<YoungBean> data = youngListAdapter.getList();
        if (data != null && data.size() > 0 && showItemCount > 0) {
            // The clamp is stored back: with showItemCount 12 and 8 items it becomes 8, and
            // entries with positions 0 to 7 go out with the list size.
            showItemCount = showItemCount > data.size() ? data.size() : showItemCount;
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < showItemCount; i++) {
                    YoungBean youngBean = data.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("t", "58");
                    jsonObject.put("id", youngBean.getTopicId());
                    jsonObject.put("p", i + "");
                    jsonArray.put(jsonObject);
                }
                PvAnalyticsUtil.createYoungListShowPv(jsonArray.toString(), pvId, data.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs whenever the list view exists, even with an empty list, and passes its current
        // child-view count.
        if (mListView != null) {
            int count = mListView.getChildCount();
            RecmShowBean recmShowBean = PvAnalyticsUtil.convertYoungBeanList(data, pvId, "club_young_ratio_recommend_list_sight", count);
            if (recmShowBean != null)
                PvAnalyticsUtil.createYoungRecmListSightPv(recmShowBean);
        }

    }

    /**
     * Both broadcasts require an attached activity and are limited to this app's package, so only
     * its own receivers get them.
     */
    private void sendBoadCast2HideRefresh() {
        if (isAdded()) {
            Intent intent = new Intent("hide_refresh_header_action");
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendBoadCast2RefreshBannerAndtag() {
        if (isAdded()) {
            Intent intent = new Intent("refresh_banner_and_tag");
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Smooth-scrolls to the top, then after one second jumps there with setSelection(0), so the
     * list ends at the top even if the smooth scroll had not arrived.
     */
    public void scrollToTop() {
        if (mListView != null && mListView.getListView() != null) {
            ((ListView) mListView.getListView()).smoothScrollToPosition(0);
            ((ListView) mListView.getListView()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ListView) mListView.getListView()).setSelection(0);
                }
            }, 1000);
        }
    }

    /**
     * Setting the adapter again and selecting row 0 moves to the top without animation.
     */
    public void scrollToTopImmediate() {
        if (mListView != null && mListView.getListView() != null) {
            mListView.setAdapter(youngListAdapter);
            ((ListView) mListView.getListView()).setSelection(0);
        }
    }

}
