/*
 * Holds the user name, password and face-registration flag carried inside a response.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class CardNumber {
    public String checkRegisterFace;
    public String userName;
    public String passWord;
}
