package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyCodeUtilTest {

    /**
     * A scanner types a member QR code as key codes; SellDetailFragment recognises it by its
     * braces, so Shift must turn brackets into braces and quotes, digits stay digits on the pad.
     */
    @Test
    public void scannerKeysSpellTheCode() {
        int[][] keys = {
                {KeyEvent.KEYCODE_LEFT_BRACKET, 1}, {KeyEvent.KEYCODE_APOSTROPHE, 1}, {KeyEvent.KEYCODE_A, 0},
                {KeyEvent.KEYCODE_B, 1}, {KeyEvent.KEYCODE_APOSTROPHE, 1}, {KeyEvent.KEYCODE_SEMICOLON, 1},
                {KeyEvent.KEYCODE_3, 0}, {KeyEvent.KEYCODE_PERIOD, 0}, {KeyEvent.KEYCODE_NUMPAD_5, 1},
                {KeyEvent.KEYCODE_MINUS, 0}, {KeyEvent.KEYCODE_2, 1}, {KeyEvent.KEYCODE_RIGHT_BRACKET, 1},
                {KeyEvent.KEYCODE_SPACE, 0}};
        StringBuilder input = new StringBuilder();
        for (int[] key : keys) {
            input.append(KeyCodeUtil.toCharacter(key[0], key[1] == 1));
        }
        assertEquals("{\"aB\":3.5-@}", input.toString());
    }
}
