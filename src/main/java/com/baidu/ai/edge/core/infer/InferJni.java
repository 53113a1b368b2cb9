/*
 * Exposes functions of the native edge-infer library as static Java methods. They cover converting
 * a Bitmap to a float pixel array using means and scales, loading a model from memory, SD card or
 * the combined source, activation, setting the thread count, prediction and clearing. The static
 * initializer loads the library when the class is initialized. A load failure is stored, not
 * thrown, so callers should check getLoadError before using any native method, which would
 * otherwise throw UnsatisfiedLinkError.
 */
package com.baidu.ai.edge.core.infer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.baidu.ai.edge.core.base.BaseException;
import com.baidu.ai.edge.core.base.ISDKJni;
import com.baidu.ai.edge.core.classify.ClassifyException;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 预测SDK的JNI接口定义
 */

public class InferJni implements ISDKJni {
    /**
     * Stays null unless loading the native library failed.
     */
    private static ClassifyException loadError = null;

    public static ClassifyException getLoadError() {
        return loadError;
    }

    public native static float[] predictImage(float[] pixels, float[] tensor);

    public native static float[] getPixels(Bitmap bitmap, float[] means, float[] scales, boolean swapRB,
                                           boolean transpose);

    public native static int loadCombinedMemory(Context context, int when, String tag, String param, String json,
                                                AssetManager assetManager);

    public native static boolean loadCombinedSDcard(Context context, String tag, String param, String json);

    public native static boolean loadCombined(Context context, String tag, String param, String json);

    public native static String activate(Context context, AssetManager assetManager, JSONObject config, String group)
            throws BaseException, IOException;

    public native static void setThread(int thread);

    public native static void clear();

    /**
     * SDK输入的数据初始化函数
     */
    @Override
    public native byte[] getPayload(Context context, JSONObject info);

    static {
        try {
            System.loadLibrary("edge-infer");
        } catch (Throwable t) {
            loadError = new ClassifyException(3000, "加载paddle so文件失败");
        }
    }
}
