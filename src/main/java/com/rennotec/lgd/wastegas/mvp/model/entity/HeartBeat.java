/*
 * Heartbeat report assembled on the device, grouping identity, heater, weight, power and component
 * status data. The list fields start as empty ArrayLists, so callers can add entries to them
 * directly. The three object fields stay null until they are assigned.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

//心跳数据
public class HeartBeat {
    public String sim;

    public String software;

    public String vmVersion;

    public String boardId;

    public int CRC16;

    public List<Heatings> heatings=new ArrayList<>();

    public WeightDetail weightDetail;

    public PowerDetail powerDetail;

    public List<DeviceStatus> hydraulicSolenoids=new ArrayList<>();

    public List<DeviceStatus> hydraulicWaters=new ArrayList<>();

    public List<DeviceStatus> motors=new ArrayList<>();

    public List<DeviceStatus> otherComponents=new ArrayList<>();

    public List<DeviceStatus> sterilizations=new ArrayList<>();

    public OtherField otherField;

}
