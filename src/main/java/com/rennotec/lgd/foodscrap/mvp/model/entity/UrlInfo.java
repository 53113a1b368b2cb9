/*
 * Payload holding the single string field doAdmin.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class UrlInfo {
    public String doAdmin;
}
