/* Stand-in for the IoT cloud SDK's ILinkKitConnectListener: plain stand-in. */
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * Outcome of LinkKit.init.
 */
public interface ILinkKitConnectListener {
    void onError(AError aError);

    void onInitDone(Object data);
}
