package com.gtdev5.zgjt.suggest.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One message in a feedback thread. Item type 1 is the user's own message, 2 a staff reply.
 * img may be null.
 */
public class ReplyBean implements MultiItemEntity {
    private int itemType;
    private String staff;
    private String describe;
    private List<ImageBean> img;

    @Override
    public int getItemType() {
        // The multi-type adapter picks the row layout by this value, 1 or 2.
        return itemType;
    }

    public String getStaff() {
        return staff;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
