/*
 * message() prefers the exception's message, then the raw HTTP status message.
 */
package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the converted body, or the failure.
 */
public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public String message() {
        if (exception != null) {
            return exception.getMessage();
        }
        return rawResponse == null ? null : rawResponse.message();
    }
}
