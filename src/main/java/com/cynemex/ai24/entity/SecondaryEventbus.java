/*
 * Event payload holding a string plus, depending on the constructor used, an event name or a model
 * type, numeric type, timestamp and data to send; fields a constructor does not set stay null or
 * zero.
 */
package com.cynemex.ai24.entity;

public class SecondaryEventbus {
    private String event;
    private String str;
    public int type;
    public String modelType;
    public String sendData;
    public long time;


    public String getEvent() {
        return event;
    }

    public String getStr() {
        return str;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public SecondaryEventbus(String str) {
        this.str = str;
    }

    public SecondaryEventbus(String str, String event) {
        this.str = str;
        this.event = event;
    }

    /**
     * Arguments arrive as type, then time, then sendData, which is not the field order.
     */
    public SecondaryEventbus(String str, String modelType, int type, long time, String sendData) {
        this.str = str;
        this.modelType = modelType;
        this.type = type;
        this.sendData = sendData;
        this.time = time;
    }
}
