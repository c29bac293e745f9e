/*
 * Reads weights from a serial-port scale through its device file under /dev, with one background
 * thread feeding bytes into a WeightFrame parser. isOpen must succeed before scale(), since scale
 * starts the thread only when the stream is open. After that, startScale or reflashScale only set
 * requested, and the next parsed frame is delivered once to the listener on the reader thread.
 * stopScale closes the stream and drops the thread; renew swaps the singleton so the next
 * getInstance starts fresh.
 */
package com.welletra.frontdesk.module.scale;

import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MyLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 串口电子秤：打开 /dev/ 下的串口（缓存 scale_port_name，波特率 scale_baudrate），后台线程读取重量帧。
 * 每次 scale()/startScale()/reflashScale() 请求一次读数，下一帧重量（克）交给 OnScaleListener。
 */
public class SerialPortScaleManager {

    private static SerialPortScaleManager instance;

    private InputStream input;
    private Thread readThread;
    private volatile boolean running;
    private volatile boolean requested;
    private OnScaleListener listener;

    public interface OnScaleListener {
        void onSuccess(String weight);

        void onFailed(String error);
    }

    private SerialPortScaleManager() {
    }

    public static synchronized SerialPortScaleManager getInstance() {
        if (instance == null) {
            instance = new SerialPortScaleManager();
        }
        return instance;
    }

    /**
     * 本机串口名（不带 /dev/），来自 /proc/tty/drivers 中类型为 serial 的驱动
     */
    public String[] getSerial_Ports_name() {
        // Each /proc/tty/drivers line gives driver name, device path prefix, major number, minor
        // range and type; only lines whose last column is serial are used.
        List<String> names = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/tty/drivers"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split(" +");
                // Lines with fewer than 5 columns or a type other than serial are skipped.
                if (columns.length < 5 || !"serial".equals(columns[columns.length - 1])) {
                    continue;
                }
                File[] files = new File("/dev").listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    // Names under /dev that start with the driver's path prefix are collected; for
                    // example, prefix /dev/ttyS collects ttyS0, ttyS1 and so on.
                    if (file.getAbsolutePath().startsWith(columns[1])) {
                        names.add(file.getName());
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            MyLog.iModule("读取串口列表失败：" + e);
        }
        // Sorted for a stable order. A read failure is logged and whatever was found so far is
        // returned, possibly an empty array.
        Collections.sort(names);
        return names.toArray(new String[0]);
    }

    /**
     * 串口是否已打开；未打开时先按设置打开
     */
    public boolean isOpen() {
        // Opens only once; later calls reuse input until stopScale clears it.
        if (input == null) {
            // Defaults ttyS4 and 9600 apply when nothing is cached.
            String path = "/dev/" + CacheUtils.getStringData("scale_port_name", "ttyS4");
            String baudrate = CacheUtils.getStringData("scale_baudrate", "9600");
            try {
                // 波特率只能由系统设置，失败时沿用串口当前设置
                Runtime.getRuntime().exec(new String[]{"stty", "-F", path, baudrate, "raw", "-echo"}).waitFor();
            } catch (Exception e) {
                MyLog.iModule("设置串口波特率失败：" + e);
            }
            try {
                // Opened read-only. On failure input stays null, so isOpen returns false and scale
                // starts no thread.
                input = new FileInputStream(path);
            } catch (IOException e) {
                MyLog.iModule("打开串口失败：" + path + " " + e);
            }
        }
        return input != null;
    }

    public void scale(OnScaleListener listener) {
        // The listener is replaced on every call; a call while the thread runs only swaps the
        // listener and sets a new request.
        this.listener = listener;
        requested = true;
        // Without a prior successful isOpen no thread starts, and the request waits.
        if (readThread == null && input != null) {
            running = true;
            readThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    read();
                }
            }, "SerialPortScale");
            readThread.start();
        }
    }

    private void read() {
        // Local copy, so stopScale setting the field to null does not affect the running loop.
        InputStream input = this.input;
        WeightFrame frames = new WeightFrame();
        byte[] buffer = new byte[64];
        try {
            while (running) {
                int length = input.read(buffer);
                // read returns -1 at end of stream; the 50 ms sleep avoids a busy loop.
                if (length <= 0) {
                    Thread.sleep(50);
                    continue;
                }
                String grams = frames.append(buffer, length);
                // requested is cleared before the callback, so one request yields one reading.
                // Frames between requests are parsed but dropped.
                if (grams != null && requested && listener != null) {
                    requested = false;
                    listener.onSuccess(grams);
                }
            }
        } catch (Exception e) {
            // Once stopScale has set running to false, a read error is not reported, so closing
            // the port does not look like a failure.
            if (running && listener != null) {
                listener.onFailed(e.toString());
            }
        }
    }

    /**
     * 请求下一个读数
     */
    public void reflashScale() {
        requested = true;
    }

    public void startScale() {
        requested = true;
    }

    public void stopScale() {
        // The flag is cleared before closing, so a read failing after the close is not reported.
        running = false;
        readThread = null;
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            input = null;
        }
    }

    /**
     * 换一个新实例，下次使用时重新打开串口
     */
    public void renew() {
        synchronized (SerialPortScaleManager.class) {
            // Only the reference is replaced; the old instance's thread and stream are not stopped
            // or closed here.
            instance = new SerialPortScaleManager();
        }
    }
}
