/*
 * Retrofit declaration of two suspend endpoints: a paged GET for material listings and a POST that
 * sends an event log with a header. Each method takes a Continuation, so callers must invoke it
 * from a coroutine.
 */
package advertisement.material;

import retrofit2.http.POST;
import retrofit2.http.Query;

import com.evtanex.nova.feature.advertisement.data.json.LogRequestBody;
import com.evtanex.nova.feature.advertisement.data.json.LogResponse;
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse;

public interface OholoApi {

    /**
     * siteType is a nullable Integer, and Retrofit leaves a null query parameter out of the URL;
     * current and pageSize are always sent.
     */
    @retrofit2.http.GET("api/v1/oholo/oholo_material/v2")
    Object fetchOholoMaterial(
            @Query("site_type") Integer siteType,
            @Query("current") int current,
            @Query("pageSize") int pageSize,
            kotlin.coroutines.Continuation<? super OholoMaterialResponse> cont);

    /**
     * The header value is sent as given. The body is serialized by whichever converter the
     * Retrofit instance was built with.
     */
    @POST("api/v1/event/oholo")
    Object postEventLog(
            @retrofit2.http.Header("AuthDog")
            String authDog,
            @retrofit2.http.Body LogRequestBody body,
            kotlin.coroutines.Continuation<? super LogResponse> cont);
}
