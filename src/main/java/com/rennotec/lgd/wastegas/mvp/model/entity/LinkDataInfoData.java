/*
 * Response model pairing the BaseEntity error fields with a LinkDataInfo payload.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class LinkDataInfoData extends BaseEntity {
    public LinkDataInfo data;
}
