/*
 * Stand-in for the Sunmi PrinterX SDK (com.sunmi:printerx), which no package registry reachable here serves.
 * Only the members the project calls. There is no Sunmi printer service here: getPrinter() fails
 * with SdkException, so no printer is ever handed out.
 */
package com.sunmi.printerx;

import android.content.Context;

import com.sunmi.printerx.api.CashDrawerApi;
import com.sunmi.printerx.api.LineApi;
import com.sunmi.printerx.api.QueryApi;

import java.util.List;

public class PrinterSdk {

    private static final PrinterSdk instance = new PrinterSdk();

    public interface PrinterListen {
        void onDefPrinter(Printer printer);

        void onPrinters(List<Printer> printers);
    }

    public static class Printer {

        private Printer() {
        }

        public LineApi lineApi() throws SdkException {
            throw new SdkException("Sunmi printer service not available");
        }

        public QueryApi queryApi() throws SdkException {
            throw new SdkException("Sunmi printer service not available");
        }

        public CashDrawerApi cashDrawerApi() throws SdkException {
            throw new SdkException("Sunmi printer service not available");
        }
    }

    private PrinterSdk() {
    }

    public static PrinterSdk getInstance() {
        return instance;
    }

    public void getPrinter(Context context, PrinterListen listen) throws SdkException {
        throw new SdkException("Sunmi printer service not available");
    }

    public void destroy() {
    }
}
