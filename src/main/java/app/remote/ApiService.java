package app.remote;

import com.evtanex.nova.data.json.AddVideoLikeResponse;
import com.evtanex.nova.data.json.BuyVideoResponse;
import com.evtanex.nova.data.json.DomainsResponse;
import com.evtanex.nova.data.json.FeedbackRequestBody;
import com.evtanex.nova.data.json.GetActorResponse;
import com.evtanex.nova.data.json.GetPaginationDataResponse;
import com.evtanex.nova.data.json.GetVideoResponse;
import com.evtanex.nova.data.json.LikeVideoRequestBody;
import com.evtanex.nova.data.json.ProfileResponse;
import com.evtanex.nova.data.json.PromoteDomain;
import com.evtanex.nova.data.json.QRCodeResponse;
import com.evtanex.nova.data.json.RemoveVideoLikeResponse;
import com.evtanex.nova.data.json.SignInResponse;
import com.evtanex.nova.data.json.SignUpResponse;
import com.evtanex.nova.data.json.StationInfoResponse;
import com.evtanex.nova.data.json.Tag;
import com.evtanex.nova.data.json.Topic;
import com.evtanex.nova.data.json.Uploader;
import com.evtanex.nova.data.json.WatchVideoResponse;
import com.evtanex.nova.data.remote.DeviceRequestBody;
import com.evtanex.nova.data.remote.QRCodeRequestBody;
import com.evtanex.nova.data.remote.SignInRequestBody;
import com.evtanex.nova.data.remote.SignUpRequestBody;

import app.paging2.ActorRecord;
import app.paging2.FeedbackRequest;
import app.paging2.ProducerRecord;
import app.paging2.WatchRecord;
import okhttp3.ResponseBody;

/**
 * Nova RESTful Interface API Service
 */
public interface ApiService {

    // ==================== Auth APIs ====================

    /**
     * Register or sign in this device
     */
    @aj.o_2("api/v1/member/device")
    Object registerDevice(
            @aj.i_2("cookei") String cookie,
            @aj.i_2("SiteId") int siteId,
            @aj.i_2("SiteAuthority") String siteAuthority,
            @aj.a DeviceRequestBody body,
            qd.d_2<? super SignInResponse> continuation
    );

    /**
     * Refresh the access token
     */
    @aj.o_2("api/v1/member/refresh-token")
    Object refreshToken(
            @aj.i_2("AuthDog") String authDog,
            @aj.i_2("SiteId") int siteId,
            @aj.i_2("SiteAuthority") String siteAuthority,
            qd.d_2<? super SignInResponse> continuation
    );


    /**
     * Sign in
     */
    @aj.o_2("api/v1/member/login")
    Object login(
            @aj.i_2("AuthDog") String authDog,
            @aj.a SignInRequestBody requestBody,
            qd.d_2<? super SignInResponse> continuation
    );

    /**
     * Register User
     */
    @aj.o_2("api/v1/member/register")
    Object register(
            @aj.i_2("AuthDog") String authDog,
            @aj.a SignUpRequestBody requestBody,
            qd.d_2<? super SignUpResponse> continuation
    );

    /**
     * Get the domain list
     * Sent without an AuthDog header
     */
    @aj.f_2("api/v1/system/domain")
    Object getDomains(qd.d_2<? super DomainsResponse> continuation);

    // ==================== System APIs ====================

    /**
     * Get Station Information
     */
    @aj.f_2("api/v1/system/station")
    Object getStationInfo(qd.d_2<? super StationInfoResponse> continuation);

    // ==================== User Profile APIs ====================

    /**
     * Get Member Profile
     */
    @aj.f_2("api/v1/member/me")
    Object getProfile(@aj.i_2("AuthDog") String authDog, qd.d_2<? super ProfileResponse> continuation);

    // ==================== Video APIs ====================

