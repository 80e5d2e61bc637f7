// Stand-in server for the app's backend: the core endpoints (device sign-in, tokens, profile, accounts, system, notices).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The routes of ApiService (auth, profile, system), AnnouncementApi and the paging helper. Data files
 * are read once, when the server starts; "{self}" in them becomes the server's authority.
 */
final class CoreApi {
    /** A JSON endpoint: returns the reply object, or throws ApiError. */
    interface Route {
        JsonObject handle(Call call);
    }

    static final String SELF = "{self}";

    final Members members;
    private final JsonObject station;
    private final JsonObject domains;
    private final JsonArray announcements;
    final Map<String, Route> routes = new LinkedHashMap<>();

    CoreApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        this.station = withoutComment(read(dataDir.resolve("station.json"), authority).getAsJsonObject());
        this.domains = withoutComment(read(dataDir.resolve("domains.json"), authority).getAsJsonObject());
        this.announcements = encodeContents(
                read(dataDir.resolve("announcements.json"), authority).getAsJsonObject().getAsJsonArray("announcements"));
        JsonArray disabled = read(dataDir.resolve("member.json"), authority).getAsJsonObject().getAsJsonArray("disabled_devices");
        if (disabled != null) {
            for (JsonElement code : disabled) members.disabledDevices.add(code.getAsString());
        }

        routes.put("POST api/v1/member/device", this::signInDevice);
        routes.put("POST api/v1/member/refresh-token", this::refreshToken);
        routes.put("GET api/v1/member/me", this::profile);
        routes.put("POST api/v1/member/login", this::login);
        routes.put("POST api/v1/member/register", this::register);
        routes.put("GET api/v1/system/station", call -> merged(station));
        routes.put("GET api/v1/system/domain", call -> merged(domains));
        routes.put("GET api/v1/announce", this::announcements);
    }

    // ---- member ----

    /** Headers cookei = md5(code + "+android"), SiteId, SiteAuthority; body DeviceRequestBody. */
    private JsonObject signInDevice(Call call) {
        JsonObject body = call.jsonBody();
        String code = Call.string(body, "code");
        if (code == null || code.isBlank()) throw ApiError.badRequest(4001, "code is empty");
        String cookei = call.header("cookei");
        if (cookei == null || !cookei.trim().equalsIgnoreCase(Members.md5Hex(code + "+android"))) {
            throw ApiError.badRequest(4005, "cookei does not match the device code");
        }
        String siteId = call.header("SiteId");
        if (siteId != null && !siteId.trim().matches("-?\\d+")) {
            throw ApiError.badRequest(400, "SiteId is not a number: " + siteId);
        }
        return tokenReply(members.signInDevice(code, Call.string(body, "device_name")));
    }

    private JsonObject refreshToken(Call call) {
        return tokenReply(members.refresh(call.authDog()));
    }

    /** SignInRequestBody {account, password}; answers SignInResponse with the account member's token. */
    private JsonObject login(Call call) {
        String authDog = call.authDog();
        members.memberOf(authDog); // 401 before looking at the body
        JsonObject body = call.jsonBody();
        return tokenReply(members.login(authDog, Call.string(body, "account"), Call.string(body, "password")));
    }

    /** SignUpRequestBody {account, password}; answers SignUpResponse (error only). */
    private JsonObject register(Call call) {
        String authDog = call.authDog();
        members.memberOf(authDog);
        JsonObject body = call.jsonBody();
        members.register(authDog, Call.string(body, "account"), Call.string(body, "password"));
        return Replies.ok();
    }

    /**
     * ProfileResponse has only "error"; the fields below follow app.model.Profile in snake case.
     * Never VIP unless a test makes everyone VIP; balance 0, coins those a test gave new members (else 0); status is false for a device data/member.json lists as disabled.
     */
    private JsonObject profile(Call call) {
        return profileOf(members, members.memberOf(call.authDog()));
    }

    /** The ProfileResponse of one member. */
    static JsonObject profileOf(Members members, Members.Member m) {
        synchronized (members) {
            JsonObject o = Replies.ok();
            o.addProperty("id", String.valueOf(m.id));
            o.addProperty("show_id", m.showId);
            o.addProperty("name", m.account != null ? m.account : "guest" + m.showId);
            o.addProperty("user_name", m.account);
            o.addProperty("phone", "");
            o.add("email", JsonNull.INSTANCE);
            o.addProperty("type", m.account != null ? 1 : 0);
            o.addProperty("coin", m.coins);
            o.addProperty("balance", 0);
            o.addProperty("is_vip", members.everyoneVip);
            o.addProperty("vip_state", 0);
            o.add("vip_at", JsonNull.INSTANCE);
            o.addProperty("device_id", m.deviceCode);
            o.addProperty("device_type", "android");
            o.addProperty("device_name", m.deviceName);
            o.addProperty("created_at", Replies.time(m.createdAt));
            o.addProperty("register_at", Replies.time(m.registeredAt));
            o.addProperty("last_login_at", Replies.time(m.lastLoginAt));
            o.addProperty("is_manual_promote", true);
            o.addProperty("promote_code", m.showId);
            o.addProperty("status", !members.disabledDevices.contains(m.deviceCode));
            return o;
        }
    }

    private static JsonObject tokenReply(Members.Token t) {
        JsonObject o = Replies.ok();
        o.addProperty("access_token", t.value);
        o.addProperty("expires_at", t.expiresAt.getEpochSecond());
        return o;
    }

    // ---- notices ----

    /** AnnouncementResponse {data, error}, paged with current/pageSize; page_result is added too. */
    private JsonObject announcements(Call call) {
        members.memberOf(call.authDog());
        return Replies.page(announcements, call.query);
    }

    // ---- data files ----

    private static JsonElement read(Path file, String authority) throws IOException {
        JsonElement e = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
        return Replies.substitute(e, SELF, authority);
    }

    private static JsonObject withoutComment(JsonObject o) {
        o.remove("_comment");
        return o;
    }

    /** The data file keeps content as plain text; the app expects Base64 of its UTF-8 bytes. */
    private static JsonArray encodeContents(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            String content = Call.string(a, "content");
            if (content != null) {
                a.addProperty("content", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)));
            }
        }
        return list;
    }

    /** A copy of a data object with "error": null first. */
    private static JsonObject merged(JsonObject data) {
        JsonObject o = Replies.ok();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }
}
