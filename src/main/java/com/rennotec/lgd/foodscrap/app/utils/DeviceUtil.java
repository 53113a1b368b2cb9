package com.rennotec.lgd.foodscrap.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Device facts reported in the heartbeat.
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";

    private DeviceUtil() {
    }

    /**
     * SIM serial number (ICCID); "" without a SIM, without the permission, or on any error.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSIM(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String sim = tm.getSimSerialNumber();
            return sim == null ? "" : sim;
        } catch (SecurityException e) {
            Log.w(TAG, "没有读取SIM卡的权限", e);
            return "";
        } catch (Exception e) {
            Log.w(TAG, "读取SIM卡失败", e);
            return "";
        }
    }

    /**
     * versionName of this app; "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "读取版本号失败", e);
            return "";
        }
    }
}
