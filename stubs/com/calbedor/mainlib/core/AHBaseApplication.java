// Stand-in for the host's application base class: a plain Application that hands itself to PluginContext and keeps
// the user info that plug-ins send it (a new birthday goes to the signed-in user).
package com.calbedor.mainlib.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.calbedor.framework.core.PluginContext;
import com.calbedor.mainlib.common.user.UserHelper;

public class AHBaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PluginContext.getInstance().setContext(this);
        IntentFilter userInfo = new IntentFilter("com.calbedor.main.me.userinfo");
        userInfo.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (UserHelper.getUser() != null && intent.hasExtra("birthday")) {
                    UserHelper.getUser().setBirthday(intent.getStringExtra("birthday"));
                }
            }
        }, userInfo);
    }
}
