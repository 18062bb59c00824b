/*
 * Opens YoungFavoriteSettingActivity for a signed-in user with a birthday and checks its tag
 * chips, birthday picker, age range popup and finish button. The checks run against a TestServer
 * seeded with the user's age range and tags. open() starts that server and waits for the three
 * chips, so it must run before any helper reads the screen. serverTags() fetches the tag entity
 * through YoungTagListServant's request, so saved state is checked where it was stored. tearDown
 * stops the server and clears the static user.
 */
package com.calbedor.plugin.young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.entity.YoungFavoriteTagEntity;
import com.calbedor.plugin.young.servant.YoungTagListServant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class YoungFavoriteSettingActivityTest {
    private ApiServer server;
    private YoungFavoriteSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        User user = new User(1, "me", "token", "");
        // The picker shows this date until a test picks another one.
        user.setBirthday("2001-02-03");
        UserHelper.setUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
        UserHelper.setUser(null);
    }

    private void open(String irage) throws Exception {
        // irage becomes the user's stored age range, and tags 1 and 2 are preselected among A, B
        // and C.
        server = TestServer.start("{'user':{'irage':'" + irage + "','tags':['1','2']},"
                + "'tags':[{'id':'1','name':'A'},{'id':'2','name':'B'},{'id':'3','name':'C'}]}");
        activity = Robolectric.buildActivity(YoungFavoriteSettingActivity.class).setup().get();
        TestServer.idleUntil(() -> flow().getChildCount() == 3);
    }

    private ViewGroup flow() {
        return (ViewGroup) activity.findViewById(R.id.flow_layout);
    }

    private TextView chip(int i) {
        // Each chip is a layout whose tv_tag text view carries both the name and the selected
        // state.
        return (TextView) flow().getChildAt(i).findViewById(R.id.tv_tag);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private YoungFavoriteTagEntity serverTags() {
        return TestServer.<YoungFavoriteTagEntity>call(r -> new YoungTagListServant().getRequestParams(activity, r)).data;
    }

    private void pickDate(int year, int month, int day) {
        // Advancing the clock before the click lets earlier posted work run, so the popup read
        // next is the one this click opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_date_value).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(month);
        ((NumberPicker) picker.findViewById(R.id.picker_day)).setValue(day);
        picker.findViewById(R.id.btn_confirm).performClick();
        // The expected text pads month and day, so 2003, 4, 5 becomes "2003-04-05".
        TestServer.idleUntil(() -> text(R.id.tv_date_value).equals(String.format("%04d-%02d-%02d", year, month, day)));
    }

    /** Where an age (7 to 24) sits on the range bar as it is laid out now. */
    private static float age(View bar, int age) {
        // The thumb radius is a third of the bar's height, and ages 7 to 24 span the width between
        // one radius from each end. For a bar 1020 wide and 30 high, the radius is 10, and age 12
        // sits at 10 + 1000 * 5 / 17 ≈ 304.1.
        float radius = bar.getHeight() / 3f;
        return radius + (bar.getWidth() - 2 * radius) * (age - 7) / 17;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Only x varies: y stays at 10 inside the bar, and the down time equals the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
    }

    @Test
    public void showsTheTagsAndRangePicksADateAndARange() throws Exception {
        open("12-18");
        assertTrue(chip(0).isSelected());
        assertTrue(chip(1).isSelected());
        assertFalse(chip(2).isSelected());
        assertEquals("C", chip(2).getText().toString());
        assertEquals("12-18岁", text(R.id.tv_age_value));
        assertEquals("2001-02-03", text(R.id.tv_date_value));

        pickDate(2003, 4, 5);
        assertEquals("2003-04-05", text(R.id.tv_date_value));
        // The first broadcast carries the picked date in its birthday extra.
        Intent userInfo = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("2003-04-05", userInfo.getStringExtra("birthday"));
        // the host keeps it: the page opened again shows the new date
        Activity again = Robolectric.buildActivity(YoungFavoriteSettingActivity.class).setup().get();
        assertEquals("2003-04-05", ((TextView) again.findViewById(R.id.tv_date_value)).getText().toString());
        // the old date again is a change too
        pickDate(2001, 2, 3);
        assertEquals("2001-02-03", text(R.id.tv_date_value));

        activity.findViewById(R.id.tv_age_value).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View bar = popup.getContentView().findViewById(R.id.range_seek_bar);
        // Nothing lays out the popup here, so the bar is measured and laid out at 1020 px by hand
        // before age() reads its size.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1020, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, 1020, bar.getMeasuredHeight());
        // Dragging from 12 to 15 moves the lower thumb, giving 15-18; the later drag from 18 to 20
        // moves the upper thumb.
        touch(bar, MotionEvent.ACTION_DOWN, age(bar, 12));
        touch(bar, MotionEvent.ACTION_MOVE, age(bar, 15));
        touch(bar, MotionEvent.ACTION_UP, age(bar, 15));
        assertEquals("15-18", ((TextView) popup.getContentView().findViewById(R.id.tv_title_des)).getText().toString());
        TestServer.idleUntil(() -> text(R.id.tv_age_value).equals("15-18岁"));
        touch(bar, MotionEvent.ACTION_DOWN, age(bar, 18));
        touch(bar, MotionEvent.ACTION_MOVE, age(bar, 20));
        touch(bar, MotionEvent.ACTION_UP, age(bar, 20));
        TestServer.idleUntil(() -> text(R.id.tv_age_value).equals("15-20岁"));
        assertEquals("15-20岁", text(R.id.tv_age_value));
        // The final range must have reached the server, not just the label.
        assertEquals("15-20", serverTags().getIrage());
    }

    @Test
    public void finishSavesChangedTagsAndReturnsThemOrJustCloses() throws Exception {
        open("16-16");
        // When both ends of the range are equal, it is shown as a single age.
        assertEquals("16岁", text(R.id.tv_age_value));

        chip(2).performClick();
        activity.findViewById(R.id.btn_finish).performClick();
        long end = System.currentTimeMillis() + 10000;
        // The save goes to a live server, so the loop both idles the main looper and sleeps real
        // time until the activity finishes, for at most ten seconds.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra(YoungFavoriteSettingActivity.HAS_CHANGED, false));
        Bundle texts = result.getBundleExtra(YoungFavoriteSettingActivity.FAVORITE_TAG_TEXTS);
        // The returned Bundle nests the names under the same key, in tag order, with C added last.
        assertEquals(Arrays.asList("A", "B", "C"), (ArrayList<?>) texts.getSerializable(YoungFavoriteSettingActivity.FAVORITE_TAG_TEXTS));
        // After the save, all three tags must be favorited on the server.
        assertEquals(3, serverTags().getTagList().stream().filter(t -> t.isFavorited()).count());

        YoungFavoriteSettingActivity unchanged = Robolectric.buildActivity(YoungFavoriteSettingActivity.class).setup().get();
        TestServer.idleUntil(() -> ((ViewGroup) unchanged.findViewById(R.id.flow_layout)).getChildCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        unchanged.findViewById(R.id.btn_finish).performClick();
        // With no chip touched, finish closes without waiting and returns RESULT_CANCELED.
        assertTrue(unchanged.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
    }

    @Test
    public void aRefusedSaveTakesTheProgressDownAndStays() throws Exception {
        open("16-16");
        chip(2).performClick();
        // tag C was withdrawn on the server meanwhile
        server.stop();
        // The new server no longer lists tag C, so the save of three selected tags is refused.
        server = TestServer.start("{'user':{'irage':'16-16','tags':['1','2']},'tags':[{'id':'1','name':'A'},{'id':'2','name':'B'}]}");
        activity.findViewById(R.id.btn_finish).performClick();
        // progressDialog is private, so it is read by reflection to see whether it was taken down.
        android.app.Dialog progress = ReflectionHelpers.getField(activity, "progressDialog");
        TestServer.idleUntil(() -> !progress.isShowing());
        assertTrue(!progress.isShowing());
        // After the refused save, the page stays open.
        assertTrue(!activity.isFinishing());
    }
}
