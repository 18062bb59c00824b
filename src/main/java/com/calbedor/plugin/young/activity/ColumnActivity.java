/*
 * Shows one column page: a header with the column image, title, expandable description and a
 * barrage of the column's entries; a horizontal list of featured users with follow buttons; and
 * two tabbed lists, hot and new, below a scrollable layout. onCreate finds the views, wires
 * listeners, then getData starts the column and star requests and builds or refreshes the tab
 * fragments. Each successful callback raises requestNumber, and setErrorStatus swaps the error
 * layout for the content once both have counted; either failure puts the network error view back.
 * Scrolling fades the title bar in and moves the tab bar, and follow states are kept in the star
 * adapter's list.
 */
package com.calbedor.plugin.young.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.view.AHViewPager;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.ImageInfo;
import com.calbedor.commonlib.view.imageview.LoadCallback;
import com.calbedor.commonlib.view.tabbar.AHViewPagerTabBar;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.business.view.scrolllayout.ScrollableLayout;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.core.BaseFragmentActivity;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.adapter.BarrageAdapter;
import com.calbedor.plugin.young.adapter.ColumnStarAdapter;
import com.calbedor.plugin.young.adapter.YoungFragmentAdapter;
import com.calbedor.plugin.young.adapter.viewholder.AhBarrageViewHolder;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.entity.bean.ColumnContentBean;
import com.calbedor.plugin.young.entity.bean.ColumnStarBean;
import com.calbedor.plugin.young.fragment.BaseScrollableFragment;
import com.calbedor.plugin.young.fragment.YoungColumnHotFragment;
import com.calbedor.plugin.young.fragment.YoungColumnNewFragment;
import com.calbedor.plugin.young.servant.OwnerFollowOrUnfollowFriendsServant;
import com.calbedor.plugin.young.servant.YoungColumnServant;
import com.calbedor.plugin.young.servant.YoungColumnStarServant;
import com.calbedor.plugin.young.utils.JsonUtil;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.ScaleUtils;
import com.calbedor.plugin.young.view.ExpandTextView;
import com.calbedor.plugin.young.view.YoungScrollableLayout;
import com.calbedor.plugin.young.view.barrage.BarrageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏页面
 */


public class ColumnActivity extends BaseFragmentActivity implements ColumnStarAdapter.OnItemClickListener {


