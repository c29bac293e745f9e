/*
 * Serves cached js and css files to a WebView and fills that cache by downloading a URL.
 * getWebResource reads whatever writeUrlToStream wrote, choosing the MIME type from the URL
 * suffix.
 */
package com.welletra.frontdesk.utils;

import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @desc WebView静态资源(js/css)缓存工具类
 */
public class SaveDataUtils {

    /**
     * 用缓存文件作为url的响应,读不到文件时返回null(WebView自行加载)
     */
    public static WebResourceResponse getWebResource(File cacheFile, String url) {
        // Only a .css suffix gives text/css; every other URL is served as JavaScript.
        String mimeType = url.endsWith(".css") ? "text/css" : "application/x-javascript";
        try {
            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(cacheFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载url的内容写入缓存文件,失败时不留下残缺文件
     */
    public static void writeUrlToStream(File cacheFile, String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            // A non-200 reply returns before the file is opened, so an existing cache file is left
            // untouched.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = conn.getInputStream();
            // Opening the output truncates any earlier content of the file.
            OutputStream out = new FileOutputStream(cacheFile);
            try {
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written file so a later getWebResource does not serve truncated
            // content.
            cacheFile.delete();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
