/*
 * Tests the column page end to end against the test server. It covers the header (title,
 * description, drifting barrage lines and followable stars) and the hot and new tabs of topic
 * cards, including paging, refreshing and failed pages. It also covers a retry after a failed
 * first load, recreation of the page, following, liking and opening a topic, the login prompt when
 * signed out, and the title bar fading in as the header scrolls. Helpers build the server data,
 * open the page the way a column card does, and reach into the view pager, the lists and the
 * adapters.
 */
package com.calbedor.plugin.young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.commonlib.view.AHViewPager;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.adapter.ColumnFragmentAdapter;
import com.calbedor.plugin.young.entity.bean.ColumnFragmentBean;
import com.calbedor.plugin.young.fragment.YoungColumnNewFragment;
import com.calbedor.plugin.young.servant.YoungColumnFragmentHotListServant;
import com.calbedor.plugin.young.utils.PluginUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ColumnActivityTest {
    private ApiServer server;
    private ColumnActivity activity;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        UserHelper.setUser(null);
    }

    private static String data() {
        return data("{'barrageContent':'one'},{'barrageContent':'two'},{'barrageContent':'three'}");
    }

    /**
     * Builds column 5 with the given barrage entries, two stars whose isFollow is 0 and 3, and
     * twelve topics with ids 301 to 312. Likes fall from 99 to 88 as the id rises, while publish
     * times rise with it. The hot tab therefore starts with 301 and the new tab with 312.
     */
    private static String data(String barrage) {
        StringBuilder topics = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            topics.append(i > 1 ? "," : "").append("{'topicid':").append(300 + i).append(",'title':'t").append(i)
                    .append("','likecount':").append(100 - i).append(",'publishtime':'2026-12-").append(String.format("%02d", i))
                    .append("','bbs':'c','bbsid':1}");
        }
        return "{'columns':[{'columnId':5,'columnTitle':'First car','columnIntroduction':'Stories of first cars',"
                + "'barrage':[" + barrage + "],"
                + "'stars':[{'userId':42,'nickName':'Lin','isFollow':0},{'userId':43,'nickName':'Qiao','isFollow':3}],"
                + "'topics':[" + topics + "]}]}";
    }

    private void open() throws Exception {
        start();
        // Ready means the page content is shown and page 0 holds more than ten items, which
        // requires the twelve topics.
        TestServer.idleUntil(() -> activity.findViewById(R.id.fragment_root).getVisibility() == View.VISIBLE
                && list(0) != null && list(0).getAdapter().getItemCount() > 10);
    }

    /** Opened as a column card opens it. */
    private void start() throws Exception {
        server = TestServer.start(data());
        startPage();
    }

    private void startPage() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // The returned value is ignored; the intent that PluginUtil starts from the plain activity
        // is captured instead, so ColumnActivity receives exactly the extras a real launch would
        // give it.
        PluginUtil.getColumnActivityIntent(feed, 5);
        Intent intent = shadowOf(feed).getNextStartedActivity();
        activity = Robolectric.buildActivity(ColumnActivity.class, intent).setup().get();
    }

    private RecyclerView list(int page) {
        AHViewPager pager = (AHViewPager) activity.findViewById(R.id.club_fragment_view_container);
        // Page views exist only once the pager has created them, so this returns null until then.
        // It assumes the pager's child order follows page order.
        View fragmentView = page < pager.getChildCount() ? pager.getChildAt(page) : null;
        return fragmentView == null ? null : (RecyclerView) fragmentView.findViewById(R.id.topic_fragment_recyclerview);
    }

    private static ColumnFragmentAdapter adapter(RecyclerView list) {
        return (ColumnFragmentAdapter) list.getAdapter();
    }

    private RecyclerView stars() {
        return (RecyclerView) activity.findViewById(R.id.star_recycler);
    }

    private int followIcon(int star) {
        ImageView icon = (ImageView) stars().getChildAt(star).findViewById(R.id.concern_state_img);
        // Compares icons by the drawable resource they were created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheColumnItsBarrageStarsAndBothTabs() throws Exception {
        start();
        TextView title = (TextView) activity.findViewById(R.id.column_title);
        TestServer.idleUntil(() -> title.length() > 0);
        assertEquals("First car", title.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.column_description)).getText().toString().startsWith("Stories of first cars"));
        // the three lines drift across the header: each is on it, or has crossed it and waits for reuse
        ViewGroup barrage = (ViewGroup) activity.findViewById(R.id.barrage);
        // The barrage keeps lines that have crossed the header in its private cache list. Together
        // with its current children these make up all the line views.
        List<View> lines = new ArrayList<>(ReflectionHelpers.<List<View>>getField(barrage, "cache"));
        for (int i = 0; i < barrage.getChildCount(); i++) {
            lines.add(barrage.getChildAt(i));
        }
        Set<String> seen = new TreeSet<>();
        for (View line : lines) {
            seen.add(((TextView) line.findViewById(R.id.content)).getText().toString());
        }
        // The sorted set prints in alphabetical order, and each text counts once however many
        // views show it.
        assertEquals("[one, three, two]", seen.toString());
        TestServer.idleUntil(() -> list(0) != null && list(0).getAdapter().getItemCount() > 10);
        assertEquals(2, stars().getAdapter().getItemCount());
        // A star with isFollow 0 shows the follow icon; one with isFollow 3 shows the mutual icon.
        assertEquals(R.drawable.young_follow, followIcon(0));
        assertEquals(R.drawable.young_mutual_concern, followIcon(1));

        assertEquals(12, adapter(list(0)).getAdapterItemCount());
        // asking again reloads page 1 in place
        activity.getData();
        // Pumps the looper for a second of real time, long enough for the reload to land. Twelve
        // rows rather than 24 show that page 1 replaced the rows instead of being appended.
        long reloaded = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > reloaded);
        assertEquals(12, adapter(list(0)).getAdapterItemCount());
        // the hot tab is ordered by likes: the first topic has the most
        assertEquals(301, adapter(list(0)).getItem(0).getTopicid());

        ((AHViewPager) activity.findViewById(R.id.club_fragment_view_container)).setCurrentItem(1);
        // The new tab loads when selected, and its first page holds ten rows.
        TestServer.idleUntil(() -> list(1) != null && adapter(list(1)).getAdapterItemCount() == 10);
        assertEquals(10, adapter(list(1)).getAdapterItemCount());
        // the newest first
        assertEquals(312, adapter(list(1)).getItem(0).getTopicid());
        // Records insert notifications, to show that the next page arrives as one insertion after
        // the existing rows.
        List<String> inserted = new ArrayList<>();
        adapter(list(1)).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        // Reaching the last row asks for page 2. Its two remaining topics are inserted at position
        // 10, giving exactly one event, "10+2".
        list(1).scrollToPosition(10);
        TestServer.idleUntil(() -> adapter(list(1)).getAdapterItemCount() == 12);
        assertEquals(12, adapter(list(1)).getAdapterItemCount());
        assertEquals(List.of("10+2"), inserted);
    }

    @Test
    public void theNewTabNeverRepeatsRowsAndKeepsThemWhenAPageFails() throws Exception {
        open();
        ((AHViewPager) activity.findViewById(R.id.club_fragment_view_container)).setCurrentItem(1);
        TestServer.idleUntil(() -> list(1) != null && adapter(list(1)).getAdapterItemCount() == 10);
        YoungColumnNewFragment tab = ReflectionHelpers.<List<YoungColumnNewFragment>>getField(activity, "mListFragments").get(1);

        // a refresh while the next page is asked for: page 1 replaces the rows, page 2 follows them
        tab.getRefresh();
        list(1).scrollBy(0, 100000);
        long settled = System.currentTimeMillis() + 1500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > settled);
        Set<Integer> ids = new TreeSet<>();
        for (ColumnFragmentBean.ResultBean.ListBean row : adapter(list(1)).getAllData()) {
            assertTrue("repeated " + row.getTopicid(), ids.add(row.getTopicid()));
        }

        // a failed next page keeps the rows on screen
        if (adapter(list(1)).getAdapterItemCount() > 10) {
            list(1).scrollToPosition(0);
            tab.getRefresh();
            TestServer.idleUntil(() -> adapter(list(1)).getAdapterItemCount() == 10 && list(1).getVisibility() == View.VISIBLE);
        }
        // With the server gone, the next-page request fails; the list must stay visible and keep
        // its ten rows.
        server.stop();
        list(1).scrollBy(0, 100000);
        long failed = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > failed);
        assertEquals(View.VISIBLE, list(1).getVisibility());
        assertEquals(10, adapter(list(1)).getAdapterItemCount());
    }

    @Test
    public void aRecreatedPageShowsItsColumnAgain() throws Exception {
        server = TestServer.start(data());
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PluginUtil.getColumnActivityIntent(feed, 5);
        org.robolectric.android.controller.ActivityController<ColumnActivity> controller =
                Robolectric.buildActivity(ColumnActivity.class, shadowOf(feed).getNextStartedActivity()).setup();
        // recreate destroys the activity and builds a new one from the same intent.
        // controller.get() then returns the new instance, which must load the column again by
        // itself.
        controller.recreate();
        activity = controller.get();
        TestServer.idleUntil(() -> list(0) != null && list(0).getAdapter().getItemCount() > 10);
        assertEquals(12, adapter(list(0)).getAdapterItemCount());
    }

    @Test
    public void aRetryAfterAFailedFirstLoadShowsTheColumn() throws Exception {
        server = TestServer.start(data());
        // Starting and then stopping a server leaves young.server pointing at an address where
        // nothing answers, so the first load fails.
        server.stop();
        startPage();
        View error = activity.findViewById(R.id.column_error_view);
        // Waits until the error view's private errorType reaches 1 after that failure.
        TestServer.idleUntil(() -> ReflectionHelpers.<Integer>getField(error, "errorType") == 1);
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(error, "errorType"));

        server = TestServer.start(data());
        // Tapping the error view reloads the whole page from the restarted server: title, stars
        // and all twelve topics.
        error.performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.fragment_root).getVisibility() == View.VISIBLE
                && list(0) != null && list(0).getAdapter().getItemCount() > 10);
        assertEquals("First car", ((TextView) activity.findViewById(R.id.column_title)).getText().toString());
        assertEquals(2, stars().getAdapter().getItemCount());
        assertEquals(12, adapter(list(0)).getAdapterItemCount());
    }

    @Test
    public void barrageLinesOnARowNeverOverlapAndEachShowsOnce() throws Exception {
        StringBuilder barrage = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            barrage.append(i > 1 ? "," : "").append("{'barrageContent':'barrage line number ").append(i).append("'}");
        }
        // Seven lines, more than the three used elsewhere.
        server = TestServer.start(data(barrage.toString()));
        // frames come only as the clock moves, so each step below sees one frame of the lines
        ShadowChoreographer.setPaused(true);
        startPage();
        ViewGroup view = (ViewGroup) activity.findViewById(R.id.barrage);
        TestServer.idleUntil(() -> view.getChildCount() > 0);
        Set<String> shown = new TreeSet<>();
        Set<String> before = new TreeSet<>();
        int entries = 0;
        // Each step is one 16 ms frame, for at most 600 frames. The loop ends early once no line
        // is left on screen.
        for (int step = 0; step < 600 && view.getChildCount() > 0; step++) {
            Set<String> now = new TreeSet<>();
            for (int i = 0; i < view.getChildCount(); i++) {
                View a = view.getChildAt(i);
                now.add(((TextView) a.findViewById(R.id.content)).getText().toString());
                for (int j = i + 1; j < view.getChildCount(); j++) {
                    View b = view.getChildAt(j);
                    // Lines share a row when their top margins are equal. Two lines on one row
                    // must not overlap horizontally, judged by translationX plus measured width.
                    boolean sameRow = ((ViewGroup.MarginLayoutParams) a.getLayoutParams()).topMargin
                            == ((ViewGroup.MarginLayoutParams) b.getLayoutParams()).topMargin;
                    assertTrue(!sameRow || a.getTranslationX() + a.getMeasuredWidth() <= b.getTranslationX()
                            || b.getTranslationX() + b.getMeasuredWidth() <= a.getTranslationX());
                }
            }
            for (String line : now) {
                // A line counts as an entry in the first frame it appears after being absent.
                // Seven entries for seven lines means no line came back once it had left.
                entries += before.contains(line) ? 0 : 1;
            }
            shown.addAll(now);
            before = now;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(7, shown.size());
        assertEquals(7, entries);
        // Fails if lines are still drifting after the 600 frames.
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void followLikeAndOpenFromThePage() throws Exception {
        // A signed-in user, so following goes to the server rather than to login.
        UserHelper.setUser(new User(1, "me", "token", ""));
        open();

        stars().getChildAt(0).findViewById(R.id.concern_state_img).performClick();
        // Star 0 began with isFollow 0. After the tap its icon changes to young_close_attention,
        // and the server's star list reports isFollow 1 for it.
        TestServer.idleUntil(() -> followIcon(0) == R.drawable.young_close_attention);
        assertEquals(R.drawable.young_close_attention, followIcon(0));
        assertEquals(1, TestServer.<com.calbedor.plugin.young.entity.bean.ColumnStarBean>call(r ->
                new com.calbedor.plugin.young.servant.YoungColumnStarServant(null, false, "t").getColumnStarData(5, r))
                .data.getList().get(0).getIsFollow());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View first = list(0).getChildAt(0);
        first.findViewById(R.id.young_cardbox_common_zan_layout).performClick();
        // The first hot topic, 301, starts at 99 likes, so the count shows 100 at once. The
        // server's own list must then report 100 as well.
        assertEquals("100", ((TextView) first.findViewById(R.id.young_cardbox_common_zan_num)).getText().toString());
        TestServer.idleUntil(() -> hotOnServer().getResult().getList().get(0).getLikecount() == 100);
        assertEquals(100, hotOnServer().getResult().getList().get(0).getLikecount());

        first.findViewById(R.id.recycler_item_column).performClick();
        Intent topic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Opening a card starts a topic-detail intent whose pageid is the topic id.
        assertEquals("/topicdetail", topic.getData().getPath());
        assertEquals("301", topic.getData().getQueryParameter("pageid"));
    }

    private ColumnFragmentBean hotOnServer() {
        return TestServer.<ColumnFragmentBean>call(r -> new YoungColumnFragmentHotListServant(null, false, "t")
                .getColumnFragmentListData(5, 200, 1, r)).data;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachFollowStateHasItsIconAndARecycledRowShowsItsOwnPortraitAndPicture() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.calbedor.plugin.young.adapter.ColumnStarAdapter adapter = new com.calbedor.plugin.young.adapter.ColumnStarAdapter(host);
        com.calbedor.plugin.young.entity.bean.ColumnStarBean stars = new com.calbedor.plugin.young.entity.bean.ColumnStarBean();
        List<com.calbedor.plugin.young.entity.bean.ColumnStarBean.ListBean> list = new ArrayList<>();
        // States 0 to 4. Only state 4 has a portrait, and the other states have an empty head
        // image.
        for (int state = 0; state <= 4; state++) {
            com.calbedor.plugin.young.entity.bean.ColumnStarBean.ListBean star = new com.calbedor.plugin.young.entity.bean.ColumnStarBean.ListBean();
            star.setIsFollow(state);
            star.setHeadImg(state == 4 ? "http://img/p4.jpg" : "");
            list.add(star);
        }
        stars.setList(list);
        adapter.setData(stars);
        // Expected icons by follow state: 0 and 2 follow, 1 close attention, 3 mutual. State 4
        // hides the button.
        int[] icons = {R.drawable.young_follow, R.drawable.young_close_attention, R.drawable.young_follow,
                R.drawable.young_mutual_concern};
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        @SuppressWarnings("rawtypes")
        RecyclerView.Adapter rows = adapter;
        RecyclerView.ViewHolder holder = null;
        for (int state = 0; state <= 4; state++) {
            holder = rows.onCreateViewHolder(parent, 0);
            rows.onBindViewHolder(holder, state);
            ImageView icon = (ImageView) holder.itemView.findViewById(R.id.concern_state_img);
            if (state < 4) {
                assertEquals(icons[state], shadowOf(icon.getDrawable()).getCreatedFromResId());
            } else {
                assertEquals(View.INVISIBLE, icon.getVisibility());
            }
        }
        // the hidden button's row, recycled for a user with no portrait who can be followed
        rows.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.concern_state_img).getVisibility());
        assertNull(ReflectionHelpers.<String>getField(holder.itemView.findViewById(R.id.head_portrait), "pictureUrl"));

        ColumnFragmentAdapter cards = new ColumnFragmentAdapter(host, 0, 5);
        List<ColumnFragmentBean.ResultBean.ListBean> topics = new ArrayList<>();
        for (String picture : new String[] {"http://img/1.jpg", ""}) {
            ColumnFragmentBean.ResultBean.ListBean topic = new ColumnFragmentBean.ResultBean.ListBean();
            topic.setOriginalpic(picture);
            topics.add(topic);
        }
        cards.setData(topics);
        RecyclerView.ViewHolder card = cards.onCreateViewHolder(parent, cards.getItemViewType(0));
        cards.onBindViewHolder(card, 0);
        // Binding the same card holder to a topic with a picture and then to one without must end
        // with the empty URL, not the first picture's.
        cards.onBindViewHolder(card, 1);
        assertEquals("", ReflectionHelpers.<String>getField(card.itemView.findViewById(R.id.ah_pic_content), "pictureUrl"));
    }

    @Test
    public void signedOutFollowAsksForLoginAndTheTitleBarFadesIn() throws Exception {
        open();
        // With no user set, tapping follow starts an intent whose host is login.
        stars().getChildAt(0).findViewById(R.id.concern_state_img).performClick();
        assertEquals("login", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getHost());

        View container = activity.findViewById(R.id.club_young_data_container);
        View titleBar = activity.findViewById(R.id.title_bar_ll);
        // The title bar's background alpha follows the scroll: 0 at 40, 127 at 275 with the title
        // text still hidden, and 255 at 600 with the title text shown.
        container.scrollTo(0, 40);
        assertEquals(0, Color.alpha(((ColorDrawable) titleBar.getBackground()).getColor()));
        container.scrollTo(0, 275);
        assertEquals(127, Color.alpha(((ColorDrawable) titleBar.getBackground()).getColor()));
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar_tv).getVisibility());
        container.scrollTo(0, 600);
        assertEquals(255, Color.alpha(((ColorDrawable) titleBar.getBackground()).getColor()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar_tv).getVisibility());
    }
}
