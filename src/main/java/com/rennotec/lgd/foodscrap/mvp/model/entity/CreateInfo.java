/*
 * Payload of the device/initialize reply, holding the single string otherUrl.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class CreateInfo {
    public String otherUrl;
}
