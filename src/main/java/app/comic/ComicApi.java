/*
 * Retrofit interface of suspend endpoints for comics: paging chapter and comic lists, requesting a
 * chapter key and recording a chapter view. Each method takes the auth token as the AuthDog header
 * and a Continuation as its last parameter, so Retrofit treats it as a suspend call and returns
 * the decoded body.
 */
package app.comic;

import com.evtanex.nova.data.json.GetPaginationDataResponse;
import com.evtanex.nova.feature.comic.data.ViewComicChapterRequest;
import com.evtanex.nova.feature.comic.data.ViewComicChapterResponse;
import com.evtanex.nova.feature.comic.data.json.Comic;
import com.evtanex.nova.feature.comic.data.json.ComicChapter;
import com.evtanex.nova.feature.comic.data.json.ComicChapterKeyResponse;

public interface ComicApi {

    /**
     * Both current and pageSize are always sent; comicId and chapterId are dropped from the URL
     * when null, as Retrofit does for null query values.
     */
    @retrofit2.http.GET("api/v1/comic/chapter")
    Object listChapters(
            @retrofit2.http.Header("AuthDog") String token,
            @retrofit2.http.Query("current") int current,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("comic_id") String comicId,
            @retrofit2.http.Query("id") String chapterId,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<ComicChapter>> continuation);

    @retrofit2.http.POST("api/v1/comic/chapter/key/{id}")
    Object getChapterKey(
            @retrofit2.http.Header("AuthDog") String token,
            @retrofit2.http.Path("id") String chapterId,
            kotlin.coroutines.Continuation<? super ComicChapterKeyResponse> continuation);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and any path in
     * the base URL is ignored, unlike the other endpoints.
     */
    @retrofit2.http.POST("/api/v1/comic/chapter/view")
    Object viewChapter(
            @retrofit2.http.Header("AuthDog") String token,
            @retrofit2.http.Body ViewComicChapterRequest request,
            kotlin.coroutines.Continuation<? super ViewComicChapterResponse> continuation);

    /**
     * Each boxed filter, such as buyHistory or onlyCount, is optional: Retrofit leaves null query
     * parameters out, so callers pass null to skip a filter.
     */
    @retrofit2.http.GET("api/v1/comic")
    Object listComics(
            @retrofit2.http.Header("AuthDog") String token,
            @retrofit2.http.Query("current") int current,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("buy_history") Integer buyHistory,
            @retrofit2.http.Query("favorite_history") Integer favoriteHistory,
            @retrofit2.http.Query("view_history") Integer viewHistory,
            @retrofit2.http.Query("id") String comicId,
            @retrofit2.http.Query("only_count") Integer onlyCount,
            @retrofit2.http.Query("category_ids") String categoryIds,
            @retrofit2.http.Query("region_ids") String regionIds,
            @retrofit2.http.Query("serial") Integer serial,
            @retrofit2.http.Query("sortby") String sortby,
            @retrofit2.http.Query("tag_ids") String tagIds,
            @retrofit2.http.Query("state") Integer state,
            @retrofit2.http.Query("title") String title,
            @retrofit2.http.Query("payment_type") Integer paymentType,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<Comic>> continuation);
}
