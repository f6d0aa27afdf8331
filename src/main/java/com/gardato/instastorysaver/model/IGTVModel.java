/*
 * One video entry with ids, caption and text, owner details, source and thumbnail URLs, and
 * counters. videoDuration, viewCount and isVideo are boxed but start at 0, 0 and false, so they
 * stay non-null until set.
 */
package com.gardato.instastorysaver.model;

import java.io.Serializable;

public class IGTVModel implements Serializable {
    public String id, __typename, caption, shortcode;
    public long timestamp;
    public String userName, fullName, userId, userProfilePicture, sourceUrl, text, thumbnailUrl;

    public Float videoDuration = 0f;
    public Integer viewCount = 0;
    public Boolean isVideo = false;
    public int commentCount;
}
