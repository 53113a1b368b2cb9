/*
 * BaseEntity reply of DataShowService.getWeightInfo; the presenter charts its data when errCode is
 * "0".
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class WeekWeightData  extends BaseEntity{
    public WeekWeightInfo data;
}
