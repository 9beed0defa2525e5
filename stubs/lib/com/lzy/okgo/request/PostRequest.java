/*
 * execute() enqueues the call on OkGo's shared client. A transport failure, a non-2xx status or a
 * throwing converter reaches onError, and anything else reaches onSuccess, both on the main
 * thread. The raw response is closed first.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * Stand-in for OkGo's PostRequest: a POST to the URL as given (query included), with the params as a
 * form body, or a multipart body when a file is among them.
 */
public class PostRequest<T> {

    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.putAll(params);
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        Request request = new Request.Builder().url(url).tag(tag).post(params.toRequestBody()).build();
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Response<T> response = new Response<>(null, e, null);
                okGo.deliver(() -> callback.onError(response));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    response = new Response<>(callback.convertResponse(raw), null, raw);
                } catch (Throwable e) {
                    final Response<T> failure = new Response<>(null, e, raw);
                    okGo.deliver(() -> callback.onError(failure));
                    return;
                } finally {
                    raw.close();
                }
                final Response<T> success = response;
                okGo.deliver(() -> callback.onSuccess(success));
            }
        });
    }
}
