/*
 * Holds one amount string, stored raw and passed through notNull on each read.
 */
package com.lornerix.wealth.model.bean;

public class GeniusGoldSetBean extends Data {
    private String  amount;

    public String getAmount() {
        return notNull(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
