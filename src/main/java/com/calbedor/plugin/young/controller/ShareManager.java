/*
 * Shows a share drawer as a full-screen overlay in the activity's window and ties share actions to
 * analytics. The constructor inflates the overlay layout once. openShareDialog adds that layout to
 * the WindowManager, then fills the drawer from the YoungBean, or opens the question detail page
 * when there is no share URL. A tap on the drawer, an intercepted share click, the start of a
 * share or a cancel all take the overlay off again. Share clicks and completed shares each post an
 * analytics event with a code per platform.
 */
package com.calbedor.plugin.young.controller;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.calbedor.ahshare.AHBaseShareDrawer;
import com.calbedor.ahshare.ShareInfoBean;
import com.calbedor.framework.core.Globals;
import com.calbedor.mainlib.business.view.share.AHShare;
import com.calbedor.mainlib.business.view.share.AHShareDrawer;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;

import java.util.HashMap;
import java.util.HashSet;

public class ShareManager {

    /**
     * Assigned only in openShareDialog, so getAhShareDrawer returns null before the first call.
     */
    private AHShareDrawer ahShareDrawer;
    /**
     * The one overlay view. openShareDialog adds it, and every removal path takes this same
     * instance off the window.
     */
    private View shareViewLayout;
    private Activity activity;
    private WindowManager windowManager;
    private YoungBean youngBean;
    private String pvId;

    public ShareManager(Activity activity, final YoungBean youngBean, final String pvId) {
        this.activity = activity;
        Globals.getApplication();
        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        shareViewLayout = LayoutInflater.from(activity).inflate(R.layout.article_share_dialog, null);
        this.youngBean = youngBean;
        this.pvId = pvId;
    }

