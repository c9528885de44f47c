/*
 * Stand-in for the banner library's tap listener (com.youth.banner), which no registry serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A page was tapped; position is 0-based. */
    void OnBannerClick(int position);
}
