package advertisement.material;

import aj.o_2;
import aj.t_2;

import com.evtanex.nova.feature.advertisement.data.json.LogRequestBody;
import com.evtanex.nova.feature.advertisement.data.json.LogResponse;
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse;

/**
 * Each method's trailing continuation parameter makes it suspend. siteType is boxed so it may be
 * null, unlike current and pageSize.
 */
public interface OholoApi {

    @aj.f_2("api/v1/oholo/oholo_material/v2")
    Object fetchOholoMaterial(
            @t_2("site_type") Integer siteType,
            @t_2("current") int current,
            @t_2("pageSize") int pageSize,
            qd.d_2<? super OholoMaterialResponse> cont);

    @o_2("api/v1/event/oholo")
    Object postEventLog(
            @aj.i_2("AuthDog")
            String authDog,
            @aj.a LogRequestBody body,
            qd.d_2<? super LogResponse> cont);
}
