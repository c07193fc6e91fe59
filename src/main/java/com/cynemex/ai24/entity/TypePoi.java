/*
 * Five kinds numbered 0 to 4 in declaration order; getInt gives a kind's number, and fromInt scans
 * values() for a match.
 */
package com.cynemex.ai24.entity;

/**
 * Kind of a place (PoiBean); stored as its number.
 */
public enum TypePoi {
    POINT(0), BUS_STATION(1), BUS_LINE(2), SUBWAY_STATION(3), SUBWAY_LINE(4);

    private final int value;

    TypePoi(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }

    public static TypePoi fromInt(int value) {
        for (TypePoi type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // A number outside 0–4, such as 7, gives null.
        return null;
    }
}