    /**
     * Get Video Topics
     */
    @aj.f_2("api/v1/video/topic")
    Object getTopics(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int current,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("promote") Integer promote,
            qd.d_2<? super GetPaginationDataResponse<Topic>> continuation
    );

    /**
     * Retrieve Video Listing (short video)
     */
    @aj.f_2("api/v1/video/short")
    Object getShortVideos(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int current,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("id") String id,
            @aj.t_2("detail") Integer detail,
            @aj.t_2("actor_ids") String actors,
            @aj.t_2("category_ids") String categoryIds,
            @aj.t_2("payment_type") Integer paymentType,
            @aj.t_2("producer_ids") String producerIds,
            @aj.t_2("region_ids") String regionIds,
            @aj.t_2("tag_ids") String tagIds,
            @aj.t_2("title") String title,
            @aj.t_2("video_code") String videoCode,
            @aj.t_2("sortby") String sortBy,
            @aj.t_2("only_count") Integer onlyCount,
            @aj.t_2("watch_history") Integer watchHistory,
            @aj.t_2("buy_history") Integer buyHistory,
            @aj.t_2("favorite_history") Integer favoriteHistory,
            @aj.t_2("like_history") Integer likeHistory,
            @aj.t_2("recommend") Integer recommend,
            @aj.t_2("on_shelf_at_begin") String onShelfAtBegin,
            @aj.t_2("uploader_id") String uploaderIds,
            @aj.t_2("topic_ids") String topicIds,
            qd.d_2<? super GetVideoResponse> continuation
    );

    /**
     * Retrieve Video Listing
     */
    @aj.f_2("api/v1/video")
    Object getVideos(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int page,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("id") String id,
            @aj.t_2("detail") Integer detail,
            @aj.t_2("actor_ids") String actors,
            @aj.t_2("category_ids") String categoryIds,
            @aj.t_2("payment_type") Integer paymentType,
            @aj.t_2("producer_ids") String producerIds,
            @aj.t_2("region_ids") String regionIds,
            @aj.t_2("tag_ids") String tagIds,
            @aj.t_2("title") String title,
            @aj.t_2("video_code") String id2,
            @aj.t_2("sortby") String sortBy,
            @aj.t_2("only_count") Integer onlyCount,
            @aj.t_2("watch_history") Integer watchHistory,
            @aj.t_2("buy_history") Integer buyHistory,
            @aj.t_2("favorite_history") Integer favoriteHistory,
            @aj.t_2("like_history") Integer likeHistory,
            @aj.t_2("recommend") Integer recommend,
            @aj.t_2("on_shelf_at_begin") String onShelfAtBegin,
            @aj.t_2("is_specify_video_code") Integer isSpecifyVideoCode,
            @aj.t_2("special_search") Integer specialSearch,
            qd.d_2<? super GetVideoResponse> continuation
    );

    /**
     * Get Actors
     */
    @aj.f_2("api/v1/video/actor")
    Object getActors(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int page,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("description") String desc,
            @aj.t_2("region_id") String regionId,
            @aj.t_2("gender") Integer gender,
            @aj.t_2("ids") String ids,
            @aj.t_2("name") String name,
            @aj.t_2("orig_name") String originalName,
            @aj.t_2("status") Integer status,
            @aj.t_2("discover_page") Integer discoverPage,
            qd.d_2<? super GetActorResponse> continuation
    );

    /**
     * Get Uploaders
     */
    @aj.f_2("api/v1/video/uploader")
    Object getUploaders(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int offset,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("id") String id,
            qd.d_2<? super GetPaginationDataResponse<Uploader>> continuation
    );


    /**
     * Retrieve Producers Information
     */
    @aj.f_2("api/v1/video/producer")
    Object getProducers(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int offset,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("account") String account,
            @aj.t_2("id") String id,
            @aj.t_2("name") String name,
            @aj.t_2("status") Integer status,
            qd.d_2<? super GetPaginationDataResponse<ProducerRecord>> continuation
    );

