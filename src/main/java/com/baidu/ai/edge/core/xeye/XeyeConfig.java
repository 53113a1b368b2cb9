/*
 * Builds the JSON preprocessing description that the native xeye instance receives, using the
 * input size, mean and scale from the base config. It also carries a model type that the manager
 * reads when it creates that instance.
 */
package com.baidu.ai.edge.core.xeye;

import android.content.res.AssetManager;
import android.util.Log;

import com.baidu.ai.edge.core.base.BaseConfig;
import com.baidu.ai.edge.core.base.CallException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * xeye 模型
 */
public class XeyeConfig extends BaseConfig {
    /**
     * Set only through setModelType and passed unchanged to the native create call; it stays zero
     * until set.
     */
    private int modelType;


    public XeyeConfig(AssetManager am, String assetModelPath) throws CallException {
        super(am, assetModelPath);
    }

    public int getModelType(){
        return modelType;
    }

    /**
     * Returns the preprocessing JSON as a string, or an empty string if building it throws a
     * JSONException; either result is logged before it is returned.
     */
    public String getXeyeConfig() {
        JSONObject xeyeConfig = new JSONObject();
        String res;
        try {
            xeyeConfig.put("enable_preprocess", 1);

            JSONObject resultConfig = new JSONObject();
            resultConfig.put("with_original_image", 1);
            xeyeConfig.put("result", resultConfig);

            JSONObject preprocessConfig = new JSONObject();

            JSONObject resizeConfig = new JSONObject();
            resizeConfig.put("height", inputHeight);
            resizeConfig.put("width", inputWidth);
            preprocessConfig.put("resize", resizeConfig);

            JSONObject meanConfig = new JSONObject();
            // The mean array follows the channel order of the model input. For RGB input, mean
            // {0.5, 0.4, 0.3} gives r 0.5, g 0.4 and b 0.3, while for BGR input the same array
            // maps b to 0.5 and r to 0.3.
            if (isRGB()) {
                meanConfig.put("b", mean[2]);
                meanConfig.put("g", mean[1]);
                meanConfig.put("r", mean[0]);
            } else {
                meanConfig.put("b", mean[0]);
                meanConfig.put("g", mean[1]);
                meanConfig.put("r", mean[2]);
            }
            preprocessConfig.put("mean", meanConfig);

            preprocessConfig.put("enable_resize", 1);
            preprocessConfig.put("enable_mean", 1);
            preprocessConfig.put("enable_scale", 1);
            // Only the first scale entry is sent, so any values after it are dropped.
            preprocessConfig.put("scale", scale[0]);

            xeyeConfig.put("preprocess", preprocessConfig);
            res = xeyeConfig.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            res = "";
        }
        Log.i("xeye", res);
        return res;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

}
