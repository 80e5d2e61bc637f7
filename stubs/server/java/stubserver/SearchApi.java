// Stand-in server for the app's backend: the search and discover endpoint of the tags.
package stubserver;

import static stubserver.Replies.blank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The route of ApiService's tag listing over data/search.json. The long videos, actors and
 * producers are VideoApi's, the short videos ShortVideoApi's, the regions HomeApi's.
 */
final class SearchApi {
    private final Members members;
    private final JsonArray tags;

    SearchApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonObject data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("search.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority).getAsJsonObject();
        this.tags = data.getAsJsonArray("tags");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/video/tag", this::tags);
    }

    /**
     * GetPaginationDataResponse of Tag, narrowed by id, level, promote, name (part of it),
     * parentName, parent_id and type.
     */
    private JsonObject tags(Call call) {
        members.memberOf(call.authDog());
        Map<String, String> q = call.query;
        return Replies.page(filter(tags, t ->
                same(q.get("id"), Call.string(t, "id"))
                        && sameInt(q, "level", t) && sameInt(q, "promote", t) && sameInt(q, "type", t)
                        && (blank(q.get("name")) || Call.string(t, "name").toLowerCase().contains(q.get("name").toLowerCase()))
                        && same(q.get("parentName"), Call.string(t, "parent_name"))
                        && same(q.get("parent_id"), Call.string(t, "parent_id"))), q);
    }

    // ---- helpers ----

    private static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    private static boolean sameInt(Map<String, String> q, String name, JsonObject o) {
        return blank(q.get(name)) || (o.has(name) && !o.get(name).isJsonNull()
                && Replies.intParam(q, name, 0) == o.get(name).getAsInt());
    }

    private static boolean same(String wanted, String have) {
        return blank(wanted) || wanted.equals(have);
    }
}
