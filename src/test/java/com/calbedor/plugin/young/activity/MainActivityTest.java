/*
 * Drives MainActivity under Robolectric against a local ApiServer fed either the JSON in DATA or
 * the shipped sample file. The tests then read the banner pager, user name and preference labels
 * straight from the view tree. Each test starts a server and calls open(), then uses tap() or
 * tapBanner() to click a view and capture the Intent the activity started. tearDown stops the
 * server and clears the signed-in user and the preference-click flag, because both are static and
 * would otherwise carry into the next test. The last test builds a YoungFocusBanner on its own to
 * check where an ad page is inserted.
 */
package com.calbedor.plugin.young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.advertsdk.common.bean.AdvertItemBean;
import com.calbedor.mainlib.business.ui.commonbrowser.activity.CommBrowserActivity;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.constant.UrlConstant;
import com.calbedor.plugin.young.constant.YoungStringConstant;
import com.calbedor.plugin.young.entity.ClubBannerEntity;
import com.calbedor.plugin.young.view.YoungFocusBanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The host's own deep-link scheme, as the plug-in's code names it. */
    private static final String HOST_SCHEME = Uri.parse(YoungStringConstant.OWNER_OTHER_INFO).getScheme();
    /**
     * Single-quoted JSON with three banners. The first and third carry a web linkurl, while the
     * second carries a schema on the host scheme, so tapping it yields a deep-link Intent instead
     * of a browser. User tags 1 and 2 pick labels A and B out of the three tags.
     */
    private static final String DATA = "{'banners':["
            + "{'imageurl':'http://img/b1.jpg','linkurl':'http://young.example/1'},"
            + "{'imageurl':'http://img/b2.jpg','schema':'" + HOST_SCHEME + "://club/topicdetail?pageid=7'},"
            + "{'imageurl':'http://img/b3.jpg','linkurl':'http://young.example/3'}],"
            + "'tags':[{'id':'1','name':'A'},{'id':'2','name':'B'},{'id':'3','name':'C'}],"
            + "'user':{'tags':['1','2']}}";

    private ApiServer server;
    private MainActivity activity;

    @After
    public void tearDown() {
        // The cache test stops the server itself and sets this field to null, so the guard keeps
        // it from being stopped twice.
        if (server != null) {
            server.stop();
        }
        UserHelper.setUser(null);
        YoungStringConstant.mIsClickPerference = false;
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition handed to TestServer.idleUntil asks for all three DATA banners in the
        // pager and at least one preference label, so tests read the screen only after both loads
        // have landed.
        TestServer.idleUntil(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 3
                && labels().size() > 0);
    }

    private ViewPager pager() {
        // The pager is taken as the banner's first child; the cast throws if that child is
        // anything other than a ViewPager.
        return (ViewPager) ((YoungFocusBanner) activity.findViewById(R.id.club_young_focus_banner)).getChildAt(0);
    }

    private List<String> labels() {
        // Every child of the container is cast to TextView, and the list keeps their order, which
        // the signed-in test compares against the tag order.
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.club_young_user_preference_container);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            texts.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private String userName() {
        return ((TextView) activity.findViewById(R.id.club_young_user_name)).getText().toString();
    }

    private Intent tap(int id) {
        // Advancing the main looper by a second runs any work posted with a delay up to then, so
        // the click lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes starts off a queue in order, so each tap must be read
        // before the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent tapBanner(int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) pager().getAdapter().instantiateItem(pager(), position)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The plug-in's start here: the replacement server on its sample data, then the host opens MainActivity. */
    @Test
    public void startsOnTheShippedSampleData() throws Exception {
        java.io.File sample = new java.io.File("stubs/apiserver/sample-data.json");
        // The server gets the sample file's text and its folder, and young.server points the
        // plug-in at its URL before the activity opens.
        server = ApiServer.start(0, new String(java.nio.file.Files.readAllBytes(sample.toPath()), "UTF-8"), sample.getParentFile());
        System.setProperty("young.server", server.baseUrl());
        open();
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals("点击登录", userName());
        // Position 1 is the second banner in the sample data; its link must reach the browser
        // unchanged in EXTRA_URL.
        assertEquals("http://young.example/topic/1001", tapBanner(1).getStringExtra(CommBrowserActivity.EXTRA_URL));
    }

    /** The view is laid out with a height and lies within the screen's height. */
    private void assertOnScreen(int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(view.getHeight() > 0);
        // at[1] is the view's top on screen, so top plus height beyond the decor view's height
        // means the view runs off the bottom.
        assertFalse(at[1] + view.getHeight() > activity.getWindow().getDecorView().getHeight());
    }

    /**
     * The qualifiers fix a 411 by 860 dp screen, so assertOnScreen checks the item row and the tab
     * bar against a known height.
     */
    @Test
    @Config(qualifiers = "w411dp-h860dp")
    public void signedOutShowsTheLoginPromptTheBannerAndOpensEachEntry() throws Exception {
        server = TestServer.start(DATA);
        open();
        assertEquals("点击登录", userName());
        assertEquals(3, pager().getAdapter().getCount());
        assertOnScreen(R.id.club_young_item);
        assertOnScreen(R.id.club_home_tabbar);

        Intent browser = tapBanner(0);
        assertEquals(CommBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://young.example/1", browser.getStringExtra(CommBrowserActivity.EXTRA_URL));
        // The second banner has no linkurl, so its Intent carries the schema URI, and the path is
        // the one written in DATA.
        assertEquals("/topicdetail", tapBanner(1).getData().getPath());

        assertEquals(ACTActivity.class.getName(), tap(R.id.club_young_item_album).getComponent().getClassName());
        assertEquals(InterestTestActivity.class.getName(), tap(R.id.club_young_item_interest_test).getComponent().getClassName());
        // The plan entry goes out as a URI whose url query parameter holds YOUNG_PLAN_URL, rather
        // than as an explicit component.
        assertEquals(UrlConstant.YOUNG_PLAN_URL, tap(R.id.club_young_item_plan).getData().getQueryParameter("url"));
        assertEquals(SmallVideoActivity.class.getName(), tap(R.id.club_young_item_video).getComponent().getClassName());

        // When signed out, the preference entrance asks for login through a URI with host login
        // instead of opening the settings page.
        assertEquals("login", tap(R.id.club_young_preference_entrance).getData().getHost());
    }

    @Test
    public void signedInShowsTheUserAndTagsAndTheSettingsResult() throws Exception {
        UserHelper.setUser(new User(1, "Lin", "token", "http://img/u.jpg"));
        server = TestServer.start(DATA);
        open();
        assertEquals("Lin", userName());
        // Only tags 1 and 2 belong to the user in DATA, so the labels are A and B in that order,
        // and C is left out.
        assertEquals(Arrays.asList("A", "B"), labels());

        Intent settings = tap(R.id.club_young_preference_entrance);
        assertEquals(YoungFavoriteSettingActivity.class.getName(), settings.getComponent().getClassName());
        Bundle texts = new Bundle();
        // The texts go in a Bundle that is itself stored under FAVORITE_TAG_TEXTS, the same
        // nesting the settings page's result is read with in its own test.
        texts.putSerializable(YoungFavoriteSettingActivity.FAVORITE_TAG_TEXTS, new ArrayList<>(Arrays.asList("C", "D")));
        Intent result = new Intent().putExtra(YoungFavoriteSettingActivity.HAS_CHANGED, true)
                .putExtra(YoungFavoriteSettingActivity.FAVORITE_TAG_TEXTS, texts);
        // receiveResult delivers the result as if the settings page had returned, and the labels
        // must follow the returned texts, even D, which is no tag in DATA.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, result);
        assertEquals(Arrays.asList("C", "D"), labels());
    }

    @Test
    public void withTheServerGoneTheBannerAndTagsComeFromTheCache() throws Exception {
        UserHelper.setUser(new User(1, "Lin", "token", ""));
        server = TestServer.start(DATA);
        open();
        // Once the first load is done, the server goes away, so the second open() has nothing to
        // fetch. The three banners and two labels it waits for must come from what the first run
        // kept.
        server.stop();
        server = null;

        open();
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(Arrays.asList("A", "B"), labels());
    }

    @Test
    public void theBannerAdTakesTheSixthOrLastPlaceOnce() {
        // The banner is built without an activity; setSource and setAdSource fill its private
        // list, which the asserts read by reflection.
        YoungFocusBanner banner = new YoungFocusBanner(RuntimeEnvironment.getApplication());
        List<ClubBannerEntity> banners = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            ClubBannerEntity entity = new ClubBannerEntity();
            entity.setImageUrl("http://img/" + i + ".jpg");
            banners.add(entity);
        }
        banner.setSource(banners);
        AdvertItemBean ad = new AdvertItemBean();
        ad.addata = new AdvertItemBean.AdData();
        ad.addata.img = new AdvertItemBean.Img();
        ad.addata.img.src = "http://img/ad.jpg";
        ad.land = "http://ad.example";

        // setAdSource is called twice on purpose: a size of 8 from 7 banners shows the second call
        // adds no second ad page.
        banner.setAdSource(ad);
        banner.setAdSource(ad);

        List<ClubBannerEntity> shown = ReflectionHelpers.getField(banner, "list");
        // Index 5 is the sixth place, so banners 1 to 5 stay at 0 to 4 and banner 6 shifts from 5
        // to 6.
        assertEquals(8, shown.size());
        assertTrue(shown.get(5).isShowAdTag());
        assertEquals("http://img/6.jpg", shown.get(6).getImageUrl());
        assertEquals("http://img/5.jpg", shown.get(4).getImageUrl());

        // with fewer than six pages the ad comes last, and a new ad replaces it
        banner.setSource(new ArrayList<>(banners.subList(0, 3)));
        banner.setAdSource(ad);
        banner.setAdSource(ad);
        shown = ReflectionHelpers.getField(banner, "list");
        // Three banners plus one ad gives 4, with the ad at index 3; the repeated call still
        // leaves a single ad.
        assertEquals(4, shown.size());
        assertTrue(shown.get(3).isShowAdTag());
        assertEquals("http://img/3.jpg", shown.get(2).getImageUrl());
    }
}
