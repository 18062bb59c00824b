/*
 * Shows scrolling barrage items: views passed to addBarrageItem queue in waiting, placeWaiting
 * gives each a row and a speed, and show adds the view at that row's top margin and animates
 * translationX from the right edge to just past the left. When an animation ends the view is
 * removed and kept in cache, where getCacheView hands it back by layout tag. If no row has room
 * the queue is retried after options.interval through a posted Runnable, and destroy cancels
 * animations, clears the lists and drops any pending retry.
 */
package com.calbedor.plugin.young.view.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.calbedor.plugin.young.adapter.BarrageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 弹幕容器：子 View 在选定的行上从右向左移过，移出后回收缓存以便复用。
 */
public class BarrageView extends RelativeLayout implements IBarrageView {
    /**
     * Row flags are bit masks: bits 0, 1 and 2 map to rows 0, 1 and 2, each starting a third of
     * the view height further down.
     */
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    /** 随机选行 */
    public static final int MODEL_RANDOM = 1;
    /** 依次选行：只放进上一条已完全进入、且直到它移出都追不上它的行；没有这样的行时等待 */
    public static final int MODEL_COLLISION_DETECTION = 2;

    /**
     * Views whose animation has finished, detached and waiting for reuse; getCacheView compares
     * their tag with a layout id.
     */
    private final List<View> cache = new ArrayList<>();
    private final List<View> waiting = new ArrayList<>();
    /**
     * For each row, the newest view placed on it and that view's speed, read by collision
     * detection; a slot is cleared when its view's animation ends.
     */
    private final View[] lastOnLine = new View[3];
    private final int[] speedOnLine = new int[3];
    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending retry before another is
     * posted.
     */
    private final Runnable placeWaiting = new Runnable() {
        @Override
        public void run() {
            placeWaiting();
        }
    };
    private final List<Animator> animators = new ArrayList<>();
    private final Random random = new Random();
    private Options options = new Options();
    private BarrageAdapter adapter;
    /**
     * Round-robin start index into the enabled rows, used only in collision-detection mode.
     */
    private int lineCursor;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Options {
        int gravity = GRAVITY_TOP | GRAVITY_MIDDLE | GRAVITY_BOTTOM;
        long interval = 500;
        int speed = 200;
        int speedWaveValue;
        int model = MODEL_RANDOM;
        int repeat = -1;
        boolean click = true;

        /** 可用的行：GRAVITY_TOP、GRAVITY_MIDDLE、GRAVITY_BOTTOM 的组合 */
        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** 两条弹幕之间的间隔，毫秒 */
        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /** 移动速度（像素/秒）及其浮动范围 */
        public Options setSpeed(int speed, int waveValue) {
            this.speed = speed;
            this.speedWaveValue = waveValue;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        /** 数据播放的遍数，-1 为一直循环 */
        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }

    /** 未布局时（如父 View 隐藏）按给定的尺寸算出宽高，弹幕据此移动 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(Math.max(getMeasuredWidth(), MeasureSpec.getSize(widthMeasureSpec)),
                Math.max(getMeasuredHeight(), MeasureSpec.getSize(heightMeasureSpec)));
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter adapter) {
        this.adapter = adapter;
        adapter.setBarrageView(this);
    }

    @Override
    public void addBarrageItem(View view) {
        waiting.add(view);
        placeWaiting();
    }

    /** 按到达顺序放入等待的弹幕，直到没有可用的行 */
    private void placeWaiting() {
        removeCallbacks(placeWaiting);
        while (!waiting.isEmpty()) {
            // Speed varies uniformly within plus or minus speedWaveValue and never drops below 1
            // px/s, which also keeps the duration division in show away from zero; speed 200 with
            // wave 50 gives 150 to 250.
            int speed = Math.max(1, options.speed + (options.speedWaveValue > 0
                    ? random.nextInt(2 * options.speedWaveValue + 1) - options.speedWaveValue : 0));
            int line = chooseLine(speed);
            // With no free row the head of the queue stays where it is and the loop retries after
            // the interval; arrival order holds because only index 0 is ever removed.
            if (line < 0) {
                postDelayed(placeWaiting, options.interval);
                return;
            }
            show(waiting.remove(0), line, speed);
        }
    }

    private int chooseLine(int speed) {
        List<Integer> lines = new ArrayList<>();
        // Turns the gravity mask into row indices: GRAVITY_TOP | GRAVITY_BOTTOM (5) yields rows 0
        // and 2, and a mask with none of the three bits falls back to row 0.
        for (int bit = 0; bit < 3; bit++) {
            if ((options.gravity & (1 << bit)) != 0) {
                lines.add(bit);
            }
        }
        if (lines.isEmpty()) {
            lines.add(0);
        }
        // Random mode ignores overlap, so it never returns -1 and never makes items wait.
        if (options.model == MODEL_RANDOM) {
            return lines.get(random.nextInt(lines.size()));
        }
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        for (int i = 0; i < lines.size(); i++) {
            int line = lines.get((lineCursor + i) % lines.size());
            View last = lastOnLine[line];
            // 上一条的右边缘：已完全进入，且新的一条在它移出前追不上
            float right = last == null ? 0 : last.getTranslationX() + last.getMeasuredWidth();
            // The product test compares times: the previous item leaves after right / its speed,
            // and the new one reaches the left edge after width / speed. With width 1000 and the
            // previous edge at 800 moving at 200, a new item at 200 passes (160000 <= 200000) but
            // one at 300 does not. An empty row has right 0 and always passes.
            if (right <= width && right * speed <= (float) width * speedOnLine[line]) {
                // The next search starts after the chosen row, which spreads items over the rows.
                lineCursor = (lineCursor + i + 1) % lines.size();
                return line;
            }
        }
        return -1;
    }

    private void show(final View view, final int line, int speed) {
        int height = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        view.setClickable(options.click);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A row's top is that many thirds of the height; with height 300, row 2 starts at 200.
        params.topMargin = height * line / 3;
        addView(view, params);
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        view.setTranslationX(width);
        // Measuring the view here gives its width before any layout pass, for the animation
        // distance now and for later collision checks.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        lastOnLine[line] = view;
        speedOnLine[line] = speed;
        float distance = width + view.getMeasuredWidth();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, -view.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        // Duration is distance over speed: width 1000, a view 200 wide and speed 200 give 1200 px
        // in 6000 ms.
        animator.setDuration((long) (distance * 1000 / speed));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                // The slot is cleared only if no newer view has replaced it; otherwise the newer
                // view would lose its collision tracking.
                if (lastOnLine[line] == view) {
                    lastOnLine[line] = null;
                }
                // Cancelling an animator also calls onAnimationEnd, so the cancels in destroy run
                // this step before the cache is cleared.
                removeView(view);
                cache.add(view);
            }
        });
        animators.add(animator);
        animator.start();
    }

    @Override
    public int getRepeat() {
        return options.repeat;
    }

    @Override
    public long getInterval() {
        return options.interval;
    }

    /** 取一个布局相同的回收 View，没有时返回 null */
    @Override
    public View getCacheView(int layout) {
        for (int i = 0; i < cache.size(); i++) {
            // Integer.equals matches only an Integer tag of the same value; views with no tag or
            // another tag type are skipped.
            if (Integer.valueOf(layout).equals(cache.get(i).getTag())) {
                return cache.remove(i);
            }
        }
        return null;
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
        // Loops over a copy because each cancel ends the animation, whose listener removes it from
        // animators.
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        cache.clear();
        waiting.clear();
        removeCallbacks(placeWaiting);
        removeAllViews();
    }
}
