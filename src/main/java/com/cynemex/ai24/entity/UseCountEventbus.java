/*
 * Event object carrying a single count value set at construction.
 */
package com.cynemex.ai24.entity;

public class UseCountEventbus {
   public int count;

    public UseCountEventbus(int count) {
        this.count = count;
    }
}
