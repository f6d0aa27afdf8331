/*
 * Gson model of a post page reply: a graphql object whose shortcode_media holds the post.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A post page's answer: graphql.shortcode_media.
 */
public class ResponseModel implements Serializable {

    @SerializedName("graphql")
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    /**
     * Gson leaves this object, or its shortcode_media, null when the reply lacks those keys.
     */
    public static class Graphql implements Serializable {

        @SerializedName("shortcode_media")
        private ShortcodeMedia shortcode_media;

        public ShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }
}
