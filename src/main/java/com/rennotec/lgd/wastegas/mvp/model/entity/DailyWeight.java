/*
 * One dated entry in the weekly weight and power lists, with every value kept as a string.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class DailyWeight {
    public String weight;
    public String kw;
    public String createTime;
}
