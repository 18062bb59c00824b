// Stand-in for the host's request signing: an MD5 over the parameters in order; POST forms get a time stamp and sign.
package com.calbedor.mainlib.common.util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SignHelper {
    public static String getInterfaceSign(List<NameValuePair> params) {
        StringBuilder text = new StringBuilder();
        for (NameValuePair pair : params) {
            text.append(pair.getName()).append(pair.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> makePostParamsWithTimeStamp(List<NameValuePair> params) {
        List<NameValuePair> signed = new ArrayList<>(params);
        signed.add(new BasicNameValuePair("_timestamp", TimeStampHelper.getTimeStamp()));
        signed.add(new BasicNameValuePair("_sign", getInterfaceSign(signed)));
        Map<String, String> form = new LinkedHashMap<>();
        for (NameValuePair pair : signed) {
            form.put(pair.getName(), pair.getValue());
        }
        return form;
    }
}
