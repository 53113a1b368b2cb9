/* Stand-in for the IoT cloud SDK's LinkKitInitParams: plain stand-in. */
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;

import java.util.Map;

/**
 * Everything LinkKit.init needs.
 */
public class LinkKitInitParams {
    public DeviceInfo deviceInfo;
    public Map<String, ValueWrapper> propertyValues;
    public IoTApiClientConfig connectConfig;
    public IoTH2Config iotH2InitParams;
    public IoTMqttClientConfig mqttClientConfig;
    public IoTDMConfig ioTDMConfig;
}
