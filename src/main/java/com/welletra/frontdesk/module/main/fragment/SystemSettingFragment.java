/*
 * Shows the front-desk business settings screen. It reads cached string flags into the mode radio
 * buttons and option checkboxes, and shows or hides the dependent controls for the chosen mode.
 * When OK is pressed, it sends the current selections to the server. The mode listeners are
 * attached before initData runs, so restoring a cached mode also goes through them. A successful
 * save shows a toast and posts a LogoutEvent on the default EventBus; a failed one only shows the
 * server message.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.event.LogoutEvent;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统设置
 */
public class SystemSettingFragment extends BaseFragment implements View.OnClickListener {

    private Button btn_ok;
    /**
     * rb_general_mode is mode "4", both when it is restored in initData and when it is sent in
     * editBusinessMode.
     */
    private RadioButton rb_fast_mode, rb_normal_mode, rb_retail_mode,rb_general_mode;//经营模式    1: 快餐模式  2：普通模式 3：零售模式
    /**
     * Each box is restored from a string cache key ("is_auto_clear", "is_zero_stock_sale",
     * "is_presenter_mode", "is_show_goods_pic") where only "1" means checked.
     */
    private CheckBox cb_automatic_clear, cb_zero_stock_sale,cb_presenter,cb_show_goods_pic;
    private RadioGroup rdg_code_group;
    private RadioButton rb_input_code, rb_generate_code, rb_choose_table_no;//       1：出餐输入密码  2：出餐生成密码  3：快餐选桌不输入密码
    /**
     * Inflates the view, wires the mode listeners and the OK button, and then restores the saved
     * values through initData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;
        // Both layouts must define every id looked up below, since each found view is used without
        // a null check.
        if (MainScreenManager.getInstance().isMinScreen()){
            rootView = inflater.inflate(R.layout.activity_system_setting_mini, null);
        }else {
            rootView = inflater.inflate(R.layout.activity_system_setting, null);
        }
        // Clears the "more_page_exist" cache flag each time this view is created.
        CacheUtils.cacheBooleanData("more_page_exist", false);
        rb_fast_mode = rootView.findViewById(R.id.rb_fast_mode);
        rb_normal_mode = rootView.findViewById(R.id.rb_normal_mode);
        rb_retail_mode = rootView.findViewById(R.id.rb_retail_mode);
        rb_general_mode = rootView.findViewById(R.id.rb_general_mode);
        rdg_code_group = rootView.findViewById(R.id.rdg_code_group);
        rb_input_code = rootView.findViewById(R.id.rb_input_code);
        rb_generate_code = rootView.findViewById(R.id.rb_generate_code);
        rb_choose_table_no = rootView.findViewById(R.id.rb_choose_table_no);
        cb_automatic_clear = rootView.findViewById(R.id.cb_automatic_clear);
        cb_zero_stock_sale = rootView.findViewById(R.id.cb_zero_stock_sale);
        cb_presenter = rootView.findViewById(R.id.cb_presenter);
        cb_show_goods_pic = rootView.findViewById(R.id.cb_show_goods_pic);
        btn_ok = rootView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        // Each of the four mode listeners acts only when its button becomes checked. Fast shows
        // the code group, presenter and picture boxes; normal hides only the code group; retail
        // hides all three; general hides the code group and presenter but keeps the picture box.
        rb_fast_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rdg_code_group.setVisibility(View.VISIBLE);
                    cb_presenter.setVisibility(View.VISIBLE);
                    cb_show_goods_pic.setVisibility(View.VISIBLE);
                }
            }
        });

        rb_normal_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rdg_code_group.setVisibility(View.GONE);
                    cb_presenter.setVisibility(View.VISIBLE);
                    cb_show_goods_pic.setVisibility(View.VISIBLE);
                }
            }
        });

        rb_retail_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rdg_code_group.setVisibility(View.GONE);
                    cb_presenter.setVisibility(View.GONE);
                    cb_show_goods_pic.setVisibility(View.GONE);
                }
            }
        });

        rb_general_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rdg_code_group.setVisibility(View.GONE);
                    cb_presenter.setVisibility(View.GONE);
                    cb_show_goods_pic.setVisibility(View.VISIBLE);
                }
            }
        });

        // The click listener does nothing. It is set so that taps on the background are handled
        // here.
        LinearLayout ll_bg = rootView.findViewById(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks so they don't reach the views underneath
            }
        });

        // Runs after the listeners are attached, so each setChecked call in initData also fires
        // the matching visibility listener.
        initData();

        return rootView;
    }

    /**
     * A missing key falls back to its default. Any value the chains do not list leaves those
     * buttons as the layout set them. For example, a business_mode of "5" checks no mode button
     * here.
     */
    private void initData() {

        String businessMode = CacheUtils.getStringData("business_mode", "1");
        if ("1".equals(businessMode)) {
            rb_fast_mode.setChecked(true);
        } else if ("2".equals(businessMode)) {
            rb_normal_mode.setChecked(true);
        } else if ("3".equals(businessMode)) {
            rb_retail_mode.setChecked(true);
        } else if ("4".equals(businessMode)) {
            rb_general_mode.setChecked(true);
        }

        // The default "2" selects the generate-code option when nothing has been cached yet.
        String tableFlag = CacheUtils.getStringData("front_desk_table_flag", "2");
        if ("1".equals(tableFlag)) {
            rb_input_code.setChecked(true);
        } else if ("2".equals(tableFlag)) {
            rb_generate_code.setChecked(true);
        } else if ("3".equals(tableFlag)) {
            rb_choose_table_no.setChecked(true);
        }

        // Any value other than "1", including an empty string, unchecks the box.
        String isCheck = CacheUtils.getStringData("is_auto_clear", "0");
        if ("1".equals(isCheck)) {
            cb_automatic_clear.setChecked(true);
        } else {
            cb_automatic_clear.setChecked(false);
        }

        String zeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        if ("1".equals(zeroStockSale)) {
            cb_zero_stock_sale.setChecked(true);
        } else {
            cb_zero_stock_sale.setChecked(false);
        }

        // Visibility is set again directly because a CompoundButton listener fires only when the
        // checked state changes. If the layout already had the mode checked, setChecked(true)
        // would not reach the listener.
        if (rb_fast_mode.isChecked()) {
            rdg_code_group.setVisibility(View.VISIBLE);
            cb_presenter.setVisibility(View.VISIBLE);
            cb_show_goods_pic.setVisibility(View.VISIBLE);
        }
        if (rb_normal_mode.isChecked()) {
            rdg_code_group.setVisibility(View.GONE);
            cb_presenter.setVisibility(View.VISIBLE);
            cb_show_goods_pic.setVisibility(View.VISIBLE);
        }
        if (rb_retail_mode.isChecked()) {
            rdg_code_group.setVisibility(View.GONE);
            cb_presenter.setVisibility(View.GONE);
            cb_show_goods_pic.setVisibility(View.GONE);
        }
        if (rb_general_mode.isChecked()) {
            rdg_code_group.setVisibility(View.GONE);
            cb_presenter.setVisibility(View.GONE);
            cb_show_goods_pic.setVisibility(View.VISIBLE);
        }

        // The presenter and picture states are restored even when those boxes are hidden, so they
        // come back if the user switches to a mode that shows them.
        String isPresenter = CacheUtils.getStringData("is_presenter_mode", "0");
        if ("1".equals(isPresenter)) {
            cb_presenter.setChecked(true);
        } else {
            cb_presenter.setChecked(false);
        }

        String isShowGoodsPic = CacheUtils.getStringData("is_show_goods_pic", "0");
        if ("1".equals(isShowGoodsPic)) {
            cb_show_goods_pic.setChecked(true);
        } else {
            cb_show_goods_pic.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Only the OK button is registered with this listener, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            editBusinessMode();
        }
    }

