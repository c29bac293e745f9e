/*
 * Turns order print content into per-printer job lists and talks ESC/POS to receipt and label
 * printers. It builds alignment commands, converts a Bitmap into 24-dot raster bands, and decodes
 * status bytes read back from printers. The two getPrintList overloads read a PrintContentEntity
 * and emit PrintData entries in a fixed order. Each entry is tagged with a printer number and
 * filled with PrintDataItem text, a font size and an alignment command from getAlignCmd. The
 * status routines poll a Printer through listenStatus and statusListening, report faults through
 * PrintManager.doSendMessage, and reinitialise the printer or clear its flags. Every member is
 * static and no state is kept between calls, but the boolean getPrintList edits the caller's
 * machineData in place.
 */
package com.welletra.frontdesk.module.print;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.print.entity.CookPrintItemEntity;
import com.welletra.frontdesk.module.print.entity.DeliveryData;
import com.welletra.frontdesk.module.print.entity.FrontPrintItemEntity;
import com.welletra.frontdesk.module.print.entity.LabelPrintItemEntity;
import com.welletra.frontdesk.module.print.entity.MachineData;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.module.print.entity.PrintDataItem;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrintUtils {

    /**
     * Modes for the int overload of getPrintList. MODE_CHANGE_TABLE emits receipts, kitchen
     * tickets and labels. MODE_KITCHEN_BILL emits kitchen tickets and labels.
     * MODE_CHANGE_TABLE_EXCEPT_KITCHEN_BILL emits receipts and labels. Any other value yields an
     * empty list.
     */
    public static final int MODE_CHANGE_TABLE=1;
    public static final int MODE_KITCHEN_BILL=2;
    public static final int MODE_CHANGE_TABLE_EXCEPT_KITCHEN_BILL=3;
    /**
     * Alignment codes for getAlignCmd; each value is also the parameter byte written into the ESC
     * a command.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    /**
     * Builds the three-byte ESC a (0x1B 0x61 n) alignment command as a String so it can travel
     * inside a PrintDataItem. A type other than the three ALIGN constants leaves n at 0, which is
     * left alignment. The bytes are ASCII, so Android's default UTF-8 decodes them to one char
     * each.
     */
    public static String getAlignCmd(int type) {
        byte[] ret = {0x1B, 0x61, 0};
        if (type == ALIGN_LEFT) {
            ret[2] = 0;
        } else if (type == ALIGN_CENTER) {
            ret[2] = 1;
        } else if (type == ALIGN_RIGHT) {
            ret[2] = 2;
        }
        return new String(ret);
    }

    /**
     * 图片灰度的转化
     */
    private static int RGB2Gray(int r, int g, int b) {
        // Weighted luminance. The weights sum to 1, so the result stays within 0..255 and is
        // truncated toward zero. Example: pure red (255,0,0) gives 76.
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }

    /**
     * 图片二值化，黑色是1，白色是0
     */
    public static byte px2Byte(int x, int y, Bitmap bit) {
        // Only the RGB bytes are used and the alpha byte is masked off, so a fully transparent
        // pixel with zero RGB counts as black.
        int pixel = bit.getPixel(x, y);
        int red = (pixel & 0x00ff0000) >> 16; // 取高两位
        int green = (pixel & 0x0000ff00) >> 8; // 取中两位
        int blue = pixel & 0x000000ff; // 取低两位
        int gray = RGB2Gray(red, green, blue);
        // Thresholds at mid-grey: gray 0..127 prints a dot and 128..255 stays blank. The red
        // example above (76) prints as a dot.
        if (gray < 128) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 图片转为 ESC/POS 位图指令数据
     */
    public static byte[] draw2PxPoint(Bitmap bitmap) {
        // 用来存储转换后的 bitmap 数据（高度补足到24的倍数），额外多留1000字节给指令和换行符
        byte[] bitmapArray = new byte[bitmap.getWidth() * ((bitmap.getHeight() + 23) / 24 * 24) / 8 + 1000];
        // k is the write cursor and, at the end, the number of bytes really produced. Example: a
        // 384x100 bitmap reserves 384*120/8+1000 = 6760 bytes. The loop runs 5 bands (j < 100/24f
        // = 4.17), each 5 header bytes + 384*3 data bytes + 1 newline = 1158, so k ends at 3 +
        // 5*1158 = 5793.
        int k = 0;
        // 设置行距为0
        bitmapArray[k++] = 0X1B;
        bitmapArray[k++] = 0X33;
        bitmapArray[k++] = 0x00;
        // 每次处理24像素高的一行
        for (int j = 0; j < bitmap.getHeight() / 24f; j++) {
            // 设置图像模式
            bitmapArray[k++] = 0X1B;
            // ESC * with m = 33 selects 24-dot double-density mode. The next two bytes give the
            // column count, here the bitmap width, so each band carries width*3 data bytes, three
            // per column.
            bitmapArray[k++] = 0X2A;
            bitmapArray[k++] = 33; // x方向分辨率
            // The width is split into low and high bytes; for example, 384 is sent as 128 and 1
            // because 384 = 1*256 + 128.
            bitmapArray[k++] = (byte) (bitmap.getWidth() % 256); // 图片宽度低字节
            bitmapArray[k++] = (byte) (bitmap.getWidth() / 256); // 图片宽度高字节
            // 遍历每一列
            for (int i = 0; i < bitmap.getWidth(); i++) {
                // 遍历每一列的每个字节，比如 24 个黑点需要从上到下遍历三个字节
                for (int m = 0; m < 3; m++) {
                    // 遍历得到的这个字节的每个位，每个位对应一个点的取值，有点的地方二值化为1，没有点的地方二值化为 0
                    for (int n = 0; n < 8; n++) {
                        // 最后一行不足24像素时，图片以下的点按白色（0）处理
                        byte b = j * 24 + m * 8 + n < bitmap.getHeight() ? px2Byte(i, j * 24 + m * 8 + n, bitmap) : 0;
                        // 将二值化以后的位，按照从高位到低位的顺序拼成一个字节
                        bitmapArray[k] += bitmapArray[k] + b;
                    }
                    // Each pass of the inner loop computes x = 2x + b on a byte that starts at
                    // zero, so the topmost of the 8 pixels ends up in bit 7. For example, pixels
                    // 1,0,1,0,0,0,0,0 give 0xA0. k advances only after all 8 bits, leaving the
                    // next still-zero byte for the next group.
                    k++;
                }
            }
            // 每一行都要加一个换行符
            bitmapArray[k++] = 10;
        }
        // 截取实际写入的数据
        byte[] newArray = new byte[k];
        // Trims the buffer to the k bytes written, so the unused zero tail of the 1000-byte margin
        // is not returned.
        System.arraycopy(bitmapArray, 0, newArray, 0, k);
        return newArray;

    }

    /**
     * 检测热敏打印机状态，异常时提示并尝试恢复
     */
    public static int ProcessPrinterStatus(byte[] currentStatus, int index, String format, Printer printer) throws InterruptedException {
        // errorFlag is never cleared inside this call. Once a hard fault is seen, every later
        // non-printing pass of the loop also reinitialises the printer.
        boolean errorFlag = false;
        // A single zero byte returns -1 at once. A status of length 0 or 1 also ends with -1,
        // because the loop below runs only when more than one byte is present.
        if (Arrays.equals(currentStatus, new byte[]{0})) {
            return -1;
        }

        // The checks below read bytes 0 through 3, so this path expects a four-byte status.
        // timeIndex counts attempts and ends the loop once it passes 10. Passes where the printer
        // reports printing do not advance it.
        if (currentStatus.length > 1) {
            int timeIndex = 0;
            while ((!Arrays.equals(currentStatus, new byte[]{}))
                    && (!Arrays.equals(currentStatus, new byte[]{})) && timeIndex <= 10) {//最多检测10次
                // Bit 3 of byte 0 is treated as offline. While it is set and fewer than 10 retries
                // have run, the loop waits 200 ms and re-reads instead of reporting, so a short
                // offline spell sends no message. The same retry happens if a re-read returned at
                // most one byte.
                boolean status = (currentStatus[0] >> 3 & 1) == 1;
                if ((timeIndex < 10 && status) || currentStatus.length <= 1) {
                    Log.i("red", index + "" + Arrays.toString(currentStatus));
                    Thread.sleep(200);
                    timeIndex++;
                    try {
                        printer.listenStatus(true);
                        currentStatus = printer.statusListening();
                        MyLog.iPrint(200 + "毫秒后状态为" + Arrays.toString(currentStatus));
                        // An empty re-read ends the check with 0.
                        if (Arrays.equals(currentStatus, new byte[]{})) {
                            return 0;
                        }

                        // 等待读取指令返回的状态处理
                        if (Arrays.equals(currentStatus, new byte[]{})) {
                            return 0;
                        }
                        // continue skips decoding so the fresh status is tested again from the
                        // loop head. If the re-read throws, control falls through and the old
                        // status is decoded instead.
                        continue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //打印机在打印状态
                boolean status1 = (currentStatus[2] >> 6 & 1) == 1;
                if (status1) {//检测到打印状态
                    Log.i("red", index + "打印机为正在打印状态");
                    Thread.sleep(1000);
                } else {
                    // Each non-printing pass counts as one attempt. It sends one PrintManager
                    // message per fault bit found, each prefixed with the printer index.
                    timeIndex++;

                    if ((currentStatus[0] >> 3 & 1) == 1) {//状态位 offline
                        Log.i("red", index + "");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_offline));
                    }

                    boolean status2 = (currentStatus[0] >> 5 & 1) == 1;
                    if (status2) {//状态位 cover open
                        Log.i("red", index + "打印机上盖已打开");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_cover_has_been_opened));
                    }

                    boolean status3 = (currentStatus[0] >> 6 & 1) == 1;
                    if (status3) {//状态位 馈送键被按住
                        Log.i("red", index + "打印机正在使用走纸键");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_just_using_feed_key));
                    }

                    // The byte 1 faults (black mark, cutter, recoverable and self-recoverable) and
                    // the paper-exhausted fault set errorFlag. Offline, cover open, feed key and
                    // paper near end only send a message.
                    boolean blac = (currentStatus[1] >> 1 & 1) == 1;
                    if (blac) {//状态位 未找到黑标
                        Log.i("red", index + "打印机未找到黑标");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_can_not_found_black_label));
                        errorFlag = true;
                    }

                    boolean cuter = (currentStatus[1] >> 3 & 1) == 1;
                    if (cuter) {//状态位 切刀错误
                        Log.i("red", index + "打印机有切刀错误");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_cuter_error));
                        errorFlag = true;
                    }

                    boolean recHint = (currentStatus[1] >> 5 & 1) == 1;
                    if (recHint) {//状态位 可恢复错误发生
                        Log.i("red", index + "打印机有可恢复错误");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_has_recoverable_error));
                        errorFlag = true;
                    }

                    boolean noRecHint = (currentStatus[1] >> 6 & 1) == 1;
                    if (noRecHint) {//状态位 可自动恢复错误发生
                        Log.i("red", index + "打印机有可自动恢复错误");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_has_self_recoverable_error));
                        errorFlag = true;
                    }

                    boolean noPaper = (currentStatus[2] & 1) == 1;
                    boolean isPaperOut = (currentStatus[2] >> 1 & 1) == 1;
                    // Bits 0 and 1 of byte 2 must both be set; either bit alone sends nothing. The
                    // same two-bit rule applies to bits 2 and 3 below.
                    if (noPaper && isPaperOut) {//状态位 纸将近结束
                        Log.i("red", index + "");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_paper_nearly_end));
                    }


                    boolean noPaper1 = (currentStatus[2] >> 2 & 1) == 1;
                    boolean isPaperOut1 = (currentStatus[2] >> 3 & 1) == 1;
                    if (noPaper1 && isPaperOut1) {//状态位 纸已用尽
                        Log.i("red", index + "打印机纸已用尽");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_paper_has_been_exhausted));
                        errorFlag = true;
                    }

                    // Calls initPos with the caller's format whenever a hard fault has been
                    // flagged so far in this call.
                    if (errorFlag) {
                        initPrinter(format, printer);
                    }


                    // Pauses one second after any reinitialisation and before the flag clearing
                    // and status re-read that follow.
                    Thread.sleep(1000);
                    boolean status4 = (currentStatus[2] >> 5 & 1) == 1;
                    // Bit 5 of byte 2 and bits 5 and 6 of byte 3 are flags the printer is told to
                    // clear. A failing clear is only logged, so the loop still reaches the status
                    // re-read.
                    if (status4) {//未完成状态位
                        Log.i("red", index + "");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_abnormal_finish));
                        try {
                            printer.CleanNotFinishFlag();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    boolean status5 = (currentStatus[3] >> 5 & 1) == 1;
                    if (status5) {//禁止未完成状态位
                        Log.i("red", index + "");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_clear_not_allow_finish));
                        try {
                            printer.CleanDisableFlag();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    boolean status6 = (currentStatus[3] >> 6 & 1) == 1;
                    if (status6) {//打印机出错后禁止打印
                        Log.i("red", index + "打印机出错后禁止打印");
                        PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.printer_not_allow_print_after_error));
                        try {
                            printer.CleanDisableFlag();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reads a fresh status for the next pass, and an empty read returns 0. A thrown
                // exception repeats the loop with the old status; with bit 6 of byte 2 set,
                // timeIndex does not grow on such repeats.
                try {
                    printer.listenStatus(true);
                    currentStatus = printer.statusListening();
                    MyLog.iPrint("" + Arrays.toString(currentStatus));
                    if (Arrays.equals(currentStatus, new byte[]{})) {
                        return 0;
                    }
                    // 等待读取指令返回的状态处理
                    if (Arrays.equals(currentStatus, new byte[]{})) {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
            }
        }

        // Reached when the status had at most one byte or the attempts ran out. -1 and the 0 from
        // an empty re-read are the only two results.
        return -1;
    }

    /**
     * Failures in initPos are logged and swallowed so status polling can go on.
     */
    private static void initPrinter(String format, Printer printer) {
        try {
            printer.initPos(format, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes only byte 0 of a label printer status, bits 1 to 7. It sends one message per set bit
     * and joins the same texts into state, which is printed and shown as a toast even when no bit
     * is set. An empty status returns -1 with no message, and every other path also returns -1, so
     * the result does not tell a fault from success.
     */
    public static int ProcessLabelPrinterStatus(byte[] currntStatus, int index, Printer printer) throws InterruptedException {
        if (Arrays.equals(currntStatus, new byte[]{})) {
            return -1;
        }

        if (Arrays.equals(currntStatus, new byte[]{})) {
            return 0;
        }


        boolean noPaper = (currntStatus[0] >> 1 & 1) == 1;
        // state gathers the message texts back to back with no separator between faults.
        String state="";
        if (noPaper) {//状态位 馈纸失败
            Log.i("red", index + "");
            PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_feed_paper_fail));
            state = StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_feed_paper_fail);
        }

        boolean isPaperOut = (currntStatus[0] >> 2 & 1) == 1;
        if (isPaperOut) {//状态位 缺纸
            Log.i("red", index + "");
            PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_out_of_paper));
            state =state + StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_out_of_paper);
        }

        boolean isCarbonTapeOut = (currntStatus[0] >> 3 & 1) == 1;
        if (isCarbonTapeOut) {//状态位 缺少碳带
            Log.i("red", index + "打印机无碳带");
            PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_out_of_carbon_tape));
            state =state + StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_out_of_carbon_tape);
        }

        boolean isPause = (currntStatus[0] >> 4 & 1) == 1;
        if (isPause) {//状态位 打印机暂停
            Log.i("red", index + "");
            PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_pause));
            state =state + StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_pause);
        }
        boolean isPrinting = (currntStatus[0] >> 5 & 1) == 1;
        if (isPrinting) {//状态位 正在打印
            Log.i("red", index + "打印机打印中");
            PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_is_printing));
            state =state + StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_is_printing);
        }

        boolean isOpenTap = (currntStatus[0] >> 6 & 1) == 1;
        if (isOpenTap) {//状态位 上盖打开
            Log.i("red", index + "");
            PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_open_cover));
            state =state + StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_open_cover);
        }
        boolean isError = (currntStatus[0] >> 7 & 1) == 1;
        if (isError) {//状态位 出错
            Log.i("red", index + "");
            PrintManager.getInstance().doSendMessage(index, StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_error));
            state =state + StringUtil.getString(R.string.number_colon) + index + StringUtil.getString(R.string.str_printer_error);
        }

        System.out.println(StringUtil.getString(R.string.str_state) + state);
        MyToast.makeText(StringUtil. getString(R.string.str_printer_printmode_tsc)+" " + state);

        return -1;
    }
    /**
     * True only for type codes 1, 6, 8 and 9; any other value, including a negative one, gives
     * false.
     */
    public static boolean isNoPager(int type) {
        return type == 1 || type == 6 || type == 8 || type == 9;
    }

    /**
     * Builds the normal print jobs in a fixed order. First one receipt per front printer, then one
     * ticket per kitchen entry, then one label per label entry. Last, if there is delivery text,
     * one delivery receipt per front printer again.
     */
    public static List<PrintData> getPrintList(PrintContentEntity printContentEntity, boolean isCallNum) {
        List<PrintData> result = new ArrayList<>();
        MachineData machineData = printContentEntity.machineData;
        DeliveryData deliveryData = printContentEntity.deliveryData;
        List<FrontPrintItemEntity> frontPrintData = printContentEntity.frontPrintMachineNum;
        List<CookPrintItemEntity> cookPrintData = printContentEntity.cookPrintData;
        List<LabelPrintItemEntity> labelPrintData = printContentEntity.labelPrintData;
        // business_mode is read from the cache and defaults to "1"; in modes "1" and "2" the
        // configured font sizes are kept.
        String businessMode = CacheUtils.getStringData("business_mode", "1");
        if (machineData != null && !"1".equals(businessMode) && !"2".equals(businessMode)) {
            // In any other mode, number and name sizes above 2 are cut to "2" on the caller's
            // machineData; for example "3" becomes "2" while "1" is kept. Integer.parseInt throws
            // NumberFormatException on a non-numeric size.
            if (!TextUtils.isEmpty(machineData.machineNumFontSize) && Integer.parseInt(machineData.machineNumFontSize) > 2) {
                machineData.machineNumFontSize = "2";
            }
            if (!TextUtils.isEmpty(machineData.machineNameFontSize) && Integer.parseInt(machineData.machineNameFontSize) > 2) {
                machineData.machineNameFontSize = "2";
            }
        }
        //小票信息
        if (machineData != null && !CollectionUtil.isEmpty(frontPrintData)) {
            for (int i = 0; i < frontPrintData.size(); i++) {
                PrintData temp = new PrintData();
                temp.printNum = frontPrintData.get(i).num;
                temp.isFont = true;
                temp.printData = new ArrayList<>();
                if (!TextUtils.isEmpty(machineData.main)) {
                    temp.printData.add(new PrintDataItem(machineData.title, "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData.add(new PrintDataItem(machineData.num, machineData.machineNumFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData.add(new PrintDataItem(machineData.machineName, machineData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData.add(new PrintDataItem(machineData.main, machineData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                }
                //58小票信息
                temp.printData58 = new ArrayList<>();
                if (!TextUtils.isEmpty(machineData.main58)) {
                    temp.printData58.add(new PrintDataItem(machineData.title, "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58.add(new PrintDataItem(machineData.num, machineData.machineNumFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData58.add(new PrintDataItem(machineData.machineName, machineData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData58.add(new PrintDataItem(machineData.main58, machineData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                }

                temp.qrcodeUrl = machineData.qrcodeUrl;
                // isOpenDrawer follows isCallNum for every receipt built here, regardless of
                // business mode.
                temp.isOpenDrawer = isCallNum;

                result.add(temp);
            }
        }

        //厨房联
        if (cookPrintData != null && !CollectionUtil.isEmpty(cookPrintData)) {
            for (int i = 0; i < cookPrintData.size(); i++) {
                CookPrintItemEntity itemEntity = cookPrintData.get(i);
                PrintData temp = new PrintData();
                temp.printNum = itemEntity.printMachineNum;
                temp.printData = new ArrayList<>();

                if (!TextUtils.isEmpty(itemEntity.machineName)) {
                    // The two trailing newlines add blank lines after the name and number.
                    temp.printData.add(new PrintDataItem(itemEntity.machineName + "\n\n", "1", PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                }
                temp.printData.add(new PrintDataItem(itemEntity.num + "\n\n", itemEntity.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                temp.printData.add(new PrintDataItem(itemEntity.printDes, itemEntity.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                temp.printData.add(new PrintDataItem("\n", "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                temp.printData.add(new PrintDataItem(itemEntity.otherMsg, "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                // printData58 refers to the same list object as printData. Kitchen tickets
                // therefore carry identical content in both, and a later change to one list shows
                // in the other.
                temp.printData58 = temp.printData;

                result.add(temp);
            }
        }

        //标签
        if (labelPrintData != null && !CollectionUtil.isEmpty(labelPrintData)) {
            for (int i = 0; i < labelPrintData.size(); i++) {
                LabelPrintItemEntity item = labelPrintData.get(i);
                PrintData temp = new PrintData();
                temp.isLabel = true;
                temp.printNum = item.printMachineNum;
                temp.printData = new ArrayList<>();
                temp.printData.add(new PrintDataItem(item.printDes + "\n", "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                temp.printData58 = temp.printData;

                result.add(temp);
            }
        }
        //外卖小票信息
        if (deliveryData != null && !CollectionUtil.isEmpty(frontPrintData) && ((!TextUtils.isEmpty(deliveryData.main) || (!TextUtils.isEmpty(deliveryData.main58))))) {
            for (int i = 0; i < frontPrintData.size(); i++) {
                PrintData temp = new PrintData();
                temp.printNum = frontPrintData.get(i).num;
                temp.isFont = true;
                temp.printData = new ArrayList<>();
                if (!TextUtils.isEmpty(deliveryData.main)) {
                    temp.printData.add(new PrintDataItem(deliveryData.title, deliveryData.titleFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData.add(new PrintDataItem(deliveryData.shopName, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData.add(new PrintDataItem(deliveryData.main, deliveryData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData.add(new PrintDataItem(deliveryData.payDesc, deliveryData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData.add(new PrintDataItem(deliveryData.totalAmount, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_RIGHT)));
                    temp.printData.add(new PrintDataItem(deliveryData.address, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData.add(new PrintDataItem(deliveryData.recipientInfo, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData.add(new PrintDataItem(StringUtil.getString(R.string.remark_colon_2ch)+ deliveryData.caution, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                }
                //58小票信息
                temp.printData58 = new ArrayList<>();
                if (!TextUtils.isEmpty(deliveryData.main58)) {
                    temp.printData58.add(new PrintDataItem(deliveryData.title, deliveryData.titleFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData58.add(new PrintDataItem(deliveryData.shopName, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData58.add(new PrintDataItem(deliveryData.main58, deliveryData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58.add(new PrintDataItem(deliveryData.payDesc, deliveryData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58.add(new PrintDataItem(deliveryData.totalAmount, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_RIGHT)));
                    temp.printData58.add(new PrintDataItem(deliveryData.address, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58.add(new PrintDataItem(deliveryData.recipientInfo, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58.add(new PrintDataItem(StringUtil.getString(R.string.remark_colon_2ch)+ deliveryData.caution, deliveryData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                }

                if (machineData != null) {
                    temp.qrcodeUrl = machineData.qrcodeUrl;
                }
                // Sets the drawer flag only when isCallNum is true and business mode is not "2";
                // otherwise isOpenDrawer is left as PrintData sets it.
                if (!"2".equals(businessMode) && isCallNum) {
                    temp.isOpenDrawer = true;
                }
                result.add(temp);
            }
        }
        return result;
    }

    /**
     * 按模式组装重打数据
     *
     * @param entity
     * @param mode
     * @return
     */
    public static List<PrintData> getPrintList(PrintContentEntity entity, int mode) {
        List<PrintData> result = new ArrayList<>();
        if (mode == MODE_CHANGE_TABLE || mode==MODE_CHANGE_TABLE_EXCEPT_KITCHEN_BILL) {
            MachineData machineData = entity.machineData;
            List<FrontPrintItemEntity> frontPrintData = entity.frontPrintMachineNum;
            List<CookPrintItemEntity> cookPrintData = entity.cookPrintData;
            List<LabelPrintItemEntity> labelPrintData = entity.labelPrintData;
            //小票信息
            if (!CollectionUtil.isEmpty(frontPrintData)) {
                for (int i = 0; i < frontPrintData.size(); i++) {
                    PrintData temp = new PrintData();
                    temp.printNum = frontPrintData.get(i).num;
                    temp.isFont = true;
                    temp.printData = new ArrayList<>();
                    // machineData is read without a null check, so a non-empty front list needs
                    // machineData set. Here the title uses the number's font size and the number
                    // is left-aligned, unlike the first overload.
                    temp.printData.add(new PrintDataItem(machineData.title + "\n\n", machineData.machineNumFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData.add(new PrintDataItem(machineData.num, machineData.machineNumFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData.add(new PrintDataItem(machineData.machineName, machineData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData.add(new PrintDataItem(machineData.main, machineData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    //58小票信息
                    temp.printData58 = new ArrayList<>();
                    temp.printData58.add(new PrintDataItem(machineData.title + "\n\n", machineData.machineNumFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData58.add(new PrintDataItem(machineData.num, machineData.machineNumFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58.add(new PrintDataItem(machineData.machineName, machineData.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    temp.printData58.add(new PrintDataItem(machineData.main58, machineData.machineMainFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.qrcodeUrl = machineData.qrcodeUrl;

                    result.add(temp);
                }
            }
            // This ticket prints the machine name first, then the title, then the number and
            // description joined in one item.
            if (mode == MODE_CHANGE_TABLE) {
                //厨房联  //只有换台类型打印厨房联
                if (!CollectionUtil.isEmpty(cookPrintData)) {
                    for (int i = 0; i < cookPrintData.size(); i++) {
                        CookPrintItemEntity itemEntity = cookPrintData.get(i);
                        PrintData temp = new PrintData();
                        temp.printNum = itemEntity.printMachineNum;
                        temp.printData = new ArrayList<>();
                        temp.printData.add(new PrintDataItem(itemEntity.machineName, itemEntity.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                        temp.printData.add(new PrintDataItem(itemEntity.title + "\n\n", itemEntity.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                        temp.printData.add(new PrintDataItem(itemEntity.num + "\n" + itemEntity.printDes + "\n", itemEntity.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                        temp.printData.add(new PrintDataItem(itemEntity.otherMsg, "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                        temp.printData58 = temp.printData;

                        result.add(temp);
                    }
                }
            }


            //标签
            if (!CollectionUtil.isEmpty(labelPrintData)) {
                for (int i = 0; i < labelPrintData.size(); i++) {
                    LabelPrintItemEntity item = labelPrintData.get(i);
                    PrintData temp = new PrintData();
                    temp.isLabel = true;
                    temp.printNum = item.printMachineNum;
                    temp.printData = new ArrayList<>();
                    temp.printData.add(new PrintDataItem(item.printDes + "\n", "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58 = temp.printData;

                    result.add(temp);
                }
            }
        }
        // The mode values differ, so this branch never runs together with the one above. It adds
        // only kitchen tickets and labels.
        if (mode == MODE_KITCHEN_BILL) {
            List<CookPrintItemEntity> cookPrintData = entity.cookPrintData;
            List<LabelPrintItemEntity> labelPrintData = entity.labelPrintData;
            //厨房联
            if (!CollectionUtil.isEmpty(cookPrintData)) {
                for (int i = 0; i < cookPrintData.size(); i++) {
                    MyLog.iModule("开始组装厨房打印");
                    CookPrintItemEntity itemEntity = cookPrintData.get(i);
                    PrintData temp = new PrintData();
                    temp.printNum = itemEntity.printMachineNum;
                    temp.printData = new ArrayList<>();
                    temp.printData.add(new PrintDataItem(itemEntity.title + "\n\n", itemEntity.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_CENTER)));
                    // Here the number and description share one item, separated by a blank line,
                    // and the machine name is not printed.
                    temp.printData.add(new PrintDataItem(itemEntity.num + "\n\n" + itemEntity.printDes + "\n", itemEntity.machineNameFontSize, PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData.add(new PrintDataItem(itemEntity.otherMsg, "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58 = temp.printData;

                    result.add(temp);

                }
            }

            //标签
            if (!CollectionUtil.isEmpty(labelPrintData)) {
                for (int i = 0; i < labelPrintData.size(); i++) {
                    LabelPrintItemEntity item = labelPrintData.get(i);
                    PrintData temp = new PrintData();
                    temp.isLabel = true;
                    temp.printNum = item.printMachineNum;
                    temp.printData = new ArrayList<>();
                    temp.printData.add(new PrintDataItem(item.printDes + "\n", "0", PrintUtils.getAlignCmd(PrintUtils.ALIGN_LEFT)));
                    temp.printData58 = temp.printData;

                    result.add(temp);
                }
            }
        }
        return result;
    }
}
