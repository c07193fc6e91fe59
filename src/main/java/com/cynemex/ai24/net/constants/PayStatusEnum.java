/*
 * The four values an order's payStatus can take, as OrderVO holds it.
 */
package com.cynemex.ai24.net.constants;

public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
