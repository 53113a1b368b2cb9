package com.rennotec.lgd.wastegas.mvp.model.entity;

//获取APK更新状态
public class UpdateData {

    //0:app不需要更新1：需要更新
    public int chengxu;

    //0,系统不需要更新，1，需要更新。
    public int zhuangtai;

    //App最新版本号
    public int num;
}
