/*
 * Adds code, msg and a nested Attach part with uniqid and id to the inherited status fields.
 */
package com.welletra.frontdesk.base;

public class GeneralResponseEntity extends BaseResponseEntity {

    public String code;
    public Attach attach;
    public String msg;

    public class Attach {

        public String uniqid;
        public String id;
    }
}
