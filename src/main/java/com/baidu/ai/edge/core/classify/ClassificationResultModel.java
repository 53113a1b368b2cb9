package com.baidu.ai.edge.core.classify;

import com.baidu.ai.edge.core.base.BaseResultModel;

/**
 * 分类识别结果
 */
public class ClassificationResultModel extends BaseResultModel {

    public ClassificationResultModel(String label, float confidence) {
        super(label, confidence);
    }

    public ClassificationResultModel(int labelIndex, float confidence) {
        // placeholder label, the real one is set later from the label index
        super("not loaded", confidence);
        // Must be a valid index into the config label array, because DDKDavinciManager reads the
        // label through it.
        this.labelIndex = labelIndex;
    }

}
