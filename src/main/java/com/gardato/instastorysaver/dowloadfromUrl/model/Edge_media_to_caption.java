/*
 * Gson model of a post's caption block: a list of edges, each wrapping a node whose text field
 * holds the caption.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A post's captions: edges of nodes holding the text.
 */
public class Edge_media_to_caption implements Serializable {

    /**
     * Gson leaves this null when the key is missing, so check it before iterating.
     */
    @SerializedName("edges")
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }

    public static class Edge implements Serializable {

        @SerializedName("node")
        private Node node;

        public Node getNode() {
            return node;
        }
    }

    /**
     * Holds the caption text as sent, mapped from the text key.
     */
    public static class Node implements Serializable {

        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
