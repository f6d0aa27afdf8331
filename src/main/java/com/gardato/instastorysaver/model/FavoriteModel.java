/*
 * A mutable record of one account: numeric pk, username, full name, and profile picture URL and
 * id. The constructor sets all five at once, and each setter replaces one of them.
 */
package com.gardato.instastorysaver.model;

public class FavoriteModel {

    /**
     * Stored as a long, so ids beyond the int range are kept whole.
     */
    private long pk;
    private String username;
    private String full_name;
    private String profile_pic_url;
    private String profile_pic_id;

    /**
     * No checks are made: any of the strings may be null or empty and is stored as given.
     */
    public FavoriteModel(long pk, String username, String full_name, String profile_pic_url, String profile_pic_id) {
        this.pk = pk;
        this.username = username;
        this.full_name = full_name;
        this.profile_pic_url = profile_pic_url;
        this.profile_pic_id = profile_pic_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public long getPk() {
        return pk;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getUsername() {
        return username;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
