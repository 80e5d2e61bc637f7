// Stand-in server for the app's backend: an HTTPS server on 127.0.0.1 serving the app's endpoints, one class an area.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's core endpoints over HTTPS on 127.0.0.1. Files are found under the system property
 * stubserver.dir (default "stubs/server", relative to the working directory): keystore.p12 for TLS
 * and data/*.json for the served data. State (members, tokens) lives in memory.
 */
public final class StubServer {
    static final String STORE_PASSWORD = "changeit";
    static final String STORE_ALIAS = "stub";
    static final byte[] SPEED_BODY = "speed_ok\n".getBytes(StandardCharsets.US_ASCII);

    private final HttpsServer server;
    private final ExecutorService executor;
    private final CoreApi api;
    /** The requests served so far, "METHOD /path" (no query), in order: what a test checks the app asked for. */
    public final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private StubServer(HttpsServer server, ExecutorService executor, CoreApi api) {
        this.server = server;
        this.executor = executor;
        this.api = api;
    }

    /** Starts a server on 127.0.0.1:port; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        Path dir = dir();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext(dir.resolve("keystore.p12"))));
        String authority = "127.0.0.1:" + server.getAddress().getPort();
        Duration tokenLifetime = Duration.ofSeconds(Long.getLong("stubserver.tokenSeconds", 24 * 3600L));
        CoreApi api = new CoreApi(dir.resolve("data"), authority, new Members(tokenLifetime));
        // the areas' routes join api.routes here
        new UpdateApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        new LaunchApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        new NovelApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        VideoApi videos = new VideoApi(dir.resolve("data"), authority, api.members);
        videos.addTo(api.routes);
        { ComicApi comics = new ComicApi(dir.resolve("data"), authority, api.members); comics.addTo(api.routes); server.createContext("/comic/", comics::serveFile); }
        { Covers covers = new Covers(dir.resolve("data")); covers.addTo(api.routes); server.createContext("/cover/", covers::serve); }
        new MemberApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        new SearchApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        new HomeApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        new CmsApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        new GameApi(dir.resolve("data"), authority, api.members).addTo(api.routes);
        new ShortVideoApi(dir.resolve("data"), authority, api.members, videos).addTo(api.routes);

        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer stub = new StubServer(server, executor, api);
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String authority() {
        return "127.0.0.1:" + port();
    }

    /** Test use only: members that sign in from now on start with {@code coins} coins (the stand-in's members have none). */
    public void giveNewMembersCoins(int coins) {
        synchronized (api.members) {
            api.members.newMemberCoins = coins;
        }
    }

    /** Test use only: the profile reports every member as VIP (is_vip true), the flag the my page's 注册/登入 button shows on. */
    public void makeEveryoneVip() {
        synchronized (api.members) {
            api.members.everyoneVip = true;
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        StubServer stub = start(port);
        System.out.println(stub.authority());
    }

    /**
     * Makes this JVM trust the server's certificate: the javax.net.ssl.trustStore* properties point at
     * keystore.p12 (so OkHttp's platform trust manager, built later, trusts it), and the default
     * SSLContext and HttpsURLConnection socket factory are replaced by ones that trust it.
     */
    public static void trustIt() {
        Path store = dir().resolve("keystore.p12").toAbsolutePath();
        System.setProperty("javax.net.ssl.trustStore", store.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try {
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            Certificate cert = loadStore(store).getCertificate(STORE_ALIAS);
            trusted.setCertificateEntry(STORE_ALIAS, cert);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot trust " + store, e);
        }
    }

    static Path dir() {
        return Path.of(System.getProperty("stubserver.dir", "stubs/server"));
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        try {
            Call call = new Call(exchange);
            if (call.path.equals("speed_ok.bin") || call.path.endsWith("/speed_ok.bin")) {
                status = speedCheck(call);
            } else {
                JsonObject reply = route(call).handle(call);
                // a route that answered by itself (a file) returns null
                status = reply != null ? json(exchange, 200, reply) : exchange.getResponseCode();
            }
        } catch (ApiError e) {
            status = json(exchange, e.status, Replies.error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            status = json(exchange, 500, Replies.error(500, "server error: " + e));
            e.printStackTrace();
        } finally {
            exchange.close();
        }
        System.out.println("[stub] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
    }

    private CoreApi.Route route(Call call) {
        CoreApi.Route r = api.routes.get(call.method + " " + call.path);
        if (r != null) return r;
        boolean otherMethod = api.routes.keySet().stream().anyMatch(k -> k.endsWith(" " + call.path));
        if (otherMethod) throw new ApiError(405, 405, call.method + " is not allowed on " + call.path);
        throw ApiError.notFound(call.path);
    }

    /** HEAD and GET of any .../speed_ok.bin: 200 with a small body (headers only for HEAD). */
    private static int speedCheck(Call call) throws IOException {
        HttpExchange ex = call.exchange;
        if (!call.method.equals("GET") && !call.method.equals("HEAD")) {
            throw new ApiError(405, 405, call.method + " is not allowed on " + call.path);
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (call.method.equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.sendResponseHeaders(200, SPEED_BODY.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(SPEED_BODY);
            }
        }
        return 200;
    }

    private static int json(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] body = Replies.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        return status;
    }

    // ---- TLS ----

    private static SSLContext serverContext(Path keystore) throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(loadStore(keystore), STORE_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot use the keystore " + keystore, e);
        }
    }

    private static KeyStore loadStore(Path file) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        return ks;
    }
}
