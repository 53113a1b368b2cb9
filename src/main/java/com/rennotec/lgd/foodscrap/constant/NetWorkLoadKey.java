/*
 * Shared constants: string keys for stored settings and request fields (device id, MQTT name,
 * password and URL, base URL, admin and IC card data, user ids, coordinates and similar), plus
 * small string and int codes for door, maintenance and weighing states. Several values coincide,
 * such as OPEN and ONE both being "1", so code that compares against a raw value cannot tell those
 * constants apart.
 */
package com.rennotec.lgd.foodscrap.constant;

public class NetWorkLoadKey {
    public static final String FEATURES = "features";
    public static final String DEVICEID = "deviceId";
    public static final String IMAGE = "image";
    /**
     * Code "4" is the door-open step that follows a successful face-similarity check.
     */
    public static final String INSPECTIONDOOR="4";//检查人脸相似度认证成功后,开门
    public static final String INNERNUMBER = "innernumber";
    public static final String LINKMQTT = "linkmqtt";
    /**
     * OPEN ("1") and CLOSE ("0") are maintenance states, while CLOSEDOOR ("100") and OPENDOOR
     * ("2") are maintenance operations; OPENDOOR has the same value as TWO.
     */
    public static final String OPEN  = "1";//维护开门态
    public static final String CLOSE  = "0";
    public static final String CLOSEDOOR  = "100";//维护的操作
    public static final String OPENDOOR  = "2";//维护的操作

    public static final String IMGS = "imgs";
    /**
     * These int codes mirror the string codes ONE to THREE, so each comparison has to use the
     * constant whose type matches the value being checked.
     */
    public static final int One = 1;
    public static final int Two = 2;
    public static final int Three = 3;
    public static final int Zero = 0;
    public static final int NegativeOne = -1;
    /**
     * BACKWEIGHT has the same value "3" as THREE and DATA in EventType.
     */
    public static final String BACKWEIGHT="3";//后背的称重
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String THREE = "3";
    public static final String MQTTNAME = "mqttname";
    public static final String MQTTPASS = "mqttpass";
    public static final String MQTTURL = "mqtturl";
    public static final String PASSWORD = "password";
    public static final String REGISTER = "register";
    public static final String CUSTOMERID = "customerId";
    public static final String BASEURL = "baseurl";
    public static final String ADMINCODE = "admincode";
    public static final String ADMIN = "admin";
    public static final String ADMINEDIT = "adminedit";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    /**
     * TOURIST is "-2", a user id that stands for a guest.
     */
    public static final String TOURIST = "-2";//游客
    public static final String ADMINIC = "adminic";
    public static final String ADMINICLIST = "adminIcList";
    public static final String USERNAME = "userName";
    public static final String TIME = "time";//批量上传数据

    public static final String SCOREDATA = "scoredata";// 称重按钮 称重或者扫描

    public static final String ICCARDNUMBEER = "icCardNumber";
    public static final String CARDNUMBEER = "cardNumber";
    public static final String USERID = "userId";
    public static final String ISCOLLECTEDFACE = "isCollectFace";
    public static final String DOWNLOAD = "download";
    public static final String VIDEO = "video";

    //    与管理员对比，判断管理员对应的ICard
    public static final String ADMIN_IC_OPERATION_TYPE = "icOperationType";
    //    ICard的出入仓记录，令按钮可用
    public static final String type = "type";
    //    ICard历史记录中的shake对象（询问是注册，登入或是登出），令按钮可用
    public static final String hR = "hr";
    public static final String SHAKE = "shake";
    public static final String IOT = "iot";
    public static final String INNERBARREL = "innerBarrel";
    public static final String CREATEINFO = "createInfo";
    /**
     * CardNumberOpt reads this key from Hawk storage.
     */
    public static final String ISOLDVERSION = "isOldVersion";
    public static final String WEIGHT = "weight";
    public static final String boardId = "boardId";

}
