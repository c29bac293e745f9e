/*
 * Robolectric tests that show each keypad dialog on a themed activity, press its on-screen keys
 * through Host.keys and check the field text, the toasts and what reaches the dialog's listener.
 * Each listener appends a string to results, so one list assertion per test checks which callbacks
 * fired and in what order. A refused entry adds nothing to the list. Each dialog is found after
 * show() through Host.shown(), which drains the main looper first.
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
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.LogisticsItem;
import com.welletra.frontdesk.module.main.entity.SpecDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;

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
 * The keypad entry dialogs (KeyboardView inside): bill reduction, supervisor login, order number,
 * number of diners, dispatch number, stock quantity; on a 1280 x 720 dp tablet (normal layouts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w1280dp-h720dp-land")
public class KeypadDialogsTest {

    /**
     * A fresh activity per test from setUp; JUnit makes a new instance for every test, so results
     * also starts empty each time.
     */
    private FragmentActivity activity;
    /**
     * Filled by the listeners below as "ok <num>", "next <text>" or a bare value.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Host.activity();
    }

    /**
     * One listener for CommonInputDialog: onNext records the first step of the two-step login
     * mode, onOk the final value.
     */
    private CommonInputDialog.OnOkClickListener input() {
        return new CommonInputDialog.OnOkClickListener() {
            @Override
            public void onOk(String num) {
                results.add("ok " + num);
            }

            @Override
            public void onNext(String str1) {
                results.add("next " + str1);
            }
        };
    }

    /** FoodFragment.setReduceAmount: a reduction amount with a decimal point, typed and corrected on the keypad. */
    @Test
    public void aReductionAmountIsTypedOnTheKeypad() {
        new CommonInputDialog(activity).builder().setMode(3, "").setOnOkClickListener(input()).show();
        Dialog shown = shown();
        View kbv = shown.findViewById(R.id.kbv);
        keys(kbv, "12.55<");
        assertEquals("12.5", text(shown, R.id.et_input_num));
        // A key goes in at the cursor.
        ((EditText) shown.findViewById(R.id.et_input_num)).setSelection(1);
        // With the cursor after "1", the 0 goes in between: "1" + "0" + "2.5" gives "102.5", which
        // OK passes on before closing the dialog.
        keys(kbv, "0");
        click(shown, R.id.btn_ok);
        assertEquals(Arrays.asList("ok 102.5"), results);
        assertFalse(shown.isShowing());
    }

    @Test
    public void inputChecksByMode() {
        // Order number (no mode): no decimal point, no empty input.
        new CommonInputDialog(activity).builder().setOnOkClickListener(input()).show();
        Dialog shown = shown();
        keys(shown.findViewById(R.id.kbv), ".");
        assertEquals(string(R.string.please_input_numeric), toast());
        assertEquals("", text(shown, R.id.et_input_num));
        // Reset so the next toast check cannot pass on the toast already shown.
        ShadowToast.reset();
        click(shown, R.id.btn_ok);
        // Neither refusal reaches the listener: results stays empty until the reduction below.
        assertEquals(string(R.string.input_not_allow_null), toast());

        // Reduction: a lone point is refused, a leading point gets a zero; a long press on delete clears.
        new CommonInputDialog(activity).builder().setMode(3, "").setOnOkClickListener(input()).show();
        shown = shown();
        View kbv = shown.findViewById(R.id.kbv);
        keys(kbv, ".");
        ShadowToast.reset();
        // The field holds only "." here, which OK refuses as not numeric.
        click(shown, R.id.btn_ok);
        assertEquals(string(R.string.please_input_numeric), toast());
        // The field now reads ".5"; OK reports it as 0.5, the single entry in results.
        keys(kbv, "5");
        click(shown, R.id.btn_ok);
        new CommonInputDialog(activity).builder().setMode(3, "").setOnOkClickListener(input()).show();
        kbv = shown().findViewById(R.id.kbv);
        keys(kbv, "77");
        // A long press on delete empties the field whatever its length, here "77"; shown() returns
        // this third dialog.
        kbv.findViewById(R.id.btn_d).performLongClick();
        assertEquals("", text(shown(), R.id.et_input_num));
        assertEquals(Arrays.asList("ok 0.5"), results);
    }

    /** TableDetailFragment's refund authorisation: the supervisor's username, then the masked password. */
    @Test
    public void supervisorLoginTakesUsernameThenPassword() {
        new CommonInputDialog(activity).builder().setMode(4, "").setOnOkClickListener(input()).show();
        Dialog shown = shown();
        View kbv = shown.findViewById(R.id.kbv);
        // An empty username is refused before the mode moves on.
        click(shown, R.id.btn_ok);
        assertEquals(string(R.string.input_not_allow_null), toast());
        assertEquals(string(R.string.next), text(shown, R.id.btn_ok));
        keys(kbv, "1001");
        // OK on the username fires onNext with it and turns the same dialog to the password step:
        // new title, OK label, an emptied field and password input type.
        click(shown, R.id.btn_ok);
        assertEquals(string(R.string.input_auth_password) + "|" + string(R.string.ok) + "|",
                text(shown, R.id.tv_menu_name) + "|" + text(shown, R.id.btn_ok) + "|" + text(shown, R.id.et_input_num));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) shown.findViewById(R.id.et_input_num)).getInputType());
        assertTrue(shown.isShowing());
        // The password is typed on the same keypad; OK now fires onOk and closes the dialog.
        keys(kbv, "123456");
        click(shown, R.id.btn_ok);
        assertEquals(Arrays.asList("next 1001", "ok 123456"), results);
        assertFalse(shown.isShowing());
    }

    /** TableOpenFragment: the number of diners is a whole number. */
    @Test
    public void theNumberOfDinersIsAWholeNumber() {
        // The lambda records the value as handed over, so the results entry is the exact text the
        // dialog produced.
        new EditPeopleNumDialog(activity).builder().setTitle("Open table").setEtHint("Diners")
                .setOnBtnClick(peopleNum -> results.add(peopleNum)).show();
        Dialog shown = shown();
        assertEquals("Open table", text(shown, R.id.tv_title));
        click(shown, R.id.btn_save);
        assertEquals(string(R.string.input_not_allow_null), toast());
        // The point is dropped, so "1.2" enters as "12".
        keys(shown.findViewById(R.id.kbv), "1.2");
        click(shown, R.id.btn_save);
        assertEquals(Arrays.asList("12"), results);
        assertFalse(shown.isShowing());
    }

    /** BillsDetailFragment.dispatch: the company chosen in a list prefills its number prefix. */
    @Test
    public void aShipmentGetsItsCompanyAndTrackingNumber() {
        List<LogisticsItem> companies = new ArrayList<>();
        // Each row is code, company name and the header characters placed before the tracking
        // number.
        for (String[] c : new String[][]{{"ZTO", "ZTO Express", "ZT"}, {"SF", "SF Express", "SF"}}) {
            LogisticsItem item = new LogisticsItem();
            item.logisticsCode = c[0];
            item.logisticsCompany = c[1];
            item.headerChars = c[2];
            companies.add(item);
        }
        new DispatchDialog(activity).builder().setData(companies)
                .setOnOkClickListener((code, company, num) -> results.add(code + "|" + company + "|" + num)).show();
        Dialog dispatch = shown();
        // Tapping the company field opens a second dialog listing the companies; choosing one
        // closes it.
        click(dispatch, R.id.tv_logistics_company);
        Dialog chooser = shown();
        ListView list = chooser.findViewById(R.id.lv_list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is SF; no child view is passed and the id repeats the position.
        list.performItemClick(null, 1, 1);
        Host.idle();
        assertFalse(chooser.isShowing());
        // The point is refused with a toast, so the digits 123 follow the chosen company's "SF"
        // header and OK sends SF123.
        keys(dispatch.findViewById(R.id.kbv), "12.3");
        assertEquals(string(R.string.please_input_numeric), toast());
        click(dispatch, R.id.btn_ok);
        assertEquals(Arrays.asList("SF|SF Express|SF123"), results);
    }

    /** StockChildFragment: a stock quantity for the chosen spec. */
    @Test
    public void aStockQuantityIsSetForTheChosenSpec() {
        // Goods whose two specs carry their own stock; the dialog shows the remaining stock of the
        // selected spec, the first one at start.
        GoodsListEntity goods = new GoodsListEntity();
        goods.id = "7";
        goods.uniqid = "g7";
        goods.goodsName = "Tea";
        goods.stock = "20";
        goods.inputFlag = "0";
        goods.spec = new ArrayList<>();
        for (String[] s : new String[][]{{"s1", "Small", "3"}, {"s2", "Large", "4.5"}}) {
            SpecDataEntity spec = new SpecDataEntity();
            spec.uniqid = s[0];
            spec.title = s[1];
            spec.stock = s[2];
            spec.goodsUniqid = "g7";
            goods.spec.add(spec);
        }
        List<TransListItem> saved = new ArrayList<>();
        new StockSettingDialog(activity).builder().setData(goods).setOnOkClickListener(saved::add).show();
        Dialog shown = shown();
        // Shows the first spec's stock "3", not the goods' own "20".
        assertEquals(string(R.string.remain_colon) + "3", text(shown, R.id.tv_num));
        GridView specs = shown.findViewById(R.id.gv_spec);
        // Choosing Large switches the remaining stock shown to its 4.5.
        specs.performItemClick(null, 1, 1);
        assertTrue(text(shown, R.id.tv_num).endsWith("4.5"));
        View kbv = shown.findViewById(R.id.kbv);
        // The second point is refused with a toast, so the quantity stays 2.5.
        keys(kbv, "<2.5.");
        assertEquals(string(R.string.please_input_numeric), toast());
        click(shown, R.id.btn_ok);
        // The saved item carries the goods id and uniqid, the chosen spec's uniqid and title, the
        // typed quantity and a cancelFlag of "1".
        assertEquals("7|g7|s2|Large|2.5|1", saved.get(0).goodsId + "|" + saved.get(0).goodsUniqid + "|"
                + saved.get(0).specUniqid + "|" + saved.get(0).specTitle + "|" + saved.get(0).quantity + "|" + saved.get(0).cancelFlag);

        // A second dialog on the same goods: after a delete the empty quantity is refused with a
        // toast, nothing is saved, and the list keeps its one item.
        new StockSettingDialog(activity).builder().setData(goods).setOnOkClickListener(saved::add).show();
        keys(shown().findViewById(R.id.kbv), "<");
        ShadowToast.reset();
        click(shown(), R.id.btn_ok);
        assertEquals(string(R.string.input_quantity), toast());
        assertEquals(1, saved.size());
    }

    /** The digits-only keypad of the ordering screens: its lower-left key confirms, a long press on delete clears. */
    @Test
    public void theNumberKeypadConfirmsWithItsLowerLeftKey() {
        // Built straight from its constructor with no attribute set, then shown as the activity's
        // content.
        NumberKeyboard keypad = new NumberKeyboard(activity, null);
        keypad.setOnClickListener(new NumberKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {
                results.add(num);
            }

            @Override
            public void onOk() {
                results.add("ok");
            }

            @Override
            public void onDelete() {
                results.add("delete");
            }

            @Override
            public void onClear() {
                results.add("clear");
            }
        });
        activity.setContentView(keypad);
        // Here "." presses btn_t, which this keypad reports as onOk instead of a digit, giving 9,
        // 0, delete, ok.
        keys(keypad, "90<.");
        // A long press on delete reports onClear, not onDelete.
        keypad.findViewById(R.id.btn_d).performLongClick();
        assertEquals(Arrays.asList("9", "0", "delete", "ok", "clear"), results);
    }
}
