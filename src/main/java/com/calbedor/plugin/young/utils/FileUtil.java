package com.calbedor.plugin.young.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Keeps the Young module's JSON caches as plain files in the app's internal files directory. Each
 * data kind has its own file, and every save replaces the whole file.
 */
public class FileUtil {
    private static final String YOUNG_LIST_CACHE_FILE_NAME = "youngListCacheFile";
    private static final String YOUNG_BANNER_CACHE_FILE_NAME = "youngBannerCacheFile";
    private static final String YOUNG_CATEGORY_CACHE_FILE_NAME = "youngCategoryCacheFile";

    public static final String FILE_PROVIDER_AUTHORITY = "com.calbedor.plugin.young.fileprovider";
    public static Uri getUriForFile(Context context,File file){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }else {
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        }
    }
    /**
     * 保存列表推荐缓存数据
     *
     * @param context       上下文
     * @param cacheFileData json数据
     */
    public static void setListCacheFIleName(Context context, String cacheFileData) {
        setCacheFileData(context, cacheFileData, YOUNG_LIST_CACHE_FILE_NAME);
    }

    /**
     * 获取列表推荐缓存数据
     *
     * @param context 上下文
     * @return 缓存文件数据
     */
    public static String getListCacheFileName(Context context) {
        return getCacheFileData(context, YOUNG_LIST_CACHE_FILE_NAME);
    }

    /**
     * 保存banner列表缓存数据
     *
     * @param context       上下文
     * @param cacheFileData banner模块
     */
    public static void setBannerCacheFIleName(Context context, String cacheFileData) {
        setCacheFileData(context, cacheFileData, YOUNG_BANNER_CACHE_FILE_NAME);
    }

    /**
     * 获取banner列表缓存数据
     *
     * @param context 上下文
     * @return 缓存文件数据
     */
    public static String getBannerCacheFileName(Context context) {
        return getCacheFileData(context, YOUNG_BANNER_CACHE_FILE_NAME);
    }

    /**
     * 保存分类列表缓存数据
     *
     * @param context       上下文
     * @param cacheFileData 分类模块
     */
    public static void setCategoryCacheFIleName(Context context, String cacheFileData) {
        setCacheFileData(context, cacheFileData, YOUNG_CATEGORY_CACHE_FILE_NAME);
    }

    /**
     * 获取分类列表缓存数据
     *
     * @param context 上下文
     * @return 缓存文件数据
     */
    public static String getCategoryCacheFileName(Context context) {
        return getCacheFileData(context, YOUNG_CATEGORY_CACHE_FILE_NAME);
    }

    /**
     * 缓存保存
     *
     * @param context       上下文
     * @param cacheFileData 文件数据
     * @param fileName      文件名
     */
    private static void setCacheFileData(Context context, String cacheFileData, String fileName) {
        File filesDir = context.getFilesDir();
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }

        File file = new File(filesDir.getPath(), fileName);

        // Opening the stream truncates the old file before anything is written. A failed write,
        // such as null data failing at getBytes, therefore leaves the cache empty instead of
        // keeping the previous content. The stream is closed either way.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(cacheFileData.getBytes());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存文件数据
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 返回缓存文件数据
     */
    private static String getCacheFileData(Context context, String fileName) {
        // Returns "" when the directory or the file is missing, since FileNotFoundException is an
        // IOException and is caught. readLine drops line breaks, so multi-line content comes back
        // joined into one line.
        File filesDir = context.getFilesDir();
        if (!filesDir.exists()) {
            return "";
        }

        File file = new File(filesDir.getPath(), fileName);
        StringBuffer stringBuffer = new StringBuffer();

        try {
            InputStream inputStream = new FileInputStream(file);
            if (inputStream != null) {
                InputStreamReader inputreader = new InputStreamReader(inputStream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
