/*
 * Plain data for one device row: its name, state code and icon resource.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class DeviceEntity {
    public String name;
    public int state;
    public Integer icon;
}
