package com.rennotec.lgd.foodscrap.app.utils;

/**
 * Kind of the active connection, as worked out by {@link NetworkUtil#getNetworkType}.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
