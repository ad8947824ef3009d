/*
 * Carries a push flag and a label string, both required by the single constructor and each
 * replaceable through its setter; the label is stored as given, including null.
 */
package com.lornerix.wealth.model.event;

/**
 * 刷新标签栏
 */

public class NewLabelEvent {
    private boolean isPush;

    /**
     * 用于选择更新栏目名称
     */
    private String newLabel;

    public NewLabelEvent(boolean isPush, String newLabel) {
        this.isPush = isPush;
        this.newLabel = newLabel;
    }

    public String getNewLabel() {
        return newLabel;
    }

    public void setNewLabel(String newLabel) {
        this.newLabel = newLabel;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }
}
