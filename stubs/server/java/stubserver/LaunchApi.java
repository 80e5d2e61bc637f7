// Stand-in server: the launch flow's endpoints (landing link, the ID card's QR code).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The launch routes of ApiService: the promoted landing domains and the QR code that binds another device to a
 * member (the ID card). Each member keeps one QR code for the server's lifetime.
 */
final class LaunchApi {
    private final Members members;
    private final JsonArray landingDomains;
    private final Map<Long, String> qrCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    LaunchApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("launch.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority);
        this.landingDomains = data.getAsJsonObject().getAsJsonArray("landing_domains");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/statistics/landing_domain", this::landingDomains);
        routes.put("GET api/v1/member/bind_dev", this::bindQrCode);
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

    /** QRCodeResponse {code, error}: the member's bind code. */
    private JsonObject bindQrCode(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        String code;
        synchronized (qrCodes) {
            code = qrCodes.computeIfAbsent(m.id, id -> "BIND-" + m.showId + "-" + Long.toHexString(random.nextLong()));
        }
        JsonObject o = Replies.ok();
        o.addProperty("code", code);
        return o;
    }
}
