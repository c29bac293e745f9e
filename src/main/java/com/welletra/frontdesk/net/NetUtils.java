/*
 * Static network helpers. Three checks read the active network from ConnectivityManager,
 * openSetting jumps to system settings, and requestGet probes a URL for its HTTP status.
 * pingIpAddress shells out to ping, and streamToString drains a stream into text. No method keeps
 * state between calls. requestGet and pingIpAddress block the calling thread until the remote side
 * answers or fails.
 */
package com.welletra.frontdesk.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.welletra.frontdesk.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络工具类
 */
public class NetUtils {

    /**
     * Throwing here means even a reflective call cannot create an instance.
     */
    private NetUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetConnected() {
        // Uses the application context from MyApplication, so unlike the other two checks it needs
        // no Context argument. A null ConnectivityManager or no active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getInstants().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // True only for a connected active network of Wi-Fi type; a device whose active
            // network is Ethernet returns false here.
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    public static boolean isEthernet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Same test as isWifi, but for the Ethernet network type.
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET;
        }
        return false;
    }


    public static void openSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
        // The calling activity is finished right after settings are launched, so going back from
        // settings does not return to it.
        activity.finish();
    }


    /**
     * Returns the HTTP status code, for example 200 or 404, without reading the body. It returns 0
     * for a malformed URL or any IOException, and the finally block disconnects in every case.
     */
    public static int requestGet(String urlStr) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            conn.getResponseCode();
            return conn.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return 0;
    }


    /**
     * ping ip 地址
     *
     * @param ipAddress ip地址
     * @return
     */
    public static boolean pingIpAddress(String ipAddress) {
        try {
            // Runs the system ping binary with one packet (-c 1) and a -w deadline. Exit status 0
            // means a reply arrived; any other status or an exception gives false.
            Process process = Runtime.getRuntime().exec("/system/bin/ping -c 1 -w 100 " + ipAddress);
            Log.e("ping",ipAddress+"----------");
            // waitFor blocks until the ping process exits, which for a silent host lasts until the
            // deadline.
            int status = process.waitFor();
            if (status == 0) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads 1024-byte chunks until read returns -1, so a 2500-byte stream is copied as 1024, 1024
     * and 452 bytes; both streams are then closed.
     */
    public static String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream  baos = new ByteArrayOutputStream();
            /*将流读取到缓冲区 */
            byte[] buf = new byte[1024];
            int len = 0;
            while((len=is.read(buf)) != -1){
                baos.write(buf, 0, len);
            }
            baos.close();
            is.close();
            byte[] result = baos.toByteArray();
            // Decodes with the platform default charset, not an explicit one.
            return new String(result);
        } catch (Exception e) {
            // On any failure the input stream is still closed and null is returned, so callers
            // must handle null.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
            return null;
        }

    }
}
