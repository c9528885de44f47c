package com.gtdev5.zgjt.bean;

/**
 * A WeChat/QQ role: name and avatar. The image is either a drawable resource id written as digits
 * or a file path. Plain entity with no relations, so it holds no DAO session.
 */
public class ShopUserBean {
    private Long _id;
    private String name;
    private String image;

    /**
     * Empty constructor, for code that fills the fields through the setters.
     */
    public ShopUserBean() {
    }

    public ShopUserBean(Long _id, String name, String image) {
        this._id = _id;
        this.name = name;
        this.image = image;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Readers must handle both forms, digits or a path.
     */
    public void setImage(String image) {
        this.image = image;
    }
}
