/*
 * Gson-mapped rendition of an image: its source URL plus its pixel width and height. The getters
 * and setters read and write the fields directly.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayResource implements Serializable {

    @SerializedName("src")
    private String src;

    @SerializedName("config_width")
    private int config_width;

    @SerializedName("config_height")
    private int config_height;

    public int getConfig_height() {
        return config_height;
    }

    public int getConfig_width() {
        return config_width;
    }

    public String getSrc() {
        return src;
    }

    public void setConfig_height(int config_height) {
        this.config_height = config_height;
    }

    public void setConfig_width(int config_width) {
        this.config_width = config_width;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
