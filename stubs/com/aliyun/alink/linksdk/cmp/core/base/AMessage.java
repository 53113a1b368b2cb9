/* Stand-in for the IoT cloud SDK's AMessage: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.core.base;

/**
 * A pushed message; data holds the payload bytes.
 */
public class AMessage {
    public Object data;
}
