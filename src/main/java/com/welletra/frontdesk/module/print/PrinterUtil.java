/*
 * Wraps one USB printer and a label layout, opening the USB connection for each exchange and
 * closing it afterwards. requestState sends a status query for the chosen command set and checks
 * one reply byte. sendLabel renders items into TSC text with getLabelData and writes it in the app
 * charset. initUSBPrinter must run before sendLabel or sendReceiptWithResponse, and setLabel
 * before getLabelData.
 */
package com.welletra.frontdesk.module.print;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.print.entity.PrintDataItem;
import com.welletra.frontdesk.utils.MyLog;

import java.util.List;

/**
 * USB 打印机（小票 ESC/POS 或标签 TSC），以及按标签设置生成 TSC 标签指令
 */
public class PrinterUtil {

    /** DLE EOT 1：查询打印机状态 */
    private static final byte[] ESC_STATE = {0x10, 0x04, 0x01};
    /** ESC ! ?：查询标签打印机状态 */
    static final byte[] TSC_STATE = {0x1B, 0x21, 0x3F};
    /** 标签用 24 点中文字库 */
    private static final String TSC_FONT = "TSS24.BF2";

    /**
     * Lazily created by getInstance; the public constructor still allows separate instances.
     */
    private static PrinterUtil instance;

    private ESC_POS_EPSON_ANDROID usbPrinter;
    private Label label;

    public PrinterUtil() {
    }

    public static synchronized PrinterUtil getInstance() {
        if (instance == null) {
            instance = new PrinterUtil();
        }
        return instance;
    }

    public void initUSBPrinter(Device device) {
        usbPrinter = new ESC_POS_EPSON_ANDROID(MyApplication.getInstants(), device);
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    /**
     * 按指令集查询 USB 打印机状态：有应答且不在脱机/出错状态返回 true
     */
    public boolean requestState(PrinterCommand command) {
        // No printer yet, or a failed open, counts as not ready.
        if (usbPrinter == null || !usbPrinter.open()) {
            return false;
        }
        try {
            // TSC printers get the TSC status query; ESC/POS printers get DLE EOT 1.
            if (!usbPrinter.write(command == PrinterCommand.TSC ? TSC_STATE : ESC_STATE)) {
                return false;
            }
            byte[] state = usbPrinter.read();
            MyLog.iPrint("USB打印机状态：" + (state.length > 0 ? Integer.toHexString(state[0] & 0xFF) : "无应答"));
            if (state.length == 0) {
                return false;
            }
            // Only the first reply byte is checked. For TSC, 0x20 & ~0x20 = 0 gives true, while
            // 0x21 gives false. For ESC/POS, 0x08 has bit 3 set and gives false, while 0x12 gives
            // true.
            if (command == PrinterCommand.TSC) {
                // 只有“打印中”（bit5）时仍可发送
                return (state[0] & ~0x20) == 0;
            }
            // bit3：脱机
            return (state[0] >> 3 & 1) == 0;
        } finally {
            // Runs on every path, including the early returns, so each query opens its own
            // connection.
            usbPrinter.close();
        }
    }

    public boolean sendLabel(List<PrintDataItem> items, boolean openDrawer) {
        if (!usbPrinter.open()) {
            return false;
        }
        try {
            // Any exception, such as an unknown charset or a missing label setting, is logged and
            // gives false.
            return usbPrinter.write(getLabelData(items, openDrawer).getBytes(ESC_POS_EPSON_ANDROID.CHARSET));
        } catch (Exception e) {
            MyLog.iPrint("USB标签打印机数据出错：" + e);
            return false;
        } finally {
            usbPrinter.close();
        }
    }

    public boolean sendReceiptWithResponse(List<PrintDataItem> items, boolean openDrawer, String typeMode, int feedLines) {
        return usbPrinter.sendReceiptWithResponse(items, openDrawer, typeMode, feedLines);
    }

    /**
     * TSC 标签指令：每个打印项一张标签，内容按换行拆成多行文字，行距为标签设置的行高
     */
    public String getLabelData(List<PrintDataItem> items, boolean openDrawer) {
        StringBuilder sb = new StringBuilder();
        sb.append("SIZE ").append(label.getWidth()).append(" mm,").append(label.getHeight()).append(" mm\r\n");
        sb.append("GAP ").append(label.getGap()).append(" mm,0 mm\r\n");
        sb.append("REFERENCE ").append(label.getReferenceX()).append(",").append(label.getReferenceY()).append("\r\n");
        // Line height must be an integer string. Anything else throws NumberFormatException, which
        // sendLabel catches.
        int lineHeight = Integer.parseInt(label.getLineHeight().trim());
        for (PrintDataItem item : items) {
            // CLS starts each item on a blank label; SIZE, GAP and REFERENCE are sent once for all
            // items.
            sb.append("CLS\r\n");
            int y = 0;
            // For example, lineHeight 30 and "A\nB" give TEXT at y 0 and y 30. CR is removed so
            // CRLF text splits cleanly, and each double quote is written as \["] inside the quoted
            // string.
            for (String line : item.printMsg.split("\n")) {
                sb.append("TEXT ").append(label.getMarginLeft()).append(",").append(y).append(",\"").append(TSC_FONT)
                        .append("\",0,1,1,\"").append(line.replace("\r", "").replace("\"", "\\[\"]")).append("\"\r\n");
                y += lineHeight;
            }
            sb.append("PRINT 1,1\r\n");
        }
        // The drawer command is added once, after all PRINT lines.
        if (openDrawer) {
            sb.append("CASHDRAWER 0,25,250\r\n");
        }
        return sb.toString();
    }
}
