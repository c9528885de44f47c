package com.gtdev5.zgjt.suggest.bean;

/**
 * One feedback entry in the service list. status: 0 or 1 waiting, 2 replied, 99 solved.
 */
public class ServiceItemBean {
    private String addtime;
    /**
     * Both 0 and 1 mean waiting, so one waiting code is not enough to test against.
     */
    private int status;
    private String type;
    private String title;
    private String describe;

    public String getAddtime() {
        return addtime;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }
}
