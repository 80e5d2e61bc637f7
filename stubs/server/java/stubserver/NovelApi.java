// Stand-in server: the novel endpoints (list, chapters, chapter keys and texts, views, favourites).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * NovelApi and the novel half of FavoriteApi. Each chapter gets a random 16-character key when the server
 * starts; its text is served encrypted with that key (AES/CBC, PKCS#5/7 padding, the app's fixed IV) at
 * novel-text/<novel id>/<chapter id>.txt, and api/v1/novel/chapter/key/<id> hands the key out only for a
 * chapter the member may read (free, or bought; nobody buys here). Favourites, views and the last read
 * chapter are kept per member.
 */
final class NovelApi {
    /** The IV of app.announcement2.AesCrypto. */
    private static final byte[] IV = {0, 1, 5, 3, 4, 5, 9, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    private static final String KEY_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    private final Members members;
    private final Map<String, JsonObject> novels = new LinkedHashMap<>();
    private final Map<String, JsonObject> chapters = new LinkedHashMap<>();
    private final Map<String, String> chapterNovel = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    private final Map<Long, Set<String>> favourites = new HashMap<>();
    private final Map<Long, Map<String, String>> lastRead = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    NovelApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("novels.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority);
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("novels")) {
            JsonObject novel = e.getAsJsonObject();
            String id = Call.string(novel, "id");
            novels.put(id, novel);
            for (JsonElement c : novel.getAsJsonArray("chapters")) {
                String chapterId = Call.string(c.getAsJsonObject(), "id");
                chapters.put(chapterId, c.getAsJsonObject());
                chapterNovel.put(chapterId, id);
                keys.put(chapterId, randomKey());
            }
        }
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/novel", this::listNovels);
        routes.put("GET api/v1/novel/chapter", this::listChapters);
        routes.put("POST api/v1/novel/chapter/view", this::viewChapter);
        routes.put("POST api/v1/member_novel/favorite", this::addFavourite);
        for (String novelId : novels.keySet()) {
            routes.put("DELETE api/v1/member_novel/favorite/" + novelId, call -> removeFavourite(call, novelId));
        }
        for (String chapterId : chapters.keySet()) {
            routes.put("POST api/v1/novel/chapter/key/" + chapterId, call -> chapterKey(call, chapterId));
            routes.put("GET " + textPath(chapterNovel.get(chapterId), chapterId), call -> chapterText(call, chapterId));
        }
    }

    // ---- novels ----

    /**
     * GetPaginationDataResponse<Novel>: filters id, title (part of it), category_ids, tag_ids (ids or names) and region_ids
     * (comma lists, any match), serial, state, and the member's favorite_history / view_history / buy_history;
     * sortby view_count, favorite_count or on_shelf_at (highest first) or random; only_count=1 gives the total
     * without data.
     */
    private JsonObject listNovels(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        Map<String, String> q = call.query;
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            Set<String> favs = favourites.getOrDefault(m.id, Collections.emptySet());
            Map<String, String> read = lastRead.getOrDefault(m.id, Collections.emptyMap());
            for (JsonObject novel : novels.values()) {
                String id = Call.string(novel, "id");
                if (q.get("id") != null && !q.get("id").equals(id)) continue;
                if (q.get("title") != null && !Call.string(novel, "title").contains(q.get("title"))) continue;
                if (!anyOf(q.get("category_ids"), List.of(Call.string(novel, "category_id")))) continue;
                if (!anyOf(q.get("region_ids"), List.of(Call.string(novel, "region_id")))) continue;
                List<String> tags = new ArrayList<>(strings(novel.getAsJsonArray("tag_ids")));
                tags.addAll(strings(novel.getAsJsonArray("tag_names"))); // the detail's tag row sends a tag by its name
                if (!anyOf(q.get("tag_ids"), tags)) continue;
                if (Replies.intParam(q, "serial", 0) != 0 && Replies.intParam(q, "serial", 0) != novel.get("serial").getAsInt()) continue; // 0: any
                if (q.get("state") != null && Replies.intParam(q, "state", 0) != novel.get("state").getAsInt()) continue;
                if (Replies.intParam(q, "favorite_history", 0) == 1 && !favs.contains(id)) continue;
                if (Replies.intParam(q, "view_history", 0) == 1 && !read.containsKey(id)) continue;
                if (Replies.intParam(q, "buy_history", 0) == 1) continue; // no member has bought anything
                found.add(reply(novel, m.id, favs, read));
            }
        }
        sort(found, q.get("sortby"));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        if (Replies.intParam(q, "only_count", 0) == 1) {
            JsonObject page = Replies.page(new JsonArray(), q);
            page.getAsJsonObject("page_result").addProperty("total", (long) all.size());
            return page;
        }
        return Replies.page(all, q);
    }

    private JsonObject reply(JsonObject novel, long memberId, Set<String> favs, Map<String, String> read) {
        String id = Call.string(novel, "id");
        JsonObject o = new JsonObject();
        for (String key : List.of("id", "title", "author", "summary", "novel_code", "category_id", "category_name",
                "tag_ids", "tag_names", "serial", "state", "buy_all")) {
            o.add(key, novel.get(key).deepCopy());
        }
        int favouritedBy = 0;
        for (Set<String> s : favourites.values()) if (s.contains(id)) favouritedBy++;
        int viewed = 0;
        for (JsonElement c : novel.getAsJsonArray("chapters")) {
            viewed += views.getOrDefault(Call.string(c.getAsJsonObject(), "id"), 0);
        }
        o.addProperty("chapter_count", novel.getAsJsonArray("chapters").size());
        o.addProperty("favorite", favs.contains(id) ? 1 : 0);
        o.addProperty("favorite_count", novel.get("favorite_count").getAsLong() + favouritedBy);
        o.addProperty("view_count", novel.get("view_count").getAsLong() + viewed);
        o.addProperty("last_read_chapter_id", read.getOrDefault(id, "0"));
        return o;
    }

    private void sort(List<JsonObject> found, String sortBy) {
        if (sortBy == null || sortBy.isBlank()) return;
        switch (sortBy) {
            case "random":
                Collections.shuffle(found, random);
                return;
            case "view_count":
            case "favorite_count":
                found.sort(Comparator.comparingLong((JsonObject o) -> o.get(sortBy).getAsLong()).reversed());
                return;
            case "on_shelf_at":
                found.sort(Comparator.comparing((JsonObject o) -> Call.string(novels.get(Call.string(o, "id")), "on_shelf_at")).reversed());
                return;
            default:
                throw ApiError.badRequest(400, "unknown sortby: " + sortBy);
        }
    }

    // ---- chapters ----

    /** GetPaginationDataResponse<NovelChapter> of novel_id and/or id, in reading order; buy is 1 when the member may read it. */
    private JsonObject listChapters(Call call) {
        members.memberOf(call.authDog());
        String novelId = call.query.get("novel_id");
        String id = call.query.get("id");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : chapters.entrySet()) {
            if (novelId != null && !novelId.equals(chapterNovel.get(e.getKey()))) continue;
            if (id != null && !id.equals(e.getKey())) continue;
            JsonObject c = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("novel_id", chapterNovel.get(e.getKey()));
            o.add("title", c.get("title").deepCopy());
            o.add("prefix_name", c.get("prefix_name").deepCopy());
            o.add("seq", c.get("seq").deepCopy());
            o.addProperty("buy", readable(e.getKey()) ? 1 : 0);
            JsonArray urls = new JsonArray();
            urls.add(textPath(chapterNovel.get(e.getKey()), e.getKey()));
            o.add("page_urls", urls);
            found.add(o);
        }
        found.sort(Comparator.comparingInt(o -> o.get("seq").getAsInt()));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return Replies.page(all, call.query);
    }

    /** NovelChapterKeyResponse {key}; a chapter that needs a purchase is refused. */
    private JsonObject chapterKey(Call call, String chapterId) {
        members.memberOf(call.authDog());
        if (!readable(chapterId)) throw new ApiError(403, 4031, "chapter " + chapterId + " is not purchased");
        JsonObject o = Replies.ok();
        o.addProperty("key", keys.get(chapterId));
        return o;
    }

    /** ViewNovelChapterRequest {chapter_id}: counts a view and makes it the member's last read chapter of its novel. */
    private JsonObject viewChapter(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        String chapterId = Call.string(call.jsonBody(), "chapter_id");
        if (chapterId == null || !chapters.containsKey(chapterId)) throw ApiError.notFound("chapter " + chapterId);
        synchronized (this) {
            views.merge(chapterId, 1, Integer::sum);
            lastRead.computeIfAbsent(m.id, k -> new HashMap<>()).put(chapterNovel.get(chapterId), chapterId);
        }
        return Replies.ok();
    }

    /** The chapter's text encrypted with its key, as the novel CDN serves it; answers by itself. */
    private JsonObject chapterText(Call call, String chapterId) {
        byte[] body = encrypt(Call.string(chapters.get(chapterId), "text").getBytes(StandardCharsets.UTF_8), keys.get(chapterId));
        HttpExchange ex = call.exchange;
        try {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    // ---- favourites ----

    /** AddFavoriteNovelRequest {novel_id}; UpdateFavoriteResponse. */
    private JsonObject addFavourite(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        String novelId = Call.string(call.jsonBody(), "novel_id");
        if (novelId == null || !novels.containsKey(novelId)) throw ApiError.notFound("novel " + novelId);
        synchronized (this) {
            favourites.computeIfAbsent(m.id, k -> new HashSet<>()).add(novelId);
        }
        return Replies.ok();
    }

    private JsonObject removeFavourite(Call call, String novelId) {
        Members.Member m = members.memberOf(call.authDog());
        synchronized (this) {
            favourites.getOrDefault(m.id, new HashSet<>()).remove(novelId);
        }
        return Replies.ok();
    }

    // ---- helpers ----

    private boolean readable(String chapterId) {
        return chapters.get(chapterId).get("free").getAsBoolean();
    }

    private static String textPath(String novelId, String chapterId) {
        return "novel-text/" + novelId + "/" + chapterId + ".txt";
    }

    private static boolean anyOf(String commaList, List<String> values) {
        if (commaList == null || commaList.isBlank()) return true;
        for (String wanted : commaList.split(",")) {
            if (values.contains(wanted.trim())) return true;
        }
        return false;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    private String randomKey() {
        char[] key = new char[16];
        for (int i = 0; i < key.length; i++) key[i] = KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length()));
        return new String(key);
    }

    private static byte[] encrypt(byte[] text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(text);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
