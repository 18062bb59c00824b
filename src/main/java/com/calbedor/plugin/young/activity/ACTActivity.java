/*
 * Shows a list of activities: it sets up the navigation bar, list and error layout, asks
 * ACTServant for data, and turns the response into a flat list of typed rows (section titles, a
 * banner, image items) for YoungActAdapter. The error layout is shown or hidden from each
 * response, and its retry actions request again. Page-view statistics begin in onResume and end in
 * onPause and in finish.
 */
package com.calbedor.plugin.young.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.commonlib.view.refreshableview.RefreshableView;
import com.calbedor.mainlib.business.analysis.UmsParams;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.core.BaseFragmentActivity;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.YoungActAdapter;
import com.calbedor.plugin.young.entity.ACTEntity;
import com.calbedor.plugin.young.entity.ActItemEntity;
import com.calbedor.plugin.young.entity.bean.YoungActBean;
import com.calbedor.plugin.young.servant.ACTServant;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动页
 */
public class ACTActivity extends BaseFragmentActivity {
	private AHRefreshableListView young_act_item_list;
	private AHErrorLayout young_act_item_error_view;
	private AHCommonNavigationBar ahlib_favorite_nav;
	private YoungActAdapter actAdapter;
	private ACTServant actServant;
	/**
	 * One instance is reused on every resume; youngActPV overwrites its "userid" entry each time.
	 */
	UmsParams umsParams = new UmsParams();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act);
		initView();
		initData();
	}

	private void initView() {
		ahlib_favorite_nav = (AHCommonNavigationBar) findViewById(R.id.ahlib_favorite_nav);
		ahlib_favorite_nav.setTitleText("活动");
		ahlib_favorite_nav.setLeftIcon(getResources().getDrawable(R.drawable.young_btn_back_black));
		ahlib_favorite_nav.setBackgroundColor(Color.parseColor("#f8f8f8"));
		ahlib_favorite_nav.setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		young_act_item_list = (AHRefreshableListView) findViewById(R.id.young_act_item_list);
		young_act_item_list.setAutoLoadMore(false);// 是否自动加载更多
		young_act_item_list.setPullRefreshEnabled(false);
		young_act_item_list.setDivider(null);
		young_act_item_list.setDividerHeight(0);
		((ListView) young_act_item_list.getListView()).setSelector(R.color.young_transparent_bg);
		young_act_item_error_view = (AHErrorLayout) findViewById(R.id.young_act_item_error_view);
	}

	private void initData() {
		actAdapter = new YoungActAdapter(this);
		young_act_item_list.setAdapter(actAdapter);
		young_act_item_error_view.setVisibility(View.GONE);
		// Type 1 is set while hidden; the same type is used later for failures other than code
		// 1001.
		young_act_item_error_view.setErrorType(1);
		// Both the empty-state and failure-state actions simply repeat the request.
		young_act_item_error_view.setActionListener(new AHErrorLayout.LoadActionListener() {
			@Override
			public void onNoDataStatusAction(View view) {
				requestAct();
			}

			@Override
			public void onFailStatusAction(View view) {
				requestAct();
			}
		});
		// 刷新回调
		young_act_item_list.setPullToRefreshCallback(new RefreshableView.PullToRefreshCallback() {
			@Override
			public boolean onPullToRefresh(boolean isUserManual) {
				requestAct();
				return false;
			}
		});
		requestAct();
	}

	/**
	 * The servant is created on first request and reused by every retry and refresh.
	 */
	private void requestAct() {
		if (actServant == null) {
			actServant = new ACTServant();
		}
		actServant.getACTList(new ResponseListener<ACTEntity>() {
			@Override
			public void onReceiveData(ACTEntity actEntity, EDataFrom dataFrom, Object tag) {
				// 刷新控件loading效果
				if (young_act_item_list.isDataRefreshing()) {
					young_act_item_list.onRefreshComplete();
				}
				if (actEntity != null) {
					bindAdapterData(actEntity);
					// 根据数据设置提示页面
					if (actAdapter != null && actAdapter.getCount() > 0) {
						young_act_item_error_view.setVisibility(View.GONE);
					} else {
						young_act_item_error_view.setVisibility(View.VISIBLE);
						young_act_item_error_view.setErrorType(3);
					}
				} else {
					// A null entity clears any earlier rows so they do not remain beside the error
					// layout.
					if (actAdapter != null)
						actAdapter.clear();
					young_act_item_error_view.setVisibility(View.VISIBLE);
					young_act_item_error_view.setErrorType(3);
				}
			}

			@Override
			public void onFailure(AHError error, Object requestTag) {
				super.onFailure(error, requestTag);
				if (actAdapter != null)
					actAdapter.clear();
				young_act_item_error_view.setVisibility(View.VISIBLE);
				// Code 1001 gets the same layout type 3 as an empty result; every other error gets
				// type 1.
				if (error.errorcode == 1001) {
					young_act_item_error_view.setErrorType(3);
				} else {
					young_act_item_error_view.setErrorType(1);
				}
				if (young_act_item_list.isDataRefreshing()) {
					young_act_item_list.onRefreshComplete();
				}
			}
		});
	}

	/**
	 * Rows are built in order: when the hot list is non-empty, a "热门活动" title and one banner row
	 * holding that whole list; then a "好玩儿" title every time; then one image row per interesting
	 * item. For example, 2 hot and 3 interesting items give 1+1+1+3 = 6 rows, and with no hot
	 * items 1+3 = 4.
	 */
	private void bindAdapterData(ACTEntity actEntity) {
		if (actEntity != null) {
			List<YoungActBean> data = new ArrayList<YoungActBean>();
			List<ActItemEntity> hotActivityList = actEntity.getResult().getHotactivitylist();// 热门
			if (hotActivityList != null && hotActivityList.size() > 0) {
				YoungActBean young_Act_Bean = new YoungActBean();
				young_Act_Bean.setTitle("热门活动");
				young_Act_Bean.setItemType(YoungActAdapter.ITEM_TYPE_ACT_TAG);
				data.add(young_Act_Bean);
				YoungActBean young_ban_Bean = new YoungActBean();
				young_ban_Bean.setBanner(hotActivityList);
				young_ban_Bean.setItemType(YoungActAdapter.ITEM_TYPE_ACT_BANNER);
				data.add(young_ban_Bean);
			}
			YoungActBean young_Act_Bean2 = new YoungActBean();
			young_Act_Bean2.setTitle("好玩儿");
			young_Act_Bean2.setItemType(YoungActAdapter.ITEM_TYPE_ACT_TAG);
			data.add(young_Act_Bean2);
			List<ActItemEntity> interestingActivityList = actEntity.getResult().getInterestingactivitylist();
			if (interestingActivityList != null) {
				for (int i = 0; i < interestingActivityList.size(); i++) {
					YoungActBean young_Act_Bean3 = new YoungActBean(interestingActivityList.get(i));
					young_Act_Bean3.setItemType(YoungActAdapter.ITEM_TYPE_ACT_IMG);
					data.add(young_Act_Bean3);
				}
			}
			// Replaces whatever rows the adapter held before.
			actAdapter.setList(data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		youngActPV(true);
	}

	@Override
	public void onSkinChangedFragmentActivity() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		endPv();
	}

	@Override
	public void finish() {
		super.finish();
		endPv();
	}

	private void youngActPV(boolean start) {
		// Stays 0 when no user is logged in, so the statistic still gets a value.
		int userId = 0;
		if (UserHelper.getUser() != null) {
			userId = UserHelper.getUser().getUserId();
		}
		umsParams.put("userid", String.valueOf(userId), 1);
		// The label is set before beginPv; when start is false only the parameters and label are
		// updated.
		setPvLabel("club_young_activity_list");// 统计标记
		if (start)
			beginPv(umsParams);
	}
}
