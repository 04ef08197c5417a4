// Stand-in for the app's server (https://api.service.example/release/), which can't be had: a small working server on the JDK's HttpServer.
package com.dorrevik.cooler.stubserver;

import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's server on 127.0.0.1 and a free port. Each request must carry the {@code sign} header and
 * body MD5 that the app's interceptor makes (ESRetrofitUtil); its multipart part {@code data} is
 * decrypted, and the answer is computed from the data file {@link #DATA_FILE} and the request, then
 * encrypted into the envelope the app reads (EncryptionBaseResponse). Sign-in by SMS is a plain
 * stand-in: the code it "sends" is written to its log. {@link #start()} points the app at it
 * through the system property {@code cooler.api.host}.
 */
public class StubServer {

    /** The server's data, read from the project directory. */
    public static final String DATA_FILE = "stubs/com/dorrevik/cooler/stubserver/server-data.json";

    private static final String PREFIX = "/release/encrypt/";

    /** The endpoints that answer a logged-in user only. */
    private static final Set<String> LOGIN_PATHS = Set.of("user/info", "user/update-nickname", "user/update-headimg",
            "user/cancellation", "feedback/upload-feedback");

    /** Live data: the requests change it, and tests may read and change it too (lock the server). */
    public final JsonObject data;

    /** The base URL the app is pointed at, e.g. {@code http://127.0.0.1:40123/release/}. */
    public final String host;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** The last login code sent to each phone. */
    private final Map<String, String> codes = new HashMap<>();

    /** A refused request: its code and message go back in the envelope. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        host = "http://127.0.0.1:" + server.getAddress().getPort() + "/release/";
    }

    /** Starts a server with a fresh copy of the data file and points the app at it. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.server.start();
        System.setProperty(EnpcryptionRetrofitWrapper.HOST_PROPERTY, s.host);
        return s;
    }

    public void stop() {
        server.stop(0);
        if (host.equals(System.getProperty(EnpcryptionRetrofitWrapper.HOST_PROPERTY))) {
            System.clearProperty(EnpcryptionRetrofitWrapper.HOST_PROPERTY);
        }
    }

    /** Turns the app's ads, rewards and login entries on or off for every channel. */
    public synchronized void setCanGame(boolean canGame) {
        for (JsonElement c : data.getAsJsonArray("channels")) {
            c.getAsJsonObject().addProperty("isCanGame", canGame);
        }
    }

    /** The ad record with this id (its {@code looks} and {@code clicks} count the app's reports), or null. */
    public synchronized JsonObject ad(long id) {
        return find("ads", "id", String.valueOf(id));
    }

    /** The user record with this phone (token and {@code info}), or null. */
    public synchronized JsonObject user(String phone) {
        return find("users", "phone", phone);
    }

    /** The login code last sent to this phone, or null. */
    public synchronized String loginCode(String phone) {
        return codes.get(phone);
    }

    /**
     * Logs the phone in as phone-login does, making the user if it is new: {"info":..., "token":...},
     * the shape of LoginDataInfo.
     */
    public synchronized JsonObject login(String phone) {
        JsonObject user = user(phone);
        if (user == null) {
            int id = data.get("nextUserId").getAsInt();
            data.addProperty("nextUserId", id + 1);
            user = gson.fromJson("{\"info\":{\"canWithdrawalMoney\":0,\"avatar\":\"\",\"status\":1}}", JsonObject.class);
            user.addProperty("phone", phone);
            user.getAsJsonObject("info").addProperty("userid", String.valueOf(id));
            user.getAsJsonObject("info").addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            data.getAsJsonArray("users").add(user);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject answer = new JsonObject();
        answer.add("info", user.get("info"));
        answer.add("token", user.get("token"));
        return answer;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        try (InputStream in = ex.getRequestBody()) {
            out = gson.toJson(envelope(ex, in.readAllBytes())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Always an answer, never a dropped exchange: a refusal travels as code and msg. */
    private synchronized JsonObject envelope(HttpExchange ex, byte[] body) {
        JsonObject envelope = new JsonObject();
        try {
            JsonElement result = answer(ex, body);
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "success");
            if (result != null) {
                JsonObject payload = new JsonObject();
                payload.addProperty("data", Base64.getEncoder().encodeToString(
                        cipher(Cipher.ENCRYPT_MODE).doFinal(gson.toJson(result).getBytes(StandardCharsets.UTF_8))));
                envelope.add("data", payload);
            }
        } catch (Refusal r) {
            envelope.addProperty("code", r.code);
            envelope.addProperty("msg", r.getMessage());
        } catch (Exception e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误：" + e);
        }
        return envelope;
    }

    private JsonElement answer(HttpExchange ex, byte[] body) throws Exception {
        checkSign(ex, body);
        JsonObject req = gson.fromJson(new String(cipher(Cipher.DECRYPT_MODE).doFinal(
                Base64.getDecoder().decode(part(ex, body, "data"))), StandardCharsets.UTF_8), JsonObject.class);
        String path = ex.getRequestURI().getPath();
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        String token = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject user = token == null ? null : find("users", "token", token);
        switch (path) {
            case "spread/common/mark":
                return find("channels", "packageName", text(req, "packageName"));
            case "spread/common/ad-list":
                return adList(text(req, "packageName"), text(req, "adPosition"));
            case "spread/common/updateAdLookOrClick":
                return countAd(req);
            case "spread/common/get-login-phone-code":
                return sendCode(text(req, "phone"));
            case "spread/common/phone-login":
                String phone = text(req, "phone");
                if (!text(req, "code").equals(codes.get(phone))) {
                    throw new Refusal(1002, "验证码错误");
                }
                codes.remove(phone);
                return login(phone);
            case "video/get-video-info":
                return data.get("video");
            case "feedback/upload-feedback-noLogin":
                return feedback(req, null);
            default:
                if (!LOGIN_PATHS.contains(path)) {
                    throw new Refusal(404, "未知接口：" + path);
                }
                if (user == null) {
                    throw new Refusal(401, "请先登录");
                }
                return forUser(path, req, user);
        }
    }

    private JsonElement forUser(String path, JsonObject req, JsonObject user) throws Refusal {
        JsonObject info = user.getAsJsonObject("info");
        JsonObject answer = new JsonObject();
        switch (path) {
            case "user/info":
                answer.add("info", info);
                return answer;
            case "user/update-nickname":
                if (text(req, "nickname").trim().isEmpty()) {
                    throw new Refusal(1003, "昵称不能为空");
                }
                info.addProperty("nickname", text(req, "nickname").trim());
                return null;
            case "user/update-headimg":
                info.addProperty("avatar", text(req, "avatar"));
                return null;
            case "user/cancellation":
                data.getAsJsonArray("users").remove(user);
                return null;
            case "feedback/upload-feedback":
                return feedback(req, info.get("userid").getAsString());
            default:
                throw new Refusal(404, "未知接口：" + path);
        }
    }

    /** The enabled ads of this package and position, as the app's CustomerAdInfo; always a list. */
    private JsonObject adList(String packageName, String position) {
        JsonObject answer = new JsonObject();
        answer.add("list", new JsonArray());
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("enabled").getAsBoolean() && text(ad, "packageName").equals(packageName)
                    && text(ad, "adPosition").equals(position)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "adPosition", "adId", "adName", "adPath", "adImg", "adType"}) {
                    item.add(key, ad.get(key));
                }
                answer.getAsJsonArray("list").add(item);
            }
        }
        return answer;
    }

    /** Type 1 counts a view, 2 a click. */
    private JsonElement countAd(JsonObject req) throws Refusal {
        JsonObject ad = find("ads", "id", text(req, "id"));
        String counter = "1".equals(text(req, "type")) ? "looks" : "2".equals(text(req, "type")) ? "clicks" : null;
        if (ad == null || counter == null) {
            throw new Refusal(1004, "广告或类型不存在");
        }
        ad.addProperty(counter, ad.get(counter).getAsInt() + 1);
        return null;
    }

    private JsonElement sendCode(String phone) throws Refusal {
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(1001, "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[StubServer] SMS to " + phone + ": login code " + code);
        return null;
    }

    private JsonElement feedback(JsonObject req, String userid) throws Refusal {
        if (text(req, "content").trim().isEmpty()) {
            throw new Refusal(1005, "请输入反馈内容");
        }
        req.addProperty("userid", userid);
        data.getAsJsonArray("feedback").add(req);
        return null;
    }

    /**
     * Rebuilds the signature from what arrived, as the app makes it: prefix
     * {@code auth-v1/<encoded key>/<seconds>/<expires>}, signing key HMAC(aesKey, prefix), signature
     * HMAC(signing key, method, path, query and the signed headers); then checks the body against
     * its length and MD5 headers. The encoded key is not used: the shared key is data.
     */
    private void checkSign(HttpExchange ex, byte[] body) throws Exception {
        String sign = ex.getRequestHeaders().getFirst("sign");
        String[] f = sign == null ? new String[0] : sign.split("/", -1);
        if (f.length != 6) {
            throw new Refusal(403, "缺少签名");
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(f[2])) > Long.parseLong(f[3])) {
            throw new Refusal(403, "签名已过期");
        }
        String query = ex.getRequestURI().getRawQuery();
        StringBuilder canonical = new StringBuilder(ex.getRequestMethod()).append('\n')
                .append(ex.getRequestURI().getRawPath()).append('\n').append(query == null ? "" : query);
        for (String name : f[4].split(";")) {
            canonical.append('\n').append(name).append(':').append(ex.getRequestHeaders().getFirst(name));
        }
        String prefix = f[0] + "/" + f[1] + "/" + f[2] + "/" + f[3];
        if (!hmac(hmac(data.get("aesKey").getAsString(), prefix), canonical.toString()).equals(f[5])) {
            throw new Refusal(403, "签名错误");
        }
        String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body));
        if (!String.valueOf(body.length).equals(ex.getRequestHeaders().getFirst("x-content-length"))
                || !md5.equals(ex.getRequestHeaders().getFirst("x-content-md5"))) {
            throw new Refusal(403, "请求内容校验失败");
        }
    }

    /** The value of a multipart/form-data part. */
    private static String part(HttpExchange ex, byte[] body, String name) throws Refusal {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                return part.substring(split + 4).trim();
            }
        }
        throw new Refusal(400, "缺少参数 " + name);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String hmac(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(data.get("aesKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES"));
        return c;
    }
}
