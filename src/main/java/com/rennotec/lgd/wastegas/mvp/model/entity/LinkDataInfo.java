/*
 * Device connection credentials: a product key, a device name and two secret strings.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class LinkDataInfo {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public String accessSecret;
}
