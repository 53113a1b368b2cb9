/*
 * Finds the device's MAC address by asking Java's NetworkInterface for wlan0 and then eth0. The
 * first non-empty hardware address is formatted as colon-separated upper-case hex.
 */
package com.rennotec.lgd.wastegas.app.utils;

import android.content.Context;
import android.util.Log;

import java.net.NetworkInterface;

/**
 * Reads the device MAC address straight from the network interfaces.
 */
public class MacUtil {
    private static final String TAG = "MacUtil";

    private MacUtil() {
    }

    /**
     * MAC of wlan0, else eth0, as "AA:BB:CC:DD:EE:FF"; null when neither has one.
     */
    public static String getMacFromHardware(Context context) {
        String mac = readMac("wlan0");
        if (mac == null) {
            mac = readMac("eth0");
        }
        return mac;
    }

    /**
     * Returns null, not an exception, for a missing interface, an empty address or any error,
     * which lets the caller fall back to eth0.
     */
    private static String readMac(String name) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(name);
            if (nif == null) {
                return null;
            }
            byte[] bytes = nif.getHardwareAddress();
            if (bytes == null || bytes.length == 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Masking gives a value from 0 to 255, so a byte of -86 prints as AA, and %02X
                // keeps a leading zero, so 10 prints as 0A.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "读取MAC失败: " + name, e);
            return null;
        }
    }
}
