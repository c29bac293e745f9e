package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumericUtilTest {

    /** Keypad entry: what may be typed so far, and what may be parsed as a number on OK. */
    @Test
    public void numbersAndUnfinishedDecimals() {
        assertTrue(NumericUtil.isNumeric("0.25"));
        assertTrue(NumericUtil.isNumeric("1700000000"));
        assertFalse(NumericUtil.isNumeric("3."));
        assertFalse(NumericUtil.isNumeric("1.2.3"));
        assertFalse(NumericUtil.isNumeric(""));
        assertFalse(NumericUtil.isNumeric("2023-11-15 06:13:20"));
        assertTrue(NumericUtil.isDecimalHead("3."));
        assertFalse(NumericUtil.isDecimalHead("3.."));
        assertFalse(NumericUtil.isDecimalHead("."));
    }
}
