// Stand-in for the host's share library drawer (the share platforms are outside services): keeps the share info
// and shows one button a platform; a tap passes the info to the page's interceptor and reports the share.
package com.calbedor.ahshare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Set;
import java.util.TreeSet;

public class AHBaseShareDrawer extends LinearLayout {
    private final LinearLayout buttons;
    private final Set<SharePlatform> platforms = new TreeSet<>();
    private ShareInfoBean shareInfo;
    private ShareClickInteceptor inteceptor;
    private ShareCallback callback;

    public enum SharePlatform {
        Sina(0), QQ(1), Wechat(2), Wechatfriends(3), QQzone(5), Alipay(8), CarFriend(9);

        private final int value;

        SharePlatform(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public interface ShareClickInteceptor {
        void intercept(SharePlatform platform, ShareInfoBean shareInfoBean);
    }

    public interface ShareCallback {
        void onStart(SharePlatform media);

        void onError(SharePlatform media, Throwable error);

        void onComplete(SharePlatform media);

        void onCancel(SharePlatform media);
    }

    public AHBaseShareDrawer(Context context) {
        this(context, null);
    }

    public AHBaseShareDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        buttons = new LinearLayout(context);
        buttons.setBackgroundColor(0xffffffff);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundColor(0xffffffff);
        cancel.setPadding(0, 30, 0, 30);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (callback != null) {
                    callback.onCancel(null);
                }
            }
        });
        addView(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPlatforms(Set<SharePlatform> chosen) {
        platforms.clear();
        platforms.addAll(chosen);
    }

    public void setShareInfo(ShareInfoBean info) {
        setShareInfo(info, null, null);
    }

    public void setShareInfo(ShareInfoBean info, ShareClickInteceptor inteceptor, ShareCallback callback) {
        shareInfo = info;
        this.inteceptor = inteceptor;
        this.callback = callback;
    }

    public void openDrawer() {
        buttons.removeAllViews();
        for (final SharePlatform platform : platforms.isEmpty() ? java.util.EnumSet.allOf(SharePlatform.class) : platforms) {
            TextView button = new TextView(getContext());
            button.setText(platform.name());
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 30, 0, 30);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(platform);
                }
            });
            buttons.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    private void share(SharePlatform platform) {
        if (inteceptor != null) {
            inteceptor.intercept(platform, shareInfo);
        }
        setVisibility(GONE);
        if (callback != null) {
            callback.onStart(platform);
            callback.onComplete(platform);
        }
    }
}
