/*
 * Constants for the kitchen service: a base URL that ends in a slash, plus endpoint paths with no
 * leading slash, so each path resolves under the base's last segment.
 */
package com.rennotec.lgd.foodscrap.mvp.model.api;

public interface Api {

    String BASEURL = "https://service-host.example/kitchen/";
    String CARDNUMBER = "authentication/scanCodeLogin";
    String USERLOGIN = "authentication/userLogin";
    String CREATEINFO = "device/initialize";
    String FUNTIONEDIT = "device/updateDeviceFunction";
    String DAILYWEIGHT = "device/saveDayDetail";     //总
    String SINGLEWEIGHT = "device/saveSingleWeight"; //单桶
    String UPLOADERROR = "device/saveLogWarn";
    String WEIGHTINFO = "device/getDayWeightDetail";

    /**
     * Kept as a String, so a status has to be compared with it as text using equals.
     */
    String SUCCESS = "0";

    String FACE = "face/userFaceAuthentication";
    String FACEREGISTER = "face/userFaceRegister";
    String SHAKE = "device/shake"; //机器状态
}
