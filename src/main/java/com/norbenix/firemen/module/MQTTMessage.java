package com.norbenix.firemen.module;

/**
 * EventBus event: an MQTT message, or (posted empty) a request to reload the BLE device list.
 */
public class MQTTMessage {

    private String topic;
    private String message;

    public MQTTMessage() {
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
