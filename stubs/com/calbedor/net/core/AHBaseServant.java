// Stand-in for the host network library's request base: HTTP on a background thread, the reply vetted, parsed
// and delivered on the main thread. The system property young.server sends every request to that base URL.
package com.calbedor.net.core;

import android.os.Handler;
import android.os.Looper;

import com.calbedor.net.datachecker.CheckerResult;
import com.calbedor.net.datachecker.IDataChecker;
import com.calbedor.net.error.AHError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class AHBaseServant<T> {
    /** The reply carried no data (an empty body). */
    public static final int ERROR_NO_DATA = 1001;
    public static final int ERROR_NET = -100;
    public static final int ERROR_PARSE = -200;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile Future<?> pending;
    private volatile boolean cancelled;

    public enum ReadCachePolicy {
        ReadNetOnly, ReadCacheAndNet
    }

    public ReadCachePolicy getReadPolicy() {
        return ReadCachePolicy.ReadNetOnly;
    }

    public String getCacheKey() {
        return getClass().getName();
    }

    public boolean isAntiHijackEnable() {
        return true;
    }

    /** 0 = GET, 1 = POST (a form of getPostParams()). */
    public int getMethod() {
        return 0;
    }

    public Map<String, String> getPostParams() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public IDataChecker getDataChecker() {
        return null;
    }

    public abstract T parseData(String data) throws Exception;

    public void getData(final String url, final ResponseListener<T> listener) {
        cancelled = false;
        pending = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                request(url, listener);
            }
        });
    }

    public void cancel() {
        cancelled = true;
        if (pending != null) {
            pending.cancel(true);
        }
    }

    private void request(String url, ResponseListener<T> listener) {
        String body;
        try {
            body = fetch(url);
        } catch (Exception e) {
            deliverFailure(listener, new AHError(ERROR_NET, String.valueOf(e)));
            return;
        }
        if (body.trim().isEmpty()) {
            deliverFailure(listener, new AHError(ERROR_NO_DATA, "no data"));
            return;
        }
        IDataChecker checker = getDataChecker();
        if (checker != null) {
            CheckerResult checked = checker.checkData(body);
            if (checked == null || !checked.success) {
                deliverFailure(listener, checked == null ? new AHError(ERROR_PARSE, "no check result")
                        : new AHError(checked.code, checked.message));
                return;
            }
        }
        final T result;
        try {
            result = parseData(body);
        } catch (Exception e) {
            deliverFailure(listener, new AHError(ERROR_PARSE, String.valueOf(e)));
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReceiveData(result, EDataFrom.FromNet, null);
                }
            }
        });
    }

    private void deliverFailure(final ResponseListener<T> listener, final AHError error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailure(error, null);
                }
            }
        });
    }

    private void post(final Runnable delivery) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    delivery.run();
                }
            }
        });
    }

    /** The URL a request goes to: the young.server base with the URL's own path and query, when set. */
    public static String target(String url) {
        String server = System.getProperty("young.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    private String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(target(url)).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (getMethod() == 1) {
            StringBuilder form = new StringBuilder();
            Map<String, String> params = getPostParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
                }
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new java.io.IOException("HTTP " + code);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        return bytes.toString("UTF-8");
    }
}
