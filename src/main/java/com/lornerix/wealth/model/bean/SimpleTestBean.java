/*
 * Holds a type id and a type name as two strings, set and read through plain accessors with no
 * checks.
 */
package com.lornerix.wealth.model.bean;

public class SimpleTestBean {
    private String sysTypeId;
    private String sysTypeName;

    public String getSysTypeId() {
        return sysTypeId;
    }

    public void setSysTypeId(String sysTypeId) {
        this.sysTypeId = sysTypeId;
    }

    public String getSysTypeName() {
        return sysTypeName;
    }

    public void setSysTypeName(String sysTypeName) {
        this.sysTypeName = sysTypeName;
    }
}
