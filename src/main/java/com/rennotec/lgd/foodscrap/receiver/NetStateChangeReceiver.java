/*
 * Listens for the system connectivity broadcast and turns each change into a network type plus a
 * short strength label that it passes to observers. A single shared instance, created through a
 * holder class on first use, is both the registered receiver and the owner of the observer list,
 * so the static register and unregister methods all act on it. On each connectivity action,
 * onReceive asks NetworkUtil for the type. notifyObservers then reads the LTE dBm from the
 * telephony service, or the Wi-Fi level from the Wi-Fi service, through the static mContext. The
 * list observers are told first and the single static observer last.
 */
package com.rennotec.lgd.foodscrap.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.rennotec.lgd.foodscrap.app.utils.NetworkType;
import com.rennotec.lgd.foodscrap.app.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

//当网络监听，能监听到4G网络的信号强弱
public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * Holds the cell list from the most recent getMobileDbm call; it is replaced on every call and
     * read nowhere else.
     */
    List<CellInfo> cellInfoList;
    /**
     * Both signal readers reach their system services through this static context, so whichever
     * context was last assigned serves the shared instance.
     */
    public static Context mContext;

    /**
     * The strength argument is empty, one of "强", "一般", "弱" or "差", "无网", "未知错误", or the text of
     * the 2G or 3G enum constant.
     */
    public interface NetStateChangeObserver {
        void onNetWork(NetworkType networkType, String strength);
    }

    public static NetStateChangeObserver netStateChangeObserver;
    /**
     * The static methods only ever use the holder's instance, so this list acts as one global list
     * of observers.
     */
    private List<NetStateChangeObserver> mObservers = new ArrayList<>();

    /**
     * Only one observer is held here and it replaces any earlier one; it is told of each change
     * after the observers added through registerObserver.
     */
    public static void setNetStateChangeObserver(NetStateChangeObserver observer) {
        netStateChangeObserver = observer;
    }

    /**
     * The JVM runs class initialization once and thread-safely, so INSTANCE is built on the first
     * static call that touches InstanceHolder and is never rebuilt.
     */
    private static class InstanceHolder {
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked again here, so any other broadcast delivered to this receiver is
        // ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            notifyObservers(NetworkUtil.getNetworkType(context));
        }
    }

    public static void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The same INSTANCE is registered every time, so unRegisterReceiver must be given the same
        // context that was used here.
        context.registerReceiver(InstanceHolder.INSTANCE, intentFilter);
    }

    public static void unRegisterReceiver(Context context) {
        // Android throws IllegalArgumentException if the receiver is not currently registered on
        // this context.
        context.unregisterReceiver(InstanceHolder.INSTANCE);
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer == null) return;
        // contains compares with equals, so an observer equal to one already in the list is not
        // added a second time.
        if (!InstanceHolder.INSTANCE.mObservers.contains(observer))
            InstanceHolder.INSTANCE.mObservers.add(observer);
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        if (observer == null) return;
        if (InstanceHolder.INSTANCE.mObservers == null) return;
        InstanceHolder.INSTANCE.mObservers.remove(observer);
    }

    /**
     * Maps the network type to a strength label, then hands both to the registered observers and
     * the static one, when set. mContext must be set before a 4G or Wi-Fi change arrives.
     */
    private void notifyObservers(NetworkType networkType) {
        // The label stays empty for any type that no branch below matches, and for a 4G reading of
        // 1000.
        String strength = "";
        int netSignal = 0;
        // 4G bands in dBm: -85 is "强", -95 "一般", -105 "弱", -110 or lower "差". getMobileDbm returns
        // 1000 when no LTE cell is read; that falls in no band and leaves the label empty.
        if (networkType == NetworkType.NETWORK_4G) {
            netSignal = getMobileDbm();
            if (netSignal > -90 && netSignal != 1000) {
                strength = "强";
            } else if (netSignal <= -90 && netSignal > -100) {
                strength = "一般";
            } else if (netSignal <= -100 && netSignal > -110) {
                strength = "弱";
            } else if (netSignal <= -110) {
                strength = "差";
            }
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            // The result is 0 to 4. For example, level 3 gives "一般", and both level 1 and level 0
            // (no BSSID) fall to "差".
            netSignal = getWifiSignalLevel();
            if (netSignal == 4) {
                strength = "强";
            } else if (netSignal == 3) {
                strength = "一般";
            } else if (netSignal == 2) {
                strength = "弱";
            } else {
                strength = "差";
            }
        }else if (networkType == NetworkType.NETWORK_NO) {
            strength = "无网";
        }else if (networkType == NetworkType.NETWORK_2G) {
            // The label is whatever toString returns for the enum constant.
            strength = "" + NetworkType.NETWORK_2G;
        }else if (networkType == NetworkType.NETWORK_3G) {
            strength = "" + NetworkType.NETWORK_3G;
        }else if (networkType == NetworkType.NETWORK_UNKNOWN) {
            strength = "未知错误";
        }
        // Observers must not register or unregister from inside onNetWork, because this loop walks
        // the live ArrayList and its iterator throws ConcurrentModificationException when the list
        // changes mid-loop.
        for (NetStateChangeObserver observer : mObservers) {
            observer.onNetWork(networkType, strength);
        }
        if (netStateChangeObserver != null) {
            netStateChangeObserver.onNetWork(networkType, strength);
        }
    }

    /**
     * The Wi-Fi level comes from calculateSignalLevel over 5 levels, so it lies in 0..4. The
     * method returns 0 when there is no BSSID.
     */
    private int getWifiSignalLevel() {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A null BSSID means the device is not associated with an access point. The method then
        // returns 0.
        if (wifiInfo.getBSSID() != null) {
            //信号强度
            int strength = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
            //连接速度
            int speed = wifiInfo.getLinkSpeed();
            //连接速度单位
            String units = WifiInfo.LINK_SPEED_UNITS;
            //Wifi源名称
            String ssid = wifiInfo.getSSID();
            System.out.println("ssid="+ssid+",signalLevel="+strength+",speed="+speed+",units="+units+"--------"+wifiInfo.getRssi());
            return strength;
        }
        return 0;
    }

    /**
     * Only the first recognized cell entry decides the result. For a list of [GSM, LTE], the GSM
     * entry returns 1000 before the LTE entry is reached, so only an LTE entry that comes first,
     * or that follows skipped entries, yields a real dBm value. A null list, or an API level below
     * 17, also gives 1000.
     */
    public int getMobileDbm() {

        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        cellInfoList = telephonyManager.getAllCellInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (cellInfoList != null) {
                // Entry types other than these four are passed over, and the loop moves on to the
                // next entry.
                for (final CellInfo info : cellInfoList) {
                    if (info instanceof CellInfoGsm) {
                        final CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                        // 获取信号强度
                        gsm.getDbm();
                        // 获取Gsm信号强度
                        Log.e("66666", "cellSignalStrengthGsm" + gsm.toString());
                        // The dBm value read above is discarded. 1000 is the sentinel meaning "no
                        // LTE reading", and notifyObservers tests for it.
                        return 1000;
                    } else if (info instanceof CellInfoCdma) {
                        final CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
                        cdma.getDbm();
                        Log.e("66666", "cellSignalStrengthCdma" + cdma.toString());
                        return 1000;
                    } else if (info instanceof CellInfoWcdma) {
                        // Below API 18, a WCDMA entry is skipped instead of ending the search, so
                        // a later LTE entry can still be read.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            final CellSignalStrengthWcdma wcdma = ((CellInfoWcdma) info).getCellSignalStrength();
                            wcdma.getDbm();
                            Log.e("66666", "cellSignalStrengthWcdma" + wcdma.toString());
                            return 1000;
                        } else {
                            // 不支持则跳过
                            continue;
                        }
                    } else if (info instanceof CellInfoLte) {
                        // 信号强度
                        final CellSignalStrengthLte lte = ((CellInfoLte) info).getCellSignalStrength();
                        lte.getDbm();
                        // 获取lte信号强度
                        Log.e("66666", "cellSignalStrengthLte.getAsuLevel()\t"+lte.getAsuLevel());
                        Log.e("66666", "cellSignalStrengthLte.getDbm()"+lte.getDbm());
                        // The LTE value is returned unchanged in dBm. For example, -97 becomes
                        // "一般" in notifyObservers.
                        return lte.getDbm();

                    }
                }
            }
        }
        return 1000;
    }
}
