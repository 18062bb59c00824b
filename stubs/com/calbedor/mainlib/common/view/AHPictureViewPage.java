// Stand-in for the host's picture pager: one picture view a PictureEntity over a ViewPager, with page-change and
// single-tap listeners.
package com.calbedor.mainlib.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHResizeOptions;
import com.calbedor.mainlib.business.ui.picture.bean.PictureEntity;

import java.util.ArrayList;
import java.util.List;

public class AHPictureViewPage extends FrameLayout {
    private final ViewPager pager;
    private final List<PictureEntity> pictures = new ArrayList<>();
    private onSingleTapListener singleTapListener;
    private AHResizeOptions resizeOptions;

    public interface OnAHPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public interface onSingleTapListener {
        void onSingleTap();
    }

    public AHPictureViewPage(Context context) {
        this(context, null);
    }

    public AHPictureViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAHResizeOptions(AHResizeOptions options) {
        resizeOptions = options;
    }

    public void setData(List<PictureEntity> data, boolean zoomable) {
        pictures.clear();
        pictures.addAll(data);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                AHPictureView picture = new AHPictureView(getContext());
                picture.setScaleType(AHPictureView.ScaleType.FIT_CENTER);
                picture.setPictureUrl(pictures.get(position).getBigImageUrl());
                picture.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (singleTapListener != null) {
                            singleTapListener.onSingleTap();
                        }
                    }
                });
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setOnAHPageChangeListener(OnAHPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setOnSingleTapListener(onSingleTapListener listener) {
        singleTapListener = listener;
    }
}
