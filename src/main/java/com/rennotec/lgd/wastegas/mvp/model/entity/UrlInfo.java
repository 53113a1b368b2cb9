/*
 * Payload carrying one server address string named doAdmin.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class UrlInfo {
    public String doAdmin;
}
