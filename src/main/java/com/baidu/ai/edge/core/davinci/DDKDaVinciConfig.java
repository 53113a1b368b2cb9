/*
 * Model configuration for the DaVinci DDK backend. It reads everything BaseConfig reads, adds an
 * optional second model asset path, and always sets the input layout to channel-first.
 */
package com.baidu.ai.edge.core.davinci;

import android.content.res.AssetManager;

import com.baidu.ai.edge.core.base.BaseConfig;
import com.baidu.ai.edge.core.base.CallException;

import org.json.JSONException;
import org.json.JSONObject;

public class DDKDaVinciConfig extends BaseConfig {

    private String modelFileAssetPathV200;

    public DDKDaVinciConfig() {
        super();

        // nchw for default
        this.layout = "CHW";
    }

    public DDKDaVinciConfig(AssetManager assets, String filename) throws CallException {
        super(assets, filename);
    }

    public DDKDaVinciConfig(String filename) throws CallException {
        super(filename);
    }

    @Override
    protected void parseConfig(JSONObject json) throws JSONException {
        // The base parse runs first, so the layout assignment below replaces any layout the JSON
        // gave.
        super.parseConfig(json);

        // When the key is absent, the path stays null.
        if (json.has("model_file_asset_path_v200")) {
            this.modelFileAssetPathV200 = json.getString("model_file_asset_path_v200");
        }

        // always be nchw for davinci
        this.layout = "CHW";
    }

    public String getModelFileAssetPathV200() {
        return modelFileAssetPathV200;
    }

    public void setModelFileAssetPathV200(String modelFileAssetPathV200) {
        this.modelFileAssetPathV200 = modelFileAssetPathV200;
    }

}