    /**
     * Retrieve Regions
     */
    @aj.f_2("api/v1/video/region")
    Object getRegions(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int page,
            @aj.t_2("pageSize") int pageSize,
            qd.d_2<? super GetPaginationDataResponse<ActorRecord>> continuation
    );

    /**
     * Retrieve Tags
     */
    @aj.f_2("api/v1/video/tag")
    Object getTags(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int current,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("id") String id,
            @aj.t_2("level") Integer level,
            @aj.t_2("promote") Integer promote,
            @aj.t_2("name") String name,
            @aj.t_2("parentName") String parentName,
            @aj.t_2("parent_id") String parentId,
            @aj.t_2("type") Integer typeId,
            qd.d_2<? super GetPaginationDataResponse<Tag>> continuation
    );

    /**
     * Like Video
     */
    @aj.o_2("api/v1/member_video/like")
    Object likeVideo(
            @aj.i_2("AuthDog") String authDog,
            @aj.a LikeVideoRequestBody body,
            qd.d_2<? super AddVideoLikeResponse> continuation
    );

    /**
     * Unlike Video (cancel like)
     */
    @aj.b_2("api/v1/member_video/like/{videoId}")
    Object unlikeVideo(
            @aj.i_2("AuthDog") String authDog,
            @aj.s_2("videoId") String videoId,
            qd.d_2<? super RemoveVideoLikeResponse> continuation
    );


    /**
     * Watch Video
     */
    @aj.o_2("/api/v1/member_video/watch_video")
    Object watchVideo(
            @aj.i_2("AuthDog") String authDog,
            @aj.a WatchRecord body,
            qd.d_2<? super WatchVideoResponse> continuation
    );


    /**
     * Buy Video
     */
    @aj.o_2("api/v1/member_video/buy_video")
    Object buyVideo(
            @aj.i_2("AuthDog") String authDog,
            @aj.a FeedbackRequest body,
            qd.d_2<? super BuyVideoResponse> continuation
    );

    /**
     * Retrieve promoted landing domains
     */
    @aj.f_2("api/v1/statistics/landing_domain")
    Object getLandingDomains(
            @aj.i_2("AuthDog") String authDog,
            @aj.t_2("current") int current,
            @aj.t_2("pageSize") int pageSize,
            @aj.t_2("user_name_eq") String name,
            qd.d_2<? super GetPaginationDataResponse<PromoteDomain>> continuation
    );

    // ==================== Feedback APIs ====================

    /**
     * Submit Feedback Form
     */
    @aj.o_2("api/v1/kefu/kefu_work_order")
    Object submitFeedback(
            @aj.i_2("AuthDog") String authDog,
            @aj.a FeedbackRequestBody body,
            qd.d_2<? super md.x_2> continuation
    );

    // ==================== Download APIs ====================

    /**
     * Download file from URL
     * Uses dynamic URL for downloading resources
     */
    @aj.f_2
    Object downloadFile(
            @aj.y_2 String url,
            @aj.i_2("PKM-FEATURE") String authKey,
            @aj.i_2("Referer") String Referrer,
            qd.d_2<? super ResponseBody> continuation
    );

    /**
     * Shares the bind_dev path with getBindQrCode below. This call sends a QR code body and
     * answers with a ProfileResponse, not a QRCodeResponse. Its token parameter is named cookie
     * but goes out under AuthDog, the same as the other signed-in calls.
     */
    @aj.o_2("api/v1/member/bind_dev")
    Object bindDevice(
            @aj.i_2("AuthDog") String cookie,
            @aj.a QRCodeRequestBody body,
            qd.d_2<? super ProfileResponse> continuation
    );

    /**
     * This is the read side of bind_dev. It takes only the AuthDog value and answers with the QR
     * code to show, which a second device then posts back through bindDevice.
     */
    @aj.f_2("api/v1/member/bind_dev")
    Object getBindQrCode(
            @aj.i_2("AuthDog") String authDog,
            qd.d_2<? super QRCodeResponse> continuation
    );
}
