package app.remote;

import com.evtanex.nova.data.remote.AddFavoriteComicRequest;
import com.evtanex.nova.data.remote.AddFavoriteNovelRequest;
import com.evtanex.nova.data.remote.AddFavoriteRequest;
import com.evtanex.nova.data.remote.UpdateFavoriteResponse;

/**
 * Adds send a request body, and removals put the item id into the path placeholder. All six calls
 * answer with UpdateFavoriteResponse, so one handler can serve videos, novels and comics.
 */
public interface FavoriteApi {

    /**
     * Add Video to Favorites
     */
    @retrofit2.http.POST("api/v1/member_video/favorite")
    Object addFavoriteVideo(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body AddFavoriteRequest body,
            kotlin.coroutines.Continuation<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Remove Video from Favorites
     */
    @retrofit2.http.DELETE("api/v1/member_video/favorite/{video_id}")
    Object removeFavoriteVideo(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Path("video_id") String videoId,
            kotlin.coroutines.Continuation<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Add Novel to Favorites
     */
    @retrofit2.http.POST("/api/v1/member_novel/favorite")
    Object addFavoriteNovel(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body AddFavoriteNovelRequest body,
            kotlin.coroutines.Continuation<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Remove Novel from Favorites
     */
    @retrofit2.http.DELETE("api/v1/member_novel/favorite/{novel_id}")
    Object removeFavoriteNovel(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Path("novel_id") String videoId,
            kotlin.coroutines.Continuation<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Add Comic to Favorites
     */
    @retrofit2.http.POST("/api/v1/member_comic/favorite")
    Object addFavoriteComic(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body AddFavoriteComicRequest body,
            kotlin.coroutines.Continuation<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Remove Comic from Favorites
     */
    @retrofit2.http.DELETE("api/v1/member_comic/favorite/{comic_id}")
    Object removeFavoriteComic(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Path("comic_id") String videoId,
            kotlin.coroutines.Continuation<? super UpdateFavoriteResponse> continuation
    );
}
