/*
 * Robolectric tests build each pick dialog the way its caller, named in the test's comment, builds
 * it, then show it and act on it as a user would. The helper tap() clicks a row of a list or grid
 * in the dialog shown last and lets queued work run. Picks that come back through the callbacks go
 * into the picked list. Each test then checks the texts shown, which row yields which value, and
 * whether the dialog closes after the choice.
 */
package com.welletra.frontdesk.module.main.view;

import static com.welletra.frontdesk.TestApp.texts;
import static com.welletra.frontdesk.module.main.view.Host.click;
import static com.welletra.frontdesk.module.main.view.Host.shown;
import static com.welletra.frontdesk.module.main.view.Host.string;
import static com.welletra.frontdesk.module.main.view.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.entity.CategoryItem;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderListItem;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.module.main.entity.SettlementData;
import com.welletra.frontdesk.module.main.entity.SettlementItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The pick-one (or pick-some) dialogs, built as their callers build them; small-screen layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChooseDialogsTest {

    /**
     * Taken from Host.activity() before each test; it is the context every dialog here is built
     * on.
     */
    private FragmentActivity activity;
    /**
     * Collects the callback results in order; JUnit makes a new test instance for each test, so it
     * starts empty every time.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Host.activity();
    }

    /** Taps row position of the list or grid id in the dialog shown last; returns that dialog. */
    private static Dialog tap(int id, int position) {
        // The dialog is looked up at the time of the tap, so a tap after a new show() acts on the
        // newer dialog.
        Dialog dialog = shown();
        AbsListView list = dialog.findViewById(id);
        // A row view is built from the adapter with no recycled view, and the position also serves
        // as the row id passed to the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle();
        return dialog;
    }

    /** FoodReportFragment: the sales report's category filter. */
    @Test
    public void aCategoryFiltersTheSalesReport() {
        List<CategoryItem> categories = new ArrayList<>();
        for (String[] c : new String[][]{{"c1", "Drinks"}, {"c2", "Mains"}}) {
            CategoryItem item = new CategoryItem();
            item.categoryId = c[0];
            item.categoryName = c[1];
            categories.add(item);
        }
        new ChooseCategoryDialog(activity).builder().setTitle("Category").setList(categories)
                .setOnBtnClick(item -> picked.add(item.categoryId + " " + item.categoryName)).show();
        // The decor view's texts come in layout order: the title, then one name per category.
        assertEquals(Arrays.asList("Category", "Drinks", "Mains"), texts(shown().getWindow().getDecorView()));
        // Tapping row 1 closes the dialog and passes the whole item, so both its id "c2" and its
        // name reach the callback.
        assertFalse(tap(R.id.lv_list, 1).isShowing());
        assertEquals(Arrays.asList("c2 Mains"), picked);
    }

    /** FoodReportFragment: the report's hour interval. */
    @Test
    public void anHourIntervalIsPicked() {
        new ChooseTimeIntervalDialog(activity).builder().setTitle("Interval").setEmployeeList(Arrays.asList("3", "6", "12", "24"))
                .setOnBtnClick(picked::add).show();
        assertEquals(Arrays.asList("Interval", "3", "6", "12", "24"), texts(shown().getWindow().getDecorView()));
        // Row 2 of the hours 3, 6, 12, 24 is "12", which comes back as the plain string.
        assertFalse(tap(R.id.lv_list, 2).isShowing());
        assertEquals(Arrays.asList("12"), picked);
    }

    /** MemberFragment: a member's level. */
    @Test
    public void aMemberLevelIsPicked() {
        MemberLevelItem gold = new MemberLevelItem();
        gold.levelId = "L2";
        gold.levelName = "Gold";
        new ChooseMemberLevelDialog(activity).builder().setTitle("Level").setList(Collections.singletonList(gold))
                .setOnBtnClick(item -> picked.add(item.levelId)).show();
        assertTrue(texts(shown().getWindow().getDecorView()).contains("Gold"));
        assertFalse(tap(R.id.lv_list, 0).isShowing());
        assertEquals(Arrays.asList("L2"), picked);
    }

    /** FoodFragment / SellDetailFragment: resume a held order. */
    @Test
    public void aHeldOrderIsPickedToResume() {
        List<HoldOrderListItem> held = new ArrayList<>();
        for (String[] h : new String[][]{{"H001", "10:05"}, {"H002", "10:20"}}) {
            HoldOrderListItem item = new HoldOrderListItem();
            item.orderNo = h[0];
            item.time = h[1];
            held.add(item);
        }
        new FetchOrderDialog(activity).builder().setHoldOrderList(held).setOnBtnClickListener(picked::add).show();
        List<String> shown = texts(shown().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("H001", "10:05", "H002", "10:20")));
        assertFalse(tap(R.id.lv_details, 1).isShowing());
        assertEquals(Arrays.asList("H002"), picked);
    }

    /** FoodFragment (type 2): one salesman and one shopping guide for the order. */
    @Test
    public void aSalesmanAndAGuideArePickedOnePerList() {
        List<SalesmanData> staff = new ArrayList<>(Arrays.asList(new SalesmanData("u1", "Amy", "", false),
                new SalesmanData("u2", "Bob", "", false)));
        List<SalesmanData> result = new ArrayList<>();
        // Type 2 shows two lists, one for salesmen and one for shopping guides, with the title and
        // header checked below.
        new ChooseSalesmanDialog(activity).builder().setData(staff, 2).setOnOkClickListener(result::addAll).show();
        Dialog dialog = shown();
        assertEquals(string(R.string.choose_salesman_guide) + "|" + string(R.string.shopping_guide),
                text(dialog, R.id.tv_title) + "|" + text(dialog, R.id.tv_header));
        tap(R.id.lv_salesman, 0);
        // A second pick in the same list replaces the first, so this list ends on u2.
        tap(R.id.lv_salesman, 1);
        tap(R.id.lv_waiter, 1);
        // A second tap clears a pick.
        tap(R.id.lv_waiter, 0);
        // Tapping the row already picked clears the pick; the next tap then picks u2 in this list
        // too.
        tap(R.id.lv_waiter, 0);
        tap(R.id.lv_waiter, 1);
        click(dialog, R.id.btn_ok);
        assertFalse(dialog.isShowing());
        // Both lists picked u2, yet the result holds two entries, typed 1 and 2, one for each
        // list.
        assertEquals("u2 1|u2 2", result.get(0).uniqid + " " + result.get(0).type + "|" + result.get(1).uniqid + " " + result.get(1).type);
        // The two entries are different objects even though both came from the same u2 item.
        assertNotSame(result.get(0), result.get(1));
        assertEquals(2, result.size());

        // Nothing picked: an empty list.
        result.clear();
        // Called without a type. Pressing ok with nothing picked still calls the listener, with an
        // empty list.
        new ChooseSalesmanDialog(activity).builder().setData(new ArrayList<>(Arrays.asList(new SalesmanData("u1", "Amy", "", false))))
                .setOnOkClickListener(list -> picked.add("picks " + list.size())).show();
        click(shown(), R.id.btn_ok);
        assertEquals(Arrays.asList("picks 0"), picked);
    }

    /** TableDetailFragment: which payments of an order to refund; all start ticked. */
    @Test
    public void untickedPaymentsAreLeftOutOfTheRefund() {
        List<SettlementData> payments = new ArrayList<>();
        for (String no : new String[]{"T1", "T2"}) {
            SettlementData data = new SettlementData();
            data.shoppingId = "S" + no;
            data.recTradeNo = no;
            data.tradeTime = "2024-05-01 12:00";
            SettlementItem item = new SettlementItem();
            item.payType = "2";
            item.payTypeName = "Cash";
            item.amount = "10.00";
            data.settlementItemList = Collections.singletonList(item);
            payments.add(data);
        }
        List<String> refund = new ArrayList<>();
        new ChooseSettlementDialog(activity).builder().setData(payments)
                .setOnOkClickListener(list -> list.forEach(d -> refund.add(d.shoppingId))).show();
        Dialog dialog = shown();
        LinearLayout rows = dialog.findViewById(R.id.ll_remark);
        // The two payments produce four child views in this container.
        assertEquals(4, rows.getChildCount());
        assertTrue(texts(rows).get(0).contains("T1"));
        // The first child of the first row is the CheckBox for T1, and every payment starts
        // ticked.
        CheckBox first = (CheckBox) ((LinearLayout) rows.getChildAt(0)).getChildAt(0);
        assertTrue(first.isChecked());
        first.performClick();
        click(dialog, R.id.btn_ok);
        // Unticking T1 leaves only T2's payment, whose shoppingId is "ST2".
        assertEquals(Arrays.asList("ST2"), refund);
    }

    /** MainActivity / DeliveryDialog: a reject reason ("1"), or an order-invalid reason ("2"). */
    @Test
    public void aReasonIsPickedFromTheListTheSourceNeeds() {
        new CancelReasonDialog(activity).builder().setData("1")
                .setOnMyItemClickListener((code, reason) -> picked.add(code + "@" + reason)).show();
        // Tapping a reason closes the dialog right away.
        assertFalse(tap(R.id.gv_reason, 1).isShowing());
        new CancelReasonDialog(activity).builder().setData("2")
                .setOnMyItemClickListener((code, reason) -> picked.add(code + "@" + reason)).show();
        tap(R.id.gv_reason, 0);
        // Mode "1" reads from cancel_reason_array and mode "2" from invalid_reason_array, so each
        // expected value is taken from its array by index.
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.cancel_reason_array)[1],
                activity.getResources().getStringArray(R.array.invalid_reason_array)[0]), picked);
    }

    /** Accepting an order: self-delivery or not. */
    @Test
    public void acceptingReportsWhetherTheShopDeliversItself() {
        new AcceptOrderDialog(activity).builder().setOnOkClickListener(picked::add).show();
        // Confirming without touching the option reports "0".
        click(shown(), R.id.btn_ok);
        new AcceptOrderDialog(activity).builder().setOnOkClickListener(picked::add).show();
        // Choosing self-delivery makes the same confirm report "1"; each dialog reports once, on
        // ok.
        click(shown(), R.id.rb_self_delivery);
        click(shown(), R.id.btn_ok);
        assertEquals(Arrays.asList("0", "1"), picked);
        assertFalse(shown().isShowing());
    }

    /** FoodChildFragment: a goods item's three extra prices and their sum. */
    @Test
    public void goodsDetailsShowTheExtraPricesAndTheirSum() {
        GoodsListEntity goods = new GoodsListEntity();
        goods.goodsName = "Ring";
        goods.goodsCode = "R-1";
        goods.discountedPrice = "99.00";
        goods.option_3 = "1.50";
        goods.option_4 = "2";
        goods.option_5 = "";
        // The extra prices are 1.50 + 2 + an empty option_5, which counts as nothing, giving the
        // 3.50 expected in tv_total.
        new GoodsDetailDialog(activity).builder().setData(goods, 1).show();
        Dialog dialog = shown();
        // tv_price shows discountedPrice with the currency character in front.
        assertEquals("Ring|" + string(R.string.currency_char) + "99.00|R-1|3.50", text(dialog, R.id.tv_menu_name) + "|"
                + text(dialog, R.id.tv_price) + "|" + text(dialog, R.id.tv_goods_code) + "|" + text(dialog, R.id.tv_total));
        click(dialog, R.id.btn_ok);
        assertFalse(dialog.isShowing());
    }

    /** DeliverySettingFragment.shopAuthorize: the authorisation link as a QR code to scan. */
    @Test
    public void theAuthorisationLinkIsShownAsAQrCode() {
        AuthorizeDialog dialog = new AuthorizeDialog(activity);
        // builder() is called on its own, because setData is called on the dialog itself rather
        // than chained.
        dialog.builder();
        dialog.setData("https://open.example/auth?code=42", "1");
        dialog.show();
        ImageView qr = shown().findViewById(R.id.image);
        assertNotNull(qr.getDrawable());
        // The link is drawn as a 240-pixel-wide bitmap, which proves an image was generated from
        // it.
        assertEquals(240, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
