package com.gardato.instastorysaver.dowloadfromUrl.model;

import e9.c_2;

import java.io.Serializable;

/**
 * Held by NProfileModel, so it must remain Serializable with it.
 */
public class Seocategory implements Serializable {
    @c_2("graphql")
    private String logging_page_id;
    @c_2("show_suggested_profiles")
    private boolean show_suggested_profiles;
}
