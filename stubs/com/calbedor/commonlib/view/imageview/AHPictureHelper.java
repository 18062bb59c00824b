// Stand-in for the host's image cache: a picture's file in the cache folder, fetched once from its URL (through
// young.server when set, which serves the pictures of its data folder).
package com.calbedor.commonlib.view.imageview;

import com.calbedor.framework.core.PluginContext;
import com.calbedor.net.core.AHBaseServant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AHPictureHelper {
    private static final AHPictureHelper INSTANCE = new AHPictureHelper();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AHPictureHelper getInstance() {
        return INSTANCE;
    }

    public File getFromCache(final String url) {
        final File file = new File(new File(PluginContext.getInstance().getContext().getCacheDir(), "pictures"),
                Integer.toHexString(url.hashCode()));
        if (file.exists()) {
            return file;
        }
        try {
            return executor.submit(new Callable<File>() {
                @Override
                public File call() throws Exception {
                    HttpURLConnection connection = (HttpURLConnection) new URL(AHBaseServant.target(url)).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        connection.disconnect();
                        return null;
                    }
                    file.getParentFile().mkdirs();
                    File part = new File(file.getPath() + ".part");
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    connection.disconnect();
                    return part.renameTo(file) ? file : null;
                }
            }).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }
}
