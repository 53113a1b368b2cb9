/* Stand-in for the IoT cloud SDK's Id2ItlsSdk: plain stand-in. */
package com.aliyun.alink.linksdk.id2;

import android.content.Context;

/**
 * ID2/iTLS set-up; nothing to set up here.
 */
public class Id2ItlsSdk {

    public static void init(Context context) {
    }
}
