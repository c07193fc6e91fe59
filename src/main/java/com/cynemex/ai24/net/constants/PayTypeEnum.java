/*
 * The pay channel of an order; PayDao starts the pay client only for WXPAY_APP.
 */
package com.cynemex.ai24.net.constants;

public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
