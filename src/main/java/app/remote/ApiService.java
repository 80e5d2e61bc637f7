/*
 * Declares the Retrofit endpoints for auth, device binding, site data, video listings and
 * metadata, likes, purchases, watch records, feedback and downloads. Each method takes a kotlin
 * Continuation last and returns Object, the Java form of a suspend function that yields the typed
 * response. Most calls send the AuthDog header; getDomains and getStationInfo send none, and
 * registerDevice sends cookei, SiteId and SiteAuthority. Paged endpoints share the current and
 * pageSize query names, and Retrofit leaves a null Integer or String query argument out of the
 * URL. watchVideo's leading slash resolves against the host root, and downloadFile's @Url replaces
 * the base URL.
 */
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
    @retrofit2.http.POST("api/v1/member/device")
    Object registerDevice(
            @retrofit2.http.Header("cookei") String cookie,
            @retrofit2.http.Header("SiteId") int siteId,
            @retrofit2.http.Header("SiteAuthority") String siteAuthority,
            @retrofit2.http.Body DeviceRequestBody body,
            kotlin.coroutines.Continuation<? super SignInResponse> continuation
    );

    /**
     * Refresh the access token
     */
    @retrofit2.http.POST("api/v1/member/refresh-token")
    Object refreshToken(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Header("SiteId") int siteId,
            @retrofit2.http.Header("SiteAuthority") String siteAuthority,
            kotlin.coroutines.Continuation<? super SignInResponse> continuation
    );


    /**
     * Sign in
     */
    @retrofit2.http.POST("api/v1/member/login")
    Object login(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body SignInRequestBody requestBody,
            kotlin.coroutines.Continuation<? super SignInResponse> continuation
    );

    /**
     * Register User
     */
    @retrofit2.http.POST("api/v1/member/register")
    Object register(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body SignUpRequestBody requestBody,
            kotlin.coroutines.Continuation<? super SignUpResponse> continuation
    );

    /**
     * Get the domain list
     * Sent without an AuthDog header
     */
    @retrofit2.http.GET("api/v1/system/domain")
    Object getDomains(kotlin.coroutines.Continuation<? super DomainsResponse> continuation);

    // ==================== System APIs ====================

    /**
     * Get Station Information
     */
    @retrofit2.http.GET("api/v1/system/station")
    Object getStationInfo(kotlin.coroutines.Continuation<? super StationInfoResponse> continuation);

    // ==================== User Profile APIs ====================

    /**
     * Get Member Profile
     */
    @retrofit2.http.GET("api/v1/member/me")
    Object getProfile(@retrofit2.http.Header("AuthDog") String authDog, kotlin.coroutines.Continuation<? super ProfileResponse> continuation);

    // ==================== Video APIs ====================

    /**
     * Get Video Topics
     */
    @retrofit2.http.GET("api/v1/video/topic")
    Object getTopics(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int current,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("promote") Integer promote,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<Topic>> continuation
    );

    /**
     * Retrieve Video Listing (short video)
     */
    @retrofit2.http.GET("api/v1/video/short")
    Object getShortVideos(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int current,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("id") String id,
            @retrofit2.http.Query("detail") Integer detail,
            @retrofit2.http.Query("actor_ids") String actors,
            @retrofit2.http.Query("category_ids") String categoryIds,
            @retrofit2.http.Query("payment_type") Integer paymentType,
            @retrofit2.http.Query("producer_ids") String producerIds,
            @retrofit2.http.Query("region_ids") String regionIds,
            @retrofit2.http.Query("tag_ids") String tagIds,
            @retrofit2.http.Query("title") String title,
            @retrofit2.http.Query("video_code") String videoCode,
            @retrofit2.http.Query("sortby") String sortBy,
            @retrofit2.http.Query("only_count") Integer onlyCount,
            @retrofit2.http.Query("watch_history") Integer watchHistory,
            @retrofit2.http.Query("buy_history") Integer buyHistory,
            @retrofit2.http.Query("favorite_history") Integer favoriteHistory,
            @retrofit2.http.Query("like_history") Integer likeHistory,
            @retrofit2.http.Query("recommend") Integer recommend,
            @retrofit2.http.Query("on_shelf_at_begin") String onShelfAtBegin,
            @retrofit2.http.Query("uploader_id") String uploaderIds,
            @retrofit2.http.Query("topic_ids") String topicIds,
            kotlin.coroutines.Continuation<? super GetVideoResponse> continuation
    );

    /**
     * Retrieve Video Listing
     */
    @retrofit2.http.GET("api/v1/video")
    Object getVideos(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int page,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("id") String id,
            @retrofit2.http.Query("detail") Integer detail,
            @retrofit2.http.Query("actor_ids") String actors,
            @retrofit2.http.Query("category_ids") String categoryIds,
            @retrofit2.http.Query("payment_type") Integer paymentType,
            @retrofit2.http.Query("producer_ids") String producerIds,
            @retrofit2.http.Query("region_ids") String regionIds,
            @retrofit2.http.Query("tag_ids") String tagIds,
            @retrofit2.http.Query("title") String title,
            @retrofit2.http.Query("video_code") String id2,
            @retrofit2.http.Query("sortby") String sortBy,
            @retrofit2.http.Query("only_count") Integer onlyCount,
            @retrofit2.http.Query("watch_history") Integer watchHistory,
            @retrofit2.http.Query("buy_history") Integer buyHistory,
            @retrofit2.http.Query("favorite_history") Integer favoriteHistory,
            @retrofit2.http.Query("like_history") Integer likeHistory,
            @retrofit2.http.Query("recommend") Integer recommend,
            @retrofit2.http.Query("on_shelf_at_begin") String onShelfAtBegin,
            @retrofit2.http.Query("is_specify_video_code") Integer isSpecifyVideoCode,
            @retrofit2.http.Query("special_search") Integer specialSearch,
            kotlin.coroutines.Continuation<? super GetVideoResponse> continuation
    );

    /**
     * Get Actors
     */
    @retrofit2.http.GET("api/v1/video/actor")
    Object getActors(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int page,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("description") String desc,
            @retrofit2.http.Query("region_id") String regionId,
            @retrofit2.http.Query("gender") Integer gender,
            @retrofit2.http.Query("ids") String ids,
            @retrofit2.http.Query("name") String name,
            @retrofit2.http.Query("orig_name") String originalName,
            @retrofit2.http.Query("status") Integer status,
            @retrofit2.http.Query("discover_page") Integer discoverPage,
            kotlin.coroutines.Continuation<? super GetActorResponse> continuation
    );

    /**
     * Get Uploaders
     */
    @retrofit2.http.GET("api/v1/video/uploader")
    Object getUploaders(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int offset,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("id") String id,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<Uploader>> continuation
    );


    /**
     * Retrieve Producers Information
     */
    @retrofit2.http.GET("api/v1/video/producer")
    Object getProducers(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int offset,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("account") String account,
            @retrofit2.http.Query("id") String id,
            @retrofit2.http.Query("name") String name,
            @retrofit2.http.Query("status") Integer status,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<ProducerRecord>> continuation
    );

    /**
     * Retrieve Regions
     */
    @retrofit2.http.GET("api/v1/video/region")
    Object getRegions(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int page,
            @retrofit2.http.Query("pageSize") int pageSize,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<ActorRecord>> continuation
    );

    /**
     * Retrieve Tags
     */
    @retrofit2.http.GET("api/v1/video/tag")
    Object getTags(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int current,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("id") String id,
            @retrofit2.http.Query("level") Integer level,
            @retrofit2.http.Query("promote") Integer promote,
            @retrofit2.http.Query("name") String name,
            @retrofit2.http.Query("parentName") String parentName,
            @retrofit2.http.Query("parent_id") String parentId,
            @retrofit2.http.Query("type") Integer typeId,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<Tag>> continuation
    );

    /**
     * Like Video
     */
    @retrofit2.http.POST("api/v1/member_video/like")
    Object likeVideo(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body LikeVideoRequestBody body,
            kotlin.coroutines.Continuation<? super AddVideoLikeResponse> continuation
    );

    /**
     * Unlike Video (cancel like)
     */
    @retrofit2.http.DELETE("api/v1/member_video/like/{videoId}")
    Object unlikeVideo(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Path("videoId") String videoId,
            kotlin.coroutines.Continuation<? super RemoveVideoLikeResponse> continuation
    );


    /**
     * Watch Video
     */
    @retrofit2.http.POST("/api/v1/member_video/watch_video")
    Object watchVideo(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body WatchRecord body,
            kotlin.coroutines.Continuation<? super WatchVideoResponse> continuation
    );


    /**
     * Buy Video
     */
    @retrofit2.http.POST("api/v1/member_video/buy_video")
    Object buyVideo(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body FeedbackRequest body,
            kotlin.coroutines.Continuation<? super BuyVideoResponse> continuation
    );

    /**
     * Retrieve promoted landing domains
     */
    @retrofit2.http.GET("api/v1/statistics/landing_domain")
    Object getLandingDomains(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int current,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("user_name_eq") String name,
            kotlin.coroutines.Continuation<? super GetPaginationDataResponse<PromoteDomain>> continuation
    );

    // ==================== Feedback APIs ====================

    /**
     * Submit Feedback Form
     */
    @retrofit2.http.POST("api/v1/kefu/kefu_work_order")
    Object submitFeedback(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Body FeedbackRequestBody body,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation
    );

    // ==================== Download APIs ====================

    /**
     * Download file from URL
     * Uses dynamic URL for downloading resources
     */
    @retrofit2.http.GET
    Object downloadFile(
            @retrofit2.http.Url String url,
            @retrofit2.http.Header("PKM-FEATURE") String authKey,
            @retrofit2.http.Header("Referer") String Referrer,
            kotlin.coroutines.Continuation<? super ResponseBody> continuation
    );

    /**
     * POSTs a QRCodeRequestBody to api/v1/member/bind_dev and yields a ProfileResponse. The Java
     * parameter is named cookie, yet its value is sent in the AuthDog header, so callers pass the
     * AuthDog value here and not the cookei value that registerDevice takes. Retrofit reads only
     * the annotation, so renaming the parameter changes nothing on the wire. The path is the same
     * one getBindQrCode uses, with POST rather than GET telling the two apart.
     */
    @retrofit2.http.POST("api/v1/member/bind_dev")
    Object bindDevice(
            @retrofit2.http.Header("AuthDog") String cookie,
            @retrofit2.http.Body QRCodeRequestBody body,
            kotlin.coroutines.Continuation<? super ProfileResponse> continuation
    );

    /**
     * GETs api/v1/member/bind_dev with only the AuthDog header and no body or query, and yields a
     * QRCodeResponse; it is the GET side of the path that bindDevice POSTs to. The Continuation is
     * not part of the request: Retrofit uses it to deliver the parsed body, and a non-2xx reply
     * resumes the caller with a retrofit2.HttpException instead.
     */
    @retrofit2.http.GET("api/v1/member/bind_dev")
    Object getBindQrCode(
            @retrofit2.http.Header("AuthDog") String authDog,
            kotlin.coroutines.Continuation<? super QRCodeResponse> continuation
    );
}
