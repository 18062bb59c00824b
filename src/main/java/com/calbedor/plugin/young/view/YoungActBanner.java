/*
 * Shows a rotating banner of activity items, one image per page, with a bar-style page indicator
 * at the bottom right. The base banner calls onCreateIndicator and onCreateItemView. The indicator
 * and its container are built once in the constructor, and later calls change only the page count
 * and the current index. dispatchTouchEvent decides on each move whether the parent may take the
 * gesture: mostly vertical drags go to the parent, and horizontal ones stay with the banner.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calbedor.advertlib.business.view.common.viewpager.BaseBanner;
import com.calbedor.commonlib.view.AHRectFlowIndicator;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.ActItemEntity;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;

import java.util.List;

public class YoungActBanner extends BaseBanner<ActItemEntity> {

    private Context mContext;
    private AHRectFlowIndicator indicator;
    /**
     * Static, so all banner instances share the last touch-down point.
     */
    private static int lastX;
    private static int lastY;
    private RelativeLayout mIndicatorLayout;
    private static final float PAGE_SCALE = 0.5f;

    public YoungActBanner(Context context) {
        this(context, null, 0);
    }

    public YoungActBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The indicator uses 10x3dp bars with no gap, placed 10dp from the right edge and 15dp from
     * the bottom inside a full-size container.
     */
    public YoungActBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mIndicatorLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mIndicatorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mIndicatorLayout.setLayoutParams(mIndicatorParams);
        indicator = new AHRectFlowIndicator(context);
        indicator.setActiveRectWidthDP(10.0F);
        indicator.setActiveRectHeightDP(3.0F);
        indicator.setInactiveRectWidthDP(10.0F);
        indicator.setInactiveRectHeightDP(3.0F);
        indicator.setRectSeparationDP(0.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = ScreenUtils.dpToPxInt(mContext, 10.0F);
        params.bottomMargin = ScreenUtils.dpToPxInt(mContext, 15.0F);
        mIndicatorLayout.addView(indicator, params);
    }

    /**
     * count comes from the base banner. Relayout is forced only when the count changes, and the
     * same container is returned on every call.
     */
    public View onCreateIndicator() {
        int oldCount = indicator.getCount();
        indicator.setCount(count);
        if (oldCount != count) {
            indicator.forceLayout();
        }
        setCurrentIndicator(getRealCurrentItem());
        return mIndicatorLayout;
    }

    public void setCurrentIndicator(int index) {
        indicator.setCurrentIndex(index);
    }

    public float getPageScale() {
        return 0.5f;
    }

    public long getInterval() {
        return 5 * 1000L;
    }


    /**
     * Returns null for null data. Data that is not an ActItemEntity still gets the inflated
     * layout, but no image is set.
     */
    public View onCreateItemView(Object data, int position) {
        View view = null;
        if (data != null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.club_young_banner_item_layout,
                    null);
            AHPictureView imageView = (AHPictureView) view.findViewById(R.id.club_young_banner_item_pic);
            if (data instanceof ActItemEntity) {
                ActItemEntity entity = (ActItemEntity) data;
                //设置图片
                YoungImageViewUtil.setImageUrl(mContext, imageView,
                        entity.getImgurl(),
                        R.drawable.logo_new_big,
                        ImageView.ScaleType.FIT_XY,
                        ImageView.ScaleType.FIT_XY);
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
        // Raw screen coordinates keep the deltas steady even while the pages themselves move.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // Each event first asks the ancestors not to intercept. A move then hands control back
        // only for mostly vertical drags: dx 5 and dy 20 lets the parent scroll, while a tie such
        // as dx 10 and dy 10 keeps the gesture on the banner.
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
    public void setSource(List<ActItemEntity> list) {
        super.setSource(list);
    }

    /**
     * Hides or shows the whole indicator container, not just the bars.
     */
    public void setIndicatorLayout(boolean visible) {
        mIndicatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
