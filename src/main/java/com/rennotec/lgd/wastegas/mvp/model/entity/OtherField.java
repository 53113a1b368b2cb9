/*
 * Extra heartbeat reading that holds only pm. The empty constructor leaves it at zero.
 */
package com.rennotec.lgd.wastegas.mvp.model.entity;

public class OtherField {
    public  OtherField(){

    }

    public  OtherField(double pm){
        this.pm=pm;
    }
    //PM
    public double pm;
}
