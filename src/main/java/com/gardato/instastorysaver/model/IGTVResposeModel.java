/*
 * One page of IGTVModel items with a paging cursor, hasNextPage defaulting to false, and owner
 * details. Unlike IGTVModel, it is not Serializable.
 */
package com.gardato.instastorysaver.model;

import java.util.ArrayList;

public class IGTVResposeModel {

    public String endCursor;
    public Boolean hasNextPage = false;
    public String userId, userName, userFullName, userProfilePicture;
    public ArrayList<IGTVModel> igtvItems = new ArrayList<>();
}
