/*
 * Three string fields carried as the data payload of CardNumberData and CardNumberOldData.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class CardNumber {
    public String checkRegisterFace;
    public String passWord;
    public String userName;
}
