/* Stand-in for the IoT cloud SDK's IoTH2Config: plain stand-in. */
package com.aliyun.alink.linkkit.api;

/**
 * HTTP/2 channel settings. The default endPoint is a host suffix to append to the product key.
 */
public class IoTH2Config {
    public String clientId;
    public String endPoint = ".iot-as-http2.cn-shanghai.aliyuncs.com";
}
