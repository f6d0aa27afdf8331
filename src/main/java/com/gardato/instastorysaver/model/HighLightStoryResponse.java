/*
 * Holds a parsed highlights response: a status string and a data part whose user carries two edge
 * lists. edge_chaining keeps its elements as plain Objects. edge_highlight_reels is typed as Edge,
 * and each Edge wraps a Node with id, title, type name, owner and two cover image sources. The
 * classes only store and return values; nothing is validated, and any level is null if it was
 * never set. Only the top class, and Edge with everything under it, implement Serializable;
 * DataBean, UserBean, both edge-list beans and ViewerBean do not.
 */
package com.gardato.instastorysaver.model;

import java.io.Serializable;
import java.util.List;

public class HighLightStoryResponse implements Serializable {


    /**
     * Null until set, so callers must check it before reaching into user or viewer.
     */
    private DataBean data;
    /**
     * Stored as given; no value is checked or compared here.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Not Serializable. Writing out a HighLightStoryResponse whose data is non-null therefore
     * throws NotSerializableException, even though the outer class implements Serializable.
     */
    public static class DataBean {

        private UserBean user;
        private ViewerBean viewer;

        public UserBean getUser() {
            return user;
        }

        public ViewerBean getViewer() {
            return viewer;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setViewer(ViewerBean viewer) {
            this.viewer = viewer;
        }

        /**
         * Groups the two edge lists; either may be null if it was never set.
         */
        public static class UserBean {

            private EdgeChainingBean edge_chaining;
            private EdgeHighlightReelsBean edge_highlight_reels;

            public EdgeChainingBean getEdge_chaining() {
                return edge_chaining;
            }

            public EdgeHighlightReelsBean getEdge_highlight_reels() {
                return edge_highlight_reels;
            }

            public void setEdge_chaining(EdgeChainingBean edge_chaining) {
                this.edge_chaining = edge_chaining;
            }

            public void setEdge_highlight_reels(EdgeHighlightReelsBean edge_highlight_reels) {
                this.edge_highlight_reels = edge_highlight_reels;
            }

            /**
             * Elements are typed only as Object, so any reader has to check and cast each one.
             * Nothing here gives them structure.
             */
            public static class EdgeChainingBean {
                private List<Object> edges;

                /**
                 * Returns the stored list itself, so changes made through it alter this bean.
                 */
                public List<Object> getEdges() {
                    return edges;
                }

                public void setEdges(List<Object> edges) {
                    this.edges = edges;
                }
            }

            /**
             * The typed list of highlight edges. It may be null or empty, so check for null before
             * iterating.
             */
            public static class EdgeHighlightReelsBean {
                private List<Edge> edges;

                public List<Edge> getEdges() {
                    return edges;
                }

                public void setEdges(List<Edge> edges) {
                    this.edges = edges;
                }

                /**
                 * Edge and every type it reaches (Node, Owner, CroppedThumbnail, CoverMedia)
                 * implement Serializable, so an Edge can be written out on its own. Any new field
                 * type added under it must also be Serializable, or writing throws
                 * NotSerializableException.
                 */
                public static class Edge implements Serializable {

                    /**
                     * The single payload of an edge; null if it was never set.
                     */
                    private Node node;

                    public Node getNode() {
                        return node;
                    }

                    public void setNode(Node node) {
                        this.node = node;
                    }

                    /**
                     * Carries two separate cover image sources, cover_media.thumbnail_src and
                     * cover_media_cropped_thumbnail.url. Each sits in its own object, so either
                     * can be null independently of the other.
                     */
                    public static class Node implements Serializable {

                        private String __typename;
                        private String id;
                        private String title;
                        private CoverMedia cover_media;
                        private CroppedThumbnail cover_media_cropped_thumbnail;
                        /**
                         * Owner has its own id and __typename, separate from the node's.
                         */
                        private Owner owner;

                        public CoverMedia getCover_media() {
                            return cover_media;
                        }

                        public CroppedThumbnail getCover_media_cropped_thumbnail() {
                            return cover_media_cropped_thumbnail;
                        }

                        public String getId() {
                            return id;
                        }

                        public Owner getOwner() {
                            return owner;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public String get__typename() {
                            return __typename;
                        }

                        public void setCover_media(CoverMedia cover_media) {
                            this.cover_media = cover_media;
                        }

                        public void setCover_media_cropped_thumbnail(CroppedThumbnail cover_media_cropped_thumbnail) {
                            this.cover_media_cropped_thumbnail = cover_media_cropped_thumbnail;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setOwner(Owner owner) {
                            this.owner = owner;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public void set__typename(String __typename) {
                            this.__typename = __typename;
                        }

                        /**
                         * The account that owns the highlight: id, type name, username and picture
                         * URL, all strings stored as given.
                         */
                        public static class Owner implements Serializable {

                            private String id;
                            private String __typename;
                            private String profile_pic_url;
                            private String username;

                            public String getId() {
                                return id;
                            }

                            public String getProfile_pic_url() {
                                return profile_pic_url;
                            }

                            public String getUsername() {
                                return username;
                            }

                            public String get__typename() {
                                return __typename;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setProfile_pic_url(String profile_pic_url) {
                                this.profile_pic_url = profile_pic_url;
                            }

                            public void setUsername(String username) {
                                this.username = username;
                            }

                            public void set__typename(String __typename) {
                                this.__typename = __typename;
                            }
                        }

                        /**
                         * Wraps only the URL of the cropped cover image.
                         */
                        public static class CroppedThumbnail implements Serializable {

                            private String url;

                            public String getUrl() {
                                return url;
                            }

                            public void setUrl(String url) {
                                this.url = url;
                            }
                        }

                        /**
                         * Wraps only thumbnail_src, so getCover_media().getThumbnail_src() needs
                         * cover_media to be non-null first.
                         */
                        public static class CoverMedia implements Serializable {

                            private String thumbnail_src;

                            public String getThumbnail_src() {
                                return thumbnail_src;
                            }

                            public void setThumbnail_src(String thumbnail_src) {
                                this.thumbnail_src = thumbnail_src;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Declares no fields, so an instance carries no data, whatever the source held.
         */
        public static class ViewerBean {
        }
    }
}
