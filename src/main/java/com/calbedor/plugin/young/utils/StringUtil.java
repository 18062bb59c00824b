/*
 * Static helpers that encode, sign and format strings for the plugin, keeping no state between
 * calls. The only shared value is SIGN_APP_KEY. getInterfaceSign(Map) wraps it around the sorted
 * key/value text, hashes that with getMD532 and upper-cases the result, and the List overload
 * feeds into the Map one. addSign gathers its parameters from a URL but signs through SignHelper.
 * The date helpers read the current clock and the default time zone, so their results depend on
 * when and where they run.
 */
package com.calbedor.plugin.young.utils;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import com.calbedor.mainlib.common.util.Base64;
import com.calbedor.mainlib.common.util.DeviceHelper;
import com.calbedor.mainlib.common.util.SignHelper;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StringUtil {
    private static final String TAG = StringUtil.class.getSimpleName();
    public static final int NAVAGATION_TITLE_LENGTH = 10;
    public static final int BBS_LENGTH = 12;
    /**
     * Placed at both ends of the string that getInterfaceSign(Map) hashes.
     */
    public static final String SIGN_APP_KEY= "YOUR_SIGN_APP_KEY";
    public static final int VIP_NONE = 0;
    public static final int VIP_FRIST_LEVEL = 1;
    public static final int VIP_SECOND_LEVEL = 2;
    public static final int VIP_THIRD_LEVEL = 3;

    /**
     * 字符串编码base64
     *
     * @return
     */
    public static String encodeBase64(String aData) {
        // Null or empty input gives "". Otherwise the bytes in the platform default charset are
        // encoded, and the result is turned back into a String with that same default charset.
        if (TextUtils.isEmpty(aData)) {
            return "";
        }
        if (aData.getBytes() == null) {
            return "";
        } else {
            byte[] bytes = Base64.encode(aData.getBytes());
            return new String(bytes);
        }
    }

    /**
     * 添加sign
     *
     * @param urlStr 需要添加sign的url
     * @return url对应的sign
     */
    public static String addSign(String urlStr) {
        // 获取url中的pm,p,go,cont，构建interfaceSign
        Uri url = Uri.parse(urlStr);
        // Only p, pm, go, cont and ourl enter the sign; other query parameters are ignored. Absent
        // ones are added with null values, except ourl, which is then left out. The sign comes from SignHelper.getInterfaceSign, not
        // the local overload.
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("p", url.getQueryParameter("p")));
        nvps.add(new BasicNameValuePair("pm", url.getQueryParameter("pm")));
        nvps.add(new BasicNameValuePair("go", url.getQueryParameter("go")));
        nvps.add(new BasicNameValuePair("cont", url.getQueryParameter("cont")));

        String encodedOurl = "";
        try {
            String ourl = url.getQueryParameter("ourl");
            // ourl is URL-encoded as UTF-8 and then lower-cased, so the signed value differs from
            // the raw one, e.g. "a b/C" becomes "a+b%2fc".
            encodedOurl = ourl == null ? "" : URLEncoder.encode(ourl, "UTF-8");
            if (!TextUtils.isEmpty(encodedOurl)) {
                nvps.add(new BasicNameValuePair("ourl", encodedOurl.toLowerCase()));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String urlSign = SignHelper.getInterfaceSign(nvps);

        return urlSign;
    }

    /**
     * 获取sessionid
     *
     * @return sessionid
     */
    public static String getSessionId(String videoid) {
        // Joins videoid, the current time in milliseconds and the device mode with no separator; a
        // null videoid shows up as "null", and trim only strips the ends.
        String sessionId = "";
        StringBuilder builder = new StringBuilder();
        builder.append(videoid).append(System.currentTimeMillis()).append(DeviceHelper.getDeviceMode());
        sessionId = builder.toString().trim();
        return sessionId;
    }

    /**
     * 字符串长度截取，不足不动，超出加省略号
     */
    public static String getLimitString(String string, int limitLength) {
        // The length test uses the trimmed string but the cut uses the original, so leading spaces
        // count toward the kept characters. For example, "abcdefghijkl" with limit 10 gives
        // "abcdefghij...", while a null or short string comes back unchanged.
        return (!TextUtils.isEmpty(string) && string.trim().length() > limitLength) ? (string.substring(0, limitLength) + "...") : string;
    }

    /***
     * 1：一个-，显示月-日
     * 2：两个-，早于今年且恰好是一年前的今天或相隔超过365天，显示年-月-日；否则显示月-日
     *
     * @param releaseTime 未处理的时间，如      2014-11-14 18:32:15
     * @return 处理过的时间
     */
    public static String checkoutPublishTime(String releaseTime) {
        String checkoutTime = "";
        if (!TextUtils.isEmpty(releaseTime)) {
            // A string with ':' is treated as "date time" and cut to the part before the first
            // space.
            if (releaseTime.contains(":")) {
                String[] times = releaseTime.split(" ");
                if (times.length > 1) {
                    releaseTime = times[0];
                }
            }

            if (releaseTime.contains("-")) {
                String[] timeSplit = releaseTime.split("-");
                // Two parts are read as month-day, and parseInt drops leading zeros, so "03-07"
                // gives "3-7".
                if (timeSplit.length == 2) {
                    int mMonth = NumberFormatUtil.parseInt(timeSplit[0]);
                    int mDay = NumberFormatUtil.parseInt(timeSplit[1]);
                    checkoutTime = mMonth + "-" + mDay;
                } else if (timeSplit.length == 3) {
                    // Dates in the current year or later show only month-day. For an earlier year,
                    // the same month and day exactly one year back shows the year; otherwise the
                    // year is shown only when more than 365 whole days have passed. For example,
                    // about 60 days ago late last year gives month-day, while about 400 days ago
                    // gives year-month-day.
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    int mYear = NumberFormatUtil.parseInt(timeSplit[0]);
                    int mMonth = NumberFormatUtil.parseInt(timeSplit[1]);
                    int mDay = NumberFormatUtil.parseInt(timeSplit[2]);
                    if (mYear < year) {

                        Calendar calendar = Calendar.getInstance();
                        // The current time is read before calendar.clear() below reuses the same
                        // Calendar for the release date.
                        long currentTime = calendar.getTimeInMillis();
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH) + 1;
                        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                        if (currentYear - mYear == 1 && currentMonth == mMonth && currentDay == mDay) {
                            checkoutTime = mYear + "-" + mMonth + "-" + mDay;
                        } else {
                            calendar.clear();
                            calendar.set(mYear, mMonth - 1, mDay);
                            long beforeTime = calendar.getTimeInMillis();
                            // Integer division truncates to whole days, so 365 days and some hours
                            // still counts as 365 and keeps month-day.
                            if (Math.abs((currentTime - beforeTime) / (1000 * 60 * 60 * 24)) > 365) {
                                checkoutTime = mYear + "-" + mMonth + "-" + mDay;
                            } else {
                                checkoutTime = mMonth + "-" + mDay;
                            }
                        }
                    } else {
                        checkoutTime = mMonth + "-" + mDay;
                    }
                }
            } else {
                // Strings without '-' after the time cut are returned as they are.
                checkoutTime = releaseTime;
            }
        }
        return checkoutTime;
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (!TextUtils.isEmpty(str)) {
            // Removes every \n and \r while other whitespace stays; null or empty input gives "".
            Pattern p = Pattern.compile("\n|\r");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 获取 月-日 时:分 格式， 否则返回 ""
     *
     * @param AddTime 2016-02-21 16:57
     * @return      2-21 16:57
     */
    public static String getTime(String AddTime) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(AddTime)) {
            return "";
        }

        // Only the length is checked; the splits below expect the "yyyy-MM-dd HH:mm" layout.
        if (AddTime.length() != 16) {// AddTime格式不正确
            return "";
        }
        String[] yd = AddTime.split(" ");
        String[] md = yd[0].split("-");
        // One leading zero of month and of day is dropped; the time part is kept as written.
        if (md[1].startsWith("0")) {
            md[1] = md[1].substring(1);
        }
        if (md[2].startsWith("0")) {
            md[2] = md[2].substring(1);
        }
        sb.append(md[1] + "-" + md[2] + " ");
        sb.append(yd[1]);

        return sb.toString();
    }

    public static String changToTenThousand(int num) {
        String str = "";
        String formatRead;
        // Below 10000, negatives included, the number is printed as is.
        if (num < 10000) {
            str = String.valueOf(num);
            return str;
        } else {
            double back;
            // Otherwise the value in ten thousands gets exactly one decimal, rounded down and
            // without grouping: 15678 gives "1.5万" and 99999 gives "9.9万".
            back = num / 10000.0D;
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            df.setMinimumFractionDigits(1);
            df.setGroupingSize(0);
            df.setRoundingMode(RoundingMode.FLOOR);
            // Exactly 10000 takes this fixed branch and gives "1.0万".
            if (back == 1.0) {
                str = "1.0万";
            } else {
                formatRead = df.format(back);
                str = formatRead + "万";
            }

        }
        return str;
    }

    public static String getCurrentTime() {
        // Today's date as yyyy-MM-dd in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(new Date(System.currentTimeMillis()));
        return time;
    }

    public static String getCurrentYMDTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(System.currentTimeMillis()));
        return time;
    }

    /**
     * 格式化播放时间
     *
     * @param recLen 时长(秒)
     * @return 00:00 格式
     */
    public static String formatTime(int recLen) {
        // Under an hour the result is mm:ss, and from an hour on it is hh:mm:ss, with each field
        // padded to two digits. For example, 75 gives "01:15", and 3725 splits into 1 h, 2 min and
        // 5 s, so "01:02:05". Hours past 99 print all their digits, and negative input takes the
        // first branch and is appended as is.
        String time = "00:00";

        if (recLen < 10) {
            time = "00:0" + recLen;
        } else if (recLen < 60) {
            time = "00:" + recLen;
        } else if (recLen < 3600) {
            int minute = recLen / 60;
            int second = recLen - minute * 60;

            if (minute < 10) {
                if (second < 10) {
                    time = "0" + minute + ":0" + second;
                } else {
                    time = "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    time = minute + ":0" + second;
                } else {
                    time = minute + ":" + second;
                }
            }
        } else {
            int hour = recLen / 3600;
            int minute = (recLen - hour * 3600) / 60;
            int second = recLen - hour * 3600 - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (second < 10) {
                        time = "0" + hour + ":0" + minute + ":0" + second;
                    } else {
                        time = "0" + hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        time = "0" + hour + ":" + minute + ":0" + second;
                    } else {
                        time = "0" + hour + ":" + minute + ":" + second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (second < 10) {
                        time = hour + ":0" + minute + ":0" + second;
                    } else {
                        time = hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        time = hour + ":" + minute + ":0" + second;
                    } else {
                        time = hour + ":" + minute + ":" + second;
                    }
                }
            }
        }
        return time;
    }

    public static long dateString2TimeStamp(String mTime) {
        long l = 0;
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = format.parse(mTime);
            // Returns seconds since the epoch, read in the default time zone; 0 when the text does
            // not parse.
            l = mDate.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * 判断当前时间是否在区间时间内
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param currtime  当前时间
     * @param accuracy  时间类型 yyyy:只比较年份 yyyy-MM:只比较年份月份 yyyy-MM-dd只比较到天数 yyyy-MM-dd HH:只比较到小时
     * @return
     */
    public static boolean isDateArea(String startTime, String endTime, String currtime, String accuracy) {
        try {
            // accuracy is the pattern used for all three strings. parse reads only the leading
            // part the pattern covers, so with "yyyy-MM" a full yyyy-MM-dd string is read as the
            // first of its month.
            DateFormat format = new SimpleDateFormat(accuracy);
            Date beginDate = format.parse(startTime);
            Date endDate = format.parse(endTime);
            Date nowDate = format.parse(currtime);
            // Both bounds are inclusive, and any parse failure gives false.
            if (beginDate.getTime() <= nowDate.getTime() && nowDate.getTime() <= endDate.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据传送的参数生成interfaceSign
     *
     * @param params 参数
     * @return 返回sign,length=32
     */
    public static String getInterfaceSign(List<NameValuePair> params) {
        Map<String, Object> value = new HashMap<String, Object>();
        // A repeated name keeps its last value, because HashMap.put overwrites.
        for (NameValuePair nvp : params) {
            value.put(nvp.getName(), nvp.getValue());
        }
        return getInterfaceSign(value);
    }

    /**
     * 根据传送的参数生成interfaceSign
     *
     * @param params 参数
     * @return 返回sign,length=32
     */
    public static String getInterfaceSign(Map<String, Object> params) {
        // TreeMap orders keys in natural String order, so the sign does not depend on input order.
        // Each key is followed directly by its value with no separator, and a null value is
        // appended as "null". For example, {p=1, go=2} hashes SIGN_APP_KEY + "go2p1" +
        // SIGN_APP_KEY.
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>(params);
        StringBuffer sb = new StringBuffer();
        String appsecret = SIGN_APP_KEY;
        sb.append(appsecret);
        for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append(entry.getValue());
        }
        sb.append(appsecret);
        // The 32 lower-case hex digits from getMD532 are upper-cased here.
        String sign = getMD532(sb.toString()).toUpperCase();
        return sign;
    }

    /**
     * 计算字符串的md5
     *
     * @param requestStr 输入字符串
     * @return md5校验码
     */
    public static String getMD532(String requestStr) {
        String s = null;
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // Hashes the UTF-8 bytes; any exception leaves s null, so the caller gets null.
            byte[] strTemp = requestStr.getBytes("UTF8");
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            char[] str = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                // Each of the 16 digest bytes becomes two hex digits, high nibble first. The byte
                // is sign-extended to int, so the & 0xf is what keeps four bits. For example, 0xAB
                // (-85) becomes 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, & 0xf gives 10 and so 'a', and
                // the low nibble gives 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            s = new String(str);

        } catch (Exception e) {
            e.getMessage();
        }
        return s;
    }

    /**
     * 将数量转为 [int]w(万)或[int]，如果大于9999的就进行格式化
     *
     * @param count
     * @return
     */
    public static String formatCount(int count) {
        String ret = "0";
        // Zero and negatives give "0"; 1 to 9999 are printed as is.
        if (count <= 0) {
            ret = "0";
        } else if (count > 9999) {
            // Above 9999 the value in ten thousands is rounded up to at most one decimal and
            // suffixed with "w". For example, 12345 gives "1.3w", and 20000 gives "2w" since no
            // trailing zero is forced. The default locale sets the separators, including grouping
            // for very large counts.
            float wan = count / 10000f;
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(1);
            nf.setRoundingMode(RoundingMode.UP);
            String value = nf.format(wan);
            ret = value + "w";
        } else {
            ret = count + "";
        }
        return ret;
    }

    /**
     * 获取相应字符在相应字体下的长度
     */
    public static int getTheTextNeedWidth(Paint thePaint, String text) {
        // Sums the advance width the paint gives each character and rounds up, e.g. widths 3.2 and
        // 4.5 give 8.
        float[] widths = new float[text.length()];
        thePaint.getTextWidths(text, widths);
        int strLen = widths.length;
        float nowLength = 0;
        for (int i = 0; i < strLen; i++) {
            nowLength += widths[i];
        }
        return (int) Math.ceil(nowLength);
    }

    /**
     * 获取原图url
     */
    public static String getOriginUrl(String url, String replace) {
        // Only the first token found, in the order listed, is replaced, though every occurrence of
        // it is; a URL with none of these tokens comes back unchanged.
        if (url.contains("/640q_")) {
            url = url.replace("/640q_", replace);
        } else if (url.contains("/240q_")) {
            url = url.replace("/240q_", replace);
        } else if (url.contains("/160q_")) {
            url = url.replace("/160q_", replace);
        } else if (url.contains("/500_")) {
            url = url.replace("/500_", replace);
        } else if (url.contains("/400_")) {
            url = url.replace("/400_", replace);
        } else if (url.contains("/120_")) {
            url = url.replace("/120_", replace);
        } else if (url.contains("/80_")) {
            url = url.replace("/80_", replace);
        } else if (url.contains("/300x0_q87_autohomecar__")) {
            url = url.replace("/300x0_q87_autohomecar__", replace);
        } else if (url.contains("/404x0_m811_autohomecar__")) {
            url = url.replace("/404x0_m811_autohomecar__", replace);
        }
        return url;
    }
}
