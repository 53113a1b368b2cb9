/*
 * String constants for a second service. The relative paths begin with "/" and BASE_URL has no
 * trailing slash, so BASE_URL + LOGIN gives exactly one slash between them. A few entries are
 * already absolute URLs and are used without BASE_URL. Most fields are non-final and can be
 * reassigned at run time.
 */
package com.rennotec.lgd.foodscrap.mvp.model.api;

public class CommUrl {
    public static String BASE_URL = "http://service-host.example/engine";

    //本服务器接口
    public static String LOGIN = "/getManagerInfo";
    public static String getOrganizationInfo = "/getOrganizationInfo";
    public static String scanCodeCertification = "/scanCodeCertification";
    public static String eventReport = "/eventReport";
    /**
     * Concatenated once when the class initialises. Because BASE_URL is a non-final static,
     * reassigning it later leaves WARNREPORT pointing at the old base.
     */
    public static String WARNREPORT = CommUrl.BASE_URL + "/warnReport";
    public static String updateDeviceStatus = "/updateDeviceStatus";

    /**
     * A full URL on its own, so later changes to BASE_URL do not affect it.
     */
    public static String updateAndroid = "http://service-host.example/engine/updateAndroid";
    public static String updateNewAndroid = "http://192.168.99.104:8062/engine/updateNewAndroid";

    public static String FACE_SEARCH = "/faceSearch";


    public static final String UPDATA = "http://service-host.example/engine/upgrade/upgradeResult"; //更新接口

    public static final String dls = "http://service-host.example/engine/getOrganizationUrl"; //获取机构地址接口

    public static final String CreateInfo = "http://service-host.example/engine/getDeviceInfo";
    public static String EQUIPMENTSTATUS = "/equipmentStatus";    //装备上传接口

    public static String sendSms = "/sendSms";
    public static String FACE_REGIST = "/faceNewPerson";

    public static String mqttUrl = "tcp://203.0.113.10:1883";
    public static String mqttUserName = "YOUR_MQTT_USERNAME";
    public static String mqttPassword = "YOUR_MQTT_PASSWORD";

    public static String retrieveRes = "/retrieveRes";

    public static String DingYue = "";//订阅topic
    public static String GAODE = "/updateDeviceGaoDe";
    //评分
    public static String ScoreUpdate = "/addAndroidCast";


    /**
     * Relative like most paths here, so BASE_URL has to be put in front of it.
     */
    public static String ADDIC = "/saveIcCard";
    public static String GETICLIST = "/getIcCardList";
}
