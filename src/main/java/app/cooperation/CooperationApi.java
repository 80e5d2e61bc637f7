/*
 * A Retrofit interface with one suspend call. It fetches a paginated list of cooperations for a
 * site, sending the token in the AuthDog header and the site ID as the siteID query parameter.
 */
package app.cooperation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import com.evtanex.nova.data.json.GetPaginationDataResponse;
import com.evtanex.nova.feature.account.data.json.Cooperation;

import kotlin.coroutines.Continuation;

public interface CooperationApi {
    @GET("api/v1/cooperation")
    Object fetchCooperations(
            @Header("AuthDog") String token,
            @Query("siteID") int siteId,
            Continuation<? super GetPaginationDataResponse<Cooperation>> continuation
    );
}
