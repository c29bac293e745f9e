/*
 * Pairs a tab label with an int icon value, both set once in the constructor.
 */
package com.welletra.frontdesk.module.main.entity;

public class MainTab {

    public String name;
    public int icon;

    public MainTab(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
