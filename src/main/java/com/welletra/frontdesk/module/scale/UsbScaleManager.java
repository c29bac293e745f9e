/*
 * Reads weights from a USB-to-serial scale by claiming the first interface that has a bulk IN
 * endpoint and polling it from one background thread into a WeightFrame parser. setContext must be
 * called before init. init reads the scale settings, finds the device, opens and claims it, and
 * sets the line coding on a CDC device. scale() starts the thread only after init has succeeded.
 * startScale and reflashScale then each request one more reading, delivered to the listener on the
 * reader thread. stopScale releases the interface and closes the connection.
 */
package com.welletra.frontdesk.module.scale;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.welletra.frontdesk.module.print.FileUtil;
import com.welletra.frontdesk.module.print.Utils;
import com.welletra.frontdesk.utils.MyLog;

/**
 * USB 电子秤（USB 转串口）：按 scale.xml 中的厂商号/产品号/设备名找秤，后台线程从批量端点读取重量帧。
 * 每次 scale()/startScale()/reflashScale() 请求一次读数，下一帧重量（克）交给 OnScaleListener。
 */
public class UsbScaleManager {

    /** CDC ACM SET_LINE_CODING */
    private static final int SET_LINE_CODING = 0x20;
    /**
     * Milliseconds for the control transfer and each bulk read. A read that times out returns a
     * negative value and is retried.
     */
    private static final int TIMEOUT = 500;

    private static UsbScaleManager instance;

    private Context mContext;
    /**
     * Non-null means init has succeeded; init returns true early while it is set.
     */
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpointIn;
    private Thread readThread;
    private volatile boolean running;
    private volatile boolean requested;
    private OnScaleListener listener;

    public interface OnScaleListener {
        void onSuccess(String weight);

        void onFailed(String error);
    }

    private UsbScaleManager() {
    }

    public static synchronized UsbScaleManager getInstance() {
        if (instance == null) {
            instance = new UsbScaleManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 打开设置中的 USB 秤，成功（或已打开）返回 true
     */
    public boolean init() {
        if (mConnection != null) {
            return true;
        }
        Scale scale = FileUtil.readScale(mContext);
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // Prefers the device whose name matches usbName, else any device with the same vendor and
        // product ID.
        UsbDevice device = Utils.findUsbDevice(mContext, scale.getVendorId(), scale.getProductId(), scale.getUsbName());
        // Permission must already be granted; init does not request it.
        if (device == null || !usbManager.hasPermission(device)) {
            MyLog.iModule("USB电子秤未连接或没有权限");
            return false;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                // The first bulk IN endpoint on any interface is used.
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    // The device is opened only once a usable endpoint is found, and a failed
                    // claim closes it again before returning.
                    UsbDeviceConnection connection = usbManager.openDevice(device);
                    if (connection == null) {
                        return false;
                    }
                    // force=true detaches any kernel driver holding the interface.
                    if (!connection.claimInterface(usbInterface, true)) {
                        connection.close();
                        return false;
                    }
                    mConnection = connection;
                    mInterface = usbInterface;
                    mEndpointIn = endpoint;
                    // Called after the fields are stored, because setBaudrate sends through
                    // mConnection.
                    setBaudrate(device, scale.getBaudrate());
                    return true;
                }
            }
        }
        // No bulk IN endpoint was found, so false is returned without opening the device.
        return false;
    }

    /**
     * CDC 串口设备按设置的波特率、8 位数据、1 位停止位、无校验工作；其他芯片不理会这个请求
     */
    private void setBaudrate(UsbDevice device, int baudrate) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                // Line coding is 7 bytes: the rate as a 32-bit little-endian value, then stop
                // bits, parity and data bits. For example, 9600 = 0x2580 gives 0x80, 0x25, 0, 0,
                // followed by 0, 0, 8 for 1 stop bit, no parity and 8 data bits.
                byte[] lineCoding = {(byte) baudrate, (byte) (baudrate >> 8), (byte) (baudrate >> 16), (byte) (baudrate >> 24), 0, 0, 8};
                // Class request to an interface, host to device, indexed by the communication
                // interface ID. It is sent only to the first such interface, and its return value
                // is not used.
                mConnection.controlTransfer(UsbConstants.USB_TYPE_CLASS | 0x01, SET_LINE_CODING, 0, device.getInterface(i).getId(), lineCoding, lineCoding.length, TIMEOUT);
                return;
            }
        }
    }

    public void scale(OnScaleListener listener) {
        this.listener = listener;
        requested = true;
        // init must have succeeded first; otherwise only the listener and request are stored.
        if (readThread == null && mConnection != null) {
            running = true;
            readThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    read();
                }
            }, "UsbScale");
            readThread.start();
        }
    }

    private void read() {
        // Local copies, so stopScale setting the fields to null does not break the loop mid-read.
        UsbDeviceConnection connection = mConnection;
        UsbEndpoint endpoint = mEndpointIn;
        WeightFrame frames = new WeightFrame();
        byte[] buffer = new byte[64];
        while (running) {
            int length = connection.bulkTransfer(endpoint, buffer, buffer.length, TIMEOUT);
            // On timeout or error the loop tries again, so running is checked at least about every
            // TIMEOUT ms.
            if (length <= 0) {
                continue;
            }
            String grams = frames.append(buffer, length);
            // requested is cleared before the callback, so one request yields one reading and
            // later frames are dropped until the next request.
            if (grams != null && requested && listener != null) {
                requested = false;
                listener.onSuccess(grams);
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
        // With running false, the thread exits after its current bulkTransfer returns, within
        // about TIMEOUT ms. The connection is closed at once, so that last transfer may fail and
        // is ignored.
        running = false;
        readThread = null;
        if (mConnection != null) {
            if (mInterface != null) {
                mConnection.releaseInterface(mInterface);
            }
            mConnection.close();
        }
        // Cleared so the next init opens the device again.
        mConnection = null;
        mInterface = null;
        mEndpointIn = null;
    }

    /**
     * 换一个新实例，下次使用时重新打开
     */
    public void renewInstance() {
        synchronized (UsbScaleManager.class) {
            // Only the reference changes; the old instance is not stopped here.
            instance = new UsbScaleManager();
        }
    }
}
