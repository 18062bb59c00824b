package com.calbedor.plugin.young.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.constant.AHConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * With the A/B test set to new, a tag channel is the two-column video grid. The A/B answer is read once when the
 * plug-in's constants load, so this runs in a sandbox of its own (native graphics) where they load after the
 * property is set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewUiFeedTest extends HomeTestBase {
    @Test
    public void withTheNewUiATagChannelIsATwoColumnGridPagedWithLoadMore() throws Exception {
        System.setProperty(AHConstant.HOME_PAGE_CHANGE_STYLE_THREECHANNEL, "new");
        try {
            open(data(5), ACTIVITY_STRIP);
            ((ViewPager) activity.findViewById(R.id.home_pagerl)).setCurrentItem(1);
            TestServer.idleUntil(() -> grid() != null && grid().getAdapter().getItemCount() == 12);
            assertTrue(channel(1) instanceof YoungOpenEyeVideoFragment);
            assertEquals(2, ((StaggeredGridLayoutManager) grid().getLayoutManager()).getSpanCount());
            assertEquals(12, grid().getAdapter().getItemCount());

            // a drag at the end of the grid asks for more
            drag();
            TestServer.idleUntil(() -> grid().getAdapter().getItemCount() == 13);
            assertEquals(13, grid().getAdapter().getItemCount());

            // an empty page ends load-more: the next drag asks for nothing
            drag();
            TextView snack = ReflectionHelpers.getField(home(), "mSnakerBar");
            TestServer.idleUntil(() -> "没有更多内容啦".contentEquals(snack.getText()));
            View footer = channel(1).getView().findViewById(R.id.refresh_footer);
            TestServer.idleUntil(() -> footer.getVisibility() == View.GONE);
            drag();
            assertEquals(View.GONE, footer.getVisibility());
        } finally {
            System.clearProperty(AHConstant.HOME_PAGE_CHANGE_STYLE_THREECHANNEL);
        }
    }

    private void drag() {
        long now = SystemClock.uptimeMillis();
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    private RecyclerView grid() {
        return channel(1) == null || channel(1).getView() == null ? null
                : (RecyclerView) channel(1).getView().findViewById(R.id.club_young_videoitem_rl_video);
    }
}
