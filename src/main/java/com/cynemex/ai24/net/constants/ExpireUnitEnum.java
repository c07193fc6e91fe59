package com.cynemex.ai24.net.constants;

/**
 * Unit of a product's time limit; desc follows the length on the pay page.
 */
public enum ExpireUnitEnum {
    DAY("天"),
    WEEK("周"),
    MONTH("个月"),
    YEAR("年");

    /**
     * Display text, not tied to name(), so renaming a constant leaves the shown unit unchanged.
     */
    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
