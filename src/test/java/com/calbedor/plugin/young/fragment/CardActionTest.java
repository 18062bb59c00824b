/*
 * Exercises the recommend feed's card controls under MainActivity against the test server: likes,
 * follows, sharing, ad and topic links, pictures, columns, the live card and results returned from
 * the user page. Each test opens the home through HomeTestBase.open and reaches a card with row().
 * It calls pause() between clicks so main-looper work posted by the previous step has finished.
 * Outcomes are checked in three places: the card's own views, the intent taken by started(), and
 * the server's stored state read back by serverFeed().
 */
package com.calbedor.plugin.young.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.ahshare.ShareInfoBean;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.activity.ColumnActivity;
import com.calbedor.plugin.young.activity.PictureBrowserActivity;
import com.calbedor.plugin.young.activity.WebViewActivity;
import com.calbedor.plugin.young.controller.ShareManager;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.servant.YoungListServant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The recommend feed's card actions: rows 901, 902, 1 (text), column strip, 2 (picture), activity strip, 3 (pictures), users, 4 (video), 5 (live). */
@RunWith(RobolectricTestRunner.class)
public class CardActionTest extends HomeTestBase {
    @After
    public void signOut() {
        // UserHelper.setUser is a static call, so the user a test signs in is cleared here before
        // the next test, which keeps signedOutALikeAsksForLogin signed out.
        UserHelper.setUser(null);
    }

    /**
     * ListView only has children for visible rows, and getChildAt counts from the first visible
     * one. So adapter position 6 with first visible position 4 gives child 2.
     */
    private View row(int position) {
        ListView list = recommend();
        list.setSelection(position);
        // setSelection only takes effect on a later layout pass, so the looper is idled until the
        // position lies between the first and last visible positions; reading the child earlier
        // could give null or another row.
        TestServer.idleUntil(() -> list.getFirstVisiblePosition() <= position && list.getLastVisiblePosition() >= position);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void pause() {
        // Runs main-looper tasks due within one second of simulated time, so callbacks and delayed
        // work from the previous click have run before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent started() {
        // Each call consumes one recorded activity intent, so tests read them in the order the
        // clicks started them.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private ListDataResult<YoungBean> serverFeed() {
        // ReadNetOnly makes the servant ask the test server rather than a cache, so the result
        // reflects what the server stored after the card's requests.
        YoungListServant servant = new YoungListServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, false, "t");
        return TestServer.<ListDataResult<YoungBean>>call(r -> servant.getYountListData(activity, 0, 1, "0", r)).data;
    }

