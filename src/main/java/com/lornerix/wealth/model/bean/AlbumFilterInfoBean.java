/*
 * Describes the filter options for a list screen and flattens them into titled groups.
 * generateDates wraps the territory and price option lists each into an ItemInfo tagged 1 or 2
 * with its heading, and skips any list that is null or empty. Each option is an InnerItemInfo pair
 * of display name and value. Both nested types compare by content, so lists of them can be matched
 * with List.equals.
 */
package com.lornerix.wealth.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:内容类型
 */
public class AlbumFilterInfoBean {
    //货币地域
    private List<InnerItemInfo> territory;
    private String currencyTitle = "课程类型";
    //有效期
    private List<InnerItemInfo> price;
    private String deadlineTitle = "课程类型";
    //排序
    private List<InnerItemInfo> sort;
    public static class InnerItemInfo {
        //类型
        private String typeName;
        //类型值
        private String typeValues;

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

        @Override
        public boolean equals(Object obj) {
            // Compares both fields in a null-safe way: two items whose typeName values are both
            // null and whose typeValues are equal count as equal.
            return this == obj || (obj instanceof InnerItemInfo
                    && (typeName == null ? ((InnerItemInfo) obj).typeName == null : typeName.equals(((InnerItemInfo) obj).typeName))
                    && (typeValues == null ? ((InnerItemInfo) obj).typeValues == null : typeValues.equals(((InnerItemInfo) obj).typeValues)));
        }
    }

    /**
     * Example: three territory options and an empty price list give one ItemInfo with type 1. The
     * groups hold the same list objects as this bean, not copies.
     */
    public List<ItemInfo> generateDates(){
        List<ItemInfo> dates = new ArrayList<>();
        if(territory!= null && territory.size() > 0 ) {
            dates.add(new ItemInfo(1, currencyTitle, territory));
        }
        if(price!= null && price.size() > 0 ) {
            dates.add(new ItemInfo(2, deadlineTitle, price));
        }
        return dates;
    }

    public static class ItemInfo {
        public int type;
        private String title;
        private List<InnerItemInfo> dates;
        public ItemInfo(int type, String title,
                        List<InnerItemInfo> dates) {
            this.type = type;
            this.title = title;
            this.dates = dates;
        }

        public void setDates(List<InnerItemInfo> dates) {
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

        @Override
        public boolean equals(Object obj) {
            // type is not compared, so groups that differ only in type are equal. dates is
            // compared with List.equals, which falls back on InnerItemInfo.equals for each
            // element.
            return this == obj || (obj instanceof ItemInfo
                    && (title == null ? ((ItemInfo) obj).title == null : title.equals(((ItemInfo) obj).title))
                    && (dates == null ? ((ItemInfo) obj).dates == null : dates.equals(((ItemInfo) obj).dates)));
        }
    }
}
