/*
 * A stand-in for the app's server, for tests and the start command: the REST API of ApiService (under
 * /api/v1/ on every host name), the picture URLs it hands out (plain images in stubs/server/img) and
 * the notice websocket (/ws?token=...), over TLS, from in-memory state
 * loaded from a seed file (stubs/server/seed.json). It runs as its own JVM:
 *   java -cp <test classes + mockwebserver, okhttp, okio, gson> com.cysabex.standin.StandInServer
 *        <seed.json> <port> <keystore.p12> [keystore password, default changeit]
 * HTTP, TLS and the websocket framing are okhttp's MockWebServer; the answers are computed here.
 * Admin hooks for tests (no auth): POST /__reset (reload the seed, drop tokens, close sockets),
 * POST /__expire[?login=] (forget access tokens: the next call gets 401), POST /__revoke[?login=]
 * (forget refresh tokens too: the next refresh gets 400 code 101), POST /__send?login= (body: a socket
 * envelope, pushed to that account's open sockets), POST /__account?login= (answers the account's privacy flags
 * and last push settings), POST /__offline?login= / __online?login= (that account's
 * network goes down: its sockets drop and new ones fail; and comes back), POST /__drop?login= (its sockets drop once),
 * POST /__outage?seconds= (the server stops: every connection drops and new ones are refused; then it is back, state kept).
 */
