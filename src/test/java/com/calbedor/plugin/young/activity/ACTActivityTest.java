/*
 * Tests the activity-list screen against the test server. A reply with two hot and three
 * interesting activities becomes one list of a title, a banner, a second title and three picture
 * rows, and tapping a picture opens the in-app browser on that activity's link. An empty reply
 * shows the no-data state, a failed one shows the failure state, and tapping that state loads
 * again.
 */
package com.calbedor.plugin.young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.adapter.YoungActAdapter;
import com.calbedor.plugin.young.view.actbox.YoungActItemBannerView;
import com.calbedor.plugin.young.view.actbox.YoungActItemImgView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ACTActivityTest {
    /**
     * Ids 1 and 2 feed the two banner pages and ids 3 to 5 feed the three picture rows, with
     * matching image and page URLs, so each assertion can name exactly which item it sees.
     */
    private static final String DATA = "{'activities':{"
            + "'hotactivitylist':[{'activityid':1,'imgurl':'http://img/h1.jpg','activeurl':'http://act/h1'},"
            + "{'activityid':2,'imgurl':'http://img/h2.jpg','activeurl':'http://act/h2'}],"
            + "'interestingactivitylist':[{'activityid':3,'imgurl':'http://img/i1.jpg','activeurl':'http://act/i1'},"
            + "{'activityid':4,'imgurl':'http://img/i2.jpg','activeurl':'http://act/i2'},"
            + "{'activityid':5,'imgurl':'http://img/i3.jpg','activeurl':'http://act/i3'}]}}";

    private ApiServer server;

    /**
     * Each test leaves its most recent server in the field, so only that one needs stopping here.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    private static String url(View picture) {
        // Reads the private pictureUrl field, the address the picture view was asked to show.
        return ReflectionHelpers.getField(picture, "pictureUrl");
    }

    private static AHErrorLayout errorView(ACTActivity activity) {
        return (AHErrorLayout) activity.findViewById(R.id.young_act_item_error_view);
    }

    private static int errorType(ACTActivity activity) {
        // Reads the error layout's private errorType, which the tests compare with the layout's
        // TYPE_ constants.
        return ReflectionHelpers.getField(errorView(activity), "errorType");
    }

    @Test
    public void showsTheHotBannerAndOnePictureRowPerActivityAndOpensARow() throws Exception {
        server = TestServer.start(DATA);
        ACTActivity activity = Robolectric.buildActivity(ACTActivity.class).setup().get();
        ListView list = ((AHRefreshableListView) activity.findViewById(R.id.young_act_item_list)).getListView();
        // The cast requires a HeaderViewListAdapter, since the refreshable list wraps its adapter,
        // so the screen's own YoungActAdapter has to be unwrapped.
        YoungActAdapter adapter = (YoungActAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TestServer.idleUntil(() -> adapter.getCount() > 0);

        AHCommonNavigationBar nav = (AHCommonNavigationBar) activity.findViewById(R.id.ahlib_favorite_nav);
        assertEquals("活动", nav.getTitleTextView().getText().toString());
        assertEquals(View.GONE, errorView(activity).getVisibility());
        // title, banner, title, three picture rows
        assertEquals(6, adapter.getCount());
        // Position 1 is the banner, following the first title. Its pager holds one page per hot
        // activity.
        YoungActItemBannerView banner = (YoungActItemBannerView) adapter.getView(1, null, list);
        ViewPager pager = (ViewPager) banner.getViewHolder().getActBanner().getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem builds page 0 directly, without waiting for the pager to lay it out.
        View firstPage = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("http://img/h1.jpg", url(firstPage.findViewById(R.id.club_young_banner_item_pic)));
        assertEquals("好玩儿", ((android.widget.TextView) adapter.getView(2, null, list).findViewById(R.id.tv_tag)).getText().toString());

        // Positions 3, 4 and 5 are the three picture rows, so position 4 shows the second
        // interesting activity, id 4.
        YoungActItemImgView row = (YoungActItemImgView) adapter.getView(4, null, list);
        AHPictureView picture = row.getViewHolder().getActImageView();
        assertEquals("http://img/i2.jpg", url(picture));
        picture.performClick();
        // Tapping the picture starts an intent whose host is insidebrowserwk and whose url
        // parameter carries the activity's activeurl.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("insidebrowserwk", started.getData().getHost());
        assertEquals("http://act/i2", started.getData().getQueryParameter("url"));
    }

    @Test
    public void anEmptyReplyShowsNoDataAndAFailedOneShowsFailedWhoseTapAsksAgain() throws Exception {
        server = TestServer.start("{}");
        ACTActivity empty = Robolectric.buildActivity(ACTActivity.class).setup().get();
        TestServer.idleUntil(() -> errorView(empty).getVisibility() == View.VISIBLE);
        assertEquals(AHErrorLayout.TYPE_NO_DATA, errorType(empty));
        // With the server stopped, the next activity's request has nowhere to go and fails.
        server.stop();

        ACTActivity failed = Robolectric.buildActivity(ACTActivity.class).setup().get();
        TestServer.idleUntil(() -> errorView(failed).getVisibility() == View.VISIBLE);
        assertEquals(AHErrorLayout.TYPE_FAIL, errorType(failed));

        // The new server is started before the tap, so the retry has a server to reach.
        server = TestServer.start(DATA);
        errorView(failed).performClick();
        TestServer.idleUntil(() -> errorView(failed).getVisibility() == View.GONE);
        ListView list = ((AHRefreshableListView) failed.findViewById(R.id.young_act_item_list)).getListView();
        // The count goes through the header wrapper and includes its extra views, so the test only
        // checks that the six rows are there.
        assertTrue(list.getAdapter().getCount() > 5);
    }
}
