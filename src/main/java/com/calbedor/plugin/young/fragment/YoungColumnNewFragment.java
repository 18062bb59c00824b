/*
 * Shows one column's topics as a paged, single-column RecyclerView list with a footer that loads
 * further pages, an error layout for an empty or failed first page, and like, reply and share
 * actions on each row. View setup is posted to run after onCreateView returns, in the order init,
 * initListener, initData, so the views and the adapter stay null until then. Every request goes
 * through loadListData, which keeps pageNum in step with the page asked for and reuses one servant
 * that onDestroyView cancels. Row exposures collected by the adapter are reported on pause when
 * the page has been visible, then cleared.
 */
package com.calbedor.plugin.young.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.view.pulltorefresh.PtrDefaultFrameLayout;
import com.calbedor.commonlib.view.pulltorefresh.PtrFrameLayout;
import com.calbedor.commonlib.view.pulltorefresh.PtrHandler;
import com.calbedor.mainlib.business.analysis.UmsAnalytics;
import com.calbedor.mainlib.common.bean.CommonResultEntity;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.ColumnFragmentAdapter;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.constant.YoungUmsParam;
import com.calbedor.plugin.young.controller.ShareManager;
import com.calbedor.plugin.young.entity.bean.ColumnFragmentBean;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.servant.YoungColumnFragmentNewListServant;
import com.calbedor.plugin.young.servant.YoungDianZanServant;
import com.calbedor.plugin.young.utils.AHErrorLayoutUtil;
import com.calbedor.plugin.young.utils.LoadMoreGridLayoutManager;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.YoungBeanTransformationUtils;
import com.calbedor.plugin.young.view.LoadMoreRecyclerFooterView;
import com.calbedor.plugin.young.view.LoadMoreRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class YoungColumnNewFragment extends BaseScrollableFragment implements ColumnFragmentAdapter.OnItemClickListener {
    /**
     * Set by onCreateView; init checks it, and the posted runnable passes it in as the view to
     * search.
     */
    View rootView;
    private ColumnFragmentAdapter mAdapter;
    private LoadMoreRecyclerView mRecyclerView;
    private AHErrorLayout mErrorView;
    private PtrDefaultFrameLayout mPtrDefaultFrameLayout;
    private YoungColumnFragmentNewListServant listServant;
    /**
     * Replaced on each share click, so it holds only the manager of the last dialog opened.
     */
    private ShareManager shareManager;
    //分页Start
    private int pageNum = 1;
    //每页显示的条目数
    private static final int PAGE_SIZE = 10;
    /**
     * Set true whenever the fragment is shown to the user and reset only in onPause after the
     * exposure report.
     */
    private boolean isMVisibleToUser = false;

    /**
     * Sent with every list request, passed to the adapter and put into the analytics events; it
     * stays 0 when no column id is given.
     */
    private int mColumnId;

    public YoungColumnNewFragment() {
    }

    /**
     * The column id is also kept in the arguments, so a fragment the system recreates through the
     * no-argument constructor reads it back in onCreate.
     */
    public YoungColumnNewFragment(int columnId) {
        mColumnId = columnId;
        Bundle arguments = new Bundle();
        arguments.putInt("columnId", columnId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over the field, so a recreated instance gets the same id; a Bundle without
        // the key yields 0.
        if (getArguments() != null) {
            mColumnId = getArguments().getInt("columnId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The servant is null when no list load was ever started; otherwise its request is
        // cancelled once the views are gone.
        if (listServant != null) {
            listServant.cancel();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the layout root's own layout params are not applied
        // against a parent.
        rootView = inflater.inflate(R.layout.fragment_young_column, null);
        // Setup is deferred to the view's message queue, so until it runs mRecyclerView, mAdapter
        // and the other views are null; getRefresh guards against this, getScrollableView returns
        // null and getList needs it to have run.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                YoungColumnNewFragment.this.init(rootView);
                YoungColumnNewFragment.this.initListener();
                YoungColumnNewFragment.this.initData();
            }
        });
        return rootView;
    }


    final void init(View view) {
        // Guards against calling init before onCreateView has inflated the layout.
        if (rootView == null) throw new RuntimeException("布局未加载");
        mPtrDefaultFrameLayout = view.findViewById(R.id.topic_ptr_framelayout);
        mRecyclerView = view.findViewById(R.id.topic_fragment_recyclerview);
        mErrorView = view.findViewById(R.id.topic_card_error_view);
        // The refresh header shows loading for at least 500 ms and closes over 500 ms, though
        // checkCanDoRefresh below never lets a pull start.
        mPtrDefaultFrameLayout.setLoadingMinTime(500);
        mPtrDefaultFrameLayout.setPullToRefresh(false);
        mPtrDefaultFrameLayout.setDurationToCloseHeader(500);
        // A span count of 1 lays the rows out as a single column.
        LoadMoreGridLayoutManager mLoadMoreGridLayoutManager = new LoadMoreGridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mLoadMoreGridLayoutManager);
        mRecyclerView.triggerLoadMore();
        mAdapter = new ColumnFragmentAdapter(getContext(), ColumnFragmentAdapter.FRAGMENT_LATEST_TYPE, mColumnId);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // The footer and the error layout start in their loading states before initData requests
        // the first page.
        mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING);
        AHErrorLayoutUtil.startLoading(mRecyclerView, mErrorView);

    }


    final void initListener() {
        // Pull-to-refresh is effectively off: checkCanDoRefresh always returns false, and if a
        // refresh did begin it would just be closed after 100 ms without reloading.
        mPtrDefaultFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                mPtrDefaultFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrDefaultFrameLayout.refreshComplete();
                    }
                }, 100);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });

        mRecyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {

            @Override
            public void loadMore(int diff, int maxLastVisiblePosition) {
                //上拉去加载
                if (maxLastVisiblePosition != 0) {
                    // Each further page ends the current page-view timing and starts a new one
                    // before pageNum advances and the next page is loaded.
                    PvAnalyticsUtil.pvEnd("club_young_column_page");
                    PvAnalyticsUtil.pvBeginWithUserId("club_young_column_page");
                    pageNum++;
                    loadListData(pageNum);
                }
            }
        });
        // Retry from the footer repeats the page that failed, since pageNum already holds it.
        mAdapter.setFooterReloadMore(new LoadMoreRecyclerFooterView.OnErrorLoadMore() {
            @Override
            public void reloadMore() {
                //网络出错在点重新加载
                loadListData(pageNum);
            }
        });
        // Both retry actions from the error layout restart from page 1; the failure action does so
        // only when NetUtil.CheckNetState returns true.
        mErrorView.setActionListener(new AHErrorLayout.LoadActionListener() {
            @Override
            public void onFailStatusAction(View view) {
                //点击加载失败再次进行加载
                if (NetUtil.CheckNetState()) {
                    loadListData(1);
                }
            }

            @Override
            public void onNoDataStatusAction(View view) {
                //点击无数据再次进行加载
                loadListData(1);
            }
        });
        mAdapter.setOnItemClickListener(this);

    }

    final void initData() {
        setRefreshData();
    }

    private void setRefreshData() {
        loadListData(1);
    }

    private void loadListData(final int pagePage) {
        // pageNum follows every request, so a reload of page 1 also resets load-more to continue
        // from page 2.
        pageNum = pagePage;
        // One servant is created on first use and reused for all pages, reading cache and network;
        // onDestroyView cancels it.
        if (listServant == null)
            listServant = new YoungColumnFragmentNewListServant(AHBaseServant.ReadCachePolicy.ReadCacheAndNet, true, "YoungColumnHotFragment");
        listServant.getColumnFragmentListData(mColumnId, PAGE_SIZE, pagePage, new ResponseListener<ColumnFragmentBean>() {

            @Override
            public void onReceiveData(ColumnFragmentBean columnFragmentBean, EDataFrom eDataFrom, Object o) {
                // pagePage is the page asked for. An empty first page shows the error layout instead
                // of the list.
                if (pagePage == 1 && (columnFragmentBean == null ||
                        columnFragmentBean.getResult() == null ||
                        columnFragmentBean.getResult().getList() == null ||
                        columnFragmentBean.getResult().getList().size() <= 0)) {
                    AHErrorLayoutUtil.loadFail(mRecyclerView, mErrorView);
                    mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING_NOT_DATA);
                } else if ((pagePage > 1 && (columnFragmentBean == null ||
                        columnFragmentBean.getResult() == null ||
                        columnFragmentBean.getResult().getList() == null ||
                        columnFragmentBean.getResult().getList().size() <= 0)) || (columnFragmentBean.getResult().getList().size() < 10)) {
                    // Reached when a later page is empty or any page brings fewer than 10 rows, 10
                    // being PAGE_SIZE: page 1 with 7 rows is set and marked no more, and page 3
                    // with 0 rows adds nothing and also marks no more. A null bean on a later page
                    // is caught by the first part, so the size check is not reached.
                    AHErrorLayoutUtil.loadSuccess(mRecyclerView, mErrorView);
                    if (columnFragmentBean != null && columnFragmentBean.getResult() != null
                            && columnFragmentBean.getResult().getList() != null) {
                        if (pagePage == 1) {
                            mAdapter.setData(columnFragmentBean.getResult().getList());
                        } else {
                            mAdapter.addData(columnFragmentBean.getResult().getList());
                        }
                    }
                    // The footer stops asking for further pages.
                    mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING_NO_MORE);
                } else {
                    // A full page of 10 rows leaves the footer loading, so scrolling can request
                    // pageNum + 1; page 1 replaces the adapter data and later pages append to it.
                    AHErrorLayoutUtil.loadSuccess(mRecyclerView, mErrorView);
                    mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING);
                    if (pagePage == 1) {
                        mAdapter.setData(columnFragmentBean.getResult().getList());
                    } else {
                        mAdapter.addData(columnFragmentBean.getResult().getList());
                    }
                }
            }

            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);
                // The footer error state lets the user retry the same pageNum through reloadMore. A
                // later page keeps the rows shown.
                if (pagePage == 1) {
                    AHErrorLayoutUtil.loadFail(mRecyclerView, mErrorView);
                }
                // Set for every failed page, the first included, so the footer shows its error
                // state.
                mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING_ERROR);
            }

        });

    }

    @Override
    int getCurrPageIndex() {
        // Always 1, whatever page has been loaded.
        return 1;
    }

    public void getRefresh() {
        // No view yet: its deferred init loads page 1 when the page is first shown.
        if (mRecyclerView == null) return;
        // Shows the loading state again before page 1 is re-requested; on success that page
        // replaces the list.
        AHErrorLayoutUtil.startLoading(mRecyclerView, mErrorView);
        setRefreshData();
    }

    @Override
    public void refreshCurrPageAd() {

    }

    public void onSkinChangedFragment() {

    }

    /**
     * Null until the posted init has run.
     */
    public View getScrollableView() {
        return mRecyclerView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint does not clear the flag; only onPause does.
        if (isVisibleToUser) {
            isMVisibleToUser = true;
        }

    }

    @Override
    public void onItemClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean listBean) {
        // Reports the click with the column id, topic id, a fixed 2 and the row position before
        // opening the topic detail; the detail call's last argument is 0 here and 1 in
        // onReplyClick.
        PvAnalyticsUtil.createColumnYoungNewListColumnClickPv(mColumnId, listBean.getTopicid(), 2, position);
        //条目点击
        PluginUtil.questionDetail(getActivity(), listBean.getTopicid(), listBean.getTitle(), listBean.getBbsid(), listBean.getBbs(), 0, "", 0);

    }

    @Override
    public void onLikeClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean listBean) {
        //点赞
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Logged-out users are sent to login with the static flag set, and no like is recorded.
        if (!UserHelper.isLogin()) {
            YoungStringConstant.mIsClickPerference = true;
            //去登陆
            PluginUtil.launchLogin(getActivity());
        } else {
            // Only an unliked row changes, so tapping an already liked row does nothing. The row
            // is looked up by position in the adapter data, while the request below uses
            // listBean's topic id.
            if (mAdapter.getAllData().get(position).getIsZan() == 0) {
                //增加点赞数，改变点赞控件状态
                mAdapter.getAllData().get(position).setIsZan(1);
                int num = mAdapter.getAllData().get(position).getLikecount() + 1;
                mAdapter.getAllData().get(position).setLikecount(num);
                if (mRecyclerView != null) {
                    // Only a holder that is currently bound at that position is restyled in place;
                    // otherwise just the data changes.
                    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
                    if (null != viewHolder && viewHolder instanceof ColumnFragmentAdapter.ColumnFragmentHolder) {
                        ColumnFragmentAdapter.ColumnFragmentHolder holderWrapper = (ColumnFragmentAdapter.ColumnFragmentHolder) viewHolder;
                        holderWrapper.setLikeStyle(1, num);
                    }
                }

                //请求网络，后台增加点赞数
                YoungDianZanServant youngDianZanServant = new YoungDianZanServant();
                youngDianZanServant.getRequestParams(listBean.getTopicid() + "", new ResponseListener<CommonResultEntity>() {

                    @Override
                    public void onReceiveData(CommonResultEntity commonResultEntity, EDataFrom eDataFrom, Object o) {
                        Log.e("LikeDebug", "--点赞---" + commonResultEntity.getMessage());
                    }

                    @Override
                    public void onFailure(AHError error, Object o) {
                        super.onFailure(error, o);
                        Log.e("LikeDebug", "--点赞--onFawilure-" + error.errorMsg);
                    }
                });


            }

        }
    }

    @Override
    public void onReplyClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean listBean) {
        //评论
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // A null row is ignored.
        if (listBean != null) {
            PluginUtil.questionDetail(getActivity(), listBean.getTopicid(), listBean.getTitle(), listBean.getBbsid(), listBean.getBbs(), 0, "", 1);
        }
    }

    @Override
    public void onShareClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean listBean) {
        //分享
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Converts the row to a YoungBean and opens a new share dialog for it.
        YoungBean youngBeanData = YoungBeanTransformationUtils.getInstance().getColumnFragmentBeanToYoungBean(listBean);
        shareManager = new ShareManager(getActivity(), youngBeanData, "");
        shareManager.openShareDialog();
    }
    public int getList() {
        // Needs the adapter created by init.
        return mAdapter.getListSize();
    }


    //统计
    private void viewShowReport(List<ColumnFragmentBean.ResultBean.ListBean> reportData) {
        // Nothing is posted for a null or empty list.
        if (reportData != null && reportData.size() > 0) {
            List<HashMap<String, String>> list = new ArrayList<>();
            for (int i = 0; i < reportData.size(); i++) {
                ColumnFragmentBean.ResultBean.ListBean listBean = reportData.get(i);
                if (reportData.get(i) != null) {
                    // One map per non-null row: topicid carries the column id, objectid the row's
                    // topic id and p the 1-based index in reportData, so [A, null, B] gives p
                    // values 1 and 3.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("topicid", String.valueOf(mColumnId));
                    map.put("objectid", String.valueOf(listBean.getTopicid()));
                    map.put("p", String.valueOf(i + 1));
                    list.add(map);
                }
            }
            // The maps go as a JSON array in itemlist, with the user id and typeid 2, to the
            // club_young_column_page_list event.
            String json = new Gson().toJson(list);
            YoungUmsParam ummsParam = new YoungUmsParam();
            ummsParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
            ummsParam.put("itemlist", json, 2);
            ummsParam.put("typeid", String.valueOf( 2), 3);
            UmsAnalytics.postEventWithShowParams("club_young_column_page_list", ummsParam);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports only when the adapter exists and the page was shown since the last report;
        // clearing reportData afterwards keeps rows from being reported twice.
        if (mAdapter != null && isMVisibleToUser) {
            viewShowReport(mAdapter.reportData);
            isMVisibleToUser = false;
            mAdapter.reportData.clear();
        }
    }
}
