/*
 * Plain holder of three int fields, zhuangtai, chengxu and num, with no behaviour.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class UpdateData {
    public int zhuangtai;
    public int chengxu;
    public int num;
}
