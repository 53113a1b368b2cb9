/*
 * BaseThirdEntity reply, with snake_case error fields, carrying a CardNumber payload.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class CardNumberOldData extends BaseThirdEntity {
    public CardNumber data;

}
