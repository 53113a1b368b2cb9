/*
 * Integer codes for a device's abnormal state, where 0 is normal, 1 is a second state, and the
 * reminder codes start at 11.
 */
package com.rennotec.lgd.wastegas.constant;

public class AbnormalType {
    public  static  final  int  NORMAL=0;
    public  static  final  int  NOTUSED=1;
    //电池电量不足提醒对应值
    public  static  final  int  ELECTRIC=11;
    //通信异常提醒对应值
    public  static  final  int  COMMUNICATION=12;
    //称重异常提醒对应值
    public  static  final  int  WEIGHT=13;
}
