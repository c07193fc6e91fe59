/*
 * Event carrying a single path string, set once when it is built.
 */
package com.cynemex.ai24.entity;

public class EventStrImgInput {
    public String path;
    public EventStrImgInput(String path) {
        this.path = path;
    }
}
