/* Stand-in for the IoT cloud SDK's ARequest: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.core.base;

/**
 * Base of requests sent over a connection.
 */
public class ARequest {
}
