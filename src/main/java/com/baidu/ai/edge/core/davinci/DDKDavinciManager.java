/*
 * Runs classification and detection on a DaVinci device through the DDKDaVinciJni native bridge.
 * The constructor checks whether the native library loaded. If it did, it resolves the model path,
 * loads the model into modelInfo and marks the manager ready. classifyInternal and detect both
 * resize the bitmap to the configured input size, turn it into normalised floats and run the model
 * on modelInfo. They then drop results below a confidence threshold and attach labels from the
 * config. destroy unloads the model and belongs after the last prediction.
 */
package com.baidu.ai.edge.core.davinci;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.baidu.ai.edge.core.base.BaseException;
import com.baidu.ai.edge.core.base.BaseManager;
import com.baidu.ai.edge.core.base.SdkConstants;
import com.baidu.ai.edge.core.base.TimedResult;
import com.baidu.ai.edge.core.classify.ClassificationResultModel;
import com.baidu.ai.edge.core.classify.ClassifyInterface;
import com.baidu.ai.edge.core.detect.DetectInterface;
import com.baidu.ai.edge.core.detect.DetectionResultModel;
import com.baidu.ai.edge.core.infer.InferInterface;
import com.baidu.ai.edge.core.util.ImageUtil;
import com.baidu.ai.edge.core.util.TimerRecorder;

import java.util.ArrayList;
import java.util.List;

public class DDKDavinciManager extends BaseManager implements InferInterface {

    private final static String LOG_TAG = "DDK_Davinci_Manager";
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOAD_FAILED = -1;
    private static final int STATE_READY = 2;
    ModelInfo modelInfo;
    private DDKDaVinciConfig config;
    /**
     * Set once in the constructor to STATE_READY or STATE_LOAD_FAILED. Classification refuses to
     * run unless it is STATE_READY.
     */
    private int status;

    public DDKDavinciManager(Context context, DDKDaVinciConfig config, String version) throws BaseException {
        super(context, new DDKDaVinciJni(), config, version);
        this.config = config;
        // A non-null load exception means the native library did not load. In that case no model
        // is loaded, and classifyInternal later throws that exception.
        boolean loadFailed = (DDKDaVinciJni.getLoadException() != null);
        if (loadFailed) {
            this.status = STATE_LOAD_FAILED;
        } else {
            // fall back to the local model file when no asset path is set
            if (null == config.getModelFileAssetPath() && null != config.getModelFilePath()) {
                config.setModelFileAssetPath("file://" + config.getModelFilePath());
            }
            // If loading throws, the constructor fails and no manager is created. A constructed
            // manager is therefore either ready or load-failed.
            loadModelFromAssets(version);
            this.status = STATE_READY;
        }

    }

    private List<ClassificationResultModel> classifyInternal(Bitmap image, float conf, TimedResult timedResult)
            throws BaseException {
        if (this.status != STATE_READY) {
            // status is only ever READY or LOAD_FAILED here, so this rethrows the stored native
            // load exception.
            throw DDKDaVinciJni.getLoadException();
        }

        TimerRecorder.start();
        Bitmap input = ImageUtil.resize(image, config.getImageWidth(), config.getImageHeight());
        // Normalises the pixels with the config's means and scale, and orders them by its layout
        // and channel-order flags.
        float[] floatPixels = DDKDaVinciJni.getPixels(input, config.getImageMeans(), config.getImageScale(),
                config.isHWC(), config.isRGB());
        long preprocessTime = TimerRecorder.end();
        Log.i(LOG_TAG, "[stat] preprocess time:" + preprocessTime);

        TimerRecorder.start();
        List<ClassificationResultModel> origin = runForward(floatPixels);
        long forwardTime = TimerRecorder.end();
        Log.i(LOG_TAG, "[stat] forward time:" + forwardTime);
        List<ClassificationResultModel> resultModels = new ArrayList<ClassificationResultModel>();

        // 过滤，并标注label
        for (int i = 0; i < origin.size(); i++) {
            ClassificationResultModel result = origin.get(i);
            // The comparison is strict, so a result exactly at the threshold is kept. With conf
            // 0.5, a score of 0.5 passes and 0.49 is dropped.
            if (result.getConfidence() < conf) {
                continue;
            }
            // 标注label
            result.setLabel(config.getLabels()[result.getLableIndex()]);
            resultModels.add(result);
        }

        // The timed result receives the same filtered list that is returned.
        if (null != timedResult) {
            timedResult.setPreprocessTime(preprocessTime);
            timedResult.setForwardTime(forwardTime);
            timedResult.setResults(resultModels);
        }

        onInferenceFinished();
        return resultModels;
    }

    private List<ClassificationResultModel> runForward(float[] pixels) {
        List inputs = new ArrayList<float[]>();
        inputs.add(pixels);
        List original = DDKDaVinciJni.runModelSync(modelInfo, inputs);
        // The first output of the native call is taken as the classification list. The cast is
        // unchecked.
        return (List<ClassificationResultModel>) original.get(0);
    }

