package com.gtdev5.zgjt.bean.netbean;

/**
 * One banner ad: its image address and the page a tap opens.
 */
public class Ads {
    /**
     * No setters or constructor, so both fields stay null unless filled by parsing.
     */
    private String img;
    private String link;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
