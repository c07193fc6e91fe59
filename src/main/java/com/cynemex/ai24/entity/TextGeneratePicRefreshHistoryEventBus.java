/*
 * Event type with no fields; only its class carries meaning to receivers.
 */
package com.cynemex.ai24.entity;

public final class TextGeneratePicRefreshHistoryEventBus {
}
