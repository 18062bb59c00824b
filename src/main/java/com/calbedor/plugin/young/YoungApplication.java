/*
 * Sets up process-wide services when the application starts: it registers network configuration
 * against the plugin framework's context with runtime and debug logging on, initializes the data
 * cache, builds a WebView cache configuration, applies skin mode, starts the advert SDK and A/B
 * testing, and turns on statistics logging. attachBaseContext installs MultiDex, which Android
 * runs before onCreate.
 */
package com.calbedor.plugin.young;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.calbedor.abtest.ABTestConfig;
import com.calbedor.abtest.AHABTesting;
import com.calbedor.advertlib.common.sdk.util.AdvertSDKUtil;
import com.calbedor.framework.core.PluginContext;
import com.calbedor.mainlib.common.constant.AHClientConfig;
import com.calbedor.mainlib.common.skin.SkinHelper;
import com.calbedor.mainlib.common.stroage.InitDataHelper;
import com.calbedor.mainlib.core.AHBaseApplication;
import com.calbedor.mainlib.utils.DiskUtil;
import com.calbedor.mainlib.utils.abtest.AHABLogReporterFactory;
import com.calbedor.mainlib.utils.abtest.AHABNetworkClient;
import com.calbedor.mainlib.utils.abtest.AHParamsGetter;
import com.calbedor.net.AHNetConfigs;
import com.calbedor.ums.UmsAgent;
import com.calbedor.webview.config.WebViewConfig;

import java.io.File;

public class YoungApplication extends AHBaseApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		// The plugin framework's context is registered here, not this application's own context.
		AHNetConfigs.getInstance().regist(PluginContext.getInstance().getContext());
		AHNetConfigs.getInstance().enableRuntimeLog(true);
		AHNetConfigs.getInstance().enableDebugLog(true);

		InitDataHelper.getInstance().initCache();

		// VCloud初始化
		WebViewConfig vcloud_config = new WebViewConfig();

		File vcloudPath = DiskUtil.SaveDir.getSDCARDVcloudCache();
		// Caching is turned off and its filter cleared, yet a cache path is still chosen below.
		vcloud_config.setmCacheEnable(false).setmCacheFilter(null);
		// Falls back to the root cache directory when the SD card directory is null or does not
		// exist on disk.
		if (vcloudPath != null && vcloudPath.exists()) {
			vcloud_config.setmCachePath(vcloudPath.getAbsolutePath());
		} else {
			vcloud_config.setmCachePath(DiskUtil.SaveDir.getROOTVcloudCache().getAbsolutePath());
		}
 
		// 初始化换肤的一些配置
		SkinHelper.initSkinMode(getApplicationContext());
		AdvertSDKUtil.initAdvertSDK(YoungApplication.this);
		// The debug flag comes from the client configuration, while the network and statistics
		// logs above are forced on regardless.
		AHABTesting.get()
				.init(new ABTestConfig.Builder(getApplicationContext())
						.setAppKey("young_android")
						.setParamsGetter(AHParamsGetter.create())
						.setNetworkClient(AHABNetworkClient.create())
						.setLogReporterFactory(AHABLogReporterFactory.create())
						// AB实验调试模式
						.setDebug(AHClientConfig.getInstance().isDebug()).build());
		// 统计日志打印
		UmsAgent.setDebug(true);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed during attachBaseContext so that classes in secondary dex files can be loaded
		// before onCreate runs.
		MultiDex.install(this);
	}


}
