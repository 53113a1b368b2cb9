/*
 * Reply envelope like BaseEntity, but its error code and message fields use snake_case names.
 */
package com.rennotec.lgd.foodscrap.mvp.model.entity;

public class BaseThirdEntity {
    public String err_code;
    public String err_msg;
}
