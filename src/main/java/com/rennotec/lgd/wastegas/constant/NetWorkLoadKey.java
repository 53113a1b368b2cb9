/*
 * String keys and small values for device data: keys for device and board ids, MQTT login details,
 * card numbers, admin settings and image data, then door command values and integer motion states.
 * Several constants share a value, so a value alone cannot tell which constant produced it. OPEN
 * and ONE are both "1", OPENDOOR and TWO are both "2", BACKWEIGHT and THREE are both "3", and
 * CLOSE and NORMAL are both "0".
 */
package com.rennotec.lgd.wastegas.constant;

public class    NetWorkLoadKey {
    public static final String DEVICEID = "deviceId";
    public static final String boardId = "boardId";
    public static final String REGISTER = "register";
   public static final  String VIDEO  ="video";//是否可拍视频
    public   static  final  String ISOLDVERSION="isOldVersion";//是否已是最新版本
    public   static  final  String DOWNLOAD="download";//是否可远程更新
    public   static  final  String PASSWORD="password";//密码
    public   static  final  String IOT="iot";//云端同步时间
    public   static  final  String TIME="time";//服务器时间
    public   static  final  String LINKMQTT="linkmqtt";
    public   static  final  String MQTTNAME="mqttname";//Mqtt账号
    public   static  final  String MQTTPASS="mqttpass";//Mqtt密码
    public   static  final  String MQTTURL="mqtturl";//Mqttip和端口号
    public   static  final  String CUSTOMERID="customerId";

    public  static  final  String CARDNUMBEER="cardNumber";//刷卡号
    public  static  final  String USERNAME="userName";
    public  static  final  String USERID="userId";
    public  static  final  String BASEURL="baseurl";

    public  static  final  String ICCARDNUMBEER="icCardNumber";
    public  static  final  String ADMINIC="adminic";
    public  static  final  String ADMINICLIST="adminIcList";

    //媒体锁信息
    public  static  final  String IMAGE="image";
    public  static  final  String type="type";
    public  static  final  String CREATEINFO="createInfo";
    public  static  final  String ADMIN="admin";


    // 添加的分数
    public static final String SCOREDATA = "scoredata";
    public static final String INNERBARREL = "innerBarrel";
    // 增肌图片参数
    public static final String IMGS = "imgs";
    public static final String FEATURES = "features";
    // 管理员修改信息
    public static final String ADMINEDIT = "adminedit";
    // 支持人脸图片
    public static final String ISCOLLECTEDFACE = "isCollectFace";
    //查询管理员密码接口
    public static final String ADMINCODE = "admincode";

    /**
     * Plain field-name keys, compared as exact text, so their case must match the data they read.
     */
    public static final String INNERNUMBER = "innernumber";
    public static final String WEIGHT = "weight";
    public static final String ADMIN_IC_OPERATION_TYPE = "icOperationType";
    // 常量区

    public static final String OPENDOOR = "2";
    public static final String OPEN = "1";
    /**
     * Door close value of three digits, so it cannot collide with the one-digit open, state and
     * weight values.
     */
    public static final String CLOSEDOOR = "100";
    public static final String CLOSE = "0";


    /**
     * The only negative text value in this class, so it stays apart from every door and state
     * code.
     */
    public static final String TOURIST = "-2";

    public static final String SHAKE = "shake";
    public static final String hR = "hr";
    /**
     * Key pair for a position, named in lower case like the other plain field keys.
     */
    public static final String longitude = "longitude";
    public static final String latitude = "latitude";


    /**
     * Continues the one-digit value series after OPEN (1) and OPENDOOR (2): BACKWEIGHT is 3 and
     * INSPECTIONDOOR is 4.
     */
    public static final String INSPECTIONDOOR = "4";
    public static final String BACKWEIGHT = "3";

    // 正常状态
    public static final int Zero = 0;
    // 移动状态
    public static final int One = 1;
    // 出错状态
    public static final int Two = 2;
    // 下面又出现物体
    public static final int Three = 3;

    /**
     * Text forms of the states One to Three, for data that carries the state as a string instead
     * of an int.
     */
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String THREE = "3";


    // 负数
    public static final int NegativeOne = -1;

    // 常用常量
    public static final String NORMAL = "0";


}
