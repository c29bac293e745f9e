/*
 * Shows a centred dialog that lists the names of attached USB devices whose first interface has
 * the class code given to the constructor, and reports the tapped name to a listener. The
 * constructor stores the class code. builder() inflates the layout for the current screen size,
 * fills the list through getUsbDeviceList and prepares the dialog, and show() then sets the window
 * width. When no device matches, a single placeholder row made from the none_usb_device string is
 * listed instead, and tapping it closes the dialog without calling the listener.
 */
package com.welletra.frontdesk.module.main.view;

import android.app.PendingIntent;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 选择usb设备
 *
 */
public class UsbDeviceDialog extends GeneralDialogViewModel<UsbDeviceDialog> {

    public static LinearLayout deviceNamelinearLayout;
    private static final String DEBUG_TAG = "DeviceListActivity";
    private OnSelectItemListener mListener;
    private ListView lvUsbDevice = null;
    /**
     * Overwritten for each device during a scan, so after getUsbDeviceList it holds interface 0 of
     * the last device enumerated.
     */
    private UsbInterface usbInterface;
    private ArrayAdapter<String> mUsbDeviceArrayAdapter;
    private PendingIntent mPermissionIntent;
    private UsbDeviceConnection mUsbDeviceConnection;
    public static final String USB_NAME = "usb_name";
    public static final String ACTION_USB_PERMISSION = "com.usb.printer.USB_PERMISSION";
    private  int interfaceClassCode; // 判断设备的接口分类

    /**
     * The class code must be set before builder(), which passes it to getUsbDeviceList as the
     * filter.
     */
    public UsbDeviceDialog(Context context,int code) {
        super(context,"UsbDeviceDialog", R.style.SingleDialogStyle);
        interfaceClassCode = code; // 接口分类
    }

    /**
     * Must run before show() or any list access, since the list view and adapter are created here;
     * the layout and the row layout are chosen together, so rows match the screen size.
     */
    @Override
    public UsbDeviceDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_usb_list_mini, null);
            lvUsbDevice = (ListView) mContentView.findViewById(R.id.lvUsbDevices);
            mUsbDeviceArrayAdapter = new ArrayAdapter<>(mContext, R.layout.usb_device_name_item_mini);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_usb_list, null);
            lvUsbDevice = (ListView) mContentView.findViewById(R.id.lvUsbDevices);
            mUsbDeviceArrayAdapter = new ArrayAdapter<>(mContext, R.layout.usb_device_name_item);
        }
        // Listener and adapter are attached before the scan, so the rows added by getUsbDeviceList
        // appear in the list.
        lvUsbDevice.setOnItemClickListener(mDeviceClickListener);
        lvUsbDevice.setAdapter(mUsbDeviceArrayAdapter);
        getUsbDeviceList(interfaceClassCode);
        // Only gravity is set here; the width is applied in show() after the dialog is displayed.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        initDialog(this, true, true, params);
        return this;
    }

    /**
     * 选择item回调
     */
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The row text is the device name added by getUsbDeviceList, so the listener receives
            // that same string.
            String info = ((TextView) view).getText().toString();
            // Compares against the same resource string used for the placeholder row, so the
            // placeholder never reaches the listener.
            if (!info.equals(mContext.getResources().getText(R.string.none_usb_device).toString())) {
                mListener.onSelectItem(info);
            }

            // The dialog closes on every tap, whether or not a real device was chosen.
            dismiss();
        }
    };

    /**
     * 外部调用回调接口
     */
    public UsbDeviceDialog setOnSelectItem(OnSelectItemListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Returns true only when the device's vendor and product IDs match one of a fixed set of
     * pairs, compared as plain ints from UsbDevice.
     */
    boolean checkUsbDevicePidVid(UsbDevice dev) {
        int pid = dev.getProductId();
        int vid = dev.getVendorId();

        return ((vid == 0x8866 && pid == 0x0100)
                || (vid == 0x0471 && pid == 0x0055)
                || (vid == 0x1A86 && pid == 0x7584)
                || (vid == 0x6868 && pid == 0x0100)
                || (vid == 0x6868 && pid == 0x0200)
                || (vid == 0x6868 && pid == 0x0100)
                || (vid == 0x6868 && pid == 0x0300)
                || (vid == 0x6868 && pid == 0x0400)
                || (vid == 0x6868 && pid == 0x0500)
                || (vid == 0x6868 && pid == 0x0600)
        );
    }

    /**
     * 获取usb设备列表
     */
    public void getUsbDeviceList(int intClassCode) {
        // Each call appends to the adapter without clearing it, so a second call adds the matching
        // names again.
        UsbManager manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> mDeviceList = manager.getDeviceList();
        Iterator<UsbDevice> mDeviceIterator = mDeviceList.values().iterator();
        int count = mDeviceList.size();
        Log.d(DEBUG_TAG, "count " + count);
        if (count > 0) {
            while (mDeviceIterator.hasNext()) {
                UsbDevice device = mDeviceIterator.next();

                String deviceName = device.getDeviceName();
                // Only the first interface is checked, so a device whose requested class sits on a
                // later interface is not listed.
                usbInterface = device.getInterface(0);
                MyLog.iModule("getInterfaceClass->"+usbInterface.getInterfaceClass());
                MyLog.iModule("div->"+device.getVendorId()+";pid->"+device.getProductId());
                if (usbInterface.getInterfaceClass() == intClassCode) {  // 过滤自己想要的设备（通过接口类型）
                    mUsbDeviceArrayAdapter.add(deviceName);
                }

            }

            // The placeholder is added on two paths: here when devices exist but none match, and
            // below when no device is attached at all.
            if (mUsbDeviceArrayAdapter.getCount() <= 0){
                String noDevices = mContext.getResources().getText(R.string.none_usb_device).toString();
                Log.d(DEBUG_TAG, "noDevices " + noDevices);
                mUsbDeviceArrayAdapter.add(noDevices);
            }
        } else {
            String noDevices = mContext.getResources().getText(R.string.none_usb_device).toString();
            Log.d(DEBUG_TAG, "noDevices " + noDevices);
            mUsbDeviceArrayAdapter.add(noDevices);
        }
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is 31% of the screen width, truncated; e.g. 1920 px gives 595 px. It is set after
        // super.show() so it applies to the window being shown.
        params.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.31);
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }

    /**
     * Receives the selected device name, never the placeholder text.
     */
    public interface OnSelectItemListener {
        void onSelectItem(String s);
    }
}
