/*
 * Per-day weight and power lists plus their overall totals, with the totals kept as strings.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

import java.util.List;

public class WeekWeightInfo {
    public List<DailyWeight> weightDayDetails;
    public List<DailyWeight> kwDayDetails;
    public String countWeight;
    public String countKw;
}
