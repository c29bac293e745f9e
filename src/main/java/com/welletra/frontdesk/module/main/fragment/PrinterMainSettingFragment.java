/*
 * Serves as the printer settings menu: two entries open the printer and printer-type management
 * screens, and two open dialogs that edit the label layout and the smart scale settings. Each
 * dialog is filled from the current settings read through FileUtil. On save, a new background
 * thread writes the values as XML to a fixed folder on external storage. After a successful write,
 * PrintManager reloads its configuration and some values are copied into the shared cache. The
 * fragment listens on the default EventBus from view creation until onDestroyView, and pops its
 * child back stack when a MORE back event arrives.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Environment;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.view.EditPrintLabelSettingDialog;
import com.welletra.frontdesk.module.main.view.EditScaleSettingDialog;
import com.welletra.frontdesk.module.print.FileUtil;
import com.welletra.frontdesk.module.print.Label;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.Utils;
import com.welletra.frontdesk.module.scale.Scale;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlSerializer;

/**
 * 打印机管理的主界面
 */
public class PrinterMainSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Registers with the default EventBus each time the view is created. onDestroyView
     * unregisters, and the two calls must stay paired because registering a subscriber that is
     * already registered makes EventBus throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if ( MainScreenManager.getInstance().isMinScreen() ){
            view = inflater.inflate(R.layout.activity_printer_main_mini, null);
        } else {
            view = inflater.inflate(R.layout.activity_printer_main, null);
        }
        CacheUtils.cacheBooleanData("more_page_exist", false);
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    /**
     * Delivered on the main thread. Only a MORE event has an effect: it pops the top entry of this
     * fragment's child back stack, and does nothing when that stack is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event){
        if ( event.getType() == BackLastType.MORE){
            getChildFragmentManager().popBackStack();
        }
    }

    private void initView(View rootView) {
        FrameLayout bg = rootView.findViewById(R.id.bg);
        LinearLayout ll_printer = rootView.findViewById(R.id.ll_printer);
        LinearLayout ll_printer_type = rootView.findViewById(R.id.ll_printer_type);
        LinearLayout ll_label_setting = rootView.findViewById(R.id.ll_label_setting);
        LinearLayout ll_scale_setting = rootView.findViewById(R.id.ll_scale_setting);

        // An empty listener makes the background clickable, so taps on it are consumed and do
        // nothing.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ll_printer.setOnClickListener(this);
        ll_printer_type.setOnClickListener(this);
        ll_label_setting.setOnClickListener(this);
        ll_scale_setting.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_printer:
                // Both management screens are opened through FragmentJumpHelper with this fragment
                // as the host and null as the last argument, creating a new fragment on each tap.
                FragmentJumpHelper.jump2Fragment(this, new PrinterManageFragment(), null);
                break;

            case R.id.ll_printer_type:
                FragmentJumpHelper.jump2Fragment(this, new PrinterTypeManageFragment(), null);
                break;

            case R.id.ll_label_setting:
                // 标签设置
                Label label = FileUtil.readLabel(getContext());
                new EditPrintLabelSettingDialog(getActivity()).builder()
                        .setWidth(label.getWidth())
                        .setHeight(label.getHeight())
                        .setGap(label.getGap())
                        .setLineHeight(label.getLineHeight())
                        .setMarginLeft(label.getMarginLeft())
                        .setReferenceX(label.getReferenceX())
                        .setReferenceY(label.getReferenceY())
                        .setCharsPerLine(label.getCharsPerLine())
                        .setOnBtnClick(new EditPrintLabelSettingDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(Label label) {
                                // The file is written on a background thread, which shows the
                                // success toast only once the write has finished.
                                updateXmlFile(label);
                            }
                        }).show();
                break;

            case R.id.ll_scale_setting:
                // 智能商秤设置
                Scale scale = FileUtil.readScale(getContext());
                new EditScaleSettingDialog(getActivity()).builder()
                        .setEnable(scale.getEnable())
                        .setDeviceNo(scale.getDeviceNo())
                        .setScaleVendor(scale.getScaleVendor())

                        .setConnMethod(scale.getConnMethod())
                        .setPortName(scale.getPortName())
                        .setBaudrate(scale.getBaudrate())
                        .setIpAddress(scale.getIpaddr())
                        .setDataport(scale.getDataport())
                        .setStatusport(scale.getStatusport())
                        .setUsbName(scale.getUsbName())

                        .setPassphrase(scale.getPassphrase())
                        .setOnBtnClick(new EditScaleSettingDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(Scale scale) {
                                // USB ids default to 0 and are stored as text, so when no attached
                                // device matches the chosen USB name the file gets "0" for both. A
                                // device reporting vendor id 1234 would give "1234".
                                int vendorId = 0;
                                int productId = 0;
                                // Looks up the attached USB device by the name picked in the
                                // dialog, using the application instance as the context.
                                UsbDevice usbDeviceFromName = Utils.getUsbDeviceFromName(MyApplication.getInstants(), scale.getUsbName());
                                if ( usbDeviceFromName != null ){
                                    vendorId = usbDeviceFromName.getVendorId();
                                    productId = usbDeviceFromName.getProductId();
                                }
                                scale.setVendorId(vendorId + "");
                                scale.setProductId(productId + "");
                                // The XML is written asynchronously. The cache keys and the
                                // success toast are set only after scale.xml is written. The IP
                                // address, ports and USB ids go only to the file.
                                updateScaleXmlFile(scale);
                            }
                        }).show();
                break;
        }
    }


    /**
     * 更新label.xml文件
     */
    private void updateXmlFile(final Label label) {
        // Each save starts its own thread, so the file write stays off the main thread and onSave
        // returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    XmlSerializer serializer = Xml.newSerializer();	// 由android.util.Xml创建一个XmlSerializer实例
                    // The file sits under a "welletra" folder at the external storage root. If that
                    // folder is missing, opening the stream throws, and the exception is only
                    // logged below.
                    String str = Environment.getExternalStorageDirectory().toString() + File.separator
                            + "welletra" + File.separator + "label.xml";
                    File f = new File(str);
                    // Opening a FileOutputStream on an existing path truncates it, so each save
                    // replaces the whole file rather than merging into it.
                    fos = new FileOutputStream(f);
                    serializer.setOutput(fos, "utf-8");	// 设置输出
                    // Writes the XML declaration with utf-8 encoding and standalone set to true.
                    serializer.startDocument("utf-8", true);	// 设置文档开始
                    // The root "label" element holds one child element per field in a fixed order.
                    // These tag names are the file's format, and anything reading label.xml has to
                    // use the same ones.
                    serializer.startTag(null, "label");
                    serializer.startTag(null, "width");
                    serializer.text(label.getWidth());
                    serializer.endTag(null, "width");
                    serializer.startTag(null, "height");
                    serializer.text(label.getHeight());
                    serializer.endTag(null, "height");
                    serializer.startTag(null, "gap");
                    serializer.text(label.getGap());
                    serializer.endTag(null, "gap");
                    serializer.startTag(null, "line_height");
                    serializer.text(label.getLineHeight());
                    serializer.endTag(null, "line_height");
                    serializer.startTag(null, "margin_left");
                    serializer.text(label.getMarginLeft());
                    serializer.endTag(null, "margin_left");
                    serializer.startTag(null, "reference_x");
                    serializer.text(label.getReferenceX());
                    serializer.endTag(null, "reference_x");
                    serializer.startTag(null, "reference_y");
                    serializer.text(label.getReferenceY());
                    serializer.endTag(null, "reference_y");
                    serializer.startTag(null, "chars_per_line");
                    serializer.text(label.getCharsPerLine());
                    serializer.endTag(null, "chars_per_line");
                    serializer.endTag(null, "label");
                    serializer.endDocument();
                    // Closing flushes the file before the follow-up steps. Those steps run only
                    // when every write above succeeded, since any exception jumps to the catch
                    // block.
                    fos.close();

                    // PrintManager reloads its label configuration, and the characters-per-line
                    // value is also copied into the cache under "label_chars_per_line".
                    PrintManager.getInstance().updateLabelConfig();
                    CacheUtils.cacheStringData("label_chars_per_line", label.getCharsPerLine());
                    MyToast.makeText(R.string.edit_success);

                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the stream is closed if it was opened, and a close error is
                    // ignored. The config reload, cache update and toast are skipped, so no
                    // success message appears.
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).start();
    }


    /**
     * 更新scale.xml文件
     */
    private void updateScaleXmlFile(final Scale scale) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    XmlSerializer serializer = Xml.newSerializer();	// 由android.util.Xml创建一个XmlSerializer实例
                    // Written beside label.xml in the same "welletra" folder, with the same
                    // truncate-and-replace behaviour when the file exists.
                    String str = Environment.getExternalStorageDirectory().toString() + File.separator
                            + "welletra" + File.separator + "scale.xml";
                    File f = new File(str);
                    fos = new FileOutputStream(f);
                    serializer.setOutput(fos, "utf-8");	// 设置输出
                    serializer.startDocument("utf-8", true);	// 设置文档开始
                    // The root "scale" element has one child per field. Hyphenated names such as
                    // "device-no" and "usb-name" are part of the format and must match whatever
                    // reads scale.xml.
                    serializer.startTag(null, "scale");

                    serializer.startTag(null, "enable");
                    // Values that may not be strings are turned into text by appending an empty
                    // string, so a baud rate of 9600 is written as "9600".
                    serializer.text(scale.getEnable()+"");
                    serializer.endTag(null, "enable");

                    serializer.startTag(null, "device-no");
                    serializer.text(scale.getDeviceNo());
                    serializer.endTag(null, "device-no");

                    serializer.startTag(null, "connmethod");
                    serializer.text(scale.getConnMethod());
                    serializer.endTag(null, "connmethod");

                    serializer.startTag(null, "scalevendor");
                    serializer.text(scale.getScaleVendor());
                    serializer.endTag(null, "scalevendor");

                    serializer.startTag(null, "portname");
                    serializer.text(scale.getPortName());
                    serializer.endTag(null, "portname");

                    serializer.startTag(null, "baudrate");
                    serializer.text(scale.getBaudrate()+"");
                    serializer.endTag(null, "baudrate");

                    serializer.startTag(null, "ipaddr");
                    serializer.text(scale.getIpaddr());
                    serializer.endTag(null, "ipaddr");

                    serializer.startTag(null, "dataport");
                    serializer.text(scale.getDataport()+"");
                    serializer.endTag(null, "dataport");

                    serializer.startTag(null, "statusport");
                    serializer.text(scale.getStatusport()+"");
                    serializer.endTag(null, "statusport");

                    serializer.startTag(null, "usb-name");
                    serializer.text(scale.getUsbName());
                    serializer.endTag(null, "usb-name");

                    serializer.startTag(null, "vendor-id");
                    serializer.text(scale.getVendorId());
                    serializer.endTag(null, "vendor-id");

                    serializer.startTag(null, "product-id");
                    serializer.text(scale.getProductId());
                    serializer.endTag(null, "product-id");

                    serializer.startTag(null, "passphrase");
                    serializer.text(scale.getPassphrase());
                    serializer.endTag(null, "passphrase");

                    serializer.endTag(null, "scale");
                    serializer.endDocument();
                    // As in the label save, closing completes the file, and the reload and cache
                    // steps below run only if nothing above threw.
                    fos.close();

                    // The same label-config reload as in label saves is triggered here. Then six
                    // scale settings are mirrored into the string cache.
                    PrintManager.getInstance().updateLabelConfig();
                    CacheUtils.cacheStringData("enable_scale", scale.getEnable() + "");
                    CacheUtils.cacheStringData("device_no", scale.getDeviceNo() + "");
                    CacheUtils.cacheStringData("scale_port_name", scale.getPortName());
                    // The baud rate and enable flag are converted to text because every key here
                    // is stored through cacheStringData.
                    CacheUtils.cacheStringData("scale_baudrate", "" + scale.getBaudrate());
                    CacheUtils.cacheStringData("scale_conn_method", scale.getConnMethod());
                    CacheUtils.cacheStringData("ai_passphrase", scale.getPassphrase());
                    MyToast.makeText(R.string.edit_success);

                } catch (Exception e) {
                    // On failure, only the stream is closed and nothing is cached, so the cache
                    // keeps its earlier scale values.
                    e.printStackTrace();
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).start();
    }

    /**
     * Unregisters here, matching the registration in onCreateView, so no BackLastTableEvent
     * reaches the fragment after its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
