package com.lornerix.wealth.model.bean;

/**
 * One report reason in the report dialog, with whether it is picked.
 */
public class TeacherLiveReportAdapterBean {
    private String content;
    private boolean click;

    public TeacherLiveReportAdapterBean(String content, boolean click) {
        this.content = content;
        this.click = click;
    }

    public String getContent() {
        return content;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
