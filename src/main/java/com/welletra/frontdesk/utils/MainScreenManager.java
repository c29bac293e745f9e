/*
 * Classifies the default display as normal, small or tiny from its long and short edges in dp. The
 * singleton holds no state, and each check re-reads the display through the application context.
 */
package com.welletra.frontdesk.utils;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.welletra.frontdesk.base.MyApplication;

/**
 * 主屏的尺寸档位，决定用普通、_mini 还是 _tiny 布局。副屏用 present.utils.ScreenManager。
 * <p>
 * 按主屏物理分辨率换算成 dp（长边 x 短边）：
 * 普通布局按 1280 x 720 dp 设计（如 1920 x 1080、密度1.5），不足这个尺寸的是小屏（_mini），
 * 长边不足 1024 dp 或短边不足 600 dp 的是极小屏（_tiny）。极小屏也算小屏，
 * 只有 _mini 一种变体的布局在极小屏上同样用 _mini。
 */
public class MainScreenManager {

    public static final float NORMAL_LONG_DP = 1280;
    public static final float NORMAL_SHORT_DP = 720;
    public static final float MIN_LONG_DP = 1024;
    public static final float MIN_SHORT_DP = 600;

    private static final MainScreenManager INSTANCE = new MainScreenManager();

    private MainScreenManager() {
    }

    public static MainScreenManager getInstance() {
        return INSTANCE;
    }

    /**
     * 小屏（含极小屏）：使用 _mini 布局
     */
    public boolean isMinScreen() {
        float[] size = getSizeDp();
        // A 1920 x 1080 panel at density 2 is 960 x 540 dp, below both 1280 and 720, so it is
        // small; at density 1.5 it is exactly 1280 x 720 and is not.
        return size[0] < NORMAL_LONG_DP || size[1] < NORMAL_SHORT_DP;
    }

    /**
     * 极小屏：使用 _tiny 布局，调用方先于 isMinScreen 判断
     */
    public boolean isTinyScreen() {
        float[] size = getSizeDp();
        // These limits are lower than those in isMinScreen, so every tiny screen is also small;
        // 1024 x 600 dp is small but not tiny because the comparisons are strict.
        return size[0] < MIN_LONG_DP || size[1] < MIN_SHORT_DP;
    }

    /**
     * 主屏的长边、短边，单位dp
     */
    private float[] getSizeDp() {
        DisplayManager displayManager = (DisplayManager) MyApplication.getInstants().getSystemService(Context.DISPLAY_SERVICE);
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        float width = metrics.widthPixels / metrics.density;
        float height = metrics.heightPixels / metrics.density;
        return new float[]{Math.max(width, height), Math.min(width, height)};
    }
}
