/*
 * Converts dp to pixels and reports width, height and density, all read from the DisplayMetrics of
 * the given context's resources.
 */
package com.welletra.frontdesk.utils;

import android.content.Context;

/**
 * dp/px 换算和屏幕尺寸。尺寸取自传入 context 的资源，副屏（Presentation）的 context 得到的是副屏的尺寸。
 */
public class DimensUtil {

    private DimensUtil() {
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 3 dp at density
        // 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 同 {@link #dp2px(Context, int)}
     */
    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    /**
     * 屏幕宽度，单位px
     */
    public static int getScreenWidth(Context context) {
        // Width in the current orientation, so it swaps with the height when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度，单位px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕密度（1dp 对应的 px 数，如 1.5、2）
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
