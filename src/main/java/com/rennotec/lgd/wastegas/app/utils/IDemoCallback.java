/*
 * Receives an initialisation's outcome: onError with the SDK's AError, or onInitDone with a result
 * object.
 */
package com.rennotec.lgd.wastegas.app.utils;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * IOT初始化结果回调
 */
public interface IDemoCallback {

    void onError(AError aError);

    void onInitDone(Object data);
}
