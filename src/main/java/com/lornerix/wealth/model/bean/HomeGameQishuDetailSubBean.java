/*
 * Pairs an issueNmae and an issue string with a mutable isSelect flag, which setSelect and
 * isSelect write and read directly.
 */
package com.lornerix.wealth.model.bean;

public class HomeGameQishuDetailSubBean {
    private String issueNmae;
    private String issue;
    /**
     * Reads false until setSelect is called.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIssueNmae() {
        return issueNmae;
    }

    public void setIssueNmae(String issueNmae) {
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
    }

}
