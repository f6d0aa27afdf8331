package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A profile page's graphql part: the user.
 */
public class ProfileGraphql implements Serializable {

    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
