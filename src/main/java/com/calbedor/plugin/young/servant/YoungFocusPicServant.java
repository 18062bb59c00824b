/*
 * Requests the banner carousel list and caches the raw response text in a banner cache file.
 * getRequestParams stores the Context and starts the request with an empty parameter list plus
 * PM_V info. parseData later relies on that stored Context, so getRequestParams must run before
 * any response is parsed.
 */
package com.calbedor.plugin.young.servant;

import android.content.Context;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.constant.UrlConstant;
import com.calbedor.plugin.young.entity.ClubBannerEntity;
import com.calbedor.plugin.young.utils.FileUtil;
import com.calbedor.plugin.young.utils.JsonUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 新的网络请求方式，号区轮播图Servant
 *
 */
public class YoungFocusPicServant extends BaseServant<List<ClubBannerEntity>> {
    /**
     * Kept from the request call so that parseData, which receives only the response text, can
     * write the cache file.
     */
    private Context context;

    public void getRequestParams(Context context, ResponseListener<List<ClubBannerEntity>> listener) {
        this.context = context;
        List<NameValuePair> lstParams = new LinkedList<NameValuePair>();
        URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.PM_V,
                lstParams, UrlConstant.YOUNG_FOCUS_PIC);
        this.getData(format.getFormatUrl(), listener);
    }

    @Override
    public List<ClubBannerEntity> parseData(String jsonTxt) throws Exception {
        // Parsing comes before caching, so if parsing throws, the cache file is not overwritten.
        List<ClubBannerEntity> question = JsonUtil.getInstance().getBannerData(jsonTxt);
        //新加缓存策略，缓存纯文本字符串
        FileUtil.setBannerCacheFIleName(context, jsonTxt);
        return question;
    }
}
