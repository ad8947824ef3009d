/*
 * A City whose constructor fills the third argument with a fixed string.
 */
package com.lornerix.wealth.view.citypicker.model;

/**
 * 热门城市数据
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }

}
