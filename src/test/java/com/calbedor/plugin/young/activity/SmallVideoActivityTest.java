/*
 * Loads three small-video cards through TestServer into SmallVideoActivity and checks that the
 * list adapter pairs them two to a row, with the lone last card keeping half the row. The test
 * then clicks the right half of the first row and reads the Intent started on the application.
 * tearDown stops the server unconditionally, so every test must start one.
 */
package com.calbedor.plugin.young.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calbedor.commonlib.view.refreshableview.AHRefreshableListView;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoActivityTest {
    private static String video(int id, String imgurl) {
        return "{'cardtype':'1','data':{'id':" + id + ",'title':'v" + id + "','videoid':'sv" + id + "','imgurl':'" + imgurl
                + "','imgurl34':'http://img/v" + id + "_34.jpg'}}";
    }

    private ApiServer server;

    private static int leftWidth(View row) {
        // Measuring each row at exactly 400 px gives both rows the same width, so their left
        // halves can be compared.
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        return row.findViewById(R.id.small_video_list_item_left).getMeasuredWidth();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pairsThreeVideosIntoTwoRowsAndOpensTheTappedOne() throws Exception {
        // the third has no wide picture: its tall one still shows
        server = TestServer.start("{'smallvideos':[" + video(1, "http://img/v1.jpg") + "," + video(2, "http://img/v2.jpg")
                + "," + video(3, "") + "]}");
        SmallVideoActivity activity = Robolectric.buildActivity(SmallVideoActivity.class).setup().get();
        ListView list = ((AHRefreshableListView) activity.findViewById(R.id.young_video_item_list)).getListView();
        ListAdapter adapter = list.getAdapter();
        // The adapter count includes footer views, hence the subtraction in the next assert.
        TestServer.idleUntil(() -> adapter.getCount() > 1);

        assertEquals(2, adapter.getCount() - list.getFooterViewsCount());
        View second = adapter.getView(1, null, list);
        View left = second.findViewById(R.id.small_video_list_item_left);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.small_video_list_item_right).getVisibility());
        // the lone half keeps half the width
        assertEquals(leftWidth(adapter.getView(0, null, list)), leftWidth(second));
        // pictureUrl is read from the image view by reflection; with imgurl empty, the third card
        // must show its imgurl34.
        assertEquals("http://img/v3_34.jpg", ReflectionHelpers.getField(
                left.findViewById(R.id.small_video_list_fra_recycler_item_img), "pictureUrl"));

        // The right half of row 0 is the second card, so the started URI must have host article
        // and id 2.
        adapter.getView(0, null, list).findViewById(R.id.small_video_list_item_right).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("article", started.getData().getHost());
        assertEquals("2", started.getData().getQueryParameter("id"));
    }
}
