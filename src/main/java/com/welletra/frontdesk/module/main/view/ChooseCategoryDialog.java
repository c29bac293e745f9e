/*
 * Lists CategoryItem entries under a title in a wrap-content dialog. It hands the tapped item to
 * an OnBtnClickListener and then dismisses. builder() inflates the shared common-choose layout,
 * mini or regular by screen size, and finds the title and list views; setTitle() and setList()
 * fill them and must come after builder(). show() does nothing when there is no context.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.ChooseCategoryAdapter;
import com.welletra.frontdesk.module.main.entity.CategoryItem;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.List;

public class ChooseCategoryDialog extends GeneralDialogViewModel<ChooseCategoryDialog> {

    private TextView tv_title;
    private ListView lv_list;
    private OnBtnClickListener mBtnClickListener;

    public ChooseCategoryDialog(Context context) {
        super(context, "ChooseCategoryDialog", R.style.SingleDialogStyle);
    }

    @Override
    public ChooseCategoryDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose, null);
        }
        tv_title = mContentView.findViewById(R.id.tv_title);
        lv_list = mContentView.findViewById(R.id.lv_list);

        //调整dialog背景大小
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window sizes to its content in
        // both directions.
        lp.width = -2;
        lp.height = -2;
        dialogWindow.setGravity(Gravity.CENTER);

        initDialog(this,true,true,lp);
        return this;
    }

    public ChooseCategoryDialog setTitle(String title){
        tv_title.setText(title);
        return this;
    }

    public ChooseCategoryDialog setList(List<CategoryItem> data){
        // Each call installs a new adapter and click handler, so the latest list passed in
        // replaces any earlier one.
        lv_list.setAdapter(new ChooseCategoryAdapter(mContext,data));
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click reads from the same list object passed to setList(), so position maps
                // directly into the caller's list. The listener must be set by then, since it is
                // called without a null check.
                mBtnClickListener.onSave(data.get(position));
                dismiss();
            }
        });
        return this;
    }

    public ChooseCategoryDialog setOnBtnClick(OnBtnClickListener _listener){
        mBtnClickListener = _listener;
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
        // Without a context the call is ignored and nothing is shown.
        if (mContext != null) super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

    public interface OnBtnClickListener {
        void onSave(CategoryItem item);
    }
}
