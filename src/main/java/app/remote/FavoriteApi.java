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
    @aj.o_2("api/v1/member_video/favorite")
    Object addFavoriteVideo(
            @aj.i_2("AuthDog") String authDog,
            @aj.a AddFavoriteRequest body,
            qd.d_2<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Remove Video from Favorites
     */
    @aj.b_2("api/v1/member_video/favorite/{video_id}")
    Object removeFavoriteVideo(
            @aj.i_2("AuthDog") String authDog,
            @aj.s_2("video_id") String videoId,
            qd.d_2<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Add Novel to Favorites
     */
    @aj.o_2("/api/v1/member_novel/favorite")
    Object addFavoriteNovel(
            @aj.i_2("AuthDog") String authDog,
            @aj.a AddFavoriteNovelRequest body,
            qd.d_2<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Remove Novel from Favorites
     */
    @aj.b_2("api/v1/member_novel/favorite/{novel_id}")
    Object removeFavoriteNovel(
            @aj.i_2("AuthDog") String authDog,
            @aj.s_2("novel_id") String videoId,
            qd.d_2<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Add Comic to Favorites
     */
    @aj.o_2("/api/v1/member_comic/favorite")
    Object addFavoriteComic(
            @aj.i_2("AuthDog") String authDog,
            @aj.a AddFavoriteComicRequest body,
            qd.d_2<? super UpdateFavoriteResponse> continuation
    );

    /**
     * Remove Comic from Favorites
     */
    @aj.b_2("api/v1/member_comic/favorite/{comic_id}")
    Object removeFavoriteComic(
            @aj.i_2("AuthDog") String authDog,
            @aj.s_2("comic_id") String videoId,
            qd.d_2<? super UpdateFavoriteResponse> continuation
    );
}
