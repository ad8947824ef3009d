package com.lornerix.wealth.model.bean;

/**
 * One tag of a tag filter, with whether it is picked.
 */
public class TabBean {
    private boolean select;
    private String tag;
    private String tabtitle;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTabtitle(String tabtitle) {
        this.tabtitle = tabtitle;
    }
}
