package com.lornerix.wealth.model.bean;

/**
 * The amount the user can withdraw.
 */
public class WithdrawlMoneyBean {
    private String withdrawMoney;

    public String getWithdrawMoney() {
        return withdrawMoney;
    }
}
