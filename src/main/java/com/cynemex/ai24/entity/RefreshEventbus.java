/*
 * Carries one public int tag, set in the constructor and reassignable afterwards.
 */
package com.cynemex.ai24.entity;

public class RefreshEventbus {

    public int tag;

    public RefreshEventbus(int tag) {
        this.tag = tag;
    }
}
