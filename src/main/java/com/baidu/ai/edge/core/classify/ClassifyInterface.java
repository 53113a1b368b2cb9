/*
 * Contract shared by the online and on-device classifiers. The synchronous calls return labelled
 * results, the listener form reports asynchronously, classifyPro adds timings, and destroy
 * releases the model.
 */
package com.baidu.ai.edge.core.classify;

import android.graphics.Bitmap;

import com.baidu.ai.edge.core.base.BaseException;
import com.baidu.ai.edge.core.base.TimedResult;

import java.util.List;

public interface ClassifyInterface {

    List<ClassificationResultModel> classify(Bitmap image) throws BaseException;

    List<ClassificationResultModel> classify(Bitmap image, float conf) throws BaseException;

    void classify(Bitmap image, ClassifyInterface.OnResultListener listener);

    /**
     * 预测时间信息输出
     */
    TimedResult classifyPro(Bitmap image) throws BaseException;

    void destroy() throws BaseException;

    /**
     * Implementations may call these methods from a background thread, as the online classifier
     * does.
     */
    public interface OnResultListener {
        void onResult(List<ClassificationResultModel> classificationResultModels);

        void onError(BaseException e);
    }

}