    public void openShareDialog() {
        // Full-width, full-height overlay attached as a dialog, with an RGBA_8888 format so the
        // layout can draw translucent areas.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.format = PixelFormat.RGBA_8888;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        ahShareDrawer = (AHShareDrawer) shareViewLayout.findViewById(R.id.article_share_drawer);
        windowManager.addView(shareViewLayout, lp);
        // openShareDrawer may already have removed the overlay, for a null bean or a missing URL.
        // The click listener below is still set in that case.
        openShareDrawer(youngBean, ahShareDrawer);
        ahShareDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeWindowView();
            }
        });
    }

    private void openShareDrawer(final YoungBean entity, AHShareDrawer ahShareDrawer) {
        // With no entity, nothing is filled or opened, and the overlay added by openShareDialog is
        // removed again.
        if (entity == null) {
            removeWindowView();
            return;
        }
        String url;

        // Without a share URL (absent or empty), the question detail page is opened instead of
        // sharing, the drawer is not set up and the overlay is removed.
        if (TextUtils.isEmpty(entity.getShareUrl())) {
            PluginUtil.questionDetail(activity, entity.getTopicId(), entity.getTitle(),
                    entity.getBbsId(), entity.getBbsType(), 0, pvId, 0);
            removeWindowView();
            return;
        }
        else {
            url = entity.getShareUrl();
        }

        // Only the title is URI-encoded; the topic id, bbs id and bbs type are appended as they
        // are.
        String schemeUrl = "autohome://club/topicdetail?" +
                "pageid=" + entity.getTopicId() +
                "&title=" +  Uri.encode(entity.getTitle()) +
                "&bbsid=" + entity.getBbsId() +
                "&bbstype=" + entity.getBbsType();

        // Type 1 takes the cover from the video images and any other type from the images. A
        // comma-separated value keeps only its first entry, so "a.jpg,b.jpg" becomes "a.jpg". An
        // empty value falls back to a fixed logo URL.
        String coverimg = null;
        if (entity.getType() == 1) {
            coverimg = entity.getVideoImgs();
        } else {
            coverimg = entity.getImages();
        }
        if (!TextUtils.isEmpty(coverimg)) {
            if (coverimg.contains(",")) {
                String[] item = coverimg.split(",");
                coverimg = item[0];
            }
        } else {
            coverimg = "http://images.example/logo180.png";
        }

        String objId = "&objid=" + entity.getTopicId();
        String title = "&title=" +  Uri.encode(entity.getTitle());
        String coverimgtmp = "&coverimg=" +  Uri.encode(coverimg);;
        String jumpurl = "&jumpurl=" +  Uri.encode(url);
        String schemeurl = "&schemeurl=" +  Uri.encode(schemeUrl);
        String footertext = "&footertext=" +  Uri.encode("点击查看帖子详情");
        // Every value is encoded, and subtitle1, subtitle2 and attr stay empty. For topic id 12
        // the result starts "type=15&objid=12&title=".
        String appparams = "type=15" + objId + title +
                "&subtitle1=&subtitle2="
                + coverimgtmp + jumpurl + schemeurl + footertext +
                "&attr=";
        // The title fills two fields, the raw share URL is the content, appparams is passed whole
        // and the last argument is empty.
        ShareInfoBean shareInfoBean = new ShareInfoBean(
                entity.getTitle(),
                entity.getTitle(),
                entity.getShareUrl(),
                appparams,
                ""
        );
        // These seven platforms are what the drawer offers.
        HashSet<AHBaseShareDrawer.SharePlatform> sharePlatforms = new HashSet<>();
        sharePlatforms.add(AHBaseShareDrawer.SharePlatform.CarFriend);
        sharePlatforms.add(AHBaseShareDrawer.SharePlatform.Wechat);
        sharePlatforms.add(AHBaseShareDrawer.SharePlatform.Wechatfriends);
        sharePlatforms.add(AHBaseShareDrawer.SharePlatform.QQ);
        sharePlatforms.add(AHBaseShareDrawer.SharePlatform.QQzone);
        sharePlatforms.add(AHBaseShareDrawer.SharePlatform.Sina);
        sharePlatforms.add(AHBaseShareDrawer.SharePlatform.Alipay);
        ahShareDrawer.setPlatforms(sharePlatforms);
        // The interceptor sets "go" to the chosen platform's value and posts a share-type event
        // with the same code that onComplete later uses. It then adds cont=4 and replaces
        // contentUrl with the URL that generateUrl builds from those params. An unlisted platform
        // gets only "cont".
        ahShareDrawer.setShareInfo(shareInfoBean, new AHBaseShareDrawer.ShareClickInteceptor() {
            @Override
            public void intercept(AHBaseShareDrawer.SharePlatform platform, ShareInfoBean shareInfoBean) {
                HashMap<String, String> params = new HashMap<>();

                switch (platform) {
                    case CarFriend:
                        params.put("go", "" + AHBaseShareDrawer.SharePlatform.CarFriend.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "9");
                        break;
                    case Wechat:
                        params.put("go", "" + AHBaseShareDrawer.SharePlatform.Wechat.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "2");
                        break;
                    case Wechatfriends:
                        params.put("go", "" + AHBaseShareDrawer.SharePlatform.Wechatfriends.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "3");
                        break;
                    case QQ:
                        params.put("go", "" + AHBaseShareDrawer.SharePlatform.QQ.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "1");
                        break;
                    case QQzone:
                        params.put("go", "" + AHBaseShareDrawer.SharePlatform.QQzone.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "5");
                        break;
                    case Alipay:
                        params.put("go", "" + AHBaseShareDrawer.SharePlatform.Alipay.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "8");
                        break;
                    case Sina: {
                        params.put("go", "" + AHBaseShareDrawer.SharePlatform.Sina.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "0");
                        break;
                    }
                    default:
                        break;
                }
                params.put("cont", "4");
                AHShare ahShare = new AHShare(activity);
                shareInfoBean.contentUrl = ahShare.generateUrl(shareInfoBean.contentUrl, params);

                removeWindowView();
            }
        }, new AHBaseShareDrawer.ShareCallback() {
            @Override
            public void onStart(AHBaseShareDrawer.SharePlatform media) {
                removeWindowView();
            }

            @Override
            public void onError(AHBaseShareDrawer.SharePlatform media, Throwable error) {
                // An error only logs. It neither removes the overlay nor posts an event.
                Log.i("860share", "onError");
            }

            @Override
            public void onComplete(AHBaseShareDrawer.SharePlatform media) {
                Log.i("860share", "onComplete");
                switch (media) {
                    case CarFriend:
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "9");
                        break;
                    case Wechat:
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "2");
                        break;
                    case Wechatfriends:
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "3");
                        break;
                    case QQ:
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "1");
                        break;
                    case QQzone:
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "5");
                        break;
                    case Alipay:
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "8");
                        break;
                    case Sina: {
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "0");
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onCancel(AHBaseShareDrawer.SharePlatform media) {
                // Does the same removal as removeWindowView, with the exception swallowed.
                Log.i("860share", "onCancel");
                try {
                    if ((windowManager != null) && (shareViewLayout != null))
                        windowManager.removeViewImmediate(shareViewLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opened last, after platforms, share info and callbacks are all set.
        ahShareDrawer.openDrawer();
    }

    public AHShareDrawer getAhShareDrawer() {
        return ahShareDrawer;
    }

    /**
     * Checks for nulls, then swallows any exception from removeViewImmediate, such as when the
     * view is no longer attached. Because several paths call this, the second and later calls only
     * print a stack trace.
     */
    public void removeWindowView() {
        try {
            if ((windowManager != null) && (shareViewLayout != null))
                windowManager.removeViewImmediate(shareViewLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
