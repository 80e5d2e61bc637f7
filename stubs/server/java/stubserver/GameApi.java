// Stand-in server: the game hall and the wallet (games, balances, game entry, transfers, deposits, withdrawals).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * game.GameApi. The game server and payment are plain stand-ins: a deposit order is recorded and
 * stays unpaid, so no balance ever grows here; a transfer moves the member's own wallet balance into
 * a game's wallet and needs that much in the wallet. Each member has a wallet per entry of "wallets"
 * (the first is the main wallet), withdraw accounts, a payment PIN and a game account, made when
 * the member first enters a game.
 */
final class GameApi {
    private static final class State {
        final Map<String, BigDecimal> wallets = new LinkedHashMap<>();
        final JsonArray accounts = new JsonArray();
        final List<JsonObject> orders = new ArrayList<>();
        String pin;
        String gameUid;
    }

    private final Members members;
    private final JsonObject data;
    private final List<JsonObject> games = new ArrayList<>();
    private final Map<Long, State> states = new HashMap<>();
    private int nextOrder = 1;

    GameApi(Path dataDir, String authority, Members members) throws IOException {
        this.members = members;
        this.data = Replies.substitute(
                JsonParser.parseString(Files.readString(dataDir.resolve("game.json"), StandardCharsets.UTF_8)),
                CoreApi.SELF, authority).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("games")) games.add(e.getAsJsonObject());
        games.sort(Comparator.comparingInt(g -> g.get("order_index").getAsInt()));
    }

    void addTo(Map<String, CoreApi.Route> routes) {
        routes.put("GET api/v1/game/list_v1", this::list);
        routes.put("GET api/v1/game/hall", call -> withMember(call, data.getAsJsonObject("hall")));
        routes.put("GET api/v1/game/marquee_banner", call -> withMember(call, data.getAsJsonObject("marquee_banner")));
        routes.put("GET api/v1/game/parameter_config", call -> withMember(call, data.getAsJsonObject("parameter_config")));
        routes.put("POST api/v1/game/pay/usdt_exchange_rate", call -> withMember(call, data.getAsJsonObject("usdt_exchange_rate")));
        routes.put("GET api/v1/game/balance/all", this::balances);
        routes.put("GET api/v1/game/user/status", this::userStatus);
        routes.put("POST api/v1/game/huangiu", this::enterGame);
        routes.put("POST api/v1/game/pay/transfer_v2", this::transfer);
        routes.put("GET api/v1/game/pay/payment_type_list", call -> {
            JsonObject o = withMember(call, new JsonObject());
            o.add("data", data.getAsJsonArray("payment_types").deepCopy());
            return o;
        });
        routes.put("GET api/v1/game/pay/deposit_channel_v4", this::channels);
        routes.put("GET api/v1/game/pay/channel_details", this::channelDetails);
        routes.put("POST api/v1/game/pay/order", call -> order(call, false));
        routes.put("POST api/v1/game/company/order_deposit", call -> order(call, true));
        routes.put("GET api/v1/game/pay/security_v2", this::withdrawInfo);
        routes.put("POST api/v1/game/pay/security", this::addAccount);
        routes.put("PATCH api/v1/game/pay/pin", this::pin);
        routes.put("POST api/v1/game/pay/order_withdrawal", this::withdraw);
    }

    private synchronized State stateOf(Members.Member m) {
        return states.computeIfAbsent(m.id, id -> {
            State s = new State();
            for (JsonElement w : data.getAsJsonArray("wallets")) {
                s.wallets.put(Call.string(w.getAsJsonObject(), "tp_code"), BigDecimal.ZERO);
            }
            return s;
        });
    }

    /** A copy of a data object as a success reply, for a signed-in member only. */
    private JsonObject withMember(Call call, JsonObject reply) {
        members.memberOf(call.authDog());
        JsonObject o = Replies.ok();
        for (Map.Entry<String, JsonElement> e : reply.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    // ---- hall ----

    /** The games matching tp_code (when not empty), game_type (when given) and tag_id (when not 0), paged. */
    private JsonObject list(Call call) {
        members.memberOf(call.authDog());
        Map<String, String> q = call.query;
        String tpCode = q.getOrDefault("tp_code", "");
        String gameType = q.get("game_type");
        int tagId = Replies.intParam(q, "tag_id", 0);
        JsonArray found = new JsonArray();
        for (JsonObject g : games) {
            if (!tpCode.isEmpty() && !tpCode.equals(Call.string(g, "tp_code"))) continue;
            if (gameType != null && !gameType.isEmpty()
                    && g.get("game_type").getAsInt() != Replies.intParam(q, "game_type", 0)) continue;
            if (tagId != 0 && g.get("tag_id").getAsInt() != tagId) continue;
            found.add(g);
        }
        return Replies.page(found, q);
    }

    private JsonObject balances(Call call) {
        State s = stateOf(members.memberOf(call.authDog()));
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        synchronized (this) {
            for (JsonElement w : data.getAsJsonArray("wallets")) {
                String tpCode = Call.string(w.getAsJsonObject(), "tp_code");
                BigDecimal balance = s.wallets.get(tpCode);
                JsonObject item = new JsonObject();
                item.addProperty("name", Call.string(w.getAsJsonObject(), "name"));
                item.addProperty("balance", balance.setScale(2).toPlainString());
                item.addProperty("tp_code", tpCode);
                list.add(item);
                total = total.add(balance);
            }
        }
        JsonObject o = Replies.ok();
        o.add("data", list);
        o.addProperty("total", total);
        return o;
    }

    private JsonObject userStatus(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        State s = stateOf(m);
        JsonObject o = Replies.ok();
        o.addProperty("is_exist", s.gameUid != null);
        o.addProperty("status", true);
        o.addProperty("uid", s.gameUid == null ? "" : s.gameUid);
        return o;
    }

    /** EnterGameRequestBody {game_id, tp_code, game_type}: a game under maintenance is refused. */
    private JsonObject enterGame(Call call) {
        Members.Member m = members.memberOf(call.authDog());
        JsonObject body = call.jsonBody();
        String gameId = Call.string(body, "game_id");
        JsonObject game = null;
        for (JsonObject g : games) {
            if (Call.string(g, "game_id").equals(gameId)) game = g;
        }
        if (game == null) throw ApiError.notFound("game " + gameId);
        JsonElement maintain = game.get("is_under_maintain");
        if (maintain != null && !maintain.isJsonNull() && maintain.getAsInt() == 1) {
            throw ApiError.badRequest(4301, "the game is under maintenance");
        }
        State s = stateOf(m);
        int orderId;
        synchronized (this) {
            if (s.gameUid == null) s.gameUid = "g" + m.id;
            orderId = nextOrder++;
        }
        JsonArray urls = new JsonArray();
        urls.add(Call.string(data, "game_url")
                .replace("{tp_code}", Call.string(game, "tp_code"))
                .replace("{game_id}", gameId));
        JsonObject o = Replies.ok();
        o.addProperty("order_id", orderId);
        o.add("urls", urls);
        return o;
    }

    // ---- wallet ----

    private static BigDecimal amountOf(JsonObject body, String key) {
        String text = Call.string(body, key);
        try {
            BigDecimal amount = new BigDecimal(text == null ? "" : text.trim());
            if (amount.signum() <= 0) throw ApiError.badRequest(0, "the amount must be above 0");
            return amount;
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(0, "the amount is not a number: " + text);
        }
    }

    /** TransferRequestBody {amount}: from the main wallet into the member's game wallet. */
    private JsonObject transfer(Call call) {
        State s = stateOf(members.memberOf(call.authDog()));
        BigDecimal amount = amountOf(call.jsonBody(), "amount");
        String main = data.getAsJsonArray("wallets").get(0).getAsJsonObject().get("tp_code").getAsString();
        String game = data.getAsJsonArray("wallets").get(1).getAsJsonObject().get("tp_code").getAsString();
        synchronized (this) {
            if (s.wallets.get(main).compareTo(amount) < 0) return Replies.error(4302, "the balance is not enough");
            s.wallets.put(main, s.wallets.get(main).subtract(amount));
            s.wallets.put(game, s.wallets.get(game).add(amount));
        }
        JsonObject o = Replies.ok();
        o.addProperty("status", 1);
        return o;
    }

    /** The channels of the payment type whose id or code is payment_type_code. */
    private JsonObject channels(Call call) {
        members.memberOf(call.authDog());
        String wanted = call.query.getOrDefault("payment_type_code", "");
        String code = null;
        for (JsonElement e : data.getAsJsonArray("payment_types")) {
            JsonObject t = e.getAsJsonObject();
            if (wanted.equals(Call.string(t, "id")) || wanted.equalsIgnoreCase(Call.string(t, "code"))) {
                code = Call.string(t, "code");
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("details");
            if (code != null && code.equalsIgnoreCase(Call.string(c, "payment_type_code"))) found.add(c);
        }
        JsonObject o = Replies.ok();
        o.add("data", found);
        return o;
    }

    private JsonObject channelOf(int id) {
        for (JsonElement e : data.getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.notFound("payment channel " + id);
    }

    private JsonObject channelDetails(Call call) {
        members.memberOf(call.authDog());
        JsonObject channel = channelOf(Replies.intParam(call.query, "channel_id", 0));
        if (!channel.has("details")) throw ApiError.notFound("details of channel " + channel.get("id"));
        JsonObject o = Replies.ok();
        o.addProperty("code", Call.string(channel, "payment_type_code"));
        o.add("data", channel.get("details").deepCopy());
        return o;
    }

    /**
     * SubmitPaymentOrderRequestBody / SubmitCompanyOrderRequestBody {payment_channel_id, amount, remark}:
     * the amount must lie within the channel's bounds (amount_type 1) or be one of its specific amounts.
     * The order is kept, unpaid.
     */
    private JsonObject order(Call call, boolean company) {
        State s = stateOf(members.memberOf(call.authDog()));
        JsonObject body = call.jsonBody();
        JsonElement channelId = body.get("payment_channel_id");
        if (channelId == null || channelId.isJsonNull()) throw ApiError.badRequest(0, "payment_channel_id is missing");
        JsonObject channel = channelOf(channelId.getAsInt());
        if (company != channel.has("details")) throw ApiError.badRequest(0, "the channel takes no such order");
        BigDecimal amount = amountOf(body, "amount");
        boolean allowed = false;
        if (channel.get("amount_type").getAsInt() == 1) {
            allowed = amount.compareTo(channel.get("min_amount").getAsBigDecimal()) >= 0
                    && amount.compareTo(channel.get("max_amount").getAsBigDecimal()) <= 0;
        } else {
            for (JsonElement a : channel.getAsJsonArray("specific_amounts")) {
                if (a.getAsBigDecimal().compareTo(amount) == 0) allowed = true;
            }
        }
        if (!allowed) throw ApiError.badRequest(0, "the amount is not allowed on this channel");
        String orderId;
        synchronized (this) {
            orderId = String.format("D%08d", nextOrder++);
            JsonObject order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("channel_id", channel.get("id").getAsInt());
            order.addProperty("amount", amount.toPlainString());
            order.addProperty("remark", Call.string(body, "remark"));
            order.addProperty("status", "unpaid");
            s.orders.add(order);
        }
        JsonObject o = Replies.ok();
        if (company) {
            o.addProperty("code", orderId);
            o.addProperty("data", "unpaid");
        } else {
            o.addProperty("payment_link", Call.string(data, "payment_link").replace("{order_id}", orderId));
        }
        return o;
    }

    // ---- withdraw ----

    private JsonObject withdrawInfo(Call call) {
        State s = stateOf(members.memberOf(call.authDog()));
        String main = data.getAsJsonArray("wallets").get(0).getAsJsonObject().get("tp_code").getAsString();
        JsonObject o = Replies.ok();
        synchronized (this) {
            o.add("data", s.accounts.deepCopy());
            o.addProperty("payment_pin", s.pin != null);
            o.addProperty("points", s.wallets.get(main));
        }
        return o;
    }

    /** AddWithdrawInfoRequestBody {bank_tp_code, bank_branch, user_name, bank_account, remittance_type}. */
    private JsonObject addAccount(Call call) {
        State s = stateOf(members.memberOf(call.authDog()));
        JsonObject body = call.jsonBody();
        String account = Call.string(body, "bank_account");
        String name = Call.string(body, "user_name");
        if (account == null || account.isBlank() || name == null || name.isBlank()) {
            throw ApiError.badRequest(0, "the account and the name are required");
        }
        JsonObject a = new JsonObject();
        a.addProperty("account", account);
        a.addProperty("bank_name", Call.string(body, "bank_tp_code"));
        a.addProperty("branch_name", Call.string(body, "bank_branch"));
        a.addProperty("legal_name", name);
        a.addProperty("remittance_type", body.get("remittance_type").getAsInt());
        synchronized (this) {
            s.accounts.add(a);
        }
        JsonObject o = Replies.ok();
        o.addProperty("code", "ok");
        return o;
    }

    /** PinCodeRequestBody {pin}: sets the PIN when the member has none, otherwise checks it. */
    private JsonObject pin(Call call) {
        State s = stateOf(members.memberOf(call.authDog()));
        String pin = Call.string(call.jsonBody(), "pin");
        if (pin == null || pin.isBlank()) throw ApiError.badRequest(0, "the PIN is empty");
        synchronized (this) {
            if (s.pin == null) {
                s.pin = pin;
            } else if (!s.pin.equals(pin)) {
                throw ApiError.badRequest(0, "the PIN is wrong");
            }
        }
        JsonObject o = Replies.ok();
        o.addProperty("code", "ok");
        return o;
    }

    /**
     * SubmitWithdrawalOrderRequestBody {remittance_type, account, amount}: needs a PIN, one of the
     * member's accounts, at least the lower limit and no more than the main wallet holds.
     */
    private JsonObject withdraw(Call call) {
        State s = stateOf(members.memberOf(call.authDog()));
        JsonObject body = call.jsonBody();
        BigDecimal amount = amountOf(body, "amount");
        String account = Call.string(body, "account");
        String main = data.getAsJsonArray("wallets").get(0).getAsJsonObject().get("tp_code").getAsString();
        BigDecimal lower = new BigDecimal(Call.string(data.getAsJsonObject("parameter_config"), "withdraw_lower_limit"));
        synchronized (this) {
            if (s.pin == null) throw ApiError.badRequest(0, "set the payment PIN first");
            boolean known = false;
            for (JsonElement a : s.accounts) {
                if (Call.string(a.getAsJsonObject(), "account").equals(account)) known = true;
            }
            if (!known) throw ApiError.badRequest(0, "unknown withdraw account");
            if (amount.compareTo(lower) < 0) throw ApiError.badRequest(0, "below the withdraw lower limit");
            if (s.wallets.get(main).compareTo(amount) < 0) throw ApiError.badRequest(0, "the balance is not enough");
            s.wallets.put(main, s.wallets.get(main).subtract(amount));
        }
        JsonObject o = Replies.ok();
        o.addProperty("code", "ok");
        return o;
    }
}
