/*
 * Empty final class with no state; its instances differ only by type.
 */
package com.cynemex.ai24.entity;

public final class RefreshHistoryEventBus {

}
