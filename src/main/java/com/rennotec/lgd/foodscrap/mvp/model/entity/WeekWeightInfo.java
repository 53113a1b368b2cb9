/*
 * Chart payload: string totals for weight and kw, plus two per-day DailyWeight lists.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

import java.util.List;

public class WeekWeightInfo {
    public String countWeight;
    public String countKw;
    public List<DailyWeight> kwDayDetails;
    public List<DailyWeight> weightDayDetails;
}
