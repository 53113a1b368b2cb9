package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Stand-in for the MVP framework's RequestInterceptor: runs the GlobalHttpHandler hooks around each
 * call and logs requests and responses as the configured level asks.
 */
public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        if (level == Level.REQUEST || level == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        // The body is peeked, so the converter still reads it whole.
        String result = response.peekBody(Long.MAX_VALUE).string();
        if (level == Level.RESPONSE || level == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%d %s", response.code(), result);
        }
        return handler == null ? response : handler.onHttpResultResponse(result, chain, response);
    }
}
