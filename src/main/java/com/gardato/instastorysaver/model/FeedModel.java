/*
 * One page of feed items with its paging state (hasNextPage starts false, endCursor null), a
 * count, and the owning user's id, names and picture.
 */
package com.gardato.instastorysaver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedModel implements Serializable {

    public ArrayList<FeedNodeModel> feedItems = new ArrayList<>();
    public Boolean hasNextPage = false;
    public String endCursor;
    public int count;
    public String userId, userName, userFullName, userProfilePicture;

}
