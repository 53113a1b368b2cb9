/*
 * Three string fields carried as FaceData's payload; it has the same shape as CardNumber.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class Face {
    public String checkRegisterFace;
    public String passWord;
    public String userName;
}
