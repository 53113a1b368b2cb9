/*
 * One entry in WeekWeightInfo's per-day lists, with its time, kw and weight kept as strings.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class DailyWeight {
    public String createTime;
    public String kw;
    public String weight;
}
