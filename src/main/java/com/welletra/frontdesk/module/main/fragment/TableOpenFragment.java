/*
 * Runs the table-opening screen and a live queue connection that keeps it current. It loads the
 * table list from the network and builds one TableChildFragment tab per category in a ViewPager.
 * It listens on EventBus for child pages that want to open a table detail, go back, or refresh.
 * Opening a table calls setTableStatus, optionally updateConsumersNum after a head-count dialog,
 * then jumps to FoodFragment. In parallel, a bound LineUpService drives a queue WebSocket: the
 * service's timer ticks send keep-alive messages and reconnect, while incoming messages stamp a
 * server heartbeat time and, for some message types, reload the table list.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.http.HttpConstants;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.BackBaseTableEvent;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.TableChildUpdateEvent;
import com.welletra.frontdesk.module.event.TableDetailJumpEvent;
import com.welletra.frontdesk.module.event.TableUpdatedEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.TableChildFragment;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.JumpFoodChooseEntity;
import com.welletra.frontdesk.module.main.entity.TableData;
import com.welletra.frontdesk.module.main.entity.TableEntity;
import com.welletra.frontdesk.module.main.entity.TableListItem;
import com.welletra.frontdesk.module.main.entity.TableStatusEntity;
import com.welletra.frontdesk.module.main.entity.WsLineUpConnEntity;
import com.welletra.frontdesk.module.main.entity.WsReceiveLineUpEntity;
import com.welletra.frontdesk.module.main.view.EditPeopleNumDialog;
import com.welletra.frontdesk.module.service.LineUpService;
import com.welletra.frontdesk.module.service.OnTimerServiceListener;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.UserCenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 类描述：开台主页
 */
public class TableOpenFragment extends BaseFragment {

    /**
     * Replaced with a fresh list on every initFragmentViewPager call; holds one page per category,
     * in the server's order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Parallel to mFragmentList: index i holds the categoryName of data item i, used as that tab's
     * title.
     */
    private List<String> mTitleList;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;

    /**
     * True from onCreateView until onDestroyView; every EventBus handler and the onResume refresh
     * check it, so events that arrive while the view is gone do nothing.
     */
    private boolean isFragmentCreate = false;

    /**
     * Null before the first connection and after closeConnect; the service heartbeat treats null
     * as not yet connected and calls connectWebSocket. Each connectWebSocket call replaces it.
     */
    WebSocketClient mWebSocketClient;
    // 保活服务相关
    private ServiceConn serviceConn;
    /**
     * Set only in onServiceConnected and never cleared; remarkTime and the heartbeat listener skip
     * their work while it is null.
     */
    private LineUpService.MyBinder myBinder;
    //键盘弹出处理
    InputMethodManager inputMethodManager = null;


