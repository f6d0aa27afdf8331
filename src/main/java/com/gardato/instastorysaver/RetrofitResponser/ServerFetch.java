package com.gardato.instastorysaver.RetrofitResponser;

import com.gardato.instastorysaver.model.HighLightStoryResponse;
import com.gardato.instastorysaver.model.ProfileModel;
import com.gardato.instastorysaver.model.SearchModel;
import com.gardato.instastorysaver.model.StoryListResponse;

import sc.b_2;

import wc.f_2;
import wc.s_2;
import wc.t_2;
import wc.y_2;

/**
 * Three methods share the graphql/query endpoint and differ only in their parameters and response
 * type. getStoryList also sends "__a".
 */
public interface ServerFetch {


    @f_2("https://www.instagram.com/graphql/query/")
    b_2<StoryListResponse> getStoryList(@t_2("query_hash") String query_hash, @t_2("variables") String variables_q,
                                        @t_2("__a") String param);

    @f_2("https://i.instagram.com/api/v1/users/{userId}/info")
    b_2<ProfileModel> getProfile(@s_2("userId") String userid);

    @f_2("https://www.instagram.com/graphql/query/")
    b_2<StoryListResponse> getStories(@t_2("query_hash") String query_hash, @t_2("variables") String variables_q);

    @f_2("https://www.instagram.com/graphql/query/")
    b_2<HighLightStoryResponse> getHighlights(@t_2("query_hash") String query_hash,
                                              @t_2("variables") String variables_q);

    /**
     * fetchRawText and fetchText take the full URL on each call, with no fixed path.
     */
    @f_2()
    b_2<String> fetchRawText(@y_2 String url);

    @f_2()
    b_2<String> fetchText(@y_2 String url);

    /**
     * include_reel is sent as a query parameter, using the boolean's string form.
     */
    @f_2("https://www.instagram.com/web/search/topsearch/")
    b_2<SearchModel> search(@t_2("context") String context, @t_2("query") String query, @t_2("rank_token") String rank_token,
                            @t_2("include_reel") boolean include_reel);

}
