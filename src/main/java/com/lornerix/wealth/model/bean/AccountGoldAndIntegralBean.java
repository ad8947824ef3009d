/*
 * Holds gold and integral amounts as strings; the getters turn missing values into "0".
 */
package com.lornerix.wealth.model.bean;

public class AccountGoldAndIntegralBean {
    private String Gold;
    private String Integral;

    public String getGold() {
        // Null, empty or the literal text "null" reads as "0". A blank such as " " is returned
        // unchanged.
        return Gold == null || "null".equals(Gold) || Gold.isEmpty() ? "0" : Gold;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public String getIntegral() {
        return Integral == null || "null".equals(Integral) || Integral.isEmpty() ? "0" : Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }
}
