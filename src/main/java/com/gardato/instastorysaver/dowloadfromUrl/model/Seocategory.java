/*
 * Gson target for seo_category_infos. It has no getters or setters, so Gson sets its fields and no
 * method reads them.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Seocategory implements Serializable {
    @SerializedName("logging_page_id")
    private String logging_page_id;
    @SerializedName("show_suggested_profiles")
    private boolean show_suggested_profiles;
}
