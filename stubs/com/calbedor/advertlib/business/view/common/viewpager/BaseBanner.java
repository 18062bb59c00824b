// Stand-in for the host's banner base: pages the views its subclass makes for each item over a ViewPager, shows the
// subclass's indicator, auto-scrolls, and reports item taps.
package com.calbedor.advertlib.business.view.common.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E> extends RelativeLayout {
    protected Context context;
    protected List<E> list = new ArrayList<>();
    protected int count;
    private final ViewPager pager;
    private View indicatorView;
    private boolean indicatorShow = true;
    private boolean scrollable = true;
    private boolean autoScrollEnable = true;
    private OnItemClickL onItemClickL;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (autoScrollEnable && count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                postDelayed(this, getInterval());
            }
        }
    };

    public interface OnItemClickL {
        void onItemClick(Object obj, int position);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return scrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return scrollable && super.onTouchEvent(ev);
            }
        };
        pager.setId(View.generateViewId());
        addView(pager, getBannerLayoutParams());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                onIndicatorScroll(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentIndicator(position);
            }
        });
    }

    public abstract View onCreateIndicator();

    public abstract View onCreateItemView(Object data, int position);

    public abstract void setCurrentIndicator(int index);

    public void onIndicatorScroll(int position, float positionOffset) {
    }

    public float getPageScale() {
        return 0.5f;
    }

    public long getInterval() {
        return 5000L;
    }

    public int getBarPaddingBottom() {
        return 0;
    }

    public int getBarPaddingRight() {
        return 0;
    }

    protected RelativeLayout.LayoutParams getBannerLayoutParams() {
        int width = getResources().getDisplayMetrics().widthPixels;
        return new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (width * getPageScale()));
    }

    protected int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getRealCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setSource(List<E> source) {
        list = source == null ? new ArrayList<E>() : source;
        count = list.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View item = onCreateItemView(list.get(position), position);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickL != null) {
                            onItemClickL.onItemClick(list.get(position), position);
                        }
                    }
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicatorView != null) {
            removeView(indicatorView);
        }
        indicatorView = onCreateIndicator();
        if (indicatorView != null) {
            indicatorView.setVisibility(indicatorShow ? VISIBLE : GONE);
            // A layer over the pager: the banner stays as high as its pager.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            for (int rule : new int[]{ALIGN_TOP, ALIGN_BOTTOM, ALIGN_LEFT, ALIGN_RIGHT}) {
                params.addRule(rule, pager.getId());
            }
            addView(indicatorView, params);
        }
    }

    public void setOnItemClickL(OnItemClickL listener) {
        onItemClickL = listener;
    }

    public void setIndicatorShow(boolean show) {
        indicatorShow = show;
        if (indicatorView != null) {
            indicatorView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setAutoScrollEnable(boolean enable) {
        autoScrollEnable = enable;
    }

    public void startScroll() {
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, getInterval());
    }
}
