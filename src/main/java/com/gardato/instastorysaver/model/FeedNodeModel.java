/*
 * One feed item: ids, text, owner, counts, timestamp, size and media URLs. feedNodeModel holds
 * child items of the same type, so items can nest.
 */
package com.gardato.instastorysaver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedNodeModel implements Serializable {
    public String id, text, fullName, userId, __typename;
    public String userName, shortcode, shortcodeUrl;
    /**
     * Only isVideo is initialised. liked and saved start null, so unboxing them before they are
     * set throws NullPointerException.
     */
    public Boolean liked, saved, isVideo = false;
    public int likeCount, commentCount = 0;
    public Long timestamp = 0L;
    public int dimenWidth = 0;
    public int dimenHeight = 0;
    public String thumbnailUrl;
    public String sourceUrl;
    public String userProfilePicture;

    public ArrayList<FeedNodeModel> feedNodeModel = new ArrayList<>();
}
