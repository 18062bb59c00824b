/*
 * Shows a paged, two-column staggered grid of list items for one category, loaded from a list
 * servant, with an error layout for offline, failed or empty results. Category id, name and source
 * come from the fragment arguments. The first page replaces the adapter data, and later pages are
 * appended when a scroll reaches the bottom, gated by a load-more flag. Refresh completion, banner
 * and tag reloads and messages go to a parent YoungFragment when there is one, and otherwise go
 * out as broadcasts. onCreateView hands its work to an aspect through a closure, and the actual
 * body inflates the root view once and reuses it afterwards.
 */
package com.calbedor.plugin.young.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.ahcrashanalysis.tracer.VisitPathTracer;
import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.view.alert.AHCustomToast;
import com.calbedor.commonlib.view.refreshableview.RefreshableFooterView;
import com.calbedor.commonlib.view.refreshableview.RefreshableView;
import com.calbedor.mainlib.common.bean.CommonResultEntity;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.YoungOpenEyeVideoAdapter;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.constant.YoungUmsParam;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.servant.YoungDianZanServant;
import com.calbedor.plugin.young.servant.YoungListServant;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.uianalysis.AHUIInjector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class YoungOpenEyeVideoFragment extends BaseScrollableFragment{

    /**
     * Used as the log tag and also passed to the list servant's constructor.
     */
    private static final String TAG = "YoungOpenEyeVideoFragment";
    // AspectJ join points for onCreate and onCreateView
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Both static parts are filled once by the static initializer, and every onCreate or
     * onCreateView call builds its JoinPoint from them.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private RecyclerView rl_video;
    private RefreshableFooterView footer_view;
    /**
     * While true, the next scroll to the bottom may request another page; it is false while a
     * later-page request is in flight.
     */
    private boolean loadmore = true;
    private AHErrorLayout errorLayout;
    private View rootView;
    /**
     * One-based page number: page 1 replaces the grid contents, and any higher page appends to
     * them.
     */
    private int pageIndex = 1;
    /**
     * Passed unchanged to the servant with every request and never reassigned here.
     */
    private int option = -1;
    private YoungOpenEyeVideoAdapter mAdapter;
    private YoungListServant youngListServant;
    /**
     * Replaced by the "categoryId" argument; Bundle.getString returns null for an absent key, so
     * this can become null.
     */
    private String tagId="0";
    public static final String pVLabel = "club_young_list";
    public YoungUmsParam param;
    /**
     * Taken from each list response's brandHouseUrl and sent with analytics events and topic-page
     * launches.
     */
    private String pvId="";
    private String mFrom = "";
    private String name = "A";
    private boolean isVisibleUser;
    /**
     * A message that arrived while the fragment was hidden; together with isRefresh it is shown
     * once the fragment becomes visible.
     */
    private String toastMsg;
    private boolean isRefresh=false;

    static {
        // Runs at class load, so the static parts exist before any onCreate or onCreateView builds
        // a JoinPoint.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("YoungOpenEyeVideoFragment.java", YoungOpenEyeVideoFragment.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.calbedor.plugin.young.fragment.YoungOpenEyeVideoFragment",
                "android.os.Bundle", "savedInstanceState", "", "void"), 76);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.calbedor.plugin.young.fragment.YoungOpenEyeVideoFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 133);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point is built and the tracer's before-advice runs ahead of super.onCreate, so
        // the tracer sees the fragment before base creation.
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        VisitPathTracer.aspectOf().onFragmentCreateBefore(point);
        super.onCreate(savedInstanceState);
        // Page-view reporting is switched off here and again in setMenuVisibility.
        setPvEnabled(false);
        // Arguments overwrite the defaults, so a missing key leaves the matching field null rather
        // than "A" or "0".
        if (getArguments() != null)
        {
            tagId = getArguments().getString("categoryId");
            name = getArguments().getString("name");
            mFrom = getArguments().getString("from");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleUser = isVisibleToUser;
        // Arguments are read again on every show, and param is rebuilt so it carries the pvId from
        // the latest loaded page.
        if (isVisibleToUser && getArguments() != null)
        {
            tagId = getArguments().getString("categoryId");
            name = getArguments().getString("name");
            mFrom = getArguments().getString("from");
            param = createPvParams();
        }

        // isRefresh is cleared before the parent check, so without a YoungFragment parent the
        // pending message is dropped.
        if (isVisibleToUser && isRefresh){
            if (!TextUtils.isEmpty(toastMsg)){
                isRefresh=false;
                Fragment fragment = getParentFragment();
                if (fragment!=null&&fragment instanceof YoungFragment) {
                    ((YoungFragment) fragment).showSnakerBar(toastMsg);
                }
            }
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        setPvEnabled(false);
        // Only category and name are re-read here; mFrom keeps whatever value it had.
        if (TextUtils.isEmpty(mFrom) && getArguments() != null){
            tagId = getArguments().getString("categoryId");
            name = getArguments().getString("name");
        }
    }

    @Override
    public String getPvLabel() {
        return pVLabel;
    }

    @Override
    int getCurrPageIndex() {
        return 0;
    }

    @Override
    public void refreshCurrPageAd() {

    }

    /**
     * Gives the scrollable base class the grid as its scrolling view.
     */
    public View getScrollableView() {
        return rl_video;
    }

    public void onSkinChangedFragment() {

    }

    /**
     * Inflates with a null parent and runs initView before initData, because getNetListData uses
     * the footer, error layout and adapter. On later calls the cached view is detached from its
     * old parent, since a View with a parent cannot be added to another one. Any exception is only
     * printed, and rootView is returned as it stands.
     */
    static final View onCreateView_aroundBody0(YoungOpenEyeVideoFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        if (fragment.rootView == null) {
            try {
                fragment.rootView = inflater.inflate(R.layout.young_fragment_young_open_eye_video, null);
                fragment.initView();
                fragment.initData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ViewGroup parent = (ViewGroup) fragment.rootView.getParent();
            if (parent != null) {
                parent.removeView(fragment.rootView);
            }
        }
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The real body is onCreateView_aroundBody0, which the closure's run reaches. The order
        // of args must match the state indices read there.
        JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        // The aspect's around advice receives the closure; running the closure reaches
        // onCreateView_aroundBody0 with the packed args.
        AHUIInjector injector = AHUIInjector.aspectOf();
        Object[] args = {this, inflater, container, savedInstanceState, point};
        return injector.aroundAllFragmentCreateView(new YoungOpenEyeVideoFragmentOnCreateViewClosure(args)
                .linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onDestroyView() {
        // The root view survives this, so the next onCreateView reuses it without calling initData
        // again. A new servant is created lazily on the next request.
        super.onDestroyView();
        if (youngListServant != null) {
            youngListServant.cancel();
            youngListServant = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        rl_video = (RecyclerView) rootView.findViewById(R.id.club_young_videoitem_rl_video);
        footer_view = (RefreshableFooterView) rootView.findViewById(R.id.refresh_footer);
        footer_view.setVisibility(View.GONE);

        // Two vertical columns whose items may have different heights.
        rl_video.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new YoungOpenEyeVideoAdapter(getActivity());
        rl_video.setAdapter(mAdapter);
        errorLayout = (AHErrorLayout) rootView.findViewById(R.id.club_young_videoitem_error_view);
        errorLayout.setVisibility(View.GONE);
        // Both retry actions reset to page 1 and request both the banner and tag list and the
        // first page; only the order of the two calls differs.
        errorLayout.setActionListener(new AHErrorLayout.LoadActionListener() {

            @Override
            public void onNoDataStatusAction(View v) {
                pageIndex=1;
                // isAdded guards getActivity, which returns null once the fragment is detached.
                if (isAdded()) {
                    getBannerAndTagList(getActivity());
                }
                getNetListData();
            }

            @Override
            public void onFailStatusAction(View v) {
                pageIndex=1;
                getNetListData();
                if (isAdded()) {
                    getBannerAndTagList(getActivity());
                }
            }
        });
        rl_video.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only when the list cannot move further down, so
                // despite its name, a false isBottom means the bottom has been reached.
                boolean isBottom = recyclerView.canScrollVertically(1);
                // Runs on every scroll state change, idle included. For example, on page 2 with
                // loadmore true, this sets pageIndex to 3 and requests page 3.
                if(!isBottom&&loadmore){
                    // One page at a time: load-more opens again when this page arrives or fails.
                    loadmore = false;
                    footer_view.setVisibility(View.VISIBLE);
                    footer_view.onState(RefreshableView.FooterState.STATE_LOADING);
                    pageIndex++;
                    getNetListData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter.setOnItemClickListener(new YoungOpenEyeVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(YoungBean data,int position) {
                // Fast repeated taps are ignored, so a double tap opens only one topic page.
                if (!ClickUtil.isFastDoubleClick()) {
                    jumpTopicPageActivity(data);
                    // The position is logged one-based, and isLive 1 is sent as "1" while any
                    // other value is sent as "0".
                    PvAnalyticsUtil.ClickYoungListItemPv(tagId, "1", pvId, (position + 1)+"", data.getTopicId()+"",data.getIsLive()==1?"1":"0");
                }
            }
        });

        mAdapter.setOnLikeClickListener(new YoungOpenEyeVideoAdapter.OnLikeClickListener() {
            @Override
            public void onLike(String name, int topicId) {
                if (!ClickUtil.isFastDoubleClick()) {
                    PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "3");
                    // A new servant is made for each like; its result is only logged and does not
                    // change the item shown.
                    YoungDianZanServant youngDianZanServant = new YoungDianZanServant();
                    youngDianZanServant.getRequestParams(topicId+"", new ResponseListener<CommonResultEntity>() {
                        @Override
                        public void onReceiveData(CommonResultEntity result, EDataFrom from, Object who) {
                            LogUtil.e(TAG, "--点赞---" + result.getMessage());
                        }

                        @Override
                        public void onFailure(AHError error, Object who) {
                            super.onFailure(error, who);
                            LogUtil.e(TAG, "--点赞--onFailure-" + error.errorMsg);
                        }
                    });

                }
            }
        });



        mAdapter.setOnUserHeaderListener(new YoungOpenEyeVideoAdapter.OnUserHeaderListener() {
            @Override
            public void onUserHeader(String userId, String userName,String type) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // When offline, only a toast is shown. Otherwise the user page opens with
                    // request code 10002, whose result onActivityResult only passes to super.
                    if(!NetUtil.CheckNetState()){
                        AHCustomToast.makeTextShow(getActivity(), 2, getString(R.string.network_error));
                    }
                    else {
                        PluginUtil.viewUserDetailInfo(YoungOpenEyeVideoFragment.this, userId, userName, "13", 10002);
                        // Type "-1" logs a user-card event; any other or empty type logs footer
                        // event "5".
                        if (!TextUtils.isEmpty(type) && type.equals("-1")){
                            PvAnalyticsUtil.ClickYoungListUserCardBoxItemPv(tagId, "1", pvId, userId, "1");
                        }else {
                            PvAnalyticsUtil.clickYoungItemFooterPv(tagId, "1", pvId, "5");
                        }
                    }
                }
            }
        });

    }

    private void initData() {
        pageIndex = 1;
        getNetListData();
    }

    private void getNetListData() {
        // Any pending hidden-state message is dropped each time a request starts.
        toastMsg="";
        isRefresh=false;
        // Offline on page 1: the error layout appears only when the grid is empty; otherwise
        // existing items stay and a snackbar reports the network error.
        if(pageIndex==1){
            if(!NetUtil.CheckNetState()){
                footer_view.setVisibility(View.GONE);
                if (mAdapter.getItemCount() == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setErrorType(1);
                }
                else {
                    Fragment fragment = getParentFragment();
                    if (fragment!=null&&fragment instanceof YoungFragment) {
                        ((YoungFragment) fragment).showSnakerBar(getString(R.string.network_error));
                    }
                }
                refreshComplete();
                return;
            }

        }else {
            // Offline on a later page undoes the scroll listener's increment; for example,
            // pageIndex goes from 3 back to 2 and loadmore is reopened so the next scroll retries.
            if(!NetUtil.CheckNetState()){
                footer_view.setVisibility(View.GONE);
                Fragment fragment = getParentFragment();
                if (fragment!=null&&fragment instanceof YoungFragment) {
                    ((YoungFragment) fragment).showSnakerBar(getString(R.string.network_error));
                }
                if (pageIndex>1){
                    pageIndex--;
                }
                loadmore = true;
                refreshComplete();
                return;
            }
        }
        // The callbacks read the pageIndex field when the response arrives, not the value sent
        // with the request.
        getYoungListServant().getYountListData(getActivity(), option, pageIndex, tagId,new ResponseListener<ListDataResult<YoungBean>>() {
            @Override
            public void onReceiveData(ListDataResult<YoungBean> result, EDataFrom from, Object who) {
                pvId=result.brandHouseUrl;
                if (rl_video!=null){
                    rl_video.setVisibility(View.VISIBLE);
                }
                if (errorLayout != null) {
                    errorLayout.setVisibility(View.GONE);
                }
                // A first-page response reopens load-more; an empty list shows error type 3
                // instead of clearing the grid.
                if(pageIndex==1){
                    loadmore = true;

                    Fragment fragment = getParentFragment();
                    if(result.resourceList.isEmpty()){
                        errorLayout.setErrorType(3);
                        errorLayout.setVisibility(View.VISIBLE);
                        // If visible, the message is shown now; if hidden, it is stored so
                        // setUserVisibleHint can show it later.
                        if (getUserVisibleHint()) {
                            if (fragment != null && fragment instanceof YoungFragment) {
                                ((YoungFragment) fragment).showSnakerBar("已更新到最新");
                            }
                            toastMsg = "";
                            isRefresh = false;
                        } else {
                            isRefresh = true;
                            toastMsg = "已更新到最新";
                        }
                        refreshComplete();

                    }else {
                        // The up-to-date message is shown or stored only when the parent is a
                        // YoungFragment; the data is set either way.
                        if (fragment instanceof YoungFragment) {
                            if (getUserVisibleHint()) {
                                if (fragment != null && fragment instanceof YoungFragment) {
                                    ((YoungFragment) fragment).showSnakerBar("已更新到最新");
                                }
                                toastMsg = "";
                                isRefresh = false;
                            } else {
                                isRefresh = true;
                                toastMsg = "已更新到最新";
                            }
                            refreshComplete();
                        }

                        // setData replaces the adapter contents, so a refresh drops any pages
                        // appended earlier.
                        mAdapter.setData(result.resourceList);
                        footer_view.setVisibility(View.GONE);
                        refreshComplete();
                    }
                }else{
                    // An empty later page only adds a snackbar; the load-more flag below then
                    // stays closed.
                    if(result.resourceList.size()==0){
                        Fragment fragment = getParentFragment();
                        if (fragment!=null&&fragment instanceof YoungFragment) {
                            ((YoungFragment) fragment).showSnakerBar("没有更多内容啦");
                        }
                    }
                    // An empty later page still goes through addData, and pageIndex is not
                    // decremented. It ends load-more.
                    loadmore = result.resourceList.size() > 0;
                    mAdapter.addData(result.resourceList);
                    footer_view.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(AHError error, Object who) {
                super.onFailure(error, who);
                // Any failure reopens load-more and ends the pull-to-refresh indicator.
                loadmore = true;
                footer_view.setVisibility(View.GONE);
                refreshComplete();

                // A failed later page only rolls back the page number and keeps the grid. A failed
                // first page hides it and shows the same error type used when offline.
                if (pageIndex>1){
                    pageIndex--;
                }else {
                    rl_video.setVisibility(View.GONE);
                    errorLayout.setErrorType(1);
                    errorLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Created lazily with ReadNetOnly and cached; onDestroyView clears it, so a new one is made
     * after the view is rebuilt.
     */
    private YoungListServant getYoungListServant() {
        if (youngListServant == null) {
            youngListServant = new YoungListServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, true, TAG);
        }
        return youngListServant;
    }

    public  void getBannerAndTagList(Activity context) {
        // A YoungFragment parent reloads the banner and tags itself; otherwise a broadcast asks
        // for it.
        Fragment fragment = getParentFragment();
        if (fragment!=null&&fragment instanceof YoungFragment){
            ((YoungFragment)fragment).getBannerAndTagList();
        }else {
            sendBoadCast2RefreshBannerAndtag();
        }
    }

    /**
     * Requests the banner and tags, then page 1. The base mPvParams are built only the first time
     * they are null.
     */
    public void refresh() {
        if (isAdded()) {
            getBannerAndTagList(getActivity());
        }

        pageIndex=1;
        getNetListData();
        if (mPvParams == null){
            mPvParams = createPvParams();
        }
    }

    public void refreshComplete() {
        // Ends the parent's refresh indicator directly, or broadcasts a hide request when there is
        // no YoungFragment parent.
        Fragment fragment = getParentFragment();
        if (fragment!=null&&fragment instanceof YoungFragment){
            ((YoungFragment)fragment).refreshComplete();
        }else {
            sendBoadCast2HideRefresh();
        }
    }
    private void jumpTopicPageActivity(YoungBean item) {
        // The current pvId is passed along with the topic and forum identifiers of the tapped
        // item.
        PluginUtil.questionDetail(getActivity(), item.getTopicId(), item.getTitle(),
                item.getBbsId(),item.getBbsType(),0,pvId,0);
    }

    public YoungUmsParam createPvParams() {
        YoungUmsParam params = new YoungUmsParam();
        // The trailing numbers are the positions passed to YoungUmsParam; the two ab entries are
        // added without one.
        params.put("objectid",tagId,1);
        params.put("typeid","1",2);
        params.put("pvid", pvId,3);
        params.put("ab_variable","youngwaterfall-Android");
        params.put("ab_version", AHConstant.VERSION_PV_KEY_NEW);
        // An empty or null mFrom gives "1", "1" in any letter case gives "0", and any other value
        // gives "1"; for example, "2" maps to "1".
        params.put("sourceid",TextUtils.isEmpty(mFrom)?"1":mFrom.equalsIgnoreCase("1")?"0":"1",4);
        return params;
    }

    private void sendBoadCast2HideRefresh() {
        if(isAdded()) {
            // isAdded guards getActivity, and setPackage limits delivery to receivers in this
            // app's own package.
            Intent intent = new Intent("hide_refresh_header_action");
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendBoadCast2RefreshBannerAndtag() {
        if(isAdded()) {
            Intent intent = new Intent("refresh_banner_and_tag");
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Animates the scroll back to the first item; it does nothing before the view exists.
     */
    public void scrollToTop() {
        if (rl_video != null) {
            rl_video.smoothScrollToPosition(0);
        }
    }

    /**
     * Jumps to the first item without animation, with the same null guard.
     */
    public void scrollToTopImmediate() {
        if (rl_video!=null){
            rl_video.scrollToPosition(0);
        }
    }

}
