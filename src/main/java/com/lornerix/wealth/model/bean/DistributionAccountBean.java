/*
 * Holds todayAccount and totalAccount as strings that are returned unchanged. Callers must parse
 * them before doing arithmetic and must handle null when they are unset.
 */
package com.lornerix.wealth.model.bean;

public class DistributionAccountBean {


    private String todayAccount;
    private String totalAccount;

    public String getTodayAccount() {
        return todayAccount;
    }

    public void setTodayAccount(String todayAccount) {
        this.todayAccount = todayAccount;
    }

    public String getTotalAccount() {
        return totalAccount;
    }

    public void setTotalAccount(String totalAccount) {
        this.totalAccount = totalAccount;
    }
}
