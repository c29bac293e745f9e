/*
 * Shows a centered dialog for configuring a printer: connection over Ethernet or USB, IP and port,
 * printer type, paper type, copies and feed lines. builder() must run first; it inflates the
 * layout, fills the type list from a resource array, and wires the pickers and buttons. The
 * chained setters prefill the views and also seed the connMethod, paperType and usbName fields. On
 * save, onClick reads every view back, applies defaults, and validates according to the chosen
 * connection method. It then hands the values to the listener and dismisses, while the close icon
 * dismisses without calling back.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.print.Utils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 编辑打印机
 */

public class EditPrinterDialog extends GeneralDialogViewModel<EditPrinterDialog> implements View.OnClickListener {

    private EditText et_ip;
    private EditText et_dataport;
    private TextView tv_type;
    private EditText et_copies;
    private EditText et_feed_lines;
    private RadioButton rb_printer80;
    private RadioButton rb_printer58;
    private RadioButton rb_ethernet_printer;
    private AutoLinearLayout ll_ethernet_printer;
    private AutoLinearLayout ll_usb_printer;
    private RadioButton rb_usb_printer;
    private TextView tv_usb_name;
    private Button btn_choose; //选择USB设备按钮
    private Button btn_save; //提交按钮

    /**
     * Type names from printer_type_array; the chosen index, not the name, is what gets saved.
     */
    private ArrayAdapter<CharSequence> vendorAdapter;

    /**
     * connMethod, paperType and usbName hold the last set or saved values; onClick recomputes all
     * three from the views before calling the listener.
     */
    private String connMethod;
    private int paperType;
    private String usbName;
    /**
     * Request code passed to UsbDeviceDialog when picking a USB device.
     */
    private static final int USB_PRINTER_CODE = 7;

    private OnBtnClickListener mBtnClickListener;

    /**
     * Index into vendorAdapter of the selected type; it starts at 0, so the first type is saved
     * when none was chosen or set.
     */
    private int mPosition = 0;

    public EditPrinterDialog(Context context) {
        super(context, "EditPrinterDialog", R.style.SingleDialogStyle);
    }

