/*
 * Turns up to five filter option lists into an ordered list of titled groups. generateDates wraps
 * each non-empty list in an ItemInfo with a fixed type number and a title from the fields below,
 * keeping the order currency, deadline, risk, money, breakeven. ItemInfo and InnerItemInfo define
 * equals by field values, so two generated lists are equal when titles and options match in the
 * same order.
 */
package com.lornerix.wealth.model.bean;

import java.util.ArrayList;
import java.util.List;

public class FilterInfoBean {

    /**
     * Nothing in this class reassigns the titles, so generateDates always uses these fixed
     * strings.
     */
    private String currencyTitle   = "币种";
    private String deadlineTitle   = "产品期限";
    private String riskTitle       = "风险等级";
    private String moneyTitle      = "起购金额";
    private String breakebenTitle  = "是否保本";
    /**
     * No code in this class assigns the option lists, so they start null, and generateDates treats
     * null the same as an empty list.
     */
    private List<InnerItemInfo>  currency;
    private List<InnerItemInfo>  deadline;
    private List<InnerItemInfo>  risk;
    private List<InnerItemInfo>  money;
    private List<InnerItemInfo>  breakeven;
    private List<InnerItemInfo>  sort;

    /**
     * Builds a new list on each call. A group's type is its slot in the fixed order, not its index
     * in the result: with currency and risk filled and deadline empty, the result holds two groups
     * with types 1 and 3. Each group keeps a reference to the field list, so later edits to an
     * option list show through getDates.
     */
    public List<ItemInfo> generateDates() {
        List<ItemInfo>  commodityList = new ArrayList<>(4);

        if (currency != null && currency.size()>0) {
            ItemInfo crrencyInfo = new ItemInfo(1, currencyTitle, currency);
            commodityList.add(crrencyInfo);
        }
        if (deadline != null && deadline.size()>0) {
            ItemInfo deadlineInfo = new ItemInfo(2, deadlineTitle, deadline);
            commodityList.add(deadlineInfo);
        }

        if (risk != null && risk.size()>0) {
            ItemInfo riskInfo = new ItemInfo(3, riskTitle,risk);
            commodityList.add(riskInfo);
        }

        if (money != null && money.size()>0) {
            ItemInfo moneyInfo = new ItemInfo(4, moneyTitle, money);
            commodityList.add(moneyInfo);
        }
        if (breakeven != null && breakeven.size()>0) {
            ItemInfo breakebenInfo = new ItemInfo(5, breakebenTitle, breakeven);
            commodityList.add(breakebenInfo);
        }
        return commodityList;
    }

    /**
     * Pairs a type number and title with the option list it labels, storing the list as given.
     */
    public  static class ItemInfo {
        public int type;
        private  String title ;
        private  List<InnerItemInfo> dates ;

        public ItemInfo(int type, String title, List<InnerItemInfo> dates) {
            this.type = type;
            this.title = title;
            this.dates = dates;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<InnerItemInfo> getDates() {
            return dates;
        }

        /**
         * Title and option list are compared null-safely and type is not compared, so two groups
         * with different type numbers but the same title and options are equal. List equality
         * checks size, then each InnerItemInfo in order.
         */
        @Override
        public boolean equals(Object o) {
            if(o == this){
                return true;
            }

            if(!(o instanceof ItemInfo)){
                return false;
            }
            ItemInfo other = (ItemInfo)o;

            if (this.title == null) {
                if (other.title != null) {
                    return false;
                }
            }else if (!this.title.equals(other.title)) {
                return false;
            }

            if (this.dates == null) {
                if (other.dates != null) {
                    return false;
                }
            }else if (!this.dates.equals(other.dates)) {
                return false;
            }
            return true;
        }
    }

    public  static class InnerItemInfo {
        private  String typeName;
        private  String typeValues;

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

        /**
         * Two null fields count as a match, while null against non-null does not.
         */
        @Override
        public boolean equals(Object o) {
            if(this == o){
                return true;
            }

            if(!(o instanceof InnerItemInfo)){
                return false;
            }
            InnerItemInfo other = (InnerItemInfo)o;
            if (this.typeName == null) {
                if (other.typeName != null) {
                    return false;
                }
            }else if (!this.typeName.equals(other.typeName)) {
                return false;
            }
            if (this.typeValues == null) {
                if (other.typeValues != null) {
                    return false;
                }
            }else if (!this.typeValues.equals(other.typeValues)) {
                return false;
            }
            return true;
        }

    }
}
