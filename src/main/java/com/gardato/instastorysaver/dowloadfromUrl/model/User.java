/*
 * Gson-mapped account summary with an id, a username and two profile picture URLs, the larger one
 * under profile_pic_url_hd. The private fields are exposed through plain getters and setters, and
 * keys missing from the JSON leave their fields null. Because it implements Serializable, an
 * instance can be passed as a Bundle or Intent extra.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    @SerializedName("profile_pic_url_hd")
    private String profile_pic_url_hd;

    @SerializedName("username")
    private String username;

    public String getId() {
        return id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_url_hd() {
        return profile_pic_url_hd;
    }

    public String getUsername() {
        return username;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setProfile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
