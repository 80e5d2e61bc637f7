// Stand-in server for the app's backend: the home and browsing endpoints (video topics, actors, regions).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The home feed's routes of ApiService, from data/home.json ("{self}" becomes the server's authority). */
final class HomeApi {
    private final Members members;
    private final JsonArray topics;
    private final JsonArray actors;
    private final JsonArray regions;

    HomeApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        JsonElement e = JsonParser.parseString(Files.readString(dataDir.resolve("home.json"), StandardCharsets.UTF_8));
        JsonObject data = Replies.substitute(e, CoreApi.SELF, authority).getAsJsonObject();
        this.topics = data.getAsJsonArray("topics");
        this.actors = data.getAsJsonArray("actors");
        this.regions = data.getAsJsonArray("regions");
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/video/topic", this::topics);
        routes.put("GET api/v1/video/actor", this::actors);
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

    /**
     * Query current, pageSize, region_id, gender, ids (comma-separated), name (part of it) and
     * discover_page (1: only the actors of the discover page); a page of ActorDto in the GetActorResponse shape.
     */
    private JsonObject actors(Call call) {
        members.memberOf(call.authDog());
        String regionId = call.query.get("region_id");
        String ids = call.query.get("ids");
        String name = call.query.get("name");
        int gender = Replies.intParam(call.query, "gender", 0);
        boolean discover = Replies.intParam(call.query, "discover_page", 0) == 1;
        Set<String> wanted = ids == null || ids.isBlank() ? null : new HashSet<>(Arrays.asList(ids.split(",")));
        JsonArray chosen = new JsonArray();
        for (JsonElement a : actors) {
            JsonObject o = a.getAsJsonObject();
            if (regionId != null && !regionId.isBlank() && !regionId.equals(o.get("region_id").getAsString())) continue;
            if (wanted != null && !wanted.contains(o.get("id").getAsString())) continue;
            if (name != null && !name.isBlank() && !o.get("name").getAsString().contains(name)) continue;
            if (gender != 0 && o.get("gender").getAsInt() != gender) continue;
            if (discover && !o.get("discover").getAsBoolean()) continue;
            chosen.add(o);
        }
        return Replies.page(chosen, call.query);
    }

    /** Query current, pageSize; a page of the regions (ActorRecord). */
    private JsonObject regions(Call call) {
        members.memberOf(call.authDog());
        return Replies.page(regions, call.query);
    }
}
