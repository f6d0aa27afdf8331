package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A profile page's graphql part: the user.
 */
public class Graphql2 implements Serializable {

    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
