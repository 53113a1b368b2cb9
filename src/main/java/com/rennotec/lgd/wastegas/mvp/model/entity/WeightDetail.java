/*
 * Feeding and processing weights for the heartbeat, split into input and discharge totals per day
 * and per month, all stored as doubles.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class WeightDetail {
    //单筒投放量
    public double singleFeeding;

    //单目投料
    public double monocularFeeding;

    //投入日累计处理重量
    public double disposeTotalDayWeight;

    //卸料日累计处理重量
    public double dischargeTotalDayWeight;

    //投入月累计处理重量
    public double disposeTotalMonthWeight;

    //卸料月累计处理重量
    public double dischargeTotalMonthWeight;
}
