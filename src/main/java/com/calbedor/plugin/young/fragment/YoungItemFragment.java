/*
 * Shows one category's paged feed of posts inside a parent YoungFragment, loading pages through
 * YoungListServant into a YoungListAdapter held by a refreshable list, with an error layout for
 * offline, empty or failed loads. getNetListData is the hub: the first view build, refresh
 * requests from the parent, error-view retries and load-more each set or bump pageIndex and then
 * call it. Its callbacks switch between the list and the error view and report completion to the
 * parent, or by broadcast when there is no such parent. Adapter callbacks set in initView turn
 * taps into analytics events, follow and unfollow requests, likes, sharing and topic detail
 * screens. Messages produced while the page is hidden wait in toastMsg and isRefresh until
 * setUserVisibleHint(true), and video playback follows visibility and scrolling through
 * PlayListController and YoungMutePlayOnScrollListener.
 */
package com.calbedor.plugin.young.fragment;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import com.calbedor.uianalysis.AHUIInjector;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.calbedor.plugin.young.adapter.YoungListAdapter;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.constant.YoungUmsParam;
import com.calbedor.plugin.young.controller.PlayListController;
import com.calbedor.plugin.young.controller.ShareManager;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.listener.YoungMutePlayOnScrollListener;
import com.calbedor.plugin.young.servant.OwnerFollowOrUnfollowFriendsServant;
import com.calbedor.plugin.young.servant.YoungDianZanServant;
import com.calbedor.plugin.young.servant.YoungListServant;
import com.calbedor.plugin.young.utils.JsonUtil;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.YoungContinuedPlayUtils;

import java.util.ArrayList;

