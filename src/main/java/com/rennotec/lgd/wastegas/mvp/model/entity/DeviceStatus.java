/*
 * Pairs a status with a type code for one component in the heartbeat lists. The no-argument
 * constructor leaves both at zero.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class DeviceStatus {
    public int status;
    public int type;

    public DeviceStatus(){

    }

    public DeviceStatus(int status, int type){
        this.status=status;
        this.type=type;
    }


}
