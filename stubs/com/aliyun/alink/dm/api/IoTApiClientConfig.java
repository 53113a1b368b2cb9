/* Stand-in for the IoT cloud SDK's IoTApiClientConfig: plain stand-in. */
package com.aliyun.alink.dm.api;

/**
 * API client settings; the project sets none.
 */
public class IoTApiClientConfig {
}
