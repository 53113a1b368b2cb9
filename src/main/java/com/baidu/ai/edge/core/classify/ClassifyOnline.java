/*
 * Classifies images through the remote API, and only the listener form does any work. It starts a
 * thread that builds an authenticated URL through OnlineAuth and posts the bitmap. It then parses
 * the returned JSON into ClassificationResultModel objects and hands them, or an error, to the
 * listener. The context is kept only to supply the device id for the URL.
 */
package com.baidu.ai.edge.core.classify;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.ai.edge.core.base.BaseException;
import com.baidu.ai.edge.core.base.OnlineAuth;
import com.baidu.ai.edge.core.base.SdkConstants;
import com.baidu.ai.edge.core.base.TimedResult;
import com.baidu.ai.edge.core.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线模式分类
 */
public class ClassifyOnline extends OnlineAuth implements ClassifyInterface {

    private Context context;

    public ClassifyOnline(String apiUrl, String clientId, String clientSecret, Context context) {
        super(apiUrl, clientId, clientSecret);
        this.context = context;
    }

    @Override
    public List<ClassificationResultModel> classify(Bitmap image) throws BaseException {
        return null;
    }

    @Override
    public List<ClassificationResultModel> classify(Bitmap image, float conf) throws BaseException {
        return null;
    }

    @Override
    public void classify(final Bitmap bitmap, final OnResultListener listener) {
        // A new thread is started for each call, so the listener's methods run on that thread and
        // not on the caller's.
        Thread asyncThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                String result = "";
                try {
                    url = buildRequestUrl(context);
                    // buildRequestUrl returns null only when apiUrl is null.
                    if (null == url) {
                        listener.onError(new BaseException(SdkConstants.ERROR_AUTH_BASE, "get accessToken error"));
                        return;
                    }

                    // The URL is built a second time here. The token cached by the first build is
                    // reused, so no second token request is made when the first one succeeded.
                    result = HttpUtil.post(buildRequestUrl(context), bitmap, null);
                    List<ClassificationResultModel> results = new ArrayList<>();
                    // Expects a body shaped like {"results":[{"name":"cat","score":0.93}]}. Each
                    // entry becomes a result with the name as its label and the score narrowed to
                    // float.
                    JSONObject jsonResult = new JSONObject(result);
                    JSONArray classResults = jsonResult.getJSONArray("results");
                    for (int i = 0; i < classResults.length(); i++) {
                        JSONObject classObj = classResults.getJSONObject(i);
                        ClassificationResultModel classResult =
                                new ClassificationResultModel(classObj.getString("name"),
                                        (float) classObj.getDouble("score"));
                        results.add(classResult);
                    }
                    listener.onResult(results);
                } catch (IOException e) {
                    listener.onError(new BaseException(SdkConstants.ERROR_NETWORK_FAILED, "network error", e));
                } catch (JSONException e) {
                    // The raw response body goes into the message so a malformed or error reply
                    // can be inspected.
                    listener.onError(new BaseException(SdkConstants.ERROR_SERVER_RESPONSE, "response error: " + result, e));
                }
            }
        });
        asyncThread.start();
    }

    @Override
    public TimedResult classifyPro(Bitmap image) throws BaseException {
        return null;
    }

    @Override
    public void destroy() throws BaseException {

    }
}
