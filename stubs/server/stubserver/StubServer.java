// Stand-in for the app's servers (the driver API host and the match host): a small working server
// on loopback, in memory, built on the JDK's com.sun.net.httpserver. It serves every endpoint of
// SoulAPI, API and WaybillAPI with the app's JSON envelope {code, msg, data}. It bills nothing: a
// payment stays unpaid, and VIP is granted only through grantVip(uid) (the older app's publish
// permission and agent numbers only through grantPublish and setAgentPhone).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Start with {@code StubServer.start(0)} (or a fixed port), point the app at {@link #baseUrl()}
 * (system property ydt.base.url), stop with {@link #stop()}. {@code main} runs it standalone.
 */
public class StubServer {
    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_ACCOUNT_DISABLED = 204;
    public static final int CODE_OTHER_SIDE = 205;
    public static final int CODE_REWARD_EMPTY = 400;
    public static final int CODE_TOKEN_INVALID = 401;
    public static final int CODE_NEED_VIP = 506;
    public static final int CODE_WECHAT_NOT_BOUND = 1000;

    public static final int TRADE_TO_PAY = 0, TRADE_PAID = 1, TRADE_FINISHED = 2, TRADE_REFUND = 3, TRADE_CLOSED = 4;
    public static final int DRIVER_NONE = 0, DRIVER_VERIFYING = 5, DRIVER_VERIFIED = 10, DRIVER_FAILED = 20;
    static final int PAGE_SIZE = 10;
    static final String[] TRADE_NAMES = {"待支付", "已支付", "已完结", "已退款", "已关闭"};

    /** A business error answered in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: JSON body (or query/multipart fields), the caller's uid when logged in. */
    static final class Req {
        JsonObject body = new JsonObject();
        String uid;
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key, String msg) {
            String v = str(key);
            if (empty(v)) {
                throw new Fail(CODE_FAIL, msg);
            }
            return v;
        }

        int num(String key, int def) {
            try {
                String v = str(key);
                return empty(v) ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    interface Api {
        Object handle(Req r);
    }

    private final HttpServer mHttp;
    private final Gson mGson = new Gson();
    private final Map<String, Api> mApis = new HashMap<>();
    private final Set<String> mOpen = new HashSet<>();
    private final Random mRandom = new Random();

    // ---- in-memory collections (all access under "this") ----
    final Map<String, JsonObject> users = new LinkedHashMap<>();        // uid -> user
    final Map<String, String> tokens = new HashMap<>();                 // eovasid -> uid
    final Map<String, String> smsCodes = new HashMap<>();               // phone -> last code
    final Map<String, JsonObject> orders = new LinkedHashMap<>();       // order_id -> ESOrder json
    final Map<String, JsonObject> routes = new LinkedHashMap<>();       // route_id -> Route json
    final Map<String, JsonObject> trades = new LinkedHashMap<>();       // tradeNo -> Waybill json
    final Map<String, JsonObject> goodsOrders = new LinkedHashMap<>();  // order_id -> GoodsOrder json
    final Map<String, byte[]> uploads = new LinkedHashMap<>();          // object key -> bytes
    final Map<String, JsonArray> tradeRecords = new HashMap<>();        // tradeNo -> status records
    final Map<String, JsonArray> tradeCancels = new HashMap<>();        // tradeNo -> cancel entries
    final Map<String, JsonArray> cancelRecords = new HashMap<>();       // tradeNo -> cancel status records
    final Map<String, JsonArray> orderContacts = new HashMap<>();       // order_id -> OrderDriver list
    final Set<String> follows = new HashSet<>();                        // uid|followed_uid
    final Set<String> familiar = new HashSet<>();                       // uid|driver_uid
    final Map<String, String> likes = new HashMap<>();                  // uid|order_id -> like|unlike
    final Set<String> rewarded = new HashSet<>();                       // uid|event_type|target_id
    final List<JsonObject> events = new ArrayList<>();
    final Map<String, JsonObject> devices = new HashMap<>();            // device_id -> binding
    final Map<String, JsonObject> ocr = new HashMap<>();                // uid -> OcrResult json
    final Map<String, JsonArray> lru = new HashMap<>();                 // uid|type -> LRUData list
    final JsonArray banners = new JsonArray();
    final JsonArray popups = new JsonArray();
    final Map<String, String> config = new LinkedHashMap<>();
    final List<JsonObject> areas = new ArrayList<>();
    final Map<String, JsonObject> areaByCode = new HashMap<>();
    private long mSeq = 1000;
    private double mRedPacketPool = 0;
    private JsonObject mLatestVersion = new JsonObject();

    // ---------------------------------------------------------------- lifecycle

    private StubServer(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.createContext("/", this::serve);
        mHttp.createContext("/money/", this::money);
        mHttp.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        loadAreas();
        register();
        common();
        seed();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.mHttp.start();
        return server;
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT/ : the value for the system property ydt.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        mHttp.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- hooks for tests

    /** The last SMS code sent to this phone (null if none). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Paid membership until the given number of days from now. */
    public synchronized void grantVip(String uid, int days) {
        JsonObject user = userOrFail(uid);
        user.addProperty("account_status", 2);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        user.addProperty("expire_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()));
    }

    public void grantVip(String uid) {
        grantVip(uid, 365);
    }

    /** Lets the older app's account publish messages (newmsgfreight 1). */
    public synchronized void grantPublish(String uid) {
        userOrFail(uid).addProperty("newmsgfreight", 1);
    }

    /** The phone numbers of the agent who serves the older app's account. */
    public synchronized void setAgentPhone(String uid, String phones) {
        userOrFail(uid).addProperty("agentphone", phones);
    }

    public synchronized String uidOfPhone(String phone) {
        JsonObject u = userByPhone(phone);
        return u == null ? null : s(u, "uid");
    }

    /** Creates an account ("driver" or "shipper") with an optional password; returns its uid. */
    public synchronized String createUser(String phone, String password, String role) {
        JsonObject u = userByPhone(phone);
        if (u == null) {
            u = newUser(phone, role, null, null);
        }
        if (password != null) {
            u.addProperty("password", password);
        }
        return s(u, "uid");
    }

    public synchronized void disableUser(String uid) {
        userOrFail(uid).addProperty("disabled", true);
    }

    /** Review of a driver verification: true = passed, false = failed with the reason. */
    public synchronized void reviewDriver(String uid, boolean pass, String reason) {
        JsonObject d = userOrFail(uid).getAsJsonObject("driver");
        d.addProperty("driver_status", pass ? DRIVER_VERIFIED : DRIVER_FAILED);
        d.addProperty("check_time", now());
        if (!pass) {
            d.addProperty("fail_reason", reason);
        }
    }

    /** What the OCR of the user's next uploaded card reads (the stand-in reads no pictures). */
    public synchronized void setOcrResult(String uid, String identityNo, String userName, String driverNo,
                                          String driverName, String drivingNo) {
        JsonObject o = new JsonObject();
        o.addProperty("identity_no", identityNo);
        o.addProperty("user_name", userName);
        o.addProperty("driver_no", driverNo);
        o.addProperty("driver_name", driverName);
        o.addProperty("driving_no", drivingNo);
        ocr.put(uid, o);
    }

    /** Publishes an order for a shipper between two area codes, its weight in tons; returns the order id. */
    public synchronized String addOrder(String shipperUid, String fromCode, String toCode, String goodsInfo,
                                        String cate, String carLength, String carModel, String goodsWeight) {
        return s(newOrder(shipperUid, fromCode, toCode, goodsInfo, cate, carLength, carModel, goodsWeight, new Date()),
                "order_id");
    }

    public synchronized JsonObject order(String orderId) {
        return orders.get(orderId);
    }

    public synchronized JsonObject trade(String tradeNo) {
        return trades.get(tradeNo);
    }

    /** Creates an unpaid goods order (as the H5 shop would) for the user; returns its id. */
    public synchronized String addGoodsOrder(String uid, String goodsName, double price) {
        JsonObject g = new JsonObject();
        String id = "G" + nextId();
        g.addProperty("order_id", id);
        g.addProperty("uid", uid);
        g.addProperty("goods_name", goodsName);
        g.addProperty("describe", goodsName);
        g.addProperty("goods_num", 1);
        g.addProperty("goods_price", price);
        g.addProperty("pay_status", 0);
        g.addProperty("pay_amount", price);
        g.addProperty("balance_amount", 0);
        g.addProperty("bonus_amount", 0);
        g.addProperty("paid_amount", 0);
        g.addProperty("unpaid_amount", price);
        g.addProperty("create_time", now());
        g.addProperty("close_time", fmt(new Date(System.currentTimeMillis() + 30 * 60_000L)));
        goodsOrders.put(id, g);
        return id;
    }

    public synchronized void setLatestVersion(String version, String url, String content, boolean force) {
        mLatestVersion.addProperty("version", version);
        mLatestVersion.addProperty("source_url", url);
        mLatestVersion.addProperty("content", content);
        mLatestVersion.addProperty("force_update", force ? 1 : 0);
    }

    /** Total red packet money that can still be handed out (0 = none left). */
    public synchronized void setRedPacketPool(double amount) {
        mRedPacketPool = amount;
    }

    /** The reward strategies (event types, e.g. "2" share, "7" phone) the user takes part in. */
    public synchronized void setStrategy(String uid, String... eventTypes) {
        JsonArray list = new JsonArray();
        for (String type : eventTypes) {
            list.add(obj("strategy_id", type, "event_type", type));
        }
        userOrFail(uid).add("strategy", list);
    }

    public synchronized void putConfig(String key, String value) {
        config.put(key, value);
    }

    public synchronized void addBanner(String name, String imgUrl, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(nextId()));
        b.addProperty("name", name);
        b.addProperty("img_url", imgUrl);
        b.addProperty("url", url);
        banners.add(b);
    }

    /** A home popup for one user (PopupComponent's getPopupList), shown once a day per id. */
    public synchronized void addPopup(String uid, String name, String imgUrl, String url) {
        popups.add(obj("id", String.valueOf(nextId()), "uid", uid, "name", name, "img_url", imgUrl, "url", url));
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** What the app last sent through bindDevice for this push device id, or null. */
    public synchronized JsonObject device(String deviceId) {
        return devices.get(deviceId);
    }

    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = uploads.get(path.substring("/files/".length()));
                }
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            Req req = parse(ex);
            JsonObject out = new JsonObject();
            try {
                Object data;
                synchronized (this) {
                    Api api = mApis.get(path);
                    if (api == null) {
                        send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
                        return;
                    }
                    String token = ex.getRequestHeaders().getFirst("eovasid");
                    req.uid = token == null ? null : tokens.get(token);
                    if (req.uid != null && users.get(req.uid).has("disabled")) {
                        req.uid = null;
                    }
                    if (req.uid == null && !mOpen.contains(path)) {
                        throw new Fail(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
                    }
                    data = api.handle(req);
                }
                out.addProperty("code", CODE_OK);
                out.addProperty("msg", "success");
                out.add("data", data == null ? JsonNull.INSTANCE
                        : data instanceof JsonElement ? (JsonElement) data : mGson.toJsonTree(data));
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("msg", f.getMessage());
            }
            send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            JsonObject out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("msg", "服务器错误：" + e);
            send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    req.body.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                            URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(req, raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    req.body.add(en.getKey(), en.getValue());
                }
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseMultipart(Req req, byte[] raw, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, content);
                    req.fileNames.put(name, fileName);
                } else {
                    req.body.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- endpoints

    private void api(String name, Api api) {
        mApis.put("/api/" + name, api);
    }

    private void open(String name, Api api) {
        api(name, api);
        mOpen.add("/api/" + name);
    }

    private void register() {
        // ---- sign-in
        open("getVerifyCode", this::sendSms);
        open("sendVerifyCode", this::sendSms);
        open("phoneLogin", r -> login(r, false));
        open("register", r -> login(r, true));
        open("accountLogin", r -> {
            JsonObject u = userByPhone(r.need("user_name", "请输入账号"));
            if (u == null || !u.has("password") || !s(u, "password").equals(r.str("user_pwd"))) {
                throw new Fail(CODE_FAIL, "账号或密码错误");
            }
            return loginData(u, null);
        });
        // ---- app-wide data
        open("versionCheck", r -> {
            JsonObject v = mLatestVersion.deepCopy();
            // the app shows the dialog for "file" (an APK to install) or "link" (a page to open)
            v.addProperty("source_type", s(v, "source_url").endsWith(".apk") ? "file" : "link");
            v.addProperty("version_md5", Integer.toHexString((s(v, "version") + s(v, "source_url")).hashCode()));
            // a forced update is forced on any network
            v.addProperty("force_update_network", v.has("force_update") && v.get("force_update").getAsInt() == 1 ? "wifi,gprs" : "");
            v.addProperty("need_update", compareVersion(s(v, "version"), r.str("local_version")) > 0 ? 1 : 0);
            return v;
        });
        open("getConfig", r -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : config.entrySet()) {
                list.add(obj("param_key", e.getKey(), "param_value", e.getValue()));
            }
            return list;
        });
        open("dictList", r -> dicts());
        open("syncEvent", r -> {
            JsonObject e = r.body.deepCopy();
            e.addProperty("uid", r.uid);
            events.add(e);
            return new JsonObject();
        });
        open("bindDevice", r -> {
            devices.put(r.need("device_id", "缺少设备号"), r.body.deepCopy());
            return new JsonObject();
        });
        open("getBannerList", r -> banners.deepCopy());
        open("getPopupList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement p : popups) {
                if (s(p.getAsJsonObject(), "uid").equals(r.str("user_id"))) list.add(p.deepCopy());
            }
            return list;
        });
        open("getPremiumNotice", r -> isVip(r.uid) ? null : obj("tips", "开通会员，即可查看全部货主电话"));
        // ---- account
        api("getUserInfo", r -> userInfo(user(r)));
        api("getUserStrategy", r -> user(r).has("strategy") ? user(r).get("strategy").deepCopy() : new JsonArray());
        api("getDriverInfo", r -> driverInfo(user(r)));
        api("getShipperInfo", r -> {
            JsonObject u = user(r);
            JsonObject o = obj("uid", s(u, "uid"), "phone", s(u, "login_id"), "shipper_name", s(u, "name"));
            o.addProperty("shipper_status", 0);
            o.addProperty("account_status", u.get("account_status").getAsInt());
            if (!empty(s(u, "expire_date"))) {
                o.addProperty("expire_date", s(u, "expire_date"));
            }
            o.addProperty("waybill_num", count(trades.values(), t -> s(u, "uid").equals(s(t, "shipperUid"))));
            o.addProperty("deal_num", count(trades.values(), t -> s(u, "uid").equals(s(t, "shipperUid"))
                    && t.get("tradeStatus").getAsInt() == TRADE_FINISHED));
            return o;
        });
        api("userSettings", r -> user(r).getAsJsonObject("settings").deepCopy());
        api("setPushSwitch", r -> {
            user(r).getAsJsonObject("settings").addProperty("line_push_switch", "1".equals(r.str("set_status")) ? "1" : "0");
            return new JsonObject();
        });
        api("setPushTime", r -> {
            int start = r.num("start_push_time", -1), end = r.num("end_push_time", -1);
            if (start < 0 || start > 24 || end < 0 || end > 24) {
                throw new Fail(CODE_FAIL, "推送时段不正确");
            }
            JsonObject settings = user(r).getAsJsonObject("settings");
            settings.addProperty("start_push_time", start);
            settings.addProperty("end_push_time", end);
            return new JsonObject();
        });
        api("getUserWallet", r -> {
            JsonObject u = user(r);
            JsonObject w = new JsonObject();
            w.addProperty("account_balance", u.get("balance").getAsDouble());
            w.addProperty("red_packet_balance", u.get("red_packet").getAsDouble());
            return w;
        });
        api("updateUserAvatar", r -> {
            String url = r.need("photo_url", "请选择头像");
            user(r).addProperty("avatar", url);
            user(r).getAsJsonObject("driver").addProperty("driver_photo", url);
            return new JsonObject();
        });
        api("uploadFile", r -> {
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) {
                throw new Fail(CODE_FAIL, "上传文件为空");
            }
            String name = r.fileNames.get("file");
            String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
            String dir = empty(r.str("dir")) ? "upload" : r.str("dir");
            String key = dir + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
            uploads.put(key, data);
            return key;
        });
        api("getTYSecretCode", r -> obj("token", UUID.randomUUID().toString().replace("-", "")));
        // ---- WeChat binding (the code from the WeChat SDK stands for the WeChat account)
        api("getWechatInfo", r -> {
            JsonObject u = user(r);
            JsonObject o = new JsonObject();
            o.addProperty("is_setup", u.get("bind_status").getAsInt() == 1);
            o.addProperty("nickname", s(u, "wx_nick_name"));
            o.addProperty("avatar_url", s(u, "wx_avatar"));
            return o;
        });
        api("getWechatProfile", r -> obj("nickname", wechatNick(r.need("code", "微信授权失败")), "headimgurl", ""));
        api("bindWechat", this::bindWechat);
        api("bindGDWechat", r -> {
            bindWechat(r);
            return null;
        });
        api("unBindWechat", r -> unbindWechat(user(r)));
        api("unGDBindWechat", r -> {
            JsonObject u = user(r);
            checkSms(r.need("phone", "请输入手机号"), r.need("code", "请输入验证码"));
            if (u.get("bind_status").getAsInt() != 1) {
                throw new Fail(CODE_WECHAT_NOT_BOUND, "当前账号未绑定微信");
            }
            return unbindWechat(u);
        });
        // ---- driver verification
        api("submitVerify", this::submitVerify);
        api("uploadIdCard", r -> uploadCard(r, "id_card_front_img"));
        api("uploadDriverCard", r -> uploadCard(r, "driver_license_primary_img"));
        api("uploadDrivingCard", r -> uploadCard(r, "car_license_primary_img"));
        api("getOcrResult", r -> ocr.containsKey(r.uid) ? ocr.get(r.uid).deepCopy() : new JsonObject());
        // ---- routes
        api("routeList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject route : routes.values()) {
                if (r.uid.equals(s(route, "uid"))) {
                    list.add(route.deepCopy());
                }
            }
            return list;
        });
        api("addRoute", this::addRoute);
        api("deleteRoute", r -> {
            ownRoute(r).addProperty("deleted", true);
            routes.remove(r.str("route_id"));
            return new JsonObject();
        });
        api("setRouteVoiceSwitch", r -> {
            ownRoute(r).addProperty("switch_status", "1".equals(r.str("set_status")) ? "1" : "0");
            return new JsonObject();
        });
        api("searchRoute", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject route : routes.values()) {
                if (r.uid.equals(s(route, "uid")) && sameCodes(s(route, "start_place_code"), r.str("start_place_code"))
                        && sameCodes(s(route, "to_place_code"), r.str("to_place_code"))) {
                    list.add(route.deepCopy());
                }
            }
            return list;
        });
        // ---- orders
        api("orderSearchList", r -> {
            rememberPlaces(r);
            return page(r, filterOrders(r.body, r.uid), orderSort(r.body));
        });
        api("orderSearchRecommend", r -> page(r, recommend(r.str("from_place_code"), r.str("to_place_code"), null, r.uid),
                byTime()));
        api("orderDetailRecommend", r -> page(r, recommend(r.str("from_place_code"), r.str("to_place_code"),
                r.str("not_order_id"), r.uid), byTime()));
        api("routeOrderList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : filterOrders(r.body, r.uid)) {
                for (JsonObject route : routes.values()) {
                    if (r.uid.equals(s(route, "uid")) && (empty(r.str("route_id")) || s(route, "route_id").equals(r.str("route_id")))
                            && routeMatches(route, o)) {
                        found.add(o);
                        break;
                    }
                }
            }
            return page(r, found, orderSort(r.body));
        });
        api("orderRouteRecommend", r -> {
            JsonObject route = routes.get(r.str("route_id"));
            if (route == null) {
                return page(r, new ArrayList<>(), byTime());
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : openOrders(r.uid)) {
                if (!routeMatches(route, o) && (anyCode(s(route, "start_place_code"), firstCode(o, "load_site"), 2)
                        || anyCode(s(route, "to_place_code"), firstCode(o, "unload_site"), 2))) {
                    found.add(o);
                }
            }
            return page(r, found, byTime());
        });
        api("orderDetail", r -> {
            JsonObject o = orderOrFail(r.str("order_id"));
            o.addProperty("view_times", o.get("view_times").getAsInt() + 1);
            return orderView(o, r.uid);
        });
        api("orderLike", r -> {
            JsonObject o = orderOrFail(r.str("order_id"));
            String type = "unlike".equals(r.str("type")) ? "unlike" : "like";
            String key = r.uid + "|" + s(o, "order_id");
            String field = "order_" + type;
            boolean set = !type.equals(likes.get(key));
            if (likes.containsKey(key)) {
                String old = "order_" + likes.remove(key);
                o.addProperty(old, o.get(old).getAsInt() - 1);
            }
            if (set) {
                likes.put(key, type);
                o.addProperty(field, o.get(field).getAsInt() + 1);
            }
            return obj("last_total", o.get(field).getAsString(), "set_status", set ? "1" : "0");
        });
        api("orderShipperPhoneList", r -> {
            JsonObject shipper = userOrFail(r.need("user_id", "缺少货主"));
            JsonArray list = new JsonArray();
            list.add(obj("phone_id", s(shipper, "uid") + "-1", "phone", mask(s(shipper, "login_id"))));
            JsonObject data = new JsonObject();
            data.add("phone_list", list);
            return data;
        });
        api("phoneDetail", r -> {
            JsonObject shipper = userOrFail(r.need("user_id", "缺少货主"));
            if (!isVip(r.uid)) {
                throw new Fail(CODE_NEED_VIP, "开通会员后即可查看货主电话");
            }
            String orderId = r.str("order_id");
            if (!empty(orderId) && orders.containsKey(orderId)) {
                recordContact(orderId, users.get(r.uid));
            }
            return obj("phone_id", r.str("phone_id"), "phone", s(shipper, "login_id"));
        });
        api("orderDriverList", r -> {
            JsonArray contacts = orderContacts.get(r.str("order_id"));
            List<JsonObject> list = new ArrayList<>();
            if (contacts != null) {
                for (JsonElement e : contacts) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("familiar_status", familiar.contains(r.uid + "|" + s(c, "driver_uid")) ? 1 : 0);
                    list.add(c);
                }
            }
            return page(r, list, null);
        });
        api("checkAttentionDriverStatus", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("follow_status", follows.contains(r.uid + "|" + r.str("followed_uid")) ? 1 : 0);
            return o;
        });
        api("attentionDriver", r -> {
            follows.add(r.uid + "|" + s(userOrFail(r.need("followed_uid", "缺少关注对象")), "uid"));
            return new JsonObject();
        });
        api("cancelAttentionDriver", r -> {
            follows.remove(r.uid + "|" + r.str("followed_uid"));
            return new JsonObject();
        });
        api("addFamiliarDriver", r -> {
            familiar.add(r.uid + "|" + s(userOrFail(r.need("driver_uid", "缺少司机")), "uid"));
            return new JsonObject();
        });
        api("familiarDriverCheck", r -> {
            JsonArray out = new JsonArray();
            JsonElement book = r.body.get("address_book");
            if (book != null && book.isJsonArray()) {
                for (JsonElement e : book.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    JsonObject u = userByPhone(s(c, "phone"));
                    if (u != null && "driver".equals(s(u, "role"))) {
                        c.addProperty("uid", s(u, "uid"));
                        c.addProperty("familiar_status", familiar.contains(r.uid + "|" + s(u, "uid")) ? 1 : 0);
                        out.add(c);
                    }
                }
            }
            return out;
        });
        api("getCarList", r -> {
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject u : users.values()) {
                JsonObject d = u.getAsJsonObject("driver");
                if ("driver".equals(s(u, "role")) && d.get("driver_status").getAsInt() == DRIVER_VERIFIED
                        && matchesList(r.str("car_length"), s(d, "car_length"))
                        && matchesList(r.str("car_model"), s(d, "car_model"))) {
                    JsonObject car = obj("uid", s(u, "uid"), "phone", mask(s(u, "login_id")), "name", s(u, "name"));
                    car.addProperty("city_code", s(u, "area_code"));
                    car.addProperty("user_local", s(u, "area_code"));
                    if (!empty(s(u, "last_login"))) {
                        car.addProperty("create_time", s(u, "last_login"));
                    }
                    car.add("driver", driverInfo(u));
                    cars.add(car);
                }
            }
            return page(r, cars, null);
        });
        api("getLRUData", r -> {
            JsonArray list = lru.get(r.uid + "|" + r.str("type"));
            return list == null ? new JsonArray() : list.deepCopy();
        });
        api("saveUserEvent", r -> {
            JsonObject e = r.body.deepCopy();
            e.addProperty("uid", r.uid);
            events.add(e);
            return true;
        });
        api("redPacketReward", r -> {
            String key = r.uid + "|" + r.str("event_type") + "|" + r.str("target_id");
            if (rewarded.contains(key)) {
                throw new Fail(313, "已领取过该红包");
            }
            if (mRedPacketPool <= 0) {
                throw new Fail(CODE_REWARD_EMPTY, "红包已领完");
            }
            double amount = Math.min(mRedPacketPool, 1.0);
            mRedPacketPool -= amount;
            rewarded.add(key);
            JsonObject u = user(r);
            u.addProperty("red_packet", u.get("red_packet").getAsDouble() + amount);
            JsonObject o = new JsonObject();
            o.addProperty("amount", amount);
            o.addProperty("transaction_id", "R" + nextId());
            return o;
        });
        // ---- waybills (trades): created unpaid; nothing here takes money
        api("orderPay", r -> {
            JsonObject order = orderOrFail(r.str("order_id"));
            double amount;
            try {
                amount = Double.parseDouble(r.need("amount", "请输入定金"));
            } catch (NumberFormatException e) {
                throw new Fail(CODE_FAIL, "定金金额不正确");
            }
            if (amount <= 0) {
                throw new Fail(CODE_FAIL, "定金金额不正确");
            }
            JsonObject trade = pendingTrade(r.uid, s(order, "order_id"));
            if (trade == null) {
                trade = newTrade(order, users.get(r.uid), amount);
            }
            JsonObject o = new JsonObject();
            o.addProperty("tradeNo", s(trade, "tradeNo"));
            o.add("prePay", payParams(trade));
            return o;
        });
        api("paySign", r -> payParams(toPayTrade(r)));
        api("cancelPay", r -> {
            JsonObject t = toPayTrade(r);
            t.addProperty("depositStatus", 10);
            return new JsonObject();
        });
        api("close", r -> {
            JsonObject t = ownTrade(r);
            if (t.get("tradeStatus").getAsInt() == TRADE_TO_PAY) {
                setTradeStatus(t, TRADE_CLOSED);
                addCancel(t, "超时未支付", "司机超时未支付，运单已关闭");
            }
            return t.deepCopy();
        });
        api("payConfirm", r -> {
            JsonObject t = ownTrade(r);
            if (t.get("tradeStatus").getAsInt() != TRADE_PAID) {
                throw new Fail(CODE_FAIL, "运单未支付，无法确认");
            }
            setTradeStatus(t, TRADE_FINISHED);
            return new JsonObject();
        });
        api("driverTradeDetail", r -> {
            if (!empty(r.str("trade_no"))) {
                return ownTrade(r).deepCopy();
            }
            JsonObject t = pendingTrade(r.uid, r.need("order_id", "缺少运单号"));
            return t == null ? null : t.deepCopy();
        });
        api("driverTradeList", r -> tradeList(r, "driverUid"));
        api("shipperTradeList", r -> tradeList(r, "shipperUid"));
        // ---- goods orders (shop on H5): unpaid until paid through WeChat, which never happens here
        api("getGoodsOrderDetail", r -> goodsOrder(r).deepCopy());
        api("preGoodsOrderPay", r -> {
            JsonObject g = goodsOrder(r);
            if (g.get("pay_status").getAsInt() != 0) {
                throw new Fail(CODE_FAIL, "订单状态已变化");
            }
            return payParams(g);
        });
        api("cancelGoodsOrder", r -> {
            JsonObject g = goodsOrder(r);
            if (g.get("pay_status").getAsInt() != 0) {
                throw new Fail(CODE_FAIL, "订单状态已变化");
            }
            g.addProperty("pay_status", 2);
            return new JsonObject();
        });
        // ---- WaybillAPI (match host)
        mApis.put("/api/query/api_waybill_cancel", r -> listPage(tradeCancels.get(r.str("query_waybill_id")), true));
        mApis.put("/api/query/api_waybill_cancel_status_record", r -> listPage(cancelRecords.get(r.str("query_waybill_id")), false));
        mApis.put("/api/query/api_waybill_status_record", r -> listPage(tradeRecords.get(r.str("query_waybill_id")), false));
        mApis.put("/api/doUpdate/api_waybill_status", r -> {
            JsonObject t = trades.get(r.str("waybill_id"));
            if (t == null || !(r.uid.equals(s(t, "driverUid")) || r.uid.equals(s(t, "shipperUid")))) {
                throw new Fail(CODE_FAIL, "运单不存在");
            }
            int status = r.num("waybill_status", -1);
            if (status < TRADE_TO_PAY || status > TRADE_CLOSED) {
                throw new Fail(CODE_FAIL, "运单状态不正确");
            }
            // Only cancelling an unpaid waybill and finishing a paid one; payment itself never
            // happens here.
            int current = t.get("tradeStatus").getAsInt();
            if (!(current == TRADE_TO_PAY && status == TRADE_CLOSED) && !(current == TRADE_PAID && status == TRADE_FINISHED)) {
                throw new Fail(CODE_FAIL, "运单" + TRADE_NAMES[current] + "，不能改为" + TRADE_NAMES[status]);
            }
            setTradeStatus(t, status);
            return null;
        });
    }

    // ---------------------------------------------------------------- the older app's CommonService

    private final Map<String, String> mShortUrls = new HashMap<>();     // key -> long url

    /**
     * The older app's CommonService calls carry absolute URLs whose host the app swaps for this
     * server's, so they are answered at their own paths, as plain text or bare JSON.
     */
    private void common() {
        // the account a number is registered to, "" when it is free
        plain("/Service/lookfor.asp", r -> {
            JsonObject u = userByPhone(r.str("tel"));
            return u == null ? "" : s(u, "login_id");
        });
        // a code by SMS (type 11) or voice call (type 6), kept as the SMS codes are
        plain("/users/sendSms", r -> apiResult(() -> {
            int type = r.num("type", 0);
            if (type != 11 && type != 6) {
                throw new Fail(CODE_FAIL, "验证码类型不正确");
            }
            Req q = new Req();
            q.body.addProperty("phone", r.str("mobile"));
            sendSms(q);
            return "";
        }));
        // the newest driver version as the older app numbers it (1.3.03 is 100303)
        plain("/wlapp/download/mobile/driver/android_version_info.htm", r -> {
            String[] v = (s(mLatestVersion, "version") + ".0.0").split("\\.");
            JsonObject o = obj("versionName", s(mLatestVersion, "version"), "url", s(mLatestVersion, "source_url"),
                    "log", s(mLatestVersion, "content").replace("\n", "|"), "time", "");
            o.addProperty("versionCode", parseInt(v[0]) * 100000 + parseInt(v[1]) * 100 + parseInt(v[2]));
            return o;
        });
        plain("/wlapp/download/Privacy.txt", r -> "本应用仅为找货、发货收集手机号与位置，不向第三方提供。");
        plain("/tool/getshorturl", r -> apiResult(() -> {
            String url = r.need("url", "缺少链接");
            String key = Integer.toString(mShortUrls.size() + 1, 36);
            mShortUrls.put(key, url);
            return baseUrl() + "s/" + key;
        }));
        mHttp.createContext("/s/", ex -> {
            String url;
            synchronized (this) {
                url = mShortUrls.get(ex.getRequestURI().getPath().substring(3));
            }
            if (url != null) {
                ex.getResponseHeaders().set("Location", url);
            }
            send(ex, url == null ? 404 : 302, new byte[0], "text/plain");
        });
        // "1" when the name is given and the ID card number is well formed, else why not
        plain("/sms/QueryIdCardForSoftware.asp", r -> {
            String name = r.str("name"), id = r.str("idcard");
            if (empty(name) || !name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return "姓名不正确";
            if (id == null || !id.matches("\\d{17}[\\dXx]")) return "身份证号格式不正确";
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) return "身份证号校验位不正确";
            JsonObject u = userByPhone(r.str("user"));
            if (u != null) u.addProperty("auth", 1);   // the account passed the ID check
            return "1";
        });
    }

    private void plain(String path, Api api) {
        mHttp.createContext(path, ex -> {
            Object out;
            Req req = parse(ex);
            synchronized (this) {
                out = api.handle(req);
            }
            send(ex, 200, String.valueOf(out).getBytes(StandardCharsets.UTF_8),
                    out instanceof JsonElement ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        });
    }

    /** The tool calls' reply (APIResult): code, message and the payload text. */
    private static JsonObject apiResult(java.util.function.Supplier<String> work) {
        try {
            JsonObject o = obj("message", "", "data", work.get());
            o.addProperty("code", CODE_OK);
            return o;
        } catch (Fail f) {
            JsonObject o = obj("message", f.getMessage());
            o.addProperty("code", f.code);
            return o;
        }
    }

    // ---------------------------------------------------------------- sign-in

    private Object sendSms(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(CODE_FAIL, "手机号格式不正确");
        }
        smsCodes.put(phone, String.format(Locale.US, "%06d", mRandom.nextInt(1_000_000)));
        return new JsonObject();
    }

    private void checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(CODE_FAIL, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private Object login(Req r, boolean register) {
        if (empty(r.str("login_id")) && !empty(r.str("token"))) {
            // The one-key gateway stand-in never yields a number.
            throw new Fail(CODE_FAIL, "一键登录不可用，请使用验证码登录");
        }
        String phone = r.need("login_id", "请输入手机号");
        checkSms(phone, r.need("sms_captcha", "请输入验证码"));
        JsonObject u = userByPhone(phone);
        boolean created = u == null;
        if (created) {
            u = newUser(phone, "driver", r.str("area_code"), r.str("invite_code"));
        }
        if (register && !empty(r.str("user_pwd"))) {
            u.addProperty("password", r.str("user_pwd"));   // the older app registers with a password
        }
        return loginData(u, created || register ? "注册完成" : "登录成功");
    }

    private JsonObject loginData(JsonObject u, String subMsg) {
        if (u.has("disabled")) {
            throw new Fail(CODE_ACCOUNT_DISABLED, "账号已被禁用");
        }
        if (!"driver".equals(s(u, "role"))) {
            throw new Fail(CODE_OTHER_SIDE, "该手机号已注册货主身份");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "uid"));
        u.addProperty("last_login", now());
        JsonObject o = new JsonObject();
        o.addProperty("eovasid", token);
        o.add("userInfo", userInfo(u));
        o.addProperty("sub_msg", subMsg);
        // the account as the older app's client reports it
        o.addProperty("auth", u.has("auth") ? u.get("auth").getAsInt() : 0);
        o.addProperty("newmsgfreight", u.has("newmsgfreight") ? u.get("newmsgfreight").getAsInt() : 0);
        o.addProperty("agentphone", s(u, "agentphone"));
        o.addProperty("area_code", s(u, "area_code"));
        return o;
    }

    private JsonObject newUser(String phone, String role, String areaCode, String inviteCode) {
        String uid = String.valueOf(nextId());
        JsonObject u = obj("uid", uid, "login_id", phone, "role", role);
        u.addProperty("user_id_ext", "E" + uid);
        u.addProperty("name", "");
        u.addProperty("avatar", "");
        u.addProperty("area_code", areaCode);
        u.addProperty("invite_code", inviteCode);
        u.addProperty("bind_status", 0);
        u.addProperty("account_status", 0);
        u.addProperty("balance", 0.0);
        u.addProperty("red_packet", 0.0);
        u.addProperty("create_time", now());
        JsonObject settings = new JsonObject();
        settings.addProperty("line_push_switch", "1");
        settings.addProperty("start_push_time", 6);
        settings.addProperty("end_push_time", 22);
        u.add("settings", settings);
        JsonObject d = obj("uid", uid, "phone", phone, "id", uid);
        d.addProperty("driver_status", DRIVER_NONE);
        d.addProperty("create_time", now());
        u.add("driver", d);
        users.put(uid, u);
        return u;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = obj("uid", s(u, "uid"), "login_id", s(u, "login_id"), "user_id_ext", s(u, "user_id_ext"));
        o.addProperty("avatar", s(u, "avatar"));
        o.addProperty("name", s(u, "name"));
        o.addProperty("bind_status", u.get("bind_status").getAsInt());
        o.addProperty("wx_nick_name", s(u, "wx_nick_name"));
        return o;
    }

    private JsonObject driverInfo(JsonObject u) {
        JsonObject d = u.getAsJsonObject("driver").deepCopy();
        d.addProperty("account_status", isVip(s(u, "uid")) ? u.get("account_status").getAsInt() : 0);
        if (!empty(s(u, "expire_date"))) {
            d.addProperty("expire_date", s(u, "expire_date"));
        }
        d.addProperty("check_status", d.get("driver_status").getAsString());
        return d;
    }

    private boolean isVip(String uid) {
        JsonObject u = uid == null ? null : users.get(uid);
        if (u == null || u.get("account_status").getAsInt() == 0 || empty(s(u, "expire_date"))) {
            return false;
        }
        return s(u, "expire_date").compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())) >= 0;
    }

    private String wechatNick(String code) {
        return "微信用户" + code.substring(Math.max(0, code.length() - 4));
    }

    private Object bindWechat(Req r) {
        String code = r.need("code", "微信授权失败");
        String openId = "wx-" + code;
        for (JsonObject other : users.values()) {
            if (openId.equals(s(other, "wx_open_id")) && !other.equals(user(r))) {
                throw new Fail(CODE_FAIL, "该微信已绑定其他账号");
            }
        }
        JsonObject u = user(r);
        u.addProperty("bind_status", 1);
        u.addProperty("wx_open_id", openId);
        u.addProperty("wx_nick_name", wechatNick(code));
        u.addProperty("wx_avatar", "");
        return new JsonObject();
    }

    private Object unbindWechat(JsonObject u) {
        u.addProperty("bind_status", 0);
        u.remove("wx_open_id");
        u.remove("wx_nick_name");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- verification

    private Object submitVerify(Req r) {
        JsonObject d = user(r).getAsJsonObject("driver");
        if (d.get("driver_status").getAsInt() == DRIVER_VERIFIED) {
            throw new Fail(CODE_FAIL, "已认证，无需重复提交");
        }
        String step = r.need("step", "缺少认证步骤");
        String cardNo = r.need("card_no", "请输入证件号码");
        switch (step) {
            case "1":
                if (!cardNo.matches("\\d{17}[\\dXx]")) {
                    throw new Fail(CODE_FAIL, "身份证号码不正确");
                }
                d.addProperty("name", r.need("user_name", "请输入姓名"));
                d.addProperty("id_card", cardNo);
                user(r).addProperty("name", s(d, "name"));
                break;
            case "2":
                d.addProperty("driver_license_name", r.need("user_name", "请输入姓名"));
                d.addProperty("driver_license_no", cardNo);
                break;
            case "3":
                if (empty(s(d, "id_card")) || empty(s(d, "driver_license_no"))) {
                    throw new Fail(CODE_FAIL, "请先完成前两步认证");
                }
                d.addProperty("driving_no", cardNo);
                d.addProperty("driver_status", DRIVER_VERIFYING);
                d.addProperty("update_time", now());
                d.remove("fail_reason");
                break;
            default:
                throw new Fail(CODE_FAIL, "认证步骤不正确");
        }
        return new JsonObject();
    }

    private Object uploadCard(Req r, String field) {
        user(r).getAsJsonObject("driver").addProperty(field, r.need("image_url", "请上传照片"));
        if (field.startsWith("driver_license") && ocr.containsKey(r.uid)) {
            ocr.get(r.uid).addProperty("driver_img_face_url", r.str("image_url")); // the licence's face page
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- routes

    private Object addRoute(Req r) {
        String from = r.need("start_place_code", "请选择出发地").replace(" ", "");
        String to = r.need("to_place_code", "请选择目的地").replace(" ", "");
        addOneRoute(r, from, r.str("start_place"), to, r.str("to_place"));
        if ("1".equals(r.str("go_back"))) {
            addOneRoute(r, to, r.str("to_place"), from, r.str("start_place"));
        }
        return new JsonObject();
    }

    private void addOneRoute(Req r, String from, String fromName, String to, String toName) {
        for (JsonObject route : routes.values()) {
            if (r.uid.equals(s(route, "uid")) && sameCodes(s(route, "start_place_code"), from)
                    && sameCodes(s(route, "to_place_code"), to)
                    && eq(s(route, "vehicle_length"), r.str("vehicle_length")) && eq(s(route, "car_model"), r.str("car_model"))) {
                throw new Fail(CODE_FAIL, "该线路已添加");
            }
        }
        String id = String.valueOf(nextId());
        JsonObject route = obj("route_id", id, "uid", r.uid, "start_place_code", from);
        route.addProperty("start_place", empty(fromName) ? names(from) : fromName);
        route.addProperty("to_place_code", to);
        route.addProperty("to_place", empty(toName) ? names(to) : toName);
        route.addProperty("vehicle_length", r.str("vehicle_length"));
        route.addProperty("car_model", r.str("car_model"));
        route.addProperty("switch_status", "1");
        routes.put(id, route);
    }

    private JsonObject ownRoute(Req r) {
        JsonObject route = routes.get(r.need("route_id", "缺少线路"));
        if (route == null || !r.uid.equals(s(route, "uid"))) {
            throw new Fail(CODE_FAIL, "线路不存在");
        }
        return route;
    }

    private boolean routeMatches(JsonObject route, JsonObject order) {
        return anyCode(s(route, "start_place_code"), firstCode(order, "load_site"), 0)
                && anyCode(s(route, "to_place_code"), lastCode(order, "unload_site"), 0)
                && matchesList(s(route, "vehicle_length"), join(order.getAsJsonArray("car_length")))
                && matchesList(s(route, "car_model"), join(order.getAsJsonArray("car_model")));
    }

    // ---------------------------------------------------------------- orders

    private List<JsonObject> openOrders(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (o.get("order_status").getAsInt() == 0) {
                list.add(o);
            }
        }
        return list;
    }

    private List<JsonObject> filterOrders(JsonObject q, String uid) {
        List<JsonObject> list = new ArrayList<>();
        String orderId = str(q, "order_id");
        if (!empty(orderId)) {
            JsonObject o = orders.get(orderId);
            if (o != null) {
                list.add(o);
            }
            return list;
        }
        String phone = str(q, "login_id");
        String shipperUid = empty(phone) ? null : uidOfPhone(phone);
        for (JsonObject o : openOrders(uid)) {
            if (!empty(phone) && !s(o, "shipper_uid").equals(shipperUid)) continue;
            if (!empty(str(q, "cate")) && !str(q, "cate").equals(s(o, "cate"))) continue;
            if (!empty(str(q, "from_place_code")) && !anyCode(str(q, "from_place_code"), firstCode(o, "load_site"), 0)) continue;
            if (!empty(str(q, "to_place_code")) && !anyCode(str(q, "to_place_code"), lastCode(o, "unload_site"), 0)) continue;
            if (!matchesList(str(q, "car_length"), join(o.getAsJsonArray("car_length")))) continue;
            if (!matchesList(str(q, "car_model"), join(o.getAsJsonArray("car_model")))) continue;
            if (!empty(str(q, "goods_scale")) && !str(q, "goods_scale").equals(s(o, "goods_scale"))) continue;
            if (!empty(str(q, "shipping_date_flag")) && !shippingDateMatches(str(q, "shipping_date_flag"), s(o, "shipping_date"))) continue;
            if (!empty(str(q, "goods_weight")) && !weightMatches(str(q, "goods_weight"), o)) continue;
            list.add(o);
        }
        return list;
    }

    private List<JsonObject> recommend(String fromCode, String toCode, String notOrderId, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : openOrders(uid)) {
            if (s(o, "order_id").equals(notOrderId)) continue;
            boolean from = !empty(fromCode) && anyCode(fromCode, firstCode(o, "load_site"), 2);
            boolean to = !empty(toCode) && anyCode(toCode, lastCode(o, "unload_site"), 2);
            if (from || to || (empty(fromCode) && empty(toCode))) {
                list.add(o);
            }
        }
        return list;
    }

    private Comparator<JsonObject> byTime() {
        return (a, b) -> s(b, "public_time").compareTo(s(a, "public_time"));
    }

    private Comparator<JsonObject> orderSort(JsonObject q) {
        if ("from_distance".equals(str(q, "order_field")) && !empty(str(q, "lat")) && !empty(str(q, "lng"))) {
            double lat = Double.parseDouble(str(q, "lat")), lng = Double.parseDouble(str(q, "lng"));
            return Comparator.comparingDouble(o -> distance(o, lat, lng));
        }
        Comparator<JsonObject> c = byTime();
        return "asc".equals(str(q, "order_type")) ? c.reversed() : c;
    }

    private double distance(JsonObject o, double lat, double lng) {
        JsonArray sites = o.getAsJsonArray("load_site");
        if (sites.size() == 0) return Double.MAX_VALUE;
        JsonObject loc = sites.get(0).getAsJsonObject().getAsJsonObject("location");
        if (loc == null || empty(s(loc, "lat"))) return Double.MAX_VALUE;
        double dLat = Double.parseDouble(s(loc, "lat")) - lat, dLng = Double.parseDouble(s(loc, "lon")) - lng;
        return dLat * dLat + dLng * dLng;
    }

    /**
     * Pages a list: page from "page" (default 1), PAGE_SIZE a page. since_id, when given, keeps only
     * entries not newer than the first page's newest, so new arrivals do not shift later pages.
     */
    private JsonObject page(Req r, List<JsonObject> all, Comparator<JsonObject> sort) {
        List<JsonObject> list = new ArrayList<>(all);
        if (sort != null) {
            list.sort(sort);
        }
        String sinceId = r.str("since_id");
        if (!empty(sinceId)) {
            list.removeIf(o -> o.has("seq") && o.get("seq").getAsLong() > Long.parseLong(sinceId));
        }
        int page = Math.max(1, r.num("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            JsonObject o = list.get(i);
            out.add(o.has("order_id") && o.has("load_site") ? orderView(o, r.uid) : o.deepCopy());
        }
        long newest = 0;
        for (JsonObject o : list) {
            if (o.has("seq")) newest = Math.max(newest, o.get("seq").getAsLong());
        }
        JsonObject result = new JsonObject();
        result.add("list", out);
        result.addProperty("page", page);
        result.addProperty("nextId", String.valueOf(page + 1));
        result.addProperty("since_id", empty(sinceId) ? String.valueOf(newest) : sinceId);
        return result;
    }

    private JsonObject listPage(JsonArray items, boolean newestFirst) {
        JsonArray list = items == null ? new JsonArray() : items.deepCopy();
        if (newestFirst) {
            JsonArray reversed = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) reversed.add(list.get(i));
            list = reversed;
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", 1);
        return result;
    }

    private JsonObject orderView(JsonObject o, String uid) {
        JsonObject v = o.deepCopy();
        v.remove("seq");
        String like = likes.get(uid + "|" + s(o, "order_id"));
        v.addProperty("set_like", "like".equals(like) ? 1 : 0);
        v.addProperty("set_unlike", "unlike".equals(like) ? 1 : 0);
        // the shipper's shipments: every order it has published
        v.addProperty("waybill_num", count(orders.values(), x -> s(o, "shipper_uid").equals(s(x, "shipper_uid"))));
        return v;
    }

    private JsonObject orderOrFail(String orderId) {
        JsonObject o = orderId == null ? null : orders.get(orderId);
        if (o == null) {
            throw new Fail(CODE_FAIL, "货源不存在");
        }
        return o;
    }

    private JsonObject newOrder(String shipperUid, String fromCode, String toCode, String goodsInfo, String cate,
                                String carLength, String carModel, String goodsWeight, Date publicTime) {
        JsonObject shipper = userOrFail(shipperUid);
        String id = String.valueOf(nextId());
        JsonObject o = obj("order_id", id, "shipper_uid", shipperUid, "goods_info", goodsInfo);
        o.addProperty("seq", mSeq);
        o.addProperty("cate", cate);
        JsonObject sh = obj("shipper_name", empty(s(shipper, "name")) ? "货主" + mask(s(shipper, "login_id")) : s(shipper, "name"),
                "shipper_photo", s(shipper, "avatar"));
        sh.addProperty("check_status", 10);
        o.add("shipper", sh);
        JsonArray load = new JsonArray();
        load.add(place(fromCode));
        JsonArray unload = new JsonArray();
        unload.add(place(toCode));
        o.add("load_site", load);
        o.add("unload_site", unload);
        o.addProperty("package_type", "");
        Calendar c = Calendar.getInstance();
        c.setTime(publicTime);
        c.add(Calendar.DAY_OF_YEAR, 1);
        o.addProperty("shipping_date", fmt(c.getTime()));
        o.addProperty("shipping_time", "全天");
        o.addProperty("shipping_desc", new SimpleDateFormat("M月d日", Locale.CHINA).format(c.getTime()) + " "
                + s(o, "shipping_time"));
        o.addProperty("goods_scale", 0);
        if (!empty(goodsWeight)) {
            o.addProperty("goods_weight_from", Double.parseDouble(goodsWeight));
            o.addProperty("goods_weight_to", Double.parseDouble(goodsWeight));
        }
        o.addProperty("public_time", fmt(publicTime));
        o.addProperty("order_status", 0);
        o.add("car_model", list(carModel));
        o.add("car_length", list(carLength));
        o.addProperty("remark", "");
        o.addProperty("price_unit", 1);
        o.addProperty("content", goodsInfo);
        o.addProperty("view_times", 0);
        o.addProperty("order_like", 0);
        o.addProperty("order_unlike", 0);
        o.addProperty("is_external", 0);
        orders.put(id, o);
        return o;
    }

    private JsonObject place(String code) {
        JsonObject area = areaByCode.get(code);
        JsonObject p = obj("place_code", code, "place", names(code), "detail_addr", "");
        if (area != null) {
            JsonObject city = areaByCode.get(s(area, "parentCode"));
            JsonObject prov = city == null ? null : areaByCode.get(s(city, "parentCode"));
            p.addProperty("prov_name", prov != null ? s(prov, "areaName") : city != null ? s(city, "areaName") : "");
            p.addProperty("city_name", city != null ? s(city, "areaName") : "");
            p.addProperty("county_name", s(area, "areaName"));
            p.add("location", obj("lat", s(area, "lat"), "lon", s(area, "lng")));
        }
        return p;
    }

    private void recordContact(String orderId, JsonObject driverUser) {
        JsonArray list = orderContacts.computeIfAbsent(orderId, k -> new JsonArray());
        for (JsonElement e : list) {
            if (s(driverUser, "uid").equals(s(e.getAsJsonObject(), "driver_uid"))) {
                e.getAsJsonObject().addProperty("link_time", now());
                return;
            }
        }
        JsonObject d = driverUser.getAsJsonObject("driver");
        JsonObject c = obj("driver_uid", s(driverUser, "uid"), "driver_name", s(driverUser, "name"),
                "driver_phone", s(driverUser, "login_id"));
        c.addProperty("driver_photo", s(d, "driver_photo"));
        c.addProperty("driver_status", d.get("driver_status").getAsInt());
        c.addProperty("car_length", s(d, "car_length"));
        c.addProperty("car_model", s(d, "car_model"));
        c.addProperty("link_time", now());
        list.add(c);
    }

    /** Keeps the last searched places per user, newest first, as ORDER_PLACE LRU data. */
    private void rememberPlaces(Req r) {
        for (String key : new String[]{"from_place_code", "to_place_code"}) {
            String codes = r.str(key);
            if (empty(codes)) continue;
            for (String code : codes.split(",")) {
                JsonArray list = lru.computeIfAbsent(r.uid + "|ORDER_PLACE", k -> new JsonArray());
                JsonObject area = areaByCode.get(code);
                JsonObject addr = obj("addr", names(code), "code", code);
                if (area != null) {
                    addr.addProperty("lat", s(area, "lat"));
                    addr.addProperty("lng", s(area, "lng"));
                }
                JsonObject entry = obj("type", "ORDER_PLACE", "data", addr.toString());
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getAsJsonObject().get("data").getAsString().equals(addr.toString())) list.remove(i);
                }
                JsonArray fresh = new JsonArray();
                fresh.add(entry);
                fresh.addAll(list);
                while (fresh.size() > 10) fresh.remove(fresh.size() - 1);
                lru.put(r.uid + "|ORDER_PLACE", fresh);
            }
        }
    }

    // ---------------------------------------------------------------- trades

    private JsonObject newTrade(JsonObject order, JsonObject driver, double amount) {
        String tradeNo = "T" + nextId();
        JsonObject shipper = users.get(s(order, "shipper_uid"));
        JsonObject t = obj("id", tradeNo, "tradeNo", tradeNo, "waybillNo", tradeNo);
        t.addProperty("orderId", s(order, "order_id"));
        t.addProperty("tradeStatus", TRADE_TO_PAY);
        t.addProperty("depositStatus", 0);
        t.addProperty("startPlace", placeName(order, "load_site"));
        t.addProperty("endPlace", placeName(order, "unload_site"));
        t.addProperty("shipperUid", s(order, "shipper_uid"));
        t.addProperty("shipperName", s(order.getAsJsonObject("shipper"), "shipper_name"));
        t.addProperty("shipperPhone", shipper == null ? "" : s(shipper, "login_id"));
        t.addProperty("driverUid", s(driver, "uid"));
        t.addProperty("driverName", s(driver, "name"));
        t.addProperty("driverPhone", s(driver, "login_id"));
        t.addProperty("driverStatus", driver.getAsJsonObject("driver").get("driver_status").getAsInt());
        t.addProperty("drivingNo", s(driver.getAsJsonObject("driver"), "driving_no"));
        t.addProperty("goodsInfo", s(order, "goods_info"));
        t.addProperty("shippingDate", s(order, "shipping_date"));
        t.addProperty("shippingTime", s(order, "shipping_time"));
        t.addProperty("shippingDesc", s(order, "shipping_desc"));
        t.addProperty("carModel", join(order.getAsJsonArray("car_model")));
        t.addProperty("carLength", join(order.getAsJsonArray("car_length")));
        t.addProperty("payAmount", amount);
        t.addProperty("infoFee", amount);
        t.addProperty("createTime", now());
        t.addProperty("statusTime", now());
        t.add("loadSite", tradePlaces(order, "load_site", true));
        t.add("unLoadSite", tradePlaces(order, "unload_site", false));
        t.addProperty("loadNum", 1);
        t.addProperty("unloadNum", 1);
        trades.put(tradeNo, t);
        addRecord(tradeRecords, t, TRADE_TO_PAY);
        return t;
    }

    private JsonArray tradePlaces(JsonObject order, String key, boolean load) {
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray(key)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject q = obj("orderId", s(order, "order_id"), "placeCode", s(p, "place_code"), "place", s(p, "place"));
            q.addProperty("provName", s(p, "prov_name"));
            q.addProperty("cityName", s(p, "city_name"));
            q.addProperty("detailAddr", s(p, "detail_addr"));
            q.addProperty("isMain", 1);
            q.addProperty("isLoad", load);
            JsonObject loc = p.getAsJsonObject("location");
            if (loc != null) {
                q.addProperty("lat", s(loc, "lat"));
                q.addProperty("lng", s(loc, "lon"));
            }
            out.add(q);
        }
        return out;
    }

    private JsonObject pendingTrade(String uid, String orderId) {
        for (JsonObject t : trades.values()) {
            if (uid.equals(s(t, "driverUid")) && orderId.equals(s(t, "orderId")) && t.get("tradeStatus").getAsInt() == TRADE_TO_PAY) {
                return t;
            }
        }
        return null;
    }

    private JsonObject ownTrade(Req r) {
        JsonObject t = trades.get(r.need("trade_no", "缺少运单号"));
        if (t == null || !(r.uid.equals(s(t, "driverUid")) || r.uid.equals(s(t, "shipperUid")))) {
            throw new Fail(CODE_FAIL, "运单不存在");
        }
        return t;
    }

    private JsonObject toPayTrade(Req r) {
        JsonObject t = ownTrade(r);
        if (t.get("tradeStatus").getAsInt() != TRADE_TO_PAY) {
            throw new Fail(CODE_FAIL, "运单" + TRADE_NAMES[t.get("tradeStatus").getAsInt()]);
        }
        return t;
    }

    private void setTradeStatus(JsonObject t, int status) {
        t.addProperty("tradeStatus", status);
        t.addProperty("statusTime", now());
        addRecord(tradeRecords, t, status);
    }

    private void addRecord(Map<String, JsonArray> records, JsonObject t, int status) {
        JsonObject rec = obj("createTime", now(), "statusDescription", TRADE_NAMES[status]);
        rec.addProperty("currentStatus", status);
        records.computeIfAbsent(s(t, "tradeNo"), k -> new JsonArray()).add(rec);
    }

    private void addCancel(JsonObject t, String cause, String desc) {
        JsonObject c = obj("waybillId", s(t, "tradeNo"), "cause", cause, "causeDesc", desc);
        c.addProperty("causeRemark", "");
        c.addProperty("causePictures", "");
        tradeCancels.computeIfAbsent(s(t, "tradeNo"), k -> new JsonArray()).add(c);
        JsonObject rec = obj("createTime", now(), "statusDescription", "运单已取消：" + cause);
        rec.addProperty("currentStatus", TRADE_CLOSED);
        cancelRecords.computeIfAbsent(s(t, "tradeNo"), k -> new JsonArray()).add(rec);
    }

    private JsonObject tradeList(Req r, String ownerKey) {
        int[] counts = new int[5];
        List<JsonObject> mine = new ArrayList<>();
        String status = r.str("trade_status");
        for (JsonObject t : trades.values()) {
            if (!r.uid.equals(s(t, ownerKey))) continue;
            int st = t.get("tradeStatus").getAsInt();
            counts[st]++;
            if (empty(status) || "-1".equals(status) || String.valueOf(st).equals(status)) mine.add(t);
        }
        mine.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        int page = Math.max(1, r.num("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            data.add(mine.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", Arrays.stream(counts).sum()); // the all-status figure, whatever the filter
        o.addProperty("pending_num", counts[TRADE_TO_PAY]);
        o.addProperty("paid_num", counts[TRADE_PAID]);
        o.addProperty("finish_num", counts[TRADE_FINISHED]);
        o.addProperty("refund_num", counts[TRADE_REFUND]);
        o.addProperty("close_num", counts[TRADE_CLOSED]);
        o.add("data", data);
        return o;
    }

    /** WeChat prepay parameters for an unpaid bill; handing them to WeChat is the app's part. */
    private JsonObject payParams(JsonObject bill) {
        JsonObject p = obj("appid", "wx_driver_app", "partnerid", "stub-partner", "prepayid", "wx" + nextId());
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", Integer.toHexString((s(p, "prepayid") + s(p, "noncestr")).hashCode()).toUpperCase(Locale.US));
        bill.addProperty("prepay_id", s(p, "prepayid"));
        return p;
    }

    private JsonObject goodsOrder(Req r) {
        JsonObject g = goodsOrders.get(r.need("order_id", "缺少订单号"));
        if (g == null || !r.uid.equals(s(g, "uid"))) {
            throw new Fail(CODE_FAIL, "订单不存在");
        }
        return g;
    }

    // ---------------------------------------------------------------- areas, dicts, seed data

    private void loadAreas() {
        String path = System.getProperty("stubserver.areas", "src/main/assets/area_data.json");
        String json = null;
        try {
            File file = new File(path);
            if (file.isFile()) {
                json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                InputStream in = StubServer.class.getResourceAsStream("/assets/area_data.json");
                if (in != null) {
                    json = new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            json = null;
        }
        if (json == null) {
            return;
        }
        JsonElement root = JsonParser.parseString(json);
        if (root.isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("areaCode")) {
                    areas.add(e.getAsJsonObject());
                    areaByCode.put(s(e.getAsJsonObject(), "areaCode"), e.getAsJsonObject());
                }
            }
        }
    }

    private String names(String codes) {
        if (empty(codes)) return "";
        StringBuilder sb = new StringBuilder();
        for (String code : codes.split(",")) {
            JsonObject a = areaByCode.get(code);
            if (sb.length() > 0) sb.append("/");
            sb.append(a == null ? code : !empty(s(a, "keyword")) ? s(a, "keyword") : s(a, "areaName"));
        }
        return sb.toString();
    }

    private JsonArray dicts() {
        JsonArray list = new JsonArray();
        for (String v : new String[]{"4.2", "5.2", "6.8", "7.6", "9.6", "13", "17.5"}) {
            list.add(dict("car_length", v + "米", v));
        }
        for (String v : new String[]{"平板", "高栏", "厢式", "冷藏", "危险品", "自卸"}) {
            list.add(dict("car_model", v, v));
        }
        return list;
    }

    private JsonObject dict(String field, String name, String value) {
        JsonObject d = obj("object", "public_dicts", "field", field, "name", name);
        d.addProperty("value", value);
        d.addProperty("field_type", "1");
        return d;
    }

    /** Two shippers and a dozen open orders between the counties of area_data.json. */
    private void seed() {
        mLatestVersion = obj("version", "1.0.0", "source_url", "", "content", "");
        mLatestVersion.addProperty("force_update", 0);
        String s1 = createUser("13800000001", null, "shipper");
        String s2 = createUser("13800000002", null, "shipper");
        users.get(s1).addProperty("name", "张先生");
        users.get(s2).addProperty("name", "李女士");
        List<String> counties = new ArrayList<>();
        for (JsonObject a : areas) {
            if ("3".equals(s(a, "areaLevel"))) counties.add(s(a, "areaCode"));
        }
        if (counties.isEmpty()) {
            for (JsonObject a : areas) counties.add(s(a, "areaCode"));
        }
        if (counties.size() < 2) {
            return;
        }
        String[] goods = {"日用百货 15吨", "冷冻食品 12吨", "生猪 8吨", "钢材 30吨", "沙石 25吨", "家具 6方"};
        String[] cates = {"普货", "冷链", "活体", "大宗", "散货", "其他"};
        String[] lengths = {"9.6", "6.8", "4.2", "13", "17.5", "7.6"};
        String[] models = {"高栏", "冷藏", "高栏", "平板", "自卸", "厢式"};
        String[] weights = {"15", "12", "8", "30", "25", ""};
        long nowMs = System.currentTimeMillis();
        for (int i = 0; i < 12; i++) {
            String from = counties.get(i % counties.size());
            String to = counties.get((i + 1 + i / counties.size()) % counties.size());
            if (from.equals(to)) to = counties.get((i + 2) % counties.size());
            newOrder(i % 2 == 0 ? s1 : s2, from, to, goods[i % 6], cates[i % 6], lengths[i % 6], models[i % 6],
                    weights[i % 6], new Date(nowMs - i * 15 * 60_000L));
        }
    }

    // ---------------------------------------------------------------- the older app's wallet
    // CommonService's /money/ endpoints, answered in that service's form {code, message, data}.
    // Wallets and trades are keyed by the account name the app sends. A WeChat payment or a
    // recharge stays unpaid; a wallet holds only what putMoney puts into it.

    static final int MONEY_RECHARGE = 1, MONEY_MESSAGE = 2;
    final Map<String, JsonObject> wallets = new HashMap<>();           // username -> {balance (cents), password}
    final Map<String, JsonObject> moneyTrades = new LinkedHashMap<>(); // tNo -> trade

    /** Puts money (yuan) into the account's wallet. */
    public synchronized void putMoney(String username, double yuan) {
        JsonObject w = wallet(username);
        w.addProperty("balance", w.get("balance").getAsLong() + Math.round(yuan * 100));
    }

    /** What the account's wallet holds, in yuan. */
    public synchronized double balance(String username) {
        return wallet(username).get("balance").getAsLong() / 100.0;
    }

    /** The account's recharges and information fees, oldest first. */
    public synchronized List<JsonObject> moneyTrades(String username) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : moneyTrades.values()) {
            if (username.equals(s(t, "username"))) list.add(t.deepCopy());
        }
        return list;
    }

    private JsonObject wallet(String username) {
        return wallets.computeIfAbsent(username, k -> {
            JsonObject w = new JsonObject();
            w.addProperty("balance", 0L);
            return w;
        });
    }

    private void money(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            Req r = parse(ex);
            synchronized (this) {
                out.add("data", mGson.toJsonTree(moneyApi(ex.getRequestURI().getPath(), r)));
            }
            out.addProperty("code", CODE_OK);
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
        }
        send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Object moneyApi(String path, Req r) {
        String name = r.need("username", "请先登录");
        JsonObject wallet = wallet(name);
        switch (path) {
            case "/money/offlinePay": {
                JsonObject t = moneyTrade(name, MONEY_MESSAGE, 0, r);
                t.addProperty("state", "线下支付");
                return s(t, "tNo");
            }
            case "/money/getTNumber":
                return s(moneyTrade(name, MONEY_MESSAGE, cents(r), r), "tNo");
            case "/money/recharge":
                return payParams(moneyTrade(name, MONEY_RECHARGE, cents(r), r));
            case "/money/pay": {
                JsonObject t = moneyTrades.get(r.need("tNo", "缺少交易号"));
                if (t == null || !name.equals(s(t, "username"))) throw new Fail(CODE_FAIL, "交易不存在");
                if (!TRADE_NAMES[TRADE_TO_PAY].equals(s(t, "state"))) throw new Fail(CODE_FAIL, "该交易已支付");
                long cents = cents(r);
                if (cents != t.get("cents").getAsLong()) throw new Fail(CODE_FAIL, "支付金额与交易不符");
                int way = r.num("way", 0);
                if (way == 1) return payParams(t);
                if (way != 2) throw new Fail(CODE_FAIL, "不支持的支付方式");
                if (!wallet.has("password")) throw new Fail(CODE_FAIL, "请先设置支付密码");
                if (!s(wallet, "password").equals(r.str("password"))) throw new Fail(CODE_FAIL, "支付密码错误");
                long balance = wallet.get("balance").getAsLong();
                if (balance < cents) throw new Fail(CODE_FAIL, "余额不足");
                wallet.addProperty("balance", balance - cents);
                t.addProperty("state", TRADE_NAMES[TRADE_PAID]);
                return s(t, "tNo");
            }
            case "/money/hasPayPassword":
                return wallet.has("password") ? "1" : "0";
            case "/money/setPayPassword": {
                String password = r.str("password");
                if (password == null || !password.matches("\\d{6}")) throw new Fail(CODE_FAIL, "支付密码须为6位数字");
                if (wallet.has("password") && !s(wallet, "password").equals(r.str("old"))) {
                    throw new Fail(CODE_FAIL, "原支付密码错误");
                }
                wallet.addProperty("password", password);
                return null;
            }
            case "/money/record": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject t : moneyTrades.values()) {
                    if (name.equals(s(t, "username")) && t.get("type").getAsInt() == r.num("type", MONEY_MESSAGE)) {
                        list.add(0, obj("tNo", s(t, "tNo"), "money", s(t, "money"), "content", s(t, "content"),
                                "state", s(t, "state"), "time", s(t, "time")));
                    }
                }
                return list;
            }
            default:
                throw new Fail(CODE_FAIL, "接口不存在");
        }
    }

    private static long cents(Req r) {
        try {
            long cents = Math.round(Double.parseDouble(r.need("money", "请输入金额")) * 100);
            if (cents > 0) return cents;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(CODE_FAIL, "请输入正确的金额");
    }

    private JsonObject moneyTrade(String name, int type, long cents, Req r) {
        String tNo = "T" + nextId();
        JsonObject t = obj("tNo", tNo, "username", name, "content", type == MONEY_RECHARGE ? "充值" : r.str("content"),
                "payee", r.str("user"), "remark", r.str("remark"), "state", TRADE_NAMES[TRADE_TO_PAY], "time", now());
        t.addProperty("type", type);
        t.addProperty("cents", cents);
        t.addProperty("money", String.format(Locale.US, "%.2f", cents / 100.0));
        moneyTrades.put(tNo, t);
        return t;
    }

    // ---------------------------------------------------------------- small helpers

    private long nextId() {
        return ++mSeq;
    }

    private JsonObject user(Req r) {
        return users.get(r.uid);
    }

    private JsonObject userOrFail(String uid) {
        JsonObject u = uid == null ? null : users.get(uid);
        if (u == null) {
            throw new Fail(CODE_FAIL, "用户不存在");
        }
        return u;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (s(u, "login_id").equals(phone)) return u;
        }
        return null;
    }

    private static String firstCode(JsonObject order, String key) {
        JsonArray sites = order.getAsJsonArray(key);
        return sites.size() == 0 ? "" : s(sites.get(0).getAsJsonObject(), "place_code");
    }

    private static String lastCode(JsonObject order, String key) {
        JsonArray sites = order.getAsJsonArray(key);
        return sites.size() == 0 ? "" : s(sites.get(sites.size() - 1).getAsJsonObject(), "place_code");
    }

    private static String placeName(JsonObject order, String key) {
        JsonArray sites = order.getAsJsonArray(key);
        return sites.size() == 0 ? "" : s(sites.get(0).getAsJsonObject(), "place");
    }

    /**
     * True when the place lies in any of the comma-joined areas. Codes are 6-digit area codes: a
     * province ends in 0000, a city in 00; "000000" is the whole country. widen 2 compares at
     * province level.
     */
    private boolean anyCode(String filterCodes, String placeCode, int widen) {
        if (empty(filterCodes)) return true;
        if (empty(placeCode)) return false;
        for (String code : filterCodes.split(",")) {
            String prefix = areaPrefix(code.trim());
            if (widen > 0 && prefix.length() > 2) prefix = prefix.substring(0, 2);
            if (placeCode.startsWith(prefix)) return true;
        }
        return false;
    }

    private static String areaPrefix(String code) {
        String p = code;
        while (p.length() >= 2 && p.endsWith("00")) p = p.substring(0, p.length() - 2);
        return p;
    }

    private static boolean sameCodes(String a, String b) {
        if (empty(a) || empty(b)) return empty(a) && empty(b);
        List<String> x = new ArrayList<>(Arrays.asList(a.replace(" ", "").split(",")));
        List<String> y = new ArrayList<>(Arrays.asList(b.replace(" ", "").split(",")));
        Collections.sort(x);
        Collections.sort(y);
        return x.equals(y);
    }

    /** An empty or "all" filter matches everything; otherwise the two comma lists share a value. */
    private static boolean matchesList(String filter, String values) {
        if (empty(filter) || "all".equalsIgnoreCase(filter) || "不限".equals(filter)) return true;
        if (empty(values)) return false;
        Set<String> have = new HashSet<>(Arrays.asList(values.split(",")));
        for (String f : filter.split(",")) {
            if (have.contains(f.trim())) return true;
        }
        return false;
    }

    private static boolean shippingDateMatches(String flag, String shippingDate) {
        if (empty(shippingDate)) return false;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = day.format(c.getTime());
        c.add(Calendar.DAY_OF_YEAR, 1);
        String tomorrow = day.format(c.getTime());
        String date = shippingDate.substring(0, Math.min(10, shippingDate.length()));
        switch (flag) {
            case "1": return date.equals(today);
            case "2": return date.equals(tomorrow);
            case "3": return date.compareTo(tomorrow) > 0;
            default: return true;
        }
    }

    private static boolean weightMatches(String ranges, JsonObject o) {
        double from = o.has("goods_weight_from") ? o.get("goods_weight_from").getAsDouble() : 0;
        double to = o.has("goods_weight_to") ? o.get("goods_weight_to").getAsDouble() : from;
        for (String range : ranges.split(",")) {
            String[] ab = range.split("-");
            try {
                double a = Double.parseDouble(ab[0]), b = ab.length > 1 ? Double.parseDouble(ab[1]) : a;
                if (from <= b && to >= a) return true;
            } catch (NumberFormatException ignored) {
                // a malformed range matches nothing
            }
        }
        return false;
    }

    private static int compareVersion(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int count(Iterable<JsonObject> items, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : items) if (p.test(o)) n++;
        return n;
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static JsonArray list(String commaValues) {
        JsonArray a = new JsonArray();
        if (!empty(commaValues)) for (String v : commaValues.split(",")) a.add(v);
        return a;
    }

    private static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        if (a != null) for (JsonElement e : a) {
            if (sb.length() > 0) sb.append(",");
            sb.append(e.getAsString());
        }
        return sb.toString();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean eq(String a, String b) {
        return (empty(a) ? "" : a).equals(empty(b) ? "" : b);
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
    }

    static String now() {
        return fmt(new Date());
    }
}
