/*
 * Value type for a gallery image. Equality and hash use only the id, so two photos with the same
 * id but different paths count as equal in sets and lists.
 */
package com.lornerix.wealth.view.richeditor.entity;

/**
 * 相册里的一张图片
 */
public class Photo {

    private int id;
    private String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        return id == ((Photo) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
