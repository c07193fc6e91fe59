/*
 * Style option with a name, an image reference and a selection flag that starts false.
 */
package com.cynemex.ai24.entity;

public class StylesBean {
    public String name;
    public String img;
    public boolean selected;

    public StylesBean(String name, String img) {
        this.name = name;
        this.img = img;
    }
}
