/*
 * Sends a bitmap to an HTTP detection service and turns the JSON reply into DetectionResultModel
 * objects. The synchronous overloads return null. The listener overload does the work: on a new
 * thread it gets the request URL from the inherited OnlineAuth.buildRequestUrl, posts the image
 * with the threshold, and parses each entry of the results array. Network and parsing failures
 * reach the caller through onError.
 */
package com.baidu.ai.edge.core.detect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.ai.edge.core.base.BaseException;
import com.baidu.ai.edge.core.base.OnlineAuth;
import com.baidu.ai.edge.core.base.SdkConstants;
import com.baidu.ai.edge.core.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetectOnline extends OnlineAuth implements DetectInterface {
    /**
     * Kept so each request can pass it to buildRequestUrl.
     */
    private Context context;

    public DetectOnline(String apiUrl, String clientId, String clientSecret, Context context) {
        super(apiUrl, clientId, clientSecret);
        this.context = context;
    }

    @Override
    public List<DetectionResultModel> detect(Bitmap image) throws BaseException {
        return null;
    }

    @Override
    public List<DetectionResultModel> detect(Bitmap image, float threshold) throws BaseException {
        return null;
    }

    @Override
    public void detect(final Bitmap image, final float threshold, final OnResultListener listener) {
        // Runs on a fresh thread so the caller is not blocked, which means onResult and onError
        // are invoked on that background thread, not the caller's.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The code treats a null URL as a failure to get an access token, so it
                    // reports ERROR_AUTH_BASE and sends nothing.
                    if (buildRequestUrl(context) == null) {
                        listener.onError(new BaseException(SdkConstants.ERROR_AUTH_BASE, "get accessToken error"));
                        return;
                    }
                    Map<String, Float> paramsMap = new HashMap<String, Float>();
                    // The threshold goes into the parameter map under the key threshold, next to
                    // the image.
                    paramsMap.put("threshold", threshold);
                    String jsonString = HttpUtil.post(buildRequestUrl(context), image, paramsMap);
                    List<DetectionResultModel> ret = new ArrayList<DetectionResultModel>();
                    JSONObject json = new JSONObject(jsonString);
                    // If the reply has no results array, getJSONArray throws JSONException, which
                    // is reported as ERROR_SERVER_RESPONSE.
                    JSONArray jsonArray = json.getJSONArray("results");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        DetectionResultModel detection = new DetectionResultModel();
                        detection.setLabel(jsonObject.getString("name"));
                        detection.setConfidence((float) jsonObject.getDouble("score"));
                        Rect rect = new Rect();
                        // The location object gives left, top, width and height, while Rect wants
                        // right and bottom. For example, left 10 and width 30 give right 40.
                        rect.set(jsonObject.getJSONObject("location").getInt("left"),
                                jsonObject.getJSONObject("location").getInt("top"),
                                jsonObject.getJSONObject("location").getInt("left") + jsonObject.getJSONObject("location").getInt("width"),
                                jsonObject.getJSONObject("location").getInt("top") + jsonObject.getJSONObject("location").getInt("height")
                        );
                        detection.setBounds(rect);
                        ret.add(detection);
                    }
                    // An empty results array produces an empty list, not an error.
                    listener.onResult(ret);
                } catch (IOException e) {
                    listener.onError(new BaseException(SdkConstants.ERROR_NETWORK_FAILED, "network error", e));
                } catch (JSONException e) {
                    listener.onError(new BaseException(SdkConstants.ERROR_SERVER_RESPONSE, "response error", e));

                }
            }
        }).start();
    }

    @Override
    public void destroy() throws BaseException {

    }
}
