/*
 * BaseEntity reply whose data payload is a single CardNumber.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class CardNumberData extends BaseEntity {
    public CardNumber data;

}
