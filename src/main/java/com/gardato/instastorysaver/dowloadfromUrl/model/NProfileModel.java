package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both fields may be null when absent. Their types must stay Serializable for this class to
 * serialize.
 */
public class NProfileModel implements Serializable {
    @SerializedName("graphql")
    private Graphql2 graphql;
    @SerializedName("seo_category_infos")
    private Seocategory seocategory;

    public Graphql2 getGraphql() {
        return this.graphql;
    }

    public Seocategory getSeocategory() {
        return this.seocategory;
    }

    public void setGraphql(Graphql2 graphql) {
        this.graphql = graphql;
    }

    public void setSeocategory(Seocategory seocategory) {
        this.seocategory = seocategory;
    }
}
