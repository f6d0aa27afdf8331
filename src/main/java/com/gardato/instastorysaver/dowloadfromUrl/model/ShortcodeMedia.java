/*
 * Gson-mapped media item identified by id and shortcode. It carries a type name, owner, video flag
 * and URL, a main display URL with a list of DisplayResource renditions, caption data, and nested
 * children in edge_sidecar_to_children. Every accessor is a plain field read or write with no
 * checks, so any value absent from the JSON stays null, or false for the flag.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShortcodeMedia implements Serializable {

    @SerializedName("__typename")
    private String __typename;

    @SerializedName("id")
    private String id;

    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edge_sidecar_to_children;

    @SerializedName("owner")
    private Owner owner;

    /**
     * Stays false when the key is absent, so a missing key reads as "not a video".
     */
    @SerializedName("is_video")
    private boolean is_video;

    @SerializedName("display_url")
    private String display_url;

    /**
     * Null when the key is absent, so callers need to check before iterating.
     */
    @SerializedName("display_resources")
    private List<DisplayResource> display_resources;

    @SerializedName("video_url")
    private String video_url;

    @SerializedName("accessibility_caption")
    private String accessibility_caption;

    @SerializedName("shortcode")
    private String shortcode;

    @SerializedName("edge_media_to_caption")
    private Edge_media_to_caption edge_media_to_caption;

    public String getAccessibility_caption() {
        return accessibility_caption;
    }

    /**
     * Returns the stored list itself, so changes the caller makes also change this object.
     */
    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public Edge_media_to_caption getEdge_media_to_caption() {
        return edge_media_to_caption;
    }

    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }

    public String getId() {
        return id;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getShortcode() {
        return shortcode;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String get__typename() {
        return __typename;
    }

    /**
     * The name doubles the "is" because the field itself is called is_video.
     */
    public boolean isIs_video() {
        return is_video;
    }

    public void setAccessibility_caption(String accessibility_caption) {
        this.accessibility_caption = accessibility_caption;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setDisplay_resources(List<DisplayResource> list) {
        this.display_resources = list;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public void setEdge_media_to_caption(Edge_media_to_caption edge_media_to_caption) {
        this.edge_media_to_caption = edge_media_to_caption;
    }

    public void setEdge_sidecar_to_children(EdgeSidecarToChildren edge_sidecar_to_children) {
        this.edge_sidecar_to_children = edge_sidecar_to_children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void set__typename(String __typename) {
        this.__typename = __typename;
    }


}
