// Stand-in server for the app's backend: the account and member area (account recovery by QR code, business cooperation).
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
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * GET member/bind_dev hands the calling member a QR code (its account credential); POST member/bind_dev with that
 * code moves the posting device to the code's member. GET cooperation pages the cooperation list of
 * data/member.json, filtered by the siteID query. POST kefu/kefu_work_order keeps a member's work orders.
 */
final class MemberApi {
    private final Members members;
    private final JsonArray cooperations;
    private final SecureRandom random = new SecureRandom();
    /** QR code to member, and member id to its current code. */
    private final Map<String, Members.Member> byCode = new HashMap<>();
    private final Map<Long, String> codeOf = new HashMap<>();
    /** The work orders (FeedbackRequestBody) each member sent, by member id. */
    private final Map<Long, List<JsonObject>> workOrders = new HashMap<>();

    MemberApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("member.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority);
        this.cooperations = data.getAsJsonObject().getAsJsonArray("cooperations");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/member/bind_dev", this::bindCode);
        routes.put("POST api/v1/member/bind_dev", this::bind);
        routes.put("GET api/v1/cooperation", this::cooperations);
        routes.put("POST api/v1/kefu/kefu_work_order", this::workOrder);
    }

    /** QRCodeResponse {code, error}: one code per member, the same each time it asks. */
    private synchronized JsonObject bindCode(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        String code = codeOf.get(m.id);
        if (code == null) {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            code = HexFormat.of().formatHex(bytes);
            byCode.put(code, m);
            codeOf.put(m.id, code);
        }
        JsonObject o = Replies.ok();
        o.addProperty("code", code);
        return o;
    }

    /** QRCodeRequestBody {code}; answers the ProfileResponse of the code's member, now the caller's. */
    private JsonObject bind(Call call) {
        String authDog = call.authDog();
        members.memberOf(authDog);
        String code = Call.string(call.jsonBody(), "code");
        if (code == null || code.isBlank()) throw ApiError.badRequest(4001, "code is empty");
        Members.Member target;
        synchronized (this) {
            target = byCode.get(code.trim());
        }
        if (target == null) throw ApiError.badRequest(4006, "unknown QR code");
        members.bind(authDog, target);
        return CoreApi.profileOf(members, target);
    }

    /** GetPaginationDataResponse<Cooperation>, paged by current/pageSize; entries without site_id are on every site. */
    private JsonObject cooperations(Call call) {
        int siteId = Replies.intParam(call.query, "siteID", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : cooperations) {
            JsonObject c = e.getAsJsonObject();
            JsonElement site = c.get("site_id");
            if (site != null && !site.isJsonNull() && siteId != 0 && site.getAsInt() != siteId) continue;
            JsonObject copy = c.deepCopy();
            copy.remove("site_id");
            list.add(copy);
        }
        return Replies.page(list, call.query);
    }

    /** FeedbackRequestBody {version, description, device, user_id, os, function_id}; the reply is the error field only. */
    private JsonObject workOrder(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        JsonObject body = call.jsonBody();
        String description = Call.string(body, "description");
        if (description == null || description.isBlank()) throw ApiError.badRequest(4001, "description is empty");
        JsonElement function = body.get("function_id");
        if (function == null || function.isJsonNull() || !function.isJsonPrimitive()
                || !function.getAsJsonPrimitive().isNumber()) {
            throw ApiError.badRequest(400, "function_id is not a number");
        }
        synchronized (this) {
            workOrders.computeIfAbsent(m.id, id -> new ArrayList<>()).add(body);
        }
        return Replies.ok();
    }
}
