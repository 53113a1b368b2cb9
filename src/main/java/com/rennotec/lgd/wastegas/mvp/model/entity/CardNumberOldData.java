/*
 * Wraps the same CardNumber payload but with BaseThirdEntity's underscore-named error fields.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class CardNumberOldData extends BaseThirdEntity {
    public CardNumber data;
}
