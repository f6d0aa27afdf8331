/*
 * Model of the reels query reply read by HighLightedStory. data holds reels_media, a list of
 * reels. Each reel has items, and each item is one photo or video with its display URL and, for
 * videos, a list of video resources. Every level is Serializable, so items can go into an Intent.
 * The fields have no annotations, so their names have to match the reply keys.
 */
package com.gardato.instastorysaver.model;

import java.io.Serializable;
import java.util.List;

/**
 * The reels query's answer: data.reels_media, each reel with its items.
 */
public class StoryListResponse implements Serializable {

    private StoryReelsData data;
    private String status;

    public StoryReelsData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class StoryReelsData implements Serializable {

        /**
         * HighLightedStory reads only index 0 of this list.
         */
        private List<StoryReel> reels_media;

        public List<StoryReel> getReels_media() {
            return reels_media;
        }

        public static class StoryReel implements Serializable {

            private String id;
            private List<ReelItem> items;

            public List<ReelItem> getItems() {
                return items;
            }

            public static class ReelItem implements Serializable {

                private String id;
                private String __typename;
                private String display_url;
                /**
                 * Read through isIs_video. It decides whether an opened item's source comes from
                 * video_resources or from display_url.
                 */
                private boolean is_video;
                /**
                 * The time the item was taken, as the reply gives it; no conversion is done here.
                 */
                private long taken_at_timestamp;
                /**
                 * For videos, the playable sources; HighLightedStory takes the src of the last
                 * entry.
                 */
                private List<VideoResource> video_resources;

                public String getId() {
                    return id;
                }

                public String get__typename() {
                    return __typename;
                }

                public String getDisplay_url() {
                    return display_url;
                }

                public boolean isIs_video() {
                    return is_video;
                }

                public long getTaken_at_timestamp() {
                    return taken_at_timestamp;
                }

                public List<VideoResource> getVideo_resources() {
                    return video_resources;
                }
            }

            public static class VideoResource implements Serializable {

                private String src;
                /**
                 * Width and height are filled in but have no getters, so they can't be read from
                 * outside this class.
                 */
                private int config_width;
                private int config_height;

                public String getSrc() {
                    return src;
                }
            }
        }
    }
}
