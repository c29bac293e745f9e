/*
 * Robolectric tests that drive list adapters directly, without their screens: a started bare
 * Activity gives the context and an unattached FrameLayout serves as the getView parent. Each test
 * builds entities by hand or through GsonManager, asks for rows, often passing an earlier row back
 * as convertView to exercise recycling, and checks texts, visibility, selection and the callbacks
 * fired by row buttons. The salesman test instead opens ChooseSalesmanDialog and works on the
 * lists of the latest shown dialog.
 */
package com.welletra.frontdesk.module.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.module.main.entity.TableListItem;
import com.welletra.frontdesk.module.main.entity.VendorListEntity;
import com.welletra.frontdesk.module.main.view.ChooseSalesmanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * What the list adapters of the order, table, salesman, vendor and delivery screens show and hand
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainListAdaptersTest {

    private Activity activity;
    private FrameLayout parent;

    /**
     * Runs before every test, so each one starts with a new activity and parent and no rows or
     * listeners carry over.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    /**
     * Fails with ClassCastException if the id is not a TextView, and with NullPointerException if
     * the row lacks it.
     */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paymentDialogLinesShowTheLineTotalAndTheQuantityWithoutTrailingZeros() {
        // As FoodFragment builds the lines in zero-stock-sale mode: 2.5 kg at 10.80 plus bag cost.
        List<CreateHoldOrderItem> goods = Arrays.asList(
                new CreateHoldOrderItem.Builder().goodsName("拿铁").quantity("2.500").payAmount("27.00").build(),
                new CreateHoldOrderItem.Builder().goodsName("美式").quantity("1").payAmount("15.00").build());
        CreateOrderFoodListAdapter adapter = new CreateOrderFoodListAdapter(activity, goods);

        View row = adapter.getView(0, null, parent);
        assertEquals("拿铁", text(row, R.id.tv_item_food_name));
        // The price column shows payAmount as given, after the currency_char string; it is not
        // quantity times a unit price.
        assertEquals(activity.getString(R.string.currency_char) + "27.00", text(row, R.id.tv_item_price));
        // The quantity "2.500" comes out as "2.5": trailing zeros after the point are dropped,
        // while the amount above keeps both decimals.
        assertEquals("2.5", text(row, R.id.tv_num));
        // A recycled row shows the other line.
        assertEquals("1", text(adapter.getView(1, row, parent), R.id.tv_num));
    }

    @Test
    public void tableTilesShowAFreeTableOrTheOpenTablesPeopleTimeAndAmount() {
        TableListItem open = new TableListItem();
        open.tableNum = "A1";
        // Status "2" is what makes the tile show the occupied block; the free table below uses
        // "1".
        open.tableStatus = "2";
        open.consumersNum = "4";
        open.totalAmount = "88.00";
        // openTime is in Unix seconds, 35 min 10 s ago; the extra 10 s keeps the elapsed whole
        // minutes at 35 even if the clock moves on during the test.
        open.openTime = String.valueOf(System.currentTimeMillis() / 1000 - 35 * 60 - 10);
        TableListItem free = new TableListItem();
        free.tableNum = "A2";
        free.tableStatus = "1";
        TableGvAdapter adapter = new TableGvAdapter(activity, Arrays.asList(open, free));

        View tile = adapter.getView(0, null, parent);
        assertEquals("A1", text(tile, R.id.tv_item_name));
        assertEquals(View.GONE, tile.findViewById(R.id.tv_free).getVisibility());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.ll_no_free).getVisibility());
        assertEquals("4" + activity.getString(R.string.persons), text(tile, R.id.tv_people_num));
        assertEquals("35" + activity.getString(R.string.minutes), text(tile, R.id.tv_time));
        assertEquals(activity.getString(R.string.currency_char) + "88.00", text(tile, R.id.tv_item_amount));

        // The open tile is passed back as convertView, so both blocks must switch back to the free
        // layout.
        tile = adapter.getView(1, tile, parent);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.tv_free).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.ll_no_free).getVisibility());
        // TableChildFragment without arguments hands over no list.
        assertEquals(0, new TableGvAdapter(activity, null).getCount());
    }

    @Test
    public void salesmanDialogReturnsOnePickPerListAndAListCanBeLeftEmpty() {
        List<SalesmanData> salesmen = new ArrayList<>(Arrays.asList(
                new SalesmanData("u1", "Ann", "", false), new SalesmanData("u2", "Bob", "", false)));
        final List<SalesmanData> picked = new ArrayList<>();
        // Both lists in the dialog show the same SalesmanData objects; onOk receives one entry for
        // each list that still has a pick.
        new ChooseSalesmanDialog(activity).builder().setData(salesmen)
                .setOnOkClickListener(new ChooseSalesmanDialog.OnOkClickListener() {
                    @Override
                    public void onOk(List<SalesmanData> reData) {
                        picked.addAll(reData);
                    }
                }).show();
        Dialog shown = ShadowDialog.getLatestDialog();
        ListView salesmanList = shown.findViewById(R.id.lv_salesman);
        ListView waiterList = shown.findViewById(R.id.lv_waiter);

        // Clicks are sent with a null view, so the dialog's item listener must work from the
        // position alone.
        salesmanList.performItemClick(null, 0, 0);
        salesmanList.performItemClick(null, 1, 0);   // a second pick replaces the first
        waiterList.performItemClick(null, 0, 0);
        waiterList.performItemClick(null, 0, 0);     // tapping the pick again clears it
        shown.findViewById(R.id.btn_ok).performClick();

        // With the waiter pick cleared, only the salesman list returns an entry: u2, tagged with
        // type "1".
        assertEquals(1, picked.size());
        assertEquals("u2", picked.get(0).uniqid);
        assertEquals("1", picked.get(0).type);
        // The first salesman's flag was reset when u2 was picked, so the caller's objects carry
        // the current choice.
        assertFalse(salesmen.get(0).selected);
        // The picked row is drawn as selected.
        View row = salesmanList.getAdapter().getView(1, null, salesmanList);
        assertTrue(row.findViewById(R.id.tv_item_salesman).isSelected());
        assertEquals("Bob", text(row, R.id.tv_item_salesman));
    }

    @Test
    public void vendorRowsHandTheirIdsToDeleteAndEditAndPagesAppend() {
        // Parsed through GsonManager, so the snake_case keys map onto the entity fields as they do
        // for a real vendor page.
        VendorListEntity page = GsonManager.getInstance().fromJson("{\"list\":[{\"id\":\"5\",\"vendor_id\":\"V5\","
                + "\"uniqid\":\"U5\",\"vendor_name\":\"Acme\",\"contact\":\"Li\",\"phone\":\"139\",\"address\":\"Rd 1\"}]}",
                VendorListEntity.class);
        VendorManageAdapter adapter = new VendorManageAdapter(activity, page.list);
        final List<Object> calls = new ArrayList<>();
        adapter.setOnClickDeleteListener(new VendorManageAdapter.OnClickDeleteListener() {
            @Override
            public void onDelete(String id, String vendorId, String name) {
                calls.addAll(Arrays.asList(id, vendorId, name));
            }
        });
        adapter.setOnClickEditListener(new VendorManageAdapter.OnClickEditListener() {
            @Override
            public void onEdit(VendorListEntity.VendorListData data) {
                calls.add(data);
            }
        });

        View row = adapter.getView(0, null, parent);
        assertEquals("Acme", text(row, R.id.tv_name));
        assertEquals("139", text(row, R.id.tv_phone));
        row.findViewById(R.id.btn_delete).performClick();
        row.findViewById(R.id.btn_edit).performClick();
        // Delete passes id, vendor_id and name as three strings, recorded first; edit then passes
        // the row's own data object, checked by identity rather than by equality.
        assertEquals(Arrays.asList("5", "V5", "Acme"), calls.subList(0, 3));
        assertSame(page.list.get(0), calls.get(3));

        // addData appends a page to the current rows (1 + 1 = 2); setData replaces them, here with
        // an empty list.
        adapter.addData(GsonManager.getInstance().fromJson("{\"list\":[{\"id\":\"6\"}]}", VendorListEntity.class).list);
        assertEquals(2, adapter.getCount());
        adapter.setData(new ArrayList<VendorListEntity.VendorListData>());
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void deliveryTabsHighlightOnlyTheChosenSourceAcrossRefills() {
        ViewSimpleAdapter adapter = new ViewSimpleAdapter(activity, tabs("全部", "美团"), R.layout.grid_delivery_title,
                new String[]{"txt"}, new int[]{R.id.txt_item});
        // The selection is set before the refill to three tabs, so it has to survive setData and
        // still mark position 1.
        adapter.setSelected(1);
        adapter.setData(tabs("全部", "美团", "饿了么"));

        assertEquals(3, adapter.getCount());
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        assertEquals("美团", text(second, R.id.txt_item));
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        // A recycled cell loses the highlight.
        assertFalse(adapter.getView(2, second, parent).isSelected());
    }

    /**
     * One map per title under the key "txt", which the adapter binds to R.id.txt_item.
     */
    private static List<HashMap<String, String>> tabs(String... titles) {
        List<HashMap<String, String>> list = new ArrayList<>();
        for (String title : titles) {
            HashMap<String, String> map = new HashMap<>();
            map.put("txt", title);
            list.add(map);
        }
        return list;
    }
}
