/*
 * Answers every request on one context through the synchronized handle method, so the maps and
 * counters are only touched by one request thread at a time, and the test accessors lock the same
 * object. handle routes by path: analytics and pay paths send their own plain JSON, /files/
 * returns a stored backup body, and the rest goes to api, whose result type (JsonObject, String,
 * Object[] or null) picks the reply. A login issues the token that later calls send in the "token"
 * header, or as "Authorization" on pay paths, and api refuses calls past its first switch without
 * one. An SMS login or bind needs a verify first, and checkSms drops the code once it matches, so
 * each code works only once.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the servers the app talks to, which these machines can't reach: the app's API
 * (todo.plan.tomatotime.network, paths of RetrofitServiceDescribe), the pay/VIP API (todo.plan.wxpay.APi:
 * /wxpay/app/pay and /user/getinfo) and the analytics endpoints (cn.nt.lib.analytics.HttpHelper). Everything is
 * kept in memory. App API answers are the envelope {code, data, msg} with `data` AES/CBC encrypted and base64'd
 * with the protocol's character swap, as TodolistServiceInterceptor decrypts (key/IV: system properties
 * standin.key / standin.iv, by default TodolistNetworkConfig's). No SMS can be sent: verify prints the code.
 * Nothing here makes a user VIP. Start: `mvn -B -ntp test-compile exec:java` (port: -Dstandin.port, default 8086).
 * -Dstandin.smscode=NNNNNN issues that code every time (for signing in by taps, which can't read the log).
 */