public class YoungItemFragment extends BaseScrollableFragment implements
        OnBackPressedListener, AbsListView.OnScrollListener {
    /**
     * Static join-point description of onCreateView, built once when the class loads and reused
     * for every join point that onCreateView creates.
     */
    private static final JoinPoint.StaticPart onCreateViewStaticPart;

    static {
        // The Factory records the source name and class; makeSJP then describes onCreateView with
        // its declaring class, parameter types and names, and its View return type.
        Factory factory = new Factory("YoungItemFragment.java", YoungItemFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView",
                "com.calbedor.plugin.young.fragment.YoungItemFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 0);
    }

    /**
     * Label returned by getPvLabel for page-view analytics.
     */
    public static final String pVLabel = "club_young_list";
    /**
     * Category id sent with every list request and analytics event; "0" until the "categoryId"
     * argument is read, after which it holds null if the bundle lacks that key.
     */
    private String tagId = "0";
    private AHRefreshableListView mListView;
    private AHErrorLayout mErrorView;
    private String TAG = "YoungItemFragment";
    /**
     * One-based page that getNetListData requests; load-more raises it before the request, and the
     * offline, null and failure paths lower it again so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private YoungListAdapter youngListAdapter;
    private YoungListServant youngListServant;
    private PopupWindow popupWindow;
    private String name = "A";
    private ShareManager shareManager;
    private YoungMutePlayOnScrollListener muteListener = new YoungMutePlayOnScrollListener();
    private PlayListController mPlayController = new PlayListController();
    /**
     * Passed unchanged to every list request; it is never reassigned in this class.
     */
    private int option = -1;
    /**
     * Replaced by brandHouseUrl from each non-null list response and attached to analytics events,
     * share data and detail screens; empty until the first response arrives.
     */
    private String pvId = "";
    /**
     * Page-view parameters rebuilt each time the page becomes visible while arguments are present.
     */
    public YoungUmsParam param;
    /**
     * Source argument; createPvParams maps it to sourceid, and setMenuVisibility re-reads the
     * category only while it is empty.
     */
    private String mFrom = "";
    /**
     * Set with toastMsg when a load finishes while this page is hidden; setUserVisibleHint(true)
     * then shows toastMsg once through the parent and clears the flag, and each new getNetListData
     * call drops a message not yet shown.
     */
    private boolean isRefresh = false;
    private String toastMsg;
    /**
     * Inflated once and returned again on later view creations, so the list, its adapter and the
     * loaded items survive a rebuilt view.
     */
    private View mRootView;
    /**
     * Last value given to setUserVisibleHint; scroll events reach the mute-play listener only
     * while it is true.
     */
    private boolean isVisibleUser;
    /**
     * Cleared and given a single label each time the follow popup opens.
     */
    private ArrayList<String> mOptionPhotoList = new ArrayList<>(); // 选项

    @Override
    public String getPvLabel() {
        return pVLabel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page-view reporting through the base class is switched off here and again on every
        // setMenuVisibility call.
        setPvEnabled(false);
        // Arguments are optional; without them tagId, name and mFrom keep their field defaults.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            tagId = mBundle.getString("categoryId");
            name = mBundle.getString("name");
            mFrom = mBundle.getString("from");
        }
    }

    /**
     * Becoming visible hides the list tip, schedules autoplay of the videos on screen, rebuilds
     * param, resumes the share drawer and shows a message deferred while hidden; becoming hidden
     * pauses the share drawer. mListView can still be null here, which playFirstScreenVideo
     * checks.
     */
    @Override
    public void setUserVisibleHint(boolean is) {
        super.setUserVisibleHint(is);
        isVisibleUser = is;
        mPlayController.setUserVisibleHint(is);
        if (is) {
            TipViewController.hideTip(mListView);
            playFirstScreenVideo();
        }
        LogUtil.e("aaa", "Item isVisibleToUser " + is);

        Bundle mBundle = getArguments();
        // Arguments are re-read on every show so param reflects the current category and source.
        if (is && mBundle != null) {
            tagId = mBundle.getString("categoryId");
            name = mBundle.getString("name");
            mFrom = mBundle.getString("from");

            param = createPvParams();
        }
        // A share drawer exists only after a share dialog was opened from this page; it pauses
        // when the page leaves the screen and resumes when it comes back.
        if (shareManager != null && shareManager.getAhShareDrawer() != null) {
            if (shareManager.getAhShareDrawer() != null && !is) {
                shareManager.getAhShareDrawer().onPause();
            } else if (shareManager.getAhShareDrawer() != null && is) {
                shareManager.getAhShareDrawer().onResume();
            }
        }
        // The flag is cleared before the message is shown, so a stored "latest" or "load failed"
        // message appears once.
        if (is && isRefresh && !TextUtils.isEmpty(toastMsg)) {
            isRefresh = false;
            Fragment anFragment = getParentFragment();
            if (anFragment != null && anFragment instanceof YoungFragment) {
                ((YoungFragment) anFragment).showSnakerBar(toastMsg);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is queued again after returning from another screen, and the play controller
        // learns whether this page is the visible one.
        playFirstScreenVideo();
        mPlayController.onResume(getContext(), getUserVisibleHint());
        LogUtil.e("UmsAnalytics", "item onResume ");
        if (shareManager != null) {
            if (shareManager.getAhShareDrawer() != null) {
                shareManager.getAhShareDrawer().onPause();
                shareManager.getAhShareDrawer().onResume();
            }
            shareManager.removeWindowView();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Only when there is no source argument are the category id and name re-read on each menu
        // visibility change.
        super.setMenuVisibility(menuVisible);
        setPvEnabled(false);
        if (TextUtils.isEmpty(mFrom)) {
            Bundle mBundle = getArguments();
            if (mBundle != null) {
                tagId = mBundle.getString("categoryId");
                name = mBundle.getString("name");
            }
            LogUtil.e("UmsAnalytics", "item menuVisible " + menuVisible + "  name " + name);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The play controller pauses with the current visibility, and any window view the share
        // manager added is removed.
        mPlayController.onPause(getContext(), getUserVisibleHint());
        if (shareManager != null) {
            shareManager.removeWindowView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback resources are released when the fragment itself is destroyed, not when only its
        // view is.
        mPlayController.onDestroy(getContext());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built through AHUIInjector's around advice, as the other fragments' views are.
        JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        // The argument order here, fragment then inflater, container, saved state and join point,
        // matches the parameters of onCreateView_aroundBody0.
        Object[] args = {this, inflater, container, savedInstanceState, point};
        // The View returned from AHUIInjector's advice is what the host receives as this
        // fragment's view.
        return AHUIInjector.aspectOf().aroundAllFragmentCreateView(new YoungItemFragmentOnCreateViewClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Receives onCreateView's arguments plus the join point but uses only the inflater, so
     * container and saved state play no part in building the view.
     */
    static final View onCreateView_aroundBody0(YoungItemFragment fragment, LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState, JoinPoint point) {
        return fragment.buildView(inflater);
    }

    /**
     * The first call inflates the layout with no parent, wires the views and starts loading page
     * 1; later calls detach the same root from its old parent, because a view can have only one
     * parent and the host attaches it again. An exception during set-up is printed, and whatever
     * mRootView holds then is returned, possibly null.
     */
    private View buildView(LayoutInflater inflater) {
        if (mRootView == null) {
            try {
                mRootView = inflater.inflate(R.layout.club_young_item_fragment_layout, null);
                initView(mRootView);
                initDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * After 700 ms, posted on the list, feeds the mute-play listener a synthetic idle scroll
     * state, the same event a finished scroll delivers, so it can act on the rows currently on
     * screen. If the page is hidden when the delay ends, or the listener is null, a new listener
     * replaces it and still receives the idle event.
     */
    private void playFirstScreenVideo() {
        if (mListView != null) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (muteListener != null && mListView != null && getUserVisibleHint()) {
                        muteListener.onScrollStateChanged(mListView.getListView(), SCROLL_STATE_IDLE);
                    } else {
                        muteListener = new YoungMutePlayOnScrollListener();
                        muteListener.onScrollStateChanged(mListView.getListView(), SCROLL_STATE_IDLE);
                    }
                }
            }, 700);
        }
    }

    /**
     * The first build of the view always starts from page 1.
     */
    private void initDate() {
        this.pageIndex = 1;
        getNetListData();
    }

    /**
     * The list's own pull-to-refresh is off; reloads come from outside through refresh(). Scroll
     * events pass through this fragment so visibility can gate them before they reach the
     * mute-play listener.
     */
    private void initView(View view) {
        mListView = (AHRefreshableListView) view.findViewById(R.id.club_young_item_list);
        mListView.setPullRefreshEnabled(false);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setOnScrollListener(this);
        youngListAdapter = new YoungListAdapter(getActivity());
        mListView.setAdapter(youngListAdapter);
        mErrorView = (AHErrorLayout) view.findViewById(R.id.club_young_item_error_view);
        // The layout starts in type 4; getNetListData later switches it to 1 when offline or after
        // a failure, and to 3 for an empty first page.
        mErrorView.setErrorType(4);
        mErrorView.setActionListener(new AHErrorLayout.LoadActionListener() {
            @Override
            public void onFailStatusAction(View view) {
                // The retry resets to page 1 but requests only when the network check passes;
                // offline, the tap does nothing and the error layout stays as it is.
                pageIndex = 1;
                if (!NetUtil.CheckNetState()) {
                    return;
                } else {
                    getNetListData();
                    mErrorView.setErrorType(4);
                }
            }

            @Override
            public void onNoDataStatusAction(View view) {
                // The empty-state action reloads page 1 without its own network check, leaving the
                // offline case to getNetListData.
                pageIndex = 1;
                getNetListData();
            }
        });
        mListView.setLoadMoreCallback(new RefreshableView.LoadMoreCallback() {
            @Override
            public boolean onLoadMore(boolean autoLoad) {
                // The page number rises before the request; getNetListData lowers it again if the
                // device is offline or the result is null or fails.
                pageIndex++;
                getNetListData();
                return false;
            }
        });
        //图片展开箭头的监听
        youngListAdapter.setOnItemClick4MultiPicture(new YoungListAdapter.OnItemClick4MultiPicture() {
            @Override
            public void onItemClick(int position, YoungBean youngBean) {
                // A tap is ignored when ClickUtil reports a fast double click; the same guard
                // fronts every adapter listener below.
                if (!ClickUtil.isFastDoubleClick()) {
                    // The last argument of clickYoungItemFooterPv tells which footer control was
                    // tapped: "6" here, "5" for a user name, "2" for the more button, "1" for a
                    // direct follow, "3" for a like and "4" for a reply.
                    PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "6");
                }
            }
        });

        //用户名
        youngListAdapter.setOnUserInfoClickListener(new YoungListAdapter.OnUserInfoClickListener() {
            @Override
            public void onUserInfoClick(String userId, String userName, String type) {
                if (!ClickUtil.isFastDoubleClick()) {
                    if (!NetUtil.CheckNetState()) {
                        AHCustomToast.makeTextShow(getActivity(), 2,
                                getString(R.string.network_error));
                    } else {
                        // onActivityResult reads userId and followOperation from any OK result
                        // intent to update follow states in the list.
                        PluginUtil.viewUserDetailInfo(YoungItemFragment.this, userId, userName, "13", 0X2712);

                        // Type "-1" sends the card-box event with marker "1"; any other type,
                        // including null or empty, counts as a footer user-name tap.
                        if (!TextUtils.isEmpty(type) && type.equals("-1")) {//点击用户卡片类型为"-1",
                            PvAnalyticsUtil.ClickYoungListUserCardBoxItemPv(tagId, "1", pvId, userId, "1");
                        } else {
                            PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "5");
                        }
                    }
                }
            }
        });
        //用户卡片的关注与取消关注
        youngListAdapter.setOnUserCardboxFollowListener(new YoungListAdapter.OnUserCardboxFollowListener() {
            @Override
            public void onFollowClick(int userId, boolean isFollow) {
                if (!ClickUtil.isFastDoubleClick()) {
                    if (!NetUtil.CheckNetState()) {
                        AHCustomToast.makeTextShow(getActivity(), 2,
                                getString(R.string.network_error));
                    } else {
                        PvAnalyticsUtil.ClickYoungListUserCardBoxItemPv(tagId, "1", pvId, "" + userId, "0"); //用户卡片点击按钮
                        // Without a login it sets the shared
                        // YoungStringConstant.mIsClickPerference flag and opens login instead of
                        // sending the follow request.
                        if (!UserHelper.isLogin()) {
                            YoungStringConstant.mIsClickPerference = true;
                            PluginUtil.launchLogin(getActivity());
                        } else {
                            followUserCardbox(userId, isFollow);
                        }
                    }
                }
            }
        });

        //更多的点击
        youngListAdapter.setOnMoreClickListener(new YoungListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(boolean isMore, int followUserId, View mFollow) {
                if (!ClickUtil.isFastDoubleClick()) {
                    if (!NetUtil.CheckNetState()) {
                        AHCustomToast.makeTextShow(getActivity(), 2,
                                getString(R.string.network_error));
                    } else {
                        if (!UserHelper.isLogin()) {
                            YoungStringConstant.mIsClickPerference = true;
                            PluginUtil.launchLogin(getActivity());
                        } else {
                            // isMore opens a popup offering unfollow under the tapped view;
                            // otherwise the post owner is followed at once.
                            if (isMore) {
                                PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "2");
                                initFellowDialog(getActivity(), followUserId, mFollow);
                            } else {
                                PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "1");
                                followOwnerUser(followUserId, true);
                            }
                        }
                    }
                }
            }
        });

        //分享
        youngListAdapter.setOnShareClickListener(new YoungListAdapter.OnShareClickListener() {
            @Override
            public void shareClick(YoungBean entity) {
                if (!ClickUtil.isFastDoubleClick()) {
                    notifaActivityShareDrawer(getActivity(), entity);
                }
            }
        });

        //点赞
        youngListAdapter.setOnZanClickListener(new YoungListAdapter.OnZanClickListener() {
            @Override
            public void onZanClick(String isAgree, final int topicId) {
                if (!ClickUtil.isFastDoubleClick()) {
                    PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "3");
                    // A new servant per like; the result and any failure are only logged, so the
                    // adapter's own display is all the user sees.
                    YoungDianZanServant servant = new YoungDianZanServant();
                    servant.getRequestParams("" + topicId, new ResponseListener<CommonResultEntity>() {
                        @Override
                        public void onReceiveData(CommonResultEntity result, EDataFrom dataFrom, Object tag) {
                            LogUtil.e(TAG, "--点赞---" + result.getMessage());
                        }

                        @Override
                        public void onFailure(AHError error, Object tag) {
                            super.onFailure(error, tag);
                            LogUtil.e(TAG, "--点赞--onFailure-" + error.errorMsg);
                        }
                    });
                }
            }
        });
        //回复点击
        youngListAdapter.setOnRepalyClickListener(new YoungListAdapter.OnRepalyClickListener() {
            @Override
            public void onReplayClick(YoungBean bean, int isZan) {
                if (!ClickUtil.isFastDoubleClick()) {
                    if (bean != null) {
                        // Opens the same topic detail as a row tap, but with 1 instead of 0 as the
                        // last argument.
                        PluginUtil.questionDetail(getActivity(), bean.getTopicId(), bean.getTitle(), bean.getBbsId(), bean.getBbsType(), 0,
                                pvId, 1);
                        PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "4");
                    }

                }
            }
        });
        youngListAdapter.setOnJumpTopicPageClickListener(new YoungListAdapter.OnJumpTopicPageClickListener() {
            @Override
            public void onPageJump(YoungBean bean, int isZan) {
                if (!ClickUtil.isFastDoubleClick()) {
                    jumpTopicPageActivity(bean);
                    // The position value is isZan + 1, e.g. isZan 0 reports "1"; the last field is
                    // "1" only when getIsLive() returns 1.
                    PvAnalyticsUtil.ClickYoungListItemPv(tagId, "1", pvId, "" + (isZan + 1),
                            "" + bean.getTopicId(), bean.getIsLive() == 1 ? "1" : "0");
                }

            }
        });
    }

    private void jumpTopicPageActivity(YoungBean topicBean) {
        PluginUtil.questionDetail(getActivity(), topicBean.getTopicId(), topicBean.getTitle(), topicBean.getBbsId(),
                topicBean.getBbsType(), 0, pvId, 0);
    }

    /**
     * Sends a follow or unfollow for a user in the card box; when the parsed relation is not -1,
     * every card entry with that user id takes the new relation and the list redraws. A failure is
     * only passed to the base listener, so the card keeps its old state.
     */
    private void followUserCardbox(final int followUserId, final boolean isFollow) {
        OwnerFollowOrUnfollowFriendsServant servant = new OwnerFollowOrUnfollowFriendsServant();
        servant.getRequestParams(String.valueOf(followUserId), isFollow,
                new ResponseListener<String>() {
                    @Override
                    public void onReceiveData(String result, EDataFrom dataFrom, Object tag) {
                        // JsonUtil derives the new relation from the requested action and the
                        // response text; -1 means nothing usable and changes nothing.
                        int relationship = JsonUtil.getUserRelationStatus(isFollow, result);
                        if (relationship != -1) {
                            for (int i = 0; i < youngListAdapter.youngUsers.size(); i++) {
                                if (youngListAdapter.youngUsers.get(i).getUserId() == followUserId) {
                                    youngListAdapter.youngUsers.get(i).setRelation(relationship);
                                }
                            }
                            youngListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(AHError error, Object tag) {
                        super.onFailure(error, tag);
                    }
                });
    }

    /**
     * Follows or unfollows a post owner; unlike followUserCardbox it records the relation in the
     * adapter's relationStatus map keyed by user id, and it shows a toast for success and for
     * failure.
     */
    private void followOwnerUser(final int followUserId, final boolean isFollow) {
        OwnerFollowOrUnfollowFriendsServant servant = new OwnerFollowOrUnfollowFriendsServant();
        servant.getRequestParams(String.valueOf(followUserId), isFollow,
                new ResponseListener<String>() {
                    @Override
                    public void onReceiveData(String result, EDataFrom dataFrom, Object tag) {
                        int relationship = JsonUtil.getUserRelationStatus(isFollow, result);
                        if (relationship != -1) {
                            youngListAdapter.relationStatus.put(followUserId, relationship);
                            youngListAdapter.notifyDataSetChanged();
                            AHToastUtil.makeText(getActivity(),
                                    1,
                                    isFollow ? getString(R.string.concern_success)
                                            : getString(R.string.concern_cancle)).show();
                        }
                    }

                    @Override
                    public void onFailure(AHError error, Object tag) {
                        super.onFailure(error, tag);
                        AHToastUtil.makeText(getActivity(),
                                1,
                                isFollow ? "关注失败" : "取消关注失败").show();
                    }
                });
    }

    /**
     * Builds a popup offering only unfollow, with the report entry and its divider hidden, and
     * shows it under mFollow pulled up by 5 dp; the context parameter is not read.
     */
    private void initFellowDialog(Context context,
                                  final int followId,
                                  View mFollow) {
        mOptionPhotoList.clear();
        View view = ((Activity) getActivity()).getLayoutInflater().
                inflate(R.layout.club_follow_pop_layout, null);
        final TextView follow_cancel = (TextView)
                view.findViewById(R.id.follow_cancel);
        TextView user_report = (TextView) view.findViewById(R.id.user_report);

        // 扩大取消关注按钮的点击区域
        ((View) follow_cancel.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Doubling r.right widens the area the parent forwards to the unfollow button,
                // e.g. a hit rect spanning 20 to 100 px becomes 20 to 200 px.
                Rect r = new Rect();
                follow_cancel.getHitRect(r);
                r.right = r.right * 2;
                final TouchDelegate delegate = new TouchDelegate(r, follow_cancel);
                if (View.class.isInstance(follow_cancel.getParent())) {
                    ((View) follow_cancel.getParent()).setTouchDelegate(delegate);
                }
            }
        });

        final View mItemLine = view.findViewById(R.id.item_line);
        mOptionPhotoList.add("取消关注");
        user_report.setVisibility(View.GONE);
        mItemLine.setVisibility(View.GONE);
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // 使其聚集
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A non-null background with focus and outside touch lets a tap outside or the back key
        // dismiss the popup.
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        popupWindow.showAsDropDown(mFollow, 0, -ScreenUtils.dpToPxInt(getActivity(), 5));
        follow_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //取消关注
                if (!NetUtil.CheckNetState()) {
                    AHToastUtil.makeText(getActivity(),
                            0,
                            getResources().getString(R.string.network_error)).show();
                } else {
                    // The dismiss listener is cleared before dismissing, then unfollow is sent for
                    // the user the popup was opened for; offline, the popup stays open with a
                    // toast.
                    popupWindow.setOnDismissListener(null);
                    popupWindow.dismiss();//取消关注
                    followOwnerUser(followId, false);
                }
            }
        });
    }

    @Override
    int getCurrPageIndex() {
        return 0;
    }

    @Override
    public void refreshCurrPageAd() {

    }

    /**
     * The refreshable wrapper, not its inner ListView; null before the view is built.
     */
    public View getScrollableView() {
        return mListView;
    }

    public void onSkinChangedFragment() {
    }

    /**
     * Asks for a banner and tag reload only while attached, through the parent or, without a
     * YoungFragment parent, a broadcast, then reloads page 1; mPvParams is built only when still
     * null.
     */
    public void refresh() {
        if (isAdded())
            getBannerAndTagList(getActivity());
        pageIndex = 1;
        getNetListData();
        if (mPvParams == null) {
            mPvParams = createPvParams();
        }
    }

    /**
     * Same page-1 reload as refresh, without the banner and tag request.
     */
    public void refreshError() {
        pageIndex = 1;
        getNetListData();
        if (mPvParams == null) {
            mPvParams = createPvParams();
        }
    }

    /**
     * Checks the network first: offline on page 1 with an empty adapter shows the error layout, on
     * page 1 with items keeps them and shows a network message, and on a later page shows the
     * message and undoes the load-more step, e.g. pageIndex 3 goes back to 2. Every offline case
     * stops the load-more footer and the parent's refresh indicator before returning.
     */
    private void getNetListData() {
        // Any message still waiting from an earlier load is dropped; only this request's outcome
        // may store a new one.
        toastMsg = "";
        isRefresh = false;
        if (pageIndex == 1) {//第一页
            if (!NetUtil.CheckNetState()) { //无网络
                mListView.onLoadMoreComplete();
                if (youngListAdapter.getCount() == 0) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setErrorType(1);
                } else {
                    Fragment anFragment = getParentFragment();
                    if (anFragment != null && anFragment instanceof YoungFragment) {
                        ((YoungFragment) anFragment).showSnakerBar(getString(R.string.network_error));
                    }
                }
                refreshComplete();
                return;
            }
        } else {//加载更多时候无网络，返回
            if (!NetUtil.CheckNetState()) {
                mListView.onLoadMoreComplete();
                Fragment anFragment = getParentFragment();
                if (anFragment != null && anFragment instanceof YoungFragment) {
                    ((YoungFragment) anFragment).showSnakerBar(getString(R.string.network_error));
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
                return;
            }
        }
        // The callbacks read pageIndex when they run, so they branch on its value at completion
        // rather than at send time.
        getYoungListServant().getYountListData(getActivity(), option,
                pageIndex,
                tagId, new ResponseListener<ListDataResult<YoungBean>>() {
                    @Override
                    public void onReceiveData(ListDataResult<YoungBean> resultList, EDataFrom from, Object tag) {
                        // A null result on page 1 shows the error page; on a later page it steps the
                        // page back. Either way the loading state ends.
                        if (resultList == null) {
                            if (pageIndex == 1) {
                                mErrorView.setErrorType(1);
                                mErrorView.setVisibility(View.VISIBLE);
                            } else {
                                pageIndex--;
                            }
                            mListView.onLoadMoreComplete();
                            refreshComplete();
                        } else {
                            // Each non-null response replaces pvId, so later analytics events and
                            // shares carry the id from the latest page.
                            pvId = resultList.brandHouseUrl;
                            mListView.setVisibility(View.VISIBLE);
                            mErrorView.setVisibility(View.GONE);

                            if (pageIndex == 1) { //第一页
                                Fragment anFragment = getParentFragment();
                                // An empty first page shows error type 3 and the "latest" message,
                                // now if visible or stored for later, without touching the
                                // adapter.
                                if (resultList.resourceList.isEmpty()) {
                                    mErrorView.setErrorType(3);
                                    mErrorView.setVisibility(View.VISIBLE);
                                    if (getUserVisibleHint()) {
                                        if (anFragment != null && anFragment instanceof YoungFragment) {
                                            ((YoungFragment) anFragment).showSnakerBar("已更新到最新");
                                        }
                                        toastMsg = "";
                                        isRefresh = false;
                                    } else {
                                        isRefresh = true;
                                        toastMsg = "已更新到最新";
                                    }
                                    refreshComplete();
                                } else {//list 不为空
                                    // The immediate or deferred "latest" message and the extra
                                    // completion call happen only under a YoungFragment parent;
                                    // refreshComplete below runs in every case and falls back to
                                    // the broadcast without that parent.
                                    if (anFragment instanceof YoungFragment) {
                                        if (getUserVisibleHint()) {
                                            if (anFragment != null && anFragment instanceof YoungFragment) {
                                                ((YoungFragment) anFragment).showSnakerBar("已更新到最新");
                                            }
                                            toastMsg = "";
                                            isRefresh = false;
                                        } else {
                                            isRefresh = true;
                                            toastMsg = "已更新到最新";
                                        }
                                        refreshComplete();
                                    }

                                    // First-page items go to initData while later pages go to
                                    // loadMoreData; both the list's refresh state and the parent's
                                    // indicator are then ended.
                                    youngListAdapter.initData(resultList.resourceList);
                                    mListView.onRefreshComplete();
                                    refreshComplete();
                                }
                            } else {//加载更多
                                // An empty later page shows "no more content" but still goes to
                                // the adapter and keeps pageIndex, e.g. after an empty page 4 the
                                // next load-more asks for page 5.
                                if (resultList.resourceList.size() == 0) {
                                    Fragment anFragment = getParentFragment();
                                    if (anFragment != null && anFragment instanceof YoungFragment) {
                                        ((YoungFragment) anFragment).showSnakerBar("没有更多内容啦");
                                    }
                                }
                                youngListAdapter.loadMoreData(resultList.resourceList);
                                mListView.onLoadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(AHError error, Object tag) {
                        super.onFailure(error, tag);
                        // Both list indicators and the parent's refresh state stop first,
                        // whichever page failed.
                        mListView.onRefreshComplete();
                        mListView.onLoadMoreComplete();
                        refreshComplete();
                        // With nothing shown, a failure switches to the error page and steps
                        // pageIndex back. With items shown, they stay, pageIndex steps back too and
                        // only a message appears, either now or deferred until the page is visible.
                        if (youngListAdapter.getCount() == 0) {//第一页就没有数据，显示错误
                            mErrorView.setErrorType(1);
                            mListView.setVisibility(View.GONE);
                            mErrorView.setVisibility(View.VISIBLE);
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            isRefresh = false;
                        } else {//有数据，加载更多错误，不显示错误页面
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            Fragment anFragment = getParentFragment();
                            if (getUserVisibleHint() && anFragment instanceof YoungFragment) {
                                ((YoungFragment) anFragment).showSnakerBar("加载失败");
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
     * Created on first use and reused for every list request, reading from the network only;
     * onDestroyView drops it so the next request creates a new one.
     */
    private YoungListServant getYoungListServant() {
        if (null == youngListServant) {
            youngListServant = new YoungListServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, true, TAG);
        }
        return youngListServant;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != youngListServant) {
            // Any list request still pending is cancelled when the view goes away.
            youngListServant.cancel();
            youngListServant = null;
        }
    }

    /**
     * Any OK result with data is taken as a follow change, whatever the request code; a missing
     * userId becomes -1. followOperation 1 moves a relation from 0 to 1 or from 2 to 3, and 2
     * moves it from 1 to 0 or from 3 to 2, e.g. operation 1 with map value 2 sets bean and map to
     * 3. Only the first bean of that user is changed before the loop breaks, and the map entry is
     * updated with it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            int followUserId = data.getIntExtra("userId", -1);
            int relationStatus = data.getIntExtra("followOperation", 0);
            if (relationStatus == 1) {
                for (YoungBean bean : youngListAdapter.getList()) {
                    if (followUserId == bean.getUserId()) {
                        if (youngListAdapter.relationStatus.get(followUserId) == 0) {
                            bean.setRelation(1);
                            youngListAdapter.relationStatus.put(followUserId, 1);
                            break;
                        }
                        if (youngListAdapter.relationStatus.get(followUserId) == 2) {
                            bean.setRelation(3);
                            youngListAdapter.relationStatus.put(followUserId, 3);
                            break;
                        }
                    }
                }
                youngListAdapter.notifyDataSetChanged();
            } else if (relationStatus == 2) {
                for (YoungBean bean : youngListAdapter.getList()) {
                    if (followUserId == bean.getUserId()) {
                        if (youngListAdapter.relationStatus.get(followUserId) == 1) {
                            bean.setRelation(0);
                            youngListAdapter.relationStatus.put(followUserId, 0);
                            break;
                        }
                        if (youngListAdapter.relationStatus.get(followUserId) == 3) {
                            bean.setRelation(2);
                            youngListAdapter.relationStatus.put(followUserId, 2);
                            break;
                        }
                    }
                }
                youngListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends the refresh indicator through the parent YoungFragment; without one it relies on the
     * broadcast, which is sent only while attached.
     */
    public void refreshComplete() {
        Fragment anFragment = getParentFragment();
        if (anFragment != null && anFragment instanceof YoungFragment) {
            ((YoungFragment) anFragment).refreshComplete();
        } else {
            sendBoadCast2HideRefresh();
        }
    }

    public void getBannerAndTagList(Activity mActivity) {
        Fragment anFragment = getParentFragment();
        if (anFragment != null && anFragment instanceof YoungFragment) {
            ((YoungFragment) anFragment).getBannerAndTagList();
        } else {
            sendBoadCast2RefreshBannerAndtag();
        }
    }

    /**
     * Logs a share event for the topic and opens a new ShareManager dialog each time, replacing
     * the manager that onResume, onPause and setUserVisibleHint consult; the activiy parameter is
     * not read.
     */
    public void notifaActivityShareDrawer(Activity activiy, YoungBean bean) {
        PvAnalyticsUtil.clickShareTypePv("68", "" + bean.getTopicId());
        shareManager = new ShareManager(getActivity(), bean, pvId);
        shareManager.openShareDialog();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll events drive the mute-play listener only while this page is visible, so hidden
        // pages do not act on scrolling.
        if (null != muteListener && isVisibleUser)
            muteListener.onScrollStateChanged(view, scrollState);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (null != muteListener && isVisibleUser)
            muteListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

    }

    /**
     * Consumes back only when the shared player from YoungContinuedPlayUtils is full screen, after
     * calling its goBack; otherwise returns false and the host handles the press.
     */
    public boolean onBackPressed() {
        boolean isFull = false;
        AHVideoBizView video = YoungContinuedPlayUtils.getSingleAHVideoBizView();
        if (video != null) {
            if (video.isFullScreen()) {
                video.goBack();
                isFull = true;
            } else {
                isFull = false;
            }
        } else {
            isFull = false;
        }
        return isFull;
    }


    /**
     * Reads tagId and pvId at call time, so parameters built before the first response carry an
     * empty pvid. sourceid is "1" for an empty source, "0" when the source equals "1" ignoring
     * case, and "1" for anything else, e.g. "2".
     */
    public YoungUmsParam createPvParams() {
        YoungUmsParam mYoungUmsPV = new YoungUmsParam();
        mYoungUmsPV.put("objectid", tagId, 1);
        mYoungUmsPV.put("typeid", "1", 2);
        mYoungUmsPV.put("pvid", pvId, 3);
        mYoungUmsPV.put("ab_variable", "youngwaterfall-Android");
        mYoungUmsPV.put("ab_version", AHConstant.VERSION_PV_KEY_OLD);
        String sourceId = TextUtils.isEmpty(mFrom) ? "1" : mFrom.equalsIgnoreCase("1") ? "0" : "1";
        mYoungUmsPV.put("sourceid", sourceId, 4);
        return mYoungUmsPV;
    }

    private void sendBoadCast2HideRefresh() {
        if (isAdded()) {
            Intent intent = new Intent("hide_refresh_header_action");
            // Setting the package limits delivery to receivers inside this app.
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
     * Starts a smooth scroll, then after 1000 ms selects row 0 outright, whatever position the
     * animation reached.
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

    public void scrollToTopImmediate() {
        if (mListView != null && mListView.getListView() != null) {
            // The same adapter is assigned again and row 0 is selected, with no animation.
            mListView.setAdapter(youngListAdapter);
            ((ListView) mListView.getListView()).setSelection(0);
        }
    }

    public boolean getErrorViewVisibility() {
        // True only once the view exists and the error layout is visible.
        return mErrorView != null && mErrorView.getVisibility() == View.VISIBLE;
    }
}
