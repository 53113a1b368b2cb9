/*
 * Turns a network-layer failure into a short Chinese message that is shown in a snackbar. The
 * throwable's message is first logged under the Catch-Error tag.
 */
package com.rennotec.lgd.wastegas.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        String str = "未知错误";
        // Unknown host means no network, and socket timeout means the request timed out. Any JSON
        // or parse exception is reported as a data parsing error. Any other throwable keeps the
        // unknown-error text.
        if (t instanceof UnknownHostException) {
            str = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            str = "请求网络超时";
        } else if (t instanceof HttpException) {
            str = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            str = "数据解析错误";
        }
        ArmsUtils.snackbarText(str);
    }

    /**
     * Status 500, 404, 403 and 307 get fixed texts for server error, missing address, refused
     * request and redirect. Any other code, for example 401, falls back to the response's own
     * status message.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
