package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * 上传图片地址
 */
public class UploadImgEntity extends BaseResponseEntity {

    /**
     * 上传图片url
     */
    public String picUrl;
}
