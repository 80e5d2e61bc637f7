// Stand-in server for the app's backend: the search and discover endpoints (tags, short videos).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The routes of ApiService's tag and short-video listings over data/search.json. The long videos,
 * actors and producers are VideoApi's, the regions HomeApi's.
 */
final class SearchApi {
    private final Members members;
    private final JsonArray tags;
    private final JsonArray shortVideos;

    SearchApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonObject data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("search.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority).getAsJsonObject();
        this.tags = data.getAsJsonArray("tags");
        this.shortVideos = data.getAsJsonArray("short_videos");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/video/tag", this::tags);
        routes.put("GET api/v1/video/short", this::shortVideos);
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

    /**
     * GetVideoResponse of the short videos matching every filter given (id, actor_ids, producer_ids,
     * region_ids, tag_ids, payment_type, title, video_code), ordered by sortby (view_count or
     * duration, highest first), paged by current/pageSize; only_count=1 gives the total alone.
     */
    private JsonObject shortVideos(Call call) {
        members.memberOf(call.authDog());
        Map<String, String> q = call.query;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : shortVideos) {
            JsonObject v = e.getAsJsonObject();
            if (matches(v, q)) found.add(v);
        }
        String sortBy = q.get("sortby");
        if ("view_count".equals(sortBy) || "duration".equals(sortBy)) {
            found.sort(Comparator.comparingLong((JsonObject v) -> v.get(sortBy).getAsLong()).reversed());
        }
        JsonArray all = new JsonArray();
        for (JsonObject v : found) all.add(v);
        JsonObject page = Replies.page(all, q);
        if (!blank(q.get("only_count")) && Replies.intParam(q, "only_count", 0) == 1) page.add("data", new JsonArray());
        return page;
    }

    private static boolean matches(JsonObject v, Map<String, String> q) {
        if (!same(q.get("id"), Call.string(v, "id"))) return false;
        if (!anyOf(q.get("actor_ids"), v.getAsJsonArray("actor_ids"))) return false;
        if (!anyOf(q.get("tag_ids"), v.getAsJsonArray("tag_ids"))) return false;
        if (!oneOf(q.get("producer_ids"), Call.string(v, "producer_id"))) return false;
        if (!oneOf(q.get("region_ids"), Call.string(v, "region_id"))) return false;
        if (!blank(q.get("payment_type"))
                && Replies.intParam(q, "payment_type", 0) != v.get("payment_type").getAsInt()) {
            return false;
        }
        if (!blank(q.get("title")) && !Call.string(v, "title").toLowerCase().contains(q.get("title").toLowerCase())) {
            return false;
        }
        return blank(q.get("video_code")) || q.get("video_code").equalsIgnoreCase(Call.string(v, "video_code"));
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

    private static boolean oneOf(String wanted, String have) {
        return blank(wanted) || Arrays.asList(wanted.split(",")).contains(have);
    }

    private static boolean anyOf(String wanted, JsonArray have) {
        if (blank(wanted)) return true;
        for (String w : wanted.split(",")) {
            for (JsonElement h : have) {
                if (h.getAsString().equals(w.trim())) return true;
            }
        }
        return false;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
