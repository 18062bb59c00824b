/*
 * Shows interest tests as rounded cards in a list view. Each card has a cover, a title, a pinned
 * tag, a tester count, whether the user has taken the test, up to three participant avatars and a
 * share icon. getView inflates a card once per recycled view and keeps its child views in a
 * ViewHodler tag. Every bind recomputes the row and cover sizes from the screen width, so the
 * cover keeps a fixed aspect ratio, and then fills the views from the bean. Share taps go to the
 * listener registered through setOnInterestTestShareClick.
 */
package com.calbedor.plugin.young.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.business.ui.selectimg.adapter.ArrayListAdapter;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.interest.YoungInterestTestListBean;
import com.calbedor.plugin.young.utils.ScaleUtils;

import java.util.List;

public class YoungInterestTestAdapter extends ArrayListAdapter<YoungInterestTestListBean> {

    /**
     * These size fields are scratch values recomputed on every getView call. They depend only on
     * the screen, so every row gets the same sizes.
     */
    private int coverWidth;
    private int coverHeight;
    private int itemViewWidth;
    private int itemViewHeight;
    private float coverViewScale; //封面图的宽高比例

    /**
     * It is called without a null check when a share icon is tapped, so it must be registered
     * before rows can be clicked.
     */
    private OnInterestTestShareClick onInterestTestShareClick;

    public YoungInterestTestAdapter(Activity activity) {
        super(activity);
    }

    public void setOnInterestTestShareClick(OnInterestTestShareClick onInterestTestShareClick) {
        this.onInterestTestShareClick = onInterestTestShareClick;
    }

    @Override
    public YoungInterestTestListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown before data arrives.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void initData(List<YoungInterestTestListBean> mLists) {
        super.initData(mLists);
    }

