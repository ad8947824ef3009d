/*
 * Holds the gifts a viewer can send in a room, as one list with no page count.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The gifts a viewer can send in a room.
 */
public class GiftListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One gift: id, name, imagePath, introduce, price with its unit, and integral. price and
     * integral are Strings, so a total for several gifts needs parsing first; for example price
     * "5" for 3 gifts gives 15.
     */
    public static class ListBean {
        private String price;
        private String id;
        private String imagePath;
        private String name;
        private String unit;
        private String integral;
        private String introduce;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
