// Stand-in server for the app's backend: the comic endpoints (list, chapters, chapter keys and files, views, favourites).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The routes of ComicApi and the comic part of FavoriteApi, from data/comic.json. Per member it keeps the favourite
 * comics and the last chapter read of each comic. A chapter whose price is above 0 is locked: this stand-in never
 * sells it, so its key and its view are refused. The chapter files (comic/{comic_id}/{chapter_id}.zip on the comic
 * CDN host, which is this server) are the chapter's pages zipped, then AES/CBC/PKCS7 encrypted with the chapter key
 * (its UTF-8 bytes) and the IV the app decrypts with.
 */
final class ComicApi {
    private static final byte[] IV = {0, 1, 5, 3, 4, 5, 9, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    private final Members members;
    private final List<JsonObject> comics = new ArrayList<>();
    private final Map<String, JsonObject> comicById = new LinkedHashMap<>();
    private final Map<String, JsonObject> chapterById = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** member id -> favourite comic ids */
    private final Map<Long, Set<String>> favorites = new HashMap<>();
    /** member id -> comic id -> last chapter read */
    private final Map<Long, Map<String, String>> lastRead = new HashMap<>();
    private final Map<String, Integer> extraViews = new HashMap<>();

    ComicApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonObject data = Replies.substitute(JsonParser.parseString(
                Files.readString(dataDir.resolve("comic.json"), StandardCharsets.UTF_8)), CoreApi.SELF, authority)
                .getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("comics")) {
            JsonObject c = e.getAsJsonObject();
            comics.add(c);
            comicById.put(Call.string(c, "id"), c);
        }
        for (JsonElement e : data.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            chapterById.put(Call.string(ch, "id"), ch);
            files.put(filePath(ch), encrypt(zip(ch.getAsJsonArray("pages")), Call.string(ch, "key")));
        }
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/comic", this::listComics);
        routes.put("GET api/v1/comic/chapter", this::listChapters);
        routes.put("POST api/v1/comic/chapter/view", this::viewChapter);
        routes.put("POST api/v1/member_comic/favorite", this::addFavorite);
        for (String id : chapterById.keySet()) {
            routes.put("POST api/v1/comic/chapter/key/" + id, call -> chapterKey(call, id));
        }
        for (String id : comicById.keySet()) {
            routes.put("DELETE api/v1/member_comic/favorite/" + id, call -> removeFavorite(call, id));
        }
    }

    /** GET of comic/{comic_id}/{chapter_id}.zip on the comic CDN host: the encrypted chapter file. */
    void serveFile(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = files.get(path);
            int status = body == null ? 404 : 200;
            if (body == null) body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(status, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        } finally {
            ex.close();
        }
    }

    // ---- comics ----

    private synchronized JsonObject listComics(Call call) {
        long member = members.memberOf(call.authDog()).id;
        Map<String, String> q = call.query;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : comics) {
            String id = Call.string(c, "id");
            if (q.containsKey("id") && !id.equals(q.get("id"))) continue;
            if (flag(q, "favorite_history") && !favoritesOf(member).contains(id)) continue;
            if (flag(q, "view_history") && !lastReadOf(member).containsKey(id)) continue;
            if (flag(q, "buy_history")) continue; // nothing is ever bought here
            if (!inList(q.get("category_ids"), Call.string(c, "category_id"))) continue;
            if (!inList(q.get("region_ids"), Call.string(c, "region_id"))) continue;
            if (Replies.intParam(q, "serial", 0) != 0 && Replies.intParam(q, "serial", 0) != c.get("serial").getAsInt()) continue; // 0: any
            if (q.containsKey("payment_type")
                    && Replies.intParam(q, "payment_type", 0) != c.get("payment_type").getAsInt()) continue;
            if (q.get("tag_ids") != null && !q.get("tag_ids").isBlank()) {
                Set<String> wanted = new HashSet<>(Arrays.asList(q.get("tag_ids").split(",")));
                boolean any = false;
                for (JsonElement t : c.getAsJsonArray("tag_ids")) any |= wanted.contains(t.getAsString());
                if (!any) continue;
            }
            String title = q.get("title");
            if (title != null && !title.isBlank() && !Call.string(c, "title").contains(title.trim())) continue;
            found.add(c);
        }
        sort(found, q.get("sortby"));
        JsonArray all = new JsonArray();
        for (JsonObject c : found) all.add(reply(c, member));
        if (flag(q, "only_count")) {
            JsonObject page = Replies.page(all, Map.of("current", "1", "pageSize", "1"));
            page.add("data", new JsonArray());
            return page;
        }
        return Replies.page(all, q);
    }

    /** sortby: view (most viewed first), favorite (most favourited first), new (newest first), random. */
    private void sort(List<JsonObject> list, String sortby) {
        if (sortby == null || sortby.isBlank()) return;
        switch (sortby.trim()) {
            case "view":
                list.sort(Comparator.comparingLong((JsonObject c) -> views(c)).reversed());
                break;
            case "favorite":
                list.sort(Comparator.comparingLong((JsonObject c) -> favoriteCount(c)).reversed());
                break;
            case "new":
                list.sort(Comparator.comparing((JsonObject c) -> Call.string(c, "created_at")).reversed());
                break;
            case "random":
                Collections.shuffle(list);
                break;
            default:
                throw ApiError.badRequest(400, "unknown sortby: " + sortby);
        }
    }

    private JsonObject reply(JsonObject c, long member) {
        String id = Call.string(c, "id");
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "title", "summary", "comic_code", "category_id", "category_name",
                "region", "serial", "tag_ids", "tag_names"}) {
            o.add(k, c.get(k).deepCopy());
        }
        long chapters = chapterById.values().stream().filter(ch -> id.equals(Call.string(ch, "comic_id"))).count();
        boolean anyLocked = chapterById.values().stream()
                .anyMatch(ch -> id.equals(Call.string(ch, "comic_id")) && ch.get("price").getAsInt() > 0);
        o.addProperty("chapter_count", chapters);
        o.addProperty("buy_all", anyLocked ? 0 : 1);
        o.addProperty("favorite", favoritesOf(member).contains(id) ? 1 : 0);
        o.addProperty("favorite_count", favoriteCount(c));
        o.addProperty("view_count", views(c));
        o.addProperty("last_read_chapter_id", lastReadOf(member).getOrDefault(id, "0"));
        return o;
    }

    private long favoriteCount(JsonObject c) {
        String id = Call.string(c, "id");
        return c.get("favorite_count").getAsLong() + favorites.values().stream().filter(s -> s.contains(id)).count();
    }

    private long views(JsonObject c) {
        return c.get("view_count").getAsLong() + extraViews.getOrDefault(Call.string(c, "id"), 0);
    }

    // ---- chapters ----

    private synchronized JsonObject listChapters(Call call) {
        members.memberOf(call.authDog());
        String comicId = call.query.get("comic_id");
        String id = call.query.get("id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ch : chapterById.values()) {
            if (comicId != null && !comicId.isBlank() && !comicId.equals(Call.string(ch, "comic_id"))) continue;
            if (id != null && !id.isBlank() && !id.equals(Call.string(ch, "id"))) continue;
            found.add(ch);
        }
        found.sort(Comparator.comparing((JsonObject ch) -> Call.string(ch, "comic_id"))
                .thenComparingInt(ch -> ch.get("seq").getAsInt()));
        JsonArray all = new JsonArray();
        for (JsonObject ch : found) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "comic_id", "title", "seq", "prefix_name"}) o.add(k, ch.get(k).deepCopy());
            o.addProperty("buy", unlocked(ch) ? 1 : 0);
            JsonArray urls = new JsonArray();
            urls.add(filePath(ch));
            o.add("page_urls", urls);
            o.addProperty("cover_url", filePath(ch));
            all.add(o);
        }
        return Replies.page(all, call.query);
    }

    private JsonObject chapterKey(Call call, String chapterId) {
        members.memberOf(call.authDog());
        JsonObject ch = chapterById.get(chapterId);
        if (!unlocked(ch)) throw new ApiError(403, 4031, "chapter " + chapterId + " is not bought");
        JsonObject o = Replies.ok();
        o.addProperty("key", Call.string(ch, "key"));
        return o;
    }

    /** ViewComicChapterRequest {chapter_id}: the member's last chapter read of that comic, and one more view. */
    private synchronized JsonObject viewChapter(Call call) {
        long member = members.memberOf(call.authDog()).id;
        String chapterId = Call.string(call.jsonBody(), "chapter_id");
        JsonObject ch = chapterId == null ? null : chapterById.get(chapterId);
        if (ch == null) throw ApiError.notFound("chapter " + chapterId);
        if (!unlocked(ch)) throw new ApiError(403, 4031, "chapter " + chapterId + " is not bought");
        String comicId = Call.string(ch, "comic_id");
        lastReadOf(member).put(comicId, chapterId);
        extraViews.merge(comicId, 1, Integer::sum);
        return Replies.ok();
    }

    private static boolean unlocked(JsonObject chapter) {
        return chapter.get("price").getAsInt() == 0;
    }

    // ---- favourites ----

    /** AddFavoriteComicRequest {comic_id}. */
    private synchronized JsonObject addFavorite(Call call) {
        long member = members.memberOf(call.authDog()).id;
        String comicId = Call.string(call.jsonBody(), "comic_id");
        if (comicId == null || !comicById.containsKey(comicId)) throw ApiError.notFound("comic " + comicId);
        favoritesOf(member).add(comicId);
        return Replies.ok();
    }

    private synchronized JsonObject removeFavorite(Call call, String comicId) {
        long member = members.memberOf(call.authDog()).id;
        favoritesOf(member).remove(comicId);
        return Replies.ok();
    }

    private Set<String> favoritesOf(long member) {
        return favorites.computeIfAbsent(member, m -> new HashSet<>());
    }

    private Map<String, String> lastReadOf(long member) {
        return lastRead.computeIfAbsent(member, m -> new HashMap<>());
    }

    // ---- helpers ----

    private static boolean flag(Map<String, String> q, String name) {
        return Replies.intParam(q, name, 0) == 1;
    }

    private static boolean inList(String ids, String value) {
        if (ids == null || ids.isBlank()) return true;
        return Arrays.asList(ids.split(",")).contains(value);
    }

    private static String filePath(JsonObject ch) {
        return "comic/" + Call.string(ch, "comic_id") + "/" + Call.string(ch, "id") + ".zip";
    }

    private static byte[] zip(JsonArray pages) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement e : pages) {
                JsonObject p = e.getAsJsonObject();
                zip.putNextEntry(new ZipEntry(Call.string(p, "name")));
                zip.write(Base64.getDecoder().decode(Call.string(p, "base64")));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] encrypt(byte[] plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
