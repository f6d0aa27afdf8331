/*
 * Gson model of the account behind a post: its id, username, full name and picture URL, each
 * mapped from its JSON key. It is Serializable, so it can travel with a post in an Intent.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The account that posted a shortcode media.
 */
public class Owner implements Serializable {

    /**
     * Kept as a String; Gson also reads a numeric JSON value into it.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("username")
    private String username;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public String getId() {
        return id;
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
}
