package com.rennotec.lgd.wastegas.mvp.model.entity;

/**
 * Field uac matches DataShow.uca; the names differ, so map it by hand when copying.
 */
public class PowerDetail {
    //当前功率 kW
    public float currentPower;

    //a相电压 uA
    public float ua;

    //b相电压 uB
    public float ub;

    //c相电压 uС
    public float uc;

    //ab线电压 uAB
    public float uab;

    //bC线电压 uBС
    public float ubc;

    //ac线电压 uAС
    public float uac;

    //a相电流 iA
    public float ia;

    //b相电流 iB
    public float ib;

    //c相电流 iС
    public float ic;

    //今日总电量(从今日零时到现在的总用电量)
    public float dayPowerConsumption;

    //投运总电量
    public float totalCountPowerConsumption;
}
