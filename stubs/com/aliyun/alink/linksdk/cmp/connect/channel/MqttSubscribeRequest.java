/* Stand-in for the IoT cloud SDK's MqttSubscribeRequest: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

/**
 * Subscription (or unsubscription) of a topic.
 */
public class MqttSubscribeRequest extends ARequest {
    public boolean isSubscribe;
    public String topic;
}
