package com.rennotec.lgd.wastegas.app.utils;

/**
 * EventBus message: a type code (e.g. "3" for a new HeartBeat, "C100" for an update URL) and its
 * payload.
 */
public class EventBusCarrier {
    private String eventType;//事件类型
    private Object object;//事件数据

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
