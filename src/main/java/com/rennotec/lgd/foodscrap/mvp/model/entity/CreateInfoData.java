/*
 * BaseEntity reply returned by HomeService.getCreateInfo, with a CreateInfo payload.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class CreateInfoData  extends BaseEntity{
    public CreateInfo data;
}
