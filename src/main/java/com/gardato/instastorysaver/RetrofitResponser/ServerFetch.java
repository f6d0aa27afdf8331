/*
 * Retrofit interface declaring the app's GET requests. The absolute URLs in the annotations
 * override any base URL, and @Url methods take the full address at call time. Each method returns
 * a Call that the caller must enqueue or execute. Responses are converted into the model types or
 * into plain String.
 */
package com.gardato.instastorysaver.RetrofitResponser;

import com.gardato.instastorysaver.model.HighLightStoryResponse;
import com.gardato.instastorysaver.model.ProfileModel;
import com.gardato.instastorysaver.model.SearchModel;
import com.gardato.instastorysaver.model.StoryListResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServerFetch {


    /**
     * Same GraphQL endpoint as getStories and getHighlights. The query_hash picks the query and
     * variables carries its arguments. This variant also sends "__a".
     */
    @GET("https://www.instagram.com/graphql/query/")
    Call<StoryListResponse> getStoryList(@Query("query_hash") String query_hash, @Query("variables") String variables_q,
                                        @Query("__a") String param);

    /**
     * Retrofit substitutes userId into the path and URL-encodes it by default.
     */
    @GET("https://i.instagram.com/api/v1/users/{userId}/info")
    Call<ProfileModel> getProfile(@Path("userId") String userid);

    @GET("https://www.instagram.com/graphql/query/")
    Call<StoryListResponse> getStories(@Query("query_hash") String query_hash, @Query("variables") String variables_q);

    @GET("https://www.instagram.com/graphql/query/")
    Call<HighLightStoryResponse> getHighlights(@Query("query_hash") String query_hash,
                                              @Query("variables") String variables_q);

    /**
     * Both text methods need a converter that can produce String, such as a scalars converter.
     */
    @GET
    Call<String> fetchRawText(@Url String url);

    @GET
    Call<String> fetchText(@Url String url);

    /**
     * Retrofit sends include_reel as "true" or "false".
     */
    @GET("https://www.instagram.com/web/search/topsearch/")
    Call<SearchModel> search(@Query("context") String context, @Query("query") String query, @Query("rank_token") String rank_token,
                            @Query("include_reel") boolean include_reel);

}
