package com.lornerix.wealth.model.bean;

/**
 * The gold balance reply.
 */
public class MoneyBalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