    @Override
    public List<ClassificationResultModel> classify(Bitmap image) throws BaseException {
        // The config's recommended confidence serves as the threshold.
        return classify(image, config.getRecommendedConfidence());
    }

    @Override
    public List<ClassificationResultModel> classify(Bitmap image, float conf)
            throws BaseException {
        return classifyInternal(image, conf, null);
    }

    @Override
    public void classify(Bitmap image, ClassifyInterface.OnResultListener listener) {
    }

    /**
     * 预测时间信息输出
     */
    @Override
    public TimedResult classifyPro(Bitmap image) throws BaseException {
        TimedResult timedResult = new TimedResult();
        // The returned list is ignored because timedResult already holds it.
        classifyInternal(image, config.getRecommendedConfidence(), timedResult);
        return timedResult;
    }

    @Override
    public void destroy() throws BaseException {
        // A non-zero return from the native unload counts as failure, and super.destroy is then
        // skipped.
        if (0 != DDKDaVinciJni.unloadModelSync()) {
            throw new BaseException(SdkConstants.ERROR_DEVICE_OFFLINE, "卸载DDK模型失败");
        }
        super.destroy();
    }

    // ---------------- 目标检测 -======================
    @Override
    public List<DetectionResultModel> detect(Bitmap image) throws BaseException {
        return detect(image, config.getRecommendedConfidence());
    }

    @Override
    public List<DetectionResultModel> detect(Bitmap image, float confidence) throws BaseException {
        TimerRecorder.start();
        Bitmap input = ImageUtil.resize(image, config.getImageWidth(), config.getImageHeight());
        float[] floatPixels = DDKDaVinciJni.getPixels(input, config.getImageMeans(), config.getImageScale(),
                config.isHWC(), config.isRGB());
        // The original size scales the box, not the resized one, because the model reports
        // coordinates as fractions of the image. For example, xmin 0.25 with width 640 gives a
        // left edge of 160.
        int origW = image.getWidth();
        int origH = image.getHeight();
        TimerRecorder.start();
        List inputs = new ArrayList<float[]>();
        inputs.add(floatPixels);
        List<DetectionResultModel> resultModels = new ArrayList<>();
        List original = DDKDaVinciJni.runModelDetectSync(modelInfo, inputs);
        if (null == original) {
            // A null native result yields an empty list rather than an error.
            return resultModels;
        }
        // each detection takes 7 floats: ?, label, confidence, xmin, ymin, xmax, ymax
        float[] allResults = (float[]) original.get(0);
        // The loop expects the array length to be a multiple of 7, and each step moves to the next
        // detection.
        for (int i = 0; i < allResults.length; i = i + 7) {
            float conf = allResults[i + 2];
            if (conf < confidence) {
                continue;
            }
            float xmin = allResults[i + 3];
            float ymin = allResults[i + 4];
            float xmax = allResults[i + 5];
            float ymax = allResults[i + 6];
            Rect box = new Rect();
            // The int casts truncate, so 0.999 of a width of 100 gives 99.
            box.set((int) (xmin * origW), (int) (ymin * origH), (int) (xmax * origW),
                    (int) (ymax * origH));

            int label = (int) allResults[i + 1];
            DetectionResultModel model = new DetectionResultModel();
            model.setBounds(box);
            model.setConfidence(conf);
            model.setLableIndex(label);
            model.setLabel(this.config.getLabels()[label]);
            resultModels.add(model);

        }

        long forwardTime = TimerRecorder.end();
        Log.i(LOG_TAG, "[stat] forward time:" + forwardTime);
        return resultModels;
    }

    @Override
    public void detect(Bitmap image, float confidence, DetectInterface.OnResultListener listener) {

    }

    // ==================  与InferInterface 无关 =================
    public void loadModelFromAssets(String version) throws BaseException {
        if (null == this.config.getModelFileAssetPath()) {
            throw new BaseException(SdkConstants.ERROR_MODEL_NOT_FOUND, "模型文件不存在");
        }

        modelInfo = new ModelInfo();
        // The input is one image of three channels at the configured width and height.
        modelInfo.setInputN(1);
        modelInfo.setInputC(3);
        modelInfo.setInputW(this.config.getImageWidth());
        modelInfo.setInputH(this.config.getImageHeight());
        modelInfo.setOfflineModel(this.config.getModelFileAssetPath());
        modelInfo.setOfflineModelName("ddk_davinci_main");
        modelInfo.setModelSaveDir("");
        List<ModelInfo> models = new ArrayList<ModelInfo>();
        models.add(modelInfo);
        Log.i(LOG_TAG, "load model file:" + this.config.getModelFileAssetPath());
        Object flops = DDKDaVinciJni.loadModelSync(this.context,
                this.config.getProdType(),
                version,
                models,
                this.context.getAssets());
        // The native loader returns null on failure, and any non-null value counts as success.
        if (null == flops) {
            throw new BaseException(SdkConstants.ERROR_DEVICE_UNSUPPORTED, "加载模型文件失败");
        }
    }

}
