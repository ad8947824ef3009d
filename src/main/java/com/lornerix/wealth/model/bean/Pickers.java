package com.lornerix.wealth.model.bean;

/**
 * One choice of a picker: the text shown and its id.
 */
public class Pickers {
    private String showContent;
    private String showId;

    public Pickers(String showContent, String showId) {
        this.showContent = showContent;
        this.showId = showId;
    }
}
