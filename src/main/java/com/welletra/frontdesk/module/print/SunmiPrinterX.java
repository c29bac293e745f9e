/*
 * Wraps the Sunmi PrinterX SDK as one shared printer helper. initPrinter asks the SDK for the
 * default printer and, in its callback, caches that printer with its line and query APIs. The
 * print, status and drawer methods use those cached objects, so they rely on initPrinter having
 * reported success first. Printing methods set alignment by starting a line with a base style and
 * then add or print content; SDK errors are printed to the stack trace instead of being thrown.
 * destroy releases the SDK and clears the cache so that the next initPrinter fetches a printer
 * again.
 */
package com.welletra.frontdesk.module.print;

import android.content.Context;

import com.sunmi.printerx.PrinterSdk;
import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.api.LineApi;
import com.sunmi.printerx.api.QueryApi;
import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.ErrorLevel;
import com.sunmi.printerx.enums.Status;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;
import com.welletra.frontdesk.utils.MyLog;

import java.util.List;

public class SunmiPrinterX {
    /**
     * Created eagerly when the class loads, and the private constructor makes it the only
     * instance, so all callers share the same printer state.
     */
    private static SunmiPrinterX instance = new SunmiPrinterX();
    private Context mContext;
    private PrinterSdk.Printer selectPrinter;

    private LineApi lineApi = null;
    private QueryApi queryApi = null;


    private  SunmiPrinterX() {
    }

    public static SunmiPrinterX getInstance() {
        return instance;
    }

    interface  OnDefPrinterListener{
        void onSuccess();
        void onFail(String err);
    }
    public void initPrinter(Context context,final OnDefPrinterListener listener) {
        // A cached printer goes straight to onSuccess without contacting the SDK, so repeated
        // calls do no work until destroy clears the field.
        if (selectPrinter == null) {
            mContext = context;
            try {
                PrinterSdk.getInstance().getPrinter(context, new PrinterSdk.PrinterListen() {
                    @Override
                    public void onDefPrinter(PrinterSdk.Printer printer) {
                        // The printer arrives through this callback rather than as the return of
                        // getPrinter, so callers must wait for onSuccess before printing; the
                        // onPrinters list is ignored.
                        selectPrinter = printer;
                        try {
                            lineApi = selectPrinter.lineApi();
                            queryApi = selectPrinter.queryApi();
                            listener.onSuccess();
                        } catch (SdkException e) {
                            e.printStackTrace();
                            listener.onFail("get lineApi fail");
                        }
                    }

                    @Override
                    public void onPrinters(List<PrinterSdk.Printer> list) {
                    }
                });
            } catch (SdkException e) {
                e.printStackTrace();
                listener.onFail("getPrinter fail");
            }
        }else{
            listener.onSuccess();
        }
    }

    //获取打印机状态
    public int getState() {
        Status state = Status.UNKNOWN;
        try {
            state = queryApi.getStatus();
        } catch (SdkException e) {
            e.printStackTrace();
        }
        // Only READY maps to 0; any other status gives -1, and so does an SdkException, because it
        // leaves the UNKNOWN default in place.
        return state == Status.READY ? 0 : -1;
    }

    //打印初始化
    public void initLine(BaseStyle baseStyle) {
        try {
            lineApi.initLine(baseStyle);
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    public void addText(String content,int fontSize,int alignFlag){
        BaseStyle commitStyle = BaseStyle.getStyle()
                .setAlign(getAlign(alignFlag));
        // Starting a new line with this style sets the alignment for the text that follows, while
        // fontSize travels separately in the text style.
        initLine(commitStyle);

        TextStyle style = TextStyle.getStyle().setTextSize(fontSize);
        try {
            lineApi.addText(content,style);
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    //打印字符串
    public void printText(String content, int fontSize, int alignFlag) {
        MyLog.iModule(content+";al->"+alignFlag);
        BaseStyle commitStyle = BaseStyle.getStyle()
                .setAlign(getAlign(alignFlag));
        initLine(commitStyle);

        TextStyle style = TextStyle.getStyle().setTextSize(fontSize);
        try {
            lineApi.printText(content, style);
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    //打印空行
    public void printLine(int lineNum) {
        // Adds one newline per count, so 0 or a negative count adds nothing, and the first SDK
        // error ends the loop instead of trying the remaining lines.
        for (int i = 0; i < lineNum; i++) {
            try {
                lineApi.addText("\n", TextStyle.getStyle().setAlign(Align.LEFT));
            } catch (SdkException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    //打印二维码
    public void printQr(String content, int size) {
        // The QR code is always centred; size sets the dot size, and error correction is fixed at
        // level M.
        BaseStyle style = BaseStyle.getStyle().setAlign(Align.CENTER);
        initLine(style);

        try {
            QrStyle qrStyle = QrStyle.getStyle().setDot(size)
                    .setErrorLevel(ErrorLevel.M);
            //打印二维码
            lineApi.printQrCode(content, qrStyle);
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    //电机走纸
    public void autoOut() {
        try {
            lineApi.autoOut();
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    //切刀切纸
    public void cutPaper() {
        try {
            lineApi.autoOut();
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    public void openDrawer() {
        try {
            selectPrinter.cashDrawerApi().open(null);
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    //打印对齐方式，对应标签转换
    private Align getAlign(int alignFlag) {
        Align align;
        // 1 maps to centre and 2 to right; any other value, such as 0 or 5, falls back to left.
        if (alignFlag == 1) {
            align = Align.CENTER;
        } else if (alignFlag == 2) {
            align = Align.RIGHT;
        } else {
            align = Align.LEFT;
        }
        return align;
    }

    public void destroy(){
        // Does nothing when no printer is cached; otherwise it also clears both APIs because they
        // belong to the released printer.
        if(selectPrinter!=null){
            PrinterSdk.getInstance().destroy();
            selectPrinter = null;
            lineApi = null;
            queryApi = null;
        }
    }
}
