/* Stand-in for the IoT cloud SDK's ConnectState: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.core.base;

/**
 * State of a long connection.
 */
public enum ConnectState {
    CONNECTED,
    DISCONNECTED
}
