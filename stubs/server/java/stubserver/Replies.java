// Stand-in server for the app's backend: JSON building blocks shared by the endpoints.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** Every reply carries an "error" key: null on success, {code, message, start_time, end_time} on failure. */
final class Replies {
    /** serializeNulls, so "error": null is really written. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The app's date format (ResponseMapper: yyyy-MM-dd'T'HH:mm:ssZ). */
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);

    static final int DEFAULT_PAGE_SIZE = 20;
    static final int MAX_PAGE_SIZE = 1000;

    private Replies() {
    }

    /** A success reply: an empty object with "error": null, to which the caller adds its fields. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.add("error", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        e.add("start_time", JsonNull.INSTANCE);
        e.add("end_time", JsonNull.INSTANCE);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    static String time(Instant t) {
        return t == null ? null : TIME.format(t);
    }

    /**
     * One page of a list, in the GetPaginationDataResponse shape: data, page_result {current, pageSize,
     * total} and error. current counts from 1; a missing or bad value gives page 1 of DEFAULT_PAGE_SIZE.
     */
    static JsonObject page(JsonArray all, Map<String, String> query) {
        int current = Math.max(1, intParam(query, "current", 1));
        int pageSize = Math.min(MAX_PAGE_SIZE, intParam(query, "pageSize", DEFAULT_PAGE_SIZE));
        if (pageSize < 1) pageSize = DEFAULT_PAGE_SIZE;

        JsonArray data = new JsonArray();
        long from = (long) (current - 1) * pageSize;
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            data.add(all.get((int) i).deepCopy());
        }
        JsonObject pageResult = new JsonObject();
        pageResult.addProperty("current", current);
        pageResult.addProperty("pageSize", pageSize);
        pageResult.addProperty("total", (long) all.size());

        JsonObject o = ok();
        o.add("data", data);
        o.add("page_result", pageResult);
        return o;
    }

    static int intParam(Map<String, String> query, String name, int fallback) {
        String v = query.get(name);
        if (v == null || v.isBlank()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(400, "query " + name + " is not a number: " + v);
        }
    }

    /** Replaces placeholder by value in every string of a JSON tree (a copy is returned). */
    static JsonElement substitute(JsonElement e, String placeholder, String value) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace(placeholder, value));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(substitute(item, placeholder, value));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                out.add(m.getKey(), substitute(m.getValue(), placeholder, value));
            }
            return out;
        }
        return e.deepCopy();
    }

    /** Whether [have] holds one of the comma-separated ids of [wanted]; no ids wanted matches anything. */
    static boolean anyOf(String wanted, JsonArray have) {
        if (blank(wanted)) return true;
        for (String w : wanted.split(",")) {
            for (JsonElement h : have) {
                if (h.getAsString().equals(w.trim())) return true;
            }
        }
        return false;
    }

    /** Whether the query parameter [name] is given as 1. */
    static boolean flag(Map<String, String> q, String name) {
        return !blank(q.get(name)) && intParam(q, name, 0) == 1;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
