/*
 * Opens FoodDetailDialog, RemarkDetailDialog and ScaleDialog on a Robolectric Host activity and
 * collects what their OK listeners emit. setUp caches the shop's remark groups before any dialog
 * opens. The dialogs' group headers (Spice, Extras) and the Extras limit match that cache, keyed
 * by each remark's parent uniqid. Goods, specs and remarks come from small factories, so each test
 * sets only the flags it needs. The scale test posts readings on EventBus and idles the looper
 * before reading the views.
 */
package com.welletra.frontdesk.module.main.view;

import static com.welletra.frontdesk.module.main.view.Host.click;
import static com.welletra.frontdesk.module.main.view.Host.keys;
import static com.welletra.frontdesk.module.main.view.Host.shown;
import static com.welletra.frontdesk.module.main.view.Host.string;
import static com.welletra.frontdesk.module.main.view.Host.text;
import static com.welletra.frontdesk.module.main.view.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sunmi.scalelibrary.ScaleManager;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.event.ScaleDataEvent;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.RemarkListItem;
import com.welletra.frontdesk.module.main.entity.ScaleDataEntity;
import com.welletra.frontdesk.module.main.entity.SpecDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adding goods with a spec, remarks, a quantity or a typed price (FoodDetailDialog, as FoodFragment
 * opens it), bill remarks (RemarkDetailDialog) and weighing on the Sunmi scale (ScaleDialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FoodDetailDialogTest {

    private FragmentActivity activity;
    /**
     * Each TransListItem that FoodDetailDialog's OK reports, in order.
     */
    private final List<TransListItem> added = new ArrayList<>();

    @Before
    public void setUp() {
        // What MainActivity caches from public/getRemarkList: the remark groups and their limits.
        CacheUtils.cacheStringData("shop_remark_list", "[{\"uniqid\":\"P1\",\"title\":\"Spice\",\"is_limited\":\"0\",\"max_number\":\"0\"},"
                + "{\"uniqid\":\"P2\",\"title\":\"Extras\",\"is_limited\":\"1\",\"max_number\":\"1\"}]");
        activity = Host.activity();
    }

    /**
     * All three prices are equal, so the shown price is the same whichever one the dialog uses.
     */
    private static SpecDataEntity spec(String uniqid, String title, String price, String stock) {
        SpecDataEntity spec = new SpecDataEntity();
        spec.uniqid = uniqid;
        spec.title = title;
        spec.originalPrice = price;
        spec.discountedPrice = price;
        spec.memberPrice = price;
        spec.stock = stock;
        return spec;
    }

    private static RemarkDataEntity remark(String uniqid, String title, String parent, String must, String multi) {
        RemarkDataEntity remark = new RemarkDataEntity();
        remark.uniqid = uniqid;
        remark.title = title;
        remark.parentUniqid = parent;
        remark.isMustChoose = must;
        remark.isMultiChoose = multi;
        return remark;
    }

    /**
     * Only inputFlag and isRulingPrice vary. ("1", "0") gives a quantity input; ("0", "1") asks
     * for a price first. spec starts empty for the test to fill.
     */
    private static GoodsListEntity goods(String inputFlag, String rulingPrice) {
        GoodsListEntity goods = new GoodsListEntity();
        goods.id = "11";
        goods.uniqid = "g11";
        goods.goodsName = "Beef";
        goods.originalPrice = "12.00";
        goods.discountedPrice = "12.00";
        goods.stock = "5";
        goods.bagCost = "0";
        goods.discountRate = "0";
        goods.inputFlag = inputFlag;
        goods.isRulingPrice = rulingPrice;
        goods.popUpFlag = "1";
        goods.goodsStatus = "1";
        goods.spec = new ArrayList<>();
        return goods;
    }

    /**
     * Clicks the cell built by the adapter, then Host.idle() before the caller asserts.
     */
    private static void tapGrid(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Host.idle();
    }

    @Test
    public void aWeighedItemIsAddedWithItsSpecRemarksAndQuantity() {
        GoodsListEntity beef = goods("1", "0");
        // Large has stock "0", so it is sold out.
        beef.spec.addAll(Arrays.asList(spec("S", "Small", "12.00", "5"), spec("L", "Large", "15.00", "0")));
        // r1 and r2 are must-choose, single-choice in P1. r3 and r4 are optional, multi-choice in
        // P2, which the cache limits to one pick.
        beef.remark.addAll(Arrays.asList(remark("r1", "Hot", "P1", "1", "0"), remark("r2", "Mild", "P1", "1", "0"),
                remark("r3", "Egg", "P2", "0", "1"), remark("r4", "Rice", "P2", "0", "1")));
        new FoodDetailDialog(activity).builder().setData(beef, 1).setOnOkClickListener(added::add).show();
        Dialog dialog = shown();
        assertEquals("Beef", text(dialog, R.id.tv_menu_name));

        // A sold-out spec cannot be chosen.
        tapGrid(dialog.findViewById(R.id.gv_spec), 1);
        assertEquals(string(R.string.this_item_is_sold_out_r), toast());
        // The price stays at Small's 12.00.
        assertEquals(string(R.string.currency_char) + "12.00", text(dialog, R.id.tv_price));

        LinearLayout remarks = dialog.findViewById(R.id.ll_remark);
        // Children alternate header and grid: 0 and 2 are titles, 1 and 3 are their grids.
        assertEquals("Spice|Extras", ((TextView) remarks.getChildAt(0)).getText() + "|" + ((TextView) remarks.getChildAt(2)).getText());
        // Spice: one of them, Hot to start with; Extras: at most one.
        tapGrid((GridView) remarks.getChildAt(1), 1);
        tapGrid((GridView) remarks.getChildAt(3), 0);
        // Cleared so that toast() reads only the toast from the next tap.
        ShadowToast.reset();
        // A second Extras pick passes max_number 1.
        tapGrid((GridView) remarks.getChildAt(3), 1);
        assertEquals(string(R.string.max_count_of_choosing_in_this_option), toast());

        dialog.findViewById(R.id.et_input_num).requestFocus();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_mini_kbv).getVisibility());
        View kbv = dialog.findViewById(R.id.mini_kbv);
        // The second dot is ignored, giving 1.25. The amount is 1.25 × 12.00 = 15.00.
        keys(kbv, "1.2.5");
        assertEquals("1.25|15.00", text(dialog, R.id.et_input_num) + "|" + text(dialog, R.id.tv_amount));
        click(kbv, R.id.btn_ok);
        assertFalse(dialog.isShowing());
        TransListItem item = added.get(0);
        // Remarks are joined with commas (Mild,Egg). A weighed item carries cancelFlag 2 and
        // intFrom 1.
        assertEquals("g11|S|Small|12.00|1.25|15.00|Mild,Egg|2|1", item.goodsUniqid + "|" + item.specUniqid + "|" + item.specTitle
                + "|" + item.discountedPrice + "|" + item.quantity + "|" + item.amount + "|" + item.remarkList + "|" + item.cancelFlag
                + "|" + item.intFrom);
    }

    @Test
    public void aRulingPriceIsTypedFirstAndAQuantityMustBeAboveZero() {
        new FoodDetailDialog(activity).builder().setData(goods("0", "1"), 1).setOnOkClickListener(added::add).show();
        Dialog dialog = shown();
        View kbv = dialog.findViewById(R.id.mini_kbv);
        // With a ruling price, the price field shows and OK stays hidden until a price is entered.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_price).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_ok).getVisibility());
        // A lone "." is refused with a toast. After clear, "8.8" becomes 8.80.
        keys(kbv, ".");
        click(kbv, R.id.btn_ok);
        assertEquals(string(R.string.please_input_numeric), toast());
        click(kbv, R.id.btn_clear);
        keys(kbv, "8.8");
        click(kbv, R.id.btn_ok);
        assertEquals(string(R.string.currency_char) + "8.80", text(dialog, R.id.tv_price));
        click(dialog, R.id.btn_ok);
        // A priced item is added with quantity 1 and cancelFlag 1.
        assertEquals("8.80|8.80|1|1", added.get(0).discountedPrice + "|" + added.get(0).amount + "|" + added.get(0).quantity
                + "|" + added.get(0).cancelFlag);

        new FoodDetailDialog(activity).builder().setData(goods("1", "0"), 1).setOnOkClickListener(added::add).show();
        dialog = shown();
        ((TextView) dialog.findViewById(R.id.et_input_num)).setText("0");
        click(dialog, R.id.btn_ok);
        assertEquals(string(R.string.input_quantity), toast());
        assertTrue(dialog.isShowing());
        assertEquals(1, added.size());
    }

    /** FoodFragment's bill remarks: the picks of every group, in group order. */
    @Test
    public void billRemarksAreJoinedInGroupOrder() {
        List<RemarkListItem> picked = new ArrayList<>();
        // The remarks arrive out of group order; P1 is listed first, as in the cache.
        new RemarkDetailDialog(activity).builder().setData(Arrays.asList(remark("r3", "Egg", "P2", "0", "1"),
                remark("r1", "Hot", "P1", "0", "1"), remark("r4", "Rice", "P2", "0", "1")), 1).setOnOkClickListener(picked::add).show();
        Dialog dialog = shown();
        LinearLayout groups = dialog.findViewById(R.id.ll_remark);
        assertEquals("Spice|Extras", ((TextView) groups.getChildAt(0)).getText() + "|" + ((TextView) groups.getChildAt(2)).getText());
        // Rice is tapped before Hot, yet the result follows group order, giving "Hot,Rice".
        tapGrid((GridView) groups.getChildAt(3), 1);
        tapGrid((GridView) groups.getChildAt(1), 0);
        click(dialog, R.id.btn_ok);
        assertFalse(dialog.isShowing());
        assertEquals("Hot,Rice|1", picked.get(0).remarkList + "|" + picked.get(0).intFrom);
    }

    /** FoodDetailDialog.showScaleDialog: the net weight of a stable reading goes back as the quantity. */
    @Test
    public void theSunmiScaleGivesTheNetWeightOfAStableReading() {
        List<String> weights = new ArrayList<>();
        // 12.00 is the unit price for the amount.
        new ScaleDialog(activity).builder().setScaleObject(ScaleManager.getInstance(activity)).setData("12.00")
                .setOnOkClickListener(weights::add).show();
        Dialog dialog = shown();
        // An unstable reading keeps OK disabled.
        EventBus.getDefault().post(new ScaleDataEvent(new ScaleDataEntity.Builder().net(1250).tare(0).isStable(false).build()));
        Host.idle();
        assertFalse(dialog.findViewById(R.id.btn_ok).isEnabled());
        // The stable reading shows in kilograms with three decimals. Net 1250 becomes 1.250, and
        // the amount is 1.250 × 12.00 = 15.00.
        EventBus.getDefault().post(new ScaleDataEvent(new ScaleDataEntity.Builder().net(1250).tare(200).isStable(true).build()));
        Host.idle();
        assertEquals("1.250|0.200|15.00", text(dialog, R.id.tv_net_weight) + "|" + text(dialog, R.id.tv_tare_weight) + "|"
                + text(dialog, R.id.tv_amount));

        // A typed tare makes the reading a net weight.
        click(dialog, R.id.tv_digital_tare);
        // Typing a tare hides the bottom bar until the keypad's OK.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_bottom).getVisibility());
        View kbv = dialog.findViewById(R.id.mini_kbv);
        // The second dot is refused with a toast.
        keys(kbv, "0.2.");
        assertEquals(string(R.string.please_input_numeric), toast());
        click(kbv, R.id.btn_ok);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_bottom).getVisibility());
        EventBus.getDefault().post(new ScaleDataEvent(new ScaleDataEntity.Builder().net(1050).tare(200).isStable(true).build()));
        Host.idle();
        // The label switches to net_kg.
        assertEquals(string(R.string.net_kg), text(dialog, R.id.tv_net_weight_label));
        click(dialog, R.id.btn_ok);
        // OK emits the latest stable net, 1050 shown as "1.050", and closes the dialog.
        assertEquals(Arrays.asList("1.050"), weights);
        assertFalse(dialog.isShowing());
    }
}

