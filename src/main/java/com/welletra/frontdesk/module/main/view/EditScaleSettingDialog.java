/*
 * Edits the connection settings of one scale and hands them back as a Scale object. Call builder()
 * first, because it inflates the layout, looks up every view and installs the spinner, key and
 * click listeners that the chained setters rely on. The caller then fills the form with those
 * setters, registers an OnBtnClickListener and calls show(). The vendor spinner index, held in
 * mScaleVendorIndex, decides which rows setShowMode() shows. The connection-method spinner
 * switches between the port spinner and the USB name label only while that index is 0. On save the
 * fields are checked and parsed, a Scale is passed to the listener, the vendor index is cached and
 * the dialog closes.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.scale.Scale;
import com.welletra.frontdesk.module.scale.SerialPortScaleManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

public class EditScaleSettingDialog extends GeneralDialogViewModel<EditScaleSettingDialog> implements View.OnClickListener {
    /**
     * Request code given to UsbDeviceDialog when the USB name label is tapped.
     */
    private static final int USB_SERIAL_PORT_CODE = 0xFF;


    private LinearLayout ll_baud_rate, ll_connection_method, ll_port_name, ll_passphrase;
    private OnBtnClickListener mBtnClickListener;
    private EditText et_device_no;
    private Spinner sp_connection_method, sp_scale_vendor, sp_port_name;
    private EditText et_baud_rate, et_ip_address, et_data_port, et_status_port, et_passphrase;
    private TextView tv_usb_name;
    private CheckBox cb_enable;
    private Button btn_save;
    /**
     * Position of the selected entry in scalevendor_array. It is shared by both spinner listeners,
     * setConnMethod() and setShowMode(), and it is cached on save. At 0 the baud rate and
     * connection rows show; at 1 or 2 they are hidden.
     */
    private int mScaleVendorIndex = 0;

    /**
     * Filled once in builder() from SerialPortScaleManager and used as the port spinner's data. It
     * can be empty on a device with no serial port.
     */
    private String[] portNameList;

    public EditScaleSettingDialog(Context context) {
        super(context, "EditScaleSettingDialog", R.style.SingleDialogStyle);
    }

    @Override
    public EditScaleSettingDialog builder() {
        // Small screens get the compact layout; both layouts must define the same view ids, since
        // every lookup below uses them.
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_edit_scale_setting_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_edit_scale_setting, null);
        }

        ll_baud_rate = mContentView.findViewById(R.id.ll_baud_rate);
        ll_connection_method = mContentView.findViewById(R.id.ll_connection_method);
        ll_port_name = mContentView.findViewById(R.id.ll_port_name);
        ll_passphrase = mContentView.findViewById(R.id.ll_passphrase);

        cb_enable = mContentView.findViewById(R.id.cb_enable);
        et_device_no = mContentView.findViewById(R.id.et_device_no);
        sp_connection_method = mContentView.findViewById(R.id.sp_connection_method);
        sp_scale_vendor = mContentView.findViewById(R.id.sp_scale_vendor);
        sp_port_name = mContentView.findViewById(R.id.sp_port_name);
        et_baud_rate = mContentView.findViewById(R.id.et_baud_rate);
        et_ip_address = mContentView.findViewById(R.id.et_ip_address);
        et_data_port = mContentView.findViewById(R.id.et_data_port);
        et_status_port = mContentView.findViewById(R.id.et_status_port);
        et_passphrase = mContentView.findViewById(R.id.et_passphrase);

        // On Enter, a pasted JSON object is replaced by its "passphrase" value
        et_passphrase.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            String s = et_passphrase.getText().toString();
                            // The isEmpty check comes first so substring(0, 1) cannot throw on
                            // empty text. For example, {"passphrase":"abc"} becomes abc. If the
                            // key is missing, get() returns null and the asText() call throws; the
                            // catch block then leaves the text unchanged.
                            if (!s.isEmpty() && "{".equals(s.substring(0, 1)) && "}".equals(s.substring(s.length() - 1))) {
                                ObjectMapper objMapper = new ObjectMapper();
                                try {
                                    ObjectNode objectNode = objMapper.readValue(s, ObjectNode.class);
                                    String passphrase = objectNode.get("passphrase").asText();
                                    et_passphrase.setText(passphrase);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Enter is consumed whether or not the text was JSON, so it never
                            // reaches the EditText itself. Any other key returns false and is
                            // handled normally.
                            return true;
                    }
                }
                return false;
            }
        });

        tv_usb_name = mContentView.findViewById(R.id.tv_usb_name);

        ArrayAdapter<CharSequence> connAdapter = ArrayAdapter.createFromResource(
                mContext, R.array.porttypes_array, android.R.layout.simple_spinner_item);
        connAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_connection_method.setAdapter(connAdapter);
        sp_connection_method.setSelection(0, true);
        sp_connection_method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // For vendors 1 and 2, setShowMode() alone decides visibility. Matching is by the
                // displayed text, so an array entry other than "COM" or "USB" changes nothing.
                if (mScaleVendorIndex == 0) {
                    switch (connAdapter.getItem(pos).toString()) {
                        case "COM":
                            sp_port_name.setVisibility(View.VISIBLE);
                            tv_usb_name.setVisibility(View.GONE);
                            break;
                        case "USB":
                            sp_port_name.setVisibility(View.GONE);
                            tv_usb_name.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Ports are read only here, so ports that appear after the dialog is built are not listed.
        portNameList = SerialPortScaleManager.getInstance().getSerial_Ports_name();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, portNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_port_name.setAdapter(adapter);


        ArrayAdapter<CharSequence> vendorAdapter = ArrayAdapter.createFromResource(
                mContext, R.array.scalevendor_array, android.R.layout.simple_spinner_item);
        vendorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_scale_vendor.setAdapter(vendorAdapter);
        sp_scale_vendor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The index is stored before setShowMode() runs, so later connection-method
                // selections see the current vendor.
                mScaleVendorIndex = pos;
                setShowMode(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_save = mContentView.findViewById(R.id.btn_save);
        ImageView iv_close = mContentView.findViewById(R.id.iv_close);

        btn_save.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_usb_name.setOnClickListener(this);

        // The window wraps its content and is centered; initDialog() in the base class applies
        // these params.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        initDialog(this, true, true, lp);
        return this;
    }

    @Override
    protected void initHeightAndWidth() {
    }

    /**
     * Vendor 1 hides the baud rate, connection method, USB label, passphrase and port rows. Vendor
     * 2 hides the same except that it shows the passphrase row and the port spinner row. Any other
     * index restores the port, baud rate and connection rows, hides the passphrase row, and picks
     * the port spinner or the USB label from the connection spinner's current text.
     */
    private void setShowMode(int scaleVendorIndex) {
        if ((scaleVendorIndex == 1) || (scaleVendorIndex == 2)) {
            ll_baud_rate.setVisibility(View.GONE);
            ll_connection_method.setVisibility(View.GONE);
            tv_usb_name.setVisibility(View.GONE);
            if (scaleVendorIndex == 1) {
                ll_passphrase.setVisibility(View.GONE);
            } else {
                ll_passphrase.setVisibility(View.VISIBLE);
            }

            if (scaleVendorIndex == 2) {
                sp_port_name.setVisibility(View.VISIBLE);
                ll_port_name.setVisibility(View.VISIBLE);
            } else {
                ll_port_name.setVisibility(View.GONE);
            }
        } else {
            switch (sp_connection_method.getSelectedItem().toString()) {
                case "COM":
                    sp_port_name.setVisibility(View.VISIBLE);
                    tv_usb_name.setVisibility(View.GONE);
                    break;
                case "USB":
                    sp_port_name.setVisibility(View.GONE);
                    tv_usb_name.setVisibility(View.VISIBLE);
                    break;
            }
            ll_port_name.setVisibility(View.VISIBLE);
            ll_baud_rate.setVisibility(View.VISIBLE);
            ll_connection_method.setVisibility(View.VISIBLE);
            ll_passphrase.setVisibility(View.GONE);
        }
    }

    public EditScaleSettingDialog setEnable(int enable) {
        // Only 1 checks the box; any other value, including 0 or 2, leaves it unchecked.
        cb_enable.setChecked(enable == 1);
        return this;
    }

    public EditScaleSettingDialog setDeviceNo(String deviceNo) {
        et_device_no.setText(deviceNo);
        return this;
    }

    /**
     * Selects the first entry whose text equals connMethod exactly; if none matches, the selection
     * stays as it was. The COM/USB visibility switch still runs on the argument and uses
     * mScaleVendorIndex as it is at call time, and setScaleVendor() re-applies the layout
     * afterwards through setShowMode(). A null connMethod throws.
     */
    public EditScaleSettingDialog setConnMethod(String connMethod) {
        SpinnerAdapter spinnerAdapter = sp_connection_method.getAdapter();
        ArrayAdapter<CharSequence> arrayAdapter = (ArrayAdapter<CharSequence>) spinnerAdapter;
        int spinner_count = spinnerAdapter.getCount();
        for (int i = 0; i < spinner_count; i++) {
            if (connMethod.equals(arrayAdapter.getItem(i).toString())) {
                sp_connection_method.setSelection(i, true);
                break;
            }
        }
        if (mScaleVendorIndex == 0) {
            switch (connMethod) {
                case "COM":
                    sp_port_name.setVisibility(View.VISIBLE);
                    tv_usb_name.setVisibility(View.GONE);
                    break;
                case "USB":
                    sp_port_name.setVisibility(View.GONE);
                    tv_usb_name.setVisibility(View.VISIBLE);
                    break;
            }
        }
        return this;
    }

    /**
     * Sets the index and the layout right away, without waiting for the spinner callback, so
     * setters called next see the new vendor. An unknown vendor name changes nothing.
     */
    public EditScaleSettingDialog setScaleVendor(String scaleVendor) {
        SpinnerAdapter spinnerAdapter = sp_scale_vendor.getAdapter();
        ArrayAdapter<CharSequence> arrayAdapter = (ArrayAdapter<CharSequence>) spinnerAdapter;
        int spinner_count = spinnerAdapter.getCount();
        for (int i = 0; i < spinner_count; i++) {
            if (scaleVendor.equals(arrayAdapter.getItem(i).toString())) {
                mScaleVendorIndex = i;
                sp_scale_vendor.setSelection(i, true);
                setShowMode(i);
                break;
            }
        }
        return this;
    }

    /**
     * Exact text match against portNameList; an unknown name, or an empty list, leaves the
     * selection unchanged.
     */
    public EditScaleSettingDialog setPortName(String portName) {
        SpinnerAdapter spinnerAdapter = sp_port_name.getAdapter();
        ArrayAdapter<String> arrayAdapter = (ArrayAdapter<String>) spinnerAdapter;
        int spinner_count = spinnerAdapter.getCount();
        for (int i = 0; i < spinner_count; i++) {
            if (portName.equals(arrayAdapter.getItem(i).toString())) {
                sp_port_name.setSelection(i, true);
                break;
            }
        }
        return this;
    }

    public EditScaleSettingDialog setBaudrate(int baudrate) {
        et_baud_rate.setText(String.valueOf(baudrate));
        return this;
    }

    public EditScaleSettingDialog setIpAddress(String ipaddress) {
        et_ip_address.setText(ipaddress);
        return this;
    }

    public EditScaleSettingDialog setDataport(int dataport) {
        et_data_port.setText(String.valueOf(dataport));
        return this;
    }

    public EditScaleSettingDialog setStatusport(int statusport) {
        et_status_port.setText(String.valueOf(statusport));
        return this;
    }

    public EditScaleSettingDialog setUsbName(String usbName) {
        tv_usb_name.setText(usbName);
        return this;
    }

    public EditScaleSettingDialog setPassphrase(String passphrase) {
        et_passphrase.setText(passphrase);
        return this;
    }

    public EditScaleSettingDialog setOnBtnClick(OnBtnClickListener listener) {
        this.mBtnClickListener = listener;
        return this;
    }

    @Override
    protected void setLayout() {
    }

    @Override
    public void show() {
        // Shows nothing when no context was supplied.
        if (mContext != null)
            super.show();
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
            case R.id.btn_save:
                // All four text fields are required whatever the vendor, including the baud rate
                // when setShowMode() has hidden its row. Text that is only spaces counts as empty
                // after trim().
                if ("".equals(et_baud_rate.getText().toString().trim()) || "".equals(et_ip_address.getText().toString().trim())
                        || "".equals(et_data_port.getText().toString().trim()) || "".equals(et_status_port.getText().toString().trim())) {
                    MyToast.makeText(R.string.input_not_allow_null);
                    break;
                }
                Scale sc = new Scale();
                sc.setEnable(cb_enable.isChecked() ? 1 : 0);
                sc.setDeviceNo(et_device_no.getText().toString().trim());
                sc.setConnMethod(sp_connection_method.getSelectedItem().toString());
                sc.setScaleVendor(sp_scale_vendor.getSelectedItem().toString());
                // With no serial port on the device the port list is empty and nothing is selected.
                sc.setPortName(sp_port_name.getSelectedItem() == null ? "" : sp_port_name.getSelectedItem().toString());

                // A value such as "96a" makes parseInt throw. The same toast is shown and the save
                // stops before any Scale reaches the listener.
                try {
                    sc.setBaudrate(Integer.parseInt(et_baud_rate.getText().toString().trim()));
                    sc.setIpaddr(et_ip_address.getText().toString().trim());
                    sc.setDataport(Integer.parseInt(et_data_port.getText().toString().trim()));
                    sc.setStatusport(Integer.parseInt(et_status_port.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    MyToast.makeText(R.string.input_not_allow_null);
                    break;
                }
                sc.setUsbName(tv_usb_name.getText().toString().trim());
                sc.setPassphrase(et_passphrase.getText().toString().trim());
                if ("".equals(sc.getBaudrate()) || "".equals(sc.getIpaddr())
                        || "".equals(sc.getDataport()) || "".equals(sc.getStatusport())) {
                    MyToast.makeText(R.string.input_not_allow_null);
                    break;
                }
                // setOnBtnClick() must have been called before Save is tapped. The listener runs
                // before the vendor index is cached and before the dialog closes.
                mBtnClickListener.onSave(sc);
                // Stores the vendor index under "scale_vendor_index" through CacheUtils.
                CacheUtils.cacheIntegerData("scale_vendor_index", mScaleVendorIndex);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_usb_name:
                MyLog.iModule("UsbDeviceDialog");
                // Opens a USB device picker. The chosen name is written into tv_usb_name, and the
                // Save branch reads it back as usbName.
                UsbDeviceDialog udd = new UsbDeviceDialog(mContext, USB_SERIAL_PORT_CODE);
                udd.builder().setOnSelectItem(new UsbDeviceDialog.OnSelectItemListener() {
                    @Override
                    public void onSelectItem(String usb_name) {
                        MyLog.iModule("UsbDeviceDialog Selected" + usb_name);
                        tv_usb_name.setText(usb_name);
                    }
                }).show();
                break;
        }
    }

    /**
     * Receives the Scale built by the Save branch of onClick().
     */
    public interface OnBtnClickListener {
        void onSave(Scale scale);
    }
}
