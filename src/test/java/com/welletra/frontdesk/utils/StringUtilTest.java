package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    /** The text rules that order totals, remark lists, masking and goods search rest on. */
    @Test
    public void textRulesOfTheOrderScreens() {
        // A missing bag cost counts as 0 in the line total.
        assertEquals(0.0, Double.parseDouble(StringUtil.ifNull(null)) + Double.parseDouble(StringUtil.ifNull("")), 0);
        assertEquals("1.5", StringUtil.ifNull("1.5"));
        // Remark lists: the leading separators left when no old remark stays are dropped.
        assertEquals("a,c,x", StringUtil.ltrim("a,c,x", ","));
        assertEquals("x", StringUtil.ltrim(",,x", ","));
        assertEquals("", StringUtil.ltrim(",", ","));
        // Refund trade numbers.
        String tradeNo = StringUtil.getNumRandom(20);
        assertTrue(tradeNo.matches("\\d{20}"));
        // Goods search: a Chinese query matches names, otherwise pinyin initials in the query's case.
        assertTrue(StringUtil.isChinese("宫保"));
        assertFalse(StringUtil.isChinese("gb"));
        assertTrue(StringUtil.isLowerCase("gb"));
        assertFalse(StringUtil.isLowerCase("GB"));
    }

    /** Scanned codes: a mobile number is looked up as a phone, a "33…" code as a member card. */
    @Test
    public void phoneNumbersAreToldFromCardCodes() {
        assertTrue(PhoneUtil.isPhoneNumber("13812345678"));
        assertFalse(PhoneUtil.isPhoneNumber("33123456789"));
        assertFalse(PhoneUtil.isPhoneNumber("6901234567892"));
        assertFalse(PhoneUtil.isPhoneNumber("1381234567"));
    }
}
