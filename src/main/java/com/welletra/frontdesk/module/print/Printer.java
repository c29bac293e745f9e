/*
 * Sends ESC/POS or TSC command bytes to a network printer over one TCP socket and, on request,
 * collects the bytes the printer sends back. Every print or control method goes through write,
 * which flushes after each command. listenStatus(true) or initLabelPrinter(true) starts one daemon
 * reader thread. That thread appends incoming bytes to received and keeps the newest chunk in
 * mListenStatus. Both statusListening overloads drain received under the same lock.
 * closeIOAndSocket clears the listening flag and closes the socket, which also ends a read the
 * thread is blocked in.
 */
package com.welletra.frontdesk.module.print;

import com.welletra.frontdesk.utils.MyLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/**
 * 网络打印机（TCP，ESC/POS 小票或 TSC 标签）。打开状态监听后，打印机回传的状态字节由后台线程收下：
 * mListenStatus 是最近收到的一段，statusListening 取走上次取过之后新收到的全部字节。
 */
public class Printer {

    /** DLE ENQ 1：从可恢复错误中恢复，继续打印 */
    private static final byte[] RECOVER_CONTINUE = {0x10, 0x05, 0x01};
    /** DLE ENQ 2：清空缓冲区后从错误中恢复 */
    private static final byte[] RECOVER_CLEAR = {0x10, 0x05, 0x02};
    /** GS a n：开启自动状态返回（ASB），打印机随即回传当前 4 字节状态 */
    private static final byte[] ASB_ENABLE = {0x1D, 0x61, (byte) 0xFF};
    /** ESC B n t：蜂鸣 3 次，每次 150ms */
    private static final byte[] BEEP = {0x1B, 0x42, 0x03, 0x03};
    /** ESC C m t n：报警灯闪烁并蜂鸣 */
    private static final byte[] BEEP_AND_FLASH = {0x1B, 0x43, 0x03, 0x03, 0x03};

    /**
     * Connect timeout in milliseconds; if the printer does not accept within 3 s, the constructor
     * throws an IOException.
     */
    private static final int CONNECT_TIMEOUT = 3000;
    /**
     * Total wait of statusListening(byte[]) in milliseconds, polled in 50 ms steps, which gives 10
     * checks.
     */
    private static final int STATUS_WAIT = 500;

    /**
     * Holds only the bytes of the last read call, replaced as a whole array rather than appended;
     * empty until the first read.
     */
    public volatile byte[] mListenStatus = new byte[0];

    private final Socket socket;
    private final OutputStream out;
    private final InputStream in;
    /**
     * Bytes received since the last drain; also the lock shared by the reader thread and both
     * statusListening methods.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * Set once; startListening never creates a second thread for the same Printer, later calls
     * only set listening again.
     */
    private Thread listenThread;
    /**
     * The reader loop checks this only before each read, so clearing it stops the thread after the
     * next chunk arrives or the read fails.
     */
    private volatile boolean listening;

    public Printer(String ip, int port) throws IOException {
        socket = new Socket();
        // Connecting in the constructor means a constructed Printer is connected; a refused or
        // timed-out connection surfaces as the constructor's IOException.
        socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
        out = socket.getOutputStream();
        in = socket.getInputStream();
    }

    /**
     * ESC @ 初始化；recover 为 true 时先清空缓冲区并从错误中恢复
     */
    public void initPos(String model, boolean recover) throws IOException {
        // The recovery bytes go first, so the buffer is cleared before the initialization command
        // is sent.
        if (recover) {
            write(RECOVER_CLEAR);
        }
        write(ESC_POS_EPSON_ANDROID.INIT);
    }

    /**
     * 开启时启动接收线程并请求打印机回传状态（ASB）；关闭时只停止接收
     */
    public void listenStatus(boolean listen) throws IOException {
        // Turning off only clears the flag; nothing is sent to the printer, so it may keep sending
        // status bytes.
        if (!listen) {
            listening = false;
            return;
        }
        // The reader is started before status is requested, so the reply is collected into
        // received.
        startListening();
        write(ASB_ENABLE);
    }