    private int followIcon(View card) {
        // Identifies the follow button's state by the resource id its drawable was created from,
        // as the shadow drawable records it: young_follow, young_close_attention or
        // young_mutual_concern here.
        return shadowOf(((ImageView) card.findViewById(R.id.young_common_header_follow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeFollowUnfollowAndShareACard() throws Exception {
        UserHelper.setUser(new User(1, "me", "token", ""));
        open(data(5), ACTIVITY_STRIP);

        View text = row(2);
        pause();
        text.findViewById(R.id.young_cardbox_prize_icon).performClick();
        pause();
        assertEquals("2", ((TextView) text.findViewById(R.id.young_cardbox_common_zan_num)).getText().toString());
        // The like request completes asynchronously, so the server's copy is polled until topic 1
        // is marked liked before its count, 1 from item(1) plus one like, is checked.
        TestServer.idleUntil(() -> serverFeed().resourceList.get(0).getIszan() == 1);
        assertEquals(2, serverFeed().resourceList.get(0).getPrizeCount());

        // the author of topic 1 is user 41
        pause();
        text.findViewById(R.id.young_common_header_follow).performClick();
        // row(2) is looked up again on every poll, since the list may rebind or replace the card's
        // view while the follow result is applied.
        TestServer.idleUntil(() -> followIcon(row(2)) == R.drawable.young_close_attention);
        assertEquals(R.drawable.young_close_attention, followIcon(row(2)));
        assertEquals(1, serverFeed().youngUsers.get(0).getRelation());

        pause();
        // A click on an author already followed does not unfollow at once: it opens a popup, taken
        // from the application's latest popup window, whose follow_cancel entry must be clicked.
        row(2).findViewById(R.id.young_common_header_follow).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("取消关注", ((TextView) popup.findViewById(R.id.follow_cancel)).getText().toString());
        popup.findViewById(R.id.follow_cancel).performClick();
        TestServer.idleUntil(() -> followIcon(row(2)) == R.drawable.young_follow);
        assertEquals(R.drawable.young_follow, followIcon(row(2)));
        assertEquals(0, serverFeed().youngUsers.get(0).getRelation());

        pause();
        // Share opens the drawer of channel 0's ShareManager; its share info, read from private
        // fields, takes item(1)'s title and shareurl.
        row(2).findViewById(R.id.young_cardbox_common_share_layout).performClick();
        ShareManager share = ReflectionHelpers.getField(channel(0), "shareManager");
        ShareInfoBean info = ReflectionHelpers.getField(share.getAhShareDrawer(), "shareInfo");
        assertEquals("topic 1", info.title);
        assertEquals("http://young.example/topic/1", info.contentUrl);
        assertEquals(View.VISIBLE, share.getAhShareDrawer().getVisibility());
    }

    @Test
    public void followingAFollowerIsMutualAndUnfollowingLeavesTheirFollow() throws Exception {
        UserHelper.setUser(new User(1, "me", "token", ""));
        // topic 2's author (42) follows us
        open(data(5).replace("'user':{", "'relations':{'42':2},'user':{"), ACTIVITY_STRIP);
        pause();
        // Row 4 is topic 2 (rows 901, 902, 1, column strip, 2); following an author whose relation
        // is 2 turns it into 3 and shows the mutual icon.
        row(4).findViewById(R.id.young_common_header_follow).performClick();
        TestServer.idleUntil(() -> followIcon(row(4)) == R.drawable.young_mutual_concern);
        assertEquals(R.drawable.young_mutual_concern, followIcon(row(4)));
        assertEquals(3, serverFeed().youngUsers.get(1).getRelation());

        pause();
        row(4).findViewById(R.id.young_common_header_follow).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.follow_cancel).performClick();
        TestServer.idleUntil(() -> followIcon(row(4)) == R.drawable.young_follow);
        // Unfollowing from the mutual state drops back to 2, not 0, because the author's own
        // follow stays.
        assertEquals(2, serverFeed().youngUsers.get(1).getRelation());
    }

    @Test
    public void adCardsOpenTheirPageAndATopicWithoutAShareLinkOpensTheTopic() throws Exception {
        // The replacements empty topic 1's share link and insert two more pinned topics after 902:
        // 903, marked as advertising with a download link, and 904, marked as advertising without
        // one.
        open(data(5).replace("'shareurl':'http://young.example/topic/1'", "'shareurl':''")
                .replace("{'topicid':902,'title':'pinned 2'}", "{'topicid':902,'title':'pinned 2'},"
                + "{'topicid':903,'title':'ad','topicisadvertising':2,'advertdlurl4andriod':'http://ad.example/x'},"
                + "{'topicid':904,'title':'app','topicisadvertising':2}"), ACTIVITY_STRIP);
        pause();
        row(rows(recommendAdapter()).indexOf(903)).findViewById(R.id.young_cardbox_ad_container).performClick();
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://ad.example/x", web.getStringExtra(WebViewActivity.EXTRA_LOAD_URL));
        assertEquals("ad", web.getStringExtra(WebViewActivity.EXTRA_TITLE));
        pause();
        row(rows(recommendAdapter()).indexOf(904)).findViewById(R.id.young_cardbox_ad_container).performClick();
        Intent store = started();
        // Without a download link the ad starts a URI with path /advert instead of the web page,
        // carrying an https dnldurl parameter.
        assertEquals("/advert", store.getData().getPath());
        assertTrue(store.getData().getQueryParameter("dnldurl").startsWith("https://"));

        pause();
        // With an empty shareurl, topic 1's share control opens its topic detail page with pageid
        // 1 instead of the share drawer.
        row(rows(recommendAdapter()).indexOf(1)).findViewById(R.id.young_cardbox_common_share_layout).performClick();
        Intent topic = started();
        assertEquals("/topicdetail", topic.getData().getPath());
        assertEquals("1", topic.getData().getQueryParameter("pageid"));
        // and takes its overlay down again
        ShareManager share = ReflectionHelpers.getField(channel(0), "shareManager");
        assertEquals(null, ReflectionHelpers.<View>getField(share, "shareViewLayout").getParent());
    }

    @Test
    public void picturesColumnsAndTheLastLiveCardOpenTheirPages() throws Exception {
        open(data(5), ACTIVITY_STRIP);

        pause();
        ViewGroup grid = (ViewGroup) row(6).findViewById(R.id.young_cardbox_multi_picture_container);
        // Child 1 is the second of topic 3's three pictures on row 6, so the browser built from
        // the started intent titles itself 2 / 3.
        grid.getChildAt(1).performClick();
        Intent pictures = started();
        assertEquals(PictureBrowserActivity.class.getName(), pictures.getComponent().getClassName());
        PictureBrowserActivity browser = Robolectric.buildActivity(PictureBrowserActivity.class, pictures).setup().get();
        assertEquals("2 / 3", ((com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar) browser
                .findViewById(R.id.picture_content_title)).getTitleTextView().getText().toString());

        // Row 3 is the column strip; its child 1 is the second of the columns 5, 6 and 7, so the
        // started ColumnActivity gets columnId 6.
        pause();
        ((ViewGroup) row(3).findViewById(R.id.young_columncardbox_container)).getChildAt(1).performClick();
        Intent column = started();
        assertEquals(ColumnActivity.class.getName(), column.getComponent().getClassName());
        assertEquals(6, column.getIntExtra("columnId", 0));

        ListView list = recommend();
        // The list's count includes footer views, so the last card is count - 1 minus the footers;
        // with data(5) that is topic 5, the live kind, with liveid 500 + 5 = 505.
        int last = list.getAdapter().getCount() - 1 - list.getFooterViewsCount();
        View live = row(last);
        // The live card is opened through the list's item click, so the click is performed on the
        // ListView with the row's view and position.
        list.performItemClick(live, last, last);
        Intent liveRoom = started();
        assertEquals("/liveshowdetail", liveRoom.getData().getPath());
        assertEquals("505", liveRoom.getData().getQueryParameter("roomid"));
    }

    @Test
    public void theUserPageResultMovesTheRelation() throws Exception {
        // topic 1's author (41) is not followed; topic 2's author (42) follows us (2)
        open(data(5).replace("'user':{", "'relations':{'42':2},'user':{"), ACTIVITY_STRIP);
        // Each step is {author id, followOperation returned by the user page, expected icon};
        // steps run in order on the same cards, so each starts from the relation the previous one
        // left.
        int[][] steps = {{41, 1, R.drawable.young_close_attention}, {41, 2, R.drawable.young_follow},
                {42, 1, R.drawable.young_mutual_concern}, {42, 2, R.drawable.young_follow}};
        for (int[] step : steps) {
            pause();
            int position = step[0] == 41 ? 2 : 4;
            row(position).findViewById(R.id.young_cardbox_common_header_layout).performClick();
            Intent userPage = started();
            assertEquals(String.valueOf(step[0]), userPage.getData().getQueryParameter("userid"));
            // Delivers the user page's result to the activity as if that page had finished with
            // RESULT_OK, then idles so the card is redrawn.
            shadowOf(activity).receiveResult(userPage, android.app.Activity.RESULT_OK,
                    new Intent().putExtra("userId", step[0]).putExtra("followOperation", step[1]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(step[2], followIcon(row(position)));
        }
    }

    @Test
    public void choosingAPlatformAddsItsGoCodeToTheLink() throws Exception {
        open(data(5), ACTIVITY_STRIP);
        pause();
        row(2).findViewById(R.id.young_cardbox_common_share_layout).performClick();
        ShareManager share = ReflectionHelpers.getField(channel(0), "shareManager");
        ViewGroup buttons = (ViewGroup) share.getAhShareDrawer().getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if ("Wechat".contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
            }
        }
        ShareInfoBean info = ReflectionHelpers.getField(share.getAhShareDrawer(), "shareInfo");
        android.net.Uri link = android.net.Uri.parse(info.contentUrl);
        assertEquals("/topic/1", link.getPath());
        assertEquals("2", link.getQueryParameter("go"));
        assertEquals("4", link.getQueryParameter("cont"));
    }

    @Test
    public void signedOutALikeAsksForLogin() throws Exception {
        open(data(5), ACTIVITY_STRIP);
        pause();
        // No user is set, so the like starts the login page instead of sending a like, and the
        // server's topic 1 stays unliked.
        row(2).findViewById(R.id.young_cardbox_prize_icon).performClick();
        assertEquals("login", started().getData().getHost());
        assertTrue(serverFeed().resourceList.get(0).getIszan() == 0);
    }
}
