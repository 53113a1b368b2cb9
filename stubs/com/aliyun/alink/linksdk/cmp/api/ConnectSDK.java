/* Stand-in for the IoT cloud SDK's ConnectSDK: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.api;

/**
 * Knows the id of the one persistent connection.
 */
public class ConnectSDK {

    private static final String PERSISTENT_CONNECT_ID = "LINK_PERSISTENT";
    private static final ConnectSDK INSTANCE = new ConnectSDK();

    public static ConnectSDK getInstance() {
        return INSTANCE;
    }

    public String getPersistentConnectId() {
        return PERSISTENT_CONNECT_ID;
    }
}
