/* Stand-in for the IoT cloud SDK's MqttPublishRequest: plain stand-in. */
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

/**
 * A message to publish on a topic.
 */
public class MqttPublishRequest extends ARequest {
    public boolean isRPC;
    public String topic;
    public String msgId;
    public Object payloadObj;
}
