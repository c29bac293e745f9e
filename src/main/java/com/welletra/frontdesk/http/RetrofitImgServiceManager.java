/*
 * Builds one Retrofit instance for the image address and hands out service proxies that share it.
 * The OkHttp client has 30-second connect, write and read timeouts and two interceptors: the
 * network check and a fixed set of headers. The headers are zero merchant and shop ids, locale
 * language and country, apiVersion 1.0.0, appFrom and the app version code. The holder class
 * creates the instance on the first getInstance call. Locale, version code and base address are
 * therefore fixed at that moment, and later changes to the locale or the frontdesk.server property
 * are not picked up.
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
 * http 请求的服务管理类   图片
 */
public class RetrofitImgServiceManager {

    //超时时间
    private static final long DEFAULT_TIME_OUT = 30000;
    private static final String DEFAULT_COUNTRY="CN";
    private static final String DEFAULT_APPFROM="1";

    /**
     * Assigned once in the constructor and never replaced, so all services from create share one
     * client and base address.
     */
    private Retrofit mRetrofit;

    private RetrofitImgServiceManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder() ;

        //设置超时时间
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_TIME_OUT,TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_TIME_OUT,TimeUnit.MILLISECONDS);

        Locale locale=Locale.getDefault();
        String lang=locale.getLanguage();
        String lan=Locale.getDefault().toString();
        String country=locale.getCountry();
        // Header values are computed once here, so every request carries the language and country
        // of the locale that was current at first use.
        HttpCommonInterceptor commonInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams("merchantId","0")
                .addHeaderParams("shopId","0")
                .addHeaderParams("lang",lang)
                .addHeaderParams("country",country)
                .addHeaderParams("apiVersion","1.0.0")
                .addHeaderParams("appFrom",DEFAULT_APPFROM)
                .addHeaderParams("appVersion",""+AppUtils.getVersionCode(MyApplication.getInstants()))
                .build();
        //设置请求头
        builder.addInterceptor(new NetCheckInterceptor());
        // Interceptors run in the order they are added. The network check comes first, so a
        // request with no connection fails before any headers are added.
        builder.addInterceptor(commonInterceptor);
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(HttpConstants.getUri("img_url"))
                .build();
    }


    /**
     * 获取RetrofitImgServiceManager
     */
    public static RetrofitImgServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class on first access and only once, so the instance is
         * built lazily and thread-safely without locking.
         */
        private static final RetrofitImgServiceManager INSTANCE = new RetrofitImgServiceManager();
    }


    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     */
    public <T> T create(Class<T> service) {
        // Each call builds a proxy for the given interface over the shared client, with Gson for
        // bodies and RxJava 3 call types allowed as return values.
        return mRetrofit.create(service);
    }

}
