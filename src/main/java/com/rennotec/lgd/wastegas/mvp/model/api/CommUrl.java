/*
 * Holds the server addresses and endpoint paths the app uses, all as static strings. Some are
 * complete URLs and others are path fragments that begin with a slash and must be joined to a
 * base. Most fields are not final, so any code can reassign them while the app runs.
 */
package com.rennotec.lgd.wastegas.mvp.model.api;

public class CommUrl {

    /**
     * 正式服
     */
    public static String BASE_URL = "http://server.example/engine";
    /**
     * Broker address in TCP form with host and port. It is not final, so it can be replaced at run
     * time like BASE_URL.
     */
    public static String mqttUrl = "tcp://203.0.113.10:1883";

    /**
     * These are final and set from literals, so they are compile-time constants that get inlined
     * into callers and cannot be redirected at run time.
     */
    public static final String dls = "http://server.example/engine/getOrganizationUrl";//获取服务器地址
    public static final String UPDATA = "http://server.example/engine/upgrade/upgradeResult";//上传升级结果

    public static String getOrganizationInfo = "/getOrganizationInfo";//获取组织机构名称
    public static String retrieveRes = "/retrieveRes";//获取二维码图片
    public static String scanCodeCertification = "/scanCodeCertification";//扫码认证
    /**
     * This is built once, when the class is initialized. Reassigning BASE_URL later leaves this
     * value pointing at the old base.
     */
    public static String WARNREPORT = BASE_URL + "/warnReport";//告警上报
    public static String eventReport = "/eventReport";//运行数据上报
    public static String mqttUserName = "MQTT_USERNAME";//mqtt的UserName
    public static String mqttPassword = "MQTT_PASSWORD";//mqtt密码
    public static String LOGIN = "/getManagerInfo";//登录
    public static String FACE_SEARCH = "/faceSearch";//查询人脸信息
    public static String FACE_REGIST = "/faceNewPerson";//注册人脸信息
    public static String updateAndroid = "http://server.example/engine/updateAndroid";//获取APK更新状态
    public static String updateNewAndroid = "http://192.168.99.104:8062/engine/updateNewAndroid";//获取新的APK
    public static String updateDeviceStatus = "/updateDeviceStatus";//上传APK更新状态
    public static String sendSms = "/sendSms";//发送短信
    public static String GAODE = "/updateDeviceGaoDe";//上传设备高德定位信息
    public static String EQUIPMENTSTATUS = "/equipmentStatus";//设备申请
    public static String ScoreUpdate = "/addAndroidCast";//上传评分
    public static String ADDIC = "/saveIcCard";//ic卡绑定
    public static String GETICLIST = "/getIcCardList";//获取ic卡列表

    public static final String CreateInfo="http://server.example/engine/getDeviceInfo";//获取设备信息

    public static String DingYue = "";
}
