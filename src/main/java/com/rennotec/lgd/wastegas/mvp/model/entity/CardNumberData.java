/*
 * Wraps a CardNumber payload together with the BaseEntity error fields.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class CardNumberData extends BaseEntity {
    public CardNumber data;
}
