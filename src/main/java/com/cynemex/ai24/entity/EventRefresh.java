/*
 * Event carrying a single path string, set once when it is built.
 */
package com.cynemex.ai24.entity;

public class EventRefresh {

    public String path;
    public EventRefresh(String path) {
        this.path = path;
    }
}
