/*
 * Feeds a barrage container one child view at a time on the main looper, spacing items by the
 * container's interval and stopping after the container's repeat count of full passes. addList
 * appends items and starts the posting loop only if it is idle. Each tick builds a view through
 * createItemView, which reuses a view the container cached for the item's layout or else inflates
 * one and attaches a holder and this click listener. destroy cancels the pending post, and clicks
 * reach the listener with the holder and the item it last bound.
 */
package com.calbedor.plugin.young.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.DataSource;
import com.calbedor.plugin.young.view.barrage.IBarrageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕 adapter：把数据逐条（间隔 getInterval）做成子 View 交给弹幕容器，子 View 优先取容器回收的缓存；
 * 整个列表按 getRepeat 次数播放（-1 为一直循环）。
 */
public abstract class BarrageAdapter<T extends DataSource> implements View.OnClickListener {
    private final AdapterListener<T> adapterListener;
    private final Context context;
    private final List<T> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBarrageView barrageView;
    /**
     * Index of the next item to show; it wraps to 0 after the last item.
     */
    private int next;
    /**
     * Count of completed passes over the list, compared with getRepeat and never reset here.
     */
    private int played;
    /**
     * True while a showNext post is pending, so addList never starts a second loop alongside the
     * first.
     */
    private boolean running;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (barrageView == null || data.isEmpty()) {
                running = false;
                return;
            }
            // End of a pass. With repeat 2 and three items, the loop shows 0, 1, 2, wraps with
            // played 1, shows 0, 1, 2 again, then wraps with played 2 and stops. A negative repeat
            // never stops.
            if (next >= data.size()) {
                next = 0;
                played++;
                int repeat = barrageView.getRepeat();
                if (repeat >= 0 && played >= repeat) {
                    running = false;
                    return;
                }
            }
            barrageView.addBarrageItem(createItemView(data.get(next++)));
            handler.postDelayed(this, barrageView.getInterval());
        }
    };

    public BarrageAdapter(AdapterListener<T> adapterListener, Context context) {
        this.adapterListener = adapterListener;
        this.context = context;
    }

    public abstract BarrageViewHolder<T> onCreateViewHolder(View view, int type);

    public abstract int getItemLayout(T item);

    public void setBarrageView(IBarrageView barrageView) {
        this.barrageView = barrageView;
    }

    public void addList(List<T> list) {
        data.addAll(list);
        if (!running) {
            running = true;
            handler.post(showNext);
        }
    }

    public void destroy() {
        handler.removeCallbacks(showNext);
        running = false;
    }

    @SuppressWarnings("unchecked")
    private View createItemView(T item) {
        int layout = getItemLayout(item);
        // A reused view keeps the holder and click listener that were set when it was first
        // inflated, so only the bind below runs for it.
        View view = barrageView.getCacheView(layout);
        BarrageViewHolder<T> holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, null);
            holder = onCreateViewHolder(view, item.getType());
            view.setTag(R.id.barrage_view_holder, holder);
            view.setTag(layout);
            view.setOnClickListener(this);
        } else {
            holder = (BarrageViewHolder<T>) view.getTag(R.id.barrage_view_holder);
        }
        // mData is set before onBind so that onClick reports the item a recycled view currently
        // shows.
        holder.mData = item;
        holder.onBind(item);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        BarrageViewHolder<T> holder = (BarrageViewHolder<T>) v.getTag(R.id.barrage_view_holder);
        if (adapterListener != null && holder != null) {
            adapterListener.onItemClick(holder, holder.mData);
        }
    }

    public abstract static class BarrageViewHolder<T> {
        public final View itemView;
        public T mData;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected abstract void onBind(T data);
    }
}
