/*
 * Model of the user search reply, a status and a list of results. It has no SerializedName
 * annotations, so each field name has to match its reply key exactly.
 */
package com.gardato.instastorysaver.model;

import java.util.List;

/**
 * The user search's answer: a status and the matching users.
 */
public class SearchModel {

    private String status;
    private List<UserResult> users;

    public String getStatus() {
        return status;
    }

    public List<UserResult> getUsers() {
        return users;
    }

    public static class UserResult {

        /**
         * The user sits one level below each result, so readers call getUser on each entry.
         */
        private SearchUser user;

        public SearchUser getUser() {
            return user;
        }
    }

    public static class SearchUser {

        /**
         * pk is the user's key, kept as a string.
         */
        private String pk;
        private String username;
        private String full_name;
        private String profile_pic_url;

        public String getPk() {
            return pk;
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
}
