/*
 * Returns a NetService created by the general Retrofit manager's create call.
 */
package com.welletra.frontdesk.net;

import com.welletra.frontdesk.http.RetrofitServiceManager;

/**
 * @desc 网络访问管理器(普通)
 */
public class NetManager {

    public static NetService getNetService(){
        return RetrofitServiceManager.getInstance().create(NetService.class);
    }
}
