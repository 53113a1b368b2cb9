/* Stand-in for the IoT cloud SDK's DeviceInfo: plain stand-in. */
package com.aliyun.alink.dm.api;

/**
 * Device identity (product key, device name and secrets).
 */
public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public String productSecret;
}
