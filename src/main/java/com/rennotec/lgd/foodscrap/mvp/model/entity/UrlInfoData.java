/*
 * BaseEntity reply whose data payload is a single UrlInfo.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class UrlInfoData extends BaseEntity {
    public UrlInfo data;
}
