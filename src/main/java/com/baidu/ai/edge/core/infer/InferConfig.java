/*
 * Holds model-loading settings for inference: whether the model is an optimized file, where its
 * parameter file lives (app assets or device storage), and the compute thread count. Values come
 * from JSON through the parseJson override of the BaseConfig hook, or from the setters. The input
 * layout is set to CHW in both the no-argument constructor and parseJson.
 */
package com.baidu.ai.edge.core.infer;

import android.content.res.AssetManager;

import com.baidu.ai.edge.core.base.BaseConfig;
import com.baidu.ai.edge.core.base.CallException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来定义模型加载时的参数信息
 */

public class InferConfig extends BaseConfig {
    private boolean optModel; // 使用模型压缩文件
    private String paramFileAssetPath; // 安装包内部的模型参数文件路径
    private String paramFilePath; // 手机SD卡等路径上的模型参数文件路径
    /**
     * Defaults to 1 and is changed only through setThread, because parseJson does not read it.
     */
    private int thread = 1; // 预测时的计算线程数

    public InferConfig(AssetManager assetManager, String path) throws CallException {
        super(assetManager, path);
    }

    public InferConfig(String path) throws CallException {
        super(path);
    }

    public InferConfig() {
        this.layout = "CHW"; // 输入格式固定为CHW
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // A missing is_opt_model key counts as false.
        optModel = json.optBoolean("is_opt_model", false);
        // param_file_asset_path is required only for non-optimized models, and getString throws
        // JSONException if it is missing. For optimized models the asset path is left as it was.
        if (!optModel) {
            paramFileAssetPath = json.getString("param_file_asset_path");
        }
        this.layout = "CHW"; // 输入格式固定为CHW
    }

    public String getParamFileAssetPath() {
        return this.paramFileAssetPath;
    }

    public String getParamFilePath() {
        return this.paramFilePath;
    }

    public int getThread() {
        return this.thread;
    }

    public boolean isOptModel() {
        return this.optModel;
    }

    public void setParamFileAssetPath(String paramFileAssetPath) {
        this.paramFileAssetPath = paramFileAssetPath;
    }

    /**
     * 设置SD卡上的参数文件路径，同时清空安装包内的参数文件路径。
     */
    public void setParamFilePath(String paramFilePath) {
        this.paramFileAssetPath = null;
        this.paramFilePath = paramFilePath;
    }

    public void setThread(int thread) {
        this.thread = thread;
    }
}