    @Override
    public void loadMoreData(List<YoungInterestTestListBean> mLists) {
        super.loadMoreData(mLists);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        if (convertView == null) {
            viewHodler = new ViewHodler();
            // The row is inflated with a null parent; the layout params set further down are what
            // give it its size.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.young_interest_test_item_layout, null);
            // Card styling runs only when a row is newly inflated, not on every bind: background
            // color b9, 4dp corners and no shadow.
            viewHodler.testCardView = convertView.findViewById(R.id.young_interest_card_view);
            viewHodler.testCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.ahlib_color_b9));
            viewHodler.testCardView.setRadius(ScreenUtils.dpToPx(mContext, 4));
            viewHodler.testCardView.setCardElevation(0);
            viewHodler.fisrtUserPhotoPic = convertView.findViewById(R.id.young_interest_item_first_user_picview);
            viewHodler.secondUserPhotoPic = convertView.findViewById(R.id.young_interest_item_second_user_picview);
            viewHodler.thirdUserPhotoPic = convertView.findViewById(R.id.young_interest_item_third_user_picview);
            viewHodler.covertPic = convertView.findViewById(R.id.young_interest_item_cover_iv);
            viewHodler.covertPic.setBackground(mContext.getResources().getDrawable(R.drawable.default_big));
            viewHodler.tagIv = convertView.findViewById(R.id.young_interest_item_tag_iv);
            viewHodler.shareIv = convertView.findViewById(R.id.young_interest_item_share_iv);
            viewHodler.titleTv = convertView.findViewById(R.id.young_interest_item_title_tv);
            viewHodler.testPeopleCountTv = convertView.findViewById(R.id.young_interest_item_people_count_tv);
            viewHodler.testStateTv = convertView.findViewById(R.id.young_interest_item_test_state_tv);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }

        // coverViewScale is width over height. coverWidth is the screen width minus 40dp, and
        // coverHeight divides that width by the ratio. For example, a ratio of 2.0 with a
        // coverWidth of 1000px gives a height of 500px.
        coverViewScale = ScaleUtils.getViewScale(mContext, 335, 160);
        coverWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPxInt(mContext, 40);
        coverHeight = (int) (coverWidth / coverViewScale);

        // Each row is as wide as the screen and 20dp taller than its cover.
        itemViewHeight = coverHeight + ScreenUtils.dpToPxInt(mContext, 20);
        itemViewWidth = ScreenUtils.getScreenWidth(mContext);

        AbsListView.LayoutParams itemViewParam = new AbsListView.LayoutParams(itemViewWidth, itemViewHeight);
        convertView.setLayoutParams(itemViewParam);

        FrameLayout.LayoutParams coverParam = new FrameLayout.LayoutParams(coverWidth, coverHeight);
        viewHodler.covertPic.setLayoutParams(coverParam);
        // A new circular display option object is built for each avatar on every bind.
        viewHodler.fisrtUserPhotoPic.setDisplayOptions(getAHDisplayOptions());
        viewHodler.secondUserPhotoPic.setDisplayOptions(getAHDisplayOptions());
        viewHodler.thirdUserPhotoPic.setDisplayOptions(getAHDisplayOptions());
        viewHodler.fisrtUserPhotoPic.setAspectRatio(1.0f);
        viewHodler.secondUserPhotoPic.setAspectRatio(1.0f);
        viewHodler.thirdUserPhotoPic.setAspectRatio(1.0f);

        final YoungInterestTestListBean bean = getItem(position);
        int testNum;

        // When the bean is null, the recycled views keep the text and images of the row they
        // showed before.
        if (null != bean) {
            viewHodler.titleTv.setText(bean.getInterestName());
            // Unpinned tests hide the tag with INVISIBLE, so its space stays in the layout.
            viewHodler.tagIv.setVisibility(bean.getIsTop() == 1 ? View.VISIBLE : View.INVISIBLE);

            testNum = bean.getTestNum();
            viewHodler.testPeopleCountTv.setText(testNum + mContext.getString(R.string.young_interest_people_tested));
            // With zero or fewer testers, the count line is removed with GONE.
            viewHodler.testPeopleCountTv.setVisibility(testNum > 0 ? View.VISIBLE : View.GONE);
            viewHodler.testStateTv.setText(bean.getIsTest() == 1 ? mContext.getString(R.string.young_interest_state_tested) : mContext.getString(R.string.young_interest_state_untested));
            viewHodler.covertPic.setAspectRatio(coverViewScale);
            viewHodler.covertPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is requested at the computed pixel size, matching the layout params set
            // above.
            viewHodler.covertPic.setPictureUrl(bean.getConverImage(), coverWidth, coverHeight);
            viewHodler.setUserPhotoShow(bean.getUserlist());

            // A new listener on each bind captures this row's bean, so a recycled view shares the
            // right test.
            viewHodler.shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onInterestTestShareClick.share(bean);
                }
            });

        }

        return convertView;
    }

    /**
     * Builds circle rounding with a 1dp border in the card background color, plus centre-crop
     * scaling.
     */
    private AHDisplayOptions getAHDisplayOptions(){
        AHDisplayOptions displayOptions = AHDisplayOptions.newInstance(mContext.getResources(), ImageView.ScaleType.CENTER_CROP);
        AHRoundingParams params = AHRoundingParams.asCircle();
        params.setBorder(mContext.getResources().getColor(R.color.ahlib_color_b9), ScreenUtils.dpToPx(mContext, 1));
        displayOptions.setRoundingParams(params);
        return displayOptions;
    }

    class ViewHodler {
        CardView testCardView;
        AHPictureView fisrtUserPhotoPic;
        AHPictureView secondUserPhotoPic;
        AHPictureView thirdUserPhotoPic;
        AHPictureView covertPic;
        ImageView tagIv, shareIv;
        TextView titleTv;
        TextView testPeopleCountTv;
        TextView testStateTv;

        /**
         * Fills the three avatar slots in order from the first three URLs and ignores any extra
         * entries. Unused slots turn INVISIBLE so the filled ones keep their places, and a null or
         * empty list hides all three.
         */
        private void setUserPhotoShow(List<String> list) {
            if (null == list || list.size() == 0) {
                fisrtUserPhotoPic.setVisibility(View.INVISIBLE);
                secondUserPhotoPic.setVisibility(View.INVISIBLE);
                thirdUserPhotoPic.setVisibility(View.INVISIBLE);
            } else if (list.size() == 1) {
                fisrtUserPhotoPic.setVisibility(View.VISIBLE);
                secondUserPhotoPic.setVisibility(View.INVISIBLE);
                thirdUserPhotoPic.setVisibility(View.INVISIBLE);
                fisrtUserPhotoPic.setPictureUrl(list.get(0));
            } else if (list.size() == 2) {
                fisrtUserPhotoPic.setVisibility(View.VISIBLE);
                secondUserPhotoPic.setVisibility(View.VISIBLE);
                thirdUserPhotoPic.setVisibility(View.INVISIBLE);
                fisrtUserPhotoPic.setPictureUrl(list.get(0));
                secondUserPhotoPic.setPictureUrl(list.get(1));
            } else if (list.size() >= 3) {
                fisrtUserPhotoPic.setVisibility(View.VISIBLE);
                secondUserPhotoPic.setVisibility(View.VISIBLE);
                thirdUserPhotoPic.setVisibility(View.VISIBLE);
                fisrtUserPhotoPic.setPictureUrl(list.get(0));
                secondUserPhotoPic.setPictureUrl(list.get(1));
                thirdUserPhotoPic.setPictureUrl(list.get(2));
            }
        }
    }

    /**
     * Receives the bean of the card whose share icon was tapped.
     */
    public interface OnInterestTestShareClick {
        void share(YoungInterestTestListBean bean);
    }
}
