/*
 * Tests the printer, label and scale settings dialogs on a large landscape configuration. The
 * tests check which rows each connection type or vendor shows, which empty fields block saving,
 * and the values handed to each save listener. printer() records each printer save as one
 * bar-joined string in the shared saved list, so a test compares the whole list. attach simulates
 * USB devices by building a UsbDevice through reflection and registering it with the shadow
 * UsbManager. Nested chooser dialogs are the newest shown dialog until they close.
 */
package com.welletra.frontdesk.module.main.view;

import static com.welletra.frontdesk.module.main.view.Host.click;
import static com.welletra.frontdesk.module.main.view.Host.shown;
import static com.welletra.frontdesk.module.main.view.Host.string;
import static com.welletra.frontdesk.module.main.view.Host.text;
import static com.welletra.frontdesk.module.main.view.Host.toast;
import static com.welletra.frontdesk.module.main.view.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.print.Label;
import com.welletra.frontdesk.module.scale.Scale;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Printer, label and scale settings (PrinterManageFragment, PrinterMainSettingFragment), on a tablet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w1280dp-h720dp-land")
public class SettingsDialogsTest {

    private FragmentActivity activity;
    /**
     * Starts empty in every test because JUnit creates a new instance for each test method.
     */
    private final List<String> saved = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Host.activity();
    }

    /**
     * Joins the eight values in the listener's order, so an assertion catches a change in any one
     * of them; an empty USB name shows as nothing between two bars.
     */
    private EditPrinterDialog.OnBtnClickListener printer() {
        return (ip, dataport, type, paperType, connMethod, usbName, copies, feedLines) -> saved.add(ip + "|" + dataport + "|"
                + type + "|" + paperType + "|" + connMethod + "|" + usbName + "|" + copies + "|" + feedLines);
    }

    /** An attached USB device whose first interface is of interfaceClass. */
    private void attach(String name, int interfaceClass) {
        // One configuration with one interface; only its class differs between calls, and the test
        // shows a class-3 device left out of the printer list while a class-7 device is listed.
        UsbConfiguration configuration = new UsbConfiguration(1, "", 0, 0);
        configuration.setInterfaces(new Parcelable[]{new UsbInterface(0, 0, "", interfaceClass, 0, 0)});
        // Calls a constructor that is not public, matched by its exact argument types, so the list
        // must match the platform level Robolectric runs, including the serial-reader stub built
        // from its Default class.
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, name), ClassParameter.from(int.class, 0x6868), ClassParameter.from(int.class, 0x0100),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "Maker"), ClassParameter.from(String.class, "Device"), ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[]{configuration}),
                ClassParameter.from(ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.hardware.usb.IUsbSerialReader"),
                        ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                                "android.hardware.usb.IUsbSerialReader$Default"))),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false));
        // Registers the device with the shadow manager so it is reported among the attached
        // devices.
        shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
    }

    /** PrinterManageFragment's "add": a network printer, its type picked from the list. */
    @Test
    public void aNetworkPrinterIsAddedWithItsTypePickedFromTheList() {
        // Type "0" shows the first entry of printer_type_array and WIFI shows the network rows;
        // the first save is refused because the IP is still empty.
        new EditPrinterDialog(activity).builder().setType("0").setDataport("9100").setCopies("1").setFeedLines("0")
                .setPaperType(0).setConnMethod(EditPrinterDialog.CONN_METHOD.WIFI.toString()).setOnBtnClick(printer()).show();
        Dialog dialog = shown();
        String[] types = activity.getResources().getStringArray(R.array.printer_type_array);
        assertEquals(types[0], text(dialog, R.id.tv_type));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_ethernet_printer).getVisibility());
        click(dialog, R.id.btn_save);
        assertEquals(string(R.string.input_not_allow_null), toast());

        // Tapping the type opens a second dialog that lists every type; picking position 3 closes
        // it, shows types[3], and makes the save report type 3.
        click(dialog, R.id.tv_type);
        Dialog chooser = shown();
        assertNotSame(dialog, chooser);
        ListView list = chooser.findViewById(R.id.lv_list);
        assertEquals(types.length, list.getAdapter().getCount());
        list.performItemClick(null, 3, 3);
        Host.idle();
        assertFalse(chooser.isShowing());
        assertEquals(types[3], text(dialog, R.id.tv_type));
        type(dialog, R.id.et_ip, "192.168.1.20");
        // Clearing the data port does not block saving: the saved string still has the 9100 given
        // to setDataport.
        type(dialog, R.id.et_dataport, "");
        // Checking rb_printer58 makes the saved paperType 1 instead of the 0 passed to
        // setPaperType.
        click(dialog, R.id.rb_printer58);
        click(dialog, R.id.btn_save);
        assertEquals(Arrays.asList("192.168.1.20|9100|3|1|WIFI||1|0"), saved);
        assertFalse(dialog.isShowing());
    }

    /** A USB printer must be one of the attached printers (interface class 7), picked from a list. */
    @Test
    public void aUsbPrinterIsPickedFromTheAttachedPrinters() {
        new EditPrinterDialog(activity).builder().setType("5").setDataport("9100").setCopies("").setFeedLines("2")
                .setPaperType(0).setConnMethod(EditPrinterDialog.CONN_METHOD.USB.toString()).setOnBtnClick(printer()).show();
        Dialog dialog = shown();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_usb_printer).getVisibility());
        // With no USB name chosen, the save is refused with usb_name_is_invalid.
        click(dialog, R.id.btn_save);
        assertEquals(string(R.string.usb_name_is_invalid), toast());

        // None attached: the list says so, and its row picks nothing.
        click(dialog, R.id.btn_choose);
        ListView devices = shown().findViewById(R.id.lvUsbDevices);
        assertEquals(string(R.string.none_usb_device), devices.getAdapter().getItem(0));
        // The placeholder row is clicked like a device row; it closes the chooser but leaves the
        // name empty.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        Host.idle();
        assertFalse(shown().isShowing());
        assertEquals("", text(dialog, R.id.tv_usb_name));

        // Two devices are attached, but only the class-7 one is listed, so the list has a single
        // row.
        attach("/dev/bus/usb/001/004", 3);
        attach("/dev/bus/usb/001/005", 7);
        click(dialog, R.id.btn_choose);
        devices = shown().findViewById(R.id.lvUsbDevices);
        assertEquals(1, devices.getAdapter().getCount());
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        Host.idle();
        assertEquals("/dev/bus/usb/001/005", text(dialog, R.id.tv_usb_name));
        // Clears the recorded toasts before saving, so the toast read next comes from this save.
        ShadowToast.reset();
        click(dialog, R.id.btn_save);
        // Under 3 feed lines is only advice.
        assertEquals(string(R.string.suggest_usb_printer_feed_lines_more_than), toast());
        assertEquals(Arrays.asList("127.0.0.1|9100|5|0|USB|/dev/bus/usb/001/005|1|2"), saved);
    }

    /** PrinterMainSettingFragment: label size and layout, all eight values required. */
    @Test
    public void labelSettingsNeedAllEightValues() {
        List<Label> labels = new ArrayList<>();
        // referenceY starts empty, which blocks the first save; the width is then retyped to show
        // that typed values win over those set through the builder.
        new EditPrintLabelSettingDialog(activity).builder().setWidth("40").setHeight("30").setGap("2").setLineHeight("24")
                .setMarginLeft("8").setReferenceX("0").setReferenceY("").setCharsPerLine("16").setOnBtnClick(labels::add).show();
        Dialog dialog = shown();
        click(dialog, R.id.btn_save);
        assertEquals(string(R.string.input_not_allow_null), toast());
        assertTrue(dialog.isShowing());
        type(dialog, R.id.et_reference_y, "4");
        type(dialog, R.id.et_width, "50");
        click(dialog, R.id.btn_save);
        assertFalse(dialog.isShowing());
        Label label = labels.get(0);
        assertEquals("50|30|2|24|8|0|4|16", label.getWidth() + "|" + label.getHeight() + "|" + label.getGap() + "|"
                + label.getLineHeight() + "|" + label.getMarginLeft() + "|" + label.getReferenceX() + "|" + label.getReferenceY()
                + "|" + label.getCharsPerLine());

        // A dialog closed with iv_close never calls the listener, so labels still holds one entry.
        new EditPrintLabelSettingDialog(activity).builder().setOnBtnClick(labels::add).show();
        click(shown(), R.id.iv_close);
        assertEquals(1, labels.size());
    }

    /** PrinterMainSettingFragment: the scale's settings; the rows shown follow the vendor. */
    @Test
    public void scaleSettingsFollowTheVendorAndAreSaved() {
        String[] vendors = activity.getResources().getStringArray(R.array.scalevendor_array);
        List<Scale> scales = new ArrayList<>();
        // Vendor 0 over USB hides the port spinner and passphrase and shows the USB name, and the
        // first save is refused; the later save that succeeds differs by its vendor, passphrase
        // and IP address.
        new EditScaleSettingDialog(activity).builder().setEnable(1).setDeviceNo("S-1").setScaleVendor(vendors[0])
                .setConnMethod("USB").setPortName("ttyS4").setBaudrate(9600).setIpAddress("").setDataport(4001)
                .setStatusport(4002).setUsbName("/dev/bus/usb/001/006").setPassphrase("").setOnBtnClick(scales::add).show();
        Dialog dialog = shown();
        assertEquals(View.GONE, dialog.findViewById(R.id.sp_port_name).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_usb_name).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_passphrase).getVisibility());
        click(dialog, R.id.btn_save);
        assertEquals(string(R.string.input_not_allow_null), toast());

        // The AI scale: no baud rate or connection row, a passphrase pasted as JSON.
        ((Spinner) dialog.findViewById(R.id.sp_scale_vendor)).setSelection(2);
        // Runs pending main-looper work so the vendor change is applied before the rows are
        // checked.
        Host.idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_baud_rate).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_passphrase).getVisibility());
        EditText passphrase = dialog.findViewById(R.id.et_passphrase);
        // A pasted JSON text followed by Enter is replaced by its passphrase value alone.
        passphrase.setText("{\"passphrase\":\"open-sesame\",\"v\":1}");
        passphrase.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("open-sesame", passphrase.getText().toString());
        type(dialog, R.id.et_ip_address, "192.168.1.30");
        click(dialog, R.id.btn_save);
        assertFalse(dialog.isShowing());
        Scale scale = scales.get(0);
        // The saved scale keeps USB and 9600 even though the AI vendor hides the baud rate row;
        // the vendor is the text at index 2.
        assertEquals("1|S-1|" + vendors[2] + "|USB|9600|192.168.1.30|4001|4002|/dev/bus/usb/001/006|open-sesame",
                scale.getEnable() + "|" + scale.getDeviceNo() + "|" + scale.getScaleVendor() + "|" + scale.getConnMethod() + "|"
                        + scale.getBaudrate() + "|" + scale.getIpaddr() + "|" + scale.getDataport() + "|" + scale.getStatusport()
                        + "|" + scale.getUsbName() + "|" + scale.getPassphrase());
        // The chosen vendor's index is also kept in the cache under scale_vendor_index.
        assertEquals(2, CacheUtils.getIntegerData("scale_vendor_index", 0));
    }
}
