/*
 * Text codes that tell login, logout and data events apart, kept as strings rather than numbers.
 */
package com.rennotec.lgd.wastegas.constant;

public class EventType {
    public  static final String LOGIN="1";
    public  static final String LOGOUT="2";
    public  static final String DATA="3";
}
