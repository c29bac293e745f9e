/*
 * Checks that money and rate arithmetic stays exact in decimal where plain doubles drift, both
 * through the cart adapter and through ArithUtils directly. The first test builds two cart lines
 * with the helper, then applies an order discount and a typed paid percent through the adapter. It
 * reads the results back from the line items and from a freshly built row view.
 */
package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.adapter.ChooseGoodsAdapter;
import com.welletra.frontdesk.module.main.entity.TransListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ArithUtilsTest {

    /**
     * Original, discounted and member price all start equal, with no discount rate, so any later
     * difference comes from the adapter.
     */
    private static TransListItem line(String price, String quantity) {
        return new TransListItem.Builder().goodsId("1").goodsName("tea").originalPrice(price)
                .discountedPrice(price).memberPrice(price).quantity(quantity).isDiscountable("1").discountRate("0")
                .cancelFlag("1").build();
    }

    /** The retail cart: order discount, payable sum and a typed paid percent, as the cart screen runs them. */
    @Test
    public void cartPricesAndPayableAreExactDecimals() {
        List<TransListItem> lines = new ArrayList<>(Arrays.asList(line("4.35", "3"), line("1.1", "3")));
        ChooseGoodsAdapter adapter = new ChooseGoodsAdapter(RuntimeEnvironment.getApplication(), lines, false);
        adapter.setOnAddSubClickListener(new ChooseGoodsAdapter.OnAddSubClickListener() {
            public void add(int position) { }
            public void sub(int position) { }
            public void update(int position) { }
        });
        adapter.setOnEditListener(new ChooseGoodsAdapter.OnEditListener() {
            public void onEditing(int position) { }
            public void onChanged() { }
        });

        // 4.35 * 3 + 1.1 * 3; binary doubles give 13.049999999999999 + 3.3000000000000003.
        assertEquals(16.35, adapter.getPayable(1, 0, 0, false, 0, 0).currency, 0);

        // 10% off the order; the discounted price text is what goes to the server.
        adapter.setDiscountRate(0.1, false);
        // 4.35 less 10% is 3.915 and 1.1 less 10% is 0.99; the amount is 0.99 times 3, or 2.97,
        // with no binary tail in the text.
        assertEquals("3.915", lines.get(0).discountedPrice);
        assertEquals("0.99", lines.get(1).discountedPrice);
        assertEquals("2.97", lines.get(1).amount);

        // The cashier types "85" (percent paid) on the second line; the row shows 85%.
        lines.get(1).editing = 3;
        // A typed 85 means 85% paid, so the stored rate is 1 - 0.85 = 0.15. The compare allows
        // 1e-12 because the stored text is parsed back to a double.
        adapter.update(1, "85", true);
        assertEquals(0.15, Double.parseDouble(lines.get(1).discountRate), 1e-12);
        TextView rate = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.tv_item_my_choose_goods_discount_rate);
        assertEquals("85%", rate.getText().toString());
    }

    @Test
    public void divisionRoundsHalfUpAtItsScaleAndSubtractionIsExact() {
        // Service charge percent from the server, and the typed paid percent turned into a rate.
        assertEquals(0.06, ArithUtils.div(6, 100.0), 0);
        // The third argument is the scale: 1/3 cut at 5 places is 0.33333, and 2/3 = 0.666… rounds
        // half up to 0.67.
        assertEquals(0.33333, ArithUtils.div(1, 3, 5), 0);
        assertEquals(0.67, ArithUtils.div(2, 3, 2), 0);
        // A zero delta demands exact results, where plain doubles give 0.15000000000000002,
        // 9.799999999999999 and 0.30000000000000004.
        assertEquals(0.15, ArithUtils.sub(1, 0.85), 0);
        assertEquals(9.8, ArithUtils.sub(10.1, 0.3), 0);
        assertEquals(0.3, ArithUtils.add(0.1, 0.2), 0);
    }
}
