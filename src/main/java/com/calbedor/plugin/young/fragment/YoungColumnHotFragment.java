/*
 * Shows one column's hot topic list in a load-more RecyclerView and handles taps on its rows.
 * Views are found only in a Runnable posted from onCreateView, which then wires the listeners and
 * requests page 1. loadListData is the single path for fetching: it records the page, reuses one
 * servant, and its callback chooses between the error view, replacing, appending and end-of-list.
 * Rows the adapter collects for reporting are posted as one analytics event on pause and then
 * cleared.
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
import com.calbedor.plugin.young.entity.bean.Result;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.servant.YoungColumnFragmentHotListServant;
import com.calbedor.plugin.young.servant.YoungColumnTopicBrowserCountServant;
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

/**
 * page 专栏的Fragment
 */
@SuppressLint("ValidFragment")
public class YoungColumnHotFragment extends BaseScrollableFragment implements
        ColumnFragmentAdapter.OnItemClickListener {
    private LoadMoreRecyclerView mRecyclerView;
    private PtrDefaultFrameLayout mPtrDefaultFrameLayout;
    private ColumnFragmentAdapter mAdapter;
    private AHErrorLayout mErrorView;
    /**
     * Read back from the arguments in onCreate.
     */
    private int mColumnId;
    View rootView;
    /**
     * 1-based page last requested; loadListData sets it before each request, so after a failure it
     * still names the failed page for the footer retry.
     */
    private int pageNum = 1;
    /**
     * A page that returns fewer than 200 rows is taken as the last one; exactly 200 keeps the
     * footer in loading state so another page can be requested.
     */
    private static final int PAGE_SIZE = 200;// 请求条目控制
    /**
     * Created on first use and reused for every page; onDestroyView cancels and clears it, so a
     * later load builds a new one.
     */
    private YoungColumnFragmentHotListServant listServant;
    private YoungColumnTopicBrowserCountServant columnTopicBrowserCountServant;

    public YoungColumnHotFragment() {
    }

    /**
     * The column id is also kept in the arguments, so a fragment the system recreates through the
     * no-argument constructor reads it back in onCreate.
     */
    public YoungColumnHotFragment(int mColumnId) {
        this.mColumnId = mColumnId;
        Bundle arguments = new Bundle();
        arguments.putInt("columnId", mColumnId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt yields 0 when the key is absent.
        if (getArguments() != null) {
            mColumnId = getArguments().getInt("columnId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still in flight once the views are gone; nulling the fields means fresh
        // servants are built if the view is created again.
        if (listServant != null) {
            listServant.cancel();
            listServant = null;
        }
        if (columnTopicBrowserCountServant != null) {
            columnTopicBrowserCountServant.cancel();
            columnTopicBrowserCountServant = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_young_column, null);
        // Setup is deferred to a later pass of the main message loop; until it runs,
        // mRecyclerView, mAdapter and mErrorView are null, which getRefresh checks and
        // getScrollableView returns.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                init(rootView);
                initListener();
                initData();
            }
        });
        return rootView;
    }

    final void init(View view) {
        if (rootView == null) throw new RuntimeException("布局未加载");
        mPtrDefaultFrameLayout = (PtrDefaultFrameLayout) view.findViewById(R.id.topic_ptr_framelayout);
        mRecyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.topic_fragment_recyclerview);
        mErrorView = (AHErrorLayout) view.findViewById(R.id.topic_card_error_view);
        mPtrDefaultFrameLayout.setLoadingMinTime(500);
        mPtrDefaultFrameLayout.setPullToRefresh(false);
        mPtrDefaultFrameLayout.setDurationToCloseHeader(500);
        // A grid with a span count of 1, so rows lay out as a single column.
        LoadMoreGridLayoutManager mLoadMoreGridLayoutManager = new LoadMoreGridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mLoadMoreGridLayoutManager);
        mRecyclerView.triggerLoadMore();//初始化布局时直接加载第一页
        mAdapter = new ColumnFragmentAdapter(getContext(), ColumnFragmentAdapter.FRAGMENT_HOT_TYPE, mColumnId);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // The footer starts in loading state and the error layout shows its loading view until the
        // first response arrives.
        mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING);
        AHErrorLayoutUtil.startLoading(mRecyclerView, mErrorView); //异步请求视图显示
    }

    final void initListener() {
        // checkCanDoRefresh always returns false, so a pull never begins a refresh; if one does
        // begin, the header is closed again after 100 ms without loading anything.
        mPtrDefaultFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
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
            public void loadMore(int oldItemsCount, int maxLastVisiblePosition) {
                //如果的年轻一点的顶部第一次加载失败,ontriggerload会立即去加载一次(此时值为0,需要过滤掉),避免重复,无第一页就不获取第二页
                if (maxLastVisiblePosition != 0) {
                    // Ends the page-view timing and starts it again for each further page loaded.
                    PvAnalyticsUtil.pvEnd("club_young_column_page");
                    PvAnalyticsUtil.pvBeginWithUserId("club_young_column_page");
                    // Advances to the next page; loadListData then stores the same value again.
                    pageNum = pageNum + 1;
                    loadListData(pageNum);
                }
            }
        });
        //加载失败重新加载
        mAdapter.setFooterReloadMore(new LoadMoreRecyclerFooterView.OnErrorLoadMore() {
            @Override
            public void reloadMore() {
                // Retries pageNum, which still holds the page whose request failed.
                loadListData(pageNum);
            }
        });
        //空视图和错误视图重新加载
        mErrorView.setActionListener(new AHErrorLayout.LoadActionListener() {
            @Override
            public void onFailStatusAction(View view) {
                // Retries only when the network check passes; otherwise the failure view stays.
                if (NetUtil.CheckNetState()) {
                    loadListData(1);
                }
            }

            @Override
            public void onNoDataStatusAction(View view) {
                loadListData(1);
            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    final void initData() {
        setRefreshData();
    }

    /**
     * 下拉刷新设置数据
     */
    private void setRefreshData() {
        loadListData(1);
    }

    /**
     * 加载列表数据
     */
    private void loadListData(final int pagePage) {
        // Recorded before the request so that reloadMore retries this page if it fails.
        pageNum = pagePage;
        if (listServant == null) {
            listServant = new YoungColumnFragmentHotListServant(AHBaseServant.ReadCachePolicy.ReadCacheAndNet, true, "YoungColumnHotFragment");
        }
        listServant.getColumnFragmentListData(mColumnId, PAGE_SIZE, pagePage, new ResponseListener<ColumnFragmentBean>() {
            @Override
            public void onReceiveData(ColumnFragmentBean datas, EDataFrom from, Object tag) {
                // First page empty or missing: the error view is shown and the footer switches to
                // no-data. pagePage is the page asked for.
                if (pagePage == 1 && (datas == null || datas.getResult() == null || datas.getResult().getList() == null || datas.getResult().getList().size() <= 0)) {
                    AHErrorLayoutUtil.loadFail(mRecyclerView, mErrorView);
                    mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING_NOT_DATA);
                } else if ((pagePage > 1 && (datas == null || datas.getResult() == null || datas.getResult().getList() == null || datas.getResult().getList().size() <= 0)) || datas.getResult().getList().size() < PAGE_SIZE) {
                    AHErrorLayoutUtil.loadSuccess(mRecyclerView, mErrorView);
                    if (datas != null && datas.getResult() != null && datas.getResult().getList() != null) {
                        if (pagePage == 1) {
                            mAdapter.setData(datas.getResult().getList());
                        } else {
                            mAdapter.addData(datas.getResult().getList());
                        }
                    }
                    mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING_NO_MORE);
                } else {
                    // A full page of 200 rows: page 1 replaces the list, later pages append, and
                    // the footer stays in loading state so scrolling can request the next page.
                    AHErrorLayoutUtil.loadSuccess(mRecyclerView, mErrorView);
                    // 有数据 更新显示数据
                    mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING);
                    if (pagePage == 1) {
                        mAdapter.setData(datas.getResult().getList());
                    } else {
                        mAdapter.addData(datas.getResult().getList());
                    }
                }
            }

            @Override
            public void onFailure(AHError error, Object tag) {
                super.onFailure(error, tag);
                // A later page keeps the rows shown; only its footer shows the error.
                if (pagePage == 1) {
                    AHErrorLayoutUtil.loadFail(mRecyclerView, mErrorView);
                }
                // The error footer is what lets reloadMore retry this page.
                mRecyclerView.setLoadMoreStatus(LoadMoreRecyclerView.LAOD_MORE_STATUS.LOADING_ERROR);
            }

        });
    }

    //加载失败重新刷新
    public void getRefresh() {
        // No view yet: its deferred init loads page 1 when the page is first shown.
        if (mRecyclerView == null) return;
        AHErrorLayoutUtil.startLoading(mRecyclerView, mErrorView); //异步请求视图显示
        setRefreshData();
    }

    @Override
    public void onSkinChangedFragment() {

    }

    @Override
    public void onItemClick(final View view, final int position, ColumnFragmentBean.ResultBean.ListBean data) {
        int topicid = data.getTopicid();
        // Records the tap with the column id, topic id, 1 and the row position, counts a browse
        // for the topic, then opens its detail; the same call in onReplyClick differs only in the
        // last argument, which is 1 there.
        PvAnalyticsUtil.createColumnYoungNewListColumnClickPv(mColumnId, data.getTopicid(), 1, position);
        addTopicBrowserCount(topicid);
        PluginUtil.questionDetail(getActivity(), data.getTopicid(), data.getTitle(), data.getBbsid(), data.getBbs(), 0, "", 0);
    }


    @Override
    public void onLikeClick(View view, final int position, ColumnFragmentBean.ResultBean.ListBean data) {
        // Fast repeated taps are ignored.
        if (!ClickUtil.isFastDoubleClick()) {
            if (UserHelper.isLogin()) {
                //进行点赞逻辑
                if (mAdapter.getAllData().get(position).getIsZan() == 0) {
                    mAdapter.getAllData().get(position).setIsZan(1);
                    int like = mAdapter.getAllData().get(position).getLikecount();
                    like++;
                    mAdapter.getAllData().get(position).setLikecount(like);
                    if (mRecyclerView != null) {
                        // Only a row on screen has a holder, and its like style is set directly
                        // instead of rebinding; an off-screen row shows the updated model when it
                        // is next bound.
                        RecyclerView.ViewHolder viewHolderForAdapterPosition = mRecyclerView.findViewHolderForAdapterPosition(position);
                        if (viewHolderForAdapterPosition != null && viewHolderForAdapterPosition instanceof ColumnFragmentAdapter.ColumnFragmentHolder) {
                            ((ColumnFragmentAdapter.ColumnFragmentHolder) viewHolderForAdapterPosition).setLikeStyle(1, like);
                        }
                    }
                    // Sent after the local change, and the reply or error is only logged.
                    YoungDianZanServant youngDianZanServant = new YoungDianZanServant();
                    youngDianZanServant.getRequestParams("" + data.getTopicid(), new ResponseListener<CommonResultEntity>() {
                        @Override
                        public void onReceiveData(CommonResultEntity data, EDataFrom arg1,
                                                  Object tag) {
                            Log.e("DevOne", "--点赞---" + data.getMessage());
                        }

                        @Override
                        public void onFailure(AHError error, Object tag) {
                            super.onFailure(error, tag);
                            Log.e("DevOne", "--点赞--onFawilure-" + error.errorMsg);
                        }
                    });
                }
            } else {
                // The flag is set before login opens, and the like itself is not applied.
                YoungStringConstant.mIsClickPerference = true;
                PluginUtil.launchLogin(getActivity());//跳转到登陆
            }
        }
    }


    @Override
    public void onReplyClick(View view, int position, ColumnFragmentBean.ResultBean.ListBean data) {
        if (!ClickUtil.isFastDoubleClick()) {
            if (data != null) {
                PluginUtil.questionDetail(getActivity(), data.getTopicid(), data.getTitle(), data.getBbsid(), data.getBbs(), 0, "", 1);
            }
        }
    }

    @Override
    public void onShareClick(View view, int postion, ColumnFragmentBean.ResultBean.ListBean data) {
        if (!ClickUtil.isFastDoubleClick()) {
            // The row is converted to the share model, and the field keeps the most recent
            // manager.
            YoungBean youngBean = YoungBeanTransformationUtils.getInstance().getColumnFragmentBeanToYoungBean(data);
            shareManager = new ShareManager(getActivity(), youngBean, "");
            shareManager.openShareDialog();
        }
    }

    @Override
    int getCurrPageIndex() {
        // This page always reports index 0.
        return 0;
    }

    @Override
    public void refreshCurrPageAd() {

    }

    @Override
    public View getScrollableView() {
        // Null until the deferred setup posted from onCreateView has run.
        return mRecyclerView;
    }

    private ShareManager shareManager;

    /**
     * Reuses one servant, which onDestroyView clears; the reply is only logged.
     */
    private void addTopicBrowserCount(int topicid) {
        if (columnTopicBrowserCountServant == null) {
            columnTopicBrowserCountServant = new YoungColumnTopicBrowserCountServant();
        }
        columnTopicBrowserCountServant.addTopicLickCount(topicid, new ResponseListener<Result<String>>() {

            @Override
            public void onReceiveData(Result<String> stringResult, EDataFrom eDataFrom, Object o) {
                Log.e("DevTwo", "onReceiveData: ---点击、记回浏览数---" + new Gson().toJson(stringResult));
            }

            @Override
            public void onFailure(AHError error, Object o) {
                super.onFailure(error, o);

            }
        });
    }


    //================================= 统计 ==========================================
    private boolean isMVisibleToUser = false;

    /**
     * Only a true hint is recorded; onPause reports and clears the flag, so rows seen since the
     * last pause are reported once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isMVisibleToUser = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mAdapter is null if the deferred setup never ran; the collected rows are cleared after
        // reporting so the next visible period starts empty.
        if (mAdapter != null) {
            if (isMVisibleToUser) {
                viewShowReport(mAdapter.reportData);
                isMVisibleToUser = false;
                mAdapter.reportData.clear();
            }
        }
    }

    private void viewShowReport(List<ColumnFragmentBean.ResultBean.ListBean> reportData) {
        if (reportData != null && reportData.size() > 0) {
            List<HashMap<String, String>> mapList = new ArrayList<>();
            // p is the 1-based position in reportData; a null entry is skipped but still uses up
            // its index, so [A, null, B] yields p values 1 and 3.
            for (int i = 0; i < reportData.size(); i++) {
                ColumnFragmentBean.ResultBean.ListBean bean = reportData.get(i);
                if (bean != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The topicid key carries the column id, and objectid carries the row's topic
                    // id.
                    hashMap.put("topicid", String.valueOf(mColumnId));
                    hashMap.put("objectid", String.valueOf(bean.getTopicid()));
                    hashMap.put("p", String.valueOf(i + 1));//代表索引  -- 索引从1开始,每次递增
                    mapList.add(hashMap);
                }
            }
            Gson gson = new Gson();
            String itemlistJsonString = gson.toJson(mapList).toString();
            // The list is sent as one JSON string under itemlist, with userid, itemlist and typeid
            // given positions 1 to 3.
            YoungUmsParam youngUmsParam = new YoungUmsParam();
            youngUmsParam.put("userid", String.valueOf(UmsAnalytics.getUserId()), 1);
            youngUmsParam.put("itemlist", itemlistJsonString, 2);
            youngUmsParam.put("typeid", String.valueOf(1), 3);
            UmsAnalytics.postEventWithShowParams("club_young_column_page_list", youngUmsParam);
        }
    }

    public int getList() {
        // mAdapter exists only after the deferred setup, so this must not run before it.
        int size = mAdapter.getListSize();
        return  size;
    }
}
