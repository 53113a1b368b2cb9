/* Stand-in for the IoT cloud SDK's IoTMqttClientConfig: plain stand-in. */
package com.aliyun.alink.linkkit.api;

/**
 * MQTT channel settings for one device.
 */
public class IoTMqttClientConfig {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public boolean receiveOfflineMsg;
    public String channelHost;
    public String productSecret;
    public int secureMode;

    public IoTMqttClientConfig(String productKey, String deviceName, String deviceSecret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }
}
