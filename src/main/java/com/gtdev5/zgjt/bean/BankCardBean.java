/*
 * Plain mutable holder for one bank card entry: a nullable Long _id plus four strings, filled
 * either by the five-argument constructor or by the no-argument constructor followed by setters.
 */
package com.gtdev5.zgjt.bean;

// 银行卡列表
public class BankCardBean {
    protected String icon;
    protected String name;
    protected String last4;
    protected String tip;
    /**
     * A boxed Long, so it stays null until assigned; the no-argument constructor leaves it and
     * every string null.
     */
    protected Long _id;

    public BankCardBean() {
    }

    public BankCardBean(Long _id, String icon, String name, String last4, String tip) {
        this._id = _id;
        this.icon = icon;
        this.name = name;
        this.last4 = last4;
        this.tip = tip;
    }

    public String getIcon() {
        return icon;
    }

    public String getLast4() {
        return last4;
    }

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
    }

    public Long get_id() {
        return _id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
