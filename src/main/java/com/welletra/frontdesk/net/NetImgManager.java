/*
 * Returns a NetService created by the image Retrofit manager's create call.
 */
package com.welletra.frontdesk.net;

import com.welletra.frontdesk.http.RetrofitImgServiceManager;

/**
 * @desc 网络访问管理器(图片)
 */
public class NetImgManager {

    public static NetService getNetService(){
        return RetrofitImgServiceManager.getInstance().create(NetService.class);
    }
}
