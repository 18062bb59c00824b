/*
 * Runs the deferred setup of a YoungFragment's home view, reading and writing the fragment's
 * package-visible fields directly. It first calls the fragment's own initView, banner and tag
 * loaders, then fills the user header according to login state. It then wires the preference
 * entrance and focus banner click handling and hooks a scroll-state listener onto an ancestor
 * scroll container. Finally, if the fragment is attached, it registers four broadcast receivers
 * with the host activity.
 */
package com.calbedor.plugin.young.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.calbedor.advertlib.business.view.common.viewpager.BaseBanner;
import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.view.refreshableview.AHNestedScrollParent_V3;
import com.calbedor.commonlib.view.refreshableview.NestedScrollObserver;
import com.calbedor.mainlib.business.ui.commonbrowser.activity.CommBrowserActivity;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.ClubBannerEntity;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;
import com.calbedor.plugin.young.view.YoungFocusBanner;

import java.util.ArrayList;

/**
 * @ClassName InitViewRunnable
 */
class InitViewRunnable implements Runnable {
    /**
     * Fragment whose views and receivers are set up. The fields used below are only touched after
     * its initView has run on the view.
     */
    final  YoungFragment    fragment;
    /**
     * Inflated root view, passed unchanged to the fragment's initView.
     */
    final  View             view;

    InitViewRunnable(YoungFragment fragment, View view) {

        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Order matters: initView comes first because every later step reads view fields on the
     * fragment.
     */
    @Override
    public void run() {
        fragment.initView(view);
        fragment.getBannerData();
        fragment.getTagList();

        // A logged-in user gets their name in bold with colour b16 and their avatar URL. Otherwise
        // a login prompt is shown in colour b18, with an empty avatar URL and the preference
        // container filled from an empty list.
        if (UserHelper.isLogin()) {
            fragment.mUserName.setText(UserHelper.getUser().getUserName());
            YoungImageViewUtil.setImageUrlHead(fragment.getActivity(), fragment.mUserPic, UserHelper.getUser().getUserPicUrl());
            fragment.mUserName.setTextColor(fragment.getResources().getColor(R.color.ahlib_color_b16));
            TextPaint tp = fragment.mUserName.getPaint();
            tp.setFakeBoldText(true);
        } else {
            fragment.mUserName.setText("点击登录");
            fragment.mUserName.setTextColor(fragment.getResources().getColor(R.color.ahlib_color_b18));
            YoungImageViewUtil.setImageUrlHead(fragment.getActivity(), fragment.mUserPic, "");
            fragment.setPreferenceData(fragment.getActivity(), new ArrayList<>(), fragment.mPreferenceContainer, true);
        }


        // The fragment itself is the click listener, so its onClick must handle this entrance
        // view.
        fragment.mPerferenceEntrance.setOnClickListener(fragment);

        //首页轮播图点击
        fragment.mFocusBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            // Fast repeated taps are dropped, and items that are not ClubBannerEntity are ignored.
            @Override
            public void onItemClick(Object item, int position) {

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                ClubBannerEntity entity = null;
                if (item instanceof ClubBannerEntity) {
                    entity = (ClubBannerEntity) item;
                }
                // The ad branch is taken only when the banner holds an ad and the 1-based slot
                // (position + 1) equals YoungFocusBanner.AD_INDEX. That branch opens the link URL
                // with no scheme check and no PV event. Every other slot takes the schema/URL
                // branch below.
                if (entity != null) {
                    //app内部打开焦点图链接
                    String schema = entity.getSchema();
                    //h5打开焦点图链接
                    String url = entity.getLinkUrl();

                    //焦点图6位广告协议需要点击跳转
                    if (!fragment.mFocusBanner.hasAd() || position + 1 != YoungFocusBanner.AD_INDEX) {

                        // The in-app schema wins over the URL. A schema with the app's URI prefix
                        // is started as an Intent and logged with type 0 and the topic id.
                        // Otherwise an http/https URL opens in CommBrowserActivity and is logged
                        // with type 1 and the URL. If neither matches, nothing happens. The slot
                        // is reported 1-based, so position 0 is sent as 1.
                        if (!TextUtils.isEmpty(schema) && schema.startsWith("autohome://")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(schema));
                            fragment.startActivity(intent);
                            PvAnalyticsUtil.createClubYoungListFocusPicClickPv(entity.getTopicId(), 0, position + 1);
                        } else if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                            CommBrowserActivity.invoke(fragment.getActivity(), url);
                            PvAnalyticsUtil.createClubYoungListFocusPicClickPv(url, 1, position + 1);
                        }

                    } else {
                        PluginUtil.launchCommonBrowserNew(fragment.getActivity(), url);
                    }

                }
            }
        });

        // The nested scroll parent is looked up three levels above mHomePage. The listener
        // registers only if that ancestor is an AHNestedScrollParent_V3.
        ViewParent parent = fragment.mHomePage.getParent();
        ViewParent gParent = null;
        if (parent != null) {
            gParent = parent.getParent().getParent();
            if (gParent != null && gParent instanceof AHNestedScrollParent_V3) {
                ((AHNestedScrollParent_V3)gParent).register(new NestedScrollObserver.ScrollListener() {
                    @Override
                    public void onScrollTo(int scrollY) {

                    }

                    @Override
                    public void onScrollState(int state) {
                        // Only the scroll state is kept, in homePageState, for other fragment code
                        // to read. Scroll offsets are ignored.
                        fragment.homePageState = state;
                    }
                });
            }
        }

        // Receivers are registered only while the fragment is added, because getActivity() is
        // dereferenced for each one. Four actions are covered: login state, hiding the refresh
        // header, refreshing banner and tags, and the visible-view PV action.
        if (fragment.isAdded()) {
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("com.miravex.autohome.ACTION_LOGIN_STATE");
            fragment.getActivity().registerReceiver(fragment.mBroadcastReceiver, mIntentFilter);

            IntentFilter mHideRefreshHideFilter = new IntentFilter();
            mHideRefreshHideFilter.addAction("hide_refresh_header_action");
            fragment.getActivity().registerReceiver(fragment.mHideRefreshHeaderBroadcastReceiver, mHideRefreshHideFilter);

            IntentFilter mRefreshBannerAndTagFilter = new IntentFilter();
            mRefreshBannerAndTagFilter.addAction("refresh_banner_and_tag");
            fragment.getActivity().registerReceiver(fragment.mRefreshBannerAndTagBroadcastReceiver, mRefreshBannerAndTagFilter);

            IntentFilter mPVFilter = new IntentFilter();
            mPVFilter.addAction("com.cublic.autohome.current.visible.view.action");
            fragment.getActivity().registerReceiver(fragment.mYoungPVReceiver, mPVFilter);
        }

    }
}
