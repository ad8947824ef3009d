package com.lornerix.wealth.model.bean;

/**
 * The user labels: the default ones and the user's own.
 */
public class AnalyzeLable {
    private String defaultLabel;
    private String label;

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public String getLabel() {
        return label;
    }
}
