// Stand-in server for the app's backend: the short-video list (GET video/short).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * ApiService.getShortVideos over data/short_video.json: the short videos matching every filter given
 * (id, actor_ids, tag_ids, topic_ids, payment_type, title, video_code, uploader_id), ordered by sortby
 * (view_count or duration, highest first), paged by current/pageSize; only_count=1 gives the total alone.
 */
final class ShortVideoApi {
    private final Members members;
    private final List<JsonObject> videos = new ArrayList<>();

    ShortVideoApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonObject data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("short_video.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("videos")) videos.add(e.getAsJsonObject());
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/video/short", this::list);
    }

    private JsonObject list(Call call) {
        members.memberOf(call.authDog());
        Map<String, String> q = call.query;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : videos) {
            if (matches(v, q)) found.add(v);
        }
        String sortBy = q.get("sortby");
        if ("view_count".equals(sortBy) || "duration".equals(sortBy)) {
            found.sort(Comparator.comparingLong((JsonObject v) -> v.get(sortBy).getAsLong()).reversed());
        }
        JsonArray all = new JsonArray();
        for (JsonObject v : found) all.add(v);
        JsonObject page = Replies.page(all, q);
        if (flag(q, "only_count")) page.add("data", new JsonArray());
        return page;
    }

    private static boolean matches(JsonObject v, Map<String, String> q) {
        if (!blank(q.get("id")) && !q.get("id").equals(Call.string(v, "id"))) return false;
        if (!anyOf(q.get("actor_ids"), v.getAsJsonArray("actor_ids"))) return false;
        if (!anyOf(q.get("tag_ids"), v.getAsJsonArray("tag_ids"))) return false;
        if (!anyOf(q.get("topic_ids"), v.getAsJsonArray("topic_ids"))) return false;
        if (!blank(q.get("uploader_id")) && !q.get("uploader_id").equals(Call.string(v, "uploader_id"))) return false;
        if (!blank(q.get("payment_type"))
                && Replies.intParam(q, "payment_type", 0) != v.get("payment_type").getAsInt()) {
            return false;
        }
        if (!blank(q.get("title")) && !Call.string(v, "title").toLowerCase().contains(q.get("title").toLowerCase())) {
            return false;
        }
        return blank(q.get("video_code")) || q.get("video_code").equalsIgnoreCase(Call.string(v, "video_code"));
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

    private static boolean flag(Map<String, String> q, String name) {
        return !blank(q.get(name)) && Replies.intParam(q, name, 0) == 1;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
