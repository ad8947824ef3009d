/*
 * Holds one priced list entry: an ID, name, price, image path and unit, all kept as strings, with
 * getters returning the stored values unchanged.
 */
package com.lornerix.wealth.model.bean;

public class TeacherTextLiveChargeListBean extends Data{

    private String ID;
    private String Name;
    private String Price;
    private String ImagePath;
    private String Unit;

    public TeacherTextLiveChargeListBean() {
    }

    /**
     * Assigns all five fields directly, so values given here bypass the notNull call that the
     * setters apply.
     */
    public TeacherTextLiveChargeListBean(String ID, String name, String price, String imagePath, String unit) {
        this.ID = ID;
        Name = name;
        Price = price;
        ImagePath = imagePath;
        Unit = unit;
    }

    public String getID() {
        return ID;
    }

    /**
     * Stores the ID as given; it is the only setter here that does not go through notNull.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = notNull(name);
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = notNull(price);
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = notNull(imagePath);
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = notNull(unit);
    }
}
