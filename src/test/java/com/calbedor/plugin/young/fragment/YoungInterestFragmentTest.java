/*
 * Drives InterestTestActivity under Robolectric against a local ApiServer seeded with generated
 * interest tests. The tests check paging and the footer text, where a tap leads when signed in or
 * out, the share drawer, and the empty state. Each test must call open first, which starts the
 * server before building the activity so the first request finds data. tearDown stops that server
 * and clears the user so no sign-in carries into the next test.
 */
package com.calbedor.plugin.young.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.ahshare.ShareInfoBean;
import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.view.AHErrorLayout;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.activity.InterestTestActivity;
import com.calbedor.plugin.young.adapter.YoungInterestTestAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class YoungInterestFragmentTest {
    /**
     * Set by open; tearDown calls server.stop() unguarded, so a test that never calls open fails
     * in teardown.
     */
    private ApiServer server;
    private InterestTestActivity activity;
    private ListView list;
    private YoungInterestTestAdapter adapter;

    @After
    public void tearDown() {
        server.stop();
        UserHelper.setUser(null);
    }

    private static String tests(int count) {
        StringBuilder tests = new StringBuilder("{'interesttests':[");
        for (int i = 1; i <= count; i++) {
            tests.append(i > 1 ? "," : "").append("{'interestId':").append(i).append(",'interestName':'test ").append(i)
                    .append("','testNum':").append(i * 10).append(",'date':").append(1000 - i)
                    .append(",'interestH5Link':'http://test/").append(i)
                    .append("','interestShare':{'shareTitle':'share ").append(i).append("','shareContent':'c'}}");
        }
        return tests.append("]}").toString();
    }

    private void open(int count) throws Exception {
        server = TestServer.start(tests(count));
        activity = Robolectric.buildActivity(InterestTestActivity.class).setup().get();
        list = ((AHRefreshableListView) activity.findViewById(R.id.young_interest_test_list)).getListView();
        // ListView wraps its adapter in a HeaderViewListAdapter once a header or footer is added;
        // unwrapping gives the plug-in's own adapter, whose items the tests read.
        adapter = (YoungInterestTestAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Reads the refreshable view's private field footer by reflection, so renaming that field
     * breaks every footer check.
     */
    private String footer() {
        return ((TextView) ReflectionHelpers.getField(activity.findViewById(R.id.young_interest_test_list), "footer")).getText().toString();
    }

    @Test
    public void listsTwentyTestsThenLoadsTheRestByLastDateAndEnds() throws Exception {
        open(25);
        TestServer.idleUntil(() -> adapter.getCount() == 20);
        assertEquals(20, adapter.getCount());
        // Row index 1 is item 2, so its title is "test 2" and its count text comes from testNum
        // 20.
        View row = adapter.getView(1, null, list);
        assertEquals("test 2", ((TextView) row.findViewById(R.id.young_interest_item_title_tv)).getText().toString());
        assertEquals("20人测过", ((TextView) row.findViewById(R.id.young_interest_item_people_count_tv)).getText().toString());

        // scrolling to the end asks for the next page, which starts after the first page's lastDate
        list.setSelection(adapter.getCount() - 1);
        // The first page holds tests 1 to 20, whose dates are 999 down to 980, so lastDate is 980.
        // The next request returns the five with dates 979 to 975, which gives 25 rows with "test
        // 21" at index 20.
        TestServer.idleUntil(() -> adapter.getCount() == 25);
        assertEquals(25, adapter.getCount());
        assertEquals("test 21", adapter.getItem(20).getInterestName());
        assertEquals("没有更多了", footer());
    }

    @Test
    public void aTapOpensTheTestSignedInAndTheLoginSignedOut() throws Exception {
        open(3);
        TestServer.idleUntil(() -> adapter.getCount() == 3);
        // Three items fit in one page, so the footer already shows the end text without scrolling.
        assertEquals("没有更多了", footer());

        // No user is set at this point, so the tap must open the login route rather than the test.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("login", login.getData().getHost());

        UserHelper.setUser(new User(1, "me", "token", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After signing in, tapping row 1 opens a browser intent that carries item 2's
        // interestH5Link in its url query parameter.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://test/2", browser.getData().getQueryParameter("url"));

        // The share icon on row 2, which is item 3, fills the share drawer's private shareInfo.
        // The test then expects that item's share title and its H5 link as the content URL.
        adapter.getView(2, null, list).findViewById(R.id.young_interest_item_share_iv).performClick();
        ShareInfoBean shared = ReflectionHelpers.getField(activity.findViewById(R.id.share_drawer), "shareInfo");
        assertEquals("share 3", shared.title);
        assertEquals("http://test/3", shared.contentUrl);
    }

    @Test
    public void anEmptyFirstPageShowsNoData() throws Exception {
        open(0);
        AHErrorLayout error = (AHErrorLayout) activity.findViewById(R.id.club_young_interest_test_error_view);
        // Waits until the error layout's private errorType turns to TYPE_NO_DATA; the visibility
        // check alone could pass before the reply arrives.
        TestServer.idleUntil(() -> (int) ReflectionHelpers.getField(error, "errorType") == AHErrorLayout.TYPE_NO_DATA);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(adapter.isEmpty());
    }
}