    private void startListening() {
        listening = true;
        if (listenThread != null) {
            return;
        }
        listenThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[256];
                try {
                    int length;
                    // Ends when listening is false at the top of the loop, at end of stream (read
                    // returns -1), or on an IOException such as the one raised when the socket is
                    // closed.
                    while (listening && (length = in.read(buffer)) > 0) {
                        // Copy the bytes, because buffer is reused by the next read and
                        // mListenStatus keeps a reference to the array.
                        byte[] chunk = Arrays.copyOf(buffer, length);
                        // Both are updated under the lock, so a drain sees received and
                        // mListenStatus change together.
                        synchronized (received) {
                            received.write(chunk, 0, length);
                            mListenStatus = chunk;
                        }
                    }
                } catch (IOException e) {
                    MyLog.iPrint("打印机状态接收结束：" + e.getMessage());
                }
            }
        }, "PrinterStatus");
        // Daemon, so a read blocked on the socket does not keep the process alive.
        listenThread.setDaemon(true);
        listenThread.start();
    }

    /**
     * 取走新收到的状态字节；没有新数据时返回最近一次的状态
     */
    public byte[] statusListening() {
        // An empty buffer returns mListenStatus, so repeated calls with no new data return the
        // same last status again. Otherwise the whole buffer is returned and reset.
        synchronized (received) {
            if (received.size() == 0) {
                return mListenStatus;
            }
            byte[] data = received.toByteArray();
            received.reset();
            return data;
        }
    }

    /**
     * 取走新收到的状态字节，最多等待 500ms；仍没有数据时返回 none
     */
    public byte[] statusListening(byte[] none) throws InterruptedException {
        // STATUS_WAIT / 50 = 10 checks with 50 ms sleeps, about 500 ms in all. The lock is
        // released during each sleep so the reader can add data.
        for (int i = 0; i < STATUS_WAIT / 50; i++) {
            synchronized (received) {
                if (received.size() > 0) {
                    byte[] data = received.toByteArray();
                    received.reset();
                    return data;
                }
            }
            Thread.sleep(50);
        }
        return none;
    }

    /**
     * 最后一个完整的 4 字节状态；不足 4 字节时原样返回
     */
    public byte[] get4Bytes(byte[] data) {
        // The last 4 bytes are the most recent status; for example, 10 bytes give bytes 6 to 9.
        if (data.length < 4) {
            return data;
        }
        return Arrays.copyOfRange(data, data.length - 4, data.length);
    }

    /** 清除“出错后禁止打印”标志 */
    public void CleanDisableFlag() throws IOException {
        // Same bytes that initPos sends when recover is true.
        write(RECOVER_CLEAR);
    }

    /** 清除“未完成”标志，继续打印 */
    public void CleanNotFinishFlag() throws IOException {
        write(RECOVER_CONTINUE);
    }

    public void openDrawer() throws IOException {
        write(ESC_POS_EPSON_ANDROID.OPEN_DRAWER);
    }

    public void setUTF8Code() throws IOException {
        write(ESC_POS_EPSON_ANDROID.UTF8_CODE);
    }

    public void setSize(int width, int height) throws IOException {
        write(ESC_POS_EPSON_ANDROID.size(width, height));
    }

    public void printText(String text) throws IOException {
        printText(text, ESC_POS_EPSON_ANDROID.CHARSET);
    }

    public void printText(String text, String charset) throws IOException {
        write(text.getBytes(charset));
    }

    public void printAndFeedLine(int lines) throws IOException {
        write(ESC_POS_EPSON_ANDROID.feed(lines));
    }

    /**
     * GS ( k：QR 码，模块大小 5，纠错等级 L
     */
    public void qrCode(String data) throws IOException {
        // Always UTF-8, whatever charset printText uses. The length in the data header is counted
        // in these bytes.
        byte[] content = data.getBytes("UTF-8");
        // The header carries content length + 3 as a low byte then a high byte; for example, 300
        // bytes give 303, sent as 47 and 1.
        int length = content.length + 3;
        write(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00});
        write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x05});
        write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x30});
        write(new byte[]{0x1D, 0x28, 0x6B, (byte) (length % 256), (byte) (length / 256), 0x31, 0x50, 0x30});
        // The data must follow its header directly, with no other write in between.
        write(content);
        write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30});
    }

    public void feedAndCut() throws IOException {
        write(ESC_POS_EPSON_ANDROID.FEED_AND_CUT);
    }

    public void Beep() throws IOException {
        write(BEEP);
    }

    public void BeepAndFlash() throws IOException {
        write(BEEP_AND_FLASH);
    }

    /**
     * 标签打印机：需要时开启接收，并查询一次状态
     */
    public void initLabelPrinter(boolean listen) throws IOException {
        // Only the reader is started here; unlike listenStatus, no ASB request is sent. The TSC
        // status query goes out either way.
        if (listen) {
            startListening();
        }
        getLabelPrinterStatus();
    }

    public void getLabelPrinterStatus() throws IOException {
        write(PrinterUtil.TSC_STATE);
    }

    public void closeIOAndSocket() throws IOException {
        // Clearing the flag first keeps the loop from reading again. Closing the socket also
        // closes its streams and breaks the blocked read.
        listening = false;
        socket.close();
    }

    private void write(byte[] data) throws IOException {
        // Flushing after each command sends it to the printer at once.
        out.write(data);
        out.flush();
    }
}
