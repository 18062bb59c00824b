/*
 * Requests a banner ad and hands the result to one registered callback. requestBannerAd builds the
 * request map from the device id, a fixed area id and the current and chosen location values from
 * LocationHelper, then passes it to the model. When data arrives, the model's onReceiveData
 * override forwards the whole result to the callback and sends the reports for the first item
 * only. setAdCallback must be called before a result arrives, or the result is dropped and no
 * report is sent.
 */
package com.calbedor.plugin.young.controller;

import com.calbedor.advertlib.common.sdk.model.AdvertCommonModel;
import com.calbedor.advertsdk.common.bean.AdvertItemBean;
import com.calbedor.advertsdk.common.bean.AdvertResultBean;
import com.calbedor.advertsdk.common.service.AdvertReporter;
import com.calbedor.mainlib.common.location.LocationHelper;
import com.calbedor.mainlib.common.util.DeviceHelper;

import java.util.HashMap;

public class AdManager {
    private AdCallback adCallback;
    /**
     * A null callback or a null result skips everything, including the reports. With an empty or
     * null list, only the callback runs. The rdpvurls report is sent only when the first item has
     * addata with an image, while rdrqurls is sent for any first item.
     */
    private AdvertCommonModel model = new AdvertCommonModel() {
        @Override
        public void onReceiveData(AdvertResultBean advertResultBean, final Object o) {
            if (adCallback != null && advertResultBean != null) {
                adCallback.onAdReceive(advertResultBean);
                if (advertResultBean.list != null && advertResultBean.list.size() > 0) {
                    AdvertItemBean bean = advertResultBean.list.get(0);
                    //反查
                    AdvertReporter.sendReportOnce(bean.rdrqurls);
                    if (bean.addata != null && bean.addata.img != null) {
                        AdvertReporter.sendReportOnce(bean.rdpvurls);
                    }
                }
            }
        }
    };

    public void requestBannerAd(){
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("deviceid", DeviceHelper.getIMEI());//设备唯一标识
        requestParams.put("areaid", "6225");//用户Ip对应的城市Id（车型图默认）
        requestParams.put("gps_city", LocationHelper.getInstance().getCurrentCityId());//GPS获取该用户的城市Id
        requestParams.put("lng", LocationHelper.getInstance().getCurrentLongitude());//经度
        requestParams.put("lat", LocationHelper.getInstance().getCurrentLatitude());//纬度
        requestParams.put("city", LocationHelper.getInstance().getChoseCityId());//选车城市
        requestParams.put("province", LocationHelper.getInstance().getChoseProvinceId());//选车省份
        model.loadSDKAdvert(requestParams);
    }

    /**
     * Replaces any earlier callback. Passing null stops delivery and reporting for later results.
     */
    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public interface AdCallback {
        void onAdReceive(AdvertResultBean advertResultBean);
    }
}
