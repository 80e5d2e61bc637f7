// Stand-in server for the app's backend: the short-video list (GET video/short) and the member_video calls on short videos.
package stubserver;

import static stubserver.Replies.anyOf;
import static stubserver.Replies.flag;
import static stubserver.Replies.blank;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ApiService.getShortVideos over data/short_video.json: the short videos matching every filter given
 * (id, actor_ids, tag_ids, topic_ids, payment_type, title, video_code, uploader_id), ordered by sortby
 * (view_count or duration, highest first), paged by current/pageSize; only_count=1 gives the total alone.
 * The member_video calls (like, favourite, watch, buy) share their routes with VideoApi: a short video's id
 * is handled here against the member's own short-video state, any other id goes on to the route before.
 * Members have no coins (unless a test gives some) and no VIP here, so buying a coin or VIP short video answers unpaid.
 * The streams (full_path, preview_path) and the full video's key (keys) are served as VideoApi serves the long videos'.
 */
final class ShortVideoApi {
    private static final int FREE = 1;
    private static final int COINS = 2;
    private static final int VIP = 3;

    private final Members members;
    private final VideoApi streams;
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, byte[]> keys = new HashMap<>();

    private static final class State {
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final List<String> watched = new ArrayList<>();
        final Set<String> bought = new LinkedHashSet<>();
    }

    private interface Edit {
        void apply(State s, String id);
    }

    private final Map<Long, State> states = new HashMap<>();

    ShortVideoApi(Path dataDir, String authority, Members members, VideoApi streams) throws IOException {
        this.members = members;
        this.streams = streams;
        JsonObject data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("short_video.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            videos.put(Call.string(v, "id"), v);
        }
        for (Map.Entry<String, JsonElement> k : data.getAsJsonObject("keys").entrySet()) {
            keys.put(k.getKey(), VideoApi.hex(k.getValue().getAsString()));
        }
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/video/short", this::list);
        share(routes, "POST api/v1/member_video/like", call -> edit(call, (s, id) -> s.likes.add(id)));
        share(routes, "POST api/v1/member_video/favorite", call -> edit(call, (s, id) -> s.favorites.add(id)));
        share(routes, "POST api/v1/member_video/watch_video", call -> edit(call, (s, id) -> {
            s.watched.remove(id);
            s.watched.add(0, id);
        }));
        share(routes, "POST api/v1/member_video/buy_video", this::buy);
        for (String id : videos.keySet()) {
            routes.put("DELETE api/v1/member_video/like/" + id, call -> edit(call, id, (s, v) -> s.likes.remove(v)));
            routes.put("DELETE api/v1/member_video/favorite/" + id, call -> edit(call, id, (s, v) -> s.favorites.remove(v)));
            streams.addStreams(routes, videos.get(id), keys.get(id), (m, v) -> {
                synchronized (this) {
                    return state(m).bought.contains(v);
                }
            });
        }
    }

    /** Puts route under key for the short videos' ids; other ids go to the route that stood there. */
    private void share(Map<String, CoreApi.Route> routes, String key, CoreApi.Route route) {
        CoreApi.Route before = routes.get(key);
        routes.put(key, call -> {
            String id = Call.string(call.jsonBody(), "video_id");
            return before == null || videos.containsKey(id) ? route.handle(call) : before.handle(call);
        });
    }

    /**
     * GetVideoResponse; watch_history=1 lists the member's watched short videos latest first, and
     * like_history, favorite_history and buy_history narrow the list to the member's own.
     */
    private JsonObject list(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        Map<String, String> q = call.query;
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            State s = state(m);
            List<String> order = new ArrayList<>(flag(q, "watch_history") ? s.watched : videos.keySet());
            for (String id : order) {
                JsonObject v = videos.get(id);
                if (matches(v, q)
                        && (!flag(q, "like_history") || s.likes.contains(id))
                        && (!flag(q, "favorite_history") || s.favorites.contains(id))
                        && (!flag(q, "buy_history") || s.bought.contains(id))) {
                    found.add(v);
                }
            }
        }
        String sortBy = q.get("sortby");
        if ("view_count".equals(sortBy) || "duration".equals(sortBy)) {
            found.sort(Comparator.comparingLong((JsonObject v) -> v.get(sortBy).getAsLong()).reversed());
        }
        JsonArray all = new JsonArray();
        for (JsonObject v : found) all.add(withCounts(v));
        JsonObject page = Replies.page(all, q);
        if (flag(q, "only_count")) page.add("data", new JsonArray());
        return page;
    }

    /** The video with like_count and favorite_count: how many members like it and have it as a favourite. */
    private synchronized JsonObject withCounts(JsonObject v) {
        String id = Call.string(v, "id");
        JsonObject o = v.deepCopy();
        o.addProperty("like_count", states.values().stream().filter(s -> s.likes.contains(id)).count());
        o.addProperty("favorite_count", states.values().stream().filter(s -> s.favorites.contains(id)).count());
        return o;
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

    /** A body {video_id} naming a short video; answers the error-only reply. */
    private JsonObject edit(Call call, Edit edit) {
        return edit(call, videoId(call), edit);
    }

    private JsonObject edit(Call call, String id, Edit edit) {
        Members.Member m = members.memberOf(call.authDog());
        synchronized (this) {
            edit.apply(state(m), id);
        }
        return Replies.ok();
    }

    /**
     * BuyVideoResponse. A free or already bought short video is the member's; a coin one needs its
     * price in coins (taken from the balance) and a VIP one needs VIP.
     */
    private JsonObject buy(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        String id = videoId(call);
        JsonObject v = videos.get(id);
        synchronized (this) {
            State s = state(m);
            if (s.bought.contains(id)) return Replies.ok();
            int type = v.get("payment_type").getAsInt();
            if (type == COINS) {
                int price = v.get("price").getAsInt();
                if (m.coins < price) throw ApiError.badRequest(4101, "not enough coins: the video costs " + price + ", the balance is " + m.coins);
                m.coins -= price;
            }
            if (type == VIP) throw ApiError.badRequest(4102, "the video is for VIP members");
            if (type != FREE && type != COINS) throw ApiError.badRequest(4103, "unknown payment type " + type);
            s.bought.add(id);
        }
        return Replies.ok();
    }

    private String videoId(Call call) {
        String id = Call.string(call.jsonBody(), "video_id");
        if (blank(id)) throw ApiError.badRequest(4001, "video_id is empty");
        if (!videos.containsKey(id)) throw ApiError.notFound("video " + id);
        return id;
    }

    private State state(Members.Member m) {
        return states.computeIfAbsent(m.id, k -> new State());
    }
}
