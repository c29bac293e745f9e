/*
 * Adds a fixed set of headers to each outgoing request. The Builder fills one interceptor's map
 * through addHeaderParams, and build() hands back that same instance. intercept copies every entry
 * onto a rebuilt request and passes it down the chain.
 */
package com.welletra.frontdesk.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头拦截器
 * Adds the header pairs given to its Builder to every request.
 */
public class HttpCommonInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps the order of insertion, and putting the same key twice keeps only the
     * last value.
     */
    private Map<String, String> mHeaderParamsMap = new LinkedHashMap<>();

    private HttpCommonInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : mHeaderParamsMap.entrySet()) {
            // header() replaces any header already on the request with the same name, rather than
            // adding a second one.
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {
        private HttpCommonInterceptor mHttpCommonInterceptor;

        public Builder() {
            mHttpCommonInterceptor = new HttpCommonInterceptor();
        }

        public Builder addHeaderParams(String key, String value) {
            mHttpCommonInterceptor.mHeaderParamsMap.put(key, value);
            return this;
        }

        /**
         * This returns the same instance the Builder keeps editing, so calling addHeaderParams
         * after build() still changes that interceptor's headers.
         */
        public HttpCommonInterceptor build() {
            return mHttpCommonInterceptor;
        }
    }
}
