/*
 * Maps an Android key code plus the Shift state to the text a US-layout keyboard or barcode
 * scanner would type, as a one-character string or an empty string for keys it does not handle.
 */
package com.welletra.frontdesk.utils;

import android.view.KeyEvent;

/**
 * @desc 键码转字符(外接键盘、扫码枪,美式键盘布局)
 */
public class KeyCodeUtil {

    // Shift + 0-9
    private static final String SHIFT_DIGITS = ")!@#$%^&*(";

    /**
     * @param keyCode 按键码
     * @param shift   是否按住Shift
     * @return 对应字符,不认识的键返回""
     */
    public static String toCharacter(int keyCode, boolean shift) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            int digit = keyCode - KeyEvent.KEYCODE_0;
            // KEYCODE_0 to KEYCODE_9 are consecutive, so the offset is the digit and also the
            // index into SHIFT_DIGITS: KEYCODE_2 with Shift gives charAt(2), "@".
            return shift ? String.valueOf(SHIFT_DIGITS.charAt(digit)) : String.valueOf(digit);
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // Numpad digits ignore Shift.
            return String.valueOf(keyCode - KeyEvent.KEYCODE_NUMPAD_0);
        }
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // The same offset works for letters: KEYCODE_C is 'c', or 'C' with Shift.
            char c = (char) ('a' + keyCode - KeyEvent.KEYCODE_A);
            return String.valueOf(shift ? Character.toUpperCase(c) : c);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_APOSTROPHE:
                return shift ? "\"" : "'";
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                return shift ? "{" : "[";
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                return shift ? "}" : "]";
            case KeyEvent.KEYCODE_SLASH:
                return shift ? "?" : "/";
            case KeyEvent.KEYCODE_SEMICOLON:
                return shift ? ":" : ";";
            case KeyEvent.KEYCODE_EQUALS:
                return shift ? "+" : "=";
            case KeyEvent.KEYCODE_PERIOD:
                return shift ? ">" : ".";
            case KeyEvent.KEYCODE_MINUS:
                return shift ? "_" : "-";
            default:
                // Enter, Shift itself and every other unlisted key give "", so callers can append
                // the result without a check.
                return "";
        }
    }
}
