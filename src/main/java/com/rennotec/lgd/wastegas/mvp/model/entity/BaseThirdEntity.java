/*
 * Plays the same role as BaseEntity but uses underscore-named fields, as in CardNumberOldData.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

//定义一个基类，第三方的错误信息
public class BaseThirdEntity {
    public String err_code;
    public String err_msg;
}