    /**
     * EventBus is registered before any loading, so events posted while data loads reach the
     * handlers. initView must run before initData because the response callback uses mViewPager,
     * and initData(false) always rebuilds the pager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view ;
        if (MainScreenManager.getInstance().isMinScreen()){
            view = inflater.inflate(R.layout.fragment_table_open_mini, null);
        }else{
            view = inflater.inflate(R.layout.fragment_table_open, null);
        }

        //增加键盘的适配
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        // Reset to false here; the BackLastTableEvent handler reads this flag to decide whether to
        // pop the detail page.
        CacheUtils.cacheBooleanData("table_page_exist", false);
        isFragmentCreate = true;
        initView(view);
        initData(false);
        //连接保活服务
        // Binds once per fragment. The connection is kept in serviceConn so that onDestroy can unbind it.
        if (serviceConn == null) {
            Intent intent = new Intent(getActivity(), LineUpService.class);
            serviceConn = new ServiceConn();
            getActivity().bindService(intent, serviceConn, getActivity().BIND_AUTO_CREATE);
        }
        //连接排队websocket
        connectWebSocket();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreateView, so a second query with isUpdate true is
        // issued then; it updates the children only if the pager already has an adapter, otherwise
        // it builds the pager.
        if (isFragmentCreate) {
            MyLog.iModule("TableOpenFragment 现在可见了");
            // 重新可见时刷新数据
            initData(true);
            // Hides the soft keyboard when some view holds focus; the catch covers getActivity or
            // the focused view becoming null between the check and the call.
            try {
                if (getActivity().getCurrentFocus() != null){
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }else{
            MyLog.iModule("TableOpenFragment 现在隐藏了");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.iModule("TableOpenFragment 现在隐藏了");
    }

    /**
     * 子页面跳转请求页面位置
     *
     * @param parameterEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TableDetailJumpEvent parameterEvent) {
        // For a table whose tableStatus is "1", the detail flag is cleared and openTable starts
        // its async dialog and requests. The detail page is pushed at once in every case, without
        // waiting for openTable.
        if (isFragmentCreate) {
            MyLog.iModule("收到eventbus:" + parameterEvent.item.tableNum);
            if (parameterEvent.item.tableStatus.equals("1")) {
                CacheUtils.cacheBooleanData("table_exist_detail_page", false);
                openTable(parameterEvent.item, "");
            }
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            TableDetailFragment tableDetailFragment = new TableDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("table_detail", parameterEvent.item);
            tableDetailFragment.setArguments(bundle);
            // The back-stack entry lets the BackLastTableEvent and BackBaseTableEvent handlers
            // remove this detail page with popBackStack.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.replace(R.id.bg, tableDetailFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * 子页面返回请求
     *
     * @param parameterEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent parameterEvent) {
        if (isFragmentCreate) {
            MyLog.iModule("Table Open EventBus Type->" + parameterEvent.getType());
            // Only the TABLE type is handled. It pops and refreshes unless both cache flags are
            // true; for example, table_page_exist stays false after onCreateView, so the page is
            // popped whatever the detail flag holds.
            if (parameterEvent.getType() == BackLastType.TABLE) {
                boolean isExist = CacheUtils.getBooleanData("table_page_exist", false);
                boolean existDetail = CacheUtils.getBooleanData("table_exist_detail_page", false);
                MyLog.iModule("Table Cache->" + isExist);
                MyLog.iModule("Table existDetail->" + existDetail);
                if (!isExist || !existDetail) {
                    getChildFragmentManager().popBackStack();
                    initData(true);
                }
            }
        }

    }

    /**
     * 选菜页面返回桌台更新基础数据展示
     *
     * @param backEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackBaseTableEvent backEvent) {
        // Unlike the BackLastTableEvent handler, this pops the top page with no cache check and
        // then refreshes the children.
        if (isFragmentCreate) {
            //弹出之前的页面
            getChildFragmentManager().popBackStack();
            initData(true);
        }

    }

    /**
     * 收到桌台已开台，刷新桌台页面
     *
     * @param updatedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TableUpdatedEvent updatedEvent) {
        // A refresh with isUpdate true reuses the existing tabs when the pager has an adapter.
        if (isFragmentCreate) {
            MyLog.iModule("TableOpenFragment TableUpdatedEvent EventBus TableNum->" + updatedEvent.getTableNum());
            if (isFragmentCreate) {
                initData(true);
            }
        }
    }


    private void initView(View view) {
        mTabLayout = view.findViewById(R.id.tab_layout_child_table);
        mViewPager = view.findViewById(R.id.view_pager_child_table);
    }

    /**
     * Queries all tables with an empty filter. The subscription ends at the DESTROY event, so a
     * response that arrives later is dropped. Failures are ignored, which leaves the current pager
     * untouched.
     */
    private void initData(boolean isUpdate) {
        NetManager.getNetService().queryTableList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TableEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<TableEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(TableEntity dataEntity) {
                        // Updates post the whole list to the existing child pages instead of
                        // rebuilding the pager. A load creates the tabs while the pager has no
                        // adapter yet.
                        if (isUpdate && mViewPager.getAdapter() != null) {
                            TableChildUpdateEvent event = new TableChildUpdateEvent(dataEntity.data);
                            EventBus.getDefault().post(event);
                        } else {
                            initFragmentViewPager(dataEntity.data);
                        }
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {

                    }
                });
    }

    /**
     * Each child gets its position, its own TableData and jump_table_type 0. Setting the offscreen
     * limit to the page count keeps every page alive, so all of them receive
     * TableChildUpdateEvent; for example, 3 categories give 3 tabs and a limit of 3.
     */
    private void initFragmentViewPager(List<TableData> data) {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        TableChildFragment tableChildFragment;
        Bundle bundleTemp;
        for (int i = 0; i < data.size(); i++) {
            bundleTemp = new Bundle();
            bundleTemp.putInt("position", i);
            //传进单个List Item
            bundleTemp.putParcelable("table_data", data.get(i));
            bundleTemp.putInt("jump_table_type", 0);
            tableChildFragment = new TableChildFragment();
            tableChildFragment.setArguments(bundleTemp);

            mFragmentList.add(tableChildFragment);
            mTitleList.add(data.get(i).categoryName);
        }
        // A new adapter on the child fragment manager replaces the previous pages, which makes the
        // tabs nested fragments of this one.
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(data.size());
    }


    /**
     * Event handling stops with the view, while the socket and the service binding are released
     * only in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentCreate = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 挂台，并且录入人数，为下单做前期准备
     *
     * @param tableListItem
     * @param lineUpCode
     */
    private void openTable(final TableListItem tableListItem, String lineUpCode) {
        // The setting defaults to "1". With "1", a dialog asks for the head count and saving
        // chains setTableStatus, then updateConsumersNum, then goToChooseFood. Otherwise only
        // setTableStatus runs and the head count passed on is "1". Any failed request shows the
        // server message and ends the chain.
        String isInputConsumersNum = CacheUtils.getStringData("is_input_consumers_num", "1");
        //需要弹出录入就餐人数
        if ("1".equals(isInputConsumersNum)) {
            new EditPeopleNumDialog(getActivity()).builder()
                    .setTitle(getString(R.string.input_opening_number_of_persons))
                    .setEtHint(getString(R.string.input_number_of_persons))
                    .setOnBtnClick(new EditPeopleNumDialog.OnBtnClickListener() {

                        @Override
                        public void onSave(final String editText) {
                            //先设置桌台，得到booUniqId
                            TableOpenFragment.this.showLoading();
                            // The status request returns the bookUniqid and the TableStatusEntity
                            // that the food page needs. lineUpCode is passed through unchanged and
                            // is "" when called from the detail handler.
                            NetManager.getNetService().setTableStatus(tableListItem.tableId, "1", lineUpCode)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(TableOpenFragment.this.<TableStatusEntity>bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new EasyPaySubscriber<TableStatusEntity>(TableOpenFragment.this.getLoadingDialog()) {
                                        @Override
                                        protected void onFail(String code, String msg, Object data) {
                                            MyToast.makeText(msg);
                                        }

                                        @Override
                                        protected void onSuccess(final TableStatusEntity dataEntity) {
                                            // Captured in a final local so the inner
                                            // updateConsumersNum callback can pass it on after the
                                            // second request succeeds.
                                            final String bookUniqid = dataEntity.bookUniqid;
                                            //设置人数
                                            NetManager.getNetService().updateConsumersNum(tableListItem.tableId, editText, "")
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(TableOpenFragment.this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(TableOpenFragment.this.getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String msg, Object data) {
                                                            MyToast.makeText(msg);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity responseEntity) {
                                                            // The dialog text is passed as the head count
                                                            // exactly as typed.
                                                            goToChooseFood(editText, tableListItem.tableId, tableListItem.tableNum, bookUniqid, dataEntity);
                                                        }
                                                    });

                                        }
                                    });
                        }
                    }).show();
        } else {
            //先设置桌台，得到booUniqId
            NetManager.getNetService().setTableStatus(tableListItem.tableId, "1", lineUpCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<TableStatusEntity>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<TableStatusEntity>(getLoadingDialog()) {
                        @Override
                        protected void onFail(String code, String msg, Object data) {
                            MyToast.makeText(msg);
                        }

                        @Override
                        protected void onSuccess(TableStatusEntity dataEntity) {
                            // The head count defaults to "1" when the dialog is turned off.
                            goToChooseFood("1", tableListItem.tableId, tableListItem.tableNum, dataEntity.bookUniqid, dataEntity);
                        }
                    });
        }
    }

    /**
     * Packs the table and booking data into a JumpFoodChooseEntity with a leading "2", fixed blank
     * fields, 0 and false. It also hands over the whole TableStatusEntity, which the log shows
     * carries isCoverCharge. FragmentJumpHelper then switches to FoodFragment.
     */
    private void goToChooseFood(String peopleNum, String tableId, String tableNum, String bookUniqid,
                                TableStatusEntity tableStatusEntity) {
        MyLog.iModule("TableOpenFragment isCoverCharge->" + tableStatusEntity.isCoverCharge);
        Bundle bundle = new Bundle();
        final JumpFoodChooseEntity foodChooseEntity = new JumpFoodChooseEntity("2", peopleNum, tableId,
                tableNum, bookUniqid, "", "", "", 0,
                false, tableStatusEntity);
        bundle.putParcelable("jump_food_data", foodChooseEntity);
        FragmentJumpHelper.jump2Fragment(TableOpenFragment.this,
                new FoodFragment(), bundle);
    }

    /**
     * 初始化排队websocket
     */
    private void connectWebSocket() {
        // The URI is built before closeConnect, so a malformed address leaves any existing client
        // in place. On open, the client sends a type "1" message with the shop id and stamps the
        // heartbeat. The connection itself is started on a separate thread by connect.
        URI uri = null;
        try {
            uri = new URI(HttpConstants.getUri("web_stock_wait_ip"));
            closeConnect();
            mWebSocketClient = new WebSocketClient(uri, new Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    MyLog.iModule("排队websocket连接成功");
                    WsLineUpConnEntity lineUpConnEntity = new WsLineUpConnEntity();
                    lineUpConnEntity.shopId = UserCenter.getShopId();//门店id
                    lineUpConnEntity.type = "1";//判断进入类型，1-进入页面，更新排队状况

                    String msg = GsonManager.getInstance().toJson(lineUpConnEntity);
                    sendMsg(msg);

                    // The open event counts as a server heartbeat, the same as any received
                    // message.
                    remarkTime();

                }

                @Override
                public void onMessage(final String message) {
                    // Socket callbacks run off the UI thread, so work moves to the UI thread
                    // because initData touches views. Messages are dropped while the fragment has
                    // no activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyLog.iModule("从排队websocket获取到的推送消息为:" + message);

                                // Every message, including server heartbeat strings, refreshes the
                                // server heartbeat time before it is filtered.
                                remarkTime();

                                // 服务端心跳消息不做解析
                                if (!message.equals("service heartbeat") && !message.equals("\"service heartbeat\"")) {
                                    // Parse errors are logged and swallowed, so one bad message
                                    // cannot break handling of later ones.
                                    try {
                                        WsReceiveLineUpEntity receiveLineUpEntity =
                                                GsonManager.getInstance().fromJson(message,
                                                        WsReceiveLineUpEntity.class);
                                        /*
                                         * 1、在排队客户端解决“马上就餐”、“扫码点餐”后的等位请求，则是 2；
                                         * 2、在排队客户端解决“提前就餐”订单后的等位请求，则是 4。
                                         * 3、当因扫码错误，解决了“提前就餐”订单后，则是 7。
                                         */
                                        if ("2".equals(receiveLineUpEntity.type) || "4".equals(receiveLineUpEntity.type)
                                                || "7".equals(receiveLineUpEntity.type)) {
                                            initData(true);
                                        }
                                    } catch (Exception e) {
                                        MyLog.iModule("解析排队websocket消息出错");
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    MyLog.iModule("排队websocket连接关闭");
                    // Neither onClose nor onError reconnects; a new connection comes only from the
                    // heartbeat listener or a failed connect or send.
                    if (remote) {
                        MyLog.iModule("客户端主动断开socket");
                    } else {
                        MyLog.iModule("服务端断开socket");
                    }
                }

                @Override
                public void onError(Exception ex) {
                    MyLog.iModule("连接排队websocket错误，" + ex.getMessage());
                }
            };

            connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * If connect throws, connectWebSocket is called again, which closes and replaces the client
     * and starts another thread.
     */
    private void connect() {
        new Thread() {
            @Override
            public void run() {
                if (mWebSocketClient != null) {
                    try {
                        mWebSocketClient.connect();
                    } catch (Exception e) {
                        e.printStackTrace();
                        connectWebSocket();
                    }
                }

            }
        }.start();
    }

    /**
     * Any failure, including a null client or a socket that is not open, triggers a full reconnect
     * through connectWebSocket.
     */
    private void sendMsg(String msg) {
        try {
            mWebSocketClient.send(msg);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.iModule("排队websocket客户端发送出现问题 进行重连");
            connectWebSocket();
        }
    }

    /**
     * The field is nulled in finally even if close throws, so the next heartbeat sees null and
     * reconnects.
     */
    private void closeConnect() {
        if (mWebSocketClient != null) {
            try {
                mWebSocketClient.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mWebSocketClient = null;
            }
        }
    }

    /**
     * Called on open, on each message and when the service connects. It stamps the server
     * heartbeat time, then asks the service whether its local heartbeat is recent. If it is not,
     * the service is unbound and bound again with a new ServiceConn.
     */
    private void remarkTime() {
        if (myBinder != null) {
            //记录上次服务端心跳时间，用于监听服务端是否不在心跳
            myBinder.getServiceInstance().setServiceHeartTime(System.currentTimeMillis());

            //监听服务状态，本地心跳超时则重新绑定服务
            if (!myBinder.getServiceInstance().checkLocalHeartTime()) {
                MyLog.iModule("排队本地长时间没有心跳，重新开启服务");
                Intent intent = new Intent(getActivity(), LineUpService.class);
                // The previous connection is released and the new one is stored in serviceConn,
                // so onDestroy unbinds it.
                try {
                    // Unbinding is wrapped because unbindService throws for a connection that is
                    // not currently bound.
                    getActivity().unbindService(serviceConn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                serviceConn = new ServiceConn();
                getActivity().bindService(intent, serviceConn, getActivity().BIND_AUTO_CREATE);
            }

        }
    }

    /**
     * Closes the socket and releases the service binding; the catch covers a connection that is
     * not bound or a null activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭websocket连接
        closeConnect();

        try {
            getActivity().unbindService(serviceConn);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives the LineUpService binder and installs the timer listener that keeps the queue
     * socket alive.
     */
    private class ServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MyLog.iModule("服务已经连接");
            // The cast requires LineUpService to return its MyBinder from onBind.
            myBinder = (LineUpService.MyBinder) service;

            //服务连接后，记录本地时间作为本地时间的基准
            myBinder.getServiceInstance().setLocalHeartTime(System.currentTimeMillis());
            // Setting the local time first gives the check inside remarkTime a fresh baseline, and
            // the call also stamps a server heartbeat time at connection.
            remarkTime();

            // 监听服务的定时心跳，检查并维持websocket连接
            myBinder.getServiceInstance().setOnTimerServiceListener(new OnTimerServiceListener() {
                @Override
                public void heartbeat() {
                    // 先记录service的心跳时间 代表自己的服务运行健在
                    if (myBinder != null) {
                        // Each tick refreshes the local heartbeat, which remarkTime's
                        // checkLocalHeartTime later inspects to tell whether the service is still
                        // running.
                        myBinder.getServiceInstance().setLocalHeartTime(System.currentTimeMillis());
                        // The first tick after binding opens the socket if none exists yet.
                        if (mWebSocketClient == null) {
                            MyLog.iModule("websocket第一次连接");
                            connectWebSocket();
                        }

                        //监听websocket服务端状态，判断是否需要重连，如果websocket关闭了，重新连接一次
                        if (myBinder.getServiceInstance().isWebsocketConnClose()) {
                            // The old client is closed before it is replaced; connectWebSocket
                            // then calls closeConnect, which closes it again and nulls the field.
                            MyLog.iModule("websocket长时间没有收到服务端心跳，进行重连");
                            mWebSocketClient.close();
                            //重新连接websocket
                            connectWebSocket();
                        } else {
                            //上传心跳维持服务端连接
                            WsLineUpConnEntity lineUpConnEntity = new WsLineUpConnEntity();
                            // Sent on every tick while the service reports the connection as not
                            // closed, to keep the server side open.
                            lineUpConnEntity.shopId = UserCenter.getShopId();//门店id
                            lineUpConnEntity.type = "6";//判断进入类型，6-websever的心跳
                            String msg = GsonManager.getInstance().toJson(lineUpConnEntity);
                            sendMsg(msg);
                        }
                    }
                }
            });
        }

        /**
         * No handling here, so myBinder keeps pointing at the old binder after the service
         * disconnects.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


}
