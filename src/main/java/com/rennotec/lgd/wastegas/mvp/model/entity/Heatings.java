/*
 * Reading for one heating zone, identified by order, with its status, heater temperature and waste
 * humidity and temperature.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class Heatings {
    public Heatings(){

    }

    /**
     * Sets every field in one call. The empty constructor instead leaves all of them at zero.
     */
    public Heatings(int order,int status,double heatingTemperature,double wasteHumidity,double wasteTemperature){
        this.order=order;
        this.status=status;
        this.heatingTemperature=heatingTemperature;
        this.wasteHumidity=wasteHumidity;
        this.wasteTemperature=wasteTemperature;
    }

    public int order;

    public int status;

    public double heatingTemperature;

    public double wasteHumidity;

    public double wasteTemperature;

}
