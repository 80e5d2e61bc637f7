/*
 * Retrofit interface for the novel endpoints. Each method is a suspending call that sends the
 * caller's token in the AuthDog header and yields a decoded response object. Listing calls take
 * the page number and page size as the current and pageSize query parameters, while getChapterKey
 * and viewNovelChapter post to chapter endpoints.
 */
package app.novel;

import com.evtanex.nova.data.json.GetPaginationDataResponse;
import com.evtanex.nova.feature.novel.data.json.Novel;
import com.evtanex.nova.feature.novel.data.json.NovelChapter;
import com.evtanex.nova.feature.novel.data.json.NovelChapterKeyResponse;
import com.evtanex.nova.feature.novel.data.json.ViewNovelChapterRequest;
import com.evtanex.nova.feature.novel.data.json.ViewNovelChapterResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NovelApi {

    /**
     * The id fills a path segment, so an id containing a slash is percent-encoded rather than
     * splitting the path.
     */
    @POST("api/v1/novel/chapter/key/{id}")
    Object getChapterKey(@Header("AuthDog") String authToken,
                         @Path("id") String id,
                         Continuation<? super NovelChapterKeyResponse> continuation);

    @GET("api/v1/novel/chapter")
    Object listNovelChapters(@Header("AuthDog") String authToken,
                             @Query("current") int current,
                             @Query("pageSize") int pageSize,
                             @Query("novel_id") String novelId,
                             @Query("id") String id,
                             Continuation<? super GetPaginationDataResponse<NovelChapter>> continuation);

    /**
     * The boxed Integer and String filters are optional: Retrofit leaves out any query parameter
     * whose argument is null, so passing only current and pageSize lists novels with no filter
     * applied.
     */
    @GET("api/v1/novel")
    Object listNovels(@Header("AuthDog") String authToken,
                      @Query("current") int current,
                      @Query("pageSize") int pageSize,
                      @Query("buy_history") Integer buyHistory,
                      @Query("favorite_history") Integer favoriteHistory,
                      @Query("view_history") Integer viewHistory,
                      @Query("category_ids") String categoryIds,
                      @Query("id") String id,
                      @Query("only_count") Integer onlyCount,
                      @Query("serial") Integer serial,
                      @Query("sortby") String sortBy,
                      @Query("state") Integer state,
                      @Query("tag_ids") String tagIds,
                      @Query("title") String title,
                      @Query("region_ids") String regionIds,
                      Continuation<? super GetPaginationDataResponse<Novel>> continuation);

    /**
     * The leading slash makes this path absolute from the base URL's host, unlike the other
     * relative paths, so any path prefix in the base URL is dropped for this call.
     */
    @POST("/api/v1/novel/chapter/view")
    Object viewNovelChapter(@Header("AuthDog") String authToken,
                            @Body ViewNovelChapterRequest viewNovelChapterRequest,
                            Continuation<? super ViewNovelChapterResponse> continuation);
}
