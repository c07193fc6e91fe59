package com.cynemex.ai24.net.event;

/**
 * Posted when an order was confirmed and its payment started (succeed) or could not be.
 */
public class PayEvent {
    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    /**
     * succeed means payment was started, not that it finished, so orderNo names an order that may
     * still be unpaid.
     */
    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
