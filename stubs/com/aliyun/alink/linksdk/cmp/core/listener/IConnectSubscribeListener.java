/* Stand-in for the IoT cloud SDK's IConnectSubscribeListener: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * Outcome of a subscription.
 */
public interface IConnectSubscribeListener {
    void onSuccess();

    void onFailure(AError aError);
}
