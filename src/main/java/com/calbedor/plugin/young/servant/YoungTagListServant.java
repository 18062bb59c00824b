/*
 * Fetches the current user's tag list with a GET whose URL carries the login token and user id;
 * both are empty when logged out. getRequestParams keeps the Context so that parseData can write
 * the raw JSON to a cache file through FileUtil before JsonUtil turns it into the entity.
 * parseData therefore relies on getRequestParams having run first on the same instance.
 */
package com.calbedor.plugin.young.servant;

import android.content.Context;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.constant.UrlConstant;
import com.calbedor.plugin.young.entity.YoungFavoriteTagEntity;
import com.calbedor.plugin.young.utils.FileUtil;
import com.calbedor.plugin.young.utils.JsonUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class YoungTagListServant extends BaseServant<YoungFavoriteTagEntity> {

    private Context context;

    public void getRequestParams(Context context, ResponseListener<YoungFavoriteTagEntity> responseListener) {
        this.context = context;
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("auth", UserHelper.isLogin() ? UserHelper.getUser().getUserToken() : ""));
        pairs.add(new BasicNameValuePair("uid", UserHelper.isLogin() ? String.valueOf(UserHelper.getUser().getUserId()) : ""));
        URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.PM_V, pairs, UrlConstant.YOUNG_HOBBIES);
        getData(format.getFormatUrl(), responseListener);
    }

    @Override
    public YoungFavoriteTagEntity parseData(String Json) throws Exception {
        // The raw response is written to the cache before parsing, so a body that then fails to
        // parse is still stored.
        FileUtil.setCategoryCacheFIleName(context, Json);
        return JsonUtil.getInstance().getTagListData(Json);
    }

}
