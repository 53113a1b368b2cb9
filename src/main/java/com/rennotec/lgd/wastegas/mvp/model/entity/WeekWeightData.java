/*
 * Reply of DataShowService.getWeightInfo, with error fields plus the WeekWeightInfo payload.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class WeekWeightData extends BaseEntity {
    public WeekWeightInfo data;
}
