package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void quantitiesDropTrailingZerosAndKeepGrams() {
        // Cart totals come as "3.0" from getTotalNum.
        assertEquals("3", FormatUtils.formatDouble("3.0"));
        assertEquals("0", FormatUtils.formatDouble(0));
        // A held order's weighed line must come back with the same quantity.
        assertEquals("0.255", FormatUtils.formatDouble(0.255));
        // Paid percent on stock rows: 100 - 0.07 * 100 is 93.00000000000001 in doubles.
        assertEquals("93", FormatUtils.formatDouble(100 - 0.07 * 100));
        assertEquals("0.256", FormatUtils.formatWeight("0.2555"));
        assertEquals("85", FormatUtils.formatWeight(ArithUtils.mul(8.5, 10.0)));
    }

    @Test
    public void moneyHasTwoDecimalsRoundedHalfUp() {
        // discountedPrice * quantity as the Belritra line amount: 3.3 * 3 is 9.899999999999999.
        assertEquals("9.90", FormatUtils.belritraMoney(3.3 * 3));
        assertEquals("12.50", FormatUtils.belritraMoney("12.5"));
        // 1.005 is 1.00499999999999989... in binary; the decimal value rounds up.
        assertEquals("1.01", FormatUtils.belritraMoney(1.005));
        assertEquals("0.13", FormatUtils.tradeMoney("0.125"));
        assertEquals("8.00", FormatUtils.decimalMoney("8"));
    }
}
