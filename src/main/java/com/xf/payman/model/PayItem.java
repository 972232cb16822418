/*
 * A value for one payment entry: an id, an icon resource and a display name, set by the
 * constructor and only read afterwards.
 */
package com.xf.payman.model;

/**
 * 支付项：id、图标资源和名称
 */
public class PayItem {
    private int id;
    private int icon;
    private String name;

    public PayItem(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
