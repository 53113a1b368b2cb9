/* Stand-in for the IoT cloud SDK's ALog: plain stand-in. */
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public class ALog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
