/*
 * Sends print jobs to configured printers, with one worker thread for each printer. Callers pass
 * PrintData lists whose 1-based printNum picks a device. printTypeCheck may forward the jobs as
 * JSON to a server route; otherwise the jobs join that device's queue in PrintQueue, and cookPrint
 * posts a CookPrintRunnable to the device's HandlerThread. The runnable drains the queue through
 * QueuePrintTread, which picks USB, built-in SDK or network-socket printing (the socket path is
 * QueuePrint) and puts failed jobs back at the tail. Per-device state lives in parallel arrays
 * sized to the device list, and doSendMessage reports printer failures to the server.
 */
package com.welletra.frontdesk.module.print;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.exception.ExceptionHelper;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.DatePrintEntity;
import com.welletra.frontdesk.module.main.entity.DatePrintNum;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.module.print.entity.PrintDataItem;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.net.NetUtils;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.utils.UserCenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Singleton reached through getInstance(). Index i in every per-device array and in
 * PrintQueue.getPrintQueues() stands for printer number i + 1.
 */
public class PrintManager {

    /**
     * Action of the non-exported broadcast that CookPrintRunnable sends while a printer is stalled
     * and that mPrtReceiver handles.
     */
    public static final String ACTION_PRINTER_MESSAGE = "action.printer.message";
    /**
     * Main-thread handler that checkDelayed uses, so the delayed state re-check runs off the
     * printer worker threads.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    /**
     * Printer settings loaded by FileUtil.read. A job whose printNum is n uses devices.get(n - 1)
     * for its address, type, copies, feed lines and paper type.
     */
    private List<Device> devices;
    /**
     * Label layout settings handed to PrinterUtil before label jobs are built. updateLabelConfig
     * reloads them.
     */
    private com.welletra.frontdesk.module.print.Label label;

    /**
     * isPrinting[i] is true while device i has a runnable posted or running. cookPrint reads it to
     * avoid posting a second drain, and CookPrintRunnable keeps looping while it stays true.
     */
    private boolean[] isPrinting;
    /**
     * One Handler per device, each bound to its own HandlerThread looper by initThread, so one
     * printer's jobs run one after another while different printers run in parallel.
     */
    private Handler[] cookPrintHandler;
    /**
     * The runnable last posted for each device. clear() needs it to remove pending posts, and
     * checkDelayed updates its ret and prtType.
     */
    private CookPrintRunnable[] cookPrintRunnable;

    /**
     * Only the listener from the latest printServicePush or printServiceHandler call is kept.
     * CookPrintRunnable notifies it when a drain pass throws.
     */
    private OnCookPrintListener mCookPrintListener;

    /**
     * Connection kinds stored in device settings. QueuePrintTread compares
     * CONN_METHOD.USB.toString() with Device.getConnMethod(), so the string passed to each
     * constant is what matches.
     */
    public static enum CONN_METHOD {
        BLUETOOTH("BLUETOOTH"),
        USB("USB"),
        WIFI("WIFI"),
        COM("");

        private String name;


        CONN_METHOD(String name) {
            this.name = name;
        }

        /**
         * Returns the constructor argument instead of the constant name, so settings are compared
         * against these strings.
         */
        public String toString() {
            return name;
        }
    }

    /**
     * Callback that printTypeCheck invokes when jobs should print on local printers instead of
     * being forwarded to the route service.
     */
    interface PrintTypeCheckListener{
        void onPrintDefault();
    }

    /**
     * Receives print outcomes. In this class only onCookFailed is called, from CookPrintRunnable
     * when a drain pass throws.
     */
    public interface OnCookPrintListener {

        void onCookFailed(String errMsg);

        void onCookSuccess();
    }

    /**
     * Holder for lazy initialisation: the JVM builds the instance once, when getInstance() first
     * touches this class, and class initialisation makes that step thread-safe.
     */
    private static class staticClassLazy {
        private static PrintManager single = new PrintManager();
    }

