/*
 * Builds one Retrofit instance for the main API address and hands out service proxies that share
 * it. Its client matches the image manager's: 30-second timeouts, the network check, then fixed
 * headers. Here apiVersion is 1.0.1 and the base address comes from the "base_url" flag. The
 * holder class creates the instance on the first getInstance call. The locale headers, version
 * code and frontdesk.server override are fixed from that moment on.
 */
package com.welletra.frontdesk.http;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.utils.AppUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * http 请求的服务管理类
 */
public class RetrofitServiceManager {

    //超时时间
    private static final long DEFAULT_TIME_OUT = 30000;
    private static final String DEFAULT_COUNTRY="CN";
    private static final String DEFAULT_APPFROM="1";

    /**
     * Assigned only in the constructor, so every service from create uses the same client, headers
     * and base address.
     */
    private Retrofit mRetrofit;

    private RetrofitServiceManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder() ;

        //设置超时时间
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_TIME_OUT,TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_TIME_OUT,TimeUnit.MILLISECONDS);

        Locale locale=Locale.getDefault();
        String lang=locale.getLanguage();
        String lan=Locale.getDefault().toString();
        String country=locale.getCountry();
        // The merchantId and shopId headers are always sent as "0" from this client. Language and
        // country come from the locale at first use.
        HttpCommonInterceptor commonInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams("merchantId","0")
                .addHeaderParams("shopId","0")
                .addHeaderParams("lang",lang)
                .addHeaderParams("country",country)
                .addHeaderParams("apiVersion","1.0.1")
                .addHeaderParams("appFrom",DEFAULT_APPFROM)
                .addHeaderParams("appVersion",""+AppUtils.getVersionCode(MyApplication.getInstants()))
                .build();
        //设置请求头
        builder.addInterceptor(new NetCheckInterceptor());
        // Added after NetCheckInterceptor, so the header interceptor runs only for requests that
        // pass the connection check.
        builder.addInterceptor(commonInterceptor);
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(HttpConstants.getUri("base_url"))
                .build();
    }


    /**
     * 获取RetrofitServiceManager
     */
    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Built on first access to the holder, with the JVM's class initialization guaranteeing a
         * single instance across threads.
         */
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }


    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     */
    public <T> T create(Class<T> service) {
        // Returns a proxy for the given API interface, decoding with Gson and allowing RxJava 3
        // return types.
        return mRetrofit.create(service);
    }

}
