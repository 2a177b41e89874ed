/*
 * Holds a user's phone, nickname and password, set only by the constructor and read through
 * getters, with no setters.
 */
package com.norsatra.rebate.bean;

/**
 * The signed-up user as UserPrf stores it.
 */
public class User {

    private String phone;
    private String nickname;
    private String password;

    public User(String phone, String nickname, String password) {
        this.phone = phone;
        this.nickname = nickname;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }
}
