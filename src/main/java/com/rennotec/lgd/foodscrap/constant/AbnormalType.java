/*
 * Integer status codes: 0 is the normal default, while 11 to 13 mark scale, communication and
 * image-recognition faults.
 */
package com.rennotec.lgd.foodscrap.constant;

public class AbnormalType {
    public static final int NORMAL = 0;//正常（默认）
    public static final int NOTUSED = 1;
    public static final int ELECTRIC = 11;//电子秤异常（图像识别正常，通讯正常）
    public static final int COMMUNICATION = 12;//通讯异常（图像识别正常）
    public static final int WEIGHT = 13;//图像识别异常

}
