/*
 * Top-level Gson target for a profile response, holding the graphql and seo_category_infos
 * objects. A key missing from the JSON leaves its field null.
 */
package com.gardato.instastorysaver.dowloadfromUrl.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NProfileModel implements Serializable {
    @SerializedName("graphql")
    private ProfileGraphql graphql;
    @SerializedName("seo_category_infos")
    private Seocategory seocategory;

    public ProfileGraphql getGraphql() {
        return this.graphql;
    }

    public Seocategory getSeocategory() {
        return this.seocategory;
    }

    public void setGraphql(ProfileGraphql graphql) {
        this.graphql = graphql;
    }

    public void setSeocategory(Seocategory seocategory) {
        this.seocategory = seocategory;
    }
}
