/*
 * Error code and message shared by every response model that extends it.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

//定义一个基类，接口返回的错误信息
public class BaseEntity {
    public String errCode;
    public String errMessage;
}
