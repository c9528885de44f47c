package com.gtdev5.zgjt.bean.netbean;

/**
 * One VIP offer. name is "终身" or a number of days; price is the amount as text.
 */
public class Gds {
    private String name;
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