    /**
     * Runs once, on the first getInstance(). It loads settings, sizes the per-device state, starts
     * the worker threads and registers the broadcast receiver.
     */
    private PrintManager() {
        // Writes the settings file before it is read on the next line, so the read finds a file to
        // load.
        FileUtil.write(MyApplication.getInstants());
        devices = FileUtil.read(MyApplication.getInstants());
        // Sized to the device count just loaded. Every per-device array has to match
        // devices.size(), because cookPrint indexes them all with the same loop.
        isPrinting = new boolean[devices.size()];
        // Builds one PrintQueue for each device index. The result is not stored here; later code
        // reaches the queues through PrintQueue.getPrintQueues() with the same indexes.
        for (int i = 0; i < devices.size(); i++) {
            PrintQueue printQueue = new PrintQueue.Build().setId(i).build();
        }
        label = FileUtil.readLabel(MyApplication.getInstants());
        // Has to run after devices is loaded, because it sizes the handler and runnable arrays
        // from it.
        initThread();
        MyLog.iPrint("进程可用总的内存大小" + Runtime.getRuntime().maxMemory());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PRINTER_MESSAGE);
        // From API 26 the receiver is registered with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from inside the app reach it. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyApplication.getInstants().registerReceiver(mPrtReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            MyApplication.getInstants().registerReceiver(mPrtReceiver, filter);
        }
    }

    /**
     * Field initialisers run before the constructor body, so this receiver already exists when the
     * constructor registers it.
     */
    private BroadcastReceiver mPrtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads ret, printer_id and printer_type using the same keys CookPrintRunnable writes.
            // When no extra is present, each value defaults to 0.
            int ret = intent.getIntExtra("", 0);
            int id = intent.getIntExtra("printer_id", 0);
            int type = intent.getIntExtra("printer_type", 0);

            // A result of 0 means no stall, so nothing is scheduled. Any other value starts
            // checkDelayed to re-read the printer state about 4 s later.
            if (ret != 0) {
                checkDelayed(id, type);
            }
        }
    };

    public static PrintManager getInstance() {
        return staticClassLazy.single;
    }

    /**
     * Starts a new HandlerThread for each device and keeps a Handler on each looper. The thread
     * array is local, so the threads are reachable only through their handlers.
     */
    private void initThread() {
        MyLog.iPrint("");
        cookPrintHandler = new Handler[devices.size()];
        cookPrintRunnable = new CookPrintRunnable[devices.size()];
        HandlerThread[] cookPrintThread = new HandlerThread[devices.size()];
        // HandlerThread.start() must come before getLooper(), which waits until the thread's
        // looper is ready.
        for (int i = 0; i < devices.size(); i++) {
            cookPrintThread[i] = new HandlerThread("cookPrintHandlerThread" + i);
            cookPrintThread[i].start();
            cookPrintHandler[i] = new Handler(cookPrintThread[i].getLooper());
        }
    }

    /**
     * Reloads device settings. When the device count changes, it rebuilds the per-device threads
     * and handlers so the arrays match the new list.
     */
    public void updateConfig() {
        List<Device> list = FileUtil.read(MyApplication.getInstants());
        devices = list;
        // The handler count still reflects the previous configuration, so a difference in length
        // means printers were added or removed.
        if(cookPrintHandler.length != list.size()){
            // Queues are built only for the new indexes. For example, going from 2 to 3 devices
            // builds a queue with id 2.
            if(cookPrintHandler.length < devices.size()) {
                for (int i = cookPrintHandler.length; i < devices.size(); i++) {
                    new PrintQueue.Build().setId(i).build();
                }
                // Reallocating resets every isPrinting flag to false, including those of printers
                // that were already configured.
                isPrinting = new boolean[devices.size()];
            }

            // New handlers and runnables replace the old arrays. Later posts go to the new
            // threads.
            initThread();
        }
    }

    /**
     * Label jobs pick up new label settings the next time they are built, because QueuePrint and
     * the USB label path read this field each time.
     */
    public void updateLabelConfig() {
        label = FileUtil.readLabel(MyApplication.getInstants());
    }

    /**
     * Decides whether jobs print locally (through listener.onPrintDefault) or go to the route
     * service as JSON. The choice depends on the cached printTypeId setting, which defaults to
     * "1".
     */
    private void printTypeCheck(List<PrintData> data, PrintTypeCheckListener listener) {
        String printType = CacheUtils.getStringData("printTypeId", "1");
        // The JSON is built before the switch, so it is serialised even when the jobs end up
        // printing locally.
        String json = GsonManager.getInstance().toJson(data);
        switch (printType) {
            // Mode "1" prints locally when there is no network or when the connection is Wi-Fi or
            // Ethernet. On any other connected network the jobs are forwarded instead.
            case "1":
                if(!NetUtils.isNetConnected()){
                    listener.onPrintDefault();
                }else{
                    if (com.welletra.frontdesk.net.NetUtils.isWifi(MyApplication.getInstants())
                            || com.welletra.frontdesk.net.NetUtils.isEthernet(MyApplication.getInstants())) {
                        listener.onPrintDefault();
                    } else {
                        notifyRoute(json);
                    }
                }
                break;
            // Mode "2" always prints locally, whatever the network state.
            case "2":
                listener.onPrintDefault();
                break;
            // Mode "3" always forwards. A printTypeId value outside "1" to "3" matches no case, so
            // the jobs are neither printed nor forwarded.
            case "3":
                notifyRoute(json);
                break;
        }
    }

    /**
     * Prints a date statistics report on each printer listed in data.printerNum. These jobs bypass
     * the queues: built-in printers are driven directly, and network printers get their own
     * thread.
     */
    public void printDateStatistics(DatePrintEntity data) {
        if (data != null) {
            List<DatePrintNum> printerNum = data.printerNum;
            // Each entry's prtNum is a 1-based printer number. A value that does not parse or lies
            // outside the device list throws, the catch at the bottom of the loop swallows it, and
            // the next entry is still printed.
            for (int i = 0; i < printerNum.size(); i++) {
                final String datePrintNum = printerNum.get(i).prtNum;

                try {
                    final String conn_method = devices.get(Integer.parseInt(datePrintNum) - 1).getIpaddr();
                    final int feedLines = devices.get(Integer.parseInt(datePrintNum) - 1).getFeedLines();
                    // An address equal to this literal selects the built-in printer driven through
                    // AidlUtil. Any other address is treated as a network host.
                    if ("".equals(conn_method)) {
                        String printMsg;
                        // Paper type 1 gets the printMsg58 variant of the report; every other
                        // paper type gets printMsg.
                        if (devices.get(Integer.parseInt(datePrintNum) - 1).getPapertype() == 1) {
                            printMsg = data.printMsg58;
                        } else {
                            printMsg = data.printMsg;
                        }
                        AidlUtil.getInstance().printText(printMsg, 0, 0);
                        if (feedLines > 0) {
                            AidlUtil.getInstance().printLine(feedLines);
                        }
                        AidlUtil.getInstance().cutPaper();
                    } else {
                        // The copy is effectively final, so the anonymous Runnable below can
                        // capture it.
                        final DatePrintEntity info = data;
                        // Pings the host first. An unreachable printer is reported with code "0"
                        // instead of starting a thread.
                        if (checkPrinter(conn_method)) {
                            // Network printing blocks on sockets and sleeps, so it runs on a new
                            // thread rather than the caller's.
                            Thread mThread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    synchronized (this) {
                                        List<PrintDataItem> list = new ArrayList<>();
                                        List<PrintDataItem> list58 = new ArrayList<>();
                                        list.add(new PrintDataItem(info.printMsg, "0", "0"));
                                        list58.add(new PrintDataItem(info.printMsg58, "0", "0"));
                                        PrintData entity = new PrintData(datePrintNum, list, list58);
                                        // isLast is false, so QueuePrint never removes anything
                                        // from the device's queue; this report was never queued.
                                        // add is false, so the cash drawer is not opened.
                                        int res = QueuePrint(entity, false, Integer.parseInt(datePrintNum) - 1, false, feedLines);
                                        // A non-zero result is a printer status or error code from
                                        // QueuePrint. It is reported to the server through
                                        // doSendMessage.
                                        if (res != 0) {
                                            MyLog.iPrint("" + res);
                                            doSendMessage(Integer.parseInt(datePrintNum), "" + res);
                                        }
                                    }
                                }
                            });

                            mThread.start();

                        } else {
                            doSendMessage(Integer.parseInt(datePrintNum), "" + "0");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the job JSON to the route service. The call runs on the RxJava io scheduler and
     * delivers results on the main thread. Both callbacks are empty, so success and failure are
     * both ignored.
     */
    private void notifyRoute(String json) {
        NetManager.getNetService().notifyRoute(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                    @Override
                    protected void onFail(String statusCode, String errorMessage, Object data) {
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity data) {

                    }
                });
    }

    /**
     * Starts a drain on every device whose queue still holds jobs and that is not already
     * printing.
     */
    public void checkUnPrintCook() {
        cookPrint();
    }

    /**
     * Queues cancellation slips, subject to printTypeCheck, and then starts a drain.
     */
    public void printCancelFood(List<PrintData> data) {
        printTypeCheck(data, new PrintTypeCheckListener() {
            @Override
            public void onPrintDefault() {
                if (!CollectionUtil.isEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        // A printNum equal to this literal means the item has no printer assigned.
                        // The user gets a toast and the item is skipped.
                        if ("".equals(data.get(i).printNum)) {
                            MyToast.makeText(R.string.printer_setting_not_exist);
                        } else {
                            // printNum is 1-based. A value of 3 on a list of 5 devices goes to
                            // queue index 2; a value above the device count only produces a toast.
                            int num = Integer.parseInt(data.get(i).printNum);
                            if (num <= devices.size()) {
                                MyLog.iModule("num->" + i);
                                try {
                                    // Uses add inside a try whose catch is empty. An out-of-range
                                    // index or a queue rejection drops the item without any
                                    // notice.
                                    PrintQueue.getPrintQueues()[num - 1].printQueue.add(data.get(i));
                                } catch (Exception e) {

                                }
                            } else {
                                MyToast.makeText(R.string.printer_setting_not_exist);
                            }
                        }
                    }
                    // Called once after every item is queued, so each affected device gets at most
                    // one drain posted.
                    cookPrint();
                }
            }
        });

    }

    /**
     * Queues business jobs directly. Unlike the other entry points, it skips printTypeCheck, so
     * these jobs are never forwarded to the route service.
     */
    public void printBusiness(List<PrintData> data) {
        if (!CollectionUtil.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // Same printNum rules as printCancelFood, but the offer is not wrapped in a try.
                // An index problem propagates to the caller.
                if ("".equals(data.get(i).printNum)) {
                    MyToast.makeText(R.string.printer_setting_not_exist);
                } else {
                    int num = Integer.parseInt(data.get(i).printNum);
                    if (num <= devices.size()) {
                        PrintQueue.getPrintQueues()[num - 1].printQueue.offer(data.get(i));
                    } else {
                        MyToast.makeText(R.string.printer_setting_not_exist);
                    }
                }
            }
        }
        // Runs even when data is empty, which restarts any queue left with jobs from an earlier
        // failed pass.
        cookPrint();
    }

    /**
     * Turns a push payload into jobs with PrintUtils.getPrintList. knowChecked is passed through
     * to it, and the jobs then go through printTypeCheck before queueing.
     */
    public void printServicePush(PrintContentEntity printContent, boolean knowChecked, OnCookPrintListener listener) {
        final List<PrintData> data = PrintUtils.getPrintList(printContent, knowChecked);
        printTypeCheck(data, new PrintTypeCheckListener() {
            @Override
            public void onPrintDefault() {
                // Saved only when the jobs print locally. A forwarded batch leaves the previous
                // listener in place.
                mCookPrintListener = listener;
                if (!CollectionUtil.isEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        if ("".equals(data.get(i).printNum)) {
                            MyToast.makeText(R.string.printer_setting_not_exist);
                        } else {
                            int num = Integer.parseInt(data.get(i).printNum);

                            if (num <= devices.size()) {
                                PrintQueue.getPrintQueues()[num - 1].printQueue.offer(data.get(i));
                            } else {
                                MyToast.makeText(R.string.printer_setting_not_exist);
                            }
                        }
                    }
                }
                cookPrint();
            }
        });
    }

    /**
     * Builds the jobs for one position of the content and otherwise follows the same path as
     * printServicePush.
     */
    public void printServiceHandler(PrintContentEntity printContent, final int position, OnCookPrintListener listener) {
        final List<PrintData> data = PrintUtils.getPrintList(printContent, position);
        printTypeCheck(data, new PrintTypeCheckListener() {
            @Override
            public void onPrintDefault() {
                mCookPrintListener = listener;
                if (!CollectionUtil.isEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        if ("".equals(data.get(i).printNum)) {
                            MyToast.makeText(R.string.printer_setting_not_exist);
                        } else {
                            int num = Integer.parseInt(data.get(i).printNum);

                            if (num <= devices.size()) {
                                PrintQueue.getPrintQueues()[num - 1].printQueue.offer(data.get(i));
                            } else {
                                MyToast.makeText(R.string.printer_setting_not_exist);
                            }
                        }
                    }
                }
                cookPrint();
            }
        });
    }

    /**
     * For each device whose queue has jobs and whose isPrinting flag is clear, sets the flag and
     * posts a fresh runnable to that device's handler thread.
     */
    private void cookPrint() {
        for (int i = 0; i < devices.size(); i++) {
            if ((!PrintQueue.getPrintQueues()[i].printQueue.isEmpty() && PrintQueue.getPrintQueues()[i].printQueue.size() > 0) && !isPrinting[i]) {
                // The flag is set on the caller's thread before the post, so calling cookPrint
                // again before the worker starts does not post a second drain.
                isPrinting[i] = true;
                // A new runnable is created with ret 0, so it drains the queue instead of resuming
                // stall broadcasts left over from an earlier run.
                cookPrintRunnable[i] = new CookPrintRunnable();
                cookPrintRunnable[i].setId(i);
                cookPrintRunnable[i].setRet(0, 0);
                cookPrintHandler[i].post(cookPrintRunnable[i]);
            }
        }
    }

    /**
     * Drains device id's queue on its worker thread. Each job is peeked, so it stays at the head
     * while it prints. Jobs that succeed are removed; failed ones go to errorQueues and are
     * appended back to the queue after the loop.
     */
    private void QueuePrintTread(final int id) {
        // An empty queue ends the run: the flag is cleared so CookPrintRunnable's loop stops, and
        // any queued repost is dropped.
        if (PrintQueue.getPrintQueues()[id].printQueue.isEmpty()) {
            MyLog.iPrint("厨房打印内容的队列为空");
            isPrinting[id] = false;
            clear(id);
            return;
        }

        // Collects failed jobs so the while loop can move past them. Re-queueing them at once
        // would make the loop retry them forever.
        final Queue<PrintData> errorQueues = new LinkedList<>();

        MyLog.iPrint("开启打印时 打印内容的队列有" + PrintQueue.getPrintQueues()[id].printQueue.size() + "");
        while (!PrintQueue.getPrintQueues()[id].printQueue.isEmpty()) {
            // peek, not poll: the success paths below (and QueuePrint, when isLast is true) remove
            // the head only after it has printed.
            PrintData entity = PrintQueue.getPrintQueues()[id].printQueue.peek();
            try {
                String number = entity.printNum;

                // Settings come from the job's own printNum. Because the queue index is printNum -
                // 1, these match devices.get(id), which the USB paths use.
                final String conn_method = devices.get(Integer.parseInt(number) - 1).getConnMethod();
                final int count = devices.get(Integer.parseInt(number) - 1).getCopies();
                final int feedLines = devices.get(Integer.parseInt(number) - 1).getFeedLines();
                List<PrintDataItem> printData;
                // Paper type 1 prefers the printData58 list and falls back to printData when that
                // list is empty. Other paper types prefer printData and fall back to printData58.
                if (devices.get(Integer.parseInt(number) - 1).getPapertype() == 1) {
                    if (entity.printData58.size() > 0) {
                        printData = entity.printData58;
                    } else {
                        printData = entity.printData;
                    }
                } else {
                    if (entity.printData.size() > 0) {
                        printData = entity.printData;
                    } else {
                        printData = entity.printData58;
                    }
                }
                // USB jobs are handled completely inside this block, which ends with continue, so
                // the address-based branches below never see them.
                if (CONN_METHOD.USB.toString().equals(conn_method)) {
                    MyLog.iPrint(id + "" + printData.size() + "；开始时间：" + TimeUtils.getTimeMill());
                    String typeMode = devices.get(Integer.parseInt(number) - 1).getType();
                    // Device types "5", "7" and "9" are sent through ESC_POS_EPSON_ANDROID. All
                    // other USB types go through PrinterUtil, below.
                    if ("5".equals(typeMode) || "7".equals(typeMode) || "9".equals(typeMode)) {
                        MyLog.iPrint(id + "#" + "为金股自带/标准USB打印机");
                        ESC_POS_EPSON_ANDROID escPos = new ESC_POS_EPSON_ANDROID(MyApplication.getInstants(), devices.get(id));
                        boolean isSuccess = false;
                        // Prints getCopies() copies. Only the first copy may open the cash drawer,
                        // and the first failed copy stops the loop.
                        for (int i = 0; i < count; i++) {
                            if (i == 0) {
                                isSuccess = escPos.sendReceiptWithResponse(printData, entity.isOpenDrawer, typeMode, feedLines);
                            } else {
                                isSuccess = escPos.sendReceiptWithResponse(printData, false, typeMode, feedLines);
                            }
                            if (!isSuccess) {
                                break;
                            }
                            // Waits 500 ms after each successful copy before the next one.
                            try {
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // With a copy count of 0 the loop never runs, isSuccess stays false, and
                        // the job takes the failure path.
                        if (isSuccess) {
                            MyLog.iPrint(id + "#" + "USB打印机打印完成时间：" + TimeUtils.getTimeMill());
                            PrintQueue.getPrintQueues()[id].printQueue.remove();
                        } else {
                            MyLog.iPrint(id + "#" + "USB打印机打印出错时间：" + TimeUtils.getTimeMill());
                            // On failure the job is left at the head of the queue, and the break
                            // ends the whole drain. The job is retried on the next cookPrint, not
                            // in this pass.
                            try {
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    } else {
                        // Generic USB printers: a fresh PrinterUtil is opened on this device for
                        // each job. The job's isLabel flag picks TSC label commands or ESC receipt
                        // commands.
                        PrinterUtil printerUtil = new PrinterUtil();
                        printerUtil.initUSBPrinter(devices.get(id));
                        if (entity.isLabel) {
                            // requestState checks that the printer answers in TSC mode. If it does
                            // not answer, the printer is reported with code "0" and the job is set
                            // aside.
                            if (printerUtil.requestState(PrinterCommand.TSC)) {
                                // Label layout is applied before sending, so a change made by
                                // updateLabelConfig takes effect on the next label job.
                                printerUtil.setLabel(label);
                                boolean isSuccess = false;
                                // Each copy is sent with sendLabel. The drawer flag is passed only
                                // with the first copy, and the loop stops at the first failure.
                                for (int i = 0; i < count; i++) {
                                    if (i == 0) {
                                        isSuccess = printerUtil.sendLabel(printData, entity.isOpenDrawer);
                                    } else {
                                        isSuccess = printerUtil.sendLabel(printData, false);
                                    }
                                    if (!isSuccess) {
                                        break;
                                    }
                                }
                                if (isSuccess) {
                                    MyLog.iPrint(id + "#" + "USB标签打印机打印完成时间：" + TimeUtils.getTimeMill());
                                    PrintQueue.getPrintQueues()[id].printQueue.remove();
                                } else {
                                    MyLog.iPrint(id + "#" + "USB标签打印机打印出错时间：" + TimeUtils.getTimeMill());
                                    // remove() returns the head that was just printed, which is
                                    // this same entity, so the failed job moves to errorQueues.
                                    errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                                }
                            } else {
                                MyLog.iPrint(number + "号打印机连接不上");
                                doSendMessage(Integer.parseInt(number), "" + "0");
                                errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                            }
                        } else  {
                            // Receipt path: requires an answer to the ESC state request, then
                            // sends the copies the same way as the label path, with typeMode and
                            // feedLines passed along.
                            if (printerUtil.requestState(PrinterCommand.ESC)) {
                                boolean isSuccess = false;
                                for (int i = 0; i < count; i++) {
                                    if (i == 0) {
                                        isSuccess = printerUtil.sendReceiptWithResponse(printData, entity.isOpenDrawer, typeMode, feedLines);
                                    } else {
                                        isSuccess = printerUtil.sendReceiptWithResponse(printData, false, typeMode, feedLines);
                                    }
                                    if (!isSuccess) {
                                        break;
                                    }
                                }
                                if (isSuccess) {
                                    MyLog.iPrint(id + "#" + "USB票据打印机打印完成时间：" + TimeUtils.getTimeMill());
                                    PrintQueue.getPrintQueues()[id].printQueue.remove();
                                } else {
                                    MyLog.iPrint(id + "#" + "USB票据打印机打印出错时间：" + TimeUtils.getTimeMill());
                                    errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                                }
                            } else {
                                MyLog.iPrint(number + "号打印机连接不上");
                                doSendMessage(Integer.parseInt(number), "" + "0");
                                errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                            }
                        }
                    }
                    // Skips the address-based branches below: the USB job has already been removed
                    // or set aside.
                    continue;
                }
                String host = devices.get(Integer.parseInt(number) - 1).getIpaddr();
                MyLog.iPrint("" + host);
                // A host equal to this literal selects the built-in printers. Device type "10"
                // uses USDKPrinter, type "11" uses SunmiPrinterX, and any other type uses
                // AidlUtil. Any other host is reached over the network.
                if ("".equals(host)) {
                    MyLog.iPrint("" + entity.printData.size() + "；开始时间：" + TimeUtils.getTimeMill());
                    String type = devices.get(Integer.parseInt(number) - 1).getType();
                    // The USDKPrinter path prints a single copy and ignores getCopies(). Its state
                    // decides between printing, returning with a stall code, or returning to
                    // retry.
                    if ("10".equals(type)) {
                        int state = USDKPrinter.getInstance().getState();
                        if (state == 0) {
                            MyLog.iModule("");
                            String fontSize = "-1";
                            // Maps the job's font size to the SDK's size code: "0" becomes 1, "1"
                            // or "2" become 2, and anything else becomes 3. A line with the same
                            // size as the previous one gets 0. For example, the sizes "0", "0",
                            // "2" are sent as 1, 0, 2.
                            for (int x = 0; x < printData.size(); x++) {
                                int fontSizeNew;
                                PrintDataItem item = printData.get(x);
                                if ("0".equals(item.fontSize)) {
                                    fontSizeNew = 1;
                                } else if ("1".equals(item.fontSize) || "2".equals(item.fontSize)) {
                                    fontSizeNew = 2;
                                } else {
                                    fontSizeNew = 3;
                                }
                                // same size as the previous line: keep the current size
                                if (!"-1".equals(fontSize) && fontSize.equals(item.fontSize)) {
                                    fontSizeNew = 0;
                                }
                                try {
                                    int location;
                                    // A one-character location is parsed as a digit. A longer one
                                    // is reduced to the char code of its last character. An empty
                                    // location fails on chars[-1], so the catch below sends
                                    // alignment 0.
                                    if (item.location.length() == 1) {
                                        location = Integer.parseInt(item.location);
                                    } else {
                                        char[] chars = item.location.toCharArray();
                                        location = chars[chars.length - 1];
                                    }
                                    USDKPrinter.getInstance().addText(item.printMsg, fontSizeNew, location);
                                } catch (Exception e) {
                                    USDKPrinter.getInstance().addText(item.printMsg, fontSizeNew, 0);
                                }
                                fontSize = item.fontSize;
                            }
                            // Extra blank lines come before the cut, so the text clears the
                            // cutter.
                            if (feedLines > 0) {
                                USDKPrinter.getInstance().feedLine(feedLines);
                            }
                            // The job is removed before printing starts, because the result
                            // arrives through the listener. A reported error puts this job in
                            // errorQueues through the printingData reference.
                            final PrintData printingData = PrintQueue.getPrintQueues()[id].printQueue.remove();
                            USDKPrinter.getInstance().startPrint(new USDKPrinter.OnPrintStubListener() {
                                @Override
                                public void onError(String msg) {
                                    errorQueues.add(printingData);
                                    MyToast.makeText(msg);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                            // Cuts once the print job has been handed off, then moves on to the
                            // next queued job.
                            USDKPrinter.getInstance().autoCutPaper();
                            continue;
                        } else if (state != 0xf7) {
                            MyLog.iModule("" + state);
                            cookPrintRunnable[id].setRet(state, 10);
                        }
                        // Every non-zero state returns here without clearing isPrinting. With
                        // state 0xf7, ret stays 0, so the runnable loop calls QueuePrintTread
                        // again at once.
                        return;
                    }

                    if ("11".equals(type)) {
                        // Printing happens in the initPrinter callbacks, and those callbacks also
                        // remove the job. The continue below then moves on to whatever job is at
                        // the head of the queue.
                        SunmiPrinterX.getInstance().initPrinter(MyApplication.getInstants(), new SunmiPrinterX.OnDefPrinterListener() {
                            @Override
                            public void onSuccess() {
                                int state = SunmiPrinterX.getInstance().getState();
                                // Only state 0 prints. Any other state sets the head job aside
                                // without printing it.
                                if (state == 0) {
                                    MyLog.iModule("");
                                    for (int i = 0; i < count; i++) {
                                        for (int x = 0; x < printData.size(); x++) {
                                            PrintDataItem item = printData.get(x);
                                            try {
                                                int location;
                                                if (item.location.length() == 1) {
                                                    location = Integer.parseInt(item.location);
                                                } else {
                                                    char[] chars = item.location.toCharArray();
                                                    location = chars[chars.length - 1];
                                                }
                                                // Font size is scaled by 36, so a size of "2"
                                                // becomes 72. A size that does not parse makes the
                                                // fallback call throw too, and the exception leaves
                                                // the callback.
                                                SunmiPrinterX.getInstance().printText(item.printMsg, Integer.parseInt(item.fontSize) * 36, location);
                                            } catch (Exception e) {
                                                SunmiPrinterX.getInstance().printText(item.printMsg, Integer.parseInt(item.fontSize) * 36, 0);
                                            }
                                        }
                                        // When the job has a QR code URL, a newline, the QR code
                                        // and the invoice text are printed after the body of every
                                        // copy.
                                        if (entity.qrcodeUrl != null && entity.qrcodeUrl.length() > 0) {
                                            MyLog.iPrint("QrCode" + entity.qrcodeUrl);
                                            SunmiPrinterX.getInstance().printText("\n", 0, 0);
                                            SunmiPrinterX.getInstance().printQr(entity.qrcodeUrl, 5);
                                            SunmiPrinterX.getInstance().printText(StringUtil.getString(R.string.apply_invoice_description), 0, 1);
                                        }
                                        // The feed and cut happen only when there are lines, so an
                                        // empty job does not waste paper.
                                        if (printData.size() > 0) {
                                            if (feedLines > 0) {
                                                SunmiPrinterX.getInstance().printLine(feedLines);
                                            }
                                            SunmiPrinterX.getInstance().cutPaper();
                                        }
                                    }
                                    // The cash drawer opens once per job, after all copies.
                                    if (entity.isOpenDrawer) {
                                        SunmiPrinterX.getInstance().openDrawer();
                                    }
                                    MyLog.iPrint("内置打印机打印完成时间：" + TimeUtils.getTimeMill());
                                    PrintQueue.getPrintQueues()[id].printQueue.remove();
                                } else {
                                    errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                MyToast.makeText(msg);
                                errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                            }
                        });
                        continue;
                    }

                    // Default built-in path through AidlUtil: the body is printed getCopies()
                    // times, each copy followed by the optional QR block, the feed lines and a
                    // cut.
                    for (int i = 0; i < count; i++) {
                        for (int x = 0; x < printData.size(); x++) {
                            PrintDataItem item = printData.get(x);
                            try {
                                int location;
                                if (item.location.length() == 1) {
                                    location = Integer.parseInt(item.location);
                                } else {
                                    char[] chars = item.location.toCharArray();
                                    location = chars[chars.length - 1];
                                }
                                // The size is parsed as a float and scaled by 36, so "1" becomes
                                // 36.0. A size that does not parse throws again in the catch and
                                // reaches the outer handler, which sets the job aside.
                                AidlUtil.getInstance().printText(item.printMsg, Float.parseFloat(item.fontSize) * 36, location);
                            } catch (Exception e) {
                                AidlUtil.getInstance().printText(item.printMsg, Float.parseFloat(item.fontSize) * 36, 0);
                            }
                        }

                        if (entity.qrcodeUrl != null && entity.qrcodeUrl.length() > 0) {
                            MyLog.iPrint("QrCode" + entity.qrcodeUrl);
                            AidlUtil.getInstance().printLine(1);
                            AidlUtil.getInstance().printQr(entity.qrcodeUrl, 5, 0x30);
                            AidlUtil.getInstance().printText(StringUtil.getString(R.string.apply_invoice_description), 0, 1);
                        }

                        if (printData.size() > 0) {
                            if (feedLines > 0) {
                                AidlUtil.getInstance().printLine(feedLines);
                            }
                            AidlUtil.getInstance().cutPaper();
                        }

                    }
                    if (entity.isOpenDrawer) {
                        AidlUtil.getInstance().openDrawer();
                    }
                    MyLog.iPrint("内置打印机打印完成时间：" + TimeUtils.getTimeMill());
                    // Removed only after every copy has been sent. Any exception before this point
                    // leaves the job at the head for the outer catch.
                    PrintQueue.getPrintQueues()[id].printQueue.remove();
                } else {
                    // A ping decides reachability. An unreachable host is reported with code "0",
                    // and the job is set aside without opening a socket.
                    if (checkPrinter(host)) {
                        // Locks on the singleton, so network jobs from different device threads
                        // take turns instead of running concurrently.
                        synchronized (this) {
                            int res = -1;
                            // Each copy is a separate QueuePrint connection. Only the first copy
                            // passes add=true, which allows the drawer to open, and only the last
                            // passes isLast=true, which lets QueuePrint remove the job from the
                            // queue on success.
                            for (int x = 0; x < count; x++) {
                                boolean isFirst;
                                if (x == 0) {
                                    isFirst = true;
                                } else {
                                    isFirst = false;
                                }
                                if (x == (count - 1)) {
                                    res = QueuePrint(entity, true, id, isFirst, feedLines);
                                } else {
                                    res = QueuePrint(entity, false, id, isFirst, feedLines);
                                }
                                // The first non-zero result stops the remaining copies. With a
                                // copy count of 0, res keeps its -1 and the job is treated as
                                // failed.
                                if (res != 0) {
                                    break;
                                }
                            }
                            if (res != 0) {
                                MyLog.iPrint("" + res);
                                errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                                // The result code is sent as the error code, so a status code from
                                // QueuePrint goes to the server unchanged.
                                doSendMessage(Integer.parseInt(number), "" + res);
                            }
                        }
                    } else {
                        MyLog.iPrint("" + number + "号打印机连接不上");
                        doSendMessage(Integer.parseInt(number), "" + "0");
                        errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // a job that throws is kept aside like a failed one, so the loop goes on
                if (PrintQueue.getPrintQueues()[id].printQueue.peek() == entity) {
                    errorQueues.add(PrintQueue.getPrintQueues()[id].printQueue.remove());
                }
            }
        }

        // Any failed jobs are appended to the tail for the next drain. This pass does not retry
        // them.
        if (!errorQueues.isEmpty()) {
            MyLog.iPrint("没有打印出来的打印内容有" + errorQueues.size() + "");
            // added behind any job offered meanwhile, which stays queued
            PrintQueue.getPrintQueues()[id].printQueue.addAll(errorQueues);
        }
        // Drops any repost of this runnable still waiting in the handler before the flag is
        // cleared.
        clear(id);
        // Clearing the flag ends CookPrintRunnable's loop and lets the next cookPrint post a new
        // drain for this device.
        isPrinting[id] = false;
    }

    /**
     * Prints one copy of entity over a socket and returns 0 or an error code. The printer is
     * reached at the address and data port stored for the job's printNum; id is the queue index.
     * isLast lets it remove the queue head on success, and add allows the drawer to open.
     */
    private int QueuePrint(PrintData entity, boolean isLast, int id, boolean add, int feedLines) {
        // id1 is the 1-based printer number passed to the status decoders. id selects the queue to
        // remove from.
        int id1 = Integer.parseInt(entity.printNum);
        boolean isLabel = entity.isLabel;
        int err = 0;
        Printer printer = null;
        // Receipt path. The label path is in the else branch below.
        if (!isLabel) {
            MyLog.iPrint(id + "");
            try {
                printer = new Printer(devices.get(Integer.parseInt(entity.printNum) - 1).getIpaddr(), devices.get(Integer.parseInt(entity.printNum) - 1).getDataport());
                String prtModel = devices.get(Integer.parseInt(entity.printNum) - 1).getType();
                // First initialisation uses the model code from the device's type, with false as
                // the second argument. The call is repeated with true below when the first status
                // reading matches the reference pattern.
                printer.initPos(prtModel, false);
                // Status listening is switched on before waiting, so status bytes pushed by the
                // printer are captured into mListenStatus.
                printer.listenStatus(true);

                // Waits up to 4 s, checking every 200 ms, for mListenStatus to change.
                waitReturnStatus(printer);

                byte[] status = printer.get4Bytes(printer.statusListening());
                // When the first 4-byte status matches the reference pattern, the printer is
                // initialised again with true and the disable and not-finished flags are cleared
                // before printing.
                if (Arrays.equals(status, new byte[]{})) {
                    printer.initPos(prtModel, true);
                    printer.CleanDisableFlag();
                    printer.CleanNotFinishFlag();
                }
                // Any other status is decoded by ProcessPrinterStatus. A non-zero result closes
                // the connection and returns that code without printing.
                if (!Arrays.equals(status, new byte[]{}) && !Arrays.equals(status, new byte[]{})) {
                    err = PrintUtils.ProcessPrinterStatus(status, id1, prtModel, printer);
                    if (err != 0) {
                        closeSocketAndListener(printer);
                        return err;
                    }
                }
                MyLog.iPrint(id + "#" + "开始打印的时间为" + TimeUtils.getTimeMill());
                // The drawer opens only on the first copy. An error here is logged and printing
                // carries on.
                if (entity.isOpenDrawer && add) {
                    try {
                        printer.openDrawer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<PrintDataItem> printData;
                if (devices.get(Integer.parseInt(entity.printNum) - 1).getPapertype() == 1) {
                    if (entity.printData58.size() > 0) {
                        printData = entity.printData58;
                    } else {
                        printData = entity.printData;
                    }
                } else {
                    if (entity.printData.size() > 0) {
                        printData = entity.printData;
                    } else {
                        printData = entity.printData58;
                    }
                }
                // The cached print_code_page setting defaults to "0", which sends text with the
                // printer's default encoding. Any other value switches the printer to UTF-8 and
                // sends the text as UTF-8.
                String code_page = CacheUtils.getStringData("print_code_page", "0");
                if (!"0".equals(code_page)) {
                    printer.setUTF8Code();
                }
                for (int j = 0; j < printData.size(); j++) {
                    PrintDataItem item = printData.get(j);
                    // The font size is used as both width and height, so "2" gives setSize(2, 2).
                    // A size that does not parse throws, and the call returns -1 through the
                    // catch.
                    printer.setSize(Integer.parseInt(item.fontSize), Integer.parseInt(item.fontSize));
                    if (!TextUtils.isEmpty(item.location)) {
                        // A location longer than one character is sent to the printer as raw text.
                        // A single digit is turned into an alignment command, and an empty or null
                        // location uses alignment 1.
                        if (item.location.length() > 1) {
                            printer.printText(item.location);
                        } else {
                            printer.printText(PrintUtils.getAlignCmd(Integer.parseInt(item.location)));
                        }
                    } else {
                        printer.printText(PrintUtils.getAlignCmd(1));
                    }
                    if ("0".equals(code_page)) {
                        printer.printText(item.printMsg);
                    } else {
                        printer.printText(item.printMsg, "UTF-8");
                    }
                    // printAndFeedLine(0) ends each item's line.
                    printer.printAndFeedLine(0);
                }

                // QR codes are printed only on model "3". Other models skip qrcodeUrl.
                if (entity.qrcodeUrl != null && entity.qrcodeUrl.length() > 0 && "3".equals(prtModel)) {
                    MyLog.iPrint("QrCode" + entity.qrcodeUrl);
                    printer.printText(PrintUtils.getAlignCmd(1));
                    printer.printAndFeedLine(1);
                    printer.qrCode(entity.qrcodeUrl);
                    printer.printAndFeedLine(1);
                    printer.printText(StringUtil.getString(R.string.apply_invoice_description));
                    printer.printAndFeedLine(1);
                }

                // The feed and cut happen only when there are lines, so a job with no items gets
                // no cut.
                if (printData.size() > 0) {
                    if (feedLines > 0) {
                        printer.printAndFeedLine(feedLines);
                    }
                    printer.feedAndCut();
                }
                // Model "1" beeps once the job is sent; model "2" beeps and flashes.
                if ("1".equals(prtModel)) {
                    printer.Beep();
                }
                if ("2".equals(prtModel)) {
                    printer.BeepAndFlash();
                }
                MyLog.iPrint("打印内容结束的时间为" + TimeUtils.getTimeMill() + "");
                // model 3 reports its state after printing; scan the collected 4-byte status blocks
                if ("3".equals(prtModel)) {
                    // getStatusList collects roughly 2.4 s of status reports and splits them into
                    // 4-byte blocks.
                    List<byte[]> statusList = getStatusList(printer);
                    for (int i = 0, size = statusList.size(); i < size; i++) {
                        // Success requires two things: the current block (or the pre-print status)
                        // matches the reference pattern, and the next two blocks match it too. The
                        // i + 3 <= size test keeps i + 1 and i + 2 inside the list.
                        if ((Arrays.equals(statusList.get(i), new byte[]{}) || Arrays.equals(status, new byte[]{}))
                                && (i + 3 <= statusList.size() && (Arrays.equals(statusList.get(i + 1), new byte[]{}) && Arrays.equals(statusList.get(i + 2), new byte[]{})))) {
                            MyLog.iPrint("" + id1 + "打印机打印成功时间为" + TimeUtils.getTimeMill());
                            closeSocketAndListener(printer);
                            if (isLast) {
                                PrintQueue.getPrintQueues()[id].printQueue.remove();
                            }
                            return 0;
                        } else if (Arrays.equals(statusList.get(i), new byte[]{}) || Arrays.equals(statusList.get(i), new byte[]{})) {
                            byte bt = statusList.get(size - 1)[2];
                            if ((bt >> 5 & 1) == 0) {
                                MyLog.iPrint("最后第三字节的第5位正常，算作成功");
                            }
                            closeSocketAndListener(printer);
                            if (isLast) {
                                PrintQueue.getPrintQueues()[id].printQueue.remove();
                            }
                            return 0;
                        } else if (!Arrays.equals(status, new byte[]{}) && !Arrays.equals(statusList.get(i), new byte[]{})) {
                            err = PrintUtils.ProcessPrinterStatus(statusList.get(i), id1, prtModel, printer);
                            if (err == 0) {
                                break;
                            }
                            if (i >= size - 1) {
                                closeSocketAndListener(printer);
                                return err;
                            }
                        }
                    }
                }
                // Waits 1 s before closing the socket.
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeSocketAndListener(printer);
                // On the non-model-3 path err is still 0 here, so a successful print removes the
                // job only on the final copy.
                if (isLast) {
                    MyLog.iPrint("删除一个打印队列打印");
                    PrintQueue.getPrintQueues()[id].printQueue.remove();
                }
                return err;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while printing closes the socket and returns -1. If closing also
                // fails, the earlier err is returned instead, which may be 0.
                try {
                    MyLog.iPrint("打印出错。抛出异常");
                    closeSocketAndListener(printer);
                    return -1;
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return err;
                }
            }
        } else {
            // Label path: a new socket is opened for each copy and the printer's status is checked
            // before the label is sent.
            MyLog.iPrint("");
            try {
                printer = new Printer(devices.get(id1 - 1).getIpaddr(), devices.get(id1 - 1).getDataport());
                // mListenStatus is primed with the 0x81 byte that is also passed to
                // statusListening below.
                printer.mListenStatus = new byte[]{(byte) 0x81};
                printer.initLabelPrinter(true);
                waitLabelPrinterStatus(printer);
                byte[] byteArray = printer.statusListening(new byte[]{(byte) 0x81});
                // A non-zero last status byte is decoded by ProcessLabelPrinterStatus, and a
                // non-zero result aborts before anything is sent.
                if (byteArray[byteArray.length - 1] != 0x00) {
                    err = PrintUtils.ProcessLabelPrinterStatus(byteArray, id1, printer);
                    if (err != 0) {
                        closeSocketAndListener(printer);
                        return err;
                    }
                }
                PrinterUtil.getInstance().setLabel(label);
                // Label jobs always use the printData58 list, whatever the paper type.
                String type = PrinterUtil.getInstance().getLabelData(entity.printData58, entity.isOpenDrawer);
                printer.printText(type);
                // waitFinishStatus polls for up to 5 s. The job leaves the queue only when the
                // printer reports finished and this is the last copy.
                if (waitFinishStatus(printer)) {
                    closeSocketAndListener(printer);
                    if (isLast) {
                        MyLog.iModule("Remove");
                        PrintQueue.getPrintQueues()[id].printQueue.remove();
                    }
                } else {
                    // On timeout the socket is closed and err, still 0, is returned. The job stays
                    // at the head of the queue.
                    closeSocketAndListener(printer);
                }
                return err;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    closeSocketAndListener(printer);
                    return -1;
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return err;
                }
            }
        }
    }

    /**
     * Polls for a label-printer finish report up to 10 times, 500 ms apart, for about 5 s. Returns
     * true once the collected status ends with a 0 byte.
     */
    private boolean waitFinishStatus(Printer printer) throws IOException, InterruptedException {
        byte[] statusData = {(byte) 0x81};
        for (int i = 0; i < 10; i++) {
            // Each new status reading is appended to statusData. When statusData still matches the
            // reference pattern, the reading replaces it instead.
            if (!Arrays.equals(printer.mListenStatus, new byte[]{})) {
                byte[] status = printer.statusListening(new byte[]{(byte) 0x81});
                int length = status.length;
                if (Arrays.equals(statusData, new byte[]{})) {
                    statusData = new byte[length];
                    System.arraycopy(status, 0, statusData, 0, length);
                } else {
                    int length1 = statusData.length;
                    byte[] buffer = new byte[length1 + length];
                    System.arraycopy(statusData, 0, buffer, 0, length1);
                    System.arraycopy(status, 0, buffer, length1, length);
                    statusData = buffer;
                }
            }
            // The check waits for more than 3 collected bytes. When the last byte is not 0, it
            // asks the printer for its status again before the next poll.
            if (statusData.length > 3) {
                if (statusData[statusData.length - 1] == 0) {
                    MyLog.iModule("Finish!");
                    return true;
                } else {
                    printer.getLabelPrinterStatus();
                }
            }
            Thread.sleep(500);
        }
        // After 10 polls with no finish, returns false; QueuePrint treats that as unfinished.
        return false;
    }

    /**
     * Polls the status 24 times, 100 ms apart, for about 2.4 s, appending each 4-byte reading to
     * one buffer. It then splits the buffer into 4-byte blocks for the model "3" check in
     * QueuePrint.
     */
    private List<byte[]> getStatusList(Printer printer) throws IOException, InterruptedException {
        byte[] statusData = {0x00};
        for (int i = 0; i < 24; i++) {
            if (!Arrays.equals(printer.mListenStatus, new byte[]{})) {
                byte[] status = (printer.get4Bytes(printer.statusListening()));
                // When the buffer matches the reference pattern, it is replaced by the first
                // reading; otherwise each reading is appended.
                if (Arrays.equals(statusData, new byte[]{})) {
                    statusData = new byte[4];
                    System.arraycopy(status, 0, statusData, 0, 4);
                } else {
                    int length1 = statusData.length;
                    byte[] buffer = new byte[length1 + 4];
                    System.arraycopy(statusData, 0, buffer, 0, length1);
                    System.arraycopy(status, 0, buffer, length1, 4);
                    statusData = buffer;
                }
            }
            Thread.sleep(100);
        }

        int length = statusData.length;
        List<byte[]> fourStatus = new ArrayList<byte[]>();
        // A buffer of more than 4 bytes is cut into whole 4-byte blocks, and leftover bytes are
        // dropped. For example, 9 bytes give two blocks and the ninth byte is discarded.
        if (length > 4) {
            byte[] target = new byte[4];
            int index = 0;
            for (int j = 0; j < length; j++) {
                target[index] = statusData[j];
                if (++index == 4) {
                    fourStatus.add(target);
                    target = new byte[4];
                    index = 0;
                }
            }
        } else {
            // A buffer of 4 bytes or fewer is returned as one block of that length.
            fourStatus.add(statusData);
        }
        return fourStatus;
    }


    /**
     * Waits up to 20 × 200 ms = 4 s for mListenStatus to stop matching the reference pattern. It
     * returns silently on timeout, so callers read whatever status is present.
     */
    private void waitReturnStatus(Printer printer) throws InterruptedException {
        int count = 0;
        while (true) {
            if (!Arrays.equals(printer.mListenStatus, new byte[]{})) {
                break;
            }
            Thread.sleep(200);
            if (++count >= 20) {
                break;
            }
        }
    }

    /**
     * The same wait for the label path: up to 4 s, with no error on timeout.
     */
    private void waitLabelPrinterStatus(Printer printer) throws InterruptedException {
        int count = 0;
        while (true) {
            if (!Arrays.equals(printer.mListenStatus, new byte[]{})) {
                break;
            }
            Thread.sleep(200);
            if (++count >= 20) {
                break;
            }
        }
    }

    /**
     * Closes the streams and socket, then turns status listening off. A null printer (construction
     * failed) is ignored.
     */
    private void closeSocketAndListener(Printer printer) throws IOException {
        if (printer != null) {
            printer.closeIOAndSocket();
            printer.listenStatus(false);
            MyLog.iPrint("");
        }
    }

    /**
     * Reports a printer failure code to the server for 1-based printer printNum. The job at the
     * head of that queue tracks the last code and how often it repeated, which limits repeat
     * reports.
     */
    void doSendMessage(int printNum, String code) {
        // With an empty queue there is no job to hold the counters, so nothing is reported.
        if (!PrintQueue.getPrintQueues()[printNum - 1].printQueue.isEmpty()) {
            PrintData entity = PrintQueue.getPrintQueues()[printNum - 1].printQueue.peek();
            Log.e("robin",entity.printNum+""+entity.errTimes+"");
            Log.e("robin",entity.printNum+""+entity.errStatus+""+code);
            // A new code is always sent; a repeat of the same code is sent only while errTimes <
            // 1. For example, code "0" on three failures in a row is sent, sent, then suppressed,
            // because errTimes goes 0, 1, 2.
            if((entity.errTimes < 1 && entity.errStatus.equals(code)) || !entity.errStatus.equals(code)){
                NetManager.getNetService().printerGZH(printNum + "", UserCenter.getUid(), code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                            @Override
                            protected void onSuccess(BaseResponseEntity data) {
                            }

                            @Override
                            protected void onFail(String statusCode, String errorMessage, Object t) {
                            }
                        });
            }
            // A repeated code increments errTimes; a new code replaces errStatus and resets
            // errTimes to 0.
            if(entity.errStatus.equals(code)){
                entity.errTimes++;
            }else{
                entity.errStatus = code;
                entity.errTimes = 0;
            }
        }
    }

    /**
     * Returns whether NetUtils.pingIpAddress reaches host. Any exception is uploaded and treated
     * as unreachable.
     */
    private boolean checkPrinter(String host) {
        try {
            boolean pingIpAddress = com.welletra.frontdesk.net.NetUtils.pingIpAddress(host);
            Log.e("robin", "checkPrintBeforePrinting" + pingIpAddress + "" + host);
            return pingIpAddress;
        } catch (Exception e) {
            ExceptionHelper.uploadError(e);
            return false;
        }
    }

    /**
     * Drain loop for one device. While the flag holds and ret is 0, it calls QueuePrintTread. With
     * a non-zero ret it broadcasts the stall every 5 s until checkDelayed sets ret back to 0.
     */
    private class CookPrintRunnable implements Runnable {
        /**
         * Device index for the queue, flag and handler arrays.
         */
        int id;
        /**
         * 0 means drain the queue. Non-zero values are built-in printer states set by
         * QueuePrintTread or checkDelayed.
         */
        int ret = 0;
        /**
         * Printer type sent with the broadcast. checkDelayed re-reads the state only for type 10.
         */
        int prtType = 0;

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Sets the stall state and printer type together, so the broadcast always carries a
         * matching pair.
         */
        public void setRet(int ret, int prtType) {
            this.ret = ret;
            this.prtType = prtType;
        }

        @Override
        public void run() {
            // A normal QueuePrintTread run clears the flag, so the loop ends after one pass. An
            // early return that leaves the flag set keeps the loop going.
            while (isPrinting[id]) {
                try {
                    if (ret == 0) {
                        QueuePrintTread(id);
                    } else {
                        MyLog.iPrint("CookPrintRunnable->" + ret);
                        // The broadcast reaches mPrtReceiver, which schedules checkDelayed with
                        // this id and printer type.
                        Intent intent = new Intent(ACTION_PRINTER_MESSAGE);
                        intent.putExtra("", ret);
                        intent.putExtra("printer_id", id);
                        intent.putExtra("printer_type", prtType);
                        MyApplication.getInstants().sendBroadcast(intent);
                        try {
                            // Waits 5 s between broadcasts while the printer stays stalled.
                            Thread.currentThread().sleep(5000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in a pass notifies the most recently saved listener and is
                    // uploaded. The flag stays set, so the loop tries again right away.
                    if(mCookPrintListener != null){
                        mCookPrintListener.onCookFailed(StringUtil.getString(R.string.print_error));
                    }
                    ExceptionHelper.uploadError(e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes runnables still waiting in device id's handler. Errors, such as a stale index after
     * reconfiguration, are logged and uploaded.
     */
    public void clear(final int id) {
        try {
            cookPrintHandler[id].removeCallbacks(cookPrintRunnable[id]);
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionHelper.uploadError(e);
        }
    }

    /**
     * Re-checks a stalled built-in printer 4 s later on the main thread and updates the runnable's
     * ret, so the drain loop continues once the state is back to 0.
     */
    public void checkDelayed(final int id, final int type) {

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    // Type 0 is the receiver's default when the extra is missing; nothing is
                    // re-checked.
                    case 0:
                        break;
                    // Type 10 re-reads the USDKPrinter state. A state of 0 sets ret to 0, and the
                    // drain resumes on the next loop pass.
                    case 10:
                        int state = 0;
                        try {
                            state = USDKPrinter.getInstance().getState();
                            // If getState throws a RemoteException, ret is not updated and the
                            // runnable keeps broadcasting the old state.
                            cookPrintRunnable[id].setRet(state, type);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }, 4000);
    }
}
