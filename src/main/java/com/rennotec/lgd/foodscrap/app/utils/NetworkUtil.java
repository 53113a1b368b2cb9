/*
 * Maps the system's active network to a NetworkType. getNetworkType first rules out a missing
 * service and an unconnected network. It then picks Wi-Fi by transport type, treats any other
 * non-mobile transport as unknown, and finally sorts mobile connections into generations by their
 * radio subtype.
 */
package com.rennotec.lgd.foodscrap.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Classifies the active network connection.
 */
public class NetworkUtil {
    /**
     * TelephonyManager.NETWORK_TYPE_LTE_CA, hidden in the SDK.
     */
    private static final int NETWORK_TYPE_LTE_CA = 19;

    private NetworkUtil() {
    }

    /**
     * NETWORK_NO when nothing is connected; Wi-Fi, or 2G/3G/4G by the mobile subtype; anything
     * else is NETWORK_UNKNOWN.
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is reported the same way as having no connection.
        if (cm == null) {
            return NetworkType.NETWORK_NO;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting, or is disconnected, counts as NETWORK_NO.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Ethernet, Bluetooth and other non-mobile transports end here as NETWORK_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
            // The constant above lets LTE carrier aggregation count as 4G, the same as plain LTE.
            case NETWORK_TYPE_LTE_CA:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            // Any subtype not listed above, including types added in later Android versions,
            // returns NETWORK_UNKNOWN rather than a generation.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
