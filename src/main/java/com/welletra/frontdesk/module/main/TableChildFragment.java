/*
 * Shows one page of tables as a grid and turns a tap on a table into an action chosen by the
 * jump_table_type argument: open the table's detail, pick a table, move a table's order via
 * updateTableNum, or move the items of one order. Arguments fill the fields in initData, and a
 * TableChildUpdateEvent can later swap in fresh data, picking this page by its position. The
 * server calls run on the io scheduler, deliver on the main thread and are dropped once the
 * fragment reaches DESTROY. On success they print and post BackBaseTableEvent. EventBus
 * registration in onCreateView is undone in onDestroyView.
 */
package com.welletra.frontdesk.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.module.event.BackBaseTableEvent;
import com.welletra.frontdesk.module.event.TableChildUpdateEvent;
import com.welletra.frontdesk.module.event.TableChooseEvent;
import com.welletra.frontdesk.module.event.TableDetailJumpEvent;
import com.welletra.frontdesk.module.main.adapter.TableGvAdapter;
import com.welletra.frontdesk.module.main.entity.TableData;
import com.welletra.frontdesk.module.main.entity.TableListItem;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.UserCenter;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TableChildFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Grid set in initView; initData and the update handler both put an adapter on it, so initView
     * must run first.
     */
    private GridView gv_table;
    /**
     * Tables on this page. onItemClick indexes it by grid position, so it is always replaced
     * together with the adapter built from it.
     */
    private List<TableListItem> tableList;
    /**
     * Selects the branch in onItemClick (0, 1, 2 or 3); any other value makes a tap do nothing.
     * Missing arguments leave it at 0.
     */
    private int jumpTableType;
    /**
     * Source table for modes 2 and 3. Mode 2 calls equals on it, so that mode needs the tableId
     * argument.
     */
    private String oldTableId;
    /**
     * Index of this page in the list carried by TableChildUpdateEvent; onItemClick's parameter of
     * the same name shadows it.
     */
    private int position;
    private String oldTableName;
    /**
     * Order id sent by moveOrderItem and shown in the mode 3 confirmation text.
     */
    private String shoppingId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Small screens get the mini layout; both layouts must contain gv_table.
        if (MainScreenManager.getInstance().isMinScreen()){
            view = inflater.inflate(R.layout.fragment_table_child_mini, null);
        }else{
            view = inflater.inflate(R.layout.fragment_table_child, null);
        }
        // Registered before the view is returned so updates that arrive while it is shown are
        // received.
        EventBus.getDefault().register(this);

        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TableChildUpdateEvent event){
        // The event carries every page. The element at this fragment's position is cast to
        // TableData, so the list must hold a TableData at that index, e.g. position 2 needs at
        // least three pages.
        tableList = ((TableData) event.getTableData().get(position)).tableList;

        // A new adapter replaces the old one instead of updating it, and the click listener is set
        // again with it.
        TableGvAdapter tableGvAdapter = new TableGvAdapter(getActivity(),tableList);
        gv_table.setAdapter(tableGvAdapter);
        gv_table.setOnItemClickListener(this);
    }

    private void initView(View view) {
        gv_table = view.findViewById(R.id.gv_table);
    }

    private void initData() {
        // Without arguments the fields keep their defaults (0 and null) and the adapter is built
        // with whatever tableList already holds.
        if (getArguments() != null){
            position = getArguments().getInt("position");
            TableData tableData = (TableData) getArguments().getParcelable("table_data");
            jumpTableType = getArguments().getInt("jump_table_type");
            oldTableId = getArguments().getString("tableId");
            oldTableName = getArguments().getString("tableName");
            shoppingId = getArguments().getString("shoppingId");
            // When arguments exist, table_data must be present, because its list is read without a
            // null check.
            tableList = tableData.tableList;
        }

        TableGvAdapter tableGvAdapter = new TableGvAdapter(getActivity(),tableList);
        gv_table.setAdapter(tableGvAdapter);
        gv_table.setOnItemClickListener(this);
    }

    /**
     * Modes 1 and 3 have constants, while 0 and 2 appear as literals in the switch.
     */
    public static final int MODE_CHANGE_TABLE = 1;
    public static final int MODE_CHANGE_TABLE_EXCEPT_KITCHEN_BILL = 3;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here position is the tapped grid index, not the page field, and it indexes the list the
        // current adapter was built from.
        TableListItem tableListItem = tableList.get(position);

        // Mode 0 opens detail, 1 chooses a table, 2 moves the table via updateTableNum, 3 moves
        // the items of order shoppingId.
        switch (jumpTableType) {
            case 0:
                EventBus.getDefault().post(new TableDetailJumpEvent(tableListItem));
                break;
            case MODE_CHANGE_TABLE:

                // A status of "1" goes through at once; any other status first shows a
                // confirmation built from the table number.
                if ("1".equals(tableListItem.tableStatus)) {
                    EventBus.getDefault().post(new TableChooseEvent(tableListItem));
                } else {
                    DialogManager.getInstance().showSingleDialog(getActivity(),
                            getString(R.string.the_table_is_using_are_you_sure)+tableListItem.tableNum+getString(R.string.table_question_mark),
                            getString(R.string.change_an_other), getString(R.string.ok)
                            , new SingleDialog.OnBtnClickListener() {
                                // The left button, labelled with change_an_other, does nothing
                                // here, so the choice is simply not made.
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // Confirming posts the same TableChooseEvent as the direct
                                    // path.
                                    EventBus.getDefault().post(new TableChooseEvent(tableListItem));
                                }
                            });
                }
                break;
            case 2:
                // Choosing the same table is refused before the status is looked at, so no dialog
                // or request follows.
                if (oldTableId.equals(tableListItem.tableId)) { //点击餐台号为原餐台号
                    MyToast.makeText(R.string.can_not_change_to_origin_table);
                }else{
                    if ("1".equals(tableListItem.tableStatus)) {
                        // A table with status "1" is changed at once; otherwise the dialog naming
                        // both tables must be confirmed first.
                        editTableNum(oldTableId, tableListItem.tableId);
                    } else {
                        DialogManager.getInstance().showSingleDialog(getActivity(),
                                getString(R.string.the_table_is_using_are_you_sure_set)+oldTableName+getString(R.string.table_s_item_merge_to)+tableListItem.tableNum+getString(R.string.table_question_mark),
                                getString(R.string.change_an_other), getString(R.string.ok)
                                , new SingleDialog.OnBtnClickListener() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        editTableNum(oldTableId, tableListItem.tableId);
                                    }
                                });
                    }
                }
                break;
            // Same status rule as mode 1, but the request moves order shoppingId from oldTableId
            // to the chosen table.
            case MODE_CHANGE_TABLE_EXCEPT_KITCHEN_BILL:
                if ("1".equals(tableListItem.tableStatus)) {
                    moveOrderItem(oldTableId, tableListItem.tableId);
                } else {
                    DialogManager.getInstance().showSingleDialog(getActivity(),
                            getString(R.string.the_table_is_using_are_you_sure_set)+shoppingId+getString(R.string.order_s_item_merge_to)+tableListItem.tableNum+getString(R.string.table_question_mark),
                            getString(R.string.change_an_other), getString(R.string.ok)
                            , new SingleDialog.OnBtnClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    moveOrderItem(oldTableId, tableListItem.tableId);
                                }
                            });
                }

                break;
        }
    }


    /**
     * Shows loading, reads cached print settings with defaults "0" for paper_support and "24" for
     * label_chars_per_line, and sends them with both table ids, the order id and the employee
     * name.
     */
    private void moveOrderItem(String oldTableId, String newTableId) {
        showLoading();
        String employeeName = UserCenter.getEmployeeName();
        //餐厅多次打印，餐品标签打印
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String charactersPerLine = CacheUtils.getStringData("label_chars_per_line","24");

        NetManager.getNetService().
                moveOrderItem(oldTableId, newTableId,shoppingId,employeeName,paperSupport,charactersPerLine).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorMsg_zh_CN, String errorMsg_en_US,Object data) {
                        // Only the English error text is shown; the Chinese text and data are
                        // ignored.
                        MyToast.makeText(errorMsg_en_US);
                    }

                    @Override
                    protected void onSuccess(final PrintContentEntity printContentEntity) {
                        MyToast.makeText(R.string.move_item_successful);
                        // change_table_print_flag defaults to "1", so when it is unset the print
                        // type 1 slip is sent without asking. Any other value lets the user choose
                        // between types 3 and 1.
                        if ("1".equals(CacheUtils.getStringData("change_table_print_flag","1"))){
                            PrintContent(printContentEntity, 1);
                        }else{ //出品部印单 1：是；0：否
                            DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.is_print_move_item_in_kitchen_question_mark), getString(R.string.not_print), getString(R.string.print), new SingleDialog.OnBtnClickListener() {
                                @Override
                                public void onLeftClick() {
                                    //打印操作单
                                    PrintContent(printContentEntity, 3);
                                }

                                @Override
                                public void onRightClick() {
                                    //打印出品单
                                    PrintContent(printContentEntity, 1);
                                }
                            });
                        }
                        // Posted straight after printing starts or the dialog opens, without
                        // waiting for the user's choice.
                        EventBus.getDefault().post(new BackBaseTableEvent());
                    }
                });
    }

    /**
     * Same flow as moveOrderItem but calls updateTableNum without an order id and shows a
     * different success toast.
     */
    private void editTableNum(String oldTableId, String newTableId) {
        showLoading();
        String employeeName = UserCenter.getEmployeeName();

        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String charactersPerLine = CacheUtils.getStringData("label_chars_per_line","24");

        NetManager.getNetService().
                updateTableNum(oldTableId, newTableId,employeeName,paperSupport,charactersPerLine).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorMsg_zh_CN, String errorMsg_en_US,Object data) {
                        // As in moveOrderItem, only the English message reaches the user.
                        MyToast.makeText(errorMsg_en_US);
                    }

                    @Override
                    protected void onSuccess(final PrintContentEntity printContentEntity) {
                        MyToast.makeText(R.string.change_table_successful);

                        // Same print rule as moveOrderItem: unset or "1" prints type 1, anything
                        // else asks.
                        if ("1".equals(CacheUtils.getStringData("change_table_print_flag","1"))){
                            PrintContent(printContentEntity, 1);
                        }else{ //出品部印单 1：是；0：否
                            DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.is_print_move_item_in_kitchen_question_mark), getString(R.string.not_print), getString(R.string.print), new SingleDialog.OnBtnClickListener() {
                                @Override
                                public void onLeftClick() {
                                    //打印操作单
                                    PrintContent(printContentEntity, 3);
                                }

                                @Override
                                public void onRightClick() {
                                    PrintContent(printContentEntity, 1);
                                }
                            });
                        }
                        // As in moveOrderItem, the return event does not wait for the print
                        // dialog.
                        EventBus.getDefault().post(new BackBaseTableEvent());
                    }
                });
    }

    /**
     * Passes the server's print content and type (1 or 3 here) to PrintManager. Both callbacks are
     * empty, so print success or failure has no effect on this screen.
     */
    private void PrintContent(PrintContentEntity printContentEntity, int printType) {
        PrintManager.getInstance().printServiceHandler(printContentEntity, printType, new PrintManager.OnCookPrintListener() {
            @Override
            public void onCookSuccess() {
            }

            @Override
            public void onCookFailed(String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop arriving once the view is
        // gone and a new view can register again.
        EventBus.getDefault().unregister(this);
    }
}
