/*
 * Shows a refreshable list of small videos laid out two per row. The list loads through a lazily
 * created servant when the activity starts and again on each pull-to-refresh. initView must run
 * before initData, because the response callback writes into the adapter, list and error view that
 * initView sets up. Each response is regrouped into left/right pairs for the adapter, or shows the
 * error view when the result is null, and both success and failure end the list's refresh.
 * Page-view tracking begins in onResume with the current user id and ends in onPause and in
 * finish.
 */
package com.calbedor.plugin.young.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.commonlib.view.refreshableview.RefreshableView;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.business.analysis.UmsParams;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.core.BaseFragmentActivity;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.SmallVideoListAdapter;
import com.calbedor.plugin.young.entity.SmallVideoGroupEntity;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungSmallVideoBean;
import com.calbedor.plugin.young.servant.YoungListSmallVideoServant;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoActivity extends BaseFragmentActivity {

    private AHCommonNavigationBar ahlib_favorite_nav;
    AHRefreshableListView young_video_item_list;
    SmallVideoListAdapter smallVideoAdapter;
    /**
     * Created once and reused; each onResume puts the user id into it again before the page view
     * begins.
     */
    UmsParams umsParams = new UmsParams();
    private AHErrorLayout young_video_item_error_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_video);
        initView();
        initData();
    }

    private void initView() {
        ahlib_favorite_nav = (AHCommonNavigationBar) this.findViewById(R.id.ahlib_favorite_nav);
        ahlib_favorite_nav.setTitleText("小视频");
        ahlib_favorite_nav.setLeftIcon(this.getResources().getDrawable(R.drawable.young_btn_back_black));
        ahlib_favorite_nav.setBackgroundColor(Color.parseColor("#f8f8f8"));
        ahlib_favorite_nav.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        young_video_item_list = findViewById(R.id.young_video_item_list);
        // 3 dp converted to pixels, used as the height of the white gap between rows.
        int divider = ScreenUtils.dpToPxInt(this, 3);
        // Only pull-to-refresh reloads; each request replaces the whole list, so loading more is
        // turned off.
        young_video_item_list.setLoadMoreEnabled(false);
        young_video_item_list.setDivider(new ColorDrawable(Color.WHITE));
        young_video_item_list.setDividerHeight(divider);
        young_video_item_list.setBackgroundColor(this.getResources().getColor(R.color.color09));
        smallVideoAdapter = new SmallVideoListAdapter(this);
        young_video_item_list.setAdapter(smallVideoAdapter);
        young_video_item_list.setPullToRefreshCallback(new RefreshableView.PullToRefreshCallback() {
            @Override
            public boolean onPullToRefresh(boolean userManual) {
                // Reloads the full list; the response callback calls onRefreshComplete to end the
                // refresh.
                getSmallVideoData();
                return false;
            }
        });
        young_video_item_error_view= (AHErrorLayout) findViewById(R.id.young_video_item_error_view);
        // Hidden until a response arrives; the callback shows it on null data or on failure.
        young_video_item_error_view.setVisibility(View.GONE);
        young_video_item_error_view.setErrorType(1);

    }

    private void initData() {
        getSmallVideoData();
    }

    private YoungListSmallVideoServant youngListSmallVideoServant;
    /**
     * Creates the servant on first use and reuses the same instance for every later refresh.
     */
    private YoungListSmallVideoServant getYoungLisSmallVideotServant() {
        if (youngListSmallVideoServant == null) {
            youngListSmallVideoServant = new YoungListSmallVideoServant();
        }
        return youngListSmallVideoServant;
    }

    private void getSmallVideoData() {
        getYoungLisSmallVideotServant().getYoungSmallVideoListData(SmallVideoActivity.this, new ResponseListener<ListDataResult<YoungSmallVideoBean>>() {
            @Override
            public void onReceiveData(ListDataResult<YoungSmallVideoBean> youngSmallVideoBeanListDataResult, EDataFrom eDataFrom, Object o) {
                // Needs both a result and an adapter; otherwise the error view is shown with type
                // 3 instead.
                if(youngSmallVideoBeanListDataResult!=null&&smallVideoAdapter!=null){
                    // Pair up the videos two per row: left and optional right
                    List<SmallVideoGroupEntity> smallVideoEntityList = new ArrayList<SmallVideoGroupEntity>();
                    // Steps by two, so 5 videos give i = 0, 2, 4 and three groups, and the last
                    // group has only a left item because i + 1 = 5 fails the bound check.
                    for (int i = 0; i < youngSmallVideoBeanListDataResult.resourceList.size(); i += 2) {
                        SmallVideoGroupEntity group = new SmallVideoGroupEntity();
                        group.left = youngSmallVideoBeanListDataResult.resourceList.get(i);
                        if (i + 1 < youngSmallVideoBeanListDataResult.resourceList.size()) {
                            group.right = youngSmallVideoBeanListDataResult.resourceList.get(i + 1);
                        }
                        smallVideoEntityList.add(group);
                    }
                    smallVideoAdapter.setList(smallVideoEntityList);
                    young_video_item_error_view.setVisibility(View.GONE);
                }else{
                    young_video_item_error_view.setVisibility(View.VISIBLE);
                    young_video_item_error_view.setErrorType(3);
                }
                // Runs on both branches so the refresh ends whether or not data arrived.
                young_video_item_list.onRefreshComplete();
            }
            @Override
            public void onFailure(AHError ahError, Object o) {
                super.onFailure(ahError, o);
                // Failure also ends the refresh first, then shows the error view with type 1, the
                // same type set in initView.
                young_video_item_list.onRefreshComplete();
                young_video_item_error_view.setVisibility(View.VISIBLE);
                young_video_item_error_view.setErrorType(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page view each time the activity comes back to the front; onPause ends it.
        youngSmallVideoPV(true);
    }

    /**
     * Left empty: skin changes do nothing on this screen.
     */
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
        // endPv runs here as well as in onPause, so it is called from both paths when the activity
        // closes.
        endPv();
    }

    private void youngSmallVideoPV(boolean isUse) {
        // Stays 0 when no user is logged in, so the param is always set.
        int userId = 0;
        if (UserHelper.getUser() != null) {
            userId = UserHelper.getUser().getUserId();
        }
        umsParams.put("userid",String.valueOf(userId),1);
        setPvLabel("club_young_video_list");
        // With isUse false, only the params and label would be refreshed and no page view would
        // start.
        if (isUse) {
            beginPv(umsParams);
        }
    }

}
