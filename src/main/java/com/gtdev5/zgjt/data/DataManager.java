package com.gtdev5.zgjt.data;

import com.geetol.mylibrary.net.HttpManager;
import com.gtdev5.zgjt.bean.netbean.Ads;
import com.gtdev5.zgjt.bean.netbean.UpdateBean;
import com.gtdev5.zgjt.bean.netbean.VipInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * App data that would come from the maker's server. There is no ad or update server, so ads are
 * empty and the update data, service QQ and phone are null. VIP state comes from the billing
 * stand-in.
 */
public class DataManager {
    private static DataManager instance;

    private DataManager() {
    }

    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never null, so callers can iterate it directly.
     */
    public List<Ads> getAds() {
        return new ArrayList<>();
    }

    public UpdateBean getUpdateBean() {
        // Always null, so callers must not dereference it.
        return null;
    }

    public boolean isNotVip() {
        // Asked on every call with no caching, so a purchase shows at once.
        return !HttpManager.getInstance().isVip();
    }

    /**
     * Null for a user who has not paid. The billing stand-in keeps no expiry date, so a paid user
     * counts as lifetime VIP.
     */
    public VipInfo getVipInfo() {
        // "终身" is the text the personal page shows as the expiry.
        return isNotVip() ? null : new VipInfo("终身");
    }

    /**
     * Pays for the goods at position through the billing service; true once paid.
     */
    public boolean pay(int position) {
        return HttpManager.getInstance().pay(position);
    }

    public String getServiceQq() {
        // Always null, like getServicePhone; callers must not dereference either.
        return null;
    }

    public String getServicePhone() {
        return null;
    }
}
