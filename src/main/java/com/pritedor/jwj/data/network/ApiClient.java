/*
 * Builds one shared OkHttp client and one Retrofit instance when the class loads, then creates
 * service implementations from that Retrofit. Requests pass through body-level logging and an
 * interceptor that adds a channel header. They use 20-second timeouts and a disk cache, and
 * responses are decoded with Gson and wrapped for RxJava.
 */
package com.pritedor.jwj.data.network;

import com.pritedor.jwj.App;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static int connectTimeout = 20; //连接超时时长
    private static int readTimeout = 20; //读取超时时长
    private static int writeTimeout = 20; //写入超时时长
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. These sizes and timeouts are read only while initClient
     * runs, so changing them later does not affect the client already built.
     */
    private static int cacheSize = 10 * 1024 * 1024;//缓存大小
    private static Retrofit retrofit;
    private static OkHttpClient client;

    static{
        // initClient must run first because initRetrofit passes the built client to Retrofit; in
        // the reverse order the builder would get null. App.getContext() must already be usable
        // when this class loads, because the cache directory comes from it.
        initClient();
        initRetrofit();
    }

    /**
     * 取出需要执行网路操作的对象
     */
    public static <T> T createService(Class<T> service) {
        // Retrofit builds a proxy that implements the given interface from its annotations, so the
        // argument must be an interface.
        return retrofit.create(service);
    }

    public static <T> T create(Class<T> service) {
        return createService(service);
    }

    private static void initRetrofit(){
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "https://www.shop.example:8081/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static void initClient(){

        //创建拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The BODY level logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);

        Cache cache = new Cache(App.getContext().getCacheDir(),cacheSize);
        builder.cache(cache);

        // Interceptors run in the order they are added, so the logger records each request before
        // the channel header is attached.
        client = builder.addInterceptor(interceptor)
        .addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                //添加公共参数
                Request newRequest = request.newBuilder()
                        .addHeader("channel", "1")
                        .method(request.method(),request.body())
                        .build();
                try{
                    return chain.proceed(newRequest);
                }catch(Exception e){
                    throw e;
                }
            }
        })
        .build();
    }
}
