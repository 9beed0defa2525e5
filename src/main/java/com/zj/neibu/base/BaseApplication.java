/*
 * Runs once at process start. It loads the stored user through UserManager, then builds one
 * OkHttpClient that both OkGo and the Picasso singleton use, so API calls and image loads share
 * its settings and interceptors. When the neibu.host system property is set, an interceptor
 * rewrites the host of every outgoing URL.
 */
package com.zj.neibu.base;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.zj.neibu.manager.UserManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // init is called before getInstance().loadData(), and the two calls must stay in that
        // order.
        UserManager.init(this);
        UserManager.getInstance().loadData();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // -Dneibu.host=<address> sends every request to that address, keeping port and path
        final String host = System.getProperty("neibu.host");
        if (host != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Only the host is replaced, so the scheme and query also stay as they were.
                    HttpUrl url = request.url().newBuilder().host(host).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        OkHttpClient client = builder.build();
        OkGo.getInstance().setOkHttpClient(client);
        // setSingletonInstance throws if a singleton already exists, so it has to run before the
        // first Picasso.get() call.
        Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(client)).build());
    }
}
