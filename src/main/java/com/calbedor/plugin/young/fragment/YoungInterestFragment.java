/*
 * Shows a paged list of interest tests fetched through YoungInterestTestListServant. Each onResume
 * reloads the first page, and load-more advances a page index. Responses either replace or append
 * the adapter contents, and failures switch an AHErrorLayout or the list footer. Tapping an item
 * needs a logged-in user and then opens its H5 link, while the adapter's share callback opens a
 * share drawer. Scrolling records the deepest data row seen, and onPause reports those rows as an
 * exposure event. onCreateView is routed through AHUIInjector's around advice, which runs
 * onCreateView_aroundBody0 via a closure.
 */
package com.calbedor.plugin.young.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calbedor.ahcrashanalysis.tracer.VisitPathTracer;
import com.calbedor.ahshare.ShareInfoBean;
import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.view.alert.AHCustomToast;
import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.commonlib.view.refreshableview.RefreshableView;
import com.calbedor.mainlib.business.analysis.UmsAnalytics;
import com.calbedor.mainlib.business.view.share.AHShareDrawer;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.common.view.BaseFragment;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.YoungInterestTestAdapter;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.constant.YoungUmsParam;
import com.calbedor.plugin.young.entity.bean.Result;
import com.calbedor.plugin.young.entity.bean.interest.YoungInterestTestListBean;
import com.calbedor.plugin.young.entity.bean.interest.YoungInterestTestResultModel;
import com.calbedor.plugin.young.servant.YoungInterestTestListServant;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.uianalysis.AHUIInjector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class YoungInterestFragment extends BaseFragment {

    // AspectJ join points for onCreateView and onResume
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    /**
     * The onCreateView and onResume join point descriptors are built once in the static block and
     * reused for every call.
     */
    private static JoinPoint.StaticPart onResumeStaticPart = null;

    // 下拉刷新
    private AHRefreshableListView mListView;

    private YoungInterestTestAdapter mAdapter;

    private AHErrorLayout mErrorView;

    private YoungInterestTestListServant mYoungInterestTestListServant;

    /**
     * 1-based page to request. requestNextPage increments it and a failed later page rolls it
     * back.
     */
    private int pageIndex;

    private int pageSize;

    private int categoryId;

    /**
     * Marks the first page. getData compares against it to choose between replacing and appending,
     * and between the full-screen error and the footer error.
     */
    private int DEFAULT_PAGEINDEX = 1;

    /**
     * Page size sent with each request. It is also the threshold for detecting the end: a page
     * with fewer items than this shows the no-more footer.
     */
    private int DEFAULT_PAGESIZE = 20;

    private long DEFAULT_PAGETIMESTAMP = 0;

    /**
     * Paging cursor taken from the last response's lastDate and sent with the next request. It is
     * reset to 0 for the first page.
     */
    private long pageTimeStamp;

    private AHShareDrawer ahShareDrawer;

    /**
     * Ignores beans with no share info. Otherwise it fills the drawer from the share title,
     * content and image plus the test's H5 link, then opens it.
     */
    private YoungInterestTestAdapter.OnInterestTestShareClick shareClick = new YoungInterestTestAdapter.OnInterestTestShareClick() {
        @Override
        public void share(YoungInterestTestListBean y) {

            if (y != null && y.getInterestShare() != null) {
                ShareInfoBean shareInfoBean = new ShareInfoBean(y.getInterestShare().getShareTitle(), y.getInterestShare().getShareContent(), y.getInterestH5Link(),
                        y.getInterestShare().getShareImage());
                ahShareDrawer.setShareInfo(shareInfoBean);
                ahShareDrawer.openDrawer();
            }

        }
    };

    static {
        // Runs before any instance exists so that onCreateView and onResume always have their
        // static parts.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("YoungInterestFragment.java", YoungInterestFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.calbedor.plugin.young.fragment.YoungInterestFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 76);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.calbedor.plugin.young.fragment.YoungInterestFragment", "",
                        "", "", "void"), 264);
    }

    @Override
    public void onSkinChangedFragment() {

    }

    /**
     * The real view creation, reached only through the closure. It inflates with a null parent, so
     * container is not used, and wires the views before returning.
     */
    static final View onCreateView_aroundBody0(YoungInterestFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.fragment_young_interest_test, null);
        fragment.initView(view);
        return view;
    }

    /**
     * The array order (this, inflater, container, bundle, join point) must match the casts in
     * YoungInterestFragmentOnCreateViewClosure.run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        AHUIInjector injector = AHUIInjector.aspectOf();
        Object[] args = {this, inflater, container, savedInstanceState, point};
        return injector.aroundAllFragmentCreateView(new YoungInterestFragmentOnCreateViewClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * initData is empty; the first load comes from onResume instead.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Pull-to-refresh is off, so reloading happens on resume, on error retry and through
     * load-more. The scroll listener feeds the exposure counter.
     */
    private void initView(View view) {
        mListView = (AHRefreshableListView) view.findViewById(R.id.young_interest_test_list);
        mErrorView = (AHErrorLayout) view.findViewById(R.id.club_young_interest_test_error_view);
        ahShareDrawer = (AHShareDrawer) view.findViewById(R.id.share_drawer);
        mListView.setPullRefreshEnabled(false);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mAdapter = new YoungInterestTestAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mAdapter.setOnInterestTestShareClick(shareClick);
        mListView.setOnScrollListener(onScrollListener);
        mErrorView.setErrorType(4);
        initListeners();
    }

    private void initData() {

    }

    private void initListeners() {

        // On failure, a retry is attempted only when the network is up; otherwise the tap does
        // nothing. On no data, a reload is always requested.
        mErrorView.setActionListener(new AHErrorLayout.LoadActionListener() {
            @Override
            public void onFailStatusAction(View v) {
                if (NetUtil.CheckNetState()) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setErrorType(4);
                    getNetListData();
                }
            }

            @Override
            public void onNoDataStatusAction(View v) {
                getNetListData();
            }
        });

        // When offline, the load-more spinner is closed and a network error toast is shown. When
        // online, the PV session is restarted before fetching the next page. It always returns
        // false.
        mListView.setLoadMoreCallback(new RefreshableView.LoadMoreCallback() {
            @Override
            public boolean onLoadMore(boolean cacheOutOfData) {

                if (NetUtil.CheckNetState()) {
                    PvAnalyticsUtil.pvEnd("club_young_xqcs_list");
                    PvAnalyticsUtil.pvBeginWithUserId("club_young_xqcs_list");
                    requestNextPage();
                } else {
                    mListView.onLoadMoreComplete();
                    AHCustomToast.makeTextShow(getActivity(), 0, getString(R.string.network_error));
                }
                return false;
            }
        });

        // A logged-out user gets the preference flag set and the login screen opened. Positions
        // are shifted by the header count, so with one header, position 3 opens adapter item 2,
        // and header taps are ignored.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                int headerSize = mListView.getHeaderViewsCount();
                if (!UserHelper.isLogin()) {
                    YoungStringConstant.mIsClickPerference = true;
                    PluginUtil.launchLogin(getActivity());
                } else {
                    if (position >= headerSize) {
                        PvAnalyticsUtil.createClubYoungInterestTestItemClickPv(mAdapter.getItem(position - headerSize).getInterestId(), position - headerSize);
                        PluginUtil.launchCommonBrowserNew(getActivity(), mAdapter.getItem(position - headerSize).getInterestH5Link());
                    }
                }
            }
        });
    }

    private void getNetListData() {
        requestFirstPage();
    }

    /**
     * When offline, it shows error type 2 and sends no request. Otherwise it resets the cursor to
     * category 3, timestamp 0, size 20 and page 1 before fetching.
     */
    private void requestFirstPage() {
        if (!NetUtil.CheckNetState()) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setErrorType(2);
            return;
        }
        categoryId = 3;
        pageTimeStamp = DEFAULT_PAGETIMESTAMP;
        pageSize = DEFAULT_PAGESIZE;
        pageIndex = DEFAULT_PAGEINDEX;
        getData();
    }

    /**
     * The increment happens before the request; onFailure undoes it so the same page is asked for
     * again.
     */
    private void requestNextPage() {
        pageIndex = pageIndex + 1;
        getData();
    }

    /**
     * Both request paths funnel through here, using the current categoryId, pageIndex, pageSize
     * and pageTimeStamp fields.
     */
    private void getData() {

        getYoungInterestTestListServant().getInterestTestList(categoryId, pageIndex, pageSize, pageTimeStamp, new ResponseListener<Result<YoungInterestTestResultModel>>() {

            @Override
            public void onReceiveData(Result<YoungInterestTestResultModel> resultResult, EDataFrom eDataFrom, Object tag) {
                mErrorView.setVisibility(View.GONE);
                // A missing result or list counts as a load error (type 1), whatever the page.
                if (resultResult == null || resultResult.getResult().getList() == null) {
                    mErrorView.setErrorType(1);
                    mErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                pageTimeStamp = resultResult.getResult().getLastDate();

                // A full page, such as 20 of 20, leaves load-more active. A short page, such as 7,
                // shows the no-more footer.
                if (resultResult.getResult().getList().size() >= DEFAULT_PAGESIZE) {
                    mListView.onLoadMoreComplete();
                } else {
                    mListView.showFooterInfoNoMore();
                }

                // Page 1 replaces the adapter contents; later pages append.
                if (pageIndex == DEFAULT_PAGEINDEX) {
                    mAdapter.initData(resultResult.getResult().getList());
                } else {
                    mAdapter.loadMoreData(resultResult.getResult().getList());
                }
                // An empty first page still clears the adapter and then shows the empty state
                // (type 3).
                if (pageIndex == DEFAULT_PAGEINDEX && resultResult.getResult().getList().size() == 0) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setErrorType(3);
                }
            }

            @Override
            public void onFailure(AHError error, Object tag) {
                super.onFailure(error, tag);
                // A failed first page covers the screen with error type 1. A failed later page
                // keeps the list, shows the footer error and steps pageIndex back, so a failing
                // page 3 leaves it at 2 and the next load-more asks for 3 again.
                if (pageIndex == DEFAULT_PAGEINDEX) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setErrorType(1);
                } else {
                    mErrorView.setVisibility(View.GONE);
                    mListView.showFooterInfoError();
                    if (pageIndex > 1)
                        pageIndex = pageIndex - 1;
                }
            }
        });
    }

    @Override
    public void onResume() {
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        VisitPathTracer.aspectOf().onFragmentResumeBefore(point);
        super.onResume();
        // Every resume refetches page 1 and replaces whatever was loaded, then restarts the PV
        // session.
        getNetListData();
        PvAnalyticsUtil.pvEnd("club_young_xqcs_list");
        PvAnalyticsUtil.pvBeginWithUserId("club_young_xqcs_list");
        if (ahShareDrawer != null) {
            ahShareDrawer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PvAnalyticsUtil.pvEnd("club_young_xqcs_list");
        if (ahShareDrawer != null) {
            ahShareDrawer.onPause();
        }

        // Reports the first lastInScreenCount items as shown, then zeroes the counter so the next
        // visible period counts again.
        if (mAdapter != null && lastInScreenCount > 0) {
            viewShowReport(lastInScreenCount, mAdapter.getList());
            lastInScreenCount = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ahShareDrawer != null) {
            ahShareDrawer.onDestroy();
        }
        // The servant is cancelled and dropped; the getter would create a fresh one if a request
        // came later.
        if (mYoungInterestTestListServant != null) {
            mYoungInterestTestListServant.cancel();
            mYoungInterestTestListServant = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ahShareDrawer != null) {
            ahShareDrawer.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Creates the servant lazily on first request.
     */
    private YoungInterestTestListServant getYoungInterestTestListServant() {
        if (mYoungInterestTestListServant == null)
            mYoungInterestTestListServant = new YoungInterestTestListServant();
        return mYoungInterestTestListServant;
    }


    /**
     * Highest number of data rows seen on screen since the last report. It only grows until
     * onPause resets it.
     */
    private int lastInScreenCount = 0;

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 移除前面header的个数
            int headerSize = ((ListView)mListView.getListView()).getHeaderViewsCount();
            int footerSize = ((ListView)mListView.getListView()).getFooterViewsCount();
            int lastVisibleItem = firstVisibleItem + visibleItemCount;
            // Headers are subtracted always, and the footer only when the bottom is reached. With
            // 1 header and 1 footer: first 0, visible 5, total 22 gives 4; first 17, visible 5,
            // total 22 gives 20.
            if (lastVisibleItem == totalItemCount) {
                lastVisibleItem = lastVisibleItem - headerSize - footerSize;
            } else {
                lastVisibleItem = lastVisibleItem - headerSize;
            }
            if (lastVisibleItem > lastInScreenCount){
                lastInScreenCount = lastVisibleItem;
            }
        }
    };

    /**
     * Reports nothing unless the list holds at least lastNum items. Each non-null item adds its
     * testid and 1-based position p, and a null item is skipped without shifting later positions.
     * The resulting JSON is sent as itemlist with the user id.
     */
    private void viewShowReport(int lastNum, List<YoungInterestTestListBean> lst) {
        if (lst != null && lst.size() >= lastNum) {

            List<HashMap<String, String>> mapLst = new ArrayList<>();
            for (int i = 0; i < lastNum; i++) {
                HashMap<String, String> map = new HashMap<>();
                if (lst.get(i) != null) {
                    map.put("testid", String.valueOf(lst.get(i).getInterestId()));
                    map.put("p", String.valueOf(i + 1));
                    mapLst.add(map);
                }
            }

            String mapJson = new Gson().toJson(mapLst);

            YoungUmsParam umsParams = new YoungUmsParam();
            umsParams.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
            umsParams.put("itemlist", mapJson, 2);
            // PV上报
            UmsAnalytics.postEventWithShowParams("club_young_xqcs_list", umsParams);
        }
    }
}
