// Stand-in server: the update's files (the remote configuration on the OSS and the APKs it names).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

/**
 * The remote configuration file (ApiRemoteConfiguration: version info, download hosts, the shared
 * pre-release channel) as the app downloads it, and the APK files it names. Like an OSS bucket, the
 * configuration file can be replaced with a PUT of a new one.
 */
final class UpdateApi {
    private final String configPath;
    private final Map<String, JsonElement> apkFiles;
    private JsonObject remoteConfig;

    UpdateApi(Path dataDir, String authority, Members members) throws IOException {
        JsonObject data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("update.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority).getAsJsonObject();
        this.configPath = data.get("remote_config_path").getAsString();
        this.remoteConfig = data.getAsJsonObject("remote_config");
        this.apkFiles = data.getAsJsonObject("apk_files").asMap();
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET " + configPath, call -> remoteConfig());
        routes.put("PUT " + configPath, this::putRemoteConfig);
        for (String path : apkFiles.keySet()) {
            routes.put("GET " + path, call -> apk(call, path));
        }
    }

    private synchronized JsonObject remoteConfig() {
        return remoteConfig;
    }

    /** Replaces the configuration file with the body; answers the stored file. */
    private synchronized JsonObject putRemoteConfig(Call call) {
        remoteConfig = call.jsonBody();
        return remoteConfig;
    }

    /** The APK's bytes (base64 in the data file), as application/vnd.android.package-archive. */
    private JsonObject apk(Call call, String path) {
        byte[] body = Base64.getDecoder().decode(apkFiles.get(path).getAsString());
        HttpExchange ex = call.exchange;
        try {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }
}
