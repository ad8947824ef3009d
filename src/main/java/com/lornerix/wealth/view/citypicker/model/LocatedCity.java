/*
 * A City for the currently located city, with a fixed third argument.
 */
package com.lornerix.wealth.view.citypicker.model;

/**
 * 当前定位的城市
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, "当前定位城市", code);
    }

}
