/*
 * Full-screen image viewer: it reads a list of image URLs, a start position and a title from the
 * launching intent, wraps each URL in a PictureEntity and hands the list to a paging view, showing
 * a 1-based page count in the navigation bar. mSelectedPosition tracks the page on screen and is
 * what saving and sharing act on. Saving asks for permission, takes the picture's file from the
 * image cache, re-encodes it as JPEG under an unused name on external storage and registers it
 * with the media store. A single tap slides both bars off screen or back, and lifecycle and result
 * callbacks are forwarded to the share drawer.
 */
package com.calbedor.plugin.young.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calbedor.commonlib.view.alert.AHCustomToast;
import com.calbedor.commonlib.view.imageview.AHPictureHelper;
import com.calbedor.commonlib.view.imageview.AHResizeOptions;
import com.calbedor.commonlib.view.navigationbar.AHCommonNavigationBar;
import com.calbedor.commontools.android.graphics.AHBitmapFactory;
import com.calbedor.mainlib.business.club.util.PermissionCheckUtil;
import com.calbedor.mainlib.business.ui.picture.bean.PictureEntity;
import com.calbedor.mainlib.business.view.share.AHShareDrawer;
import com.calbedor.mainlib.common.constant.DataCache;
import com.calbedor.mainlib.common.view.AHPictureViewPage;
import com.calbedor.mainlib.core.BaseActivity;
import com.calbedor.mainlib.utils.DiskUtil;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.utils.ShareUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureBrowserActivity extends BaseActivity {
    /**
     * 缩略图列表
     */
    public static final String IMAGE_LIST = "IMAGE_LIST";
    /**
     * 要浏览的图片在列表中的位置
     */
    public static final String POSITION = "POSITION";
    /**
     * 是否隐藏底部工具条
     */
    public static final String IMAGE_URL_TYPE = "image_url_type";
    /**
     * 标题
     */
    public static final String TITLE = "title";
    /**
     * 话题id
     */
    public static final String TOPIC_ID = "topic_id";
    private int topicId;

    //浏览图片
    private AHPictureViewPage pictureBrowser;
    //底部工具条，如分享，下载
    private RelativeLayout bottomBar;
    //导航条
    private AHCommonNavigationBar navigationBar;
    //分享
    private ImageView picture_content_share;
    //分享视图
    private AHShareDrawer share_drawer;
    //下载
    private ImageView downloadIcon;
    //图片集合
    private List<PictureEntity> picEntities = new ArrayList<PictureEntity>();
    //当前图片位置
    private int mSelectedPosition = -1;
    //标题
    private String title = "";

    /**
     * Order matters: initView finds the views that initListener attaches to and that initData
     * fills, so running either later step first would hit null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browser);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onSkinChangedActivity() {

    }

    /**
     * Builds picEntities from the intent's URL list, each entity using the same URL for display
     * and sharing, then opens the browser at the requested position and sets the title.
     */
    private void initData() {
        topicId = getIntent().getIntExtra(TOPIC_ID, 0);
        title = getIntent().getStringExtra(TITLE);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(IMAGE_LIST);
        ArrayList<String> newDatas = new ArrayList<>();
        ArrayList<String> tempDatas = new ArrayList<>();
        //判断有没有 /640q_
        for (int i = 0; urls != null && i < urls.size(); i++) {
            String url = urls.get(i);
            // For example ".../640q_a.jpg" becomes ".../700_a.jpg"; URLs without that segment are
            // kept unchanged.
            if (url.contains("/640q_")) {
                url = url.replace("/640q_", "/700_");
            }
            newDatas.add(url);
        }

        //如果有，用现在的
        if (newDatas.size() > 0) {
            tempDatas = newDatas;
        } else {
            //原来的。
            tempDatas = urls;
        }

        // Defaults to 0 when the intent carries no position.
        mSelectedPosition = getIntent().getIntExtra(POSITION, 0);
        if (tempDatas != null && tempDatas.size() > 0) {
            for (int i = 0; i < tempDatas.size(); i++) {
                String imagUrl = tempDatas.get(i);
                PictureEntity pictureEntity = new PictureEntity();
                pictureEntity.setBigImageUrl(imagUrl);
                pictureEntity.setShareUrl(imagUrl);
                picEntities.add(pictureEntity);
            }

            initBrowserImageDatas(picEntities, mSelectedPosition);
        }
        // 设置title
        setMyTitle(mSelectedPosition + 1);

    }

    /**
     * Besides finding views, hides the bottom share and download bar when the intent's
     * IMAGE_URL_TYPE flag is true and turns on resizing for the paging view.
     */
    private void initView() {
        navigationBar = (AHCommonNavigationBar) findViewById(R.id.picture_content_title);
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_801b1b1b));
        navigationBar.setLeftIcon(ContextCompat.getDrawable(this, R.drawable.nav_icon_close));
        navigationBar.setTitleTextColor(Color.WHITE);
        navigationBar.show();
        pictureBrowser = (AHPictureViewPage) findViewById(R.id.picture_content_browser);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        downloadIcon = (ImageView) findViewById(R.id.picture_content_download);
        picture_content_share = (ImageView) findViewById(R.id.picture_content_share);
        share_drawer = (AHShareDrawer) findViewById(R.id.share_drawer);

        boolean isHide = getIntent().getBooleanExtra(IMAGE_URL_TYPE, false);
        bottomBar.setVisibility(isHide ? View.GONE : View.VISIBLE);

        AHResizeOptions ahResizeOptions = new AHResizeOptions(true);
        pictureBrowser.setAHResizeOptions(ahResizeOptions);


    }

    private void initListener() {

        //返回键
        navigationBar.setLeftOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pictureBrowser.setOnAHPageChangeListener(new AHPictureViewPage.OnAHPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Retitles only on a real page change, then records the page so savePicture and
                // shareImg act on the one shown.
                if (mSelectedPosition != position) {
                    setMyTitle(position + 1);
                }
                mSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //下载
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savePicture works from mSelectedPosition, which onPageSelected keeps in step
                // with the page on screen.
                int position = pictureBrowser.getCurrentItem();
                downloadImage(PictureBrowserActivity.this, position);
            }
        });
        //分享
        picture_content_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImg();
            }
        });
        //单击隐藏显示bar
        pictureBrowser.setOnSingleTapListener(new AHPictureViewPage.onSingleTapListener() {
            @Override
            public void onSingleTap() {
                if (bottomBar != null) {
                    // A bar resting at 0 is visible and slides down by its own height; any other
                    // offset animates back to 0, so each tap toggles it. y1 always equals the
                    // current offset.
                    float y1 = bottomBar.getTranslationY() == 0 ? 0 : bottomBar.getTranslationY();
                    float y2 = bottomBar.getTranslationY() == 0 ? bottomBar.getHeight() : 0;
                    startAnimation(bottomBar, y1, y2);
                }
                if (navigationBar != null) {
                    float y1 = navigationBar.getTranslationY() == 0 ? 0 : navigationBar.getTranslationY();
                    // Mirror of the bottom bar: the navigation bar hides by moving up, e.g. a
                    // 120px bar goes from 0 to -120, and returns to 0 on the next tap.
                    float y2 = navigationBar.getTranslationY() == 0 ? -navigationBar.getHeight() : 0;
                    startAnimation(navigationBar, y1, y2);
                }
            }
        });

    }

    /**
     * Animates translationY from y1 to y2 over 300 ms; a tap while a slide is still running sees a
     * non-zero offset and starts an animation back to 0.
     */
    void startAnimation(View view, float y1, float y2) {
        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(view,
                "translationY", y1, y2);
        fadeAnim.setDuration(300);
        fadeAnim.start();
    }

    /**
     * 初始化浏览图片内容
     */
    public void initBrowserImageDatas(List datas, int selectPosition) {

        // Data is set before the current item so the requested index refers to the new list.
        pictureBrowser.setData(datas, true);
        pictureBrowser.setCurrentItem(selectPosition);

    }

    /**
     * 显示保存图片信息
     */
    public void showSaveImageMsg(int msg, boolean success) {
        String message = getString(msg);
        // 1 and 2 are the same toast type codes used elsewhere in this class for success and for
        // failure messages.
        if (success) {
            AHCustomToast.makeTextShow(this, 1, message);
        } else {
            AHCustomToast.makeTextShow(this, 2, message);
        }
    }

    /**
     * 设置标题
     */
    private void setMyTitle(int position) {
        // position is 1-based: showing index 2 of 5 pictures gives "3 / 5".
        int size = picEntities.size();
        navigationBar.setTitleText(position + " / " + size);
    }

    public void downloadImage(Context context, int position) {
        // Saving happens only in the permission callback; on refusal nothing is saved and no
        // message is shown here.
        PermissionCheckUtil.requestDownLoadPermission(this, new PermissionCheckUtil.PermissionRequestListener() {
            @Override
            public void onSuccessed() {
                savePicture();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 将缓存中的当前图片保存到SD卡
     */
    private void savePicture() {
        if (picEntities == null) {
            return;
        }
        // Proceeds only when DataCache reports 1; otherwise a storage message is shown and nothing
        // is read.
        if (DataCache.getIsHaveSDCARD() == 1) {
            String imgurl = "";
            // An out-of-range position leaves imgurl empty, so nothing is saved and no toast
            // appears.
            if (mSelectedPosition >= 0 && mSelectedPosition < picEntities.size()) {
                PictureEntity pictureEntity = picEntities.get(mSelectedPosition);
                if (pictureEntity.isEnableHD()) {
                    imgurl = pictureEntity.getHighPic();
                } else {
                    imgurl = pictureEntity.getBigImageUrl();
                }
            }

            if (!TextUtils.isEmpty(imgurl)) {
                String urlPath, filename;
                // The file name is the last path segment with any query removed: ".../a/b.jpg?w=1"
                // gives "b.jpg".
                if (imgurl.contains("?")) {
                    urlPath = imgurl.substring(0, imgurl.indexOf("?"));
                    filename = urlPath.substring(urlPath.lastIndexOf('/') + 1);
                } else {
                    filename = imgurl.substring(imgurl.lastIndexOf('/') + 1);
                }
                // The picture is taken from the image cache rather than downloaded, so a picture
                // not yet cached, or one that fails to decode, is skipped without a message.
                File file = AHPictureHelper.getInstance().getFromCache(imgurl);
                if (file != null && file.exists()) {
                    Bitmap bmp = AHBitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bmp != null) {
                        File saved = new File(saveBitmap(bmp, filename));
                        // Success is judged by the saved file having a non-zero length, which also
                        // covers the case where no space was left and nothing was written.
                        if (saved.length() > 0) {
                            AHCustomToast.makeTextShow(PictureBrowserActivity.this, 1, "保存成功");
                        } else {
                            showSaveImageMsg(R.string.save_image_fail, false);
                        }
                    }
                }
            }
        } else {
            AHCustomToast.makeTextShow(PictureBrowserActivity.this, 2, "存储空间不足");
        }

    }

    /**
     * Writes the file, then registers that path with the media store if it was written.
     */
    private String saveBitmap(Bitmap bitmap, String filename) {
        String filepath = saveBitmap2SDCard(bitmap, filename);
        // A file that was never created also reports length 0, so the media store is not touched
        // then.
        if (new File(filepath).length() > 0) {
            insertImageToContentProvider(filepath);
        }
        return filepath;
    }

    /**
     * Adds a row for the saved JPEG to the external images table so gallery apps can list it; DATA
     * holds the path, and size and date fall back to 0 if the file is gone.
     */
    private void insertImageToContentProvider(String filepath) {
        File file = new File(filepath);
        Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Initial capacity 7 matches the seven columns put below.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.ImageColumns.TITLE, "示例相册");
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "示例相册");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, file.exists() ? file.lastModified() : 0L);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.DATA, filepath);
        values.put(MediaStore.Images.ImageColumns.SIZE, file.exists() ? file.length() : 0L);
        // Any failure of the insert is printed and swallowed; the saved file stays on disk either
        // way.
        try {
            ContentResolver cr = getContentResolver();
            if (cr != null) {
                cr.insert(STORAGE_URI, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a name that does not exist yet by prefixing the loop counter, writes the bitmap as
     * JPEG at quality 100, recycles it and returns the path even if writing failed.
     */
    private String saveBitmap2SDCard(Bitmap bitmap, String filename) {
        File file = null;
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            file = new File(DiskUtil.SaveDir.getSDCARD(), filename);
            if (file.exists() == false) {
                break;
            }
            // Prefixes accumulate: if "b.jpg" exists the next try is "0_b.jpg", then "1_0_b.jpg",
            // and so on.
            filename = i + "_" + filename;
        }
        if (DiskUtil.sdCardHaveSpace()) {
            // try-with-resources closes the stream on success and on exception; errors are only
            // printed, leaving an empty or missing file that callers detect by its length.
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            AHCustomToast.makeTextShow(this, 2, "存储空间不足");
        }

        // The bitmap is recycled on every path, so callers must not use it after this call.
        bitmap.recycle();
        return file.getPath();
    }


    /**
     * 分享当前图片
     */
    public void shareImg() {
        // Falls back to an empty URL when the list is not longer than mSelectedPosition; the
        // drawer opens either way with the intent's title.
        String shareUrl = "";
        if (picEntities != null && picEntities.size() > mSelectedPosition) {
            PictureEntity entity = picEntities.get(mSelectedPosition);
            shareUrl = entity.getShareUrl();
        }

        ShareUtils.openImgShareDrawer(this, share_drawer, title, shareUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause and destroy are forwarded so the drawer follows this activity's lifecycle.
        if (share_drawer != null) {
            share_drawer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (share_drawer != null) {
            share_drawer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (share_drawer != null) {
            share_drawer.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results returned to this activity are passed to the drawer together with the activity
        // itself.
        if (this.share_drawer != null) {
            this.share_drawer.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents delivered to this running activity are handed to the drawer as well.
        if (this.share_drawer != null) {
            this.share_drawer.onNewIntent(intent);
        }
    }
}
