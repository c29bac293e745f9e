/*
 * Base class for secondary-screen pages. It keeps a public isShow flag in step with show, hide and
 * dismiss, and passes each change to the subclass through onSelect. Subclasses only have to
 * implement onSelect. The key given at construction is read back only through getIndex.
 */
package com.welletra.frontdesk.module.present;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

/**
 * 副屏（客显）页面的基类。isShow 与 show()/hide()/dismiss() 同步，调用方据此判断当前是否显示；
 * 显示时回调 onSelect(true)，隐藏或关闭时回调 onSelect(false)。
 */
public abstract class BasePresentation extends Presentation {

    /**
     * 当前是否正在显示
     */
    public boolean isShow = false;
    /**
     * 创建者给的副屏标识，getIndex() 返回它
     */
    private long key;

    public BasePresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    public BasePresentation(Context outerContext, Display display, int theme) {
        super(outerContext, display, theme);
    }

    /**
     * Only this constructor and the next one store a key; pages built with the first two
     * constructors keep key 0.
     */
    public BasePresentation(Context outerContext, Display display, long key) {
        super(outerContext, display);
        this.key = key;
    }

    public BasePresentation(Context outerContext, Display display, long key, int theme) {
        super(outerContext, display, theme);
        this.key = key;
    }

    /**
     * Narrows the long key to int, so a key outside the int range wraps around and a page built
     * without a key returns 0.
     */
    public int getIndex() {
        return (int) key;
    }

    @Override
    public void show() {
        super.show();
        // isShow is set after super.show() and before onSelect(true), so a subclass already sees
        // isShow true inside onSelect.
        isShow = true;
        onSelect(true);
    }

    @Override
    public void hide() {
        super.hide();
        isShow = false;
        onSelect(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // dismiss clears the flag just as hide does, so a caller that checks isShow shows the page
        // again after either one.
        isShow = false;
        onSelect(false);
    }

    /**
     * 页面显示到副屏上（true）或从副屏上移开（false）
     */
    public abstract void onSelect(boolean select);
}
