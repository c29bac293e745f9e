/*
 * Prints a receipt on a USB ESC/POS printer in one open, write, close cycle.
 * sendReceiptWithResponse opens the device matching the Device's vendor id, product id and USB
 * name, builds the whole byte stream with receipt, pushes it through bulk transfers, and closes in
 * the finally block. The connection, interface and endpoint fields are set by open and cleared by
 * close, so write and read work only between those two calls. The static builders touch no USB
 * state.
 */
package com.welletra.frontdesk.module.print;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.welletra.frontdesk.module.print.entity.PrintDataItem;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MyLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * USB 小票打印机（ESC/POS 指令，Epson 兼容），按配置的厂商号/产品号/设备名找打印机，批量传输发送。
 */
public class ESC_POS_EPSON_ANDROID {

    /** ESC @ 初始化 */
    static final byte[] INIT = {0x1B, 0x40};
    /** GS V 66 0 走纸到切刀位置并切纸 */
    static final byte[] FEED_AND_CUT = {0x1D, 0x56, 0x42, 0x00};
    /** ESC p 0 t1 t2 钱箱脉冲，开 50ms 关 500ms */
    static final byte[] OPEN_DRAWER = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};
    /** FS ( C 选择 UTF-8 编码 */
    static final byte[] UTF8_CODE = {0x1C, 0x28, 0x43, 0x02, 0x00, 0x30, 0x02};
    /** 默认中文编码 */
    static final String CHARSET = "GBK";

    /**
     * Milliseconds allowed for each bulk transfer; a transfer that fails or times out returns a
     * negative count.
     */
    private static final int TIMEOUT = 3000;

    private final Context mContext;
    private final Device mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpointOut;
    private UsbEndpoint mEndpointIn;

    public ESC_POS_EPSON_ANDROID(Context context, Device device) {
        this.mContext = context;
        this.mDevice = device;
    }

    /**
     * 发送一张小票，打印机全部收下返回 true
     */
    public boolean sendReceiptWithResponse(List<PrintDataItem> items, boolean openDrawer, String typeMode, int feedLines) {
        if (!open()) {
            return false;
        }
        try {
            // Any stored code page other than "0" selects UTF-8; when nothing is stored, the
            // default "0" keeps GBK.
            boolean utf8 = !"0".equals(CacheUtils.getStringData("print_code_page", "0"));
            return write(receipt(items, openDrawer, feedLines, utf8));
        } catch (IOException e) {
            MyLog.iPrint("USB打印机数据出错：" + e);
            return false;
        } finally {
            // close runs after a success, a false return or an exception, so the interface is
            // released before the next receipt.
            close();
        }
    }

    /**
     * 小票的 ESC/POS 数据：每行先设字号（GS !）和对齐（ESC a），再打印文字并换行（ESC d 0）；
     * 有内容时走纸 feedLines 行后切纸。
     */
    static byte[] receipt(List<PrintDataItem> items, boolean openDrawer, int feedLines, boolean utf8) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // INIT comes first, resetting any modes left over from an earlier job before the drawer
        // pulse and the text.
        out.write(INIT);
        if (openDrawer) {
            out.write(OPEN_DRAWER);
        }
        if (utf8) {
            // The code page command has to precede every line of text so that the printer decodes
            // UTF-8 bytes correctly.
            out.write(UTF8_CODE);
        }
        for (PrintDataItem item : items) {
            // fontSize must be an integer string and sets both width and height; e.g. "1" produces
            // GS ! 0x11, double width and double height.
            int size = Integer.parseInt(item.fontSize);
            out.write(size(size, size));
            // An empty location centres the line, a location longer than one character is written
            // as a ready-made command, and a single character is parsed as an alignment code.
            if (TextUtils.isEmpty(item.location)) {
                out.write(PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER).getBytes(CHARSET));
            } else if (item.location.length() > 1) {
                out.write(item.location.getBytes(CHARSET));
            } else {
                out.write(PrintUtils.getAlignCmd(Integer.parseInt(item.location)).getBytes(CHARSET));
            }
            // The text uses the same encoding as the code page chosen above, so the bytes match
            // what the printer expects.
            out.write(item.printMsg.getBytes(utf8 ? "UTF-8" : CHARSET));
            // Feeding 0 lines prints the buffered line without extra blank lines.
            out.write(feed(0));
        }
        // With no items, only the setup commands are sent: no feed and no cut.
        if (items.size() > 0) {
            if (feedLines > 0) {
                out.write(feed(feedLines));
            }
            out.write(FEED_AND_CUT);
        }
        return out.toByteArray();
    }

    /**
     * GS ! n：宽、高放大倍数（0 为原大小）
     */
    static byte[] size(int width, int height) {
        // Each factor is masked to three bits, with width in the high nibble and height in the low
        // one; size(1,1) gives 0x11, and size(9,9) also gives 0x11 because 9 & 7 = 1.
        return new byte[]{0x1D, 0x21, (byte) ((width & 0x07) << 4 | (height & 0x07))};
    }

    /**
     * ESC d n：打印缓冲区内容并走纸 n 行
     */
    static byte[] feed(int lines) {
        // lines is cast to a byte, so it wraps past 255; e.g. 256 sends 0.
        return new byte[]{0x1B, 0x64, (byte) lines};
    }

    /**
     * 找到配置的 USB 打印机并占用它的接口
     */
    boolean open() {
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        UsbDevice device = Utils.findUsbDevice(mContext, mDevice.getVendorId(), mDevice.getProductId(), mDevice.getUsbName());
        // A device found without permission fails here; no permission request is made.
        if (device == null || !usbManager.hasPermission(device)) {
            MyLog.iPrint("USB打印机未连接或没有权限：" + mDevice.getUsbName());
            return false;
        }
        // The first interface with a bulk OUT endpoint is used. Within it, the last bulk IN
        // endpoint seen is kept, and it may be null.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint out = null;
            UsbEndpoint in = null;
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        out = endpoint;
                    } else {
                        in = endpoint;
                    }
                }
            }
            if (out != null) {
                mConnection = usbManager.openDevice(device);
                // Claiming with force true detaches any kernel driver holding the interface; on
                // failure, close releases the connection because mInterface is still null.
                if (mConnection == null || !mConnection.claimInterface(usbInterface, true)) {
                    close();
                    return false;
                }
                mInterface = usbInterface;
                mEndpointOut = out;
                mEndpointIn = in;
                return true;
            }
        }
        return false;
    }

    boolean write(byte[] data) {
        int offset = 0;
        while (offset < data.length) {
            // Data goes in chunks of at most 16 KiB, and offset advances by the count actually
            // sent; e.g. 40000 bytes sent in full go as 16384, 16384 and 7232.
            int length = Math.min(16 * 1024, data.length - offset);
            int sent = mConnection.bulkTransfer(mEndpointOut, data, offset, length, TIMEOUT);
            // A zero or negative count stops the loop, and the log records how far the send got.
            if (sent <= 0) {
                MyLog.iPrint("USB打印机发送失败，已发送" + offset + "/" + data.length);
                return false;
            }
            offset += sent;
        }
        return true;
    }

    /**
     * 读打印机回传的状态，没有回传返回空数组
     */
    byte[] read() {
        if (mEndpointIn == null) {
            return new byte[0];
        }
        byte[] buffer = new byte[64];
        // Waits up to TIMEOUT for at most 64 bytes and returns only the bytes received.
        int length = mConnection.bulkTransfer(mEndpointIn, buffer, buffer.length, TIMEOUT);
        return length > 0 ? Arrays.copyOf(buffer, length) : new byte[0];
    }

    void close() {
        if (mConnection != null) {
            if (mInterface != null) {
                mConnection.releaseInterface(mInterface);
            }
            mConnection.close();
        }
        // The fields are cleared even when no connection was open, so write and read never reuse
        // stale endpoints.
        mConnection = null;
        mInterface = null;
        mEndpointOut = null;
        mEndpointIn = null;
    }
}
