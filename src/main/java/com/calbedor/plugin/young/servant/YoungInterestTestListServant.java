/*
 * Fetches one page of interest-test entries from a fixed endpoint and decodes the reply with Gson
 * into a generic Result. getInterestTestList adds the paging and user parameters first, then
 * _appid and _timestamp. It then computes a signature over everything added so far and appends it
 * as _sign. The signature covers only what precedes it, so any new parameter must be added before
 * the getInterfaceSign call.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.Result;
import com.calbedor.plugin.young.entity.bean.interest.YoungInterestTestResultModel;
import com.calbedor.plugin.young.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 兴趣测试 兴趣测试列表
 */
public class YoungInterestTestListServant extends BaseServant<Result<YoungInterestTestResultModel>> {

    public YoungInterestTestListServant() {
    }

    @Override
    public int getMethod() {
        // Returns 0, the same value YoungScanServant returns. The settings servants that supply
        // getPostParams return 1 instead.
        return 0;
    }

    @Override
    public boolean isAntiHijackEnable() {
        return false;

    }

    /**
     * 请求兴趣测试列表数据
     *
     * @param listener
     */
    public void getInterestTestList(int categoryId, int pageIndex, int pageSize,
                                    long pageTimeStamp, ResponseListener<Result<YoungInterestTestResultModel>> listener) {

        List<NameValuePair> lstParams = new LinkedList<NameValuePair>();
        lstParams.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        lstParams.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        lstParams.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        lstParams.add(new BasicNameValuePair("pageTimeStamp", String.valueOf(pageTimeStamp)));
        // showPosition is always sent as 1, whatever the caller passes.
        lstParams.add(new BasicNameValuePair("showPosition", String.valueOf(1)));
        // memberId is added only for a logged-in user, so anonymous and logged-in requests are
        // signed over different parameter sets.
        if (UserHelper.getUser() != null) {
            lstParams.add(new BasicNameValuePair("memberId", String.valueOf(UserHelper.getUser().getUserId())));
        }
        //签名
        lstParams.add(new BasicNameValuePair("_appid", "heicar"));
        String timestamp = TimeStampHelper.getTimeStamp();
        lstParams.add(new BasicNameValuePair("_timestamp", timestamp));
        // The signature is built from every pair in lstParams at this point. _sign itself is
        // appended afterwards and is not part of the signed input.
        String sign = StringUtil.getInterfaceSign(lstParams);
        lstParams.add(new BasicNameValuePair("_sign", sign));
        URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL,
                lstParams, "https://feed.example/api/interest/getInterestList");
        this.getData(format.getFormatUrl(), listener);
    }

    //解析返回值
    @Override
    public Result<YoungInterestTestResultModel> parseData(String data) throws Exception {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
        // Result<YoungInterestTestResultModel>. Using Result.class alone would lose the type
        // argument.
        TypeToken<Result<YoungInterestTestResultModel>> baseResultBeanTypeToken = new TypeToken<Result<YoungInterestTestResultModel>>() {
        };
        return gson.fromJson(data, baseResultBeanTypeToken.getType());
    }
}
