/*
 * Five modes carry the ints 0 to 4 in declaration order, set by the constructor. Because each enum
 * constant is a single shared instance, setMode overwrites that number for every later getMode on
 * the constant and returns the constant for chaining.
 */
package com.cynemex.ai24.entity;

public enum ImageChangeAgeGenderMode {
    MODE_MAN(0),
    MODE_WOMEN(1),
    MODE_KID(2),
    MODE_OLD_MAN(3),
    MODE_AGE(4);


    ImageChangeAgeGenderMode(int mode) {
        this.mode = mode;
    }

    private int mode = 0;

    public int getMode() {
        return mode;
    }

    public ImageChangeAgeGenderMode setMode(int mode) {
        this.mode = mode;
        return this;
    }
}
