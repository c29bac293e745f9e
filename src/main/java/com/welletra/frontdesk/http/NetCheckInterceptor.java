/*
 * Stops each OkHttp request before it is sent when NetUtils reports no connection. It throws an
 * exception carrying the NET_LOST code and a localized message; otherwise it passes the request on
 * unchanged.
 */
package com.welletra.frontdesk.http;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.http.exception.BlueNoNetException;
import com.welletra.frontdesk.net.NetUtils;
import com.welletra.frontdesk.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetUtils.isNetConnected()) {
            BlueNoNetException netException=new BlueNoNetException(StringUtil.getString(R.string.check_network_setting));
            netException.setErrorCode(ResponseStatus.NET_LOST);
            throw netException;
        }
        return chain.proceed(chain.request());
    }
}
