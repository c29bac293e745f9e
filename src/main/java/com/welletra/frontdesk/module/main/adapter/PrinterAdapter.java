/*
 * Backs a ListView of printer Device entries, one row per entry, each with edit and delete buttons
 * and two radio buttons for paper width. The adapter keeps the list reference the caller passes
 * in. editItem, deleteItem and addItem change that list and then refresh the view. Edit and delete
 * clicks are only forwarded to the registered OnItemBtnClickListener, so the screen decides what
 * happens. Paper-type clicks write the Device directly and also report the new type to the
 * listener. Each row shows either the USB name or the IP address and port, depending on the
 * connection method.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.print.Device;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.List;

public class PrinterAdapter extends BaseAdapter {

    private Context context;
    private OnItemBtnClickListener mlistener;
    /**
     * getCount treats a null list as empty, while the other methods index into it directly.
     */
    private List<Device> mData;

    public PrinterAdapter(Context context, List<Device> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<Device> getData() {
        return mData;
    }

    /**
     * 编辑某项的数据
     */
    public void editItem(Device item, int position) {
        // Copies each setting field from item onto the Device already at position instead of
        // replacing it, so the list keeps the same object; position must lie in 0..size-1.
        mData.get(position).setType(item.getType());
        mData.get(position).setDataport(item.getDataport());
        mData.get(position).setIpaddr(item.getIpaddr());
        mData.get(position).setStatusport(item.getStatusport());
        mData.get(position).setPapertype(item.getPapertype());
        mData.get(position).setConnMethod(item.getConnMethod());
        mData.get(position).setUsbName(item.getUsbName());
        mData.get(position).setVendorId(item.getVendorId());
        mData.get(position).setProductId(item.getProductId());
        mData.get(position).setCopies(item.getCopies());
        mData.get(position).setFeedLines(item.getFeedLines());
        this.notifyDataSetChanged();
    }

    /**
     * 删除某项
     */
    public void deleteItem(Device entity, int position) {
        // Removal is by index only; later entries shift down by one, so their one-based numbers in
        // tv_num drop by one on refresh.
        mData.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * 增加新项
     */
    public void addItem(Device entity) {
        // New entries are appended, so they take the last row number.
        mData.add(entity);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Device getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the list has no stable per-item ids.
        return 0;
    }

    public void setTimeItemData(List<Device> data) {
        // Swaps the list reference without calling notifyDataSetChanged, so rows keep showing old
        // data until the next refresh.
        mData = data;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener listener) {
        mlistener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // The layout is chosen only when a row is first inflated; a recycled convertView keeps
            // whichever layout it was built with.
            if (MainScreenManager.getInstance().isMinScreen()) {
                convertView = View.inflate(context, R.layout.lv_item_printer_mini, null);
            } else {
                convertView = View.inflate(context, R.layout.lv_item_printer, null);
            }

            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_ip = convertView.findViewById(R.id.tv_ip);
            holder.tv_dataport = convertView.findViewById(R.id.tv_dataport);
            holder.btn_edit = convertView.findViewById(R.id.btn_edit);
            holder.btn_delete = convertView.findViewById(R.id.btn_delete);
            holder.rb_printer80 = convertView.findViewById(R.id.rb_printer80);
            holder.rb_printer58 = convertView.findViewById(R.id.rb_printer58);
            holder.rdg_printer_group = convertView.findViewById(R.id.rdg_printer_group);
            holder.tv_connect_method = convertView.findViewById(R.id.tv_connect_method);
            holder.tv_usb_name = convertView.findViewById(R.id.tv_usb_name);

            // Storing the holder as the tag lets later calls with this recycled view skip the
            // findViewById lookups.
            convertView.setTag(holder);
        }

        // listeners are rebound on every call so recycled rows use their current position
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null) {
                    mlistener.onEdit(mData.get(position), position);
                }
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null) {
                    mlistener.onDelete(mData.get(position), position);
                }
            }
        });
        holder.rb_printer80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes paper type 0 into the Device before reporting it, so the list already
                // holds the new value when onEditType runs.
                mData.get(position).setPapertype(0);
                mlistener.onEditType(0, position);
            }
        });
        holder.rb_printer58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).setPapertype(1);
                mlistener.onEditType(1, position);
            }
        });

        Device entity = mData.get(position);

        // Numbering is one-based: position 0 shows the printer_no_colon text followed by 1.
        holder.tv_num.setText(context.getString(R.string.printer_no_colon) + (position + 1));
        holder.tv_type.setText(context.getString(R.string.printer_type_colon) + entity.getType());
        holder.tv_ip.setText(context.getString(R.string.ip_address_colon) + entity.getIpaddr());
        holder.tv_dataport.setText(context.getString(R.string.port_colon) + entity.getDataport());
        // Both buttons are set on every call because a recycled row keeps its old checked state; a
        // paper type other than 0 or 1 leaves both unchecked.
        holder.rb_printer80.setChecked(mData.get(position).getPapertype() == 0);
        holder.rb_printer58.setChecked(mData.get(position).getPapertype() == 1);
        holder.tv_connect_method.setText(context.getString(R.string.connect_method_colon) + entity.getConnMethod());
        holder.tv_usb_name.setText(context.getString(R.string.usb_name_colon) + entity.getUsbName());

        // The comparison is null-safe; any method other than exactly "USB", including null, shows
        // IP and port and hides the USB name.
        if ("USB".equals(entity.getConnMethod())) {
            holder.tv_usb_name.setVisibility(View.VISIBLE);
            holder.tv_ip.setVisibility(View.GONE);
            holder.tv_dataport.setVisibility(View.GONE);
        } else {
            holder.tv_usb_name.setVisibility(View.GONE);
            holder.tv_ip.setVisibility(View.VISIBLE);
            holder.tv_dataport.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Cached child views of one row, attached to the row view as its tag.
     */
    public class ViewHolder {
        public TextView tv_num;
        public TextView tv_type;
        public TextView tv_ip;
        public TextView tv_dataport;
        public Button btn_edit;
        public Button btn_delete;
        public RadioButton rb_printer80;
        public RadioButton rb_printer58;
        public RadioGroup rdg_printer_group;
        public TextView tv_connect_method;
        public TextView tv_usb_name;
    }

    public interface OnItemBtnClickListener {
        void onEdit(Device entity, int position);

        void onDelete(Device entity, int position);

        /**
         * 设定打印机类型
         * @param type      打印机类型 80：0 58：1
         * @param position
         */
        void onEditType(int type, int position);
    }

}