public class StandInServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final String key = System.getProperty("standin.key", "YOUR_PASSWORD");
    private final String iv = System.getProperty("standin.iv", "YOUR_IV");
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> logins = new HashMap<>();          // "type:unionid" -> user id
    private final Map<String, String[]> sms = new HashMap<>();            // mobile -> {smstoken, code, type}
    private final Map<Integer, List<JsonObject>> backups = new HashMap<>();
    private final Map<String, String> files = new HashMap<>();            // file id -> pushed JSON
    private final Map<Integer, Map<Long, JsonObject>> moods = new HashMap<>();
    private final Map<Integer, List<Integer>> unlocked = new HashMap<>(); // user -> dress ids
    private final Map<Integer, List<String>> rewarded = new HashMap<>();  // user -> "activity:task"
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private final Map<String, Integer> devices = new HashMap<>();       // "appid/device id" -> ztid
    private final JsonArray labels = new JsonArray();
    private final JsonArray notices = new JsonArray();
    private final JsonArray dresses = new JsonArray();
    private final JsonArray tasks = new JsonArray();
    private int nextId = 1;

    public static void main(String[] args) throws Exception {
        StandInServer s = start(Integer.getInteger("standin.port", 8086));
        System.out.println("stand-in server at " + s.url());
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        String[][] l = {{"开心", "#FFC53D"}, {"平静", "#73D13D"}, {"难过", "#597EF7"}, {"生气", "#FF4D4F"},
                {"充实", "#FF7A45"}, {"疲惫", "#8C8C8C"}, {"期待", "#9254DE"}, {"焦虑", "#13C2C2"}};
        for (int i = 0; i < l.length; i++) labels.add(obj("id", i + 1, "title", l[i][0], "color", l[i][1]));
        long now = now();
        notices.add(obj("id", 1, "title", "欢迎使用番茄清单", "cover_img", "", "content", "登录后可以同步数据",
                "target_link", "planlink://dailysignin?activity_id=1", "create_time", now, "start_time", now - 86400, "end_time", now + 365 * 86400L, "is_valid", 1));
        String[][] d = {{"headimg", "头像"}, {"theme", "主题"}, {"cateicon", "分类图标"}};
        for (int i = 0; i < 6; i++) {
            String[] t = d[i % d.length];
            JsonArray photos = new JsonArray();
            dresses.add(obj("id", i + 1, "type", i % d.length + 1, "category_id", i % d.length + 1, "title", t[1] + (i / d.length + 1),
                    "subtitle", t[1], "cover_img", "", "tags", t[0], "photos", photos, "android_assets_url", "",
                    "sale_price", 50 * (i + 1), "type_name", t[0], "category_name", t[1], "is_unlock", false, "star_type", "0"));
        }
        JsonArray items = new JsonArray();
        items.add(obj("id", 1, "title", "每日登录", "event_code", "login", "event_num", 1, "reward_type", 0, "reward_jifen", 100, "reward_syvinex_id", 0, "reward_type_name", "积分"));
        items.add(obj("id", 2, "title", "完成计划", "event_code", "finish_plan", "event_num", 3, "reward_type", 1, "reward_jifen", 0, "reward_syvinex_id", 1, "reward_type_name", "装扮"));
        items.add(obj("id", 3, "title", "创建计划", "event_code", "add_plan", "event_num", 1, "reward_type", 0, "reward_jifen", 20, "reward_syvinex_id", 0, "reward_type_name", "积分"));
        tasks.add(obj("id", 1, "type", 2, "title", "日常任务", "task", items));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The last SMS code issued to this mobile (what the log prints), for tests. */
    public synchronized String smsCode(String mobile) { String[] s = sms.get(mobile); return s == null ? null : s[1]; }

    /** The analytics reports received so far, as JSON text, for tests. */
    public synchronized List<String> reports() { return new ArrayList<>(reports); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.startsWith("/report/") || path.startsWith("/sls/")) { analytics(ex, path, body); return; }
            if (path.startsWith("/wxpay/") || path.equals("/user/getinfo")) { pay(ex, path, body); return; }
            if (path.equals("/api/test")) { send(ex, 200, GSON.toJson("ok")); return; }
            if (path.startsWith("/files/")) {
                String f = files.get(path.substring(7));
                send(ex, f == null ? 404 : 200, f == null ? "" : f);
                return;
            }
            JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Object out = api(path, req, ex.getRequestHeaders().getFirst("token"));
            if (out == null) send(ex, 401, GSON.toJson(obj("code", 401, "msg", "登录过期或未登录")));
            else if (out instanceof String) send(ex, 200, GSON.toJson(obj("code", 0, "msg", out)));
            else if (out instanceof Object[]) send(ex, 200, GSON.toJson(obj("code", ((Object[]) out)[0], "msg", ((Object[]) out)[1])));
            else send(ex, 200, GSON.toJson(obj("code", 200, "msg", "ok", "data", encrypt(GSON.toJson(out)))));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, GSON.toJson(obj("code", 0, "msg", "请求有误：" + e.getMessage())));
        }
    }

    /** An app API call: a JsonObject is the data of a success, a String a failure's msg, null a 401. */
    private Object api(String path, JsonObject req, String token) {
        Integer uid = token == null ? null : tokens.get(token);
        JsonObject user = uid == null ? null : users.get(uid);
        switch (path) {
            case "/api/user/verify": {
                String mobile = str(req, "mobile");
                if (!mobile.matches("1\\d{10}")) return "手机号码有误";
                String code = System.getProperty("standin.smscode", String.format("%06d", RANDOM.nextInt(1000000))), smstoken = UUID.randomUUID().toString();
                sms.put(mobile, new String[]{smstoken, code, str(req, "type")});
                System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
                return obj("server_time", now(), "smstoken", smstoken);
            }
            case "/api/user/login": {
                String type = str(req, "type"), unionid = str(req, "unionid"), mobile = str(req, "mobile");
                Integer id;
                if (type.equals("sms")) {
                    if (!checkSms(mobile, unionid, str(req, "smscode"))) return "验证码错误";
                    id = users.values().stream().filter(u -> mobile.equals(str(u, "mobile"))).map(u -> u.get("id").getAsInt()).findFirst().orElse(null);
                } else {
                    if (unionid.isEmpty()) return "登录信息有误";
                    id = logins.get(type + ":" + unionid);
                }
                if (id == null) {
                    id = nextId++;
                    users.put(id, obj("id", id, "level_id", 0, "pid", 0, "invited_code", Integer.toString(100000 + id), "username", "u" + id,
                            "mobile", mobile, "nickname", str(req, "nickname").isEmpty() ? "用户" + id : str(req, "nickname"),
                            "sex", req.has("sex") ? req.get("sex").getAsInt() : 0, "photo", str(req, "photo"), "birthday", str(req, "birthday"),
                            "is_vip", false, "vip_stime", 0, "vip_etime", 0, "login_time", 0, "login_ip", "", "push_token", str(req, "push_token"), "jifen", 0));
                    if (!type.equals("sms")) logins.put(type + ":" + unionid, id);
                }
                JsonObject u = users.get(id);
                u.addProperty("login_time", now());
                u.addProperty("login_ip", "127.0.0.1");
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, id);
                return obj("server_time", now(), "authtoken", t, "info", u);
            }
            case "/api/notice/list": {
                List<JsonElement> valid = new ArrayList<>();
                for (JsonElement n : notices) {
                    JsonObject o = n.getAsJsonObject();
                    if (o.get("start_time").getAsLong() <= now() && now() < o.get("end_time").getAsLong()) valid.add(n);
                }
                return obj("server_time", now(), "list", page(valid, req));
            }
            case "/api/mood/labels": return obj("server_time", now(), "list", labels);
            case "/api/dress/detail": {
                JsonObject dress = dress(req.get("syvinex_id").getAsInt(), uid);
                return dress == null ? "装扮不存在" : obj("server_time", now(), "info", dress);
            }
        }
        if (user == null) return null;
        switch (path) {
            case "/api/user/info": return obj("server_time", now(), "info", user);
            case "/api/user/update":
                for (String f : new String[]{"nickname", "sex", "birthday", "photo"}) if (req.has(f)) user.add(f, req.get(f));
                if (req.has("push")) user.add("push_token", req.get("push"));
                return obj("server_time", now(), "info", user);
            case "/api/user/logoff":
                users.remove(uid);
                tokens.values().removeIf(uid::equals);
                logins.values().removeIf(uid::equals);
                backups.remove(uid);
                moods.remove(uid);
                return obj("timestamp", now());
            case "/api/user/bind": {
                String type = str(req, "type"), unionid = str(req, "unionid"), mobile = str(req, "mobile");
                if (!mobile.isEmpty()) {
                    if (!checkSms(mobile, unionid, str(req, "smscode"))) return "验证码错误";
                    for (JsonObject u : users.values())
                        if (mobile.equals(str(u, "mobile")) && u != user) return new Object[]{101, "该手机号已绑定其他账号"};
                    user.addProperty("mobile", mobile);
                } else {
                    Integer other = logins.get(type + ":" + unionid);
                    if (other != null && !other.equals(uid)) return new Object[]{101, "该账号已绑定其他用户"};
                    logins.entrySet().removeIf(e -> e.getKey().startsWith(type + ":") && e.getValue().equals(uid)); // one a type
                    logins.put(type + ":" + unionid, uid);
                }
                return obj("server_time", now());
            }
            case "/api/user/unbind": {
                String type = str(req, "type");
                boolean removed = logins.entrySet().removeIf(e -> e.getKey().startsWith(type + ":") && e.getValue().equals(uid));
                if (!removed && (type.equals("mobile") || type.equals("sms")) && !str(user, "mobile").isEmpty()) {
                    user.addProperty("mobile", "");
                    removed = true;
                }
                return removed ? obj("server_time", now()) : "未绑定该账号";
            }
            case "/api/todo/backup": {
                String id = UUID.randomUUID().toString().replace("-", "");
                files.put(id, GSON.toJson(req));
                List<JsonObject> list = backups.computeIfAbsent(uid, k -> new ArrayList<>());
                list.add(0, obj("id", list.size() + 1, "member_id", uid, "file_url", url() + "/files/" + id, "pwd", "", "iv", "", "create_time", now()));
                return obj("server_time", now());
            }
            case "/api/todo/backDown": {
                JsonArray list = new JsonArray();
                backups.getOrDefault(uid, new ArrayList<>()).forEach(list::add);
                return obj("server_time", now(), "list", list);
            }
            case "/api/mood/save": {
                int label = req.get("mood").getAsInt();
                if (label < 0 || label > labels.size()) return "心情标签不存在"; // 0: no mood
                Map<Long, JsonObject> mine = moods.computeIfAbsent(uid, k -> new LinkedHashMap<>());
                String date = str(req, "record_date");
                JsonObject m = mine.values().stream().filter(o -> date.equals(str(o, "record_date"))).findFirst().orElse(null);
                if (m == null) {
                    m = obj("id", (long) nextId++, "record_date", date, "create_time", now(), "member_id", uid);
                    mine.put(m.get("id").getAsLong(), m);
                }
                JsonObject lb = label == 0 ? obj("title", "", "color", "") : labels.get(label - 1).getAsJsonObject();
                m.addProperty("mood", label);
                m.addProperty("content", str(req, "content"));
                m.add("mood_title", lb.get("title"));
                m.add("mood_color", lb.get("color"));
                m.addProperty("update_time", now());
                return obj("server_time", now(), "info", m);
            }
            case "/api/mood/list": {
                List<JsonElement> list = new ArrayList<>(moods.getOrDefault(uid, new HashMap<>()).values());
                list.sort((a, b) -> str(b.getAsJsonObject(), "record_date").compareTo(str(a.getAsJsonObject(), "record_date")));
                return obj("server_time", now(), "list", page(list, req));
            }
            case "/api/mood/date": {
                String date = str(req, "date");
                JsonObject m = moods.getOrDefault(uid, new HashMap<>()).values().stream()
                        .filter(o -> date.equals(str(o, "record_date"))).findFirst().orElse(null);
                JsonObject out = obj("timestamp", now());
                if (m != null) out.add("info", m);
                return out;
            }
            case "/api/mood/delete":
                return moods.getOrDefault(uid, new HashMap<>()).remove(req.get("id").getAsLong()) == null ? "记录不存在" : obj("server_time", now());
            case "/api/dress/list": {
                String name = str(req, "name");
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : dresses) {
                    if (name.isEmpty() || name.equals(str(e.getAsJsonObject(), "type_name"))) list.add(dress(e.getAsJsonObject().get("id").getAsInt(), uid));
                }
                return obj("server_time", now(), "list", page(list, req));
            }
            case "/api/dress/exchange": {
                JsonObject dress = dress(req.get("syvinex_id").getAsInt(), uid);
                if (dress == null) return "装扮不存在";
                if (dress.get("is_unlock").getAsBoolean()) return "已拥有该装扮";
                int score = user.get("jifen").getAsInt(), price = dress.get("sale_price").getAsInt();
                if (score < price) return "积分不足";
                user.addProperty("jifen", score - price);
                unlocked.computeIfAbsent(uid, k -> new ArrayList<>()).add(dress.get("id").getAsInt());
                return obj("server_time", now());
            }
            case "/api/activity/info": {
                int activity = req.get("activity_id").getAsInt();
                List<String> done = rewarded.getOrDefault(uid, new ArrayList<>());
                for (JsonElement a : tasks)
                    if (a.getAsJsonObject().get("id").getAsInt() == activity) {
                        JsonObject t = a.getAsJsonObject().deepCopy();
                        for (JsonElement i : t.getAsJsonArray("task")) {
                            JsonObject o = i.getAsJsonObject();
                            o.addProperty("reward_status", done.contains(activity + ":" + o.get("id").getAsInt()) ? 1 : -1);
                        }
                        return obj("server_time", now(), "info", t);
                    }
                return "活动不存在";
            }
            case "/api/activity/reward": {
                int activity = req.get("activity_id").getAsInt(), task = req.get("task_id").getAsInt();
                JsonObject item = null;
                for (JsonElement a : tasks)
                    if (a.getAsJsonObject().get("id").getAsInt() == activity)
                        for (JsonElement i : a.getAsJsonObject().getAsJsonArray("task"))
                            if (i.getAsJsonObject().get("id").getAsInt() == task) item = i.getAsJsonObject();
                if (item == null) return "任务不存在";
                List<String> done = rewarded.computeIfAbsent(uid, k -> new ArrayList<>());
                if (done.contains(activity + ":" + task)) return "奖励已领取";
                done.add(activity + ":" + task);
                JsonObject out = obj("server_time", now());
                if (item.get("reward_type").getAsInt() == 1) {
                    int dressId = item.get("reward_syvinex_id").getAsInt();
                    unlocked.computeIfAbsent(uid, k -> new ArrayList<>()).add(dressId);
                    out.add("syvinex_info", dress(dressId, uid));
                } else {
                    user.addProperty("jifen", user.get("jifen").getAsInt() + item.get("reward_jifen").getAsInt());
                }
                return out;
            }
        }
        return "未知接口 " + path;
    }

    private boolean checkSms(String mobile, String smstoken, String code) {
        String[] s = sms.get(mobile);
        if (s == null || !s[0].equals(smstoken) || !s[1].equals(code)) return false;
        sms.remove(mobile);
        return true;
    }

    private JsonObject dress(int id, Integer uid) {
        for (JsonElement e : dresses) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (d.get("id").getAsInt() != id) continue;
            d.addProperty("is_unlock", uid != null && unlocked.getOrDefault(uid, new ArrayList<>()).contains(id));
            return d;
        }
        return null;
    }

    private void pay(HttpExchange ex, String path, String body) throws IOException {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        Integer uid = token == null ? null : tokens.get(token);
        if (uid == null) { send(ex, 200, GSON.toJson(obj("code", 401, "success", false, "msg", "未登录"))); return; }
        if (path.equals("/user/getinfo")) {
            JsonObject u = users.get(uid);
            JsonObject vo = obj("userId", uid.toString(), "userName", str(u, "username"), "nickName", str(u, "nickname"),
                    "avatar", str(u, "photo"), "sex", str(u, "sex"), "isVip", "0");
            send(ex, 200, GSON.toJson(obj("code", 200, "success", true, "msg", "ok", "data", obj("userId", uid.toString(), "userInfoVO", vo))));
            return;
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        if (!path.equals("/wxpay/app/pay") || str(req, "amount").isEmpty() || str(req, "vipType").isEmpty()) {
            send(ex, 200, GSON.toJson(obj("code", 0, "success", false, "msg", "订单信息有误")));
            return;
        }
        String nonce = UUID.randomUUID().toString().replace("-", ""), ts = Long.toString(now()), prepay = "wx" + nonce.substring(0, 20);
        String sign = md5("appid=" + str(req, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepay + "&timestamp=" + ts);
        JsonObject order = obj("appId", str(req, "appid"), "partnerid", "standin", "noncestr", nonce, "timestamp", ts, "sign", sign,
                "prepayid", prepay, "transId", "T" + (orders.size() + 1), "desc", str(req, "vipName"));
        orders.add(order); // stays unpaid: nothing here pays an order or makes a user VIP
        send(ex, 200, GSON.toJson(obj("code", 200, "success", true, "msg", "ok", "data", order)));
    }

    private void analytics(HttpExchange ex, String path, String body) throws IOException {
        String appid = ex.getRequestHeaders().getFirst("appid");
        if (appid == null || appid.isEmpty()) { send(ex, 200, GSON.toJson(obj("code", 0, "msg", "缺少appid"))); return; }
        List<JsonElement> got = new ArrayList<>();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.startsWith("/report/backList") && in.get("list") != null && in.get("list").isJsonArray()) in.getAsJsonArray("list").forEach(got::add);
        else if (path.startsWith("/report/index")) got.add(in);
        got.forEach(e -> reports.add(e.toString()));
        String device = got.isEmpty() ? "" : str(got.get(0).getAsJsonObject(), "imei");
        int ztid = devices.computeIfAbsent(appid + "/" + device, k -> devices.size() + 1);
        send(ex, 200, GSON.toJson(obj("code", 1, "msg", "ok", "data", obj("ztid", Integer.toString(ztid)))));
    }

    private String encrypt(String plain) {
        try {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(k, k.length > 16 ? 32 : 16), "AES"),
                    new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
            String b64 = Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
            return b64.replace("+", "_").replace("/", "-").replace("=", ".");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray page(List<JsonElement> all, JsonObject req) {
        int p = req.has("p") ? Math.max(1, req.get("p").getAsInt()) : 1, row = req.has("row") ? Math.max(1, req.get("row").getAsInt()) : 10;
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * row; i < Math.min(all.size(), p * row); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
