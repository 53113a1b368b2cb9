package com.rennotec.lgd.wastegas.mvp.model.entity;

//人脸识别
public class FaceBitmapData {
    public String mainPathPhoto;//主路径下人像照片词典

    public String mainPathCode;//主路径下二维码照片词典

    public String photoPath;//人像照片路径

    public String codePath;      //二维码照片路径

    /**
     * The live photo is held as Base64 text, not raw bytes.
     */
    public String base64_image; //实时照片的base64字符

    public String customerId;   //基层单位的id
}
