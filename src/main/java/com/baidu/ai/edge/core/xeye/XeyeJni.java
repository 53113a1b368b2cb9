/*
 * Binds Java to the edge-xeye native library. Static methods start, stop and activate the engine,
 * create an instance in normal or compute mode, and push pixel frames into it. Results come back
 * through the XeyeListener passed at creation rather than as return values of these calls.
 */
package com.baidu.ai.edge.core.xeye;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.baidu.ai.edge.core.base.BaseException;
import com.baidu.ai.edge.core.base.ISDKJni;

import java.io.IOException;

import org.json.JSONObject;

/**
 * JNI core.
 */
public class XeyeJni implements ISDKJni {
    /**
     * jni.
     */
    static {
        // A missing library is only logged here, so the class still loads, and the failure shows
        // up later as an UnsatisfiedLinkError on the first native call.
        try {
            System.loadLibrary("edge-xeye");
        } catch (Throwable t) {
            Log.e("XeyeJni", "libedge-xeye.so does not exist", t);
        }
    }

    /**
     * start.
     */
    public static native int start();

    /**
     * stop.
     */
    public static native void stop();

    /**
     * activate.
     */
    public static native String activate(
            Context context, AssetManager am, JSONObject extra, String token)
            throws BaseException, IOException;


    /**
     * 初始化
     */
    public static native int createXeyeInstance(Context context,
                                               AssetManager assetManager, String model, String version,
                                               String config, int prodType, int modelType, String modelPath,
                                               String configPath, XeyeJni.XeyeListener listener);

    /**
     * Takes packed ARGB pixels in row-major order, width * height entries, in the layout that
     * Bitmap.getPixels produces in the manager.
     */
    public static native int compute(int[] pixel, int width, int height);

    public static native int createXeyeComputeInstance(Context context,
                                               AssetManager assetManager, String model, String version,
                                               String config, int prodType, int modelType, String modelPath,
                                               String configPath, XeyeListener listener);

    /**
     * Unlike the other two create calls, this one takes no separate model and config directories.
     */
    public static native int createXeyeInstanceByPath(Context context,
                                               AssetManager assetManager, String model, String version,
                                               String config, int prodType, int modelType, XeyeListener listener);

    /**
     * getPayload.
     */
    @Override
    public native byte[] getPayload(Context context, JSONObject extra);

    /**
     * Callbacks that native code uses to report back: detection and classification results come
     * with the original image, compute results come as bare floats, and failures arrive as a code
     * and a message.
     */
    public interface XeyeListener {
        void onDetectionResult(float[] result, Bitmap original);

        void onClassifyResult(float[] result, Bitmap original);

        void onComputeResult(float[] result);


        void onError(int errCode, String msg);
    }
}
