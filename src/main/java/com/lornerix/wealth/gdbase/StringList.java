/*
 * greenDAO entity that keeps a whole list in the single strings column; splitting and joining it
 * is left to the code that reads and writes the row.
 */
package com.lornerix.wealth.gdbase;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 字符串列表（以逗号连接保存）
 */
@Entity
public class StringList {

    /**
     * Boxed Long key, so a new object can exist without one.
     */
    @Id
    private Long id;

    private String strings;

    public StringList(Long id, String strings) {
        this.id = id;
        this.strings = strings;
    }

    public StringList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStrings() {
        return this.strings;
    }

    public void setStrings(String strings) {
        this.strings = strings;
    }
}
