/*
 * Shows a rotating focus banner of club entries, into which one ad page can be spliced. The base
 * banner calls onCreateIndicator and onCreateItemView, and an entry with the ad flag shows the ad
 * tag over its image. setAdSource copies the current list, removes a previously inserted ad page,
 * builds an entry from the ad's image and landing link, and inserts it. It then republishes the
 * list through setSource, while hasAd and mAdvertMap record that an ad is present. Touch handling
 * gives mostly vertical drags to the parent and keeps horizontal ones for paging.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calbedor.advertlib.business.view.common.viewpager.BaseBanner;
import com.calbedor.advertsdk.common.bean.AdvertItemBean;
import com.calbedor.commonlib.view.AHCircleAnimFlowIndicator;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.ClubBannerEntity;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;

import java.util.ArrayList;
import java.util.List;

public class YoungFocusBanner extends BaseBanner<ClubBannerEntity> {

    private static final float PAGE_SCALE = 0.5f;
    private Context mContext;
    private AHCircleAnimFlowIndicator indicator;
    /**
     * Static, so all banner instances share the last touch-down point.
     */
    private static int lastX;
    private static int lastY;
    private RelativeLayout mIndicatorLayout;
    /**
     * Keyed only by AD_INDEX, so each new ad replaces the previous entry.
     */
    private SparseArray<AdvertItemBean> mAdvertMap = new SparseArray<>();
    private boolean hasAd = false;//是否有广告条
    /**
     * The ad is inserted at list index 5, the sixth page, when at least six items exist.
     * Otherwise it is appended. Example: 8 items put the ad at index 5, and 4 items make it the
     * fifth page.
     */
    public static final int AD_INDEX = 6;//广告条的position

    /**
     * A circle indicator with a 2dp radius, placed at the bottom right of a full-size container.
     */
    public YoungFocusBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mIndicatorLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mIndicatorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mIndicatorLayout.setLayoutParams(mIndicatorParams);
        indicator = new AHCircleAnimFlowIndicator(context);
        indicator.setRadius(ScreenUtils.dpToPxInt(mContext, 2.0F));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        //指示器距离右下角的距离
        params.rightMargin = ScreenUtils.dpToPxInt(mContext, 16.0F);
        params.bottomMargin = ScreenUtils.dpToPxInt(mContext, 16.0F);
        mIndicatorLayout.addView(indicator, params);
    }

    public YoungFocusBanner(Context context) {
        this(context, null, 0);
    }

    public YoungFocusBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Relayout is forced only when the page count changes, and the same container is returned on
     * every call.
     */
    public View onCreateIndicator() {
        int oldCount = indicator.getCount();
        indicator.setCount(count);
        if(oldCount != count) {
            indicator.forceLayout();
        }
        setCurrentIndicator(getRealCurrentItem());
        return mIndicatorLayout;
    }

    public void setCurrentIndicator(int index) {
        indicator.setCurrentIndex(index);
    }

    /**
     * Width is the screen width minus the margin dimension on both sides, and height is half that
     * width. Example: a 1080px screen with a 30px margin gives 1020 wide and 510 high, centred
     * horizontally.
     */
    protected RelativeLayout.LayoutParams getBannerLayoutParams() {
        RelativeLayout.LayoutParams layoutParams;
        float pageScale = 0.5f;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int paramsWidth = (int) (screenWidth - 2 * getResources().getDimension(R.dimen.banner_rl_margin));//宽度
        int paramsHeight = (int) (pageScale * paramsWidth);//高度
        layoutParams = new RelativeLayout.LayoutParams(paramsWidth, paramsHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL); // 居中
        return layoutParams;
    }

    public float getPageScale() {
        return 0.5f;
    }

    public long getInterval() {
        return 5 * 1000L;
    }

    public void onIndicatorScroll(int position,float positionOffset) {
    }

    /**
     * The image is requested at screen width by half screen width. Non-ad pages set the tag
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    public View onCreateItemView(Object data, int position) {
        View view = null;
        if (data != null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.club_young_banner_item_layout,
                    null);
            AHPictureView imageView = (AHPictureView) view.findViewById(R.id.club_young_banner_item_pic);
            ImageView iv_ad_tag = (ImageView) view.findViewById(R.id.iv_ad_tag);
            if (data instanceof ClubBannerEntity) {
                ClubBannerEntity entity = (ClubBannerEntity) data;
                //设置图片
                int width = ScreenUtils.getScreenWidth(mContext);
                YoungImageViewUtil.setImageUrl(mContext, imageView,
                        entity.getImageUrl(),
                        width,
                        width/2,
                        R.drawable.logo_new_big,
                        ImageView.ScaleType.FIT_XY,
                        ImageView.ScaleType.FIT_XY);
                if(entity.isShowAdTag()){
                    iv_ad_tag.setVisibility(View.VISIBLE);
                }else{
                    iv_ad_tag.setVisibility(View.INVISIBLE);
                }
            }
        }
        return view;
    }

    public int getBarPaddingBottom() {
        return dp2px(0.0F);
    }

    public int getBarPaddingRight() {
        return dp2px(0.0F);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates keep the deltas steady while the pages move.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // Ancestors are first told not to intercept. On a move, control is given back only when
        // the vertical distance is larger: dx 4 and dy 12 lets the parent scroll.
        requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - lastY;
                int deltaX = x - lastX;
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setSource(List<ClubBannerEntity> list) {
        super.setSource(list);
    }

    /**
     * 设置广告
     *
     * @param advertItemBean 广告数据
     */
    public void setAdSource(AdvertItemBean advertItemBean) {
        // A null ad leaves the banner as it is.
        if (advertItemBean != null) {
            if(mAdvertMap == null) {
                mAdvertMap = new SparseArray<AdvertItemBean>();
            }
            List<ClubBannerEntity> data = new ArrayList<>();
            data.addAll(list);
            //移除广告: the earlier ad sits at AD_INDEX-1, or last when fewer pages came before it; a
            // new source has none. It is taken from the copy, so the pages shown stay if this ad fails.
            int adPosition = Math.min(AD_INDEX - 1, data.size() - 1);
            // The ad-tag check keeps an ordinary page from being removed. Example: 7 pages with
            // the ad at index 5 drop to 6, and the new ad then goes back in at index 5.
            if(hasAd && adPosition >= 0 && data.get(adPosition).isShowAdTag()) {
                data.remove(adPosition);
            }
            // The map is updated before the entry is built, so it holds the new ad even if
            // building the entry fails below.
            mAdvertMap.put(AD_INDEX, advertItemBean);
            ClubBannerEntity entity = new ClubBannerEntity();
            try {
                // A missing ad image or data part throws here; the catch then leaves hasAd and the
                // shown pages unchanged.
                entity.setImageUrl(advertItemBean.addata.img.src);
                entity.setLinkUrl(advertItemBean.land);
                entity.setShowAdTag(true);
                //数量足够时插入为第AD_INDEX张（下标AD_INDEX-1），否则放最后
                if(data != null && data.size() >= AD_INDEX) {
                    data.add(AD_INDEX - 1, entity);
                }else {
                    data.add(entity);
                }
                hasAd = true;
                setSource(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True after any ad was inserted successfully; nothing in this class sets it back to false.
     */
    public boolean hasAd(){
        return hasAd;
    }

    public void setIndicatorLayout(boolean visible) {
        mIndicatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
