package com.rennotec.lgd.wastegas.mvp.model.entity;

//人脸识别
public class FaceData extends BaseEntity {
    //查询人脸图片需要的参数
    public Face data;
}
