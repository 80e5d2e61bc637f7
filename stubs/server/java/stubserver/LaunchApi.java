// Stand-in server: the launch flow's endpoints (landing link, Oholo ads, the CMS pages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The launch routes of ApiService: the promoted landing domains (the ID card's QR code is MemberApi's), and
 * OholoApi: the ad materials and the ad events, and each material's picture. The events each member sent are kept.
 */
final class LaunchApi {
    private final Members members;
    private final JsonArray landingDomains;
    private final JsonArray oholoMaterials;
    private final Map<Long, JsonArray> adEvents = new HashMap<>();
    /** Each material's picture (a small PNG of data/), by its icon_path. */
    private final Map<String, byte[]> pictures = new HashMap<>();

    LaunchApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("launch.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority);
        this.landingDomains = data.getAsJsonObject().getAsJsonArray("landing_domains");
        this.oholoMaterials = data.getAsJsonObject().getAsJsonArray("oholo_materials");
        for (JsonElement e : oholoMaterials) {
            String icon = Call.string(e.getAsJsonObject(), "icon_path");
            if (icon != null && Files.exists(dataDir.resolve(icon))) pictures.put(icon, Files.readAllBytes(dataDir.resolve(icon)));
        }
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/statistics/landing_domain", this::landingDomains);
        routes.put("GET api/v1/oholo/oholo_material/v2", this::oholoMaterials);
        routes.put("POST api/v1/event/oholo", this::oholoEvents);
        pictures.forEach((path, png) -> routes.put("GET " + path, call -> VideoApi.send(call, png, "image/png")));
    }

    /** GetPaginationDataResponse<PromoteDomain>, paged with current/pageSize, filtered by user_name_eq when given. */
    private JsonObject landingDomains(Call call) {
        members.memberOf(call.authDog());
        String userName = call.query.get("user_name_eq");
        JsonArray matching = new JsonArray();
        for (JsonElement e : landingDomains) {
            if (userName == null || userName.equals(Call.string(e.getAsJsonObject(), "user_name"))) {
                JsonObject d = new JsonObject();
                d.add("domain_name", e.getAsJsonObject().get("domain_name"));
                matching.add(d);
            }
        }
        return Replies.page(matching, call.query);
    }

    /** OholoMaterialResponse: the materials of one ad position (site_type; all when absent), paged with current/pageSize. */
    private JsonObject oholoMaterials(Call call) {
        String siteType = call.query.get("site_type");
        int wanted = siteType == null ? 0 : Replies.intParam(call.query, "site_type", 0);
        JsonArray matching = new JsonArray();
        for (JsonElement e : oholoMaterials) {
            if (siteType == null || e.getAsJsonObject().get("site_type").getAsInt() == wanted) matching.add(e);
        }
        return Replies.page(matching, call.query);
    }

    /** LogRequestBody {data: [events]}; answers LogResponse (error only). */
    private JsonObject oholoEvents(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        JsonElement events = call.jsonBody().get("data");
        if (events == null || !events.isJsonArray() || events.getAsJsonArray().isEmpty()) {
            throw ApiError.badRequest(400, "data is empty");
        }
        synchronized (adEvents) {
            adEvents.computeIfAbsent(m.id, id -> new JsonArray()).addAll(events.getAsJsonArray());
        }
        return Replies.ok();
    }
}
