/*
 * Manages the printer list stored in printer.xml. onCreateView loads the devices through
 * FileUtil.read into a PrinterAdapter and registers itself for the adapter's row buttons. The add
 * button, onEdit and onDelete open dialogs whose confirm handlers change the adapter's rows first,
 * and every change, including a paper-type switch, ends in saveDevices. saveDevices serializes the
 * rows on the main thread, writes the XML on a background thread and then asks PrintManager to
 * reload. The cached flag "more_page_exist" is set when the view is built and cleared when it is
 * destroyed.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.module.main.adapter.PrinterAdapter;
import com.welletra.frontdesk.module.main.view.EditPrinterDialog;
import com.welletra.frontdesk.module.print.Device;
import com.welletra.frontdesk.module.print.FileUtil;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.PullDeviceParser;
import com.welletra.frontdesk.module.print.Utils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.SingleDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 打印机管理：列出 printer.xml 里的打印机，新增、编辑、删除、切换纸宽，改完写回文件并让打印管理重新读取。
 * Opened from PrinterMainSettingFragment; Back (BackLastTableEvent MORE) pops only this page, so
 * "more_page_exist" is true while it is shown.
 */
public class PrinterManageFragment extends BaseFragment implements PrinterAdapter.OnItemBtnClickListener {

    /**
     * Created in onCreateView and used by every handler below, so those handlers rely on the view
     * having been built.
     */
    private PrinterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.activity_printer_mini, null);
        } else {
            view = inflater.inflate(R.layout.activity_printer, null);
        }
        // Set while the view is built and cleared in onDestroyView, so the flag follows the view's
        // lifetime.
        CacheUtils.cacheBooleanData("more_page_exist", true);

        ListView lv_printer = view.findViewById(R.id.lv_printer);
        adapter = new PrinterAdapter(getActivity(), FileUtil.read(getContext()));
        adapter.setOnItemBtnClickListener(this);
        lv_printer.setAdapter(adapter);

        Button btn_add = view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new printer starts as a general (type 0) ethernet printer on port 9100, one
                // copy, 80 mm paper.
                new EditPrinterDialog(getActivity()).builder()
                        .setType("0")
                        .setDataport("9100")
                        .setCopies("1")
                        .setFeedLines("0")
                        .setPaperType(0)
                        .setConnMethod(EditPrinterDialog.CONN_METHOD.WIFI.toString())
                        .setOnBtnClick(new EditPrinterDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(String ip, String dataport, String type, int paperType, String connMethod,
                                               String usbName, String copies, String feedLines) {
                                // A new printer starts with statusport 0 and is appended to the
                                // rows before the file is rewritten.
                                adapter.addItem(toDevice(ip, dataport, type, paperType, connMethod, usbName, copies, feedLines, 0));
                                saveDevices();
                            }
                        }).show();
            }
        });
        return view;
    }

    @Override
    public void onEdit(final Device entity, final int position) {
        // The dialog is filled from the existing row; numeric fields are turned into text with +
        // "" because the dialog setters take strings.
        new EditPrinterDialog(getActivity()).builder()
                .setIp(entity.getIpaddr())
                .setDataport(entity.getDataport() + "")
                .setType(entity.getType())
                .setCopies(entity.getCopies() + "")
                .setFeedLines(entity.getFeedLines() + "")
                .setPaperType(entity.getPapertype())
                .setConnMethod(entity.getConnMethod())
                .setUsbName(entity.getUsbName())
                .setOnBtnClick(new EditPrinterDialog.OnBtnClickListener() {
                    @Override
                    public void onSave(String ip, String dataport, String type, int paperType, String connMethod,
                                       String usbName, String copies, String feedLines) {
                        // The dialog has no status port field, so the old row's value is carried
                        // over, and the row at position is replaced rather than appended.
                        adapter.editItem(toDevice(ip, dataport, type, paperType, connMethod, usbName, copies, feedLines,
                                entity.getStatusport()), position);
                        saveDevices();
                    }
                }).show();
    }

    @Override
    public void onDelete(final Device entity, final int position) {
        // Cancel does nothing; only the right button removes the row and rewrites the file.
        DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.dialog_delete_printer),
                getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        adapter.deleteItem(entity, position);
                        saveDevices();
                    }
                });
    }

    /**
     * The adapter has already stored the new paper type (0 = 80 mm, 1 = 58 mm) in the row.
     */
    @Override
    public void onEditType(int type, int position) {
        saveDevices();
    }

    /**
     * One printer from the dialog's values. A USB printer also records the vendor and product ids
     * of the attached device of that name, which MainActivity uses to ask for permission at start;
     * they are "0" when no such device is attached or the printer is on the network.
     */
    private Device toDevice(String ip, String dataport, String type, int paperType, String connMethod,
                            String usbName, String copies, String feedLines, int statusport) {
        Device device = new Device();
        device.setType(type);
        device.setIpaddr(ip);
        // Each Integer.parseInt here throws NumberFormatException on empty or non-numeric text,
        // which ends onSave before the row is added or saved.
        device.setDataport(Integer.parseInt(dataport));
        device.setStatusport(statusport);
        device.setPapertype(paperType);
        device.setConnMethod(connMethod);
        device.setUsbName(usbName);
        device.setCopies(Integer.parseInt(copies));
        device.setFeedLines(Integer.parseInt(feedLines));
        String vendorId = "0";
        String productId = "0";
        // The USB lookup runs only when connMethod equals the USB constant's string, so a network
        // printer never queries attached devices.
        UsbDevice usbDevice = EditPrinterDialog.CONN_METHOD.USB.toString().equals(connMethod)
                ? Utils.getUsbDeviceFromName(getContext(), usbName) : null;
        if (usbDevice != null) {
            vendorId = usbDevice.getVendorId() + "";
            productId = usbDevice.getProductId() + "";
        }
        device.setVendorId(vendorId);
        device.setProductId(productId);
        return device;
    }

    /**
     * 更新printer.xml文件
     */
    private void saveDevices() {
        final String xml;
        try {
            // Serialized here, on the main thread, so the rows cannot change while they are read.
            xml = new PullDeviceParser().serialize(adapter.getData());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // File I/O and the reload run off the main thread, and the thread uses the final xml
        // string captured above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the welletra folder is missing, FileOutputStream throws
                    // FileNotFoundException and the catch below only logs it.
                    File f = new File(Environment.getExternalStorageDirectory().toString() + File.separator
                            + "welletra" + File.separator + "printer.xml");
                    // Opening the stream this way truncates an existing file, so the whole list is
                    // rewritten on each save.
                    FileOutputStream fos = new FileOutputStream(f);
                    try {
                        fos.write(xml.getBytes("UTF-8"));
                    } finally {
                        fos.close();
                    }
                    // Reloaded only after the file is closed, so the print manager reads the
                    // finished list.
                    PrintManager.getInstance().updateConfig();
                    // Reached only when both the write and the reload succeed, so a failed save
                    // shows no message.
                    MyToast.makeText(R.string.edit_success);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view is torn down, matching where onCreateView set it.
        CacheUtils.cacheBooleanData("more_page_exist", false);
    }
}
