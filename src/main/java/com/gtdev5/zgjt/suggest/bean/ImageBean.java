package com.gtdev5.zgjt.suggest.bean;

/**
 * One image attached to feedback or a reply: a path or address.
 */
public class ImageBean {
    /**
     * Only a getter: the value comes from parsed JSON, as ImagesVIewActivity reads it.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
