package com.welletra.frontdesk.module.main.entity;

/**
 * 商品识别的截图区域：GET/POST http://127.0.0.1:17339/config/image-crop 的报文体。
 * The rectangle is in pixels of the camera image: left edge x, top edge y, width and height.
 * errorCode is only in the service's GET reply (0 = success) and stays null, so unsent, in a
 * crop built for POST.
 */
public class CropEntity {
    public Integer errorCode;
    public int x;
    public int y;
    public int width;
    public int height;
}
