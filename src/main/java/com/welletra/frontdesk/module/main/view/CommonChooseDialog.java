/*
 * Shows a centered single-choice list dialog with a title. builder() inflates the layout and sets
 * the window to wrap its content; setTitle() and setAdapter() then fill it, so they need builder()
 * first. Tapping a row reports its position to the OnItemClickListener and dismisses the dialog,
 * so the listener must be set before the user taps a row.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

public class CommonChooseDialog extends GeneralDialogViewModel<CommonChooseDialog> {

    private TextView tv_title;
    private ListView lv_list;

    private OnItemClickListener mOnItemClickListener;

    public CommonChooseDialog(Context context) {
        super(context,"CommonChooseDialog",R.style.SingleDialogStyle);
    }

    @Override
    public CommonChooseDialog builder() {
        // The compact layout is chosen on small screens; both must define tv_title and lv_list.
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose_mini, null);
        }else {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose, null);
        }
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        lv_list = (ListView) mContentView.findViewById(R.id.lv_list);
        // The window wraps its content in both directions, so the list height follows the
        // adapter's rows.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        Window window = mDialog.getWindow();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        initDialog(this,true,true,params);
        return this;
    }

    public CommonChooseDialog setTitle(String title){
        tv_title.setText(title);
        return this;
    }
    public CommonChooseDialog setTitle(int titleId){
        tv_title.setText(titleId);
        return this;
    }

    /**
     * The tap handler is installed together with the adapter; position is the tapped row's index
     * in that adapter.
     */
    public CommonChooseDialog setAdapter(ArrayAdapter<CharSequence> adapter){
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnItemClickListener.onItemClick(position);
                dismiss();
            }
        });
        return this;
    }

    public CommonChooseDialog setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
        return this;
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    @Override
    public void show() {
        // Shows only when a context exists.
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


    /**
     * Receives the index of the chosen row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
