/*
 * Plain holder for two public strings, left and right, with no behaviour.
 */
package com.welletra.frontdesk.module.main.entity;

public class AttachDataEntity {
    public String left;
    public String right;
}
