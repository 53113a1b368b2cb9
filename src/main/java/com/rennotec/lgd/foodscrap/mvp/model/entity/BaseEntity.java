/*
 * Common reply envelope; the presenter treats errCode "0" as success and shows errMessage
 * otherwise.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class BaseEntity {
    public String errCode;
    public String errMessage;
}
