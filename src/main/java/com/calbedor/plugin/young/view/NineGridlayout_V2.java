/*
 * Shows up to nine image URLs as a grid of square picture views, in one to three rows of at most
 * three cells. setImagesData is the entry point. It picks rows and columns from the item count,
 * adds picture views to match that count and stores the list. layoutChildrenView then sets this
 * container's height through its layout params and places each child itself with layout(...). It
 * also loads each URL with corner rounding chosen by position. The rows, columns, gap and stored
 * list are shared state read by the layout pass, the position lookup and the click handlers.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
import com.calbedor.commontools.android.ScreenUtils;
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.plugin.young.R;

import java.util.ArrayList;

public class NineGridlayout_V2 extends ViewGroup {

    /**
     * Spacing in pixels between cells, both across and down; the field initializer can call
     * getContext() because it runs after the super constructor. setGap only takes effect at the
     * next setImagesData call.
     */
    private int gap = ScreenUtils.dpToPxInt(getContext(), 3);

    /**
     * The list last passed to setImagesData, kept as the same object rather than a copy. Null
     * until the first non-empty call, and that null is how setImagesData tells a first fill from a
     * refresh.
     */
    private ArrayList<String> listData;
    /**
     * Usable width in pixels: screen width minus 40dp. layoutChildrenView recomputes it, so the
     * value set here only matters if the context there is null.
     */
    private int totalWidth;
    /**
     * Set by generateChildrenLayout and read by findPosition to turn a child index into a grid
     * cell.
     */
    private int columns;
    private int rows;
    private Context mContext;

    public NineGridlayout_V2(Context context) {
        super(context);
        this.mContext = context;
    }

    public NineGridlayout_V2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        totalWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPxInt(context, 40);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the default measuring of this view runs; children are never measured here, and
        // their size comes from the layout(...) calls in layoutChildrenView.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Does nothing, so a layout pass from the parent keeps the child bounds set earlier by
     * layoutChildrenView.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * 计算子组件所在的行列
     */
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        // Scans every cell row by row for index childNum, the same as row = childNum / columns and
        // column = childNum % columns. The break only leaves the inner loop, but each index
        // matches one cell at most. An index at or beyond rows * columns matches none and returns
        // {0, 0}; for example, a tenth image lands on top of the first cell.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * A null or empty list returns at once, leaving the current children, stored list and grid
     * unchanged. The view must already have layout params, for example from XML inflation, because
     * layoutChildrenView writes its height into them.
     */
    public void setImagesData(ArrayList<String> lists) {
        if (lists == null || lists.isEmpty()) {
            return;
        }
        //生成行列数
        generateChildrenLayout(lists.size());
        //生成孩子组件，如果之前已经添加过，就不再添加了
        if (listData == null) {
            // First fill: one new picture view per URL, with default layout params.
            for (int i = 0; i < lists.size(); i++) {
                AHPictureView iv = generateImageView();
                LayoutParams layoutParams = generateDefaultLayoutParams();
                addView(iv, layoutParams);
            }
        } else {
            //刷新
            int oldViewCount = listData.size();
            // On a refresh the existing children are reused, and only the difference in count is
            // removed or added.
            int newViewCount = lists.size();
            // Removes oldViewCount - newViewCount views, so the child count drops to the new list
            // size.
            if (oldViewCount > newViewCount) {//删除多余的view
                removeViews(newViewCount - 1, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {//增加不足的view
                // Appends views from index oldViewCount up to the new size; the views kept are
                // reset and reloaded by layoutChildrenView.
                for (int i = oldViewCount; i < newViewCount; i++) {
                    AHPictureView iv = generateImageView();
                    LayoutParams layoutParams = generateDefaultLayoutParams();
                    addView(iv, layoutParams);
                }
            }
        }
        // Must be stored before layoutChildrenView, which reads its size and URLs, and before any
        // click, since the listeners read this field when clicked.
        listData = lists;
        layoutChildrenView();
    }

    private void layoutChildrenView() {
        if (this.getContext() != null) {
            totalWidth = ScreenUtils.getScreenWidth(this.getContext()) - ScreenUtils.dpToPxInt(this.getContext(), 40);
        }
        int childrenCount = listData.size();
        //列是一定的，row需要动态变化（listData.size）
        int singleWidth = (totalWidth - gap * 2) / 3;
        int singleHeigh = singleWidth;
        //自定义容器大小确定
        LayoutParams layoutParams = this.getLayoutParams();
        // Height of rows cells plus the gaps between them. With 2 rows, 327 and 9: 2 * 327 + 9 =
        // 663.
        layoutParams.height = rows * singleHeigh + gap * (rows - 1);
        this.setLayoutParams(layoutParams);
        //孩子们的大小和位置确定
        for (int i = 0; i < childrenCount; i++) {
            // Assumes child i is a picture view added by setImagesData; the loop runs over
            // listData's size, not getChildCount().
            final AHPictureView iv = (AHPictureView) getChildAt(i);
            //等比缩放
            iv.setAspectRatio(1.0f);
            //设置占位图
            iv.setBackground(getContext().getResources().getDrawable(R.drawable.default_big));
            // Clears any image from a reused view so the placeholder background shows until the
            // new URL loads.
            iv.setImageDrawable(null);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //加载图片
            final AHDisplayOptions options = AHDisplayOptions.newInstance(getResources(), ImageView.ScaleType.CENTER_CROP);
            // Rounding depends on both the total count and this index, so all items are
            // reconfigured when the count changes.
            options.setRoundingParams(getFromCornersRadii(childrenCount, i));
            iv.setDisplayOptions(options);
            final String url = listData.get(i);
            LogUtil.e("11111111 url  " + url);
            iv.setPictureUrl(url);
            //点击事件
            iv.setTag(i);
            // The listener keeps this index, but it reads listData only when clicked, so it
            // reports the list stored at that moment.
            final int finalI = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOnItemClickListener != null) {
                        iOnItemClickListener.onItemClick(finalI, listData);
                    }
                }
            });
            //获取在整个ngl中的行列，从而相乘得到一个矩阵
            int[] position = findPosition(i);
            //下一步进行单个iv的位置和自身宽高确定
            //加上每个边界大小
            int left = (gap + singleWidth) * position[1];
            int top = (gap + singleHeigh) * position[0];
            int right = left + singleWidth;
            int bottom = top + singleHeigh;
            iv.layout(left, top, right, bottom);
        }
    }

    /**
     * 确认行列数
     */
    private void generateChildrenLayout(int length) {
        // Counts 1 to 3 make one row as wide as the count; 5 and 6 make 2 rows of 3; 7 and above
        // make 3 rows of 3. A count of 0 would give zero columns, but setImagesData never passes
        // 0.
        if (length <= 3) {  //一行
            rows = 1;
            columns = length;
        } else if (length <= 6) { //两行
            rows = 2;
            columns = 3;
            // Four images form a 2 by 2 square instead of a row of 3 above a row of 1.
            if (length == 4) {
                columns = 2;
            }
        } else { //三行
            rows = 3;
            columns = 3;
        }
    }

    /**
     * Returns a 4dp corner radius setting for the item at itemPosition out of length items. Each
     * case sets one or more of the four radii passed to fromCornersRadii, or none. A count outside
     * 1 to 9, or a position not listed under its count, returns null.
     */
    private AHRoundingParams getFromCornersRadii(int length, int itemPosition) {
        float cornerRadius = ScreenUtils.dpToPx(getContext(), 4);
        AHRoundingParams roundingParams = null;
        // 根据图片数量和所在位置设置圆角
        switch (length) {
            // A single image gets all four radii.
            case 1:
                roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius));
                break;
            // In one row, the first and second items each set a different pair of radii.
            case 2:
                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, cornerRadius));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, cornerRadius, 0));
                break;
            case 3:
                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, cornerRadius));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 2)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, cornerRadius, 0));
                break;
            // In the 2 by 2 grid, each item sets exactly one radius, a different one for each.
            case 4:
                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, 0));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, 0, 0));
                else if (itemPosition == 2)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
                else if (itemPosition == 3)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, cornerRadius, 0));
                break;
            case 5:
                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, 0));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 2)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, 0, 0));
                else if (itemPosition == 3)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
                else if (itemPosition == 4)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, cornerRadius, 0));
                break;
            case 6:
                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, 0));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 2)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, 0, 0));
                else if (itemPosition == 3)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
                else if (itemPosition == 4)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 5)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, cornerRadius, 0));
                break;
            // For 7 to 9 items, positions 0, 2 and 6 set one radius each, and position 8 also sets
            // one when there are nine.
            case 7:
                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, 0));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 2)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, 0, 0));
                else if (itemPosition == 3)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 4)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 5)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 6)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
                break;
            case 8:
                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, 0));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 2)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, 0, 0));
                else if (itemPosition == 3)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 4)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 5)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 6)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
                else if (itemPosition == 7)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                break;
            case 9:

                if (itemPosition == 0)
                    roundingParams = (AHRoundingParams.fromCornersRadii(cornerRadius, 0, 0, 0));
                else if (itemPosition == 1)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 2)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, cornerRadius, 0, 0));
                else if (itemPosition == 3)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 4)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 5)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 6)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
                else if (itemPosition == 7)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, 0, 0));
                else if (itemPosition == 8)
                    roundingParams = (AHRoundingParams.fromCornersRadii(0, 0, cornerRadius, 0));
                break;
        }
        return roundingParams;
    }

    /**
     * Builds a child with the same square ratio, placeholder and crop setup that
     * layoutChildrenView reapplies on every refresh.
     */
    private AHPictureView generateImageView() {
        AHPictureView iv = new AHPictureView(this.getContext());
        //等比缩放
        iv.setAspectRatio(1.0f);
        //设置占位图
        iv.setBackground(this.getContext().getResources().getDrawable(R.drawable.default_big));
        iv.setImageDrawable(null);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped index and the whole stored URL list.
         */
        void onItemClick(int position, ArrayList<String> images);
    }

    /**
     * Public and possibly null; while null, taps on the images do nothing.
     */
    public OnItemClickListener iOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }


}