package com.cysabex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class StandInServer extends Dispatcher {

    /** ApiConstants.DATE_FORMAT_STRING, printed in UTC. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);
    static final Gson GSON = new Gson();

    // ---- state (seed file shape; every access holds the lock of this server) ----
    static final class Account {
        String id, login, password, name, pictureUrl, language, qrToken;
        int type = 3, wallet;
        boolean sendMessage = true, shareOnlineStatus = true, showSeenStatus = true;
        Tfa tfa;
        long presenceAt, lastSeen;
        JsonObject ntf; // the push settings the app last sent (typ 1 dat.ntf, typ 27): token, lang, preview
    }
    static final class Tfa { String phone = "", device = "", code; }
    /** One member's view of a chat and of the other member as a contact. */
    static final class Side {
        boolean muted, banned, restrictionDisabled, chatMuted, pinned, markedUnread, deleted;
        long clearedAt = Long.MIN_VALUE, chatAt, contactAt, deletedAt;
    }
    static final class Chat {
        String id;
        List<String> members;
        Map<String, Side> settings = new HashMap<>();
        List<Message> messages = new ArrayList<>();
        Side side(String accountId) { return settings.computeIfAbsent(accountId, k -> new Side()); }
        String other(String accountId) { return members.get(0).equals(accountId) ? members.get(1) : members.get(0); }
    }
    static final class Message {
        String id, from, text, giftId;
        Integer tokens, publicity; // publicity: of a gift, as the sender gave it (ApiConstants.GIFT_TYPE_*)
        int type = 1, status = 1, minutesAgo;
        long sentAt, statusAt;
    }
    static final class Seed {
        String clientAuth = "CLIENT_ID:CLIENT_SECRET";
        int messagePrice;
        List<Account> accounts = new ArrayList<>();
        List<Chat> chats = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<Product> products = new ArrayList<>();
    }
    static final class Gift { String giftId, pictureUrl; int price; }
    static final class Product { String id; int tokens; }

    private final String seedPath;
    private Seed seed;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();   // refresh token -> account id
    private final Map<String, String[]> accessTokens = new HashMap<>();  // access token -> {account id, refresh token}
    private final Map<String, String> pendingTfa = new HashMap<>();      // tfa token -> account id
    private final Set<String> confirmedPurchases = new HashSet<>();
    private final Set<String> offline = new HashSet<>();                // logins whose network is down (admin hook)
    volatile long outageMillis;                                         // asked by the admin hook "outage"; main carries it out
    final List<StandInSocket> sockets = new ArrayList<>();
    private long lastStamp;

    StandInServer(String seedPath) throws Exception {
        this.seedPath = seedPath;
        load();
    }

    private synchronized void load() throws Exception {
        try (InputStream in = new FileInputStream(seedPath)) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        for (StandInSocket s : new ArrayList<>(sockets)) s.ws.close(1000, "reset");
        sockets.clear();
        accounts.clear(); refreshTokens.clear(); accessTokens.clear(); pendingTfa.clear(); confirmedPurchases.clear(); offline.clear();
        long now = now();
        for (Account a : seed.accounts) {
            accounts.put(a.id, a);
            if (a.pictureUrl == null) a.pictureUrl = "https://messenger.example/img/" + a.id + "_{modifier}.jpg";
            if (a.qrToken != null) refreshTokens.put(a.qrToken, a.id);
            a.lastSeen = now - 3_600_000L;
        }
        int n = 0;
        for (Chat c : seed.chats) {
            for (Message m : c.messages) {
                if (m.id == null) m.id = c.id + "-" + (++n);
                m.sentAt = m.statusAt = now - m.minutesAgo * 60_000L;
            }
            c.messages.sort(Comparator.comparingLong(m -> m.sentAt));
        }
    }

    /** Current time in ms, strictly increasing, so every change gets its own stamp. */
    synchronized long now() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    static String date(long ms) { return DATE.format(Instant.ofEpochMilli(ms)); }

    /** A date in DATE_FORMAT; null for a missing or unreadable one (query decoding may turn '+' into ' '). */
    static Long parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return OffsetDateTime.parse(s.trim().replace(' ', '+'), DATE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }

    static MockResponse error(int code, int apiCode, String summary) {
        return json(code, obj("code", apiCode, "summary", summary));
    }

    static MockResponse empty() { return new MockResponse().setResponseCode(204); }

    /** A picture URL handed out, whatever its {modifier}: a gift's own image or the one for every avatar, from img/ beside the seed. */
    private MockResponse picture(String path) throws Exception {
        String file = null;
        for (Gift g : seed.gifts) if (handedOut(g.pictureUrl, path)) file = g.giftId + ".png";
        for (Account a : accounts.values()) if (file == null && handedOut(a.pictureUrl, path)) file = "avatar.png";
        if (file == null) return error(404, 404, "not found");
        byte[] image = Files.readAllBytes(Paths.get(seedPath).resolveSibling("img").resolve(file));
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
    }

    private static boolean handedOut(String pictureUrl, String path) {
        String[] around = pictureUrl.replaceFirst("^https?://[^/]+", "").split("\\{modifier}", -1);
        return around.length == 1 ? path.equals(around[0])
                : path.length() > around[0].length() + around[1].length() && path.startsWith(around[0]) && path.endsWith(around[1]);
    }

    // ---- views in the app's JSON shapes (domain/model, domain/model/network) ----
    Map<String, Object> account(Account a) {
        return obj("id", a.id, "type", a.type, "name", a.name, "pictureUrl", a.pictureUrl,
                "serviceChatId", a.id, "language", a.language);
    }

    Map<String, Object> message(Message m) {
        return obj("id", m.id, "type", m.type, "text", m.text, "status", m.status, "sentAt", date(m.sentAt),
                "createdBy", m.from, "giftId", m.giftId, "tokens", m.tokens, "publicity", m.publicity);
    }

    boolean online(Account a) {
        if (!a.shareOnlineStatus) return false;
        for (StandInSocket s : sockets) if (s.started && s.accountId.equals(a.id)) return true;
        return false;
    }

    /** ContactStatusModel of b as seen by a. */
    Map<String, Object> contactStatus(Chat c, Account b) {
        boolean online = online(b);
        return obj("online", online, "lastSeen", b.shareOnlineStatus ? date(online ? now() : b.lastSeen) : null,
                "banned", c.side(b.id).banned);
    }

    Map<String, Object> contactSettings(Side s) {
        return obj("muted", s.muted, "banned", s.banned, "restrictionDisabled", s.restrictionDisabled);
    }

    Map<String, Object> contact(Chat c, String accountId) {
        Account b = accounts.get(c.other(accountId));
        return obj("account", account(b), "chatId", c.id, "status", contactStatus(c, b),
                "settings", contactSettings(c.side(accountId)));
    }

    List<Message> visible(Chat c, String accountId) {
        List<Message> list = new ArrayList<>();
        long clearedAt = c.side(accountId).clearedAt;
        for (Message m : c.messages) if (m.sentAt > clearedAt) list.add(m);
        return list;
    }

    int unread(Chat c, String accountId) {
        int n = 0;
        for (Message m : visible(c, accountId)) if (!m.from.equals(accountId) && m.status < 3) n++;
        return n == 0 && c.side(accountId).markedUnread ? 1 : n;
    }

    Map<String, Object> chat(Chat c, String accountId) {
        Account a = accounts.get(accountId), b = accounts.get(c.other(accountId));
        List<Message> shown = visible(c, accountId);
        Side s = c.side(accountId);
        return obj("id", c.id, "name", b.name, "type", 1, "pictureUrl", b.pictureUrl,
                "participants", Arrays.asList(account(a), account(b)),
                "status", obj("lastMessage", shown.isEmpty() ? null : message(shown.get(shown.size() - 1)),
                        "unreadCount", unread(c, accountId)),
                "settings", obj("muted", s.chatMuted, "pinned", s.pinned));
    }

    Map<String, Object> login(Account a, String access, String refresh) {
        return obj("account", account(a), "accountRestrictions", obj("sendMessage", a.sendMessage),
                "accessToken", access, "refreshToken", refresh,
                "phoneNumber", a.tfa == null ? "" : a.tfa.phone, "deviceName", a.tfa == null ? "" : a.tfa.device,
                "tfaTimeout", 0, "tfaToken", "");
    }

    String giftsHash() throws Exception { // GiftService.compareGiftsHash: MD5 of giftId+price+pictureUrl, cheapest first
        List<Gift> gifts = new ArrayList<>(seed.gifts);
        gifts.sort(Comparator.comparingInt(g -> g.price));
        StringBuilder all = new StringBuilder();
        for (Gift g : gifts) all.append(g.giftId).append(g.price).append(g.pictureUrl);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(all.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    Chat chatById(String id, String accountId) {
        for (Chat c : seed.chats) if (c.id.equals(id) && c.members.contains(accountId)) return c;
        return null;
    }

    Chat chatWith(String accountId, String otherId) {
        for (Chat c : seed.chats) if (c.members.contains(accountId) && c.members.contains(otherId) && !accountId.equals(otherId)) return c;
        return null;
    }

    // ---- socket pushes ----
    void push(String accountId, int typ, Object dat) {
        String text = GSON.toJson(obj("typ", typ, "id", "s" + now(), "dat", dat));
        for (StandInSocket s : sockets) if (s.accountId.equals(accountId)) s.ws.send(text);
    }

    /** typ 9 to every contact of a whose view of a changed (online state, ban). */
    void pushPresence(Account a) {
        a.presenceAt = now();
        for (Chat c : seed.chats) {
            if (!c.members.contains(a.id)) continue;
            String b = c.other(a.id);
            push(b, 9, obj("accountId", a.id, "status", contactStatus(c, a)));
        }
    }

    void pushWallet(Account a) { push(a.id, 6, obj("amount", a.wallet)); }

    // ---- tokens ----
    Map<String, Object> issue(Account a, String refresh) {
        if (refresh == null) {
            refresh = UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(refresh, a.id);
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new String[]{a.id, refresh});
        return login(a, access, refresh);
    }

    Account byAccessToken(String token) {
        String[] t = token == null ? null : accessTokens.get(token);
        return t == null ? null : accounts.get(t[0]);
    }

    /** Drops the access tokens (and with refresh also the refresh tokens) of one account or of all. */
    void forget(String login, boolean refresh) {
        accessTokens.values().removeIf(t -> login == null || accounts.get(t[0]).login.equals(login));
        if (!refresh) return;
        refreshTokens.values().removeIf(id -> login == null || accounts.get(id).login.equals(login));
        closeLoggedOut();
    }

    void closeLoggedOut() {
        for (StandInSocket s : new ArrayList<>(sockets)) if (byAccessToken(s.token) == null) s.ws.close(1000, "logged out");
    }

    static JsonObject body(RecordedRequest r) {
        try { // a body that isn't one JSON value reads as an empty object
            JsonElement e = JsonParser.parseString(r.getBody().readUtf8());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---- HTTP ----
    @Override
    public MockResponse dispatch(RecordedRequest r) {
        try {
            synchronized (this) {
                return route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, 500, String.valueOf(e));
        }
    }

    private MockResponse route(RecordedRequest r) throws Exception {
        HttpUrl url = r.getRequestUrl();
        String method = r.getMethod(), path = url.encodedPath();
        if (path.startsWith("/__")) return admin(path.substring(3), url, r);
        if (path.equals("/ws")) {
            Account a = byAccessToken(url.queryParameter("token"));
            if (a == null) return error(401, 401, "invalid access token");
            if (offline.contains(a.login)) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            return new MockResponse().withWebSocketUpgrade(new StandInSocket(this, a.id, url.queryParameter("token")));
        }
        if (!path.startsWith("/api/v1/")) return method.equals("GET") ? picture(path) : error(404, 404, "not found");
        List<String> p = Arrays.asList(path.substring("/api/v1/".length()).split("/"));
        String route = method + " " + String.join("/", p);
        if (p.get(0).equals("auth")) {
            String basic = "Basic " + Base64.getEncoder().encodeToString(seed.clientAuth.getBytes(StandardCharsets.UTF_8));
            if (!basic.equals(r.getHeader("Authorization"))) return error(401, 401, "invalid client credentials");
            return auth(route, body(r));
        }
        String header = r.getHeader("Authorization");
        Account a = header != null && header.startsWith("Bearer ") ? byAccessToken(header.substring(7)) : null;
        if (a == null) return error(401, 401, "invalid access token");
        Side s;
        Chat c = p.size() >= 2 && p.get(0).equals("chats") ? chatById(p.get(1), a.id) : null;
        switch (route) {
            case "GET account/settings":
                return json(200, obj("privacy", obj("shareOnlineStatus", a.shareOnlineStatus, "showSeenStatus", a.showSeenStatus)));
            case "PUT account/settings": { // one privacy flag per call (SettingsService.getChangeSettingsBody)
                JsonObject privacy = body(r).getAsJsonObject("privacy");
                if (privacy == null) return error(400, 400, "privacy expected");
                Map<String, Object> changed = new LinkedHashMap<>();
                if (privacy.has("shareOnlineStatus") && !privacy.get("shareOnlineStatus").isJsonNull()) {
                    changed.put("shareOnlineStatus", a.shareOnlineStatus = privacy.get("shareOnlineStatus").getAsBoolean());
                }
                if (privacy.has("showSeenStatus") && !privacy.get("showSeenStatus").isJsonNull()) {
                    changed.put("showSeenStatus", a.showSeenStatus = privacy.get("showSeenStatus").getAsBoolean());
                }
                push(a.id, 5, obj("privacy", changed));
                if (changed.containsKey("shareOnlineStatus")) pushPresence(a);
                return empty();
            }
            case "GET account/wallet":
                return json(200, obj("amount", a.wallet));
            case "POST sync-base":
                return json(200, obj("wallet", obj("amount", a.wallet), "restrictions", obj("sendMessage", a.sendMessage),
                        "settings", obj("privacy", obj("shareOnlineStatus", a.shareOnlineStatus, "showSeenStatus", a.showSeenStatus)),
                        "dictionary", obj("gifts", obj("main", giftsHash()))));
            case "GET contacts-since": {
                Long since = parseDate(url.queryParameter("since"));
                List<Object> changed = new ArrayList<>();
                for (Chat ch : seed.chats) {
                    if (!ch.members.contains(a.id)) continue;
                    long at = Math.max(ch.side(a.id).contactAt, accounts.get(ch.other(a.id)).presenceAt);
                    if (since == null || at >= since) changed.add(contact(ch, a.id));
                }
                return json(200, obj("until", date(now()), "changed", changed, "deleted", Collections.emptyList()));
            }
            case "GET chats-since": {
                Long since = parseDate(url.queryParameter("since"));
                List<Object> changed = new ArrayList<>(), deleted = new ArrayList<>();
                for (Chat ch : seed.chats) {
                    if (!ch.members.contains(a.id)) continue;
                    s = ch.side(a.id);
                    if (s.deleted) {
                        if (since != null && s.deletedAt >= since) deleted.add(ch.id);
                    } else if (since == null || s.chatAt >= since) {
                        changed.add(chat(ch, a.id));
                    }
                }
                return json(200, obj("until", date(now()), "changed", changed, "deleted", deleted));
            }
            case "POST chats/messages/sync": { // {"since": date} -> per chat: added, changed statuses, cleared
                Long since = parseDate(str(body(r), "since"));
                long from = since == null ? Long.MIN_VALUE : since;
                List<Object> result = new ArrayList<>();
                for (Chat ch : seed.chats) {
                    if (!ch.members.contains(a.id) || ch.side(a.id).deleted) continue;
                    List<Object> added = new ArrayList<>(), changed = new ArrayList<>();
                    for (Message m : visible(ch, a.id)) {
                        if (m.sentAt > from) added.add(message(m));
                        else if (m.statusAt > from) changed.add(obj("messageId", m.id, "status", m.status));
                    }
                    boolean cleared = ch.side(a.id).clearedAt > from;
                    if (cleared || !added.isEmpty() || !changed.isEmpty()) {
                        result.add(obj("chatId", ch.id, "deleted", Collections.emptyList(), "cleared", cleared,
                                "changed", changed, "added", added));
                    }
                }
                return json(200, result);
            }
            case "GET gifts":
                return json(200, seed.gifts);
            case "GET contacts/url":
                return new MockResponse().setBody("https://messenger.example/friends?token=" + header.substring(7)
                        + "&lang=" + url.queryParameter("lang"));
            case "GET purchase/token/url":
                if (a.type != 2) return error(400, 4, "web purchase is for web accounts only");
                return new MockResponse().setBody("https://messenger.example/purchase?token=" + header.substring(7)
                        + "&lang=" + url.queryParameter("lang"));
        }
        if (p.size() == 4 && p.get(0).equals("purchase") && p.get(3).equals("products") && method.equals("GET")) {
            return json(200, seed.products);
        }
        if (p.size() == 5 && p.get(0).equals("purchase") && p.get(3).equals("products") && method.equals("POST")) {
            return confirmPurchase(a, p.get(4), str(body(r), "token"));
        }
        if (p.size() == 3 && p.get(0).equals("contacts") && p.get(2).equals("settings") && method.equals("PUT")) {
            return contactSettings(a, p.get(1), body(r));
        }
        if (c == null) return error(404, 404, "no such chat");
        s = c.side(a.id);
        switch (method + " chats/{id}" + (p.size() > 2 ? "/" + String.join("/", p.subList(2, p.size())) : "")) {
            case "GET chats/{id}":
                return json(200, chat(c, a.id));
            case "PUT chats/{id}/settings": { // {"muted": b} or {"pinned": b}
                JsonObject b = body(r);
                if (b.has("muted")) s.chatMuted = b.get("muted").getAsBoolean();
                if (b.has("pinned")) s.pinned = b.get("pinned").getAsBoolean();
                s.chatAt = now();
                push(a.id, 17, obj("chatId", c.id, "settings", obj("muted", s.chatMuted, "pinned", s.pinned)));
                return empty();
            }
            case "DELETE chats/{id}": // gone for this member only, with its history
                s.deleted = true;
                s.deletedAt = s.clearedAt = s.chatAt = now();
                s.markedUnread = false;
                push(a.id, 22, obj("chatId", c.id));
                return empty();
            case "DELETE chats/{id}/messages": // history cleared for this member only
                s.clearedAt = s.chatAt = now();
                push(a.id, 16, obj("chatId", c.id));
                return empty();
            case "GET chats/{id}/messages": { // a page; with since, the one older than that date
                Long before = parseDate(url.queryParameter("since"));
                String limitText = url.queryParameter("limit");
                int limit = limitText == null ? 50 : Integer.parseInt(limitText);
                List<Message> list = new ArrayList<>();
                for (Message m : visible(c, a.id)) if (before == null || m.sentAt < before) list.add(m);
                if (limit > 0 && list.size() > limit) list = list.subList(list.size() - limit, list.size());
                List<Object> out = new ArrayList<>();
                for (Message m : list) out.add(message(m));
                return json(200, out);
            }
        }
        return error(404, 404, "not found");
    }

    private MockResponse auth(String route, JsonObject b) {
        switch (route) {
            case "POST auth/login": { // 101 unknown login, 102 wrong password (both: bad credentials)
                Account a = null;
                for (Account x : accounts.values()) if (x.login.equalsIgnoreCase(String.valueOf(str(b, "login")))) a = x;
                if (a == null) return error(400, 101, "unknown login");
                if (!a.password.equals(str(b, "password"))) return error(400, 102, "wrong password");
                if (a.tfa == null) return json(200, issue(a, null));
                String tfaToken = UUID.randomUUID().toString().replace("-", "");
                pendingTfa.put(tfaToken, a.id);
                return json(200, tfaPending(a, tfaToken, "sms"));
            }
            case "POST auth/login/tfa/code": { // send the code again, by "sms" or "voice"
                String id = pendingTfa.get(str(b, "tfaToken"));
                if (id == null) return error(400, 101, "unknown two-factor token");
                String type = str(b, "type");
                return json(200, tfaPending(accounts.get(id), str(b, "tfaToken"), type == null ? "sms" : type));
            }
            case "POST auth/login/tfa": { // a wrong code is a 403, which the app counts as a mistake
                String tfaToken = str(b, "tfaToken"), id = pendingTfa.get(tfaToken);
                if (id == null) return error(400, 101, "unknown two-factor token");
                Account a = accounts.get(id);
                if (!a.tfa.code.equals(str(b, "code"))) return error(403, 103, "wrong code");
                pendingTfa.remove(tfaToken);
                return json(200, issue(a, null));
            }
            case "POST auth/token": { // refresh token (also the QR and sign-up token) -> new access token
                String refresh = str(b, "refreshToken");
                String id = refresh == null ? null : refreshTokens.get(refresh);
                if (id == null) return error(400, 101, "invalid refresh token");
                return json(200, issue(accounts.get(id), refresh));
            }
            case "POST auth/logout": { // the refresh token and its access tokens die, their sockets close
                String refresh = str(b, "refreshToken");
                if (refresh == null || refreshTokens.remove(refresh) == null) return error(403, 101, "invalid refresh token");
                accessTokens.values().removeIf(t -> t[1].equals(refresh));
                closeLoggedOut();
                return new MockResponse().setBody("");
            }
        }
        return error(404, 404, "not found");
    }

    /** The answer to a login that still needs its second factor: no usable tokens yet. */
    private Map<String, Object> tfaPending(Account a, String tfaToken, String type) {
        Map<String, Object> m = login(a, "", "");
        m.put("tfaType", type);
        m.put("tfaTimeout", 60);
        m.put("tfaToken", tfaToken);
        return m;
    }

    /** The billing stand-in's purchase token is the only proof there is; each token counts once. */
    private MockResponse confirmPurchase(Account a, String sku, String token) {
        Product product = null;
        for (Product x : seed.products) if (sku.equals(x.id)) product = x;
        if (product == null) return error(404, 404, "unknown product");
        if (token == null || token.trim().isEmpty()) return error(400, 1, "purchase token expected");
        if (!confirmedPurchases.add(token)) return error(400, 2, "purchase already confirmed");
        a.wallet += product.tokens;
        pushWallet(a);
        return empty();
    }

    /** {"banned"|"muted"|"restrictionDisabled": b}; typ 9 to this account, and to the contact on a ban change. */
    private MockResponse contactSettings(Account a, String contactId, JsonObject b) {
        Chat c = chatWith(a.id, contactId);
        if (c == null) return error(404, 404, "no such contact");
        Side s = c.side(a.id);
        boolean banned = s.banned;
        if (b.has("banned")) s.banned = b.get("banned").getAsBoolean();
        if (b.has("muted")) s.muted = b.get("muted").getAsBoolean();
        if (b.has("restrictionDisabled")) s.restrictionDisabled = b.get("restrictionDisabled").getAsBoolean();
        s.contactAt = now();
        Account other = accounts.get(contactId);
        push(a.id, 9, obj("accountId", contactId, "status", contactStatus(c, other), "settings", contactSettings(s)));
        if (banned != s.banned) {
            c.side(contactId).contactAt = now();
            push(contactId, 9, obj("accountId", a.id, "status", contactStatus(c, a)));
        }
        return empty();
    }

    private MockResponse admin(String action, HttpUrl url, RecordedRequest r) throws Exception {
        String login = url.queryParameter("login");
        switch (action) {
            case "reset": load(); break;
            case "expire": forget(login, false); break;
            case "revoke": forget(login, true); break;
            case "account": // what the server holds of the account's settings (answered as JSON)
                for (Account a : accounts.values()) {
                    if (a.login.equals(login)) {
                        return json(200, obj("privacy", obj("shareOnlineStatus", a.shareOnlineStatus, "showSeenStatus", a.showSeenStatus), "ntf", a.ntf));
                    }
                }
                return error(404, 404, "no such login");
            case "offline": // the account's network goes down: its sockets drop and new ones fail until "online"
                offline.add(login);
                // fall through: its sockets drop
            case "drop": // the account's sockets drop (a network blip); new ones connect
                for (StandInSocket s : new ArrayList<>(sockets)) if (accounts.get(s.accountId).login.equals(login)) s.ws.close(1001, "offline");
                break;
            case "online": offline.remove(login); break;
            case "outage": outageMillis = Long.parseLong(url.queryParameter("seconds")) * 1000; break;
            case "send":
                for (Account a : accounts.values()) {
                    if (a.login.equals(login)) {
                        String text = r.getBody().readUtf8();
                        for (StandInSocket s : sockets) if (s.accountId.equals(a.id)) s.ws.send(text);
                    }
                }
                break;
            default: return error(404, 404, "not found");
        }
        return json(200, obj("done", action));
    }

    // ---- socket messages (called by StandInSocket under the lock) ----
    Map<String, Object> errorMessage(String rid, int code, String summary) {
        return obj("typ", -100, "id", "s" + now(), "rid", rid, "dat", obj("code", code, "summary", summary));
    }

    /**
     * typ 12 / 29 / 30 (and each item of 23): checks, payment, storing, then typ 11 to the sender with rid
     * and to every other socket of both members without. Returns an error envelope or null.
     */
    Map<String, Object> send(StandInSocket from, int typ, String rid, JsonObject d) {
        Account a = accounts.get(from.accountId);
        Chat c = chatById(String.valueOf(str(d, "chatId")), a.id);
        if (c == null) return errorMessage(rid, 0, "no relation in this chat");
        Account b = accounts.get(c.other(a.id));
        String id = str(d, "messageId") == null ? rid : str(d, "messageId");
        for (Message m : c.messages) {
            if (m.id.equals(id)) { // a resend (typ 23) of something already stored: confirm it again
                from.send(obj("typ", 11, "id", "s" + now(), "rid", rid, "dat", obj("chatId", c.id, "message", message(m))));
                return null;
            }
        }
        if (c.side(a.id).banned || c.side(b.id).banned) return errorMessage(rid, 1, "banned");
        Message m = new Message();
        m.id = id;
        m.from = a.id;
        m.text = str(d, "text");
        int price = 0;
        if (typ == 12) {
            price = a.sendMessage || c.side(b.id).restrictionDisabled ? 0 : seed.messagePrice;
        } else if (a.type == 1 || b.type != 1) { // presents go from members to models only
            return errorMessage(rid, typ == 29 ? 5 : 4, "presents go to model accounts only");
        } else if (typ == 29) {
            m.type = 2;
            m.giftId = str(d, "giftId");
            m.publicity = d.has("publicity") ? d.get("publicity").getAsInt() : null;
            for (Gift g : seed.gifts) if (g.giftId.equals(m.giftId)) price = g.price;
            if (price == 0) return errorMessage(rid, 5, "unknown gift");
        } else {
            m.type = 3;
            m.tokens = price = d.has("tokens") ? d.get("tokens").getAsInt() : 0;
            if (price < 1 || price > 999999) return errorMessage(rid, 6, "tip out of range");
        }
        if (price > a.wallet) return errorMessage(rid, 3, "insufficient tokens");
        m.sentAt = m.statusAt = now();
        c.messages.add(m);
        for (String member : c.members) {
            Side s = c.side(member);
            s.deleted = false;
            s.chatAt = m.sentAt;
        }
        Map<String, Object> dat = obj("chatId", c.id, "message", message(m));
        from.send(obj("typ", 11, "id", "s" + now(), "rid", rid, "dat", dat));
        String text = GSON.toJson(obj("typ", 11, "id", "s" + now(), "dat", dat));
        for (StandInSocket s : sockets) if (s != from && c.members.contains(s.accountId)) s.ws.send(text);
        if (price > 0) {
            a.wallet -= price;
            pushWallet(a);
            if (typ == 12) { // a paid text: the receiver is asked whether to let the sender write without tokens (typ 21)
                push(b.id, 21, obj("chatId", c.id, "name", a.name, "pictureUrl", a.pictureUrl));
            } else {
                b.wallet += price;
                pushWallet(b);
            }
        }
        return null;
    }

    /** typ 25: the reader marks the other member's messages up to since as delivered (2) or seen (3). */
    void changeStatus(String accountId, JsonObject d) {
        Chat c = chatById(String.valueOf(str(d, "chatId")), accountId);
        Long since = parseDate(str(d, "since"));
        if (c == null || since == null || !d.has("status")) return;
        int status = d.get("status").getAsInt();
        long at = now();
        for (Message m : c.messages) {
            if (!m.from.equals(accountId) && m.sentAt <= since && m.status < status) {
                m.status = status;
                m.statusAt = at;
            }
        }
        for (String member : c.members) c.side(member).chatAt = at;
        for (String member : c.members) { // the reader's own sockets too: its app marks its incoming messages (initiator = itself)
            push(member, 14, obj("accountId", accountId, "chatId", c.id, "status", status, "since", str(d, "since")));
        }
        if (status == 3) {
            c.side(accountId).markedUnread = false;
            push(accountId, 18, obj("chatId", c.id, "status", obj("unreadCount", unread(c, accountId))));
        }
    }

    /** typ 26: the member flags the chat unread again (it counts as one unread message). */
    void markUnread(String accountId, JsonObject d) {
        Chat c = chatById(String.valueOf(str(d, "chatId")), accountId);
        if (c == null) return;
        c.side(accountId).markedUnread = true;
        c.side(accountId).chatAt = now();
        push(accountId, 18, obj("chatId", c.id, "status", obj("unreadCount", unread(c, accountId))));
    }

    /** typ 19: typ 20 to the other member. */
    void typing(String accountId, JsonObject d) {
        Chat c = chatById(String.valueOf(str(d, "chatId")), accountId);
        if (c != null) push(c.other(accountId), 20, obj("accountId", accountId, "chatId", c.id));
    }

    void started(StandInSocket s) {
        s.started = true;
        s.send(obj("typ", 2, "id", "s" + now(), "dat", obj("serverTime", date(now()))));
        pushPresence(accounts.get(s.accountId));
    }

    void pushSettings(String accountId, JsonObject ntf) { accounts.get(accountId).ntf = ntf; }

    void closed(StandInSocket s) {
        if (!sockets.remove(s)) return;
        Account a = accounts.get(s.accountId);
        if (s.started && !online(a)) {
            a.lastSeen = now();
            pushPresence(a);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: StandInServer <seed.json> <port> <keystore.p12> [keystore password]");
            System.exit(2);
        }
        char[] password = (args.length > 3 ? args[3] : "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[2])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING); // no line per request
        StandInServer standIn = new StandInServer(args[0]);
        InetAddress address = InetAddress.getByName(args.length > 4 ? args[4] : "127.0.0.1");
        while (true) { // serves until an outage is asked for, then is down for its length
            MockWebServer server = new MockWebServer();
            server.useHttps(tls.getSocketFactory(), false);
            server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            server.setDispatcher(standIn);
            server.start(address, Integer.parseInt(args[1]));
            System.out.println("stand-in server listening on https://" + server.getHostName() + ":" + server.getPort());
            while (standIn.outageMillis == 0) server.takeRequest(100, TimeUnit.MILLISECONDS); // MockWebServer keeps every request; drop them
            Thread.sleep(200); // the hook's answer goes out first
            server.shutdown();
            Thread.sleep(standIn.outageMillis);
            standIn.outageMillis = 0;
        }
    }
}
