/*
 * Configures and opens a share drawer, either for a forum topic or for a single image.
 * openShareDrawer builds an in-app topic link and picks a cover image. It packs the card fields
 * into a query-style string, then gives the drawer seven platforms, a click interceptor and a
 * lifecycle callback before opening it. openImgShareDrawer follows the same order but posts no
 * page views and does no view cleanup. In both, the interceptor receives a platform and the bean,
 * and rewrites the bean's contentUrl through AHShare.generateUrl with a platform code under "go"
 * and a content code under "cont".
 */
package com.calbedor.plugin.young.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.calbedor.ahshare.AHBaseShareDrawer;
import com.calbedor.ahshare.ShareInfoBean;
import com.calbedor.mainlib.business.view.share.AHShare;
import com.calbedor.mainlib.business.view.share.AHShareDrawer;
import com.calbedor.plugin.young.entity.TopicEntity;
import com.calbedor.plugin.young.entity.bean.YoungBean;

import java.util.HashMap;
import java.util.HashSet;

public class ShareUtils {

    /**
     * Overwritten by every openShareDrawer call, before the null check on the entity; the
     * callbacks below work on the captured wm and tempView parameters instead.
     */
    private Activity context;
    private WindowManager windowManager;
    private View view;

    /**
     * tempView is a view held by wm that the callbacks remove when a share starts or is cancelled.
     * The drawer is only configured and opened when entity is non-null and has a share URL.
     */
    public void openShareDrawer(final YoungBean entity, final Activity activity, AHShareDrawer shareDrawer, final WindowManager wm, final View tempView) {
        context = activity;
        windowManager = wm;
        view = tempView;
        if(entity == null){
            return;
        }
        String schemeUrl = null;
        // Returns here when the entity has no share URL, so the drawer stays closed.
        if (entity.getShareUrl() == null) {
            TopicEntity topicEntity = new TopicEntity();
            topicEntity.setBbsName(entity.getBbsname());
            topicEntity.setBbsId(entity.getBbsId());
            topicEntity.setBbsType(entity.getBbsType());
            topicEntity.setTitle(entity.getTitle());
            topicEntity.setTopicId(entity.getTopicId());
            return;
        }
        // The title is URI-encoded because it may hold spaces, '&' or non-ASCII text that would
        // break the query; ids and type are appended as they are.
        schemeUrl = "autohome://club/topicdetail?pageid=" + entity.getTopicId() + "&title="
                + Uri.encode(entity.getTitle()) + "&bbsid=" + entity.getBbsId() + "&bbstype=" + entity.getBbsType();
        String coverImg=  null;
        // Type 1 entries take their cover from the video image list, all others from the image
        // list.
        if (entity.getType() == 1) {
            coverImg = entity.getVideoImgs();
        } else {
            coverImg = entity.getImages();
        }
        if (!TextUtils.isEmpty(coverImg)) {
            // Both lists are comma-separated and only the first URL is kept, e.g. "a.jpg,b.jpg"
            // gives "a.jpg"; a null or empty list falls back to a fixed logo image.
            coverImg = coverImg.contains(",") ? coverImg.split(",")[0] : coverImg;
        }else{
            coverImg = "http://images.example/autoapp/dis/logo180.png";
        }

        // Each card field is a "&key=value" piece; free-text values are URI-encoded so the pieces
        // join into one query string, and subtitle1, subtitle2 and attr are sent with empty
        // values.
        String objid = "&objid=" + entity.getTopicId();
        String title = "&title=" + Uri.encode(entity.getTitle());
        String subtitle_1 = "&subtitle1=";
        String subtitle_2 = "&subtitle2=";
        String coverimg = "&coverimg=" + Uri.encode(coverImg);
        String jumpurl = "&jumpurl=" + Uri.encode(entity.getShareUrl());
        String schemeurl = "&schemeurl=" + Uri.encode(schemeUrl);
        String footertext = "&footertext=" + Uri.encode("点击查看帖子详情");
        String attr = "&attr=";
        // The fourth argument reads "type=15&objid=<topic id>&title=...&attr="; the title is
        // passed twice and the share URL as the plain link.
        final ShareInfoBean shareInfoBean = new ShareInfoBean(entity.getTitle(), entity.getTitle(), entity.getShareUrl(), "type=15" + objid + title + subtitle_1 + subtitle_2 + coverimg + jumpurl + schemeurl + footertext + attr, "");
        HashSet<AHBaseShareDrawer.SharePlatform> shareTypes = null;
        shareTypes = new HashSet<>();
        // Seven platforms are offered, and each has a matching case in the interceptor and in
        // onComplete below.
        shareTypes.add(AHBaseShareDrawer.SharePlatform.CarFriend);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Wechat);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Wechatfriends);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.QQ);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.QQzone);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Sina);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Alipay);
        shareDrawer.setPlatforms(shareTypes);
        shareDrawer.setShareInfo(shareInfoBean, new AHBaseShareDrawer.ShareClickInteceptor() {
            @Override
            public void intercept(AHBaseShareDrawer.SharePlatform sharePlatform, ShareInfoBean shareInfoBean) {
                // Per click, "go" gets the platform's value() and a share-type page view is posted
                // with the topic id and a one-digit platform code; these codes equal the ones
                // posted from onComplete for the same platform. A platform outside the seven
                // leaves "go" unset.
                HashMap<String, String> sign = new HashMap<String, String>();
                switch (sharePlatform) {
                    case CarFriend:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.CarFriend.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "9");
                        break;
                    case Wechat:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Wechat.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "2");
                        break;
                    case Wechatfriends:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Wechatfriends.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "3");
                        break;
                    case QQ:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.QQ.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "1");
                        break;
                    case QQzone:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.QQzone.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "5");
                        break;
                    case Alipay:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Alipay.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "8");
                        break;
                    case Sina:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Sina.value());
                        PvAnalyticsUtil.postShareTypePv("68", entity.getTopicId() + "", "0");
                        break;
                }
                // "cont" is 4 for topic shares, while openImgShareDrawer uses 6. The bean passed
                // in has its contentUrl replaced in place by the generateUrl result, on every
                // click.
                sign.put("cont", "4");
                AHShare ahShare = new AHShare(activity);
                shareInfoBean.contentUrl = ahShare.generateUrl(shareInfoBean.contentUrl, sign);
            }
        }, new AHBaseShareDrawer.ShareCallback() {
            @Override
            public void onStart(AHBaseShareDrawer.SharePlatform sharePlatform) {
                // Takes the view off the window as soon as a share starts; removeViewImmediate
                // throws if the view is no longer attached, and the catch absorbs that.
                try {
                    if (wm != null && tempView != null) {
                        wm.removeViewImmediate(tempView);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(AHBaseShareDrawer.SharePlatform sharePlatform, Throwable throwable) {

                // Errors are only logged; the view stays on the window.
                Log.i("860share","onError");
            }

            @Override
            public void onComplete(AHBaseShareDrawer.SharePlatform sharePlatform) {
                Log.i("860share","onComplete");
                // Posts the success page view with the same per-platform codes the interceptor
                // uses.
                switch (sharePlatform) {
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
                    case Sina:
                        PvAnalyticsUtil.postShareSuccessPv("68", entity.getTopicId() + "", "0");
                        break;
                }
            }

            @Override
            public void onCancel(AHBaseShareDrawer.SharePlatform sharePlatform) {
                Log.i("860share","onCancel");
                // Cancel also removes the view, guarded as in onStart, so removing a view that is
                // already gone is caught.
                try {
                    if (wm != null && tempView != null) {
                        wm.removeViewImmediate(tempView);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Opened only after the platforms and share info are set on the drawer.
        shareDrawer.openDrawer();
    }



    /**
     * Shares an image: the content URL starts empty, the image URL goes in the fourth argument and
     * type is set to 2. It offers the same seven platforms, posts no page views, leaves every
     * callback empty and touches no window views.
     */
    public static void openImgShareDrawer(final Activity activity, AHShareDrawer shareDrawer, String title, String imgUrl) {
        final ShareInfoBean shareInfoBean = new ShareInfoBean(title, title, "", imgUrl);
        shareInfoBean.setType(2);
        HashSet<AHBaseShareDrawer.SharePlatform> shareTypes = null;

        shareTypes = new HashSet<>();
        shareTypes.add(AHBaseShareDrawer.SharePlatform.CarFriend);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Wechat);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Wechatfriends);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.QQ);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.QQzone);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Sina);
        shareTypes.add(AHBaseShareDrawer.SharePlatform.Alipay);
        shareDrawer.setPlatforms(shareTypes);
        shareDrawer.setShareInfo(shareInfoBean, new AHBaseShareDrawer.ShareClickInteceptor() {
            @Override
            public void intercept(AHBaseShareDrawer.SharePlatform sharePlatform, ShareInfoBean shareInfoBean) {
                // Same "go" mapping as the topic share, without page views.
                HashMap<String, String> sign = new HashMap<String, String>();
                switch (sharePlatform) {
                    case CarFriend:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.CarFriend.value());
                        break;
                    case Wechat:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Wechat.value());
                        break;
                    case Wechatfriends:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Wechatfriends.value());
                        break;
                    case QQ:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.QQ.value());
                        break;
                    case QQzone:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.QQzone.value());
                        break;
                    case Alipay:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Alipay.value());
                        break;
                    case Sina:
                        sign.put("go", "" + AHBaseShareDrawer.SharePlatform.Sina.value());
                        break;
                }
                // "cont" 6 marks image shares; contentUrl starts as the empty string set above and
                // is rewritten on each click.
                sign.put("cont", "6");
                AHShare ahShare = new AHShare(activity);
                shareInfoBean.contentUrl = ahShare.generateUrl(shareInfoBean.contentUrl, sign);
            }
        }, new AHBaseShareDrawer.ShareCallback() {
            @Override
            public void onStart(AHBaseShareDrawer.SharePlatform sharePlatform) {
            }

            @Override
            public void onError(AHBaseShareDrawer.SharePlatform sharePlatform, Throwable throwable) {
            }

            @Override
            public void onComplete(AHBaseShareDrawer.SharePlatform sharePlatform) {
            }

            @Override
            public void onCancel(AHBaseShareDrawer.SharePlatform sharePlatform) {
            }
        });
        shareDrawer.openDrawer();

    }

}