    /**
     * Scrolling container that hands scroll gestures to whichever fragment is registered as its
     * current scrollable container.
     */
    private YoungScrollableLayout mDataContainser;
    private YoungFragmentAdapter youngFragmentAdapter;
    /**
     * The fragment the pager shows; null until initFragmentData runs, which getData uses to decide
     * between building the tabs and refreshing them.
     */
    private BaseScrollableFragment mCurrFragment;
    private AHViewPager viewPager;
    private FrameLayout titleBar;
    private ImageView titleBarImg;
    private TextView titleText;
    private RelativeLayout headerLayout;
    private AHPictureView headPic;
    private BarrageView barrageView;
    private ExpandTextView description;
    private TextView title;
    /**
     * Index order matches mTitles, so a pager position picks the fragment for the tab of the same
     * index.
     */
    private List<BaseScrollableFragment> mListFragments = new ArrayList<BaseScrollableFragment>();
    private AHViewPagerTabBar viewPagerTabBar;
    private LinearLayout titleLayout;
    private LinearLayout starContentLayout;
    private RecyclerView recyclerStar;
    private TextView starText;
    private View lenView;
    private YoungColumnServant columnServant;
    private YoungColumnStarServant starServant;
    private ColumnStarAdapter mAdapter;
    private ColumnContentBean mColumnContentBean;
    /**
     * Scroll offsets in pixels between which getTransAlpha raises the title bar from fully
     * transparent to opaque.
     */
    private int transStartY = 50;
    private int transEndY = 500;
    /**
     * Base color of the title bar; only its alpha changes while scrolling.
     */
    private int transColor = Color.WHITE;
    private BarrageAdapter<ColumnContentBean.ListBean> barrageAdapter;
    private AHErrorLayout errorLayout;
    private FrameLayout frameLayout;
    /**
     * Column requested by both servants and both fragments; 1 when the intent carries no
     * "columnId" extra.
     */
    private int columnId = 1;
    private List<String> mTitles = new ArrayList<String>();
    /**
     * Counts successful column and star callbacks for the current getData attempt; compared with
     * REQUEST_COUNT in setErrorStatus.
     */
    public int requestNumber = 0;
    private static final int REQUEST_COUNT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets a translucent status bar with the light-status-bar flag from KitKat on, so the
        // header can draw behind it.
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout must be set before init, which looks up every view; init must precede
        // initListener, which uses mAdapter and errorLayout created there, and initData starts
        // loading last.
        setContentView(R.layout.activity_young_column);
        columnId = this.getIntent().getIntExtra("columnId", 1);
        init();
        initListener();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Stops the barrage and cancels any pending column and star requests so their callbacks do
        // not touch this finished activity's views.
        super.onDestroy();
        barrageView.destroy();
        if (columnServant != null) {
            columnServant.cancel();
            columnServant = null;
        }
        if (starServant != null) {
            starServant.cancel();
            starServant = null;
        }

    }

    /**
     * Looks up and configures every view; the content frame starts hidden behind the error layout
     * until both requests succeed.
     */
    private void init() {
        lenView = findViewById(R.id.star_line_view);
        errorLayout = (AHErrorLayout) findViewById(R.id.column_error_view);
        frameLayout = (FrameLayout) findViewById(R.id.fragment_root);
        frameLayout.setVisibility(ViewGroup.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.setErrorType(4);

        titleBar = (FrameLayout) findViewById(R.id.title_bar_ll);
        titleBarImg = (ImageView) findViewById(R.id.title_bar_back);
        titleText = (TextView) findViewById(R.id.title_bar_tv);

        titleBar.setBackgroundColor(Color.parseColor("#00000000"));
        titleText.setBackgroundColor(Color.parseColor("#00000000"));

        mDataContainser = (YoungScrollableLayout) findViewById(R.id.club_young_data_container);

        headerLayout = (RelativeLayout) findViewById(R.id.lay_header);

        headPic = (AHPictureView) findViewById(R.id.title_bar_background);

        headPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

        barrageView = (BarrageView) findViewById(R.id.barrage);

        titleLayout = (LinearLayout) findViewById(R.id.column_title_content);
        title = (TextView) findViewById(R.id.column_title);
        description = (ExpandTextView) findViewById(R.id.column_description);
        // Consuming the long press keeps it from reaching the text view's default handling, while
        // LinkMovementMethod keeps links in the text clickable.
        description.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        description.setMovementMethod(LinkMovementMethod.getInstance());
        // The description starts collapsed to at most three lines.
        description.setMaxShowLines(3);

        starContentLayout = (LinearLayout) findViewById(R.id.column_star_style_2);
        recyclerStar = (RecyclerView) findViewById(R.id.star_recycler);
        // Featured users scroll horizontally; the adapter reports avatar and follow taps back to
        // this activity.
        recyclerStar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ColumnStarAdapter(this);
        recyclerStar.setAdapter(mAdapter);

        starText = (TextView) findViewById(R.id.start_title);

        // Runs after titleBarImg is found, since initBarrage also attaches the back button
        // listener.
        initBarrage();

        viewPagerTabBar = (AHViewPagerTabBar) findViewById(R.id.club_fragment_tab_container);
        viewPagerTabBar.setStyle(1);
        viewPagerTabBar.enableWidthProtect(true);
        viewPagerTabBar.setIsCenterMode(true);
        viewPagerTabBar.setKeepCenterOnScrolling(true);
        viewPagerTabBar.setIndicatorVisible(true);
        viewPagerTabBar.setIndicatorColor(Color.BLUE);

        viewPager = (AHViewPager) findViewById(R.id.club_fragment_view_container);
        // With only two pages, a limit of one keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(1);

    }

    /**
     * The retry on a load failure runs only when the network check passes; the no-data action
     * retries without checking.
     */
    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        errorLayout.setActionListener(new AHErrorLayout.LoadActionListener() {
            @Override
            public void onFailStatusAction(View view) {
                if (NetUtil.CheckNetState()) {
                    getData();
                }
            }

            @Override
            public void onNoDataStatusAction(View view) {
                getData();//无数据的回调
            }
        });
    }

    @Override
    public void onSkinChangedFragmentActivity() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page-view tracking is paired by the key "club_young_column_page": ended on pause, and on
        // resume ended then begun again.
        PvAnalyticsUtil.pvEnd("club_young_column_page");
    }

    public void onResume() {
        super.onResume();
        PvAnalyticsUtil.pvEnd("club_young_column_page");
        PvAnalyticsUtil.pvBeginWithUserId("club_young_column_page");
    }

    /**
     * Without a network the page stays on the error view and no fragments are built; a later retry
     * through the error layout calls getData, which builds them.
     */
    private void initData() {
        if (!NetUtil.CheckNetState()) {
            Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            setNetErrorView();
        } else {
            // getData() also builds the fragments while none exist yet
            getData();
        }

    }

    /**
     * Runs only while mCurrFragment is null and sets it, so titles and fragments are added once; a
     * second call would append duplicate tab titles.
     */
    private void initFragmentData() {

        mTitles.add("最热");
        mTitles.add("最新");
        mListFragments = new ArrayList<BaseScrollableFragment>();
        YoungColumnHotFragment hotFragment = new YoungColumnHotFragment(columnId);
        YoungColumnNewFragment newFragment = new YoungColumnNewFragment(columnId);
        mListFragments.add(hotFragment);
        mListFragments.add(newFragment);
        youngFragmentAdapter = new YoungFragmentAdapter(getSupportFragmentManager(), mTitles, (List) mListFragments);
        viewPager.setAdapter(youngFragmentAdapter);
        viewPagerTabBar.setTextTabs(mTitles);
        viewPagerTabBar.setViewPager(viewPager);
        mCurrFragment = hotFragment;
        // The hot tab is shown first, so it becomes the initial target of the container's
        // scrolling.
        mDataContainser.getHelper().setCurrentScrollableContainer(mCurrFragment);

        // Each scroll step recomputes the title bar alpha and places the tab bar: from 64dp of
        // scroll on it gets a 64dp top margin, below that none, always 44dp high.
        mDataContainser.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                int transAlpha = getTransAlpha(currentY);
                setTransTitle(transAlpha);
                if (currentY >= ScreenUtils.dpToPxInt(ColumnActivity.this, 64)) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(ColumnActivity.this, 44));
                    params.topMargin = ScreenUtils.dpToPxInt(ColumnActivity.this, 64);
                    viewPagerTabBar.setLayoutParams(params);
                } else if (currentY < ScreenUtils.dpToPxInt(ColumnActivity.this, 64)) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(ColumnActivity.this, 44));
                    params.topMargin = 0;
                    viewPagerTabBar.setLayoutParams(params);
                }
            }
        });

        viewPagerTabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the scroll container bound to the visible tab so inner scrolling follows
                // the selected list.
                mCurrFragment = mListFragments.get(position);
                mDataContainser.getHelper().setCurrentScrollableContainer(mCurrFragment);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Feeds the column's entries to the barrage only when the bean has a non-empty list; each
     * successful column response adds its list again.
     */
    private void initBarrageDate(ColumnContentBean columnBean) {
        if (columnBean != null && columnBean.getList() != null && columnBean.getList().size() > 0) {
            barrageAdapter.addList(columnBean.getList());

        }
    }

    /**
     * Barrage items may use the top, middle and bottom lanes with collision detection, repeat once
     * and ignore taps; each entry is shown with the normal barrage item layout.
     */
    private void initBarrage() {
        BarrageView.Options options = new BarrageView.Options()
                .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM)
                .setInterval(20)
                .setSpeed(400, 30)
                .setModel(BarrageView.MODEL_COLLISION_DETECTION)
                .setRepeat(1)
                .setClick(false);
        barrageView.setOptions(options);
        barrageAdapter = new BarrageAdapter<ColumnContentBean.ListBean>(null, this) {
            @Override
            public BarrageViewHolder<ColumnContentBean.ListBean> onCreateViewHolder(View view, int type) {
                return new AhBarrageViewHolder(view);
            }

            @Override
            public int getItemLayout(ColumnContentBean.ListBean item) {
                return R.layout.barrage_young_item_normal;
            }
        };
        barrageView.setAdapter(barrageAdapter);
        // Measures the barrage at screen width by 168dp.
        barrageView.measure(ScreenUtils.getScreenWidth(this), ScreenUtils.dpToPxInt(this, 168));

        titleBarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the column image; after a successful load the header and picture are resized to screen
     * width divided by the scale from ScaleUtils for 375 by 220, and on failure a default picture
     * is shown.
     */
    private void setHeadPicView(final Context context, String imageUrl) {
        headPic.setPictureUrl(imageUrl);
        headPic.setLoadCallback(new LoadCallback<ImageInfo, Animatable>() {
            @Override
            public void onSuccess(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
                float coverPicScale = ScaleUtils.getViewScale(context, 375, 220);
                int itemViewHeight = (int) (ScreenUtils.getScreenWidth(context) / coverPicScale);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemViewHeight);
                headerLayout.setLayoutParams(params);
                RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemViewHeight);
                headPic.setLayoutParams(picParams);
            }

            @Override
            public void onFailure(Uri uri, View view, Throwable throwable) {
                headPic.setPictureResource(R.drawable.default_big);
            }
        });
    }

    /**
     * Fills both the header title and the title bar text, but the bar text stays hidden until
     * setTransTitle reveals it at high alpha.
     */
    private void setTitleText(String titleData) {
        title.setText(titleData);
        titleText.setText(titleData);
        titleText.setVisibility(View.GONE);
    }

    private void setDescriptionText(String descriptionData) {
        description.setMyText(descriptionData);
    }

    /**
     * The servant is created lazily and kept, so retries reuse it and onDestroy can cancel it; it
     * reads cache and network.
     */
    private void setColumnData() {
        if (columnServant == null) {
            columnServant = new YoungColumnServant(AHBaseServant.ReadCachePolicy.ReadCacheAndNet, true, "ColumnActivity");
        }
        columnServant.getColumnData(columnId, new ResponseListener<ColumnContentBean>() {
            @Override
            public void onReceiveData(ColumnContentBean columnContentBean, EDataFrom eDataFrom, Object o) {
                mColumnContentBean = columnContentBean;
                // An empty image URL leaves the header picture untouched.
                if (!TextUtils.isEmpty(columnContentBean.getInfo().getColumnImage())) {
                    setHeadPicView(ColumnActivity.this, columnContentBean.getInfo().getColumnImage());
                }
                setTitleText(columnContentBean.getInfo().getColumnTitle());
                setDescriptionText(columnContentBean.getInfo().getColumnIntroduction());
                initBarrageDate(columnContentBean);
                // One of the two counts needed before setErrorStatus reveals the content.
                requestNumber ++ ;
                setErrorStatus(requestNumber);

            }

            @Override
            public void onFailure(AHError ahError, Object o) {
                super.onFailure(ahError, o);
                // A failure hides the content even if the star request already succeeded.
                setNetErrorView();
            }
        });
    }

    /**
     * Same pattern as setColumnData: lazily created, cancellable servant, with success counted
     * toward REQUEST_COUNT.
     */
    private void setStarData() {
        if (starServant == null) {
            starServant = new YoungColumnStarServant(AHBaseServant.ReadCachePolicy.ReadCacheAndNet, true, "ColumnActivity");
        }
        starServant.getColumnStarData(columnId, new ResponseListener<ColumnStarBean>() {

            @Override
            public void onReceiveData(ColumnStarBean columnStarBean, EDataFrom eDataFrom, Object o) {
                mAdapter.setData(columnStarBean);
                requestNumber++;
                setErrorStatus(requestNumber);
                // The star heading, list and divider are shown only when the response holds at
                // least one user.
                if (columnStarBean.getList().size() > 0) {
                    setStarVisibility(View.VISIBLE);
                } else {
                    setStarVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(AHError ahError, Object o) {
                super.onFailure(ahError, o);
                setNetErrorView();
            }
        });
    }


    /**
     * Toggles the star heading, the star list container and the divider line together.
     */
    private void setStarVisibility(int state) {
        starText.setVisibility(state);
        starContentLayout.setVisibility(state);
        lenView.setVisibility(state);
    }

    /**
     * Opens the tapped user's profile, ignoring fast double taps and showing a toast when there is
     * no network; position indexes into the adapter's current star list.
     */
    @Override
    public void onItemClick(View view, int position) {
         /*点击头像*/
        if (!ClickUtil.isFastDoubleClick()) {
            if (!NetUtil.CheckNetState()) {
                Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            } else {
                ColumnStarBean.ListBean bean = mAdapter.getColumnStarBean().getList().get(position);
                PluginUtil.viewUserDetailInfo(this, "" + bean.getUserId(), bean.getNickName(), "13", 10002);
            }
        }
    }

    /**
     * Follow tap: without login it sets the shared flag and opens login instead of sending a
     * request; otherwise states 1 and 3 send isFollow false and every other state sends isFollow
     * true.
     */
    @Override
    public void onFollowClick(View view, int position) {
        /*点击关注按钮*/
        if (!ClickUtil.isFastDoubleClick()) {
            if (!NetUtil.CheckNetState()) {
                Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            } else {
                if (!UserHelper.isLogin()) {
                    YoungStringConstant.mIsClickPerference = true;
                    PluginUtil.launchLogin(ColumnActivity.this);
                } else {
                    ColumnStarBean.ListBean bean = mAdapter.getColumnStarBean().getList().get(position);
                    int mState = bean.getIsFollow();
                    boolean isFollow = false;
                    if (mState == 1 || mState == 3) {
                        isFollow = false;
                    } else {
                        isFollow = true;
                    }
                    followUserCardbox(bean.getUserId(), isFollow);
                }
            }
        }
    }

    /**
     * Maps a scroll offset to a 0–255 alpha; with start 50 and end 500, offset 30 gives 0, offset
     * 275 gives (225/450)*255 = 127, and 500 or more keeps 255 through the empty branch.
     */
    private int getTransAlpha(float offset) {
        int transAlpha = 255;
        if (transStartY != 0) {
            if (offset <= transStartY) {
                transAlpha = 0;
            } else if (offset >= transEndY) {

            } else {
                transAlpha = (int) (((float) (offset - transStartY) / (float) (transEndY - transStartY)) * 255);
            }
        } else {
            // When transStartY is 0, alpha instead falls with the offset below transEndY: offset
            // 250 gives (250/500)*255 = 127, and transEndY or more stays 255.
            if (offset >= transEndY) {

            } else {
                transAlpha = (int) (((float) (transEndY - offset) / (float) transEndY) * 255);
            }
        }
        return transAlpha;
    }

    /**
     * Applies the alpha to the white title bar background; the bar title shows only above 240,
     * which with the default bounds first happens at an offset above about 475 pixels, since
     * 426/450*255 gives 241.
     */
    private void setTransTitle(int transAlpha) {
        if (titleBar != null) {
            titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(transColor, transAlpha));
        }
        if (titleText != null) {
            if (transAlpha > 240) {
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a follow or unfollow request for one user; a new servant is created per call.
     */
    private void followUserCardbox(final int userId, final boolean isFollow) {
        OwnerFollowOrUnfollowFriendsServant servant = new OwnerFollowOrUnfollowFriendsServant();
        servant.getRequestParams(String.valueOf(userId), isFollow, new ResponseListener<String>() {
            @Override
            public void onReceiveData(String returnCode, EDataFrom from, Object o) {
                // A result of -1 leaves all states unchanged; otherwise every star entry with the
                // same user id takes the new state before the list redraws.
                int mIsFollowResult = JsonUtil.getUserRelationStatus(isFollow, returnCode);
                if (mIsFollowResult != -1) {
                    for (int i = 0; i < mAdapter.getColumnStarBean().getList().size(); i++) {
                        if (mAdapter.getColumnStarBean().getList().get(i).getUserId() == userId) {
                            mAdapter.getColumnStarBean().getList().get(i).setIsFollow(mIsFollowResult);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }



            @Override
            public void onFailure(AHError ahError, Object o) {
                // A failed request only runs the base listener handling; the shown states stay as
                // they were.
                super.onFailure(ahError, o);
            }
        });

    }


    /**
     * Applies a follow change reported by the screen opened from this one; -1 is
     * Activity.RESULT_OK, and a missing "userId" extra defaults to -1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == -1 && data != null) {

            int userId = data.getIntExtra("userId", -1);
            int followOperation = data.getIntExtra("followOperation", 0);
            // Operation 1 moves a matching entry from state 0 to 1 or from 2 to 3, stopping at the
            // first entry it changes.
            if (followOperation == 1) {
                for (ColumnStarBean.ListBean entity : mAdapter.getColumnStarBean().getList()) {
                    if (userId == entity.getUserId()) {
                        if (entity.getIsFollow() == 0) {
                            entity.setIsFollow(1);
                            break;
                        } else if (entity.getIsFollow() == 2) {
                            entity.setIsFollow(3);
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else if (followOperation == 2) {
                for (ColumnStarBean.ListBean entity : mAdapter.getColumnStarBean().getList()) {
                    if (userId == entity.getUserId()) {
                        if (entity.getIsFollow() == 1) {
                            entity.setIsFollow(0);
                            break;
                        } else if (entity.getIsFollow() == 3) {
                            entity.setIsFollow(2);
                            break;
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the content and shows the error layout with type 1; called when there is no network
     * and by both request failure callbacks.
     */
    public void setNetErrorView() {
        frameLayout.setVisibility(ViewGroup.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.setErrorType(1);
    }

    /**
     * Resets the success count before starting both requests, so each attempt must collect two
     * fresh successes.
     */
    public void getData() {
        requestNumber = 0;
        setColumnData();
        setStarData();
        if (mCurrFragment == null) {
            initFragmentData();
        } else {
            // Any current fragment that is not the hot one is cast to the new one, since the pager
            // holds only those two.
            if (mCurrFragment instanceof YoungColumnHotFragment) {
                YoungColumnHotFragment hotFragment =
                        (YoungColumnHotFragment) mCurrFragment;
                hotFragment.getRefresh();
            } else {
                YoungColumnNewFragment newFragment =
                        (YoungColumnNewFragment) mCurrFragment;
                newFragment.getRefresh();
            }

        }
    }
    /**
     * The content replaces the error layout only when the count equals REQUEST_COUNT exactly,
     * meaning the column and star callbacks have each counted once. getData resets requestNumber,
     * so each attempt counts afresh.
     */
    public void setErrorStatus(int requestNumber){
        // A count that passes REQUEST_COUNT leaves the layouts as they are.
        if(requestNumber == REQUEST_COUNT){
            frameLayout.setVisibility(ViewGroup.VISIBLE);
            errorLayout.setVisibility(ViewGroup.GONE);
        }
    }

    /**
     * Touch positions from the latest down and move events, used to tell vertical drags from
     * horizontal ones.
     */
    float startX = 0, startY = 0, endX = 0, endY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                endX = ev.getX();
                endY = ev.getY();

                // When the current tab's getList() value is at most 1 and a move is more vertical
                // than horizontal and longer than 5 pixels, the event is consumed here and never
                // reaches the views, so the page does not scroll.
                if (mCurrFragment != null) {
                    if (mCurrFragment instanceof YoungColumnHotFragment) {
                        YoungColumnHotFragment hotFragment =
                                (YoungColumnHotFragment) mCurrFragment;
                        if (hotFragment.getList() <= 1) {
                            if (Math.abs(endY - startY) > Math.abs(endX - startX)) {

                                if (Math.abs(endY - startY) > 5) {
                                    return true;
                                }
                            }
                        }
                    } else if (mCurrFragment instanceof YoungColumnNewFragment) {
                        YoungColumnNewFragment newFragment =
                                (YoungColumnNewFragment) mCurrFragment;
                        if (newFragment.getList() <= 1) {
                            if (Math.abs(endY - startY) > Math.abs(endX - startX)) {
                                if (Math.abs(endY - startY) > 5) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // All other events, including down and up, go through normal dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
