/*
 * Four string fields carried as the data payload of LinkDataInfoData.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class LinkDataInfo {
    public String deviceSecret;
    public String productKey;
    public String deviceName;
    public String accessSecret;
}
