/*
 * Creates and owns one native xeye instance for a given config. The constructor resolves the model
 * location, builds the preprocessing JSON and picks either the normal or the compute create call,
 * throwing if native creation reports a nonzero status. In compute mode it immediately runs a
 * bundled test image through compute. Destroy and stop both end with the same static native stop
 * call.
 */
package com.baidu.ai.edge.core.xeye;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.baidu.ai.edge.core.base.BaseException;
import com.baidu.ai.edge.core.base.BaseManager;
import com.baidu.ai.edge.core.base.CallException;

import java.io.IOException;
import java.io.InputStream;

public class XeyeManager extends BaseManager {
    private boolean computeMode;
    private XeyeConfig config;

    public XeyeManager(Context context, XeyeConfig config, String version,
                      XeyeJni.XeyeListener listener)
            throws BaseException {
        super(context, new XeyeJni(), config, version);
        this.config = config;

        int ret = -1;

        String modelPath = config.getModelFilePath() == null ?
                config.getModelFileAssetPath() : "file://" + config.getModelFilePath();

        if (!computeMode) {
            ret = XeyeJni.createXeyeInstance(context,
                    context.getAssets(), modelPath, version,
                    config.getXeyeConfig(),
                    config.getProdType(), config.getModelType(),
                    context.getFilesDir().toString() + "/model",
                    context.getFilesDir().toString() + "/config",
                    listener);
        } else {
            ret = XeyeJni.createXeyeComputeInstance(context,
                    context.getAssets(), modelPath, version,
                    config.getXeyeConfig(),
                    config.getProdType(), config.getModelType(),
                    context.getFilesDir().toString() + "/model",
                    context.getFilesDir().toString() + "/config",
                    listener);

            // The test image runs before the status check, so compute is called even when instance
            // creation returned a failure code.
            runTestImage();
        }

        // Any nonzero status from native creation becomes a CallException with code 6000, which
        // ends construction.
        if (ret != 0) {
            Log.e("XeyeManager", "createXeyeInstance failed");
            throw new CallException(6000,
                    "createXeyeInstance failed");
        }
    }

    public Bitmap testImage;

    /**
     * Decodes an asset JPEG, copies its pixels into an ARGB int array of width * height entries
     * and hands them to compute; the decoded bitmap stays in the public testImage field.
     */
    private void runTestImage() {
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open("xeye-detect/ironman.jpg");
            testImage = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int width = testImage.getWidth();
        int height = testImage.getHeight();
        int[] pixs = new int[width * height];
        testImage.getPixels(pixs, 0, width, 0, 0, width, height);
        XeyeJni.compute(pixs, width, height);
    }

    @Override
    public void destroy() throws BaseException {
        // Delegates to stop, so destroying and stopping make the same native call.
        stop();
    }

    public void stop() {
        XeyeJni.stop();
    }
}
