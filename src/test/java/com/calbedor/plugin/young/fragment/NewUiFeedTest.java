/*
 * Runs the tag channel in its grid form. With the style property set to new, channel 1 is a
 * YoungOpenEyeVideoFragment whose RecyclerView uses a two-span staggered grid. Tests page the grid
 * with drag(), a synthetic upward swipe, and check the first page of twelve, the second page of
 * one, the end of data, kept likes and a failed page. Each test sets the property before open and
 * clears it in finally so it cannot reach other tests.
 */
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

import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.constant.AHConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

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

    @Test
    public void gridCardsShowTheirPictureAndKeepTheUsersLikes() throws Exception {
        System.setProperty(AHConstant.HOME_PAGE_CHANGE_STYLE_THREECHANNEL, "new");
        try {
            UserHelper.setUser(new User(1, "me", "token", ""));
            // Topics 701 and 713 come marked liked: 701 opens the first page and 713 alone makes
            // up the second.
            open(data(5).replace("'topicid':701,", "'topicid':701,'iszan':1,").replace("'topicid':713,", "'topicid':713,'iszan':1,"), ACTIVITY_STRIP);
            ((ViewPager) activity.findViewById(R.id.home_pagerl)).setCurrentItem(1);
            TestServer.idleUntil(() -> grid() != null && grid().getChildCount() > 0);
            View first = grid().getChildAt(0);
            // The picture view keeps the URL it was given in its pictureUrl field, read by
            // reflection; it matches tag A's image for topic 701.
            assertEquals("http://img/701.jpg", ReflectionHelpers.<String>getField(first.findViewById(R.id.young_open_eye_item_img), "pictureUrl"));

            // a liked topic takes no second like
            first.findViewById(R.id.young_open_eye_item_good).performClick();
            Map<Integer, Map<String, Integer>> likes = ReflectionHelpers.getField(grid().getAdapter(), "zanStatus");
            // Tag A topics carry no prizecount, so the count starts at 0, and a click on the
            // already liked topic leaves it there.
            assertEquals(0, (int) likes.get(701).get("priseCount"));

            drag();
            TestServer.idleUntil(() -> grid().getAdapter().getItemCount() == 13);
            assertEquals(1, (int) likes.get(713).get("isZan"));

            // a failed next page keeps the grid
            server.stop();
            drag();
            long failed = System.currentTimeMillis() + 1000;
            TestServer.idleUntil(() -> System.currentTimeMillis() > failed);
            // The stopped server makes the drag's page request fail; a second later the grid must
            // still be shown.
            assertEquals(View.VISIBLE, grid().getVisibility());
        } finally {
            UserHelper.setUser(null);
            System.clearProperty(AHConstant.HOME_PAGE_CHANGE_STYLE_THREECHANNEL);
        }
    }

    private void drag() {
        long now = SystemClock.uptimeMillis();
        // Presses at y 300 and releases at y 200 over 100 ms, a 100-pixel upward drag at x 100
        // that pulls the grid toward its end.
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    private RecyclerView grid() {
        // Each call asks channel(1) afresh and gives null until it has a view, so it can be polled
        // while the channel is being made.
        return channel(1) == null || channel(1).getView() == null ? null
                : (RecyclerView) channel(1).getView().findViewById(R.id.club_young_videoitem_rl_video);
    }
}
