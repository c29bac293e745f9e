// Stand-in for the WeChat face-pay SDK (com.tencent.wxpayface, not served by the registries here):
// the callback through which each WxPayFace call answers with a result map.
package com.tencent.wxpayface;

import android.os.RemoteException;

import java.util.Map;

public interface IWxPayfaceCallback {
    void response(Map info) throws RemoteException;
}
