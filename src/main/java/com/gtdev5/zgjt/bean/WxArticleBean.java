/*
 * Plain mutable holder for three strings (a title, an image path and body text) with getters,
 * setters and a toString; it has no logic beyond its fields and needs no call order.
 */
package com.gtdev5.zgjt.bean;

public class WxArticleBean {

    private String title;
    private String image_path;
    private String context;

    public String getContext() {
        return context;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getTitle() {
        return title;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each field is wrapped in single quotes, and a null field prints as the word null inside
     * them.
     */
    @Override
    public String toString() {
        return "WxArticleBean{" +
                "title='" + title + '\'' +
                ", image_path='" + image_path + '\'' +
                ", context='" + context + '\'' +
                '}';
    }
}
