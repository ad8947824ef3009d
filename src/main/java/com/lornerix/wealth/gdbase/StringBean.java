/*
 * greenDAO entity storing one image URL string per row, keyed by a nullable Long id.
 */
package com.lornerix.wealth.gdbase;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 图片地址缓存
 */
@Entity
public class StringBean {

    /**
     * Boxed Long key, so a new object can exist without one.
     */
    @Id
    private Long id;

    private String imgUrl;

    public StringBean(Long id, String imgUrl) {
        this.id = id;
        this.imgUrl = imgUrl;
    }

    public StringBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
