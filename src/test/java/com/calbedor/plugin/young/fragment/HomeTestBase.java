/*
 * Builds the JSON the test server serves, starts MainActivity against it, and gives the feed tests
 * lookups into the home's channel fragments and the recommend list. dataOf joins item(n) objects
 * into the recommend feed and adds fixed pinned topics, columns, activities and tags. open starts
 * the server and hands over to start, which waits until a given row appears; tearDown stops
 * whatever server the field holds. rows() names each adapter row by its topic id or, for rows
 * whose topic id is -1, by its negated item type, the values COLUMN_STRIP, ACTIVITY_STRIP and
 * USER_CARDS hold.
 */
package com.calbedor.plugin.young.fragment;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;

import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.activity.MainActivity;
import com.calbedor.plugin.young.adapter.YoungInteltemListAdapter;
import com.calbedor.plugin.young.entity.bean.YoungBean;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** Opens the home on server data of a recommend feed, pinned topics, columns, activities and the tags A and B. */
abstract class HomeTestBase {
    /** Rows that are no topic, by their item type: the column strip, the activity strip, the user cards. */
    static final int COLUMN_STRIP = -8;
    static final int ACTIVITY_STRIP = -9;
    static final int USER_CARDS = -4;

    /** Feed item n: text, one picture, many pictures, video or live, in turn. */
    static String item(int n) {
        String[] kinds = {"'images':''", "'images':'http://img/" + n + ".jpg'",
                "'images':'http://img/" + n + "a.jpg,http://img/" + n + "b.jpg,http://img/" + n + "c.jpg','imagecount':3",
                "'type':1,'videoid':'v" + n + "','videoimgs':'http://img/v" + n + ".jpg','duration':30",
                "'islive':1,'liveid':" + (500 + n) + ",'livestatuscode':1,'bigpic':'http://img/l" + n + ".jpg'"};
        // Authors cycle through 40 + n % 7 (topic 1 gives 41, topic 7 gives 40) and kinds through
        // (n - 1) % 5 (topic 1 text, topic 5 live with liveid 505, topic 6 text again); prizecount
        // equals n.
        return "{'topicid':" + n + ",'title':'topic " + n + "','userid':" + (40 + n % 7) + ",'name':'u" + n
                + "','shareurl':'http://young.example/topic/" + n + "','prizecount':" + n + "," + kinds[(n - 1) % 5] + "}";
    }

    static String data(int feedCount) {
        int[] items = new int[feedCount];
        for (int n = 1; n <= feedCount; n++) {
            items[n - 1] = n;
        }
        return dataOf(items);
    }

    /** The data with these feed items, in this order. */
    static String dataOf(int... items) {
        StringBuilder feed = new StringBuilder();
        for (int n : items) {
            feed.append(feed.length() > 0 ? "," : "").append(item(n));
        }
        StringBuilder tagA = new StringBuilder();
        // Tag A holds 13 topics, 701 to 713, one more than a twelve-topic page, so the second page
        // holds only 713.
        for (int n = 701; n <= 713; n++) {
            tagA.append(n > 701 ? "," : "").append("{'topicid':").append(n).append(",'title':'a").append(n)
                    .append("','images':'http://img/").append(n).append(".jpg'}");
        }
        return "{'recommend':{'position':3,'feed':[" + feed + "],"
                + "'userlist':[{'userid':41,'name':'p'},{'userid':42,'name':'q'},{'userid':43,'name':'r'},"
                + "{'userid':44,'name':'s'},{'userid':45,'name':'t'}]},"
                + "'top':[{'topicid':901,'title':'pinned 1'},{'topicid':902,'title':'pinned 2'}],"
                + "'columns':[{'columnId':5,'columnTitle':'c5'},{'columnId':6,'columnTitle':'c6'},{'columnId':7,'columnTitle':'c7'}],"
                + "'activities':{'hotactivitylist':[{'activityid':1,'imgurl':'http://img/a1.jpg','activeurl':'http://act/1'}],"
                + "'interestingactivitylist':[{'activityid':2,'imgurl':'http://img/a2.jpg','activeurl':'http://act/2'}]},"
                + "'tags':[{'id':'1','name':'A','topics':[" + tagA + "]},{'id':'2','name':'B'}],"
                + "'user':{'tags':['1','2']}}";
    }

    ApiServer server;
    MainActivity activity;

    @After
    public void tearDown() {
        // Tests that stop the server themselves set the field to null or to a new server, so only
        // the current one is stopped here.
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the home and waits until the recommend feed holds the given row (a topic id, or a strip). */
    void open(String data, int row) throws Exception {
        server = TestServer.start(data);
        start(row);
    }

    void start(int row) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() takes the activity through create, start and resume; recommend() is null until
        // channel 0 has its view, and the null check keeps the poll from unwrapping a missing
        // adapter.
        TestServer.idleUntil(() -> recommend() != null && rows(recommendAdapter()).contains(row));
    }

    /** Feed requests the server has answered (recommend and tag pages): each reply takes a new pv id. */
    int feedRequests() {
        return org.robolectric.util.ReflectionHelpers.getField(server, "pvCount");
    }

    /** While the list rests at its end, after the empty page's reply, no further page is asked for. */
    void assertOneRequestAtTheEnd(ListView list, int requestsBefore) {
        // Selects the last row before the footers to fire load more, waits for that request, then
        // lets a wall-clock second pass and expects exactly one request more than requestsBefore,
        // which callers read before the call.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        TestServer.idleUntil(() -> feedRequests() > requestsBefore);
        long until = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > until);
        org.junit.Assert.assertEquals(requestsBefore + 1, feedRequests());
    }

    YoungFragment home() {
        return (YoungFragment) activity.getSupportFragmentManager().findFragmentById(R.id.young_fragment_container);
    }

    Fragment channel(int i) {
        @SuppressWarnings("unchecked")
        List<Fragment> channels = org.robolectric.util.ReflectionHelpers.getField(home(), "mFragments");
        return channels.size() > i ? channels.get(i) : null;
    }

    ListView recommend() {
        Fragment first = channel(0);
        return first == null || first.getView() == null ? null
                : ((AHRefreshableListView) first.getView().findViewById(R.id.club_young_item_list)).getListView();
    }

    YoungInteltemListAdapter recommendAdapter() {
        return (YoungInteltemListAdapter) ((android.widget.HeaderViewListAdapter) recommend().getAdapter()).getWrappedAdapter();
    }

    static List<Integer> rows(YoungInteltemListAdapter adapter) {
        List<Integer> rows = new ArrayList<>();
        for (YoungBean bean : adapter.getList()) {
            // Non-topic rows carry topic id -1, so their item type is negated instead: the
            // activity strip's type 9 becomes -9.
            rows.add(bean.getTopicId() == -1 ? -bean.getItemType() : bean.getTopicId());
        }
        return rows;
    }
}
