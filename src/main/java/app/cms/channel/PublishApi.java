/*
 * Declares the Retrofit calls that fetch CMS publish results for a site, one per versioned result
 * path. Each method is a Kotlin suspend function seen from Java: the trailing Continuation
 * receives the list, and the Object return is either that list or the coroutine-suspended marker.
 */
package app.cms.channel;

import app.cms.model.CMSPublishResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Every endpoint takes the same AuthDog header and site_id query and yields a list of
 * CMSPublishResult.
 */
public interface PublishApi {
    /**
     * The int goes out as a query parameter, so site 3 requests
     * api/v1/cms/publish/result_v2?site_id=3 relative to the base URL.
     */
    @GET("api/v1/cms/publish/result_v2")
    Object fetchResultV2(@Header("AuthDog") String str, @Query("site_id") int i, Continuation<? super List<CMSPublishResult>> continuation);

    @GET("api/v1/cms/publish/result_v4")
    Object fetchResultV4(@Header("AuthDog") String str, @Query("site_id") int i, Continuation<? super List<CMSPublishResult>> continuation);

    @GET("api/v1/cms/publish/result_v5")
    Object fetchResultV5(@Header("AuthDog") String str, @Query("site_id") int i, Continuation<? super List<CMSPublishResult>> continuation);

    @GET("api/v1/cms/publish/result_v7")
    Object fetchResultV7(@Header("AuthDog") String str, @Query("site_id") int i, Continuation<? super List<CMSPublishResult>> continuation);

    @GET("api/v1/cms/publish/result_v6")
    Object fetchResultV6(@Header("AuthDog") String str, @Query("site_id") int i, Continuation<? super List<CMSPublishResult>> continuation);
}
