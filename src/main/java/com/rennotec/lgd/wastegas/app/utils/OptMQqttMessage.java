/*
 * Reports a command code to the IoT cloud as a small JSON message. upState reads the device's
 * product key and device name from Hawk under "linkmqtt" and builds the topic and a state payload.
 * It then hands the request to LinkKit's publish, whose callback only logs the outcome.
 */
package com.rennotec.lgd.wastegas.app.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.mvp.model.entity.LinkDataInfo;

/**
 * 向IOT云上报设备执行的指令
 */
public class OptMQqttMessage {

    private static final String TAG = "OptMQqttMessage";

    /**
     * 在 /{productKey}/{deviceName}/user/update 上发布设备执行的指令，如 {"state":"C20000"}
     *
     * @param state 指令代码
     */
    public static void upState(String state) {
        // The link data must be stored in Hawk before this is called; otherwise the state is
        // logged as an error and dropped.
        LinkDataInfo linkDataInfo = Hawk.get("linkmqtt");
        if (linkDataInfo == null) {
            Log.e(TAG, "upState(" + state + "): no IOT link data, nothing published");
            return;
        }

        JSONObject payload = new JSONObject();
        payload.put("state", state);

        MqttPublishRequest request = new MqttPublishRequest();
        request.isRPC = false;
        request.topic = "/" + linkDataInfo.productKey + "/" + linkDataInfo.deviceName + "/user/update";
        request.payloadObj = payload.toJSONString();

        // publish returns without waiting. Success or failure is only logged, with no retry and
        // nothing reported to the caller.
        LinkKit.getInstance().publish(request, new IConnectSendListener() {
            @Override
            public void onResponse(ARequest aRequest, AResponse aResponse) {
                Log.i(TAG, "upState(" + state + ") published");
            }

            @Override
            public void onFailure(ARequest aRequest, AError aError) {
                // A null AError is logged as "null" in place of its code, sub-code and message.
                Log.e(TAG, "upState(" + state + ") failed: "
                        + (aError != null ? aError.getCode() + "-" + aError.getSubCode() + ", " + aError.getMsg() : null));
            }
        });
    }
}
