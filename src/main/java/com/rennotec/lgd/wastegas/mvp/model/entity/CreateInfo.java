/*
 * Payload of the initialization reply, holding a single address string.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class CreateInfo {
    public String otherUrl;
}
