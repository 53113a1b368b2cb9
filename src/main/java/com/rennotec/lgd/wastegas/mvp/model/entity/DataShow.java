package com.rennotec.lgd.wastegas.mvp.model.entity;

//大屏广播数据
public class DataShow {

    //总处理量
    public float totalDealAmount;

    //设备工作状态
    public int deviceWorkState;

    //上次投运量
    public float lastDeliveryAmount;

    //当前功率
    public float currentPower;

    //正向有功总
    public float totalPositivePower;

    //待机正向有功
    public float positivePower;

    //电网电压
    public float ua;

    /**
     * Phase voltages ub and uc, alongside ua above.
     */
    public float ub;

    public float uc;

    /**
     * Line voltages; the matching field in PowerDetail is named uac, not uca.
     */
    public float uab;

    public float ubc;

    public float uca;

    //电网电流
    public float ia;

    /**
     * Phase currents ib and ic, alongside ia above.
     */
    public float ib;

    public float ic;

    //预热是否控温
    public int warmControlState;

    //预热设置温度
    public float warmSetTemp;

    //发酵内部第一点 温度
    public float fermentInnerTemp1;

    //发酵内部第二点 温度
    public float fermentInnerTemp2;

    //发酵内部第三点 温度
    public float fermentInnerTemp3;

    //发酵内部第四点 温度
    public float fermentInnerTemp4;

    //发酵内部空气温度
    public float fermentInnerAirTemp;

    //发酵内部湿度
    public float fermentInnerWet;

    //单筒重量
    public float singleBarrelWeight;

    //加料状态
    public int feedingState;

    //废气光氧化状态
    public int dischargeGasPhotoOxidationState;

    //上盖关闭状态
    public int topCoverCloseState;

    //上盖打开状态
    public int topCoverOpenState;

    //排水电机正转
    public int dewateringMotorPositiveState;

    //排水电机反转
    public int dewateringMotorNegativeState;

    //排水泵清洗阀关
    public int dewateringCleanValveState;

    //搅拌电机正转
    public int mixingMotorPositiveState;

    //搅拌电机反转
    public int mixingMotorNegativeState;

    //粉碎搅拌电机正转
    public int grindingMotorPositiveState;

    //粉碎搅拌电机反转
    public int grindingMotorNegativeState;

    //卷扬机上升
    public int windlassRiseState;

    //卷扬机下降
    public int windlassDownState;

    //氧气风机
    public int oxygenFanState;

    //液压站
    public int hydraulicPressureState;

    //平台除臭阀门
    public int sprayDustEliminationState;

    //平台冲洗阀门
    public int sprayTowerFlushValveState;

    //平台清洁阀门
    public int platformCleanValveState;

    //平台上光氧化设备
    public int platformLightState;

    //平台上冲洗阀门
    public int sprayTowerValveState;

    //平台上投料口光氧化设备
    public int platformPhotoOxidationState;

    //冲洗风机 上
    public int flushFan1State;

    //冲洗风机 下
    public int flushFan2State;

    public String dateTime;

    //断电状态
    public int powerCut;

    //故障1
    public int error1;

    //故障2
    public int error2;


    //警告1
    public int warning1;

    //警告2
    public int warning2;

    public String logText;

    //有人无人状态
    public int state1;

    //红外状态
    public int state2;

    //登录鉴权
    public int loginState;
}
