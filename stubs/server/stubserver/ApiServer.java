// Stand-in for the app's server: a small in-memory HTTP server on 127.0.0.1 answering the app's API
// under /api/ (users, vouchers, playlists, audio and mushaf downloads) with BaseResponse JSON.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Users, tokens, playlists, redeemed vouchers and both id counters live only in this instance and
 * are gone once it is dropped. Every route handler reads and writes them inside the synchronized
 * block in handle, so requests served on different pool threads change them one at a time.
 */
public final class ApiServer {
    /** Voucher table: id_voucher, code. Each code can be redeemed once. */
    static final String[][] VOUCHERS = {
        {"1", "FREE30"}, {"2", "HAFIZ2025"}, {"3", "RAMADAN"}, {"4", "TESTVOUCHER"}
    };

    /**
     * serializeNulls makes empty fields appear as JSON null rather than vanish. A playlist without
     * a note still carries "note": null, and a sign object for a user without a voucher still
     * carries "voucher": null.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /**
     * STRICT rejects impossible dates such as 31-02-1990 instead of moving them to a valid day.
     * The year is written uuuu because a yyyy (year-of-era) pattern has no era to resolve against
     * under STRICT and would refuse every date.
     */
    private static final DateTimeFormatter BORN_DATE =
            DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    /**
     * Checks start_date and end_date, and also writes the default dates that createPlaylist
     * derives, so stored days always share this one form.
     */
    private static final DateTimeFormatter DAY =
            DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.STRICT);
    /**
     * Used only to format register_dt in the server's local time zone, never to parse.
     */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * The 'Z' is literal text, so the result is only true UTC because both callers format
     * LocalDateTime.now(ZoneOffset.UTC).
     */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Matches the path after /api/ with trailing slashes removed. For "audio/file/2-1-2-10.zip"
     * the groups are 2, 1, 2, 10: begin surah, begin ayah, end surah, end ayah. This is the same
     * order audioZip uses when it builds the link.
     */
    private static final Pattern AUDIO_FILE = Pattern.compile("audio/file/(\\d+)-(\\d+)-(\\d+)-(\\d+)\\.zip");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    /**
     * Keys are the HTTP method, a space and the path without "/api/" or trailing slashes, for
     * example "PUT user/change-password".
     */
    private final Map<String, Handler> routes = new HashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Maps each issued auth_key to its user's id; handle checks the x-access-token header against
     * these keys.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    /**
     * Maps id_voucher to the id of the user who redeemed it. A key being present marks the code as
     * used for every user.
     */
    private final Map<String, Integer> redeemed = new HashMap<>();
    /**
     * Ids start at 1 and only count up, so an id is never handed out twice, even after its
     * playlist is deleted.
     */
    private int nextUserId = 1;
    private int nextPlaylistId = 1;

    /**
     * Field names are the JSON keys, since Gson writes fields under their own names. Gson skips
     * transient fields, so password and voucher never appear where a User is sent as data; the
     * voucher goes out only beside the user, through sign.
     */
    static final class User {
        int id_user;
        String first_name = "", last_name = "", email = "", gender = "", born_date = "", link_reset = "",
                no_telp = "", auth_key = "", register_dt = "", photo = "", is_free_subscription = "0",
                login_with = "";
        transient String password = "";
        transient Voucher voucher;
    }

    static final class Voucher {
        String id_voucher, kode_voucher;
    }

    static final class Playlist {
        int id_playlist, id_user;
        String title = "";
        int begin_surah, end_surah, begin_ayah, end_ayah, repetition, target_day;
        String mode = "";
        /**
         * Left null unless a note is sent; every other string field starts as "".
         */
        String note;
        String start_date = "", end_date = "", createdAt = "", updatedAt = "";
    }

    /**
     * params holds the query string and the form body merged. host is the Host header, used to
     * build absolute links.
     */
    private record Req(Map<String, String> params, String host) {
        String get(String name) {
            return params.get(name);
        }

        /**
         * Refuses a missing or whitespace-only value but returns it untrimmed, so each caller
         * decides whether to trim. Passwords are kept exactly as sent.
         */
        String need(String name) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) throw new Fail(name + " is required");
            return value;
        }

        /**
         * Trims before parsing, so " 7 " gives 7. A missing value fails with "is required", and
         * "7a" fails with "must be a number".
         */
        int needInt(String name) {
            String value = need(name).trim();
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Fail(name + " must be a number");
            }
        }
    }

    /** A successful answer: BaseResponse message and data. */
    private record Ok(String message, Object data) {
    }

    /** A refused request: answered 200 with status false and this message. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    /**
     * A handler returns Ok or throws Fail. Any other RuntimeException it throws reaches the outer
     * catch in handle and becomes a 500.
     */
    private interface Handler {
        Ok run(Req req);
    }

    private ApiServer(int port) throws IOException {
        // POST and PUT on user/freesub share one handler, so either method works.
        routes.put("POST auth/login", this::login);
        routes.put("POST auth/login/socmed", this::loginSocmed);
        routes.put("POST auth/register", this::register);
        routes.put("POST auth/reset-password", this::resetPassword);
        routes.put("PUT user", this::editProfile);
        routes.put("PUT user/change-password", this::changePassword);
        routes.put("POST user/freesub", this::freeSubscription);
        routes.put("PUT user/freesub", this::freeSubscription);
        routes.put("POST voucher/redeem", this::redeemVoucher);
        routes.put("GET playlist", this::listPlaylists);
        routes.put("POST playlist", this::createPlaylist);
        routes.put("PUT playlist", this::updatePlaylist);
        routes.put("DELETE playlist", this::deletePlaylist);
        routes.put("DELETE playlist/all", this::deletePlaylists);
        routes.put("GET audio/zip", this::audioZip);
        // Binds to the loopback address only. A backlog of 0 lets the system choose the queue
        // length.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        http.setExecutor(pool);
    }

    /**
     * Requests are accepted only after http.start. A failure to bind is rethrown unchecked, with
     * the IOException kept as its cause.
     */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /**
     * stop(0) closes at once without waiting for open exchanges, and shutdownNow interrupts the
     * worker threads.
     */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        // The port comes from the first argument, otherwise the server.port system property,
        // otherwise 18080. A non-numeric value throws NumberFormatException before anything binds.
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "18080"));
        ApiServer server = start(port);
        System.out.println("ApiServer listening on http://127.0.0.1:" + server.port() + "/api/");
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        // try-with-resources closes the exchange on every way out, including the early returns
        // below.
        try (ex) {
            // Trailing slashes are stripped, so "playlist/" and "playlist" reach the same route.
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = ex.getRequestMethod();

            // Both zip downloads are answered before the route lookup and the token check, so they
            // need no x-access-token.
            if (method.equals("GET") && path.equals("quran.zip")) {
                sendBytes(ex, Media.quranZip());
                return;
            }
            Matcher m = AUDIO_FILE.matcher(path);
            if (method.equals("GET") && m.matches()) {
                // A digit run longer than int range throws NumberFormatException here, which the
                // outer catch answers with 500.
                int bs = Integer.parseInt(m.group(1)), ba = Integer.parseInt(m.group(2));
                int es = Integer.parseInt(m.group(3)), ea = Integer.parseInt(m.group(4));
                // checkRange gives null for an acceptable range and a message otherwise. Here any
                // message turns into a plain 404 and the message itself is dropped.
                if (Media.checkRange(bs, ba, es, ea) != null) {
                    sendJson(ex, 404, answer(false, "Not found", null));
                } else {
                    sendBytes(ex, Media.audioZip(Media.audioNames(bs, ba, es, ea)));
                }
                return;
            }

            Handler handler = routes.get(method + " " + path);
            // A path known under another method gives 405, for example GET on user, which only
            // "PUT user" serves. An unknown path gives 404.
            if (handler == null) {
                // The copy exists because path was reassigned in the loop above and so cannot be
                // captured by the lambda.
                String known = path;
                boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + known));
                sendJson(ex, other ? 405 : 404, answer(false, other ? "Method not allowed" : "Not found", null));
                return;
            }
            Map<String, String> params = new HashMap<>();
            // The query string is parsed first and the body second, so a body field replaces a
            // query field with the same name.
            parseForm(ex.getRequestURI().getRawQuery(), params);
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            // Without a Host header, links are built from the loopback address and the bound port.
            Req req = new Req(params, host != null ? host : "127.0.0.1:" + port());

            JsonObject body;
            // The token check and the handler run under one lock so they see a consistent state.
            // The reply is written after the lock is released, so network I/O does not block other
            // requests.
            synchronized (this) {
                // Paths under auth/ are open to all. Every other route needs a header equal to an
                // issued key. A missing header becomes the text "null", which never matches the
                // 32-hex-digit keys from newToken.
                if (!path.startsWith("auth/") && !tokens.containsKey(
                        String.valueOf(ex.getRequestHeaders().getFirst("x-access-token")))) {
                    sendJson(ex, 401, answer(false, "Missing or unknown x-access-token", null));
                    return;
                }
                try {
                    Ok ok = handler.run(req);
                    body = answer(true, ok.message(), ok.data());
                } catch (Fail fail) {
                    // A refusal is still HTTP 200; clients must read status false.
                    body = answer(false, fail.getMessage(), null);
                }
            }
            sendJson(ex, 200, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, answer(false, "Internal error: " + e, null));
        }
    }

    /**
     * The envelope is {status, message, data}. A null data becomes JSON null.
     */
    private static JsonObject answer(boolean status, String message, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("message", message);
        json.add("data", GSON.toJsonTree(data));
        return json;
    }

    /**
     * "a=1&&b" gives a="1" and b="": empty pairs are skipped, and a pair without '=' gets an empty
     * value. URLDecoder turns '+' into a space, and a later duplicate key wins. A broken % escape
     * throws IllegalArgumentException, which ends as a 500.
     */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        // The length sent is the UTF-8 byte count, which differs from the string length when a
        // message holds multi-byte characters.
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendBytes(HttpExchange ex, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- users ----

    private Ok login(Req req) {
        // Emails match without regard to case through findByEmail. A user created by social login
        // keeps an empty password and so can never sign in here.
        String email = req.need("email").trim();
        String password = req.need("password");
        User user = findByEmail(email);
        if (user == null || user.password.isEmpty() || !user.password.equals(password))
            throw new Fail("Wrong email or password");
        // Marks this as a password login, clearing whatever social login set before.
        user.login_with = "";
        issueToken(user);
        return new Ok("Login successful", sign(user));
    }

    /**
     * No password is checked. The first call for an email creates the user with names from the
     * request. Later calls keep the stored names and replace the photo only when a non-empty one
     * is sent.
     */
    private Ok loginSocmed(Req req) {
        String email = req.need("email").trim();
        String loginWith = req.get("login_with") != null ? req.get("login_with").trim() : "";
        User user = findByEmail(email);
        if (user == null) {
            user = newUser(email);
            user.first_name = trimmed(req.get("first_name"));
            user.last_name = trimmed(req.get("last_name"));
        }
        if (req.get("photo") != null && !req.get("photo").isEmpty()) user.photo = req.get("photo");
        user.login_with = loginWith;
        issueToken(user);
        return new Ok("Login successful", sign(user));
    }

    private Ok register(Req req) {
        String email = req.need("email").trim();
        String password = req.need("password");
        if (findByEmail(email) != null) throw new Fail("Email is already registered");
        // The born date is checked before newUser, so a bad date creates no user and uses up no
        // id.
        String bornDate = checkBornDate(req.get("born_date"));
        User user = newUser(email);
        user.password = password;
        user.first_name = trimmed(req.get("first_name"));
        user.last_name = trimmed(req.get("last_name"));
        user.no_telp = trimmed(req.get("no_telp"));
        user.gender = trimmed(req.get("gender"));
        user.born_date = bornDate;
        issueToken(user);
        return new Ok("Registration successful", sign(user));
    }

    private Ok resetPassword(Req req) {
        String email = req.need("email").trim();
        User user = findByEmail(email);
        if (user == null) throw new Fail("Email is not registered");
        // Stores a fresh random link_reset on the user; no mail is sent by this code.
        user.link_reset = newToken();
        return new Ok("A password reset link has been sent to " + user.email, null);
    }

    private Ok editProfile(Req req) {
        User user = user(req);
        // A missing email keeps the current one. The user's own email in another letter case
        // passes the duplicate check, so the case can be changed.
        String email = req.get("email") != null ? req.get("email").trim() : user.email;
        User other = findByEmail(email);
        if (email.isEmpty() || other != null && other != user) throw new Fail("Email is already registered");
        // Every check ends before the first assignment, so a Fail leaves the user unchanged.
        String bornDate = req.get("born_date") != null ? checkBornDate(req.get("born_date")) : user.born_date;
        user.email = email;
        user.born_date = bornDate;
        if (req.get("first_name") != null) user.first_name = trimmed(req.get("first_name"));
        if (req.get("last_name") != null) user.last_name = trimmed(req.get("last_name"));
        if (req.get("no_telp") != null) user.no_telp = trimmed(req.get("no_telp"));
        if (req.get("gender") != null) user.gender = trimmed(req.get("gender"));
        if (req.get("password") != null && !req.get("password").isEmpty()) user.password = req.get("password");
        // The answer is the bare user without password or voucher, unlike the sign object returned
        // at login.
        return new Ok("Profile updated", user);
    }

    private Ok changePassword(Req req) {
        User user = user(req);
        String oldPassword = req.need("old_password");
        String newPassword = req.need("new_password");
        // need already refuses an empty old_password, so a user with an empty stored password
        // cannot change it here.
        if (!user.password.equals(oldPassword)) throw new Fail("Old password is wrong");
        user.password = newPassword;
        return new Ok("Password changed", "Password changed");
    }

    private Ok freeSubscription(Req req) {
        User user = user(req);
        // A one-way switch from "0" to "1"; a second call is refused.
        if (user.is_free_subscription.equals("1")) throw new Fail("The free subscription has already been used");
        user.is_free_subscription = "1";
        return new Ok("Free subscription activated", user);
    }

    private Ok redeemVoucher(Req req) {
        User user = user(req);
        String code = req.need("kode_voucher").trim();
        for (String[] row : VOUCHERS) {
            // Codes match without regard to case, so "ramadan" redeems "RAMADAN", and the stored
            // voucher keeps the table's spelling. Once anyone redeems a code it is refused for
            // everyone, including the same user. A later redemption replaces the user's voucher.
            if (row[1].equalsIgnoreCase(code)) {
                if (redeemed.containsKey(row[0])) throw new Fail("This voucher code has already been used");
                redeemed.put(row[0], user.id_user);
                Voucher voucher = new Voucher();
                voucher.id_voucher = row[0];
                voucher.kode_voucher = row[1];
                user.voucher = voucher;
                return new Ok("Voucher redeemed", voucher);
            }
        }
        throw new Fail("Voucher code not found");
    }

    private User findByEmail(String email) {
        // Returns the first user whose email matches ignoring case, or null.
        for (User user : users.values()) if (user.email.equalsIgnoreCase(email)) return user;
        return null;
    }

    private User user(Req req) {
        // A missing id, a non-numeric id and an unknown id each end in a Fail.
        User user = users.get(req.needInt("id_user"));
        if (user == null) throw new Fail("User not found");
        return user;
    }

    private User newUser(String email) {
        User user = new User();
        user.id_user = nextUserId++;
        user.email = email;
        // Uses the server's local time, unlike the UTC stamps on playlists.
        user.register_dt = LocalDateTime.now().format(STAMP);
        users.put(user.id_user, user);
        return user;
    }

    private void issueToken(User user) {
        // Each sign-in gives the user a new auth_key and adds it to tokens.
        user.auth_key = newToken();
        tokens.put(user.auth_key, user.id_user);
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        // 16 random bytes become 32 lowercase hex characters, two per byte; "%02x" writes a
        // negative byte such as -1 as "ff".
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The Sign object the sign-in and register screens read: {user, voucher}. */
    private static Map<String, Object> sign(User user) {
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("user", user);
        sign.put("voucher", user.voucher);
        return sign;
    }

    private static String checkBornDate(String value) {
        // A missing or blank born date is allowed and stored as "". Otherwise the trimmed text is
        // returned, so " 05-09-1990 " is stored as "05-09-1990".
        if (value == null || value.trim().isEmpty()) return "";
        try {
            LocalDate.parse(value.trim(), BORN_DATE);
            return value.trim();
        } catch (DateTimeParseException e) {
            throw new Fail("born_date must be dd-MM-yyyy");
        }
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    // ---- playlists ----

    private Ok listPlaylists(Req req) {
        // Does not check that the user exists, so an unknown id gives an empty list. Playlists
        // come in creation order.
        int idUser = req.needInt("id_user");
        List<Playlist> list = new ArrayList<>();
        for (Playlist p : playlists.values()) if (p.id_user == idUser) list.add(p);
        return new Ok("Playlists", list);
    }

    private Ok createPlaylist(Req req) {
        User user = user(req);
        Playlist p = new Playlist();
        p.id_user = user.id_user;
        p.title = trimmed(req.get("title"));
        p.begin_surah = req.needInt("begin_surah");
        p.end_surah = req.needInt("end_surah");
        p.begin_ayah = req.needInt("begin_ayah");
        p.end_ayah = req.needInt("end_ayah");
        p.repetition = req.needInt("repetition");
        p.target_day = req.needInt("target_day");
        p.mode = trimmed(req.get("mode"));
        p.note = req.get("note");
        // Without dates, start_date is today and end_date is start_date plus target_day days; a
        // target_day of 0 gives the same day for both. A given end_date is checked only for form,
        // not against start_date.
        p.start_date = req.get("start_date") != null ? checkDay("start_date", req.get("start_date"))
                : LocalDate.now().format(DAY);
        p.end_date = req.get("end_date") != null ? checkDay("end_date", req.get("end_date"))
                : LocalDate.parse(p.start_date, DAY).plusDays(p.target_day).format(DAY);
        checkPlaylist(p);
        // The id is taken only after checkPlaylist passes, so a refused playlist uses up no id.
        p.id_playlist = nextPlaylistId++;
        p.createdAt = p.updatedAt = LocalDateTime.now(ZoneOffset.UTC).format(ISO);
        playlists.put(p.id_playlist, p);
        return new Ok("Playlist created", p);
    }

    private Ok updatePlaylist(Req req) {
        Playlist p = playlist(req.needInt("id_playlist"));
        // Edits go to a deep copy made by a JSON round trip, so a Fail leaves the stored playlist
        // untouched. Changing target_day alone does not recompute end_date.
        Playlist n = GSON.fromJson(GSON.toJson(p), Playlist.class);
        if (req.get("title") != null) n.title = trimmed(req.get("title"));
        if (req.get("begin_surah") != null) n.begin_surah = req.needInt("begin_surah");
        if (req.get("end_surah") != null) n.end_surah = req.needInt("end_surah");
        if (req.get("begin_ayah") != null) n.begin_ayah = req.needInt("begin_ayah");
        if (req.get("end_ayah") != null) n.end_ayah = req.needInt("end_ayah");
        if (req.get("repetition") != null) n.repetition = req.needInt("repetition");
        if (req.get("target_day") != null) n.target_day = req.needInt("target_day");
        if (req.get("mode") != null) n.mode = trimmed(req.get("mode"));
        if (req.get("note") != null) n.note = req.get("note");
        if (req.get("start_date") != null) n.start_date = checkDay("start_date", req.get("start_date"));
        if (req.get("end_date") != null) n.end_date = checkDay("end_date", req.get("end_date"));
        checkPlaylist(n);
        n.updatedAt = LocalDateTime.now(ZoneOffset.UTC).format(ISO);
        // Putting an existing key into the LinkedHashMap keeps the playlist's place in the list
        // order.
        playlists.put(n.id_playlist, n);
        return new Ok("Playlist updated", n);
    }

    private Ok deletePlaylist(Req req) {
        Playlist p = playlist(req.needInt("id_playlist"));
        playlists.remove(p.id_playlist);
        return new Ok("Playlist deleted", null);
    }

    private Ok deletePlaylists(Req req) {
        List<Integer> ids = new ArrayList<>();
        // "3, 5,,7" gives ids 3, 5 and 7: blank entries are skipped and each id is trimmed.
        for (String id : req.need("id_playlist").split(",")) {
            if (id.trim().isEmpty()) continue;
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new Fail("id_playlist must be numbers joined by commas");
            }
        }
        // Every id is checked before any removal, so one unknown id leaves all playlists in place.
        for (int id : ids) playlist(id);
        for (int id : ids) playlists.remove(id);
        return new Ok(ids.size() + " playlists deleted", null);
    }

    private Playlist playlist(int id) {
        Playlist p = playlists.get(id);
        if (p == null) throw new Fail("Playlist " + id + " not found");
        return p;
    }

    private static void checkPlaylist(Playlist p) {
        // checkRange's message is passed to the client as it stands.
        String problem = Media.checkRange(p.begin_surah, p.begin_ayah, p.end_surah, p.end_ayah);
        if (problem != null) throw new Fail(problem);
        if (p.repetition < 1) throw new Fail("repetition must be at least 1");
        // A repetition of 0 or less and a target_day below 0 are refused.
        if (p.target_day < 0) throw new Fail("target_day must not be negative");
    }

    private static String checkDay(String name, String value) {
        try {
            LocalDate.parse(value.trim(), DAY);
            return value.trim();
        } catch (DateTimeParseException e) {
            throw new Fail(name + " must be yyyy-MM-dd");
        }
    }

    // ---- audio ----

    private Ok audioZip(Req req) {
        int bs = req.needInt("begin_surah"), es = req.needInt("end_surah");
        int ba = req.needInt("begin_ayah"), ea = req.needInt("end_ayah");
        String problem = Media.checkRange(bs, ba, es, ea);
        if (problem != null) throw new Fail(problem);
        // Only a link is returned, to the audio/file path that handle serves itself. begin_surah
        // 2, begin_ayah 1, end_surah 2, end_ayah 10 give the path audio/file/2-1-2-10.zip.
        return new Ok("Audio zip", "http://" + req.host() + "/api/audio/file/" + bs + "-" + ba + "-" + es + "-" + ea + ".zip");
    }
}
