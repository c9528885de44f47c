package com.gtdev5.zgjt.bean.netbean;

/**
 * The user's VIP state; time is the expiry shown on the personal page.
 */
public class VipInfo {
    /**
     * Free text; "终身" for a lifetime VIP, as DataManager builds it.
     */
    private String time;

    public VipInfo(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
