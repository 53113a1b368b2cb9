package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for the error handler library's ResponseErrorListener: told of each error a request
 * ends with.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
