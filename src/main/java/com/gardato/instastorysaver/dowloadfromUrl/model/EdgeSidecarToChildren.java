/*
 * Gson model of a carousel's children: a list of edges, each wrapping one ShortcodeMedia node.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A carousel's children, each a shortcode media of its own.
 */
public class EdgeSidecarToChildren implements Serializable {

    @SerializedName("edges")
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }

    /**
     * Wraps one child, which uses ShortcodeMedia, the same type as a whole post.
     */
    public static class Edge implements Serializable {

        @SerializedName("node")
        private ShortcodeMedia node;

        public ShortcodeMedia getNode() {
            return node;
        }
    }
}
