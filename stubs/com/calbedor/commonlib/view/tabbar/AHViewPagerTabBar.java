// Stand-in for the host's tab bar: one text tab a page; a tap selects its page, and the selected page's tab shows
// in the indicator colour.
package com.calbedor.commonlib.view.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class AHViewPagerTabBar extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int indicatorColor = Color.BLACK;
    private boolean indicatorVisible = true;

    public AHViewPagerTabBar(Context context) {
        this(context, null);
    }

    public AHViewPagerTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStyle(int style) {
    }

    public void enableWidthProtect(boolean protect) {
    }

    public void setIsCenterMode(boolean center) {
        tabs.setGravity(center ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
    }

    public void setKeepCenterOnScrolling(boolean keep) {
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setTextTabs(List<String> titles) {
        tabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        select(pager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected && indicatorVisible ? indicatorColor : 0xff666666);
        }
    }
}
