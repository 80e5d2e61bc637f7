// Stand-in server for the app's backend: members, device bindings, accounts and access tokens, kept in memory.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;

/**
 * A device (by its code) belongs to one member; a new device gets a new member. A member may get an
 * account (name + password) through register; login with that account moves the calling device to
 * the account's member. Tokens are random strings with an expiry; refresh replaces one by a new one.
 */
final class Members {
    static final class Member {
        final long id;
        final String showId;
        final Instant createdAt;
        String deviceCode;
        String deviceName;
        String account;
        String passwordSalt;
        String passwordHash;
        Instant registeredAt;
        Instant lastLoginAt;
        /** The member's coin balance: none unless a test gives new members some ({@link StubServer#giveNewMembersCoins}). */
        int coins;

        Member(long id, String showId, Instant createdAt) {
            this.id = id;
            this.showId = showId;
            this.createdAt = createdAt;
        }
    }

    static final class Token {
        final String value;
        final Member member;
        final String deviceCode;
        final Instant expiresAt;

        Token(String value, Member member, String deviceCode, Instant expiresAt) {
            this.value = value;
            this.member = member;
            this.deviceCode = deviceCode;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Duration tokenLifetime;
    private final Map<String, Member> byDevice = new HashMap<>();
    private final Map<String, Member> byAccount = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private long nextId = 10001;
    int newMemberCoins;
    /** Whether the profile reports every member as VIP (is_vip): none is unless a test asks ({@link StubServer#makeEveryoneVip}). */
    boolean everyoneVip;
    /** Device codes whose members the profile reports as disabled (status false). */
    final Set<String> disabledDevices = new HashSet<>();

    Members(Duration tokenLifetime) {
        this.tokenLifetime = tokenLifetime;
    }

    /** Device sign-in: the device's member (created when the code is new) and a fresh token. */
    synchronized Token signInDevice(String code, String deviceName) {
        Instant now = Instant.now();
        Member m = byDevice.computeIfAbsent(code, c -> {
            Member created = new Member(nextId++, randomDigits(8), now);
            created.deviceCode = c;
            created.coins = newMemberCoins;
            return created;
        });
        if (deviceName != null && !deviceName.isBlank()) m.deviceName = deviceName;
        m.lastLoginAt = now;
        return issue(m, code);
    }

    /** A valid token is replaced by a new one with a new expiry. */
    synchronized Token refresh(String authDog) {
        Token old = valid(authDog);
        tokens.remove(old.value);
        return issue(old.member, old.deviceCode);
    }

    /** The member of a valid AuthDog header ("Bearer <token>"). */
    synchronized Member memberOf(String authDog) {
        return valid(authDog).member;
    }

    /** Binds an account to the calling device's member. */
    synchronized void register(String authDog, String account, String password) {
        Member m = valid(authDog).member;
        requireFilled(account, password);
        if (byAccount.containsKey(account)) throw ApiError.badRequest(4002, "account already taken: " + account);
        if (m.account != null) throw ApiError.badRequest(4004, "this member already has the account " + m.account);
        m.account = account;
        m.passwordSalt = randomToken(12);
        m.passwordHash = hash(m.passwordSalt, password);
        m.registeredAt = Instant.now();
        byAccount.put(account, m);
    }

    /** Checks the account's password; the calling device and its token then belong to that member. */
    synchronized Token login(String authDog, String account, String password) {
        Token caller = valid(authDog);
        requireFilled(account, password);
        Member m = byAccount.get(account);
        if (m == null) throw ApiError.badRequest(4003, "unknown account: " + account);
        if (!MessageDigest.isEqual(
                hash(m.passwordSalt, password).getBytes(StandardCharsets.US_ASCII),
                m.passwordHash.getBytes(StandardCharsets.US_ASCII))) {
            throw ApiError.badRequest(4003, "wrong password");
        }
        if (caller.deviceCode != null) {
            byDevice.put(caller.deviceCode, m);
            m.deviceCode = caller.deviceCode;
        }
        m.lastLoginAt = Instant.now();
        // the device keeps its token, which now stands for the account's member
        Token bound = new Token(caller.value, m, caller.deviceCode, caller.expiresAt);
        tokens.put(bound.value, bound);
        return bound;
    }

    /** The calling device and its token move to member m, as after a login with m's account. */
    synchronized Token bind(String authDog, Member m) {
        Token caller = valid(authDog);
        if (caller.deviceCode != null) {
            byDevice.put(caller.deviceCode, m);
            m.deviceCode = caller.deviceCode;
        }
        m.lastLoginAt = Instant.now();
        Token bound = new Token(caller.value, m, caller.deviceCode, caller.expiresAt);
        tokens.put(bound.value, bound);
        return bound;
    }

    private Token valid(String authDog) {
        if (authDog == null || authDog.isBlank()) throw ApiError.unauthorized("missing AuthDog header");
        String value = authDog.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
        Token t = tokens.get(value);
        if (t == null) throw ApiError.unauthorized("unknown token");
        if (!Instant.now().isBefore(t.expiresAt)) {
            tokens.remove(value);
            throw ApiError.unauthorized("token expired");
        }
        return t;
    }

    private Token issue(Member m, String deviceCode) {
        Instant expiresAt = Instant.now().plus(tokenLifetime);
        Token t = new Token(randomToken(32), m, deviceCode, expiresAt);
        tokens.put(t.value, t);
        return t;
    }

    private static void requireFilled(String account, String password) {
        if (account == null || account.isBlank()) throw ApiError.badRequest(4001, "account is empty");
        if (password == null || password.isEmpty()) throw ApiError.badRequest(4001, "password is empty");
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9));
        while (sb.length() < n) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(d.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(String s) {
        try {
            MessageDigest d = MessageDigest.getInstance("MD5");
            return HexFormat.of().formatHex(d.digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
