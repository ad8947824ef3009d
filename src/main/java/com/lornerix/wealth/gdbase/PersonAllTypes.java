/*
 * greenDAO entity pairing a category's display name with its id, both kept as strings, under a
 * nullable Long key.
 */
package com.lornerix.wealth.gdbase;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 个人关注的分类（名称和分类 id）
 */
@Entity
public class PersonAllTypes {

    @Id
    private Long id;

    private String typeName;

    private String typeID;

    /**
     * Arguments follow field order: key, then name, then category id.
     */
    public PersonAllTypes(Long id, String typeName, String typeID) {
        this.id = id;
        this.typeName = typeName;
        this.typeID = typeID;
    }

    public PersonAllTypes() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeID() {
        return this.typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }
}
