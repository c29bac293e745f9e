/*
 * Finds the first display that can show a presentation and classifies it by orientation and by
 * size in dp for layout choice. init stores the DisplayManager and clears the cached display.
 * Before init, getDisplays returns an empty array and all three checks return false. The cached
 * presentationDisplay is filled lazily by getMetrics and overwritten on every
 * getPresentationDisplays call, so the checks read whichever display was found last.
 */
package com.welletra.frontdesk.module.present.utils;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.welletra.frontdesk.utils.MainScreenManager;

/**
 * 副屏（客显）管理：找出可放 Presentation 的副屏，并按副屏尺寸给出布局档位。
 * 档位与主屏的 utils.MainScreenManager 同一标准（按 dp 的长边 x 短边）：不足 1280 x 720 为小屏（_mini），
 * 长边不足 1024 或短边不足 600 为极小屏（_tiny，也算小屏）。
 * init(Context) 之后才有结果，没有副屏时三个判断都为 false。
 */
public class ScreenManager {

    /**
     * Created on first request inside the synchronized getInstance, so concurrent first calls
     * still share one object.
     */
    private static ScreenManager instance;

    private DisplayManager displayManager;
    private Display presentationDisplay;

    private ScreenManager() {
    }

    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is taken, so the singleton holds no reference to the caller's
        // Activity.
        displayManager = (DisplayManager) context.getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
        // Clearing the cache makes the next check look the display up again after a re-init.
        presentationDisplay = null;
    }

    /**
     * 所有显示屏，主屏在前
     */
    public Display[] getDisplays() {
        if (displayManager == null) {
            return new Display[0];
        }
        return displayManager.getDisplays();
    }

    /**
     * 第一块可显示 Presentation 的副屏，没有副屏时返回 null
     */
    public Display getPresentationDisplays() {
        presentationDisplay = null;
        if (displayManager != null) {
            // Only displays in the presentation category are returned; when there are several, the
            // first one is used.
            Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
            if (displays.length > 0) {
                presentationDisplay = displays[0];
            }
        }
        return presentationDisplay;
    }

    /**
     * 副屏为竖屏（高大于宽）
     */
    public boolean isVerScreen() {
        DisplayMetrics dm = getMetrics();
        // Raw pixel sizes are compared, so a square display counts as landscape.
        return dm != null && dm.heightPixels > dm.widthPixels;
    }

    /**
     * 小副屏（含极小屏），选 _mini 布局
     */
    public boolean isMinScreen() {
        float[] size = getSizeDp();
        // Either side falling under its threshold is enough, so a long but narrow screen still
        // counts as small.
        return size != null && (size[0] < MainScreenManager.NORMAL_LONG_DP || size[1] < MainScreenManager.NORMAL_SHORT_DP);
    }

    /**
     * 极小副屏，选 _tiny 布局（调用方先判断 tiny 再判断 min）
     */
    public boolean isTinyScreen() {
        float[] size = getSizeDp();
        // Same test as isMinScreen, but against the MIN thresholds; either side below its limit
        // makes the screen tiny.
        return size != null && (size[0] < MainScreenManager.MIN_LONG_DP || size[1] < MainScreenManager.MIN_SHORT_DP);
    }

    private DisplayMetrics getMetrics() {
        if (presentationDisplay == null) {
            // The display lookup is lazy, so the checks work without getPresentationDisplays
            // having been called first.
            getPresentationDisplays();
        }
        if (presentationDisplay == null) {
            return null;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including any area taken by system bars.
        presentationDisplay.getRealMetrics(dm);
        return dm;
    }

    /**
     * 副屏的长边、短边，单位dp；没有副屏时为 null
     */
    private float[] getSizeDp() {
        DisplayMetrics dm = getMetrics();
        if (dm == null) {
            return null;
        }
        // Dividing by density converts pixels to dp; e.g. 1920x1080 px at density 1.5 gives
        // 1280x720 dp. Sorting into long and short sides makes the result independent of
        // orientation.
        float width = dm.widthPixels / dm.density;
        float height = dm.heightPixels / dm.density;
        return new float[]{Math.max(width, height), Math.min(width, height)};
    }
}
