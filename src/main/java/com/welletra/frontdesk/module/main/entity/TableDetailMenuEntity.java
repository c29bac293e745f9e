/*
 * Pairs a name with an int pic value, both set once by the constructor.
 */
package com.welletra.frontdesk.module.main.entity;

public class TableDetailMenuEntity {
    public String name;
    public int pic;

    public TableDetailMenuEntity(String name, int pic) {
        this.name = name;
        this.pic = pic;
    }
}
