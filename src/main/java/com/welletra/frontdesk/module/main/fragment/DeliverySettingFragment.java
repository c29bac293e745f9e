/*
 * Shows a grid of four delivery-setting entries and routes each tap. Positions 0, 1 and 3 open
 * their fragments through FragmentJumpHelper; position 2 requests an authorization code and shows
 * it in an AuthorizeDialog. The fragment also listens on EventBus: a BackLastTableEvent of type
 * MORE pops its child back stack, and an AuthorizeEvent closes the dialog and opens
 * ElemeShopFragment. It registers in onCreateView and unregisters in onDestroyView, so events are
 * handled only while the view exists. authorizeDialog is the state that shopAuthorize and the
 * AuthorizeEvent handler share.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.GeneralResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.event.AuthorizeEvent;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.adapter.MoreMenuAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.TableDetailMenuEntity;
import com.welletra.frontdesk.module.main.view.AuthorizeDialog;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverySettingFragment extends BaseFragment{
    private GridView gv_more;

    InputMethodManager inputMethodManager = null;
    AuthorizeDialog  authorizeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_delivery_setting_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_delivery_setting, null);
        }
        // Like the other setting screens, this resets the cached "more_page_exist" flag to false
        // when the view is created.
        CacheUtils.cacheBooleanData("more_page_exist", false);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);

        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent backLastTableEvent){
        // Only the MORE type pops the child back stack; events of any other BackLastType are
        // ignored.
        if(backLastTableEvent.getType() == BackLastType.MORE){
            getChildFragmentManager().popBackStack();
        }
    }

    private void initView(View view) {
        LinearLayout.OnClickListener ignoreClick = new LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
            }
        };

        FrameLayout ll__bg = (FrameLayout) view.findViewById(R.id.bg);
        ll__bg.setOnClickListener(ignoreClick);

        gv_more = view.findViewById(R.id.gv_more);


        // The order of this list fixes the grid positions that switchMenu switches on, so adding
        // or reordering entries means updating its cases to match.
        List<TableDetailMenuEntity> menuEntities = new ArrayList<>();

        menuEntities.add(new TableDetailMenuEntity(getString(R.string.meituan_shop_mapping), R.drawable.icon_chuku));
        menuEntities.add(new TableDetailMenuEntity(getString(R.string.meituan_goods_mapping), R.drawable.icon_kehu));

        menuEntities.add(new TableDetailMenuEntity(getString(R.string.eleme_shop_authorize), R.drawable.icon_chuku));
        menuEntities.add(new TableDetailMenuEntity(getString(R.string.eleme_goods_mapping), R.drawable.icon_kehu));

        MoreMenuAdapter gvMoreMenuAdapter = new MoreMenuAdapter(getActivity(),menuEntities);

        gv_more.setAdapter(gvMoreMenuAdapter);

        gv_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchMenu(position);
            }
        });
    }

    private void switchMenu(int position) {
        gv_more.setFocusable(false);
        // A position outside 0 to 3 matches no case, so nothing happens.
        switch (position) {
            case 0:
                FragmentJumpHelper.jump2Fragment(DeliverySettingFragment.this,new MeituanShopFragment(),null);
                break;
            case 1:
                FragmentJumpHelper.jump2Fragment(DeliverySettingFragment.this,new MeituanGoodsFragment(),null);
                break;
            case 2:
                shopAuthorize();

                break;
            case 3:
                FragmentJumpHelper.jump2Fragment(DeliverySettingFragment.this,new ElemeGoodsFragment(),null);
                break;
        }
    }

    private void shopAuthorize() {
        String uuid = "";
        // Uses the same threading and lifecycle binding as the other requests: the work runs on
        // io, results arrive on the main thread, and the subscription is dropped on DESTROY.
        NetManager.getNetService().getAuthorizeUrl(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GeneralResponseEntity>(this.getLoadingDialog()) {
                    @Override
                    protected void onFail(String requestId, String errorReason, Object backObject) {
                        MyToast.makeText(errorReason);
                    }

                    @Override
                    protected void onSuccess(GeneralResponseEntity generalResponseEntity) {
                        // Each successful response builds a new dialog and overwrites the field,
                        // so the AuthorizeEvent handler can dismiss only the most recent one.
                        authorizeDialog = new AuthorizeDialog(getContext());
                        authorizeDialog.builder();
                        // The response's code field goes to the dialog together with the fixed
                        // value "1".
                        authorizeDialog.setData(generalResponseEntity.code, "1");
                        authorizeDialog.show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(AuthorizeEvent authorizeEvent){
        MyToast.makeText(R.string.authorize_success);
        if(authorizeDialog!=null)
            authorizeDialog.dismiss();
        FragmentJumpHelper.jump2Fragment(this,new ElemeShopFragment(),null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is paired with the registration in onCreateView; after it runs, neither subscriber
        // method receives events until the view is created again.
        EventBus.getDefault().unregister(this);
    }

    private void initData(){

    }
}
