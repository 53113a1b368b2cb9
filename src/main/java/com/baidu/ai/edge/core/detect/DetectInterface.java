/*
 * Declares the detector contract: two synchronous detect calls that return a result list, an
 * asynchronous detect that reports through OnResultListener, and destroy to release the detector.
 */
package com.baidu.ai.edge.core.detect;

import android.graphics.Bitmap;

import com.baidu.ai.edge.core.base.BaseException;

import java.util.List;

public interface DetectInterface {
    List<DetectionResultModel> detect(final Bitmap bitmap) throws BaseException;

    List<DetectionResultModel> detect(final Bitmap bitmap, float threshold) throws BaseException;

    void detect(final Bitmap bitmap, float threshold, OnResultListener listener);

    void destroy() throws BaseException;

    /**
     * Callback for the asynchronous detect, which reports either a result list or an error.
     */
    interface OnResultListener {
        void onResult(List<DetectionResultModel> ret);

        void onError(BaseException e);
    }
}
