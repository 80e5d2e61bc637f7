// Stand-in server for the app's backend: the home and browsing endpoints (video topics).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** The home feed's routes of ApiService, from data/home.json ("{self}" becomes the server's authority). */
final class HomeApi {
    private final Members members;
    private final JsonArray topics;

    HomeApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement e = JsonParser.parseString(Files.readString(dataDir.resolve("home.json"), StandardCharsets.UTF_8));
        this.topics = Replies.substitute(e, CoreApi.SELF, authority).getAsJsonObject().getAsJsonArray("topics");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/video/topic", this::topics);
    }

    /** Query current, pageSize and promote (1: only the promoted topics); a page of Topic {id, name, promote, icon_path}. */
    private JsonObject topics(Call call) {
        members.memberOf(call.authDog());
        String promote = call.query.get("promote");
        JsonArray chosen = new JsonArray();
        for (JsonElement t : topics) {
            if (promote == null || promote.isBlank() || t.getAsJsonObject().get("promote").getAsInt() == Replies.intParam(call.query, "promote", 0)) chosen.add(t);
        }
        return Replies.page(chosen, call.query);
    }
}
