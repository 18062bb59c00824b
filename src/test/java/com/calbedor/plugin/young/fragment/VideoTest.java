/*
 * Checks whether the recommend feed's video cards start by themselves, which depends on the
 * network type and the play type stored in the video preferences. On mobile data a tap asks first.
 * Only one player plays at a time, and the home key with pause stops it while resume restarts it.
 * DATA puts topics 4 and 9 first; both fall on the video kind since (4 - 1) % 5 and (9 - 1) % 5
 * are 3. A last test checks that the progress store keeps only the latest three videos.
 */
package com.calbedor.plugin.young.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.activity.MainActivity;
import com.calbedor.plugin.young.listener.YoungMutePlayOnScrollListener;
import com.calbedor.plugin.young.view.YoungVideoCardView;
import com.calbedor.plugin.young.view.cardbox.YoungListVideoCardView;
import com.calbedor.videoplayer.utils.VideoDefinitionSPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Feed video: the recommend feed starts with the video topics 4 and 9 (rows 2 and 4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class VideoTest extends HomeTestBase {
    private static final String DATA = dataOf(4, 9, 1, 2, 3, 5);

    /**
     * YoungVideoCardView.intercept is a static field, so it is set again before every test rather
     * than left as the test before set it.
     */
    @Before
    public void freshSession() {
        // the mobile-data question is asked once a run of the app
        YoungVideoCardView.intercept = true;
    }

    /**
     * Marks the active network CONNECTED with the given type and commits playType under the
     * play-type key. In these tests Wi-Fi with 1 and mobile with 0 start the first video by
     * themselves, while mobile with 1 and Wi-Fi with 2 do not.
     */
    private static void network(int type, int playType) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        context.getSharedPreferences(VideoDefinitionSPreferences.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(VideoDefinitionSPreferences.KEY_PLAY_TYPE, playType).commit();
    }

    /** The player of the video card at this row (on screen: a tall one shows both video cards). */
    private AHVideoBizView player(int row) {
        // getChildAt counts from the first visible row, so the row is made relative to it before
        // the card's player is reached.
        return ((YoungListVideoCardView) recommend().getChildAt(row - recommend().getFirstVisiblePosition()))
                .getViewHolder().getVideoCardView().getVideoView();
    }

    private static Button button(android.view.View view, String text) {
        // Depth-first search of the view tree for a Button whose text equals the given text;
        // returns the first found, or null.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                Button found = button(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void loadAndWait() throws Exception {
        open(DATA, ACTIVITY_STRIP);
        // Idles a further second of simulated time after the feed loads, so work posted after
        // loading, such as starting the first video, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void onWifiTheFirstVideoPlaysMutedAfterTheFeedLoads() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, 1);
        loadAndWait();
        assertTrue(player(2).isPlay());
        assertTrue(player(2).isQuietPlayMode());
        assertFalse(player(4).isPlay());
        // the start counted as automatic
        assertTrue(YoungListVideoCardView.isScrollPlay);
    }

    @Test
    public void onMobileDataATapAsksFirstAndOkPlays() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, 1);
        loadAndWait();
        assertFalse(player(2).isPlay());

        // On mobile data with play type 1 the tap shows a dialog first; the player stays stopped
        // until the dialog's button, found by its label, is clicked.
        player(2).getInitialLayout().getPlayButtonView().performClick();
        assertFalse(player(2).isPlay());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        button(dialog.getWindow().getDecorView(), "确认").performClick();
        assertTrue(player(2).isPlay());
        // A start confirmed after a tap does not count as automatic.
        assertFalse(YoungListVideoCardView.isScrollPlay);

        // the confirmed start is the one player: a second card stops it
        player(4).getInitialLayout().getPlayButtonView().performClick();
        assertTrue(player(4).isPlay());
        assertFalse(player(2).isPlay());
    }

    @Test
    public void playTypesDecideAutoPlay() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, 0);
        loadAndWait();
        assertTrue(player(2).isPlay());
        // Stops the first server before loadAndWait starts a second one in the same test, which
        // tearDown then stops.
        server.stop();

        network(ConnectivityManager.TYPE_WIFI, 2);
        loadAndWait();
        assertFalse(player(2).isPlay());
    }

    @Test
    public void playingASecondCardStopsTheFirst() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, 1);
        loadAndWait();
        assertTrue(player(2).isPlay());

        player(4).getInitialLayout().getPlayButtonView().performClick();
        assertTrue(player(4).isPlay());
        assertFalse(player(2).isPlay());
    }

    @Test
    public void theHomeKeyAndPausePauseTheVideoAndResumePlaysIt() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, 0);
        server = com.calbedor.plugin.young.TestServer.start(DATA);
        // The activity is built here rather than through open so the test keeps its controller to
        // drive pause, resume and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        com.calbedor.plugin.young.TestServer.idleUntil(() -> recommend() != null && rows(recommendAdapter()).contains(ACTIVITY_STRIP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player(2).isPlay());

        // Sends the broadcast the home key raises, with reason homekey, and idles so the receiver
        // has run before pause.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        assertFalse(player(2).isPlay());

        controller.resume();
        assertTrue(player(2).isPlay());

        // leaving the home lets go of the key receiver
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof com.calbedor.plugin.young.receiver.SystemKeyReceiver));
    }

    @Test
    public void progressIsKeptForTheLastThreeVideos() {
        // Adding a fourth video drops the oldest, so a reads back 0 while b and d keep their
        // progress; a deleted entry also reads 0.
        YoungMutePlayOnScrollListener.MutePlayManager manager = YoungMutePlayOnScrollListener.MutePlayManager.getInstance();
        manager.addProgress("a", 10);
        manager.addProgress("b", 20);
        manager.addProgress("c", 30);
        manager.addProgress("d", 40);
        assertEquals(0, manager.getProgress("a"));
        assertEquals(20, manager.getProgress("b"));
        assertEquals(40, manager.getProgress("d"));
        manager.deleteProgress("d");
        assertEquals(0, manager.getProgress("d"));
    }
}
