// Stand-in for the ad SDK's request model (an ad service): there is no ad service here, so a request brings no ad.
package com.calbedor.advertlib.common.sdk.model;

import com.calbedor.advertsdk.common.bean.AdvertResultBean;

import java.util.Map;

public abstract class AdvertCommonModel {
    public abstract void onReceiveData(AdvertResultBean result, Object tag);

    public void loadSDKAdvert(Map<String, String> params) {
    }
}
