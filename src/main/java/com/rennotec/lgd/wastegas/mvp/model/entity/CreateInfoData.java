/*
 * Response model for HomeService.getCreateInfo, with error fields plus the CreateInfo payload.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class CreateInfoData extends BaseEntity {
    public CreateInfo data;
}
