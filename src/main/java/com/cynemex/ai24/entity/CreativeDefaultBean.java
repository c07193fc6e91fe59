package com.cynemex.ai24.entity;

/**
 * One drawing style choice: its icon and its title.
 */
public class CreativeDefaultBean {
    public int icon;
    public String title;

    /**
     * Neither value is checked, so a null title is kept.
     */
    public CreativeDefaultBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
