/*
 * Response body carrying a single printNum string beside the fields inherited from
 * BaseResponseEntity.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class FrontPrinterEntity extends BaseResponseEntity {

    public String printNum;

}
