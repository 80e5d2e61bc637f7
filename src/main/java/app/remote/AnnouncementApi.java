/*
 * Declares one suspending Retrofit GET for announcements, sent with the AuthDog header; offset and
 * limit map to the current and pageSize query parameters.
 */
package app.remote;

import com.evtanex.nova.data.remote.AnnouncementResponse;

public interface AnnouncementApi {
    @retrofit2.http.GET("api/v1/announce")
    Object getAnnouncements(
            @retrofit2.http.Header("AuthDog") String authDog,
            @retrofit2.http.Query("current") int offset,
            @retrofit2.http.Query("pageSize") int limit,
            kotlin.coroutines.Continuation<? super AnnouncementResponse> continuation
    );
}
