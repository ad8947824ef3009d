/*
 * Holds a cloud account's username and password, set once in the constructor and only read through
 * getters afterwards.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

/**
 * 云端账号
 */
public class MNUser {

    private String username;

    private String password;

    public MNUser(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
