package com.welletra.frontdesk.module.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.print.entity.DeliveryData;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.module.print.entity.PrintDataItem;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/**
 * Print jobs as the app runs them: the server's print content turned into tickets, ESC/POS bytes and
 * label commands, and PrintManager's per-printer queues with their fault reports and routing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PrintJobsTest {

    /** One stand-in server for the class: a new one would take the same port before it is free. */
    private static StubServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(new File("stubs/server/data"));
        }
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    @Test
    public void orderPrintContentBecomesFrontKitchenAndLabelTickets() throws Exception {
        PrintContentEntity content = NetManager.getNetService().queryPrintContent("S1", "P1", "", "0", "24", "").blockingFirst();

        List<PrintData> jobs = PrintUtils.getPrintList(content, true);
        assertEquals(3, jobs.size());

        // Front ticket: to the server's front printer, with the drawer kick of a paid order.
        PrintData front = jobs.get(0);
        assertEquals("1", front.printNum);
        assertTrue(front.isOpenDrawer);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(new byte[]{0x1B, 0x40, 0x1B, 0x70, 0x00, 0x19, (byte) 0xFA});
        line(expected, 0x00, 0, "Welletra Demo");
        line(expected, 0x11, 1, "No.0042");
        line(expected, 0x00, 1, "前台");
        line(expected, 0x00, 0, "拿铁 x1        18.00\n合计           18.00\n");
        expected.write(new byte[]{0x1B, 0x64, 3, 0x1D, 0x56, 0x42, 0x00});
        assertArrayEquals(expected.toByteArray(), ESC_POS_EPSON_ANDROID.receipt(front.printData, true, 3, false));
        assertEquals("拿铁 x1   18.00\n合计      18.00\n", front.printData58.get(3).printMsg);

        // Kitchen slip to the station printer; the kitchen-bill reprint lays it out in its own way.
        PrintData kitchen = jobs.get(1);
        assertEquals("2", kitchen.printNum);
        assertEquals(Arrays.asList("吧台\n\n", "0042\n\n", "拿铁 x1", "\n", "12:30 收银员"), texts(kitchen.printData));
        PrintData kitchenBill = PrintUtils.getPrintList(content, PrintUtils.MODE_KITCHEN_BILL).get(0);
        assertEquals(Arrays.asList("出品单\n\n", "0042\n\n拿铁 x1\n", "12:30 收银员"), texts(kitchenBill.printData));

        // Label: TSC commands with the default label geometry, one text row per line.
        PrintData label = jobs.get(2);
        assertTrue(label.isLabel);
        FileUtil.writeLabel(MyApplication.getInstants());
        PrinterUtil.getInstance().setLabel(FileUtil.readLabel(MyApplication.getInstants()));
        assertEquals("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nREFERENCE 0,0\r\nCLS\r\n"
                        + "TEXT 10,0,\"TSS24.BF2\",0,1,1,\"拿铁\"\r\nTEXT 10,30,\"TSS24.BF2\",0,1,1,\"少糖\"\r\nPRINT 1,1\r\n",
                PrinterUtil.getInstance().getLabelData(label.printData58, false));

        // A delivery order's content carries no machine data: its ticket still goes to the front
        // printer. With no front printer listed there is no ticket, and the rest still prints.
        content.machineData = null;
        content.deliveryData = new DeliveryData();
        content.deliveryData.title = "外卖";
        content.deliveryData.main = "拿铁 x1";
        PrintData delivery = PrintUtils.getPrintList(content, false).get(2);
        assertEquals("1|外卖", delivery.printNum + "|" + delivery.printData.get(0).printMsg);
        content.frontPrintMachineNum = null;
        assertEquals(2, PrintUtils.getPrintList(content, false).size());
    }

    @Test
    public void jobsAPrinterCannotTakeStayQueuedInOrderAndAreReportedOnce() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "welletra");
        dir.mkdirs();
        // 1: network printer (no ping here, so unreachable); 2: built-in printer; 3: Sunmi printer
        // without its service.
        FileOutputStream fos = new FileOutputStream(new File(dir, "printer.xml"));
        fos.write(("<devices>"
                + "<device><type>1</type><ipaddr>127.0.0.1</ipaddr><dataport>9100</dataport><connmethod>WIFI</connmethod>"
                + "<papertype>0</papertype><copies>1</copies><feedlines>3</feedlines></device>"
                + "<device><type>0</type><papertype>1</papertype><copies>1</copies><feedlines>0</feedlines></device>"
                + "<device><type>11</type><papertype>0</papertype><copies>1</copies><feedlines>0</feedlines></device>"
                + "</devices>").getBytes("UTF-8"));
        fos.close();
        CacheUtils.cacheStringData("printTypeId", "2");
        PrintManager manager = PrintManager.getInstance();
        // as the printer settings do after a save (another test may have started the manager)
        manager.updateConfig();

        manager.printCancelFood(Arrays.asList(job("1", "A"), job("1", "B"), job("2", "C"), job("3", "D")));

        assertEquals(Arrays.asList("A", "B"), firstTexts(waitForIdle(0)));
        assertTrue(waitForIdle(1).isEmpty());
        // the Sunmi printer's thread gives up its job instead of retrying it forever
        assertEquals(Arrays.asList("D"), firstTexts(waitForIdle(2)));
        // Each kept job reports "unreachable" for printer 1 ...
        assertReport();
        assertReport();
        // ... again on the first retry, and not after that.
        manager.checkUnPrintCook();
        waitForIdle(0);
        assertReport();
        assertReport();
        manager.checkUnPrintCook();
        assertEquals(Arrays.asList("A", "B"), firstTexts(waitForIdle(0)));
        assertNull(server.takeCall("public/printerGZH", 300));

        // Routing to the server: the job goes out as JSON that the printing device reads back.
        CacheUtils.cacheStringData("printTypeId", "3");
        manager.printCancelFood(Arrays.asList(job("2", "E")));
        StubServer.Call route = server.takeCall("service/swoole/notifyRoute", 5000);
        assertNotNull(route);
        List<PrintData> routed = GsonManager.getInstance().fromJson(route.fields.get("data"), new TypeToken<List<PrintData>>() {
        }.getType());
        assertEquals("2", routed.get(0).printNum);
        assertEquals("E", routed.get(0).printData.get(0).printMsg);
        assertTrue(PrintQueue.getPrintQueues()[1].printQueue.isEmpty());

        // A job the built-in printer cannot read (no font size) is kept aside, and the thread
        // goes idle instead of retrying it without end.
        CacheUtils.cacheStringData("printTypeId", "2");
        PrintData unreadable = job("2", "F");
        unreadable.printData.get(0).fontSize = "";
        manager.printCancelFood(Arrays.asList(unreadable));
        assertEquals(Arrays.asList("F"), firstTexts(waitForIdle(1)));
    }

    private void assertReport() throws InterruptedException {
        StubServer.Call call = server.takeCall("public/printerGZH", 5000);
        assertNotNull(call);
        assertEquals("1", call.fields.get("prt_num"));
        assertEquals("0", call.fields.get("prt_status"));
    }

    /** Waits until the printer's thread has gone through its queue and marked itself idle. */
    private static Queue<PrintData> waitForIdle(int printer) throws Exception {
        Field isPrinting = PrintManager.class.getDeclaredField("isPrinting");
        isPrinting.setAccessible(true);
        for (int i = 0; i < 100 && ((boolean[]) isPrinting.get(PrintManager.getInstance()))[printer]; i++) {
            Thread.sleep(50);
        }
        assertFalse(((boolean[]) isPrinting.get(PrintManager.getInstance()))[printer]);
        return PrintQueue.getPrintQueues()[printer].printQueue;
    }

    private static PrintData job(String printNum, String text) {
        List<PrintDataItem> items = new ArrayList<>();
        items.add(new PrintDataItem(text, "0", "0"));
        return new PrintData(printNum, items, items, false, false);
    }

    private static List<String> firstTexts(Queue<PrintData> queue) {
        List<String> texts = new ArrayList<>();
        for (PrintData data : queue) {
            texts.add(data.printData.get(0).printMsg);
        }
        return texts;
    }

    private static List<String> texts(List<PrintDataItem> items) {
        List<String> texts = new ArrayList<>();
        for (PrintDataItem item : items) {
            texts.add(item.printMsg);
        }
        return texts;
    }

    private static void line(ByteArrayOutputStream out, int size, int align, String text) throws IOException {
        out.write(new byte[]{0x1D, 0x21, (byte) size, 0x1B, 0x61, (byte) align});
        out.write(text.getBytes("GBK"));
        out.write(new byte[]{0x1B, 0x64, 0x00});
    }
}
