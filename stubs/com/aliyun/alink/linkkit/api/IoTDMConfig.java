/* Stand-in for the IoT cloud SDK's IoTDMConfig: plain stand-in. */
package com.aliyun.alink.linkkit.api;

/**
 * Device management switches.
 */
public class IoTDMConfig {
    public boolean enableLocalCommunication;
    public boolean enableThingModel;
    public boolean enableGateway;
}
