/* Stand-in for the IoT cloud SDK's AResponse: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.core.base;

/**
 * Response to a request; the stand-in's responses carry nothing.
 */
public class AResponse {
}
