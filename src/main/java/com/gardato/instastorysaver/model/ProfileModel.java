/*
 * A plain data holder for a profile response: a status string, an effect config holding one
 * untyped list, and a ProfileUser with the account's name, biography, counters, flags and picture
 * data. The classes carry no logic. Each field of ProfileUser has one getter and one setter, which
 * read or replace it as is. ProfileModel and all three nested classes implement Serializable, so a
 * whole model can be written out, provided the list and Object fields hold serializable values at
 * runtime.
 */
package com.gardato.instastorysaver.model;

import java.io.Serializable;
import java.util.List;

public class ProfileModel implements Serializable {


    /**
     * Null until set; it holds nothing but the ar_effects list.
     */
    private EffectConfig effect_config;
    /**
     * A free-form string; this class neither checks nor interprets it.
     */
    private String status;
    /**
     * Every account value lives here. If it was never set, getUser() returns null and any chained
     * getter call throws NullPointerException.
     */
    private ProfileUser user;

    public EffectConfig getEffect_config() {
        return effect_config;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the held object itself, so edits made through it show up in this model.
     */
    public ProfileUser getUser() {
        return user;
    }

    public void setEffect_config(EffectConfig effect_config) {
        this.effect_config = effect_config;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(ProfileUser user) {
        this.user = user;
    }

    /**
     * The wildcard type List<?> accepts a list of any element type. Readers get each element as
     * Object and can add nothing but null through this reference.
     */
    public static class EffectConfig implements Serializable {
        private List<?> ar_effects;

        /**
         * Returns the same list object that was set, or null.
         */
        public List<?> getAr_effects() {
            return ar_effects;
        }

        public void setAr_effects(List<?> ar_effects) {
            this.ar_effects = ar_effects;
        }
    }

    /**
     * Primitive fields default to false or 0, so a missing value can't be told apart from a real
     * false or 0. String, List and Object fields default to null instead.
     */
    public static class ProfileUser implements Serializable {

        /**
         * Each boolean flag is read through an isX getter, and a flag that was never set reads
         * false.
         */
        private boolean aggregate_promote_engagement;
        private String allowed_commenter_type;
        private boolean auto_expand_chaining;
        private int besties_count;
        /**
         * biography, external_url, full_name and username are plain strings with no length or
         * format check.
         */
        private String biography;
        private boolean can_be_tagged_as_sponsor;
        private boolean can_boost_post;
        private boolean can_convert_to_business;
        private boolean can_create_sponsor_tags;
        private boolean can_follow_hashtag;
        private boolean can_see_organic_insights;
        private boolean can_tag_products_from_merchants;
        private String external_url;
        private boolean feed_post_reshare_disabled;
        /**
         * Counts are ints and hold at most 2,147,483,647; a larger number can't be stored in them.
         */
        private int follower_count;
        private int following_count;
        private int following_tag_count;
        private String full_name;
        private boolean has_anonymous_profile_picture;
        private boolean has_chaining;
        private boolean has_highlight_reels;
        private boolean has_placed_orders;
        private boolean has_profile_video_feed;
        /**
         * The only typed image record, with URL, width and height. profile_pic_url is a separate
         * bare string and need not match it.
         */
        private ProfilePicUrlInfo hd_profile_pic_url_info;
        /**
         * The element type is unknown (List<Object>). For serialization to succeed, the runtime
         * list and every element in it must be Serializable.
         */
        private List<Object> hd_profile_pic_versions;
        private boolean highlight_reshare_disabled;
        private boolean include_direct_blacklist_status;
        private boolean is_eligible_to_show_fb_cross_sharing_nux;
        private boolean is_interest_account;
        private boolean is_needy;
        private boolean is_potential_business;
        private boolean is_private;
        private boolean is_profile_action_needed;
        private boolean is_verified;
        private boolean is_video_creator;
        private int media_count;
        /**
         * Typed as Object, so it can hold any value. Readers have to cast, and a wrong cast throws
         * ClassCastException.
         */
        private Object page_id_for_new_suma_biz_account;
        /**
         * A long like FavoriteModel's pk, so the value can be copied across without narrowing.
         */
        private long pk;
        private String profile_pic_url;
        private int recently_bestied_by_count;
        /**
         * Kept as a String, not a boolean, so its values are compared as text.
         */
        private String reel_auto_archive;
        private boolean show_besties_badge;
        private boolean show_business_conversion_icon;
        private boolean show_conversion_edit_entry;
        private boolean show_insights_terms;
        /**
         * total_igtv_videos and media_count are separate counters. Nothing here keeps them
         * consistent with each other or with any item list.
         */
        private int total_igtv_videos;
        private String username;
        private boolean usertag_review_enabled;
        private int usertags_count;

        /**
         * Returns the raw string; there is no enumeration of allowed values here.
         */
        public String getAllowed_commenter_type() {
            return allowed_commenter_type;
        }

        public int getBesties_count() {
            return besties_count;
        }

        public String getBiography() {
            return biography;
        }

        public String getExternal_url() {
            return external_url;
        }

        /**
         * Returns the stored int, or 0 if it was never set.
         */
        public int getFollower_count() {
            return follower_count;
        }

        public int getFollowing_count() {
            return following_count;
        }

        public int getFollowing_tag_count() {
            return following_tag_count;
        }

        public String getFull_name() {
            return full_name;
        }

        public ProfilePicUrlInfo getHd_profile_pic_url_info() {
            return hd_profile_pic_url_info;
        }

        /**
         * Returns the stored list itself, not a copy, so callers who change it change this
         * profile.
         */
        public List<Object> getHd_profile_pic_versions() {
            return hd_profile_pic_versions;
        }

        public int getMedia_count() {
            return media_count;
        }

        public Object getPage_id_for_new_suma_biz_account() {
            return page_id_for_new_suma_biz_account;
        }

        /**
         * Returns 0 if pk was never set, which can't be told apart from a real zero id.
         */
        public long getPk() {
            return pk;
        }

        /**
         * Returns the plain picture URL string, independent of hd_profile_pic_url_info.
         */
        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public int getRecently_bestied_by_count() {
            return recently_bestied_by_count;
        }

        public String getReel_auto_archive() {
            return reel_auto_archive;
        }

        public int getTotal_igtv_videos() {
            return total_igtv_videos;
        }

        public String getUsername() {
            return username;
        }

        public int getUsertags_count() {
            return usertags_count;
        }

        /**
         * Boolean getters use "is" plus the capitalised field name. Under JavaBeans rules,
         * isAggregate_promote_engagement maps back to the property aggregate_promote_engagement,
         * which matches the field name.
         */
        public boolean isAggregate_promote_engagement() {
            return aggregate_promote_engagement;
        }

        public boolean isAuto_expand_chaining() {
            return auto_expand_chaining;
        }

        public boolean isCan_be_tagged_as_sponsor() {
            return can_be_tagged_as_sponsor;
        }

        public boolean isCan_boost_post() {
            return can_boost_post;
        }

        public boolean isCan_convert_to_business() {
            return can_convert_to_business;
        }

        public boolean isCan_create_sponsor_tags() {
            return can_create_sponsor_tags;
        }

        public boolean isCan_follow_hashtag() {
            return can_follow_hashtag;
        }

        public boolean isCan_see_organic_insights() {
            return can_see_organic_insights;
        }

        public boolean isCan_tag_products_from_merchants() {
            return can_tag_products_from_merchants;
        }

        public boolean isFeed_post_reshare_disabled() {
            return feed_post_reshare_disabled;
        }

        public boolean isHas_anonymous_profile_picture() {
            return has_anonymous_profile_picture;
        }

        public boolean isHas_chaining() {
            return has_chaining;
        }

        public boolean isHas_highlight_reels() {
            return has_highlight_reels;
        }

        public boolean isHas_placed_orders() {
            return has_placed_orders;
        }

        public boolean isHas_profile_video_feed() {
            return has_profile_video_feed;
        }

        public boolean isHighlight_reshare_disabled() {
            return highlight_reshare_disabled;
        }

        public boolean isInclude_direct_blacklist_status() {
            return include_direct_blacklist_status;
        }

        public boolean isIs_eligible_to_show_fb_cross_sharing_nux() {
            return is_eligible_to_show_fb_cross_sharing_nux;
        }

        public boolean isIs_interest_account() {
            return is_interest_account;
        }

        public boolean isIs_needy() {
            return is_needy;
        }

        public boolean isIs_potential_business() {
            return is_potential_business;
        }

        /**
         * Fields that already start with is_ get a second prefix. isIs_private still decapitalises
         * to the property is_private, the field's own name.
         */
        public boolean isIs_private() {
            return is_private;
        }

        public boolean isIs_profile_action_needed() {
            return is_profile_action_needed;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public boolean isIs_video_creator() {
            return is_video_creator;
        }

        public boolean isShow_besties_badge() {
            return show_besties_badge;
        }

        public boolean isShow_business_conversion_icon() {
            return show_business_conversion_icon;
        }

        public boolean isShow_conversion_edit_entry() {
            return show_conversion_edit_entry;
        }

        public boolean isShow_insights_terms() {
            return show_insights_terms;
        }

        public boolean isUsertag_review_enabled() {
            return usertag_review_enabled;
        }

        /**
         * Setters store values as given, with no validation and no side effects.
         */
        public void setAggregate_promote_engagement(boolean aggregate_promote_engagement) {
            this.aggregate_promote_engagement = aggregate_promote_engagement;
        }

        public void setAllowed_commenter_type(String allowed_commenter_type) {
            this.allowed_commenter_type = allowed_commenter_type;
        }

        public void setAuto_expand_chaining(boolean auto_expand_chaining) {
            this.auto_expand_chaining = auto_expand_chaining;
        }

        public void setBesties_count(int besties_count) {
            this.besties_count = besties_count;
        }

        public void setBiography(String biography) {
            this.biography = biography;
        }

        public void setCan_be_tagged_as_sponsor(boolean can_be_tagged_as_sponsor) {
            this.can_be_tagged_as_sponsor = can_be_tagged_as_sponsor;
        }

        public void setCan_boost_post(boolean can_boost_post) {
            this.can_boost_post = can_boost_post;
        }

        public void setCan_convert_to_business(boolean can_convert_to_business) {
            this.can_convert_to_business = can_convert_to_business;
        }

        public void setCan_create_sponsor_tags(boolean can_create_sponsor_tags) {
            this.can_create_sponsor_tags = can_create_sponsor_tags;
        }

        public void setCan_follow_hashtag(boolean can_follow_hashtag) {
            this.can_follow_hashtag = can_follow_hashtag;
        }

        public void setCan_see_organic_insights(boolean can_see_organic_insights) {
            this.can_see_organic_insights = can_see_organic_insights;
        }

        public void setCan_tag_products_from_merchants(boolean can_tag_products_from_merchants) {
            this.can_tag_products_from_merchants = can_tag_products_from_merchants;
        }

        public void setExternal_url(String external_url) {
            this.external_url = external_url;
        }

        public void setFeed_post_reshare_disabled(boolean feed_post_reshare_disabled) {
            this.feed_post_reshare_disabled = feed_post_reshare_disabled;
        }

        public void setFollower_count(int follower_count) {
            this.follower_count = follower_count;
        }

        public void setFollowing_count(int following_count) {
            this.following_count = following_count;
        }

        public void setFollowing_tag_count(int following_tag_count) {
            this.following_tag_count = following_tag_count;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setHas_anonymous_profile_picture(boolean has_anonymous_profile_picture) {
            this.has_anonymous_profile_picture = has_anonymous_profile_picture;
        }

        public void setHas_chaining(boolean has_chaining) {
            this.has_chaining = has_chaining;
        }

        public void setHas_highlight_reels(boolean has_highlight_reels) {
            this.has_highlight_reels = has_highlight_reels;
        }

        public void setHas_placed_orders(boolean has_placed_orders) {
            this.has_placed_orders = has_placed_orders;
        }

        public void setHas_profile_video_feed(boolean has_profile_video_feed) {
            this.has_profile_video_feed = has_profile_video_feed;
        }

        /**
         * Stores the reference passed in, so later changes to that object show through this
         * profile.
         */
        public void setHd_profile_pic_url_info(ProfilePicUrlInfo hd_profile_pic_url_info) {
            this.hd_profile_pic_url_info = hd_profile_pic_url_info;
        }

        /**
         * Stores the caller's list reference as is; null is accepted.
         */
        public void setHd_profile_pic_versions(List<Object> hd_profile_pic_versions) {
            this.hd_profile_pic_versions = hd_profile_pic_versions;
        }

        public void setHighlight_reshare_disabled(boolean highlight_reshare_disabled) {
            this.highlight_reshare_disabled = highlight_reshare_disabled;
        }

        public void setInclude_direct_blacklist_status(boolean include_direct_blacklist_status) {
            this.include_direct_blacklist_status = include_direct_blacklist_status;
        }

        public void setIs_eligible_to_show_fb_cross_sharing_nux(boolean is_eligible_to_show_fb_cross_sharing_nux) {
            this.is_eligible_to_show_fb_cross_sharing_nux = is_eligible_to_show_fb_cross_sharing_nux;
        }

        public void setIs_interest_account(boolean is_interest_account) {
            this.is_interest_account = is_interest_account;
        }

        public void setIs_needy(boolean is_needy) {
            this.is_needy = is_needy;
        }

        public void setIs_potential_business(boolean is_potential_business) {
            this.is_potential_business = is_potential_business;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public void setIs_profile_action_needed(boolean is_profile_action_needed) {
            this.is_profile_action_needed = is_profile_action_needed;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public void setIs_video_creator(boolean is_video_creator) {
            this.is_video_creator = is_video_creator;
        }

        /**
         * No range check is made: a negative count is stored exactly as passed.
         */
        public void setMedia_count(int media_count) {
            this.media_count = media_count;
        }

        /**
         * Accepts any Object with no type check, so a mismatch only shows up when a reader casts
         * the value.
         */
        public void setPage_id_for_new_suma_biz_account(Object page_id_for_new_suma_biz_account) {
            this.page_id_for_new_suma_biz_account = page_id_for_new_suma_biz_account;
        }

        /**
         * Accepts the full long range, with no check that the id is positive.
         */
        public void setPk(long pk) {
            this.pk = pk;
        }

        public void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
        }

        public void setRecently_bestied_by_count(int recently_bestied_by_count) {
            this.recently_bestied_by_count = recently_bestied_by_count;
        }

        public void setReel_auto_archive(String reel_auto_archive) {
            this.reel_auto_archive = reel_auto_archive;
        }

        public void setShow_besties_badge(boolean show_besties_badge) {
            this.show_besties_badge = show_besties_badge;
        }

        public void setShow_business_conversion_icon(boolean show_business_conversion_icon) {
            this.show_business_conversion_icon = show_business_conversion_icon;
        }

        public void setShow_conversion_edit_entry(boolean show_conversion_edit_entry) {
            this.show_conversion_edit_entry = show_conversion_edit_entry;
        }

        public void setShow_insights_terms(boolean show_insights_terms) {
            this.show_insights_terms = show_insights_terms;
        }

        public void setTotal_igtv_videos(int total_igtv_videos) {
            this.total_igtv_videos = total_igtv_videos;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsertag_review_enabled(boolean usertag_review_enabled) {
            this.usertag_review_enabled = usertag_review_enabled;
        }

        /**
         * Like every setter here, it overwrites the field and returns nothing, so calls can't be
         * chained.
         */
        public void setUsertags_count(int usertags_count) {
            this.usertags_count = usertags_count;
        }


        /**
         * Width and height are ints that stay 0 until set, so a 0 may mean the size is unknown. A
         * caller computing width / height must check height first, because int division by 0
         * throws ArithmeticException. For 1080 by 1080, the ratio is 1.
         */
        public static class ProfilePicUrlInfo implements Serializable {
            private int height;
            private String url;
            private int width;

            /**
             * Returns 0 if no height was set.
             */
            public int getHeight() {
                return height;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * Stores the URL as given; null or empty is allowed.
             */
            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
