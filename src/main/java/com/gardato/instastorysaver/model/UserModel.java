/*
 * Plain holder for one stored account: its numeric id, names, picture URL, session id, cookie and
 * a default flag. All are set once in the constructor and never changed afterwards.
 */
package com.gardato.instastorysaver.model;

/**
 * One stored account, as UserDatabase reads it.
 */
public class UserModel {

    private long userId;
    private String username;
    private String full_name;
    private String profile_pic_url;
    private String sessionId;
    private String cookie;
    /**
     * The default flag is a String, not a boolean, so it holds whatever text the store gave.
     */
    private String isDefault;

    /**
     * The arguments come in field order and are stored as given, with no checks; nulls come back
     * out of the getters unchanged.
     */
    public UserModel(long userId, String username, String full_name, String profile_pic_url, String sessionId, String cookie, String isDefault) {
        this.userId = userId;
        this.username = username;
        this.full_name = full_name;
        this.profile_pic_url = profile_pic_url;
        this.sessionId = sessionId;
        this.cookie = cookie;
        this.isDefault = isDefault;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getCookie() {
        return cookie;
    }
}
