/*
 * Increments a topic's count on the server with a signed GET and reads back a Result<String>.
 * addTopicLickCount adds the topicId, app id and timestamp, signs that list, formats the URL and
 * starts the request. parseData decodes the reply through Gson with a TypeToken.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.Result;
import com.calbedor.plugin.young.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 加1端口
 *
 */
public class YoungColumnTopicBrowserCountServant extends BaseServant<Result<String>> {


    // 0 = GET
    @Override
    public int getMethod() {
        return 0;
    }

    public void addTopicLickCount(int topicId, ResponseListener<Result<String>> responseListener) {
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("topicId", String.valueOf(topicId)));
        paramsList.add(new BasicNameValuePair("_appid", "YOUR_WEB_APP_ID"));
        // A new timestamp on each call makes each signature differ, even for the same topic.
        String tmp = TimeStampHelper.getTimeStamp();
        paramsList.add(new BasicNameValuePair("_timestamp", tmp));
        // The signature is computed over topicId, _appid and _timestamp before _sign itself is
        // appended.
        String sign = StringUtil.getInterfaceSign(paramsList);
        paramsList.add(new BasicNameValuePair("_sign", sign));

        URLFormatter formatter = new URLFormatter(
                URLFormatter.EParamType.URL_PARAM,
                URLFormatter.EParamInfo.NULL, paramsList, "https://column.service.example/api/young/addTopicLickCount");

        getData(formatter.getFormatUrl(), responseListener);
    }

    @Override
    public Result<String> parseData(String jsonTxt) throws Exception {

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the String type argument that a plain
        // Result.class literal would lose, so Gson deserializes with the full type Result<String>.
        TypeToken<Result<String>> baseResultBeanTypeToken = new TypeToken<Result<String>>() {
        };
        Result<String> baseResultBean = gson.fromJson(jsonTxt, baseResultBeanTypeToken.getType());
        return baseResultBean;

    }

    @Override
    public boolean isAntiHijackEnable() {
        return false;
    }

}
