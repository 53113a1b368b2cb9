/*
 * Snapshot of device readings that the presenter takes from event type "3", shows in the view and
 * copies into its upload forms.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class DataShow {


    /**
     * Posted unchanged as currentPower in the heartbeat form.
     */
    public float currentPower;
    /**正向有功电能(kWh)*/
    public float positivePower;
    /**正向有功总电能*/
    public float totalPositivePower;
    /**
     * Posted as weight in the daily upload and as totalDealAmount in the heartbeat.
     */
    public float totalDealAmount;
    /**单桶重*/
    public float singleBarrelWeight;
    /**A相电流*/
    public float ia;
    /**B相电流*/
    public float ib;
    /**C相电流*/
    public float ic;
    /**A相电压*/
    public float ua;
    /**AB线电压*/
    public float uab;
    /**B相电压*/
    public float ub;
    /**BC线电压*/
    public float ubc;
    /**C相电压*/
    public float uc;
    /**CA线电压*/
    public float uca;
    /**
     * Posted as lastDeliveryAmount by the single-weight mirror and by the heartbeat.
     */
    public float lastDeliveryAmount;
    public float fermentInnerTemp1;
    public float fermentInnerTemp2;
    public float fermentInnerTemp3;
    public float fermentInnerTemp4;

    public float fermentInnerWet;
    public float fermentInnerAirTemp;

    public float warmSetTemp;
    /**
     * state1 and state2 are posted as decimal integers in the heartbeat.
     */
    public int state1;
    public int state2;

    /**
     * Passed through String.valueOf, so a null value is posted as the text null.
     */
    public String dateTime;
    /**
     * Heartbeat logText field; a null here is likewise posted as the text null.
     */
    public String logText;
    /**设备工作状态*/
    public int deviceWorkState;
    public int warning1;
    /**
     * The presenter starts the daily and heartbeat uploads the first time this equals 1.
     */
    public int powerCut;
    public int hydraulicPressureState;
    public int mixingMotorNegativeState;
    public int mixingMotorPositiveState;
    public int windlassRiseState;
    public int windlassDownState;
    public int platformLightState;

    public int grindingMotorNegativeState;
    public int grindingMotorPositiveState;

    public int dewateringMotorNegativeState;
    public int dewateringMotorPositiveState;
    public int platformPhotoOxidationState;
    public int oxygenFanState;
    public int sprayTowerFlushValveState;
    public int platformCleanValveState;
    public int feedingState;
    public int warmControlState;
    public int warning2;
    /**
     * The only reading that the error mirror posts to the fixed log endpoint.
     */
    public int error1;
    public int sprayTowerValveState;
    public int error2;
    public int loginState;
    public int dischargeGasPhotoOxidationState;
    public int dewateringCleanValveState;
    public int flushFan1State;
    public int flushFan2State;
    public int sprayDustEliminationState;
    public int topCoverOpenState;
    public int topCoverCloseState;
}
