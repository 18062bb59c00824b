/*
 * Opens PictureBrowserActivity the way a feed card does and checks its title, share drawer and
 * save button against a real JPEG served from a temporary folder. servePicture writes an 8 by 6
 * red image under that folder and points young.server at an ApiServer serving it, so it must run
 * before open(). Native graphics mode makes the bitmap encode and decode produce real pixels,
 * which the save test reads back. External storage is marked mounted before each test so the save
 * folder can be written.
 */
package com.calbedor.plugin.young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.calbedor.ahshare.ShareInfoBean;
import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.mainlib.utils.DiskUtil;
import com.calbedor.plugin.young.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureBrowserActivityTest {
    /**
     * This is the root of the served pictures, and JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();
    private ApiServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private void servePicture(String path) throws Exception {
        Bitmap red = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(pictures.getRoot(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The "{}" body serves no API data; only the files under the root matter here.
        server = ApiServer.start(0, "{}", pictures.getRoot());
        System.setProperty("young.server", server.baseUrl());
    }

    /** Opened as a feed card opens it: the card's picture URLs, the tapped one, the topic and its title. */
    private PictureBrowserActivity open(String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBrowserActivity.class);
        intent.putStringArrayListExtra("IMAGE_LIST", new ArrayList<>(Arrays.asList(urls)));
        // Position 1 counts from zero, so with three URLs the title reads "2 / 3".
        intent.putExtra("POSITION", 1);
        intent.putExtra("topic_id", 7);
        intent.putExtra("title", "Night shots");
        return Robolectric.buildActivity(PictureBrowserActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePositionSavesTheCurrentPictureAndSharesIt() throws Exception {
        // Only the 700_b variant is served, so sharing and saving succeed only if the browser
        // rewrites the 640q_b URL it was opened with.
        servePicture("p/700_b.jpg");
        PictureBrowserActivity activity = open("http://img/p/a.jpg", "http://img/p/640q_b.jpg", "http://img/p/c.jpg");

        assertEquals("2 / 3", ((AHCommonNavigationBar) activity.findViewById(R.id.picture_content_title))
                .getTitleTextView().getText().toString());

        // the browser asks for the larger picture: ".../640q_b.jpg" becomes ".../700_b.jpg"
        activity.findViewById(R.id.picture_content_share).performClick();
        ShareInfoBean shared = ReflectionHelpers.getField(activity.findViewById(R.id.share_drawer), "shareInfo");
        assertEquals("http://img/p/700_b.jpg", shared.imageUrl);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_drawer).getVisibility());

        // Creating this empty file first forces the save onto a new name.
        File taken = new File(DiskUtil.SaveDir.getSDCARD(), "700_b.jpg");
        taken.createNewFile();
        activity.findViewById(R.id.picture_content_download).performClick();

        // the name was taken, so the picture went to "0_700_b.jpg"
        File saved = new File(DiskUtil.SaveDir.getSDCARD(), "0_700_b.jpg");
        assertTrue(saved.length() > 0);
        Bitmap back = BitmapFactory.decodeFile(saved.getPath());
        // A width of 8 shows the saved file is the served picture, decoded back from disk.
        assertEquals(8, back.getWidth());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureThatWasNotWrittenIsReportedFailed() throws Exception {
        servePicture("p/a.jpg");
        PictureBrowserActivity activity = open("http://img/p/z.jpg", "http://img/p/a.jpg");
        // the save folder can't hold files
        File folder = DiskUtil.SaveDir.getSDCARD();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        // Replacing the folder with a plain file at the same path makes every write into it fail.
        folder.createNewFile();

        activity.findViewById(R.id.picture_content_download).performClick();

        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // and the gallery is told of no picture
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }
}