    /**
     * Turns the current selections into the string codes used by the cache keys and sends them in
     * one request. If no mode is checked, businessMode stays "1".
     */
    private void editBusinessMode() {

        String businessMode = "1";
        if (rb_fast_mode.isChecked()) {
            businessMode = "1";
        } else if (rb_normal_mode.isChecked()) {
            businessMode = "2";
        } else if (rb_retail_mode.isChecked()) {
            businessMode = "3";
        } else if (rb_general_mode.isChecked()) {
            businessMode = "4";
        }
        // Both flags are sent as "1" or "0" for every mode.
        String isCheck = cb_automatic_clear.isChecked() ? "1" : "0";
        String zeroStockSale = cb_zero_stock_sale.isChecked() ? "1" : "0";
        // The flag falls back to "3" (choose table) when neither of the other two is checked. It
        // is sent for every mode, even though its group is visible only in fast mode.
        String presenterFlag = "3";
        if (rb_generate_code.isChecked()) {
            presenterFlag = "2";
        } else if (rb_input_code.isChecked()) {
            presenterFlag = "1";
        }

        String isPresenter = "0";
        String isShowGoodsPic = "0";
        // Fast and normal modes send both checkbox states, and retail forces both to "0". General
        // sends only the picture state, so a checked presenter box still sends isPresenter "0"
        // there.
        switch (businessMode) {
            case "1":
            case "2":
                isPresenter = cb_presenter.isChecked() ? "1" : "0";
                isShowGoodsPic = cb_show_goods_pic.isChecked() ? "1" : "0";
                break;
            case "3":
                isPresenter = "0";
                isShowGoodsPic = "0";
                break;
            case "4":
                isShowGoodsPic = cb_show_goods_pic.isChecked() ? "1" : "0";
                break;
        }

        // The request is subscribed on the io scheduler, its result is observed on the main
        // thread, and it is disposed when the fragment reaches DESTROY. The loading dialog is
        // handed to EasyPaySubscriber.
        NetManager.getNetService().updateBusinessMode(businessMode, isCheck, presenterFlag, zeroStockSale, isPresenter, isShowGoodsPic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errCode, String msg, Object data) {
                        // Shows the message text passed back with the failure. The error code and
                        // data are not used.
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity responseEntity) {
                        MyToast.makeText(R.string.edit_success);
                        // Posted only on success and after the toast. The failure path posts no
                        // event.
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                });
    }
}
