/*
 * greenDAO entity linking a local row key to a user id that is kept as a string.
 */
package com.lornerix.wealth.gdbase;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地用户
 */
@Entity
public class User {

    /**
     * Boxed Long key, so a new object can exist before it has one.
     */
    @Id
    private Long id;

    private String userId;

    public User(Long id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
