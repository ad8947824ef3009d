/*
 * Holds one imgscr string, stored and returned unchanged by its accessors.
 */
package com.lornerix.wealth.model.bean;

public class ImageBean {
    private String imgscr;

    public String getImgscr() {
        return imgscr;
    }

    public void setImgscr(String imgscr) {
        this.imgscr = imgscr;
    }
}
