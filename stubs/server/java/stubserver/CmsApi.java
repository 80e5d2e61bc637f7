// Stand-in server for the app's backend: the CMS publish endpoints (the navigation list and its channels).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * PublishApi's routes, from data/cms.json ("{self}" becomes the server's authority): the published
 * navigation list of a site, the same for every layout version (result_v2 to result_v7).
 */
final class CmsApi {
    private final Members members;
    private final JsonArray navigation;

    CmsApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement e = JsonParser.parseString(Files.readString(dataDir.resolve("cms.json"), StandardCharsets.UTF_8));
        this.navigation = Replies.substitute(e, CoreApi.SELF, authority).getAsJsonObject().getAsJsonArray("navigation");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        for (String version : new String[] {"v2", "v4", "v5", "v6", "v7"}) {
            routes.put("GET api/v1/cms/publish/result_" + version, this::publishResult);
        }
    }

    /**
     * Query site_id; a bare JSON array of CMSPublishResult: the published entries (status 1) by seqno,
     * each with its published tabs of that site by seqno.
     */
    private JsonObject publishResult(Call call) {
        members.memberOf(call.authDog());
        String siteId = call.query.get("site_id");
        if (siteId == null || siteId.isBlank()) throw ApiError.badRequest(4001, "site_id is empty");
        JsonArray reply = new JsonArray();
        for (JsonObject nav : published(navigation)) {
            JsonObject copy = nav.deepCopy();
            JsonArray tabs = new JsonArray();
            for (JsonObject tab : published(nav.getAsJsonArray("tabs"))) {
                if (siteId.equals(Call.string(tab, "site_id"))) tabs.add(tab.deepCopy());
            }
            copy.add("tabs", tabs);
            reply.add(copy);
        }
        writeArray(call, reply);
        return null;
    }

    private static List<JsonObject> published(JsonArray items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("status") && o.get("status").getAsInt() == 1) out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> o.get("seqno").getAsInt()));
        return out;
    }

    private static void writeArray(Call call, JsonArray reply) {
        byte[] body = Replies.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        try {
            call.exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            call.exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = call.exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
