/*
 * Builds the young home page. onCreateView inflates the layout through the UI aspect and hands it
 * to InitViewRunnable. initView wires the pull-to-refresh frame, the snackbar text view and the
 * header click targets. getBannerAndTagList loads the focus banner and the favorited tags, each
 * falling back to a cached source on network failure; the first tag result also builds the channel
 * tabs, and later results only redraw the preference labels. The receivers redraw the user area,
 * end refresh, reload the banner and tags or update isInYoungFragment, and onDestroyView cancels
 * requests, the pending post and the receivers.
 */
package com.calbedor.plugin.young.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.advertsdk.common.bean.AdvertResultBean;
import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.view.AHViewPager;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.pulltorefresh.PtrDefaultFrameLayout;
import com.calbedor.commonlib.view.pulltorefresh.PtrFrameLayout;
import com.calbedor.commonlib.view.pulltorefresh.PtrHandler;
import com.calbedor.commonlib.view.refreshableview.AHNestedScrollParent_V3;
import com.calbedor.commonlib.view.tabbar.AHViewPagerTabBar;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.BaseFragment;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.activity.ACTActivity;
import com.calbedor.plugin.young.activity.InterestTestActivity;
import com.calbedor.plugin.young.activity.SmallVideoActivity;
import com.calbedor.plugin.young.activity.YoungFavoriteSettingActivity;
import com.calbedor.plugin.young.adapter.YoungFragmentAdapter;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.constant.UrlConstant;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.controller.AdManager;
import com.calbedor.plugin.young.entity.ClubBannerEntity;
import com.calbedor.plugin.young.entity.ClubTagListEntity;
import com.calbedor.plugin.young.entity.YoungFavoriteTagEntity;
import com.calbedor.plugin.young.servant.YoungFocusPicServant;
import com.calbedor.plugin.young.servant.YoungTagListServant;
import com.calbedor.plugin.young.utils.FileUtil;
import com.calbedor.plugin.young.utils.JsonUtil;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;
import com.calbedor.plugin.young.view.YoungFocusBanner;
import com.calbedor.uianalysis.AHUIInjector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 青年首页：头部（用户区、焦点图、偏好标签、四个入口），其下为各频道列表。
 */
public class YoungFragment extends BaseFragment implements View.OnClickListener {
    /**
     * onActivityResult matches this code before reading the changed tags.
     */
    private static final int REQUEST_CODE_FAVORITE_SETTING = 1001;
    /**
     * Milliseconds the snackbar stays visible after each showSnakerBar call.
     */
    private static final long SNAKER_BAR_DURATION = 2000;
    /**
     * Built once in the static block and combined with each call's arguments into the join point
     * handed to the UI aspect.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    TextView mUserName;
    AHPictureView mUserPic;
    LinearLayout mPreferenceContainer;
    View mPerferenceEntrance;
    YoungFocusBanner mFocusBanner;
    View mHomePage;
    int homePageState;
    /**
     * Inflated in initView and added to the data container; it stays hidden until showSnakerBar.
     */
    private TextView mSnakerBar;
    /**
     * Main-looper handler for the snackbar hide post; onDestroyView removes that post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PtrDefaultFrameLayout mPtrFrameLayout;
    private AHNestedScrollParent_V3 mScrollParent;
    private AHViewPagerTabBar mTabBar;
    /**
     * Channel fragments in tab order. The list is empty until the first tag result, and that
     * emptiness decides whether tabs still need building.
     */
    private final List<BaseScrollableFragment> mFragments = new ArrayList<>();
    private YoungFocusPicServant focusPicServant;
    private YoungTagListServant tagListServant;
    private AdManager adManager;

    /** 当前选中的频道 */
    public Fragment currentSelectedFragment;
    /** 青年页是否正在显示 */
    public boolean isInYoungFragment;

