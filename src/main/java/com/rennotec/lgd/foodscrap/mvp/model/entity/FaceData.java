/*
 * BaseEntity reply whose data payload is a single Face.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class FaceData extends BaseEntity{
    public Face data;
}
