/*
 * Runs a settings screen where the user picks a birthday, an age range and a set of favorite tags.
 * On creation it builds the range picker, reads the stored birthday and requests the tag list with
 * the saved age range, then renders each tag as a toggleable view. Birthday and age range are
 * saved at once through their own servants when a picker finishes, and their outcome updates
 * shared fields such as recordBirthday, minAge, maxAge and isAgeRangeChanged. The finish button
 * compares the selected tag ids with those loaded from the server. Only when they differ does it
 * post the tags with the age range and return the selected tag names to the caller.
 */
package com.calbedor.plugin.young.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.commonlib.view.alert.AHCustomProgressDialog;
import com.calbedor.commonlib.view.alert.AHCustomToast;
import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.commontools.android.LogUtils;
import com.calbedor.mainlib.business.analysis.UmsParams;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.mainlib.core.BaseFragmentActivity;
import com.calbedor.mainlib.utils.NetUtil;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.ClubTagListEntity;
import com.calbedor.plugin.young.entity.YoungFavoriteTagEntity;
import com.calbedor.plugin.young.servant.YoungSettingSetBirthdayServant;
import com.calbedor.plugin.young.servant.YoungSettingSetRangeAgeServant;
import com.calbedor.plugin.young.servant.YoungSettingUpdateServant;
import com.calbedor.plugin.young.servant.YoungTagListServant;
import com.calbedor.plugin.young.utils.DataSourceUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.view.NoSizeFlowLayout;
import com.calbedor.plugin.young.view.date.DayPickerWheelWin;
import com.calbedor.plugin.young.view.seekbar.OnRangeSeekbarChangeListener;
import com.calbedor.plugin.young.view.seekbar.OnRangeSeekbarFinalValueListener;
import com.calbedor.plugin.young.view.seekbar.ThumbRangeSeekBarPicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class YoungFavoriteSettingActivity extends BaseFragmentActivity{
    private AHCommonNavigationBar ahlib_favorite_nav;

    private TextView tvDateValue;

    private TextView tvAgeValue;

    private NoSizeFlowLayout flowLayout;

    private ThumbRangeSeekBarPicker thumbRangeSeekBarPicker;

    private DayPickerWheelWin dayPickerWheelWin;

    /**
     * Current age range shown and sent by the finish button. It starts at the full 7..24 span, is
     * replaced by a valid server range when the tag data arrives, and is updated again only after
     * a range save succeeds.
     */
    private int minAge = 7;
    private int maxAge = 24;

    private AHErrorLayout viewErrorLayout;

    private AHCustomProgressDialog progressDialog;

    /**
     * Bounds used to check the age range returned by the server; an out-of-range value leaves
     * minAge or maxAge as they were.
     */
    private static final int AGE_RANGE_MIN_VALUE = 7;
    private static final int AGE_RANGE_MAX_VALUE = 24;

    private ClickUtil clickUtil;
    /**
     * Becomes true only after a successful range save. It makes updateYoungSetting count the age
     * as modified when it decides whether to send the analytics event.
     */
    private boolean isAgeRangeChanged = false;
    private List<ClubTagListEntity> dataSource;

    /**
     * Shared by the finish button and the date and age text views. On the first tap each picker is
     * built; on later taps it is reset to the value shown or saved before it is shown again. A
     * range that was dragged but not saved therefore reappears as the last saved minAge and
     * maxAge.
     */
    private View.OnClickListener actionViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View pView) {
            int id = pView.getId();
            switch (id) {
                case R.id.btn_finish:
                    doFinished();
                    break;
                case R.id.tv_date_value:
                    if(dayPickerWheelWin==null){
                        initBirthdayDate();
                    }else{
                        // Holds year, 1-based month and day parsed from the displayed date. When
                        // the text is empty or cannot be parsed, it holds today's date.
                        int[] arrDate=getChooseDate();
                        dayPickerWheelWin.resetDate(arrDate[0],arrDate[1],arrDate[2]);
                    }
                    dayPickerWheelWin.showPopWin(YoungFavoriteSettingActivity.this);
                    break;
                case R.id.tv_age_value:
                    if(thumbRangeSeekBarPicker==null){
                        initRangeAge();
                    }else{
                        thumbRangeSeekBarPicker.setLeftValue(minAge);
                        thumbRangeSeekBarPicker.setRightValue(maxAge);
                        thumbRangeSeekBarPicker.apply();
                    }
                    thumbRangeSeekBarPicker.showPopWin(YoungFavoriteSettingActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    private View favoriteContainer;

    private YoungTagListServant youngFavoriteSettingServant = new YoungTagListServant();

    private YoungSettingUpdateServant youngSettingUpdateServant = new YoungSettingUpdateServant();

    private YoungSettingSetBirthdayServant youngSettingSetBirthdayServant = new YoungSettingSetBirthdayServant();

    private YoungSettingSetRangeAgeServant youngSettingSetRangeAgeServant = new YoungSettingSetRangeAgeServant();

    /**
     * Ids of the tags now selected, in insertion order. Order matters because updateYoungSetting
     * compares this set with recordFavoriteTagList element by element.
     */
    private Set<String> favoriteTagIds = new LinkedHashSet<String>();
    /**
     * Names of the selected tags, kept in step with favoriteTagIds and returned to the caller when
     * a tag update succeeds.
     */
    private ArrayList<String> favoriteTagTexts = new ArrayList<String>();

    /**
     * Result extra keys: a boolean flag, and a nested Bundle that holds the tag name list under
     * the same key.
     */
    public static final String HAS_CHANGED = "has_changed";
    public static final String FAVORITE_TAG_TEXTS = "favoriteTagTexts";

    /**
     * Baseline of tag ids that were favorited when the list loaded. It is filled in the same order
     * as favoriteTagIds, so an untouched selection compares equal.
     */
    private Set<String> recordFavoriteTagList = new LinkedHashSet<String>();

    /**
     * Back first closes whichever picker popup is open. The screen leaves only when neither popup
     * is showing.
     */
    @Override
    public void onBackPressed() {
        if(dayPickerWheelWin!=null&&dayPickerWheelWin.isShowing()){
            dayPickerWheelWin.dismissPopWin();
        }else if(thumbRangeSeekBarPicker!=null&&thumbRangeSeekBarPicker.isShowing()){
            thumbRangeSeekBarPicker.dismissPopWin();
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Last birthday known to be saved. It is an empty string when nothing is stored. It stays null
     * when the stored value is the 1900 default, so any picked date differs from it, while
     * updateYoungSetting never treats the birthday as modified.
     */
    private String recordBirthday;

    @Override
    public void onSkinChangedFragmentActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityAnimationStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_young_fav_setting);
        initView();
        createPvParams();
    }

    private void createPvParams() {
        UmsParams umsParams = new UmsParams();
        setPvLabel("club_young_list_pre");
    }

    private void initView() {
        ahlib_favorite_nav = (AHCommonNavigationBar) findViewById(R.id.ahlib_favorite_nav);
        ahlib_favorite_nav.setLeftIcon(getResources().getDrawable(R.drawable.btn_close_black));
        ahlib_favorite_nav.setBackgroundColor(getResources().getColor(R.color.bgcolor01));
        ahlib_favorite_nav.setTitleText(getResources().getString(R.string.young_setting_title));
        // Converts 16sp into pixels for the current display before passing it as the title size.
        ahlib_favorite_nav.setTitleTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, this.getResources().getDisplayMetrics()));
        ahlib_favorite_nav.getTitleTextView().getPaint().setFakeBoldText(true);
        ahlib_favorite_nav.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ahlib_favorite_nav.setTitleTextColor(getResources().getColor(R.color.color02));

        tvDateValue = (TextView) findViewById(R.id.tv_date_value);
        tvDateValue.setOnClickListener(actionViewClickListener);

        tvAgeValue = (TextView) findViewById(R.id.tv_age_value);
        tvAgeValue.setOnClickListener(actionViewClickListener);

        Button btnFinish = (Button) findViewById(R.id.btn_finish);
        btnFinish.setOnClickListener(actionViewClickListener);

        flowLayout = (NoSizeFlowLayout) findViewById(R.id.flow_layout);

        // The tag area is made visible only once the flow layout reports its measured child count.
        flowLayout.setOnChildCountMeasureFinishListener(new NoSizeFlowLayout.OnChildCountMeasureFinishListener() {
            @Override
            public void onChildCountMeasureFinish(int childCount) {
                flowLayout.setVisibility(View.VISIBLE);
            }
        });

        viewErrorLayout = (AHErrorLayout) findViewById(R.id.view_error);
        // Retry from the error view refetches both data sources when the network is up; otherwise
        // it keeps the no-network state.
        viewErrorLayout.setActionListener(new AHErrorLayout.LoadActionListener() {

            @Override
            public void onFailStatusAction(View pView) {
                if (NetUtil.CheckNetState()) {
                    initData();
                } else {
                    showNoWifi();
                }
            }

            @Override
            public void onNoDataStatusAction(View pView) {

            }
        });

        favoriteContainer = findViewById(R.id.layout_favorite);

        // The range picker is built before initData so the tag-data response finds it non-null and
        // can apply the saved range to its thumbs.
        initRangeAge();
        initData();
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. For example, a display of 2000-01-01 yields
     * {2000, 1, 1}. A parse failure falls back to the current time.
     */
    private int[] getChooseDate(){
        int[] arrDate=new int[3];
        String date = tvDateValue.getText().toString();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if(!TextUtils.isEmpty(date)){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
            Date mDate;
            try {
                mDate = format.parse(date);
            } catch (ParseException e) {
                mDate = new Date();
            }
            calendar.setTime(mDate);
        }
        arrDate[0]=calendar.get(Calendar.YEAR);
        arrDate[1]=calendar.get(Calendar.MONTH)+1;
        arrDate[2]=calendar.get(Calendar.DAY_OF_MONTH);
        return arrDate;
    }

    /**
     * Builds a new date picker from the displayed birthday, replacing any earlier one. maxDate
     * defaults to the current date and time. When a date is shown, it becomes that date plus "
     * 00:00", or today's date if parsing fails. That value is passed to dateChose and selected.
     * With an empty display, the picker instead selects 2000-01-01 00:00.
     */
    private void initBirthdayDate() {
        String date = tvDateValue.getText().toString();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        final String currDate = getCurrentDate();
        // Month and day are read before calendar.setTime moves the calendar to the displayed date,
        // so they always describe today. They are the scroll target when a future day is chosen.
        final int currMonth = calendar.get(Calendar.MONTH)+1;
        final int currDay = calendar.get(Calendar.DAY_OF_MONTH);
        String maxDate = currDate;
        if(!TextUtils.isEmpty(date)){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
            Date mDate;
            try {
                mDate = format.parse(date);
            } catch (ParseException e) {
                mDate = new Date();
                date = format.format(mDate);
            }
            calendar.setTime(mDate);
            maxDate = date+" 00:00";
        }
        dayPickerWheelWin = new DayPickerWheelWin.Builder(this, new DayPickerWheelWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc, String timeDesc) {
                // Completing a pick hands the date string to updateBirthday, which saves it only
                // if it differs from recordBirthday.
                updateBirthday(dateDesc);
            }

            @Override
            public boolean onSelectDate(int year, int month, int day, String dateDesc) {
                // compareDate returns -1 when today is earlier than the selected day, meaning a
                // future date was chosen. In that case the wheel scrolls back to the current month
                // and day. Returning true accepts every selection.
                int result = compareDate(currDate, dateDesc);
                if(result<0){
                    dayPickerWheelWin.scrollToDate(currMonth, currDay);
                }
                return true;
            }
        })
                .textCentre("日期")
                .dateChose(maxDate)
                .build();
        if(TextUtils.isEmpty(date)){
            dayPickerWheelWin.setSelectedDate("2000-01-01 00:00");
        }else{
            dayPickerWheelWin.setSelectedDate(maxDate);
        }
    }

    /**
     * Creates the range picker with its track bounds and both thumbs at minAge and maxAge. It is
     * called from initView before any data arrives, so the track spans 7..24.
     */
    private void initRangeAge() {
        thumbRangeSeekBarPicker = new ThumbRangeSeekBarPicker(this);
        thumbRangeSeekBarPicker.setTitle(R.string.young_setting_age_title);
        thumbRangeSeekBarPicker.setMinValue(minAge);
        thumbRangeSeekBarPicker.setMaxValue(maxAge);
        thumbRangeSeekBarPicker.setLeftValue(minAge);
        thumbRangeSeekBarPicker.setRightValue(maxAge);
        thumbRangeSeekBarPicker.apply();
        thumbRangeSeekBarPicker.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number pMinValue, Number pMaxValue) {
                int min = pMinValue.intValue();
                int max = pMaxValue.intValue();
                if(min>max){
                    max = min;
                }

                if (min == max) {
                    thumbRangeSeekBarPicker.setTitleDes(String.valueOf(min) );
                } else {
                    thumbRangeSeekBarPicker.setTitleDes(String.valueOf(min) + "-" + String.valueOf(max));
                }
            }
        });
        thumbRangeSeekBarPicker.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number pMinValue, Number pMaxValue) {
                int min = pMinValue.intValue();
                int max = pMaxValue.intValue();
                if(min>max){
                    max = min;
                }
                updateRangeAge(min, max);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a switch to landscape or portrait, an open date picker is dismissed and shown again
        // so it is laid out for the new configuration. Only the date picker is handled here.
        if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE||newConfig.orientation==Configuration.ORIENTATION_PORTRAIT) {
            if(dayPickerWheelWin.isShowing()){
                dayPickerWheelWin.dismissPopWin();
                dayPickerWheelWin.showPopWin(this);
            }
        }
    }

    /**
     * Rebuilds the tag views from scratch. It clears the views and all three selection
     * collections, then inflates one child per entity. Favorited entities start selected and are
     * added to both favoriteTagIds and recordFavoriteTagList, so the two begin equal and in the
     * same order. A null or empty list hides the whole favorites section.
     */
    private void buildFlowTagFactory(final List<ClubTagListEntity> dataSource) {
        this.dataSource = dataSource;
        if (flowLayout != null) {
            if (flowLayout.getChildCount() > 0) {
                flowLayout.removeAllViews();
            }
            favoriteTagIds.clear();
            recordFavoriteTagList.clear();
            favoriteTagTexts.clear();

            if (dataSource != null && !dataSource.isEmpty()) {
                favoriteContainer.setVisibility(View.VISIBLE);

                // Toggles the tapped tag's selected state. The view's previous state decides
                // whether its id is removed or added. The tag name is looked up by matching that
                // id against every entity in dataSource. Removing a name drops its first equal
                // entry in favoriteTagTexts. A NullPointerException here is only logged, and the
                // selection flag is already flipped by then.
                View.OnClickListener tagClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view != null) {
                            boolean isSelected = view.isSelected();
                            view.setSelected(!isSelected);
                            try {
                                String tagId = (String) (view.getTag());
                                if(isSelected){
                                    favoriteTagIds.remove(tagId);
                                    //取消选中则删除Tagtext
                                    for(ClubTagListEntity tagEntity:dataSource){
                                        if(tagId.equals(tagEntity.getId())){
                                            String tagText = tagEntity.getName();
                                            favoriteTagTexts.remove(tagText);
                                        }
                                    }
                                }else{
                                    // Re-adding an id that was removed earlier appends it at the
                                    // end of the LinkedHashSet. That can make the order differ
                                    // from recordFavoriteTagList even when the members match.
                                    favoriteTagIds.add(tagId);
                                    //添加选中添加上Tagtext
                                    for(ClubTagListEntity tagEntity:dataSource){
                                        if(tagId.equals(tagEntity.getId())){
                                            String tagText = tagEntity.getName();
                                            favoriteTagTexts.add(tagText);
                                        }
                                    }
                                }
                            } catch (NullPointerException e) {
                                LogUtils.e(e.getMessage());
                            }
                        }
                    }
                };
                LayoutInflater inflater = getLayoutInflater();
                for (ClubTagListEntity entity : dataSource) {
                    // Inflated with attachToRoot false so the flow layout's layout params apply;
                    // the child is then added explicitly below.
                    View child = inflater.inflate(R.layout.item_young_setting_flow_tag, flowLayout, false);
                    TextView tvTag = (TextView) child.findViewById(R.id.tv_tag);
                    tvTag.setText(entity.getName());
                    if(entity.isFavorited()){
                        tvTag.setSelected(true);
                        favoriteTagIds.add(String.valueOf(entity.getId()));
                        recordFavoriteTagList.add(String.valueOf(entity.getId()));
                        favoriteTagTexts.add(entity.getName());
                    }else{
                        tvTag.setSelected(false);
                    }
                    // The id is stored as a String on the view so the click listener can read it
                    // back with a cast.
                    tvTag.setTag(String.valueOf(entity.getId()));
                    tvTag.setOnClickListener(tagClickListener);
                    flowLayout.addView(child);
                }
            } else {
                favoriteContainer.setVisibility(View.GONE);
            }
        }
    }

    private void doFinished() {
        // ClickUtil is created once and reused so it can compare successive taps. A tap falling
        // within its 2000 ms fast-double-click window is ignored instead of starting another save.
        if(clickUtil==null){
            clickUtil = new ClickUtil();
        }
        if(!clickUtil.isFastDoubleClick(2 * 1000)) {
            updateYoungSetting(minAge, maxAge);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the no-network state when offline on every resume. Being online does not hide an
        // error view that is already showing.
        if (!NetUtil.CheckNetState()) {
            showNoWifi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag-list request is cancelled here. The save requests keep their own listeners,
        // which check isFinishing where they touch views.
        cancelAllRequest();
    }

    /**
     * Gives the current date and time. Callers use it as the picker's upper bound and, through
     * compareDate, only its date part matters.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm",Locale.getDefault()); // 设置日期格式
        return sdf.format(new Date());// new Date()为获取当前系统时间
    }

    /**
     * Returns 1 if the first date is later and -1 if it is earlier. It returns 0 on the same day
     * or when parsing throws, and 2 when either string is empty. Both strings are parsed with a
     * date-only pattern, so trailing time text is ignored.
     */
    public static int compareDate(String DATE1, String DATE2) {
        int compareTo = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        try {
            if (!TextUtils.isEmpty(DATE1) && !TextUtils.isEmpty(DATE2)) {
                Date dt1 = df.parse(DATE1);
                Date dt2 = df.parse(DATE2);
                if (dt1.getTime() > dt2.getTime()) {
                    compareTo = 1;
                } else if (dt1.getTime() < dt2.getTime()) {
                    compareTo = -1;
                }
            } else {
                compareTo = 2;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return compareTo;
    }

    private void initData() {
        // The birthday is read from local storage synchronously. The tag list and age range arrive
        // asynchronously through the servant callback.
        requestFavoriteBirthday();
        requestFavoriteSettingData();
    }

    /**
     * Reads the stored birthday and shows only its date part. Text after the first space, such as
     * a time, is dropped. The 1900 default is shown as 2000-01-01 without setting recordBirthday.
     * The picker is then rebuilt from whatever text ended up displayed.
     */
    private void requestFavoriteBirthday() {
        String birthday = DataSourceUtil.getClubYoungFavoriteSettingBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            if (birthday.contains("1900-01-01")) {//为系统默认值
                tvDateValue.setText("2000-01-01");
            } else {
                String[] arr = birthday.split(" ");
                if (arr.length > 1) {
                    tvDateValue.setText(arr[0]);
                } else {
                    tvDateValue.setText(birthday);
                }
                recordBirthday = tvDateValue.getText().toString();
            }
        }else{
            recordBirthday = "";
        }
        initBirthdayDate();
    }

    private void requestFavoriteSettingData() {
        youngFavoriteSettingServant.getRequestParams(this, new ResponseListener<YoungFavoriteTagEntity>() {
            @Override
            public void onReceiveData(YoungFavoriteTagEntity data, EDataFrom pDataFrom, Object extra) {
                // Responses arriving after the activity starts finishing are ignored, so no views
                // are touched.
                if (!isFinishing()) {
                    hideErrorLayout();
                    if (data != null && data.getTagList() != null && !data.getTagList().isEmpty()) {
                        buildFlowTagFactory(data.getTagList());
                    } else {
                        showNoData();
                    }

                    // The age range is applied only when the picker exists. For example, [10,15]
                    // sets 10..15. [5,15] changes neither value, because the max also requires a
                    // valid min. [10,30] sets only the min, to 10, leaving the max as before.
                    if (data != null && thumbRangeSeekBarPicker != null) {
                        int[] range = data.getRangeAge();
                        if (range[0] >= AGE_RANGE_MIN_VALUE && range[0] <= AGE_RANGE_MAX_VALUE) {
                            minAge = range[0];
                        }

                        if (range[0] >= AGE_RANGE_MIN_VALUE && range[1] >= range[0] && range[1] <= AGE_RANGE_MAX_VALUE) {
                            maxAge = range[1];
                        }

                        // A non-positive first value leaves the age text empty. In that case
                        // updateRangeAge later saves even a range equal to the current one.
                        if (range[0] > 0) {
                            if (maxAge == minAge) {
                                tvAgeValue.setText(maxAge + "岁");
                            } else {
                                tvAgeValue.setText(minAge + "-" + maxAge + "岁");
                            }

                            thumbRangeSeekBarPicker.setLeftValue(minAge);
                            thumbRangeSeekBarPicker.setRightValue(maxAge);
                            thumbRangeSeekBarPicker.apply();
                        }
                    }
                }
            }

            @Override
            public void onFailure(AHError pError, Object extra) {
                super.onFailure(pError, extra);
                if (!isFinishing()) {
                    showNoWifi();
                }
            }
        });
    }

    /**
     * Saves a new age range. The request is skipped when the values equal minAge and maxAge and
     * the age text is already filled. The range is sent as "min-max" even when both ends match,
     * for example "12-12". Only a true response updates the text, the fields and
     * isAgeRangeChanged; false or a failure shows a toast.
     */
    private void updateRangeAge(final int pMinValue, final int pMaxValue) {
        String ageTextValue = tvAgeValue.getText().toString();
        if (minAge != pMinValue || maxAge != pMaxValue || TextUtils.isEmpty(ageTextValue)) {
            if (!NetUtil.CheckNetState()) {
                AHCustomToast.makeTextShow(this, 0, getResources().getString(R.string.young_setting_network_not_available));
            } else {

                final String text = pMinValue + "-" + pMaxValue;

                youngSettingSetRangeAgeServant.getRequestParams(text, new ResponseListener<Boolean>() {
                    @Override
                    public void onReceiveData(Boolean pData, EDataFrom pDataFrom, Object extra) {
                        if (pData) {
                            if (!isFinishing()) {
                                isAgeRangeChanged = true;
                                if (pMaxValue == pMinValue) {
                                    tvAgeValue.setText(pMaxValue + "岁");
                                } else {
                                    tvAgeValue.setText(pMinValue + "-" + pMaxValue + "岁");
                                }
                                minAge = pMinValue;
                                maxAge = pMaxValue;
                            }
                        } else {
                            AHCustomToast.makeTextShow(YoungFavoriteSettingActivity.this, 2, getResources().getString(R.string.young_setting_update_failed));
                        }
                    }

                    @Override
                    public void onFailure(AHError pError, Object extra) {
                        super.onFailure(pError, extra);
                        AHCustomToast.makeTextShow(YoungFavoriteSettingActivity.this, 2, getResources().getString(R.string.young_setting_update_failed));
                    }
                });
            }
        }
    }

    /**
     * Saves a birthday only when it is non-empty, differs from recordBirthday ignoring case, and a
     * user object exists. The displayed text and recordBirthday change only on a true response. A
     * failed save leaves the old date, which the picker is reset to on its next opening.
     */
    private void updateBirthday(final String pBirthday) {
        if (!TextUtils.isEmpty(pBirthday) && !pBirthday.equalsIgnoreCase(recordBirthday) && UserHelper.getUser() != null) {
            if (!NetUtil.CheckNetState()) {
                AHCustomToast.makeTextShow(this, 0, getResources().getString(R.string.young_setting_network_not_available));
            } else {
                youngSettingSetBirthdayServant.getRequestParams(pBirthday, new ResponseListener<Boolean>() {
                    @Override
                    public void onReceiveData(Boolean pData, EDataFrom pDataFrom, Object extra) {
                        if (pData) {
                            if (!isFinishing() && tvDateValue != null) {
                                tvDateValue.setText(pBirthday);
                            }
                            recordBirthday = pBirthday;

                            //同步Ucenter数据
                            try {
                                // After a successful save, a logged-in user's birthday is
                                // broadcast within this app's package. The name sent is the login
                                // name when it equals the mobile phone number, otherwise the user
                                // name. Exceptions here are printed and do not undo the save.
                                if (UserHelper.isLogin()) {
                                    Intent intent = new Intent();
                                    intent.setPackage(getPackageName());
                                    intent.setAction("com.calbedor.main.me.userinfo");
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    String loginName;
                                    if(UserHelper.getUser().getMobilePhone().equalsIgnoreCase(UserHelper.getUser().getLoginName())){
                                        loginName = UserHelper.getUser().getLoginName();
                                    }else{
                                        loginName = UserHelper.getUser().getUserName();
                                    }
                                    intent.putExtra("userName", loginName);
                                    intent.putExtra("birthday", pBirthday);
                                    sendBroadcast(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AHCustomToast.makeTextShow(YoungFavoriteSettingActivity.this, 2, getResources().getString(R.string.young_setting_update_failed));
                        }
                    }

                    @Override
                    public void onFailure(AHError pError, Object extra) {
                        super.onFailure(pError, extra);
                        AHCustomToast.makeTextShow(YoungFavoriteSettingActivity.this, 2, getResources().getString(R.string.young_setting_update_failed));
                    }
                });
            }
        }
    }

    /**
     * Runs when the finish button is pressed while online. Only isModifyFavorite decides whether
     * tags are posted. The age and birthday flags only decide whether the analytics event is
     * recorded, since those values were already saved by their pickers.
     */
    private void updateYoungSetting(int pMinValue, int pMaxValue) {
        if (!NetUtil.CheckNetState()) {
            AHCustomToast.makeTextShow(this, 0, getResources().getString(R.string.young_setting_network_not_available));
        } else {
            boolean isModifyFavorite = false;
            boolean isModifyAge = false;
            boolean isModifyBirthday = false;
            if(favoriteTagIds.size()!=recordFavoriteTagList.size()){
                isModifyFavorite = true;
            }
            // Order-sensitive comparison. For example, with a baseline of {3,5}, deselecting and
            // reselecting 3 gives {5,3}. The sizes match, but the first elements differ, so the
            // selection counts as modified.
            if(!isModifyFavorite){
                Iterator<String> iterator = favoriteTagIds.iterator();
                Iterator<String> oldIterator = recordFavoriteTagList.iterator();
                while(iterator.hasNext()){
                    String favoriteId = iterator.next();
                    if(!oldIterator.hasNext()||!favoriteId.equals(oldIterator.next())){
                        isModifyFavorite = true;
                        break;
                    }
                }
            }
            if(isModifyFavorite||isAgeRangeChanged){
                isModifyAge = true;
            }
            // The birthday is checked only when no tag or age change was found. It counts as
            // modified when the displayed date differs from recordBirthday.
            if(!isModifyAge) {
                if (recordBirthday != null && !recordBirthday.equalsIgnoreCase(tvDateValue.getText().toString())) {
                    isModifyBirthday = true;
                }
            }
            // Selected ids are joined with commas. The string stays empty when none are selected.
            String favoriteTagIdsJoin = "";
            if (!favoriteTagIds.isEmpty()) {
                favoriteTagIdsJoin = TextUtils.join(",", favoriteTagIds);
            }

            if(isModifyAge||isModifyBirthday){
                String actionId;
                // The analytics action id is a single age when both ends match, for example "12",
                // otherwise a range such as "10-15".
                if(pMinValue==pMaxValue){
                    actionId = String.valueOf(pMaxValue);
                }else{
                    actionId = pMinValue+"-"+pMaxValue;
                }
                PvAnalyticsUtil.createClubYoungListPreDoneStatus(tvDateValue.getText().toString(),actionId,favoriteTagIdsJoin);
            }

            if(isModifyFavorite){
                // The progress dialog is created on the first save and reused afterwards.
                if(progressDialog==null){
                    progressDialog = AHCustomProgressDialog.show(this,"请稍后...");
                }else{
                    progressDialog.show();
                }
                // Posts the joined tag ids together with the current age range.
                youngSettingUpdateServant.getRequestParams(this, favoriteTagIdsJoin, pMinValue, pMaxValue, new ResponseListener<Boolean>() {
                    @Override
                    public void onReceiveData(Boolean pData, EDataFrom pDataFrom, Object extra) {
                        if (!isFinishing()) {
                            if (pData) {
                                // On success, the result is set and the screen closed 1500 ms
                                // later, from a java.util.Timer task running on the timer's own
                                // thread. The task dismisses the dialog and sets RESULT_OK with
                                // HAS_CHANGED. It wraps favoriteTagTexts in a Bundle stored under
                                // FAVORITE_TAG_TEXTS, then finishes and cancels the timer.
                                Timer delayFinish = new Timer();
                                delayFinish.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                       if(progressDialog!=null&&progressDialog.isShowing()){
                                           progressDialog.dismiss();
                                       }
                                        Intent intent = new Intent();
                                        intent.putExtra(HAS_CHANGED, true);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(FAVORITE_TAG_TEXTS,favoriteTagTexts);
                                        for(int i=0;i<favoriteTagTexts.size();i++){
                                        }
                                        intent.putExtra(FAVORITE_TAG_TEXTS,bundle);
                                        setResult(Activity.RESULT_OK, intent);

                                        finish();
                                        delayFinish.cancel();
                                    }
                                }, 1500);

                            } else {
                                // A false response or a failure dismisses the dialog and shows a
                                // toast, leaving the screen open so the user can retry.
                                if(progressDialog!=null&&progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                AHCustomToast.makeTextShow(YoungFavoriteSettingActivity.this, 2, getResources().getString(R.string.young_setting_update_failed));
                            }
                        }
                    }

                    @Override
                    public void onFailure(AHError pError, Object extra) {
                        super.onFailure(pError, extra);
                        if(progressDialog!=null&&progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        AHCustomToast.makeTextShow(YoungFavoriteSettingActivity.this, 2, getResources().getString(R.string.young_setting_update_failed));
                    }
                });
            }else{
                // With the tags unchanged, the screen closes without calling setResult. The caller
                // therefore gets the default cancelled result, even when age or birthday were
                // saved.
                finish();
            }
        }
    }

    private void cancelAllRequest() {
        youngFavoriteSettingServant.cancel();
    }

    private void showNoWifi() {
        // showNoWifi and showNoData differ only in the error type passed to the shared error view
        // before it is made visible.
        viewErrorLayout.setErrorType(1);
        viewErrorLayout.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        viewErrorLayout.setErrorType(3);
        viewErrorLayout.setVisibility(View.VISIBLE);
    }

    private void hideErrorLayout() {
        viewErrorLayout.setVisibility(View.GONE);
    }
}
