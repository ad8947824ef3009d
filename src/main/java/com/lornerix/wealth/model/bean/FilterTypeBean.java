/*
 * Holds four option lists, currency, deadline, risk and money, each typed with its own nested
 * class. All four nested classes carry the same two string fields, typeName and typeValues, behind
 * plain getters and setters, with no checks and no equals override. Unlike FilterInfoBean, there
 * is no breakeven or sort list and no method that groups the lists.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

public  class FilterTypeBean {
    /**
     * Setters store and getters return the list reference itself, so a caller that edits a
     * returned list changes this bean's contents, and a null list stays null.
     */
    private List<CurrencyBean> currency;
    private List<DeadlineBean> deadline;
    private List<RiskBean> risk;
    private List<MoneyBean> money;

    public List<CurrencyBean> getCurrency() {
        return currency;
    }

    public void setCurrency(List<CurrencyBean> currency) {
        this.currency = currency;
    }

    public List<DeadlineBean> getDeadline() {
        return deadline;
    }

    public void setDeadline(List<DeadlineBean> deadline) {
        this.deadline = deadline;
    }

    public List<RiskBean> getRisk() {
        return risk;
    }

    public void setRisk(List<RiskBean> risk) {
        this.risk = risk;
    }

    public List<MoneyBean> getMoney() {
        return money;
    }

    public void setMoney(List<MoneyBean> money) {
        this.money = money;
    }



    /**
     * Same shape as the other three nested classes, but because each is a separate type, an entry
     * of one kind cannot go into another kind's list without copying its two fields across.
     */
    public static class CurrencyBean {
        private  String typeName ;
        private  String typeValues ;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeValues() {
            return typeValues;
        }

        public void setTypeValues(String typeValues) {
            this.typeValues = typeValues;
        }
    }

    public static class DeadlineBean {
        private  String typeName ;
        private  String typeValues ;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeValues() {
            return typeValues;
        }

        public void setTypeValues(String typeValues) {
            this.typeValues = typeValues;
        }
    }

    public static class RiskBean {
        private  String typeName ;
        private  String typeValues ;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeValues() {
            return typeValues;
        }

        public void setTypeValues(String typeValues) {
            this.typeValues = typeValues;
        }
    }

    /**
     * As in the other nested classes, a null typeName or typeValues is stored and returned as is.
     */
    public static class MoneyBean {
        private  String typeName ;
        private  String typeValues ;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeValues() {
            return typeValues;
        }

        public void setTypeValues(String typeValues) {
            this.typeValues = typeValues;
        }
    }
}
