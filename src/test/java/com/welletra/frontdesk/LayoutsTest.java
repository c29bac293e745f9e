/*
 * Inflates every layout the app uses, under the app's Application and AppTheme, and records a
 * failure for each one that cannot inflate or lacks an expected view. Layouts with generated
 * binding classes are checked through each binding's static inflate method. The others are checked
 * against the LOOKUPS table by id and by the class simple name. Failures are collected rather than
 * thrown, and the one assert at the end reports them all, one per line.
 */
package com.welletra.frontdesk;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welletra.frontdesk.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the code inflates must inflate and hold the views the code looks up, of the types
 * it casts them to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LayoutsTest {

    /** Layouts without a binding class: "id" is a TextView, "id:Type" names the class or a superclass. */
    private static final String[][] LOOKUPS = {
            {"activity_account", "save:Button cancel:Button et_phone:EditText et_sub_uid:EditText et_merchant_id:EditText"
                    + " et_password:EditText ll_phone:LinearLayout ll_account:LinearLayout ll_merchant_id:LinearLayout"
                    + " tv_choose_phone tv_choose_account"},
            {"activity_base", "layout_content:AutoLinearLayout abv:ActionBarView"},
            {"action_bar_view", "iv_back:View tv_title"},
            {"activity_date_print activity_date_print_mini",
                    "ll_bg:LinearLayout btn_print_ok:Button calendarView:MaterialCalendarView"},
            {"dialog_scale dialog_scale_mini", "tv_is_light_weight tv_overload tv_clear_zero_err tv_calibration_err"
                    + " tv_net_weight tv_net_weight_label tv_tare_weight vw_is_stable:View vw_net:View vw_zero:View tv_zero"
                    + " tv_set_tare tv_clear_tare tv_digital_tare tv_price tv_amount tv_price_label tv_amount_label"
                    + " btn_cancel:Button btn_ok:Button ll_bottom:LinearLayout ll_mini_kbv:RelativeLayout"
                    + " et_input_num:EditText mini_kbv:MiniKeyboard"},
            {"fragment_bills_detail fragment_bills_detail_mini", "tv_choose_food_order_num lv_choose_food_list:ListView"
                    + " tv_choose_food_input_remark tv_choose_food_num tv_choose_food_amount tv_table_name tv_order_num"
                    + " tv_open_time tv_people_num tv_status tv_order_status tv_should_pay tv_player tv_buyer_name"
                    + " tv_buyer_phone tv_buyer_address tv_flow_number tv_order_time tv_from tv_pay_type"
                    + " tv_receivable_amount tv_reduce_amount tv_real_pay tv_shop_discount tv_service_charge tv_bag_cost"
                    + " tv_delivery_cost tv_give_points tv_spend_points tv_pay_time tv_trade_num tv_invoice_num"
                    + " tv_member_name tv_member_level et_remark:EditText tv_input_num gv_menu:GridView"
                    + " ll_retire:LinearLayout btn_retire_ok:Button btn_retire_cancel:Button"},
            {"gv_item_salesman gv_item_salesman_mini", "ll_itemView:LinearLayout tv_type tv_salesman iv_delete:ImageView"},
            {"input_money input_money_mini", "btn_00:Button btn_10:Button btn_20:Button btn_50:Button btn_100:Button"
                    + " btn_clear:Button btn_cancel:Button btn_ok:Button"},
            {"mini_keyboard mini_keyboard_mini", "btn_00:Button btn_clear:Button btn_cancel:Button btn_ok:Button"},
            {"input_money input_money_mini mini_keyboard mini_keyboard_mini number_keyboard number_keyboard_mini"
                    + " popwin popwin_mini", "btn_0:Button btn_1:Button btn_2:Button btn_3:Button btn_4:Button btn_5:Button"
                    + " btn_6:Button btn_7:Button btn_8:Button btn_9:Button btn_t:Button btn_d:ImageButton"},
            {"item_gv_food item_gv_food_mini item_gv_food_tiny item_gv_food_simple item_gv_food_simple_mini"
                    + " item_gv_food_simple_tiny item_gv_food_vice item_gv_food_vice_mini item_gv_food_vice_tiny"
                    + " item_gv_food_vice_simple item_gv_food_vice_simple_mini item_gv_food_vice_simple_tiny"
                    + " item_gv_pic_goods item_gv_pic_goods_mini item_gv_pic_goods_tiny item_gv_pic_goods_simple"
                    + " item_gv_pic_goods_simple_mini item_gv_pic_goods_simple_tiny item_gv_pic_goods_vice"
                    + " item_gv_pic_goods_vice_mini item_gv_pic_goods_vice_simple item_gv_pic_goods_vice_simple_mini"
                    + " item_gv_pic_goods_vice_simple_tiny", "ll_food_bg:LinearLayout tv_item_name tv_item_amount"
                    + " tv_item_remain tv_item_sold_num tv_currency_char tv_unit_name iv_item_pic:ImageView"
                    + " iv_item_sold_out:ImageView"},
            {"item_gv_goods item_gv_goods_mini",
                    "ll_food_bg:LinearLayout tv_item_name tv_item_amount tv_item_sold_num vw_bg:View tv_item_code"},
            {"item_gv_more_menu item_gv_more_menu_mini", "iv_item_pic:ImageView tv_item_name"},
            {"layout_include_order_detail_item layout_include_order_detail_item_mini", "tv_order_num tv_trans_status"
                    + " lv_my_food_list:ScrollviewListView slv_attach:ScrollviewListView tv_total_num tv_total_amount"
                    + " tv_print_num tv_pay_type tv_time tv_from tv_tab_address tv_user_name tv_user_phone tv_caution"
                    + " ll_caution:LinearLayout"},
            {"lv_item_attach_data lv_item_attach_data_mini", "tv_left tv_right"},
            {"lv_item_choose_goods_mini", "tv_item_my_choose_goods_code tv_item_my_choose_goods_name"
                    + " tv_item_my_choose_goods_price tv_item_my_choose_goods_discount_rate"
                    + " tv_item_my_choose_goods_unitName tv_item_my_choose_amount iv_reduce:ImageView tv_num"
                    + " iv_add:ImageView tv_other_msg iv_select:ImageView ll_line:LinearLayout"},
            {"lv_item_choose_item lv_item_choose_item_mini", "ll_choose_item:LinearLayout tv_name tv_price"},
            {"lv_item_choose_salesman lv_item_choose_salesman_mini", "tv_item_salesman"},
            {"lv_item_choose_vendor lv_item_choose_vendor_mini lv_item_vendor lv_item_vendor_mini",
                    "tv_name tv_contact tv_phone tv_address"},
            {"lv_item_choose_vendor lv_item_choose_vendor_mini", "ll_choose_vendor:LinearLayout"},
            {"lv_item_vendor lv_item_vendor_mini", "btn_edit:Button btn_delete:Button"},
            {"lv_item_mapping_list lv_item_mapping_list_mini", "ll_itemView:LinearLayout tv_dish_name_with_spec"
                    + " tv_link_remark tv_goods_name tv_choose_link_goods tv_delete_link tv_relink"},
            {"lv_item_my_choose_food lv_item_my_choose_food_mini", "ll_line:LinearLayout"},
            {"lv_item_my_choose_food lv_item_my_choose_food_mini lv_item_my_detail_goods lv_item_my_detail_goods_mini",
                    "tv_item_my_choose_food_name tv_item_my_choose_food_price iv_reduce:ImageView tv_num"
                            + " iv_add:ImageView tv_other_msg iv_select:ImageView lv_set_menu:ListView"},
            {"lv_item_my_goods_list lv_item_my_goods_list_mini", "tv_item_my_choose_food_name tv_item_my_choose_food_price"},
            {"lv_item_option lv_item_option_mini lv_item_paid lv_item_paid_mini", "ll_itemView:LinearLayout tv_item_name"},
            {"lv_item_order_detail lv_item_order_detail_mini", "iv_select:ImageView tv_seq tv_item_food_name tv_num"
                    + " tv_item_price iv_reduce:ImageView iv_add:ImageView tv_item_remark tv_other_msg"},
            {"lv_item_pay_type lv_item_pay_type_mini", "ll_itemView:LinearLayout iv_item_pic:ImageView tv_item_name"},
            {"lv_item_printer lv_item_printer_mini", "tv_num tv_type tv_ip tv_dataport btn_edit:Button btn_delete:Button"
                    + " rb_printer80:RadioButton rb_printer58:RadioButton rdg_printer_group:RadioGroup tv_connect_method"
                    + " tv_usb_name"},
            {"lv_item_printer_type lv_item_printer_type_mini", "tv_title tv_msg iv_choose:ImageView"},
            {"lv_item_report_loss lv_item_report_loss_mini", "tv_ord_no tv_date tv_total_quantity tv_employee"
                    + " tv_total_amount tv_detail btn_edit:Button btn_delete:Button btn_destroy:Button"},
            {"lv_item_set_menu_item lv_item_set_menu_item_mini", "ll_itemView:LinearLayout tv_name tv_quantity tv_unit_name"},
            {"lv_item_shift_self lv_item_shift_self_mini", "tv_type tv_num tv_price tv_refund_amount tv_total_amount"},
            {"lv_item_stock lv_item_stock_mini", "tv_name tv_stock_num tv_cancel"},
            {"lv_item_stock_in lv_item_stock_in_mini lv_item_stock_out lv_item_stock_out_mini", "tv_ord_no tv_contact"
                    + " tv_phone tv_date tv_total_quantity tv_employee tv_total_amount tv_address btn_edit:Button"
                    + " btn_delete:Button"},
            {"lv_item_stock_in lv_item_stock_in_mini", "tv_vendor btn_entry:Button"},
            {"lv_item_stock_out lv_item_stock_out_mini", "tv_customer btn_deliver:Button"},
            {"menus_presentation_layout menus_presentation_min_layout", "tvId tvName tvMoney"},
            {"paydialog_layout paydialog_layout_mini", "rg:RadioGroup iv_top:ImageView iv_mid:ImageView"
                    + " iv_bottom:ImageView iv_logo:ImageView tv_describ tv_money btn_cancel:Button btn_force_cancel:Button"
                    + " btn_ok:Button btn_complete:Button lly_pay:LinearLayout lly_pay_complete:LinearLayout"
                    + " ll_paying:LinearLayout ll_can_pay:LinearLayout ll_no_face:LinearLayout ll_pay_fail:LinearLayout"
                    + " rbone:RadioButton rbtwo:RadioButton rbthree:MyRadioButton tv_money_complete tv_face_pay"
                    + " tv_pay_fail_money tv_pay_success tv_name no_face_title no_face_content"},
            {"remark_item remark_item_mini", "ll_itemView:LinearLayout tv_remark"},
            {"view_food_report view_food_report_mini", "tv_time lv_food_report:ScrollviewListView"},
            // ArrayAdapter items with no field id: the root itself is the TextView
            {"lv_spinner_item spinner_item", ""},
    };

    @Test
    public void everyLayoutHoldsTheViewsItsCodeLooksUp() throws Exception {
        // Wrapping the application in AppTheme lets layouts that use theme attributes resolve them
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Collects every problem so that one run reports all the broken layouts, not just the
        // first.
        List<String> failures = new ArrayList<>();
        // a binding's bind(View) checks the root class and every id with its class
        String[] bindings = new File("src/main/java/com/welletra/frontdesk/databinding").list();
        for (String source : bindings) {
            // Turns a file name such as "FooBinding.java" into the class name
            // com.welletra.frontdesk.databinding.FooBinding. Note that replace removes ".java"
            // wherever it appears in the name.
            String binding = "com.welletra.frontdesk.databinding." + source.replace(".java", "");
            try {
                // The inflate method is static, so the receiver is null. An exception thrown
                // inside it arrives wrapped in InvocationTargetException, which is why rootCause
                // unwraps it.
                Class.forName(binding).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Throwable e) {
                failures.add(binding + ": " + rootCause(e));
            }
        }
        for (String[] row : LOOKUPS) {
            // A row may name several layouts, such as the regular and mini variants, and each is
            // inflated and checked on its own. A layout may also appear in more than one row, each
            // checking part of its ids.
            for (String layout : row[0].split(" ")) {
                try {
                    // The layout id is looked up by name through reflection. An unknown name
                    // throws NoSuchFieldException, which the catch below records. A null parent
                    // inflates the root without attaching it.
                    View root = inflater.inflate(R.layout.class.getField(layout).getInt(null), null);
                    // An empty lookup string marks the rows whose root must itself be a TextView.
                    if (row[1].isEmpty() && !(root instanceof TextView)) {
                        failures.add(layout + ": root is no TextView");
                    }
                    // "".split(" ") returns one empty string, not an empty array, hence the skip
                    // below.
                    for (String lookup : row[1].split(" ")) {
                        if (lookup.isEmpty()) {
                            continue;
                        }
                        // For example, "et_phone:EditText" splits into {"et_phone", "EditText"},
                        // while "tv_title" gives one element and is checked as a TextView.
                        String[] idType = lookup.split(":");
                        // An id with no R.id field throws, and the catch ends the checks for the
                        // whole layout, so the remaining lookups in that row go unchecked for it.
                        View view = root.findViewById(R.id.class.getField(idType[0]).getInt(null));
                        // findViewById returns null when the id exists in R but not in this
                        // layout, and that is recorded as a failure too.
                        if (view == null || !isA(view.getClass(), idType.length > 1 ? idType[1] : "TextView")) {
                            // The message shows the found view's toString, or "null" when the id
                            // is missing, next to the expected "id:Type".
                            failures.add(layout + ": " + lookup + " is " + view);
                        }
                    }
                } catch (Throwable e) {
                    // Inflation errors and unknown layout or id names all land here, reduced to
                    // their innermost cause.
                    failures.add(layout + ": " + rootCause(e));
                }
            }
        }
        // The message is the failures joined by newlines, so a failing run prints every problem,
        // and an empty list passes.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * Matches by simple name anywhere up the superclass chain, ignoring packages and interfaces.
     * An EditText passes for "TextView", and any view passes for "View".
     */
    private static boolean isA(Class<?> c, String simpleName) {
        // The loop stops after Object, whose superclass is null, and the method then returns
        // false.
        for (; c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Follows getCause() down to the deepest throwable, so a reflection or inflation wrapper is
     * reported as the exception beneath it.
     */
    private static String rootCause(Throwable e) {
        while (e.getCause() != null) {
            e = e.getCause();
        }
        // toString() gives the exception's class name and its message, if it has one.
        return e.toString();
    }
}
