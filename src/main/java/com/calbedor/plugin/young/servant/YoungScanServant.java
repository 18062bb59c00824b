/*
 * Reports a successful scan so the logged-in user gains growth value. getAdHelp sends the user's
 * token as uc_ticket in a signed query. parseData copies returncode, message and result out of the
 * reply into a Result<String>.
 */
package com.calbedor.plugin.young.servant;

import com.calbedor.mainlib.common.net.BaseServant;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.mainlib.common.util.TimeStampHelper;
import com.calbedor.mainlib.common.util.URLFormatter;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.plugin.young.entity.bean.Result;
import com.calbedor.plugin.young.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 发现扫一扫成功成长值接口
 */
public class YoungScanServant extends BaseServant<Result<String>> {

    public YoungScanServant() {

    }

    @Override
    public int getMethod() {
        // Returns 0, like YoungInterestTestListServant.
        return 0;
    }

    public void getAdHelp(ResponseListener<Result<String>> listener) {
        // With no logged-in user, no request is made and the listener is never called.
        if (UserHelper.getUser() != null) {
            List<NameValuePair> lstParams = new LinkedList<NameValuePair>();
            lstParams.add(new BasicNameValuePair("uc_ticket", UserHelper.getUser().getUserToken()));
            //签名
            lstParams.add(new BasicNameValuePair("_appid", "heicar"));
            String timestamp = TimeStampHelper.getTimeStamp();
            lstParams.add(new BasicNameValuePair("_timestamp", timestamp));
            // The signature covers uc_ticket, _appid and _timestamp in that order; _sign is
            // appended afterwards.
            String sign = StringUtil.getInterfaceSign(lstParams);
            lstParams.add(new BasicNameValuePair("_sign", sign));
            URLFormatter format = new URLFormatter(URLFormatter.EParamType.URL_PARAM, URLFormatter.EParamInfo.NULL,
                    lstParams, "https://forum.example/api/Young/AddHelp");
            this.getData(format.getFormatUrl(), listener);
        }
    }

    @Override
    public Result<String> parseData(String data) throws Exception {
        JSONObject root = new JSONObject(data);
        Result<String> info = new Result<String>();
        // If returncode is absent, the Result keeps its defaults and message and result are not
        // read either.
        if (root.has("returncode")) {
            info.returncode = root.optInt("returncode");
            info.message = root.optString("message");
            // optString turns a non-string result, such as an object, into its text form, and a
            // missing result into "".
            info.setResult(root.optString("result"));
        }
        return info;
    }
}
