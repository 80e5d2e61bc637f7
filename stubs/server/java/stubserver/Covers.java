// Stand-in server for the app's backend: the cover pictures on the image host, and the other pictures its data names.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every cover/... path that a data file names answers one shared picture (data/cover.png), encrypted as covers are:
 * AES/CBC, PKCS#5/7 padding, the IV of app.announcement2.AesCrypto, the station's key ("key" of station.json) as UTF-8;
 * so does each comic's and novel's cover. Every other picture path that a data file names (a game's img_url, an icon_path,
 * an avatar) answers the same picture plain, as CoverDecoder passes a plain PNG through.
 */
final class Covers {
    private static final byte[] IV = {0, 1, 5, 3, 4, 5, 9, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    private static final Pattern NAMED = Pattern.compile("\"/?(cover/[^\"]+)\"");
    private static final Pattern PICTURE = Pattern.compile("\"(?:https://\\{self})?/?([\\w-]+/[^\"]+\\.(?:png|jpg))\"");

    /** The data files whose items have a cover at /{id}, with the name of their item list. */
    private static final Map<String, String> SHELVES = Map.of("comic.json", "comics", "novels.json", "novels");

    private final Set<String> paths = new HashSet<>();
    private final Set<String> pictures = new HashSet<>();
    private final List<String> shelfIds = new ArrayList<>();
    private final byte[] plain;
    private final byte[] body;

    Covers(Path dataDir) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                String text = Files.readString(file, StandardCharsets.UTF_8);
                Matcher m = NAMED.matcher(text);
                while (m.find()) paths.add(m.group(1));
                Matcher p = PICTURE.matcher(text);
                while (p.find()) if (!p.group(1).startsWith("cover/")) pictures.add(p.group(1));
                String shelf = SHELVES.get(file.getFileName().toString());
                if (shelf == null) continue;
                for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray(shelf)) {
                    shelfIds.add(Call.string(e.getAsJsonObject(), "id"));
                }
            }
        }
        String key = JsonParser.parseString(Files.readString(dataDir.resolve("station.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().get("key").getAsString();
        this.plain = Files.readAllBytes(dataDir.resolve("cover.png"));
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV));
            this.body = cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The comics' and novels' covers, which the app asks at /{id} on the comic and novel CDN hosts (the server stands
     * for them): the encrypted picture for each comic of comic.json and each novel of novels.json; and the plain picture
     * at each other picture path named, where no area serves a picture of its own there (LaunchApi's ads).
     */
    void addTo(Map<String, CoreApi.Route> routes) {
        for (String id : shelfIds) {
            routes.put("GET " + id, call -> VideoApi.send(call, body, "image/png"));
        }
        for (String path : pictures) {
            routes.putIfAbsent("GET " + path, call -> VideoApi.send(call, plain, "image/png"));
        }
    }

    /** GET of a named cover/... path: the encrypted picture; any other path under cover/ answers 404. */
    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        boolean named = paths.contains(path);
        byte[] reply = named ? body : ("not found: " + path).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", named ? "image/png" : "text/plain");
        ex.sendResponseHeaders(named ? 200 : 404, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (named ? 200 : 404));
    }
}
