/*
 * Checks how MainActivity's home splits into channels and how they page against the test server.
 * The tabs come from the recommend channel and the user's tags. The recommend feed places pinned
 * topics, strips and user cards among its topics, replaces them on a pull and appends on
 * scrolling. A tag channel loads twelve topics per page, retries a failed page and stops asking at
 * the end. A last test restarts the home without a server to show the stored feed.
 */
package com.calbedor.plugin.young.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.commonlib.view.pulltorefresh.PtrFrameLayout;
import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.activity.MainActivity;
import com.calbedor.plugin.young.adapter.YoungInteltemListAdapter;
import com.calbedor.plugin.young.adapter.YoungListAdapter;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.view.cardbox.YoungBigPictureCardView;
import com.calbedor.plugin.young.view.cardbox.YoungListVideoCardView;
import com.calbedor.plugin.young.view.cardbox.YoungMultiPictureCardView;
import com.calbedor.plugin.young.view.cardbox.YoungTextCardView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** The home's channels under MainActivity: the recommend feed and a tag feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends HomeTestBase {
    @Test
    public void recommendFeedShowsPinnedTopicsStripsAndCardsThenRefreshesAndLoadsMore() throws Exception {
        open(data(70), ACTIVITY_STRIP);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.club_home_tabbar)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("A", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("B", ((TextView) tabs.getChildAt(2)).getText().toString());

        // pinned first; the column strip (8) at 3, the activity strip (9) at 5, the user cards (4) at the reply's place
        YoungInteltemListAdapter adapter = recommendAdapter();
        assertEquals(List.of(901, 902, 1, COLUMN_STRIP, 2, ACTIVITY_STRIP, 3, USER_CARDS, 4), rows(adapter).subList(0, 9));
        // 35 rows match 30 topics plus the two pinned topics, the two strips and the user cards.
        assertEquals(35, adapter.getCount());
        ListView list = recommend();
        // Card classes follow item(n)'s rotation of kinds: topics 1 to 4 on rows 2, 4, 6 and 8 are
        // text, one picture, many pictures and video, and row 9 is topic 5, the live kind.
        assertTrue(adapter.getView(2, null, list) instanceof YoungTextCardView);
        assertTrue(adapter.getView(4, null, list) instanceof YoungBigPictureCardView);
        assertTrue(adapter.getView(6, null, list) instanceof YoungMultiPictureCardView);
        assertTrue(adapter.getView(8, null, list) instanceof YoungListVideoCardView);
        assertEquals(6, adapter.getItem(9).getItemType());
        // a pull asks the server for its next items
        ((PtrFrameLayout) home().getView()).autoRefresh();
        TestServer.idleUntil(() -> rows(recommendAdapter()).contains(31) && rows(recommendAdapter()).contains(ACTIVITY_STRIP));
        // The strips keep rows 3 and 5 in the refreshed feed, while topic 1 and the rest of the
        // old page are gone.
        assertEquals(List.of(901, 902, 31, COLUMN_STRIP, 32, ACTIVITY_STRIP, 33), rows(recommendAdapter()).subList(0, 7));
        assertTrue(!rows(recommendAdapter()).contains(1));
        // scrolling to the end asks for more
        list.setSelection(recommendAdapter().getCount() - 1);
        TestServer.idleUntil(() -> rows(recommendAdapter()).contains(70));
        // Load more appends after the refreshed page, so topics 31 and 61 are both present along
        // with 70.
        assertTrue(rows(recommendAdapter()).contains(61));
        assertTrue(rows(recommendAdapter()).contains(31));
    }

    @Test
    public void aTagChannelListsItsTopicsTwelveAtATime() throws Exception {
        // Topic 713 is the thirteenth and last of tag A; with twelve per page it alone fills the
        // second page, and here it comes liked.
        open(data(5).replace("'topicid':713,", "'topicid':713,'iszan':1,"), ACTIVITY_STRIP);
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.home_pagerl)).setCurrentItem(1);
        TestServer.idleUntil(() -> tagList() != null && tagAdapter().getCount() == 12);
        assertTrue(channel(1) instanceof YoungItemFragment);
        assertEquals(12, tagAdapter().getCount());
        assertEquals(701, tagAdapter().getItem(0).getTopicId());

        // a failed next page is asked for again, not skipped
        server.stop();
        // Selecting row 11, the last of the twelve, while the server is down makes the next-page
        // request fail; a wall-clock second then passes.
        tagList().setSelection(11);
        long failed = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > failed);
        // The server returns with the same data; scrolling to the top and back to row 11 reaches
        // the end again, and the page must be asked for once more and arrive.
        server = TestServer.start(data(5).replace("'topicid':713,", "'topicid':713,'iszan':1,"));
        tagList().setSelection(0);
        TestServer.idleUntil(() -> tagList().getFirstVisiblePosition() == 0);
        tagList().setSelection(11);
        TestServer.idleUntil(() -> tagAdapter().getCount() == 13);
        assertEquals(713, tagAdapter().getItem(12).getTopicId());
        // a topic the user liked comes liked with the next page
        assertEquals(1, (int) tagAdapter().zanStatus.get(713).get("isZan"));
        assertOneRequestAtTheEnd(tagList(), feedRequests());
    }

    @Test
    public void loadMoreKeepsTheStripsMovesTheUserCardsAndAsksOnceAtTheEnd() throws Exception {
        open(data(40), ACTIVITY_STRIP);
        recommend().setSelection(recommendAdapter().getCount() - 1);
        TestServer.idleUntil(() -> rows(recommendAdapter()).contains(40));
        List<Integer> rows = rows(recommendAdapter());
        // After load more the strips keep their rows, but the user cards leave row 7 and sit once,
        // between topics 33 and 34.
        assertEquals(List.of(901, 902, 1, COLUMN_STRIP, 2, ACTIVITY_STRIP, 3, 4, 5), rows.subList(0, 9));
        assertEquals(List.of(33, USER_CARDS, 34), rows.subList(rows.indexOf(33), rows.indexOf(33) + 3));
        assertEquals(1, java.util.Collections.frequency(rows, USER_CARDS));

        assertOneRequestAtTheEnd(recommend(), feedRequests());
    }

    private ListView tagList() {
        Fragment tab = channel(1);
        // Null until channel 1 exists and has its view, so idleUntil conditions can poll it.
        return tab == null || tab.getView() == null ? null
                : ((AHRefreshableListView) tab.getView().findViewById(R.id.club_young_item_list)).getListView();
    }

    private YoungListAdapter tagAdapter() {
        // The list wraps the channel's adapter in a HeaderViewListAdapter because of its header
        // and footer views.
        return (YoungListAdapter) ((android.widget.HeaderViewListAdapter) tagList().getAdapter()).getWrappedAdapter();
    }

    @Test
    public void aFreshStartWithTheServerGoneShowsTheCachedFeed() throws Exception {
        open(data(10), ACTIVITY_STRIP);
        // Stopping the server and clearing the field leaves tearDown nothing to stop; start(10)
        // then builds a new MainActivity that can only show topic 10 from what the first run
        // stored.
        server.stop();
        server = null;

        start(10);
        assertTrue(rows(recommendAdapter()).containsAll(List.of(1, 2, 10)));
    }
}