    /** 登录状态变化：重画用户区；若是点偏好入口去登录的，登录后直接打开偏好设置 */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showUser();
            getTagList();
            // The flag is set when the preference entrance is tapped while logged out. Clearing it
            // before opening keeps a later login broadcast from opening the screen a second time.
            if (YoungStringConstant.mIsClickPerference && UserHelper.isLogin()) {
                YoungStringConstant.mIsClickPerference = false;
                openFavoriteSetting();
            }
        }
    };
    BroadcastReceiver mHideRefreshHeaderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshComplete();
        }
    };
    BroadcastReceiver mRefreshBannerAndTagBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getBannerAndTagList();
        }
    };
    /** 宿主通知当前可见的页面 */
    BroadcastReceiver mYoungPVReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag needs the fragment both resumed and visible, so a fragment that is resumed
            // but hidden counts as not showing.
            isInYoungFragment = isResumed() && isVisible();
        }
    };

    private final Runnable hideSnakerBar = new Runnable() {
        @Override
        public void run() {
            if (mSnakerBar != null) {
                mSnakerBar.setVisibility(View.GONE);
            }
        }
    };

    static {
        // Describes onCreateView's owner, parameter types, parameter names and return type for the
        // aspect runtime.
        Factory factory = new Factory("YoungFragment.java", YoungFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.calbedor.plugin.young.fragment.YoungFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 0);
    }

    /**
     * This is the body the aspect runs around. It inflates club_young_fragment without attaching
     * it to the container, then runs InitViewRunnable on the new view synchronously before
     * returning the view.
     */
    static final View onCreateView_aroundBody0(YoungFragment fragment, LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.club_young_fragment, container, false);
        new InitViewRunnable(fragment, view).run();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every call builds a fresh join point from this fragment and the three arguments. The
        // args array lists the same values in the parameter order of onCreateView_aroundBody0,
        // with the join point last.
        JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        Object[] args = {this, inflater, container, savedInstanceState, point};
        return AHUIInjector.aspectOf().aroundAllFragmentCreateView(new YoungFragmentOnCreateViewClosure(args).linkClosureAndJoinPoint(69648));
    }

    void initView(View view) {
        mUserPic = (AHPictureView) view.findViewById(R.id.club_young_user_pic);
        mUserName = (TextView) view.findViewById(R.id.club_young_user_name);
        mPreferenceContainer = (LinearLayout) view.findViewById(R.id.club_young_user_preference_container);
        mPerferenceEntrance = view.findViewById(R.id.club_young_preference_entrance);
        mFocusBanner = (YoungFocusBanner) view.findViewById(R.id.club_young_focus_banner);
        mHomePage = view.findViewById(R.id.home_pagerl);
        mTabBar = (AHViewPagerTabBar) view.findViewById(R.id.club_home_tabbar);
        // The layout's root must be the pull-to-refresh frame and its first child the nested
        // scroll parent; both casts fail if the layout is restructured.
        mPtrFrameLayout = (PtrDefaultFrameLayout) view;
        mScrollParent = (AHNestedScrollParent_V3) mPtrFrameLayout.getChildAt(0);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when a channel is selected and the scroll parent allows a
                // pull, so onRefreshBegin's cast never runs before the tabs exist.
                return currentSelectedFragment != null && mScrollParent.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((BaseScrollableFragment) currentSelectedFragment).refresh();
            }
        });
        // The data container is passed only to get layout params; the bar is then added to it
        // explicitly, hidden.
        mSnakerBar = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.recommend_notification,
                (ViewGroup) view.findViewById(R.id.club_young_data_view_container), false);
        mSnakerBar.setVisibility(View.GONE);
        ((ViewGroup) view.findViewById(R.id.club_young_data_view_container)).addView(mSnakerBar);
        mUserName.setOnClickListener(this);
        mUserPic.setOnClickListener(this);
        // onClick tells these four entry buttons apart by view id.
        view.findViewById(R.id.club_young_item_album).setOnClickListener(this);
        view.findViewById(R.id.club_young_item_interest_test).setOnClickListener(this);
        view.findViewById(R.id.club_young_item_plan).setOnClickListener(this);
        view.findViewById(R.id.club_young_item_video).setOnClickListener(this);
    }

    /** 焦点图：网络失败时用缓存；之后请求焦点图广告，放在第 AD_INDEX 张 */
    void getBannerData() {
        // Created once and reused, so onDestroyView can cancel the request in flight.
        if (focusPicServant == null) {
            focusPicServant = new YoungFocusPicServant();
        }
        focusPicServant.getRequestParams(getActivity(), new ResponseListener<List<ClubBannerEntity>>() {
            @Override
            public void onReceiveData(List<ClubBannerEntity> banners, EDataFrom from, Object tag) {
                showBanner(banners);
            }

            @Override
            public void onFailure(AHError error, Object tag) {
                // An empty value from getBannerCacheFileName skips the fallback. Otherwise
                // JsonUtil parses it, and any exception is printed and leaves the banner
                // unchanged.
                String cache = FileUtil.getBannerCacheFileName(mFocusBanner.getContext());
                if (!TextUtils.isEmpty(cache)) {
                    try {
                        showBanner(JsonUtil.getInstance().getBannerData(cache));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showBanner(List<ClubBannerEntity> banners) {
        // The banners are shown and scrolled first. An ad request follows on every call, while the
        // callback is set only once, when AdManager is created.
        mFocusBanner.setSource(banners);
        mFocusBanner.startScroll();
        if (adManager == null) {
            adManager = new AdManager();
            adManager.setAdCallback(new AdManager.AdCallback() {
                @Override
                public void onAdReceive(AdvertResultBean advertResultBean) {
                    // Only the first ad in the result is placed; a null or empty list leaves the
                    // banner without an ad.
                    if (advertResultBean.list != null && !advertResultBean.list.isEmpty()) {
                        mFocusBanner.setAdSource(advertResultBean.list.get(0));
                    }
                }
            });
        }
        adManager.requestBannerAd();
    }

    /** 用户的偏好标签：网络失败时用缓存 */
    void getTagList() {
        if (tagListServant == null) {
            tagListServant = new YoungTagListServant();
        }
        tagListServant.getRequestParams(getActivity(), new ResponseListener<YoungFavoriteTagEntity>() {
            @Override
            public void onReceiveData(YoungFavoriteTagEntity data, EDataFrom from, Object tag) {
                showTags(data);
            }

            @Override
            public void onFailure(AHError error, Object tag) {
                String cache = FileUtil.getCategoryCacheFileName(mPreferenceContainer.getContext());
                // Unlike the banner path, a missing or unparsable cache still calls showTags with
                // null, so the preference area is redrawn with the hint.
                YoungFavoriteTagEntity cached = null;
                if (!TextUtils.isEmpty(cache)) {
                    try {
                        cached = JsonUtil.getInstance().getTagListData(cache);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                showTags(cached);
            }
        });
    }

    private void showTags(YoungFavoriteTagEntity data) {
        // Keeps favorited tags in response order. With A favorited, B not and C favorited, mine
        // becomes [A, C] and names becomes ["A", "C"]; null data leaves both empty.
        List<ClubTagListEntity> mine = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (data != null && data.getTagList() != null) {
            for (ClubTagListEntity tag : data.getTagList()) {
                if (tag.isFavorited()) {
                    mine.add(tag);
                    names.add(tag.getName());
                }
            }
        }
        // When logged out, the login hint shows even if favorited tags came back.
        setPreferenceData(getActivity(), names, mPreferenceContainer, !UserHelper.isLogin());
        // Tabs are built once, by the first result that arrives while the fragment is attached;
        // later results leave the channels alone even if the favorites changed. isAdded guards
        // getString and getChildFragmentManager inside setTabs.
        if (mFragments.isEmpty() && isAdded()) {
            setTabs(mine);
        }
    }

    /**
     * 频道：第一个是推荐，其后每个关注的标签一个（A/B 为新样式时是两列视频）
     */
    private void setTabs(List<ClubTagListEntity> tags) {
        List<String> titles = new ArrayList<>();
        // Position 0 is always the recommend channel with category id "0", so the channel for tag
        // i sits at pager position i + 1.
        titles.add(getString(R.string.young_list_recomment));
        mFragments.add(channel(new YoungIntelItemFragment(), "0", titles.get(0)));
        for (ClubTagListEntity tag : tags) {
            titles.add(tag.getName());
            // AHConstant.isUseNewUI is read once here and fixes the fragment type for every tag
            // channel.
            mFragments.add(channel(AHConstant.isUseNewUI ? new YoungOpenEyeVideoFragment() : new YoungItemFragment(),
                    tag.getId(), tag.getName()));
        }
        final AHViewPager pager = (AHViewPager) mHomePage;
        // The adapter gets a copy of mFragments, so later changes to mFragments do not reach the
        // pager.
        pager.setAdapter(new YoungFragmentAdapter(getChildFragmentManager(), titles, new ArrayList<Fragment>(mFragments)));
        mTabBar.setTextTabs(titles);
        mTabBar.setViewPager(pager);
        mTabBar.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // select(0) is called directly because a ViewPager does not report the initial page
        // through onPageSelected.
        select(0);
    }

    private static BaseScrollableFragment channel(BaseScrollableFragment fragment, String categoryId, String name) {
        // Each channel receives categoryId, name and a "from" value of "1" as its fragment
        // arguments.
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("name", name);
        args.putString("from", "1");
        fragment.setArguments(args);
        return fragment;
    }

    private void select(int position) {
        // Keeps currentSelectedFragment and the scroll parent's active container on the same
        // channel; the pull check and onRefreshBegin both read currentSelectedFragment.
        currentSelectedFragment = mFragments.get(position);
        mScrollParent.getHelper().setCurrentScrollableContainer(mFragments.get(position));
    }

    public void getBannerAndTagList() {
        // The two requests start independently, and neither waits for the other.
        getBannerData();
        getTagList();
    }

    /**
     * 显示偏好标签；未登录或没有标签时显示提示
     */
    void setPreferenceData(Context context, List<String> tags, LinearLayout container, boolean isLogout) {
        // Returns early when the activity or container is gone, for example when a network
        // callback arrives after detach.
        if (context == null || container == null) {
            return;
        }
        // Old labels are always cleared first, so repeated calls replace the labels rather than
        // append to them.
        container.removeAllViews();
        if (isLogout || tags == null || tags.isEmpty()) {
            TextView hint = new TextView(context);
            // isLogout takes priority over an empty list when choosing the hint text.
            hint.setText(isLogout ? "登录后设置你的偏好" : "设置你的偏好");
            hint.setTextColor(getResources().getColor(R.color.ahlib_color_b18));
            container.addView(hint);
            return;
        }
        // 6 dp in pixels, truncated toward zero. On density 3.0 this is 18 px, used both for the
        // horizontal padding and for the gap after each label.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.size(); i++) {
            TextView label = new TextView(context);
            label.setText(tags.get(i));
            label.setTextColor(0xffffffff);
            label.setTextSize(12);
            label.setPadding(padding, 0, padding, 0);
            // Backgrounds alternate by index: labels 0, 2 and 4 get blue, and labels 1 and 3 get
            // green.
            label.setBackgroundResource(i % 2 == 0 ? R.drawable.club_young_perference_lab_blue_bg
                    : R.drawable.club_young_perference_lab_green_bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            container.addView(label, params);
        }
    }

    void showUser() {
        // Does nothing until the name view is bound, so a call that comes before initView has no
        // effect.
        if (mUserName == null) {
            return;
        }
        if (UserHelper.isLogin()) {
            mUserName.setText(UserHelper.getUser().getUserName());
            mUserName.setTextColor(getResources().getColor(R.color.ahlib_color_b16));
            mUserName.getPaint().setFakeBoldText(true);
            YoungImageViewUtil.setImageUrlHead(getActivity(), mUserPic, UserHelper.getUser().getUserPicUrl());
        } else {
            mUserName.setText("点击登录");
            mUserName.setTextColor(getResources().getColor(R.color.ahlib_color_b18));
            mUserName.getPaint().setFakeBoldText(false);
            // An empty url is passed for the logged-out head, and YoungImageViewUtil decides how
            // it is drawn.
            YoungImageViewUtil.setImageUrlHead(getActivity(), mUserPic, "");
        }
    }

    /** 顶部提示条，短暂显示一句话 */
    public void showSnakerBar(String msg) {
        if (mSnakerBar == null || TextUtils.isEmpty(msg)) {
            return;
        }
        mSnakerBar.setText(msg);
        mSnakerBar.setVisibility(View.VISIBLE);
        // Removing the pending hide restarts the timer. With two messages 1.5 s apart, the bar
        // stays up until 2 s after the second.
        handler.removeCallbacks(hideSnakerBar);
        handler.postDelayed(hideSnakerBar, SNAKER_BAR_DURATION);
    }

    /** 下拉刷新结束 */
    public void refreshComplete() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    private void openFavoriteSetting() {
        PvAnalyticsUtil.createClubYoungListSetEnterClickPv();
        startActivityForResult(new Intent(getActivity(), YoungFavoriteSettingActivity.class), REQUEST_CODE_FAVORITE_SETTING);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any id is checked.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.club_young_preference_entrance) {
            if (UserHelper.isLogin()) {
                openFavoriteSetting();
            } else {
                // Remembers the tap so the login receiver opens the favorite setting once a login
                // succeeds.
                YoungStringConstant.mIsClickPerference = true;
                PluginUtil.launchLogin(getActivity());
            }
        } else if (id == R.id.club_young_user_name || id == R.id.club_young_user_pic) {
            // Tapping the user area while logged in does nothing.
            if (!UserHelper.isLogin()) {
                PluginUtil.launchLogin(getActivity());
            }
        } else if (id == R.id.club_young_item_album) {
            // Positions 1 to 4 follow the four entry buttons in order for the click page-view
            // event.
            PvAnalyticsUtil.createClubYoungJinGangPostionClickPv(1);
            startActivity(new Intent(getActivity(), ACTActivity.class));
        } else if (id == R.id.club_young_item_interest_test) {
            PvAnalyticsUtil.createClubYoungJinGangPostionClickPv(2);
            startActivity(new Intent(getActivity(), InterestTestActivity.class));
        } else if (id == R.id.club_young_item_plan) {
            PvAnalyticsUtil.createClubYoungJinGangPostionClickPv(3);
            PluginUtil.launchCommonBrowserNew(getActivity(), UrlConstant.YOUNG_PLAN_URL);
        } else if (id == R.id.club_young_item_video) {
            PvAnalyticsUtil.createClubYoungJinGangPostionClickPv(4);
            startActivity(new Intent(getActivity(), SmallVideoActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that reports a change updates the labels. The texts come from a bundle
        // stored under FAVORITE_TAG_TEXTS and read back from that same key inside it.
        if (requestCode == REQUEST_CODE_FAVORITE_SETTING && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra(YoungFavoriteSettingActivity.HAS_CHANGED, false)) {
            Bundle bundle = data.getBundleExtra(YoungFavoriteSettingActivity.FAVORITE_TAG_TEXTS);
            @SuppressWarnings("unchecked")
            List<String> texts = bundle == null ? null
                    : (List<String>) bundle.getSerializable(YoungFavoriteSettingActivity.FAVORITE_TAG_TEXTS);
            // isLogout is false here, so a null or empty list shows the plain preference hint, and
            // the channel tabs are not rebuilt.
            setPreferenceData(getActivity(), texts, mPreferenceContainer, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause set the flag directly, while the PV receiver recomputes it from
        // isResumed and isVisible.
        isInYoungFragment = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isInYoungFragment = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the hide post keeps it from touching the bar after the view is destroyed.
        handler.removeCallbacks(hideSnakerBar);
        if (focusPicServant != null) {
            focusPicServant.cancel();
        }
        if (tagListServant != null) {
            tagListServant.cancel();
        }
        Activity activity = getActivity();
        if (activity != null) {
            // Each receiver is unregistered on its own, so one that was never registered throws
            // IllegalArgumentException without stopping the rest.
            for (BroadcastReceiver receiver : new BroadcastReceiver[]{mBroadcastReceiver,
                    mHideRefreshHeaderBroadcastReceiver, mRefreshBannerAndTagBroadcastReceiver, mYoungPVReceiver}) {
                try {
                    activity.unregisterReceiver(receiver);
                } catch (IllegalArgumentException e) {
                    // not registered
                }
            }
        }
    }

    @Override
    public void onSkinChangedFragment() {
    }
}
