/*
 * Has the same three fields as CardNumber and serves as the payload of face lookups.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

//人脸识别
public class Face {


    public String checkRegisterFace;
    public String userName;//用户名称
    public String passWord;//密码
}
