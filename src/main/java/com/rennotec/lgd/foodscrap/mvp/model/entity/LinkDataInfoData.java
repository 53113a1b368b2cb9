/*
 * BaseEntity reply whose data payload is a single LinkDataInfo.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class LinkDataInfoData  extends BaseEntity{
    public LinkDataInfo data;
}