    @Override
    public EditPrinterDialog builder() {
        // view
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_edit_printer_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_edit_printer, null);
        }
        et_ip = (EditText) mContentView.findViewById(R.id.et_ip);
        et_dataport = (EditText) mContentView.findViewById(R.id.et_dataport);
        tv_type = (TextView) mContentView.findViewById(R.id.tv_type);
        vendorAdapter = ArrayAdapter
                .createFromResource(mContext, R.array.printer_type_array, R.layout.lv_spinner_item);
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking an entry stores its position in mPosition and shows its name, which is
                // how the save step later learns the type.
                new CommonChooseDialog(mContext).builder().setTitle(R.string.choose_printer_type)
                        .setAdapter(vendorAdapter).setOnItemClickListener(new CommonChooseDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mPosition = position;
                        tv_type.setText(vendorAdapter.getItem(position));
                    }
                }).show();

            }
        });
        et_copies = (EditText) mContentView.findViewById(R.id.et_copies);
        et_feed_lines = (EditText) mContentView.findViewById(R.id.et_feed_lines);
        rb_printer80 = (RadioButton) mContentView.findViewById(R.id.rb_printer80);
        rb_printer58 = (RadioButton) mContentView.findViewById(R.id.rb_printer58);
        ll_ethernet_printer = (AutoLinearLayout) mContentView.findViewById(R.id.ll_ethernet_printer);
        ll_usb_printer = (AutoLinearLayout) mContentView.findViewById(R.id.ll_usb_printer);
        rb_ethernet_printer = (RadioButton) mContentView.findViewById(R.id.rb_ethernet_printer);
        // Only the Ethernet button drives which settings panel is visible: checked shows the
        // Ethernet fields, unchecked shows the USB panel. The USB button has no listener, so
        // checking it switches panels only if that also unchecks the Ethernet button.
        rb_ethernet_printer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_ethernet_printer.setVisibility(View.VISIBLE);
                    ll_usb_printer.setVisibility(View.GONE);
                } else {
                    ll_ethernet_printer.setVisibility(View.GONE);
                    ll_usb_printer.setVisibility(View.VISIBLE);
                }
            }
        });
        rb_usb_printer = (RadioButton) mContentView.findViewById(R.id.rb_usb_printer);
        tv_usb_name = (TextView) mContentView.findViewById(R.id.tv_usb_name);
        btn_choose = (Button) mContentView.findViewById(R.id.btn_choose);
        btn_save = (Button) mContentView.findViewById(R.id.btn_save);
        ImageView iv_close = (ImageView) mContentView.findViewById(R.id.iv_close);

        // This class handles the choose, save and close clicks, and onClick tells them apart by
        // view id.
        btn_choose.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // 设置dialog属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // 设置dialog属性
        initDialog(this, true, true, lp);

        return this;
    }

    public EditPrinterDialog setIp(String ip) {
        et_ip.setText(ip);
        return this;
    }

    public EditPrinterDialog setDataport(String dataport) {
        et_dataport.setText(dataport);
        return this;
    }

    public EditPrinterDialog setType(String type) {
        // type must be decimal integer text, since Integer.parseInt throws otherwise. An index at
        // or past the adapter's count is ignored, keeping the previous name and mPosition; with
        // three types, "5" changes nothing.
        int index = Integer.parseInt(type);
        if (vendorAdapter.getCount() > index) {
            tv_type.setText(vendorAdapter.getItem(index));
            mPosition = index;
        }
        return this;
    }

    public EditPrinterDialog setCopies(String copies) {
        et_copies.setText(copies);
        return this;
    }

    public EditPrinterDialog setFeedLines(String feedLines) {
        et_feed_lines.setText(feedLines);
        return this;
    }

    public EditPrinterDialog setPaperType(int printerPaperType) {
        // 0 checks rb_printer80, 1 checks rb_printer58, and any other value checks neither;
        // paperType keeps the given value either way.
        this.paperType = printerPaperType;
        rb_printer80.setChecked(printerPaperType == 0);
        rb_printer58.setChecked(printerPaperType == 1);
        return this;
    }

    public EditPrinterDialog setConnMethod(String connMethod) {
        this.connMethod = connMethod;
        // Compares against the enum's string forms "WIFI" and "USB". Any other value, such as
        // "BLUETOOTH", leaves both buttons unchecked, and connMethod must not be null.
        rb_ethernet_printer.setChecked(connMethod.equals(CONN_METHOD.WIFI.toString()));
        rb_usb_printer.setChecked(connMethod.equals(CONN_METHOD.USB.toString()));
        return this;
    }

    public EditPrinterDialog setUsbName(String usbName) {
        // The name is stored and shown, but on save the shown text is read back instead of this
        // field.
        this.usbName = usbName;
        tv_usb_name.setText(usbName);
        return this;
    }

    public EditPrinterDialog setOnBtnClick(OnBtnClickListener listener) {
        mBtnClickListener = listener;
        return this;
    }

    @Override
    public void show() {
        if (mContext != null) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choose:
                MyLog.iModule("UsbDeviceDialog");
                // The chosen device name only updates the label here; it is checked against
                // connected devices when saving.
                new UsbDeviceDialog(mContext,USB_PRINTER_CODE).builder()
                        .setOnSelectItem(new UsbDeviceDialog.OnSelectItemListener() {
                            @Override
                            public void onSelectItem(String selectedItem) {
                                MyLog.iModule("UsbDeviceDialog Selected" + selectedItem);
                                tv_usb_name.setText(selectedItem);
                            }
                        }).show();
                break;
            case R.id.btn_save:
                String ip = et_ip.getText().toString();
                String dataport = et_dataport.getText().toString();
                // An empty port falls back to 9100, so the port never blocks an Ethernet save.
                if (TextUtils.isEmpty(dataport)) dataport = "9100";
                // type is built from mPosition and so is never empty.
                String type = mPosition + "";
                String copies = et_copies.getText().toString();
                String feedLines = et_feed_lines.getText().toString();
                // Paper type is taken from the buttons: 1 when rb_printer58 is checked, otherwise
                // 0.
                if (rb_printer58.isChecked()) {
                    paperType = 1;
                } else {
                    paperType = 0;
                }
                usbName = tv_usb_name.getText().toString();
                // For USB, the shown name must resolve to a device through
                // Utils.getUsbDeviceFromName. If it does not, a toast is shown and the save stops
                // with the dialog still open.
                if (Utils
                        .getUsbDeviceFromName(mContext, usbName) == null && rb_usb_printer
                        .isChecked()) {
                    MyToast.makeText(R.string.usb_name_is_invalid);
                    break;
                }
                // Fewer than three feed lines on USB only triggers a suggestion toast and the save
                // continues; for example "2" shows the toast and is still saved.
                if(rb_usb_printer.isChecked() && !TextUtils.isEmpty(feedLines) && Long.parseLong(feedLines)<3){
                    MyToast.makeText(R.string.suggest_usb_printer_feed_lines_more_than);
                }
                // Ethernet requires IP, copies and feed lines, since port and type are already
                // non-empty from the steps above. On success the listener gets connMethod "WIFI"
                // and the dialog closes.
                if (rb_ethernet_printer.isChecked()) {
                    connMethod = CONN_METHOD.WIFI.toString();
                    if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(dataport) || TextUtils.isEmpty(type) || TextUtils
                            .isEmpty(copies) || TextUtils.isEmpty(feedLines)) {

                        MyToast.makeText(R.string.input_not_allow_null);
                    } else {
                        mBtnClickListener
                                .onSave(ip, dataport, type, paperType, connMethod, usbName, copies, feedLines);
                        dismiss();
                    }
                }

                if (rb_usb_printer.isChecked()) {
                    connMethod = CONN_METHOD.USB.toString();

                    if (TextUtils.isEmpty(ip)) ip = "127.0.0.1";
                    if (TextUtils.isEmpty(type)) type = "0";
                    if (TextUtils.isEmpty(copies)) copies = "1";
                    if (TextUtils.isEmpty(feedLines)) feedLines = "0";

                    if (TextUtils.isEmpty(usbName) && usbName.equals(R.string.none_usb_device)) {
                        MyToast.makeText(StringUtil.getString(R.string.str_usb_connect) + ":" + StringUtil
                                .getString(R.string.none_usb_device));
                    } else {
                        mBtnClickListener
                                .onSave(ip, dataport, type, paperType, connMethod, usbName, copies, feedLines);
                        dismiss();
                    }
                }
                break;
            case R.id.iv_close:
                // Closing discards the edits without calling the listener.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Save callback. type is the printer type index as text, and paperType is 0 or 1 as read from
     * the buttons.
     */
    public interface OnBtnClickListener {
        void onSave(String ip, String dataport, String type, int paperType, String connMethod, String usbName,
                String copies, String feedLines);
    }

    /**
     * Connection methods are passed around by their string form, where toString returns the same
     * text as each constant's name. Of the four, onClick only ever assigns WIFI or USB.
     */
    public enum CONN_METHOD {
        BLUETOOTH("BLUETOOTH"), USB("USB"), WIFI("WIFI"), SERIAL_PORT("SERIAL_PORT");

        private CONN_METHOD(String name) {
            this.name = name;
        }

        private String name;

        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }
}
