/*
 * String codes for remote commands carried over MQTT, each a capital C followed by digits. No two
 * constants here share a value, so each code maps to one command. Codes are compared as whole
 * text, so C51 and C510 would be different commands and leading or trailing characters must not be
 * added.
 */
package com.rennotec.lgd.wastegas.constant;

public class MqttType {
    //更新
    public  static  final  String  BASEURL= "C200";
    //在线升级
    public  static  final  String  UP= "C102";
    //开门
    public  static  final  String  OPENDOOR= "C51";
    //关门
    public  static  final  String  OPENDOWNDOOR= "C54";
    //远程升级程序
    public  static  final  String  VERSIONUP= "C100";
    //APP市级程序
    public  static  final  String  VERSIONUPME= "C101";
    //摄像头照相
    public  static  final  String  PHOTO= "C1900";
    //重启
    public  static  final  String  RESTART= "C20000";
    //清空数据
    public  static  final  String  DELETEALL= "C800";
    //获取视频流
    public  static  final  String  VIDEO= "C40000";
    //拉取视频
    public  static  final  String  DELETEVIDEO= "C1500";
    //上传视频
    public  static  final  String  VIDEOUP= "C1400";
    //重启软件
    public  static  final  String  RESTARTSWOFT= "C30000";

    // 不带重力图片接口AdPageActivity
    public static final String OPENBACKBITMAP = "C1600";
    /**
     * Sits in the hundreds series beside C800 and must stay distinct from C9000 or any other
     * longer code that starts the same way.
     */
    public static final String OPENDEVICE = "C900";
    // mqtt 远程日志接口
    public static final String LONGOLD = "C1200";
    /**
     * Shares the thousand series with C1200 and C1400, and its value appears nowhere else in this
     * class.
     */
    public static final String TTIME = "C1300";
    //当前版本最新的面部类型
    public static final String FACE="C600";
    // mqtt 重新拉取内存中的数据
    public static final String LOCALINFO = "C700";
    // mqtt 修改时间
    public static final String TOKEN = "C1000";
    // mqtt 获取当前硬件和软件的信息
    public static final String UPDEVICEINFO = "C2400";
    // 获取同步 mqtt 数据
    public static final String UPHAND = "C104";
    // 关闭客户端
    public static final String EXIT = "C2300";
    // 是否是管理员密码
    public static final String ADMIN = "C2200";
    // 修改密码
    public static final String SQ = "C2000";
    // 获取桶和人的二维码
    public static final String QK = "C2100";
    /**
     * Another thousand-series code, and no other constant in this class uses C1100.
     */
    public static final String WATER = "C1100";
    /**
     * Follows C1600 and precedes C1800, and the value is used only by this constant.
     */
    public static final String DELETEBITMAP = "C1700";
    // 清空本地客户端数据
    public static final String PEOPLESTART = "C1800";
}
