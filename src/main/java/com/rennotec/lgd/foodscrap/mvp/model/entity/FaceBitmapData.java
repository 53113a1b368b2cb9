/*
 * Holder that pairs a customerId with base64 image text and four path strings.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class FaceBitmapData {


    public String customerId;

    /**
     * base64图片数据
     */
    public String base64_image;
    public String mainPathCode;
    public String mainPathPhoto;
    public String codePath;
    public String photoPath;

}
