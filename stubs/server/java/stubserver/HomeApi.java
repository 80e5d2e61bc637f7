// Stand-in server for the app's backend: the home and browsing endpoints (video topics, regions).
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
    private final JsonArray regions;

    HomeApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement e = JsonParser.parseString(Files.readString(dataDir.resolve("home.json"), StandardCharsets.UTF_8));
        JsonObject data = Replies.substitute(e, CoreApi.SELF, authority).getAsJsonObject();
        this.topics = data.getAsJsonArray("topics");
        this.regions = data.getAsJsonArray("regions");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/video/topic", this::topics);
        routes.put("GET api/v1/video/region", this::regions);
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

    /** Query current, pageSize; a page of the regions (ActorRecord). */
    private JsonObject regions(Call call) {
        members.memberOf(call.authDog());
        return Replies.page(regions, call.query);
    }
}
