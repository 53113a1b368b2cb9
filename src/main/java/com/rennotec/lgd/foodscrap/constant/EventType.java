/*
 * String event codes, with "1" for login, "2" for logout and "3" for a weighing event.
 */
package com.rennotec.lgd.foodscrap.constant;

public class EventType {
    public static final  String LOGIN="1";//登录事件
    public static final  String LOGOUT="2";//退出登录
    public static final  String DATA="3";//称重事件
}
