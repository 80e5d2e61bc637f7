package app.comic;

import com.evtanex.nova.data.json.GetPaginationDataResponse;
import com.evtanex.nova.feature.comic.data.ViewComicChapterRequest;
import com.evtanex.nova.feature.comic.data.ViewComicChapterResponse;
import com.evtanex.nova.feature.comic.data.json.Comic;
import com.evtanex.nova.feature.comic.data.json.ComicChapter;
import com.evtanex.nova.feature.comic.data.json.ComicChapterKeyResponse;

/**
 * Every call sends the session token under the AuthDog name, and the trailing continuation
 * receives the typed response.
 */
public interface ComicApi {

    /**
     * current and pageSize page the list, and comicId and chapterId narrow it.
     */
    @aj.f_2("api/v1/comic/chapter")
    Object listChapters(
            @aj.i_2("AuthDog") String token,
            @aj.t_2("current") int current,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("comic_id") String comicId,
            @aj.t_2("id") String chapterId,
            qd.d_2<? super GetPaginationDataResponse<ComicChapter>> continuation);

    /**
     * chapterId fills the {id} segment of the path.
     */
    @aj.o_2("api/v1/comic/chapter/key/{id}")
    Object getChapterKey(
            @aj.i_2("AuthDog") String token,
            @aj.s_2("id") String chapterId,
            qd.d_2<? super ComicChapterKeyResponse> continuation);

    /**
     * Unlike the other paths in this interface, this one begins with a slash.
     */
    @aj.o_2("/api/v1/comic/chapter/view")
    Object viewChapter(
            @aj.i_2("AuthDog") String token,
            @aj.a ViewComicChapterRequest request,
            qd.d_2<? super ViewComicChapterResponse> continuation);

    /**
     * History and count flags travel as Integer and id lists as single strings, so callers must
     * convert booleans, lists and sets first.
     */
    @aj.f_2("api/v1/comic")
    Object listComics(
            @aj.i_2("AuthDog") String token,
            @aj.t_2("current") int current,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("buy_history") Integer buyHistory,
            @aj.t_2("favorite_history") Integer favoriteHistory,
            @aj.t_2("view_history") Integer viewHistory,
            @aj.t_2("id") String comicId,
            @aj.t_2("only_count") Integer onlyCount,
            @aj.t_2("category_ids") String categoryIds,
            @aj.t_2("region_ids") String regionIds,
            @aj.t_2("serial") Integer serial,
            @aj.t_2("sortby") String sortby,
            @aj.t_2("tag_ids") String tagIds,
            @aj.t_2("state") Integer state,
            @aj.t_2("title") String title,
            @aj.t_2("payment_type") Integer paymentType,
            qd.d_2<? super GetPaginationDataResponse<Comic>> continuation);
}
