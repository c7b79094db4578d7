package com.norbenix.firemen.module;

/**
 * EventBus event: MQTT connection state.
 */
public class MQTTConMessage {

    // "connect" or "disconnect"
    private String message;

    public MQTTConMessage() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
