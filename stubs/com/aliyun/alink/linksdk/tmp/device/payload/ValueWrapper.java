/* Stand-in for the IoT cloud SDK's ValueWrapper: plain stand-in. */
package com.aliyun.alink.linksdk.tmp.device.payload;

/**
 * A thing-model property value; the project only names the type.
 */
public class ValueWrapper {
}
