// Stand-in server for the app's backend: one request, read from an HttpExchange.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path (without the leading "/"), decoded query, headers and the JSON body of a request. */
final class Call {
    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> query;
    private String bodyText;

    Call(HttpExchange exchange) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getPath();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p;
        this.query = parseQuery(exchange.getRequestURI().getRawQuery());
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String authDog() {
        return header("AuthDog");
    }

    /** The body as a JSON object (read once, so routes may look at it in turn); a missing, empty or malformed body is a 400. */
    JsonObject jsonBody() {
        if (bodyText == null) {
            try (InputStream in = exchange.getRequestBody()) {
                bodyText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw ApiError.badRequest(400, "cannot read the body: " + e.getMessage());
            }
        }
        String text = bodyText;
        if (text.isBlank()) throw ApiError.badRequest(400, "the body is empty");
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw ApiError.badRequest(400, "the body is not a JSON object");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw ApiError.badRequest(400, "the body is not JSON: " + e.getMessage());
        }
    }

    /** A string field of a JSON object, or null when absent or JSON null. */
    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) return Collections.emptyMap();
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
