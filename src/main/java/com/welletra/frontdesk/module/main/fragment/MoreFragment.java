/*
 * Grid menu that opens back-office screens: thirteen entries, each opening a child fragment
 * through FragmentJumpHelper, except the last, which posts a LogoutEvent. onResume and onPause
 * keep a visibility flag and cache it under "more_page_visible". A BackLastTableEvent pops one
 * child screen and gives focus back to the grid, but only while the flag is set and
 * MemberFragment's "more_page_exist" flag is false. The grid loses focus when a screen opens and
 * regains it on that back event.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.LogoutEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.adapter.MoreMenuAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.TableDetailMenuEntity;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment {

    private GridView gv_more;
    /**
     * Gates messageEventBus(): back events that arrive while this page is paused are ignored.
     */
    private boolean isUserVisible;
    /**
     * Set to true when the view is created. onResume checks it to choose which visibility state to
     * apply.
     */
    private boolean isFragmentCreate = false;
    InputMethodManager inputMethodManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration happens each time a view is created and is undone in onDestroyView, so the
        // guard avoids a second registration of the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        View view;
        if (MainScreenManager.getInstance().isMinScreen()){
            view = inflater.inflate(R.layout.fragment_more_mini, null);
        }else{
            view = inflater.inflate(R.layout.fragment_more, null);
        }
        // Kept for onResume, which hides the soft keyboard whenever this page comes back into
        // view.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        isFragmentCreate = true;
        isUserVisible = true;
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached flag lets code outside this fragment tell whether the menu page is showing.
        if (isFragmentCreate) {
            isUserVisible = true;
            CacheUtils.cacheBooleanData("more_page_visible",true);
            MyLog.iModule("MoreFragment 现在可见了");
            // The activity or its focused view can be gone at this point; the NullPointerException
            // is caught so resuming still finishes.
            try{
                if(getActivity().getCurrentFocus()!=null){
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        } else {
            isUserVisible = false;
            CacheUtils.cacheBooleanData("more_page_visible",false);
            MyLog.iModule("MoreFragment 现在隐藏了");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always marks the page hidden, so back events that arrive while another screen
        // covers it are dropped.
        isUserVisible = false;
        CacheUtils.cacheBooleanData("more_page_visible",false);
        MyLog.iModule("MoreFragment 现在隐藏了");

    }

    /**
     * Runs on the main thread because it changes the child back stack and the grid's focus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event){
        if (!isUserVisible) {
            return;
        }
        // Only MORE-type events act here, and only while "more_page_exist" is false.
        if(event.getType() == BackLastType.MORE && !CacheUtils.getBooleanData("more_page_exist",false)){
            MyLog.iModule("MORE_PAGE_EXIST->false");
            // Removes only the top child screen that switchMenu() opened.
            getChildFragmentManager().popBackStack();
            gv_more.setFocusable(true);
        }

    }

    private void initView(View view) {
        gv_more = (GridView) view.findViewById(R.id.gv_more);

        // List order defines the positions that switchMenu() handles, so adding or reordering an
        // entry means updating both places together.
        List<TableDetailMenuEntity> menuList = new ArrayList<>();
        menuList.add(new TableDetailMenuEntity(getString(R.string.operating_statement),
                R.drawable.icon_reportform));
        menuList.add(new TableDetailMenuEntity(getString(R.string.sales_report_by_time_interval),
                R.drawable.icon_timedishes));
        menuList.add(new TableDetailMenuEntity(getString(R.string.print_and_network_setting),
                R.drawable.icon_printsettings));
        menuList.add(new TableDetailMenuEntity(getString(R.string.print_daily_statement),
                R.drawable.icon_reportform));
        menuList.add(new TableDetailMenuEntity(getString(R.string.system_setting),
                R.drawable.icon_shezhi));
        menuList.add(new TableDetailMenuEntity(getString(R.string.vendors),
                R.drawable.icon_kehu));
        menuList.add(new TableDetailMenuEntity(getString(R.string.customer),
                R.drawable.icon_kehu));
        menuList.add(new TableDetailMenuEntity(getString(R.string.deliver),
                R.drawable.icon_chuku));
        menuList.add(new TableDetailMenuEntity(getString(R.string.backstage),
                R.drawable.icon_reportform));
        menuList.add(new TableDetailMenuEntity(getString(R.string.delivery_setting),
                R.drawable.icon_chuku));
        menuList.add(new TableDetailMenuEntity(getString(R.string.member_management),
                R.drawable.icon_kehu));
        menuList.add(new TableDetailMenuEntity(getString(R.string.report_loss),
                R.drawable.icon_reportform));
        menuList.add(new TableDetailMenuEntity(getString(R.string.exit),
                R.drawable.icon_tuichu));

        MoreMenuAdapter adapter = new MoreMenuAdapter(getActivity(), menuList);
        gv_more.setAdapter(adapter);
        // The grid reports the tapped position; switchMenu() maps it to a screen.
        gv_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchMenu(position);
            }
        });

    }

    private void initData() {

    }

    /**
     * Focus is taken off the grid before a screen opens. It comes back from the back event, or at
     * once when delivery is inactive.
     */
    private void switchMenu(int position) {
        gv_more.setFocusable(false);
        switch (position) {
            case 0:
                FragmentJumpHelper.jump2Fragment(this, new OperatingStatementFragment(), null);
                break;
            case 1:
                FragmentJumpHelper.jump2Fragment(this, new FoodReportFragment(), null);
                break;
            case 2:
                FragmentJumpHelper.jump2Fragment(this, new PrinterMainSettingFragment(), null);
                break;
            case 3:
                FragmentJumpHelper.jump2Fragment(this, new DatePrintFragment(), null);
                break;
            case 4:
                FragmentJumpHelper.jump2Fragment(this, new SystemSettingFragment(), null);
                break;
            case 5:
                FragmentJumpHelper.jump2Fragment(this, new VendorManageFragment(), null);
                break;
            case 6:
                FragmentJumpHelper.jump2Fragment(this, new CustomerManageFragment(), null);
                break;
            case 7:
                FragmentJumpHelper.jump2Fragment(this, new StockOutManageFragment(), null);
                break;
            case 8:
                FragmentJumpHelper.jump2Fragment(this, new ReportCenterFragment(), null);
                break;
            case 9:
                // With no cached status the default "2" is used, so delivery counts as inactive
                // and only a toast is shown.
                String deliveryStatus = CacheUtils.getStringData("is_delivery_valid", "2");
                if("0".equals(deliveryStatus) || "1".equals(deliveryStatus)){
                    FragmentJumpHelper.jump2Fragment(this, new DeliverySettingFragment(), null);
                }else{
                    MyToast.makeText(R.string.delivery_is_inactivated);
                    gv_more.setFocusable(true);
                }
                break;
            case 10:
                FragmentJumpHelper.jump2Fragment(this, new MemberFragment(), null);
                break;
            case 11:
                FragmentJumpHelper.jump2Fragment(this, new ReportLossManageFragment(), null);
                break;
            case 12:
                // Logout is left to whichever EventBus subscriber handles LogoutEvent. The grid's
                // focus is not restored here.
                EventBus.getDefault().post(new LogoutEvent());
                break;
        }
    }

    /**
     * Unregistering with the view keeps a destroyed view from receiving back events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
