// Stand-in for the app's venue server (the API behind AppConfig's base URL, uparty/api/service/*)
// and a plain stand-in for the WeChat and Weibo sign-in web APIs, for a local test identity.
// Written from the app's callers; state lives in memory, seeded from stubs/server/seed.json.
// Payments outside the room's venue account (WeChat Pay) stay unpaid; the room's player is
// recorded state only.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public final class VenueServer implements HttpHandler {

  static final int OK = 0, NOT_FOUND = 4004, WRONG_CODE = 4003, RELOGIN = 4009, ROOM_BUSY = 4019,
      WRONG_ROOM_CODE = 4021, NO_ROOM = 4022, LOW_STOCK = 5002;

  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  final JsonObject db;
  final HttpServer http;
  final Random random = new Random();
  public final Map<String, String> smsCodes = new HashMap<>();
  final Map<String, byte[]> files = new HashMap<>();
  final Map<String, String> wechatTokens = new HashMap<>();
  long nextId = 1000;

  // Per request
  String method;
  String[] seg;
  String[] arg;
  Map<String, String> query;
  byte[] body;
  String contentType;

  VenueServer(JsonObject seed, String host, int port) throws IOException {
    db = seed;
    long now = System.currentTimeMillis();
    for (JsonElement e : arr("rooms")) {
      JsonObject r = e.getAsJsonObject();
      r.addProperty("sessionId", "S" + r.get("roomId").getAsLong() + "-" + id());
      r.addProperty("billingId", id());
      r.addProperty("createdTime", now);
      r.addProperty("expiresAt", now + r.get("minutes").getAsLong() * 60000);
      r.add("users", new JsonArray());
      r.add("queue", new JsonArray());
      r.add("sang", new JsonArray());
      r.add("player", new JsonObject());
    }
    for (String k : new String[] {"orders", "records", "feedback", "songRequests"}) {
      db.add(k, new JsonArray());
    }
    for (JsonElement e : arr("users")) {
      newUserLists(e.getAsJsonObject());
    }
    http = HttpServer.create(new InetSocketAddress(host, port), 0);
    http.createContext("/", this);
    http.start();
  }

  /** Starts a server on 127.0.0.1 (port 0 picks a free one) with the seed file. */
  public static VenueServer start(int port) throws IOException {
    File seed = new File(System.getProperty("venue.seed", "stubs/server/seed.json"));
    if (!seed.exists()) {
      seed = new File("../stubs/server/seed.json");
    }
    String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
    return new VenueServer(new JsonParser().parse(text).getAsJsonObject(), "127.0.0.1", port);
  }

  /**
   * Points the app at this server: the API, WeChat and Weibo base URL settings that AppConfig and
   * ServiceFactory read.
   */
  public VenueServer useForApp() {
    for (String key : new String[] {"uparty.api.url", "uparty.wechat.url", "uparty.weibo.url"}) {
      System.setProperty(key, url());
    }
    return this;
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public void stop() {
    http.stop(0);
  }

  public static void main(String[] args) throws IOException {
    VenueServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    log("venue server stand-in at " + server.url());
  }

  static void log(String text) {
    System.out.println("[venue] " + text);
  }

  @Override
  public void handle(HttpExchange ex) throws IOException {
    JsonElement reply;
    int status = 200;
    byte[] out;
    String type = "application/json; charset=utf-8";
    try {
      method = ex.getRequestMethod();
      String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
      seg = path.split("/");
      for (int i = 0; i < seg.length; i++) {
        seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), "UTF-8").trim();
      }
      query = new HashMap<>();
      String raw = ex.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
      }
      contentType = ex.getRequestHeaders().getFirst("Content-Type");
      body = readAll(ex.getRequestBody());
      if (is("GET files/*") && files.containsKey(arg[0])) {
        out = files.get(arg[0]);
        type = "image/png";
      } else {
        reply = route();
        if (reply == null) {
          status = 404;
          reply = fail(NOT_FOUND, "no such endpoint: " + method + " " + path);
        }
        out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
      }
    } catch (RuntimeException e) {
      status = 400;
      out = GSON.toJson(fail(400, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  /** Matches "METHOD a/b/*" against the request; each * goes to arg. */
  boolean is(String spec) {
    String[] s = spec.split(" ");
    String[] p = s[1].split("/");
    if (!s[0].equals(method) || p.length != seg.length) {
      return false;
    }
    List<String> found = new ArrayList<>();
    for (int i = 0; i < p.length; i++) {
      if (p[i].equals("*")) {
        found.add(seg[i]);
      } else if (!p[i].equals(seg[i])) {
        return false;
      }
    }
    arg = found.toArray(new String[0]);
    return true;
  }

  JsonElement route() {
    // Sign-in web APIs (WeChat, Weibo)
    if (is("GET sns/oauth2/access_token")) return wechatToken();
    if (is("GET sns/userinfo")) return wechatUser();
    if (is("GET users/show.json")) return weiboUser();
    // UserService
    if (is("POST user/init/*")) return userInit(arg[0]);
    if (is("POST user/login")) return login(json());
    if (is("POST user/thirdPartyBind")) return thirdPartyBind(json());
    if (is("POST user/bind/*")) return bindMobile(arg[0], json());
    if (is("PUT user/*")) return modifyField(arg[0], json());
    if (is("POST user/bind/*/*") || is("POST user/dynamicPwd/*/*")) return sendSms(arg[0]);
    if (is("POST user/saveProfile")) return saveProfile(json());
    if (is("GET user/*/profile")) return profile(arg[0]);
    if (is("GET user/vip/auth/*")) return sendSms(arg[0]);
    if (is("POST user/vip/bind")) return bindCard(json());
    if (is("GET user/vip/*")) return cards(arg[0]);
    if (is("POST user/feedback")) return feedback(json());
    if (is("POST user/avatar/*")) return avatar(arg[0]);
    // KtvService
    if (is("GET ktv/room/users/*")) return roomUsers(arg[0]);
    if (is("GET ktv/room/consumption/*")) return consumption(arg[0]);
    if (is("GET ktv/room/*/*/*")) return enterRoom(arg[0], arg[1], arg[2]);
    if (is("GET ktv/room/*")) return userRoom(arg[0]);
    if (is("POST ktv/play/control/*")) return player(arg[0], "control", json().get("controlValue"));
    if (is("POST ktv/play/bullet/*")) return player(arg[0], "bullets", str(multipart().get("message")));
    if (is("GET ktv/service/call/*")) return player(arg[0], "waiterCalls", str(String.valueOf(System.currentTimeMillis())));
    if (is("POST ktv/song/control/*")) return controlSong(arg[0], json());
    if (is("POST ktv/song/newest")) return newestSongs(json());
    if (is("POST ktv/song/favorites/*")) return favour(arg[0], json(), true);
    if (is("DELETE ktv/song/favorites/*")) return favour(arg[0], json(), false);
    if (is("GET ktv/song/favorites/*")) return withUser(arg[0], u -> u.get("favorites"));
    if (is("GET ktv/song/requested/*")) return withRoom(arg[0], (u, r) -> r.get("queue"), new JsonArray());
    if (is("GET ktv/song/sang/*")) return withRoom(arg[0], (u, r) -> r.get("sang"), new JsonArray());
    if (is("POST ktv/song/feedback/*")) return songFeedback(arg[0], json());
    if (is("GET ktv/song/current/*")) return currentSong(arg[0]);
    if (is("POST ktv/song/request/*")) return photoShow(arg[0]);
    if (is("GET ktv/store")) return page(filter("stores", o -> num(query, "cityId") == 0 || num(o, "cityId") == num(query, "cityId")),
        num(query, "pageNumber"), num(query, "pageSize"), "result");
    // SongSearchService
    if (is("GET ktv/singer/type")) return db.get("singerTypes");
    if (is("GET ktv/song/category")) return db.get("categories");
    if (is("GET ktv/song/language")) return db.get("languages");
    if (is("POST ktv/singer/search/*")) return searchSingers(json());
    if (is("POST ktv/song/search/*")) return searchSongs(json());
    // GoodsService
    if (is("GET goods/category/*")) return withUser(arg[0], u -> put(ok(), "categoryList", filter("goodsCategories", inStoreOf(u))));
    if (is("POST goods/list/*")) return goodsSearch(arg[0], json());
    if (is("GET goods/list/*/*")) return goodsByCategory(arg[0], arg[1]);
    if (is("GET goods/relation/*")) return relatedGoods(arg[0]);
    if (is("GET goods/recommend/*")) return withUser(arg[0], u -> put(ok(), "items",
        limit(sorted(filter("goods", inStoreOf(u).and(o -> num(o, "recommend") == 1)), "saleQty", true), num(query, "limit"))));
    if (is("GET goods/box")) return boxGoods();
    if (is("GET goods/*")) return goods(arg[0]);
    if (is("GET sales/order/shipment/*")) return order(arg[0]) == null ? new JsonArray() : order(arg[0]).get("items");
    if (is("GET sales/cart/items/*")) return withUser(arg[0], u -> u.get("cart"));
    if (is("POST sales/cart")) return setCart(json());
    if (is("DELETE sales/cart/*/*")) return deleteCart(arg[0], arg[1]);
    if (is("GET sales/order/shipment/reopen/*/*")) return reopenBox(arg[0], arg[1]);
    if (is("POST sales/order")) return goodsOrder(json());
    // LotteryService
    if (is("GET lottery/winning")) return records(o -> num(o, "winnerUid") != 0);
    if (is("GET lottery/winning/*")) return records(o -> num(o, "winnerUid") != 0 && str(o, "goodsId").equals(arg[0]));
    if (is("GET lottery/records/*")) return records(o -> str(o, "uid").equals(arg[0])
        && (!"1".equals(query.get("isWin")) || num(o, "winnerUid") != 0));
    if (is("GET lottery/result/*")) return lotteryResult(arg[0]);
    if (is("POST lottery/order")) return lotteryOrder(json());
    if (is("POST lottery/review")) return review(json());
    if (is("GET lottery/*")) return withUser(arg[0], u -> put(ok(), "items", limit(filter("lotteryGoods",
        inStoreOf(u).and(o -> num(o, "lotteryPrice") == num(query, "lotteryPrice"))), num(query, "limit"))));
    // KtvComboService
    if (is("GET combo/*")) return combos(arg[0]);
    if (is("POST sales/order/combo")) return comboOrder(json(), false);
    if (is("POST sales/order/renew")) return comboOrder(json(), true);
    // OrderPayService
    if (is("GET sales/order/list/*")) return orders(arg[0], false);
    if (is("GET sales/order/room/*")) return orders(arg[0], true);
    if (is("GET sales/billing/user/*")) return billings(arg[0], false);
    if (is("GET sales/billing/room/*")) return billings(arg[0], true);
    if (is("POST sales/order/pay/failure_notify")) return payFailed(json());
    return null;
  }

  // ---------------------------------------------------------------- users and sign-in

  JsonElement userInit(String deviceId) {
    JsonObject u = first("users", o -> str(o, "uuid").equals(deviceId));
    if (u == null) {
      u = newUser();
      u.addProperty("uuid", deviceId);
    }
    return bindReply(u);
  }

  JsonObject newUser() {
    JsonObject u = new JsonObject();
    long uid = arr("users").size() + 1;
    u.addProperty("uid", uid);
    u.addProperty("username", "");
    u.addProperty("nickname", "用户" + uid);
    u.addProperty("gender", "0");
    u.addProperty("avatar", "");
    for (String k : new String[] {"score", "levelScore", "status", "infoStatus", "isMentor"}) {
      u.addProperty(k, 0);
    }
    u.addProperty("createdTime", System.currentTimeMillis());
    newUserLists(u);
    arr("users").add(u);
    return u;
  }

  void newUserLists(JsonObject u) {
    for (String k : new String[] {"bindList", "favorites", "cart", "cards"}) {
      u.add(k, new JsonArray());
    }
  }

  /** BindRequest and BindResponse: user (UserInfo), userProfile (UserDetail) and bindList. */
  JsonObject bindReply(JsonObject u) {
    JsonObject r = put(ok(), "user", brief(u));
    r.add("userProfile", pick(u, "uid", "nickname", "avatar", "gender", "hometownId", "birthday", "createdTime", "updatedTime", "infoStatus", "isMentor"));
    // A user's mobile number (username) is bound as a MOBILE account.
    JsonArray binds = new JsonArray();
    binds.addAll(u.getAsJsonArray("bindList"));
    if (!str(u, "username").isEmpty()) {
      binds.add(put(put(new JsonObject(), "openid", u.get("username")), "bindType", str("MOBILE")));
    }
    r.add("bindList", binds);
    return r;
  }

  static JsonObject brief(JsonObject u) {
    return pick(u, "uid", "uuid", "username", "score", "levelScore", "status");
  }

  JsonElement sendSms(String mobile) {
    String code = String.format("%06d", random.nextInt(1000000));
    smsCodes.put(mobile, code);
    log("SMS to " + mobile + ": code " + code);
    return ok();
  }

  boolean checkSms(String mobile, String code) {
    boolean valid = code != null && !code.isEmpty() && code.equals(smsCodes.get(mobile));
    if (valid) {
      smsCodes.remove(mobile);
    }
    return valid;
  }

  JsonElement login(JsonObject c) {
    String mobile = str(c, "username");
    if (!checkSms(mobile, str(c, "password"))) {
      return fail(WRONG_CODE, "验证码错误");
    }
    JsonObject u = first("users", o -> str(o, "username").equals(mobile));
    if (u == null) {
      u = newUser();
      u.addProperty("username", mobile);
    }
    return bindReply(u);
  }

  JsonElement bindMobile(String uid, JsonObject c) {
    return withUser(uid, u -> {
      if (!checkSms(str(c, "username"), str(c, "password"))) {
        return fail(WRONG_CODE, "验证码错误");
      }
      u.addProperty("username", str(c, "username"));
      return ok();
    });
  }

  JsonElement thirdPartyBind(JsonObject t) {
    String openid = str(t, "openid"), type = str(t, "bindType");
    JsonObject u = first("users", o -> first(o.getAsJsonArray("bindList"),
        b -> str(b, "openid").equals(openid) && str(b, "bindType").equals(type)) != null);
    if (u == null) {
      u = user(str(t, "uid"));
      if (u == null) {
        u = newUser();
      }
      JsonObject bind = new JsonObject();
      bind.addProperty("openid", openid);
      bind.addProperty("bindType", type);
      u.getAsJsonArray("bindList").add(bind);
    }
    return bindReply(u);
  }

  JsonElement modifyField(String uid, JsonObject f) {
    return withUser(uid, u -> {
      if (!java.util.Arrays.asList("nickname", "avatar", "gender", "hometownId", "birthday").contains(str(f, "field"))) {
        return fail(400, "不能修改该项");
      }
      u.add(str(f, "field"), f.get("val"));
      // A nickname that completes the profile (ProfileUpdate.ofCompletedNickname)
      if (str(f, "completeInfo").equals("true")) {
        u.addProperty("infoStatus", 1);
      }
      u.addProperty("updatedTime", System.currentTimeMillis());
      return ok();
    });
  }

  JsonElement saveProfile(JsonObject detail) {
    return withUser(str(detail, "uid"), u -> {
      for (String k : new String[] {"nickname", "avatar", "gender", "hometownId", "birthday"}) {
        if (detail.has(k) && !detail.get(k).isJsonNull()) {
          u.add(k, detail.get(k));
        }
      }
      u.addProperty("infoStatus", 1);
      u.addProperty("updatedTime", System.currentTimeMillis());
      return bindReply(u);
    });
  }

  JsonElement profile(String uid) {
    return withUser(uid, u -> bindReply(u));
  }

  JsonElement bindCard(JsonObject a) {
    return withUser(str(a, "uid"), u -> {
      if (!checkSms(str(a, "mobile"), str(a, "authCode"))) {
        return fail(WRONG_CODE, "验证码错误");
      }
      JsonObject store = first("stores", o -> str(o, "storeId").equals(str(a, "storeId")));
      if (store == null) {
        return fail(NOT_FOUND, "门店不存在");
      }
      JsonArray cards = u.getAsJsonArray("cards");
      JsonObject old = first(cards, o -> str(o, "storeId").equals(str(a, "storeId")));
      if (old != null) {
        cards.remove(old);
      }
      long now = System.currentTimeMillis();
      JsonObject card = new JsonObject();
      card.addProperty("id", id());
      card.add("uid", u.get("uid"));
      card.add("storeId", store.get("storeId"));
      card.add("storeName", store.get("storeName"));
      card.addProperty("vipId", "VIP" + store.get("storeId") + "-" + u.get("uid"));
      card.addProperty("mobile", str(a, "mobile"));
      card.add("realName", u.get("nickname"));
      card.addProperty("level", 1);
      card.addProperty("levelName", "普通会员");
      card.addProperty("status", 1);
      card.addProperty("joinDate", now);
      card.addProperty("createdTime", now);
      cards.add(card);
      return put(ok(), "vipProfile", card);
    });
  }

  JsonElement cards(String uid) {
    JsonObject u = user(uid);
    return u == null ? new JsonArray() : u.get("cards");
  }

  JsonElement feedback(JsonObject f) {
    f.addProperty("time", System.currentTimeMillis());
    arr("feedback").add(f);
    log("feedback from " + str(f, "uid") + ": " + str(f, "description"));
    return ok();
  }

  JsonElement avatar(String uid) {
    return withUser(uid, u -> {
      String url = storeFile(firstFile(multipartFiles()));
      if (url == null) {
        return fail(400, "no image");
      }
      u.addProperty("avatar", url);
      return put(put(ok(), "avatar", str(url)), "user", brief(u));
    });
  }

  /**
   * WeChat's sns/oauth2/access_token also requires appid, secret and grant_type, and it rejects a
   * code that is unknown or already used. This stub ignores those parameters. It accepts any
   * non-empty code, even the same code again, and always answers with the single seeded "wechat"
   * identity. It also echoes a "scope" query parameter back rather than the scope the user
   * granted, and its refresh token is never accepted anywhere.
   */
  JsonElement wechatToken() {
    if (query.getOrDefault("code", "").isEmpty()) {
      return put(put(new JsonObject(), "errcode", num(40029)), "errmsg", str("invalid code"));
    }
    JsonObject me = db.getAsJsonObject("wechat");
    String token = "wx-token-" + id();
    wechatTokens.put(token, str(me, "openid"));
    JsonObject t = new JsonObject();
    t.addProperty("access_token", token);
    t.addProperty("expires_in", 7200);
    t.addProperty("refresh_token", "wx-refresh-" + id());
    t.add("openid", me.get("openid"));
    t.addProperty("scope", query.getOrDefault("scope", "snsapi_userinfo"));
    t.add("unionid", me.get("unionid"));
    return t;
  }

  /**
   * WeChat's sns/userinfo rejects an access token once its expires_in (7200 seconds) has passed.
   * Here a token stays valid in wechatTokens until the server stops. The reply is always the
   * seeded "wechat" object as stored, whatever lang is asked for; only a token/openid pair issued
   * by wechatToken passes.
   */
  JsonElement wechatUser() {
    String openid = wechatTokens.get(query.get("access_token"));
    if (openid == null || !openid.equals(query.get("openid"))) {
      return put(put(new JsonObject(), "errcode", num(40001)), "errmsg", str("invalid access_token"));
    }
    return db.get("wechat");
  }

  /**
   * Weibo's users/show.json validates the access token and returns the account named by the uid or
   * screen_name parameter. This stub checks only that access_token is non-empty, ignores uid and
   * screen_name, and always returns the one seeded "weibo" object.
   */
  JsonElement weiboUser() {
    if (query.getOrDefault("access_token", "").isEmpty()) {
      return put(put(new JsonObject(), "error_code", num(21332)), "error", str("invalid_access_token"));
    }
    return db.get("weibo");
  }

  // ---------------------------------------------------------------- rooms and songs

  JsonElement enterRoom(String roomId, String code, String uid) {
    return withUser(uid, u -> {
      // Without a room id (a typed code) the room is the one with that code
      JsonObject r = first("rooms", o -> roomId.isEmpty() ? code.equals(str(o, "code")) : str(o, "roomId").equals(roomId));
      if (r == null) {
        return fail(NO_ROOM, "房间不存在");
      }
      if (!code.equals(str(r, "code")) && !code.equals(str(r, "sessionId"))) {
        return fail(WRONG_ROOM_CODE, "房间码错误");
      }
      if (!r.getAsJsonArray("users").contains(u.get("uid"))) {
        r.getAsJsonArray("users").add(u.get("uid"));
      }
      u.add("roomId", r.get("roomId"));
      // Who enters a room with no time left joins no session (and runs up no bill) until time is bought
      if (remaining(r) > 0) {
        u.add("sessionId", r.get("sessionId"));
      } else {
        u.remove("sessionId");
      }
      JsonObject reply = put(ok(), "ktvRoom", roomView(r));
      return put(reply, "ktvStore", storeOf(r));
    });
  }

  long remaining(JsonObject r) {
    return Math.max(0, r.get("expiresAt").getAsLong() - System.currentTimeMillis());
  }

  JsonObject roomView(JsonObject r) {
    JsonObject v = pick(r, "roomId", "storeId", "areaId", "sessionId", "roomName", "balance", "roomPrice", "billingId",
        "createdTime", "comboId", "comboName", "player");
    put(v, "resultCode", num(OK));
    v.addProperty("expiresIn", remaining(r));
    // 0 once the room's time is over: the app then loads the bill and leaves the room
    v.addProperty("status", remaining(r) > 0 ? 1 : 0);
    // A room with no time left has no open session: who enters it buys a combo first
    if (remaining(r) <= 0) {
      v.remove("sessionId");
    }
    return v;
  }

  JsonObject storeOf(JsonObject r) {
    return first("stores", o -> str(o, "storeId").equals(str(r, "storeId")));
  }

  JsonObject roomOf(JsonObject u) {
    return u.has("roomId") ? first("rooms", o -> str(o, "roomId").equals(str(u, "roomId"))) : null;
  }

  JsonElement userRoom(String uid) {
    return withRoom(uid, (u, r) -> roomView(r), fail(NO_ROOM, "未进入房间"));
  }

  JsonElement roomUsers(String uid) {
    return withRoom(uid, (u, r) -> {
      JsonArray list = new JsonArray();
      for (JsonElement e : r.getAsJsonArray("users")) {
        JsonObject o = user(e.getAsString());
        JsonObject ru = pick(o, "uid", "nickname", "avatar");
        ru.add("storeId", r.get("storeId"));
        ru.add("roomId", r.get("roomId"));
        ru.add("sessionId", r.get("sessionId"));
        ru.addProperty("gender", (int) num(o, "gender"));
        ru.addProperty("status", 0);
        list.add(ru);
      }
      return put(ok(), "roomUserList", list);
    }, fail(NO_ROOM, "未进入房间"));
  }

  JsonElement consumption(String uid) {
    return withRoom(uid, (u, r) -> {
      if (!u.has("sessionId")) {
        return JsonNull.INSTANCE;
      }
      JsonObject bill = new JsonObject();
      bill.addProperty("milliseconds", System.currentTimeMillis() - r.get("createdTime").getAsLong());
      double amount = 0;
      for (JsonElement e : filter("orders", o -> paid(o) && str(o, "billingId").equals(str(r, "billingId")))) {
        amount += num(e.getAsJsonObject(), "totalDue");
      }
      bill.addProperty("amount", amount);
      bill.add("roomName", r.get("roomName"));
      return bill;
    }, new JsonObject());
  }

  /** The control value of the player screen's skip button: the song playing counts as sung. */
  static final String SKIP = "4111121664";

  /** Records a command for the room's player (play control, bullet comment, waiter call). */
  JsonElement player(String uid, String key, JsonElement value) {
    return withRoom(uid, (u, r) -> {
      JsonObject p = r.getAsJsonObject("player");
      if (key.equals("control")) {
        p.add(key, value);
        if (value.getAsString().equals(SKIP) && r.has("playing")) {
          r.getAsJsonArray("sang").add(r.remove("playing"));
          startNext(r);
        }
      } else {
        if (!p.has(key)) {
          p.add(key, new JsonArray());
        }
        p.getAsJsonArray(key).add(value);
      }
      log("room " + str(r, "roomId") + " player " + key + ": " + value);
      return ok();
    }, fail(NO_ROOM, "未进入房间"));
  }

  JsonObject song(String songId) {
    return first("songs", o -> str(o, "id").equals(songId));
  }

  /** Type 3 orders a song, 1 sticks it to the top of the queue, 2 takes it off. */
  JsonElement controlSong(String uid, JsonObject c) {
    return withRoom(uid, (u, r) -> {
      String songId = str(c, "songId"), type = str(c, "controlValue");
      JsonArray queue = r.getAsJsonArray("queue");
      JsonObject queued = first(queue, o -> str(o, "id").equals(songId));
      JsonObject s = song(songId);
      if (s == null) {
        return fail(NOT_FOUND, "歌曲不存在");
      }
      if (type.equals("2")) {
        if (queued == null) {
          return fail(NOT_FOUND, "歌曲不在已点列表");
        }
        queue.remove(queued);
        return ok();
      }
      if (queued == null && queue.size() >= 100) {
        return fail(400, "最多点100首歌");
      }
      if (queued == null) {
        queued = requested(s, u);
      } else {
        queue.remove(queued);
      }
      if (type.equals("1")) {
        JsonArray sticky = new JsonArray();
        sticky.add(queued);
        sticky.addAll(queue);
        r.add("queue", sticky);
      } else {
        queue.add(queued);
      }
      startNext(r);
      return ok();
    }, fail(NO_ROOM, "未进入房间"));
  }

  JsonObject requested(JsonObject s, JsonObject u) {
    s.addProperty("plays", (long) num(s, "plays") + 1);
    JsonObject q = copy(s);
    q.add("uid", u.get("uid"));
    q.add("nickname", u.get("nickname"));
    q.add("avatar", u.get("avatar"));
    q.addProperty("isPhotoShow", 0);
    return q;
  }

  /** With nothing playing, the room's player takes the first song of the queue. */
  void startNext(JsonObject r) {
    JsonArray queue = r.getAsJsonArray("queue");
    if (!r.has("playing") && queue.size() > 0) {
      r.add("playing", queue.remove(0));
    }
  }

  JsonElement currentSong(String uid) {
    return withRoom(uid, (u, r) -> {
      if (!r.has("playing")) {
        return ok();
      }
      JsonObject s = copy(r.getAsJsonObject("playing"));
      JsonArray queue = r.getAsJsonArray("queue");
      if (queue.size() > 0) {
        s.add("nextSong", queue.get(0));
      }
      return s;
    }, fail(NO_ROOM, "未进入房间"));
  }

  JsonElement photoShow(String uid) {
    return withRoom(uid, (u, r) -> {
      Map<String, String> parts = multipart();
      JsonObject s = song(parts.get("songId"));
      if (s == null) {
        return fail(NOT_FOUND, "歌曲不存在");
      }
      JsonObject q = requested(s, u);
      q.addProperty("isPhotoShow", 1);
      JsonArray photos = new JsonArray();
      for (byte[] file : multipartFiles().values()) {
        photos.add(storeFile(file));
      }
      q.add("photos", photos);
      r.getAsJsonArray("queue").add(q);
      startNext(r);
      return ok();
    }, fail(NO_ROOM, "未进入房间"));
  }

  JsonElement favour(String uid, JsonObject s, boolean add) {
    return withUser(uid, u -> {
      JsonArray favs = u.getAsJsonArray("favorites");
      JsonObject old = first(favs, o -> str(o, "id").equals(str(s, "id")));
      if (add && old == null) {
        JsonObject known = song(str(s, "id"));
        if (known == null) {
          return fail(NOT_FOUND, "歌曲不存在");
        }
        favs.add(copy(known));
      } else if (!add && old != null) {
        favs.remove(old);
      }
      return ok();
    });
  }

  JsonElement songFeedback(String uid, JsonObject entry) {
    return withUser(uid, u -> {
      entry.add("uid", u.get("uid"));
      arr("songRequests").add(entry);
      log("song wanted by " + uid + ": " + str(entry, "song") + " / " + str(entry, "singer"));
      return ok();
    });
  }

  JsonElement newestSongs(JsonObject p) {
    JsonArray list = new JsonArray();
    JsonArray songs = arr("songs");
    for (int i = songs.size() - 1; i >= 0; i--) {
      list.add(songs.get(i));
    }
    return page(list, num(p, "pageNumber"), num(p, "pageSize"), "result");
  }

  JsonElement searchSongs(JsonObject p) {
    JsonArray list = filter("songs", o -> matches(p, "keyword", o, "song", "pinyin")
        && matches(p, "language", o, "language") && matches(p, "category", o, "category")
        && matches(p, "singer", o, "player"));
    if (!str(p, "order").isEmpty()) {
      list = sorted(list, "plays", true);
    }
    return page(list, num(p, "pageNumber"), num(p, "pageSize"), "result");
  }

  JsonElement searchSingers(JsonObject p) {
    JsonArray list = filter("singers", o -> matches(p, "keyword", o, "player", "pinyin") && matches(p, "type", o, "type"));
    return page(list, num(p, "pageNumber"), num(p, "pageSize"), "result");
  }

  /** True when the filter p[key] is blank, or is found in one of the fields (case aside). */
  static boolean matches(JsonObject p, String key, JsonObject o, String... fields) {
    String want = str(p, key).toLowerCase();
    if (want.isEmpty()) {
      return true;
    }
    for (String f : fields) {
      if (str(o, f).toLowerCase().contains(want)) {
        return true;
      }
    }
    return false;
  }

  // ---------------------------------------------------------------- goods, cart and orders

  Predicate<JsonObject> inStoreOf(JsonObject u) {
    JsonObject r = roomOf(u);
    return o -> r == null || str(o, "storeId").equals(str(r, "storeId"));
  }

  /** Goods after the goodsId cursor, limit of them, with nextVal for the next page. */
  JsonObject goodsPage(JsonArray list, long after, int limit) {
    JsonArray rest = new JsonArray();
    for (JsonElement e : sorted(list, "goodsId", false)) {
      if (num(e.getAsJsonObject(), "goodsId") > after) {
        rest.add(e);
      }
    }
    JsonArray items = limit(rest, limit);
    JsonObject reply = put(ok(), "items", items);
    reply.addProperty("totalCount", list.size());
    reply.addProperty("nextVal", rest.size() > items.size() ? (long) num(items.get(items.size() - 1).getAsJsonObject(), "goodsId") : 0);
    return reply;
  }

  JsonElement goodsSearch(String uid, JsonObject s) {
    return withUser(uid, u -> goodsPage(filter("goods", inStoreOf(u).and(o -> matches(s, "keyword", o, "goodsName", "description"))),
        (long) num(s, "goodsId"), (int) num(s, "limit")));
  }

  JsonElement goodsByCategory(String categoryId, String uid) {
    return withUser(uid, u -> put(goodsPage(filter("goods", inStoreOf(u).and(o -> str(o, "categorId").equals(categoryId))),
        (long) num(query, "goodsId"), (int) num(query, "limit")), "categoryId", str(categoryId)));
  }

  JsonElement relatedGoods(String goodsId) {
    JsonObject g = goodsObject(goodsId);
    if (g == null) {
      return fail(NOT_FOUND, "商品不存在");
    }
    return goodsPage(filter("goods", o -> str(o, "categorId").equals(str(g, "categorId")) && !str(o, "goodsId").equals(goodsId)),
        (long) num(query, "ts"), (int) num(query, "limit"));
  }

  JsonObject goodsObject(String goodsId) {
    return first("goods", o -> str(o, "goodsId").equals(goodsId));
  }

  JsonElement goods(String goodsId) {
    JsonObject g = goodsObject(goodsId);
    return g == null ? fail(NOT_FOUND, "商品不存在") : put(copy(g), "resultCode", num(OK));
  }

  JsonElement boxGoods() {
    JsonObject box = first("boxes", o -> str(o, "machineId").equals(query.get("machineId")) && str(o, "boxCode").equals(query.get("boxCode")));
    return box == null ? fail(NOT_FOUND, "柜格不存在") : goods(str(box, "goodsId"));
  }

  JsonElement setCart(JsonObject item) {
    return withUser(str(item, "uid"), u -> {
      JsonObject g = goodsObject(str(item, "goodsId"));
      if (g == null) {
        return fail(NOT_FOUND, "商品不存在");
      }
      int quantity = (int) num(item, "quantity");
      if (quantity > num(g, "stockQty")) {
        return fail(LOW_STOCK, "库存不足");
      }
      JsonArray cart = u.getAsJsonArray("cart");
      JsonObject line = first(cart, o -> str(o, "goodsId").equals(str(g, "goodsId")));
      if (line == null) {
        line = pick(g, "goodsId", "goodsName", "image", "price", "marketPrice", "stockQty", "isCombo");
        line.addProperty("cartId", id());
        line.add("uid", u.get("uid"));
        line.add("goodsStatus", g.get("status"));
        line.addProperty("status", 1);
        line.addProperty("createdTime", System.currentTimeMillis());
        cart.add(line);
      }
      line.addProperty("quantity", quantity);
      line.addProperty("updatedTime", System.currentTimeMillis());
      if (quantity <= 0) {
        cart.remove(line);
      }
      return ok();
    });
  }

  JsonElement deleteCart(String uid, String goodsId) {
    return withUser(uid, u -> {
      JsonObject line = first(u.getAsJsonArray("cart"), o -> str(o, "goodsId").equals(goodsId));
      if (line == null) {
        return fail(NOT_FOUND, "购物车中没有该商品");
      }
      u.getAsJsonArray("cart").remove(line);
      return ok();
    });
  }

  JsonObject order(String orderId) {
    return first("orders", o -> str(o, "orderId").equals(orderId));
  }

  static boolean paid(JsonObject order) {
    return order.get("paidTime").getAsLong() > 0;
  }

  /** A new order of the user's room; type is OrderDetail's orderType (1 goods, 2 combo, 3 lottery). */
  JsonObject newOrder(JsonObject u, JsonObject r, int type, String method) {
    JsonObject o = pick(u, "uid", "nickname", "avatar");
    o.addProperty("orderId", id());
    o.add("storeId", r.get("storeId"));
    o.add("storeName", storeOf(r).get("storeName"));
    o.add("roomId", r.get("roomId"));
    o.add("roomName", r.get("roomName"));
    o.add("billingId", r.get("billingId"));
    o.addProperty("orderType", type);
    o.addProperty("paymentMethod", method);
    o.addProperty("paidTime", 0);
    o.addProperty("balancePaidAmount", 0);
    o.addProperty("createdTime", System.currentTimeMillis());
    o.add("items", new JsonArray());
    return o;
  }

  static JsonObject item(JsonObject g, long id, double quantity) {
    JsonObject i = pick(g, "price", "marketPrice", "isCombo", "shipmentMethod", "boxMachineId", "boxCubeId", "boxNumber");
    i.addProperty("itemId", id);
    i.addProperty("name", str(g, g.has("goodsName") ? "goodsName" : "comboName"));
    i.addProperty("imageUrl", str(g, g.has("image") ? "image" : "imageUrl"));
    i.addProperty("quantity", (int) quantity);
    i.addProperty("status", 0);
    return i;
  }

  /**
   * Pays an order from the room's venue account when asked to and it holds enough; otherwise WeChat
   * Pay bills the order, or what the balance leaves of it, outside this server and the order stays
   * unpaid. Replies as PrepayOrderResponse, whose totalDue is what is left to pay.
   */
  JsonObject pay(JsonObject o, JsonObject r, Runnable onPaid) {
    double total = 0;
    for (JsonElement e : o.getAsJsonArray("items")) {
      total += num(e.getAsJsonObject(), "price") * num(e.getAsJsonObject(), "quantity");
    }
    o.addProperty("totalDue", total);
    JsonObject reply = put(ok(), "orderId", o.get("orderId"));
    reply.addProperty("totalDue", 0);
    boolean balance = str(o, "paymentMethod").equals("BALANCE");
    if (balance && num(r, "balance") >= total) {
      r.addProperty("balance", num(r, "balance") - total);
      o.addProperty("balancePaidAmount", total);
      o.addProperty("paidTime", System.currentTimeMillis());
      arr("orders").add(o);
      onPaid.run();
    } else {
      arr("orders").add(o);
      reply.addProperty("totalDue", balance ? total - num(r, "balance") : total);
      JsonObject wx = new JsonObject();
      wx.addProperty("appId", "wx-local");
      wx.addProperty("partnerId", "local");
      wx.addProperty("prePayId", "prepay-" + str(o, "orderId"));
      wx.addProperty("payPackage", "Sign=WXPay");
      wx.addProperty("noncestr", Long.toHexString(random.nextLong()));
      wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
      wx.addProperty("sign", "unsigned");
      reply.add("weixinPay", wx);
    }
    return reply;
  }

  JsonElement goodsOrder(JsonObject p) {
    return withRoom(str(p, "uid"), (u, r) -> {
      JsonObject o = newOrder(u, r, 1, str(p, "paymentMethod"));
      for (JsonElement e : p.has("items") ? p.getAsJsonArray("items") : new JsonArray()) {
        JsonObject g = goodsObject(str(e.getAsJsonObject(), "itemId"));
        double quantity = num(e.getAsJsonObject(), "quantity");
        if (g == null) {
          return fail(NOT_FOUND, "商品不存在");
        }
        if (quantity > num(g, "stockQty")) {
          return fail(LOW_STOCK, "库存不足: " + str(g, "goodsName"));
        }
        o.getAsJsonArray("items").add(item(g, (long) num(g, "goodsId"), quantity));
      }
      return pay(o, r, () -> {
        for (JsonElement e : o.getAsJsonArray("items")) {
          JsonObject i = e.getAsJsonObject(), g = goodsObject(str(i, "itemId"));
          g.addProperty("stockQty", (long) (num(g, "stockQty") - num(i, "quantity")));
          g.addProperty("saleQty", (long) (num(g, "saleQty") + num(i, "quantity")));
          if (str(i, "shipmentMethod").equals("BOX")) {
            i.addProperty("status", 1); // paid: its box opens (GoodsItem status 0 is a box that has not)
          }
          JsonObject line = first(u.getAsJsonArray("cart"), c -> str(c, "goodsId").equals(str(i, "itemId")));
          if (line != null) {
            u.getAsJsonArray("cart").remove(line);
          }
        }
      });
    }, fail(NO_ROOM, "未进入房间"));
  }

  JsonElement reopenBox(String orderId, String goodsId) {
    JsonObject o = order(orderId);
    JsonObject i = o == null ? null : first(o.getAsJsonArray("items"), x -> str(x, "itemId").equals(goodsId));
    if (i == null || !paid(o) || !str(i, "shipmentMethod").equals("BOX")) {
      return fail(NOT_FOUND, "没有可重开的柜格");
    }
    i.addProperty("reopened", (long) num(i, "reopened") + 1);
    log("box " + str(i, "boxMachineId") + "/" + str(i, "boxNumber") + " reopened for order " + orderId);
    return ok();
  }

  JsonElement payFailed(JsonObject p) {
    JsonObject o = order(str(p, "orderId"));
    if (o == null || !str(o, "uid").equals(str(p, "userId"))) {
      return fail(NOT_FOUND, "订单不存在");
    }
    if (!paid(o)) {
      o.addProperty("payFailed", true);
    }
    return ok();
  }

  JsonElement combos(String roomId) {
    JsonObject r = first("rooms", o -> str(o, "roomId").equals(roomId));
    String category = query.getOrDefault("categoryId", "");
    return r == null ? new JsonArray() : filter("combos", o -> str(o, "storeId").equals(str(r, "storeId"))
        && (category.isEmpty() || str(o, "categoryId").equals(category)));
  }

  JsonElement comboOrder(JsonObject p, boolean renew) {
    return withRoom(str(p, "uid"), (u, r) -> {
      if (!str(p, "roomId").equals(str(r, "roomId"))) {
        return fail(NO_ROOM, "不在该房间");
      }
      JsonArray items = p.has("items") ? p.getAsJsonArray("items") : new JsonArray();
      JsonObject c = items.size() == 0 ? null : first("combos", o -> str(o, "comboId").equals(str(items.get(0).getAsJsonObject(), "itemId")));
      if (c == null) {
        return fail(NOT_FOUND, "套餐不存在");
      }
      JsonObject o = newOrder(u, r, 2, str(p, "paymentMethod"));
      o.add("comboId", c.get("comboId"));
      o.add("comboName", c.get("comboName"));
      o.add("comboPrice", c.get("price"));
      o.getAsJsonArray("items").add(item(c, (long) num(c, "comboId"), 1));
      return pay(o, r, () -> {
        if (!renew) {
          r.addProperty("comboId", str(c, "comboId"));
          r.add("comboName", c.get("comboName"));
        }
        long from = Math.max(System.currentTimeMillis(), r.get("expiresAt").getAsLong());
        r.addProperty("expiresAt", from + (long) num(c, "duration") * 60000);
      });
    }, fail(NO_ROOM, "未进入房间"));
  }

  JsonElement orders(String uid, boolean room) {
    return withUser(uid, u -> {
      JsonObject r = roomOf(u);
      JsonArray list = sorted(filter("orders", o -> paid(o) && (room ? r != null && str(o, "roomId").equals(str(r, "roomId"))
          : str(o, "uid").equals(uid))), "orderId", true);
      return page(list, num(query, "pageNumber"), num(query, "pageSize"), "result");
    });
  }

  JsonElement billings(String uid, boolean room) {
    return withUser(uid, u -> {
      JsonObject r = roomOf(u);
      Map<String, JsonObject> bills = new HashMap<>();
      JsonArray list = new JsonArray();
      for (JsonElement e : sorted(filter("orders", o -> paid(o) && (room ? r != null && str(o, "roomId").equals(str(r, "roomId"))
          : str(o, "uid").equals(uid))), "orderId", true)) {
        JsonObject o = e.getAsJsonObject(), b = bills.get(str(o, "billingId"));
        if (b == null) {
          b = pick(o, "storeId", "billingId", "storeName", "roomId", "roomName", "createdTime");
          b.add("orderList", new JsonArray());
          bills.put(str(o, "billingId"), b);
          list.add(b);
        }
        b.getAsJsonArray("orderList").add(o);
        b.addProperty("totalPaid", num(b, "totalPaid") + num(o, "totalDue"));
        b.addProperty("balancePaidAmount", num(b, "balancePaidAmount") + num(o, "balancePaidAmount"));
      }
      return page(list, num(query, "pageNumber"), num(query, "pageSize"), "result");
    });
  }

  // ---------------------------------------------------------------- lottery

  JsonElement lotteryOrder(JsonObject p) {
    return withRoom(str(p, "uid"), (u, r) -> {
      JsonArray items = p.has("items") ? p.getAsJsonArray("items") : new JsonArray();
      JsonObject g = items.size() == 0 ? null : first("lotteryGoods", o -> str(o, "goodsId").equals(str(items.get(0).getAsJsonObject(), "itemId")));
      if (g == null || num(g, "stockQty") <= 0) {
        return fail(NOT_FOUND, "奖品已抽完");
      }
      JsonObject o = newOrder(u, r, 3, str(p, "paymentMethod"));
      JsonObject ticket = item(g, (long) num(g, "goodsId"), 1);
      ticket.add("price", g.get("lotteryPrice"));
      o.getAsJsonArray("items").add(ticket);
      return pay(o, r, () -> draw(o, g, u, r));
    }, fail(NO_ROOM, "未进入房间"));
  }

  /** One draw per paid ticket: the odds follow the goods price over the ticket price. */
  void draw(JsonObject o, JsonObject g, JsonObject u, JsonObject r) {
    int n = (int) Math.max(2, Math.round(num(g, "price") / Math.max(1, num(g, "lotteryPrice"))));
    int lucky = 1 + random.nextInt(n), mine = 1 + random.nextInt(n);
    JsonObject w = pick(u, "uid", "nickname", "avatar");
    w.addProperty("recordId", id());
    w.addProperty("winnerUid", lucky == mine ? (long) num(u, "uid") : 0);
    w.addProperty("gender", (int) num(u, "gender"));
    w.add("goodsId", g.get("goodsId"));
    w.add("goodsName", g.get("goodsName"));
    w.add("goodsImage", g.get("image"));
    w.add("goodsPrice", g.get("price"));
    w.add("lotteryPrice", g.get("lotteryPrice"));
    w.add("storeId", r.get("storeId"));
    w.add("storeName", storeOf(r).get("storeName"));
    w.add("roomId", r.get("roomId"));
    w.add("roomName", r.get("roomName"));
    w.addProperty("lotteryTime", System.currentTimeMillis());
    w.addProperty("luckyNumber", String.valueOf(lucky));
    w.addProperty("lotteryNumber", String.valueOf(mine));
    w.addProperty("status", 0);
    if (lucky == mine) {
      g.addProperty("stockQty", (long) num(g, "stockQty") - 1);
      g.addProperty("saleQty", (long) num(g, "saleQty") + 1);
    }
    arr("records").add(w);
    o.add("record", w);
  }

  JsonElement lotteryResult(String orderId) {
    JsonObject o = order(orderId);
    if (o == null || num(o, "orderType") != 3) {
      return fail(NOT_FOUND, "订单不存在");
    }
    JsonObject res = ok();
    if (!paid(o)) {
      res.addProperty("status", "WAITING");
      return res;
    }
    JsonObject w = o.getAsJsonObject("record");
    res.addProperty("status", "DONE");
    res.addProperty("transactionId", "T" + orderId + "-" + str(w, "recordId"));
    res.add("lotteryNumber", w.get("lotteryNumber"));
    res.add("goodsPrice", w.get("goodsPrice"));
    res.add("goodsId", w.get("goodsId"));
    res.addProperty("isWinner", num(w, "winnerUid") != 0 ? 1 : 0);
    return res;
  }

  /** Records newest first, limit of them before the ts cursor (lotteryTime); nextVal continues. */
  JsonElement records(Predicate<JsonObject> which) {
    long ts = (long) num(query, "ts");
    JsonArray rest = new JsonArray();
    for (JsonElement e : sorted(filter("records", which), "lotteryTime", true)) {
      if (ts <= 0 || num(e.getAsJsonObject(), "lotteryTime") < ts) {
        rest.add(e);
      }
    }
    JsonArray items = limit(rest, num(query, "limit"));
    JsonObject reply = put(ok(), "items", items);
    reply.addProperty("totalCount", rest.size());
    reply.addProperty("nextVal", rest.size() > items.size() ? (long) num(items.get(items.size() - 1).getAsJsonObject(), "lotteryTime") : 0);
    return reply;
  }

  JsonElement review(JsonObject p) {
    JsonObject w = first("records", o -> str(o, "recordId").equals(str(p, "recordId")));
    if (w == null || num(w, "winnerUid") == 0) {
      return fail(NOT_FOUND, "中奖记录不存在");
    }
    JsonObject review = new JsonObject();
    review.add("review", p.get("review"));
    review.addProperty("status", 0);
    w.add("review", review);
    return ok();
  }

  // ---------------------------------------------------------------- helpers

  interface RoomJob {
    JsonElement run(JsonObject user, JsonObject room);
  }

  interface UserJob {
    JsonElement run(JsonObject user);
  }

  JsonObject user(String uid) {
    return first("users", o -> str(o, "uid").equals(uid));
  }

  JsonElement withUser(String uid, UserJob job) {
    JsonObject u = user(uid);
    return u == null ? fail(RELOGIN, "用户不存在，请重新登录") : job.run(u);
  }

  /** Runs job with the user's room, or answers noRoom when the user has entered none. */
  JsonElement withRoom(String uid, RoomJob job, JsonElement noRoom) {
    return withUser(uid, u -> roomOf(u) == null ? noRoom : job.run(u, roomOf(u)));
  }

  long id() {
    return ++nextId;
  }

  JsonArray arr(String key) {
    return db.getAsJsonArray(key);
  }

  JsonObject first(String key, Predicate<JsonObject> p) {
    return first(arr(key), p);
  }

  static JsonObject first(JsonArray list, Predicate<JsonObject> p) {
    for (JsonElement e : list) {
      if (p.test(e.getAsJsonObject())) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  static JsonObject copy(JsonObject o) {
    return new JsonParser().parse(o.toString()).getAsJsonObject();
  }

  JsonArray filter(String key, Predicate<JsonObject> p) {
    JsonArray out = new JsonArray();
    for (JsonElement e : arr(key)) {
      if (p.test(e.getAsJsonObject())) {
        out.add(e);
      }
    }
    return out;
  }

  static JsonArray sorted(JsonArray list, String key, boolean descending) {
    List<JsonElement> items = new ArrayList<>();
    list.forEach(items::add);
    Comparator<JsonElement> by = Comparator.comparingDouble(e -> num(e.getAsJsonObject(), key));
    items.sort(descending ? by.reversed() : by);
    JsonArray out = new JsonArray();
    items.forEach(out::add);
    return out;
  }

  static JsonArray limit(JsonArray list, double limit) {
    JsonArray out = new JsonArray();
    for (int i = 0; i < list.size() && (limit <= 0 || i < limit); i++) {
      out.add(list.get(i));
    }
    return out;
  }

  /** One page (pageNumber from 1) under key, with PagedResponse's fields. */
  static JsonObject page(JsonArray list, double pageNumber, double pageSize, String key) {
    int number = Math.max(1, (int) pageNumber), size = pageSize > 0 ? (int) pageSize : 20;
    int pages = (list.size() + size - 1) / size;
    JsonArray items = new JsonArray();
    for (int i = (number - 1) * size; i < Math.min(list.size(), number * size); i++) {
      items.add(list.get(i));
    }
    JsonObject reply = put(ok(), key, items);
    reply.addProperty("totalCount", list.size());
    reply.addProperty("pageSize", size);
    reply.addProperty("pageNumber", number);
    reply.addProperty("pages", pages);
    reply.addProperty("prevPage", Math.max(1, number - 1));
    reply.addProperty("nextPage", number < pages ? number + 1 : 0);
    reply.addProperty("firstResult", (number - 1) * size);
    return reply;
  }

  static JsonObject pick(JsonObject o, String... keys) {
    JsonObject out = new JsonObject();
    for (String k : keys) {
      if (o.has(k)) {
        out.add(k, o.get(k));
      }
    }
    return out;
  }

  static JsonObject put(JsonObject o, String key, JsonElement value) {
    o.add(key, value == null ? JsonNull.INSTANCE : value);
    return o;
  }

  static JsonObject ok() {
    return fail(OK, "");
  }

  static JsonObject fail(int code, String message) {
    JsonObject r = new JsonObject();
    r.addProperty("resultCode", code);
    r.addProperty("resultMsg", message);
    r.addProperty("ts", System.currentTimeMillis());
    return r;
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static double num(JsonObject o, String key) {
    try {
      return Double.parseDouble(str(o, key));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static double num(Map<String, String> q, String key) {
    try {
      return Double.parseDouble(q.getOrDefault(key, "0"));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static JsonElement num(Number n) {
    return new com.google.gson.JsonPrimitive(n);
  }

  static JsonElement str(String s) {
    return new com.google.gson.JsonPrimitive(s == null ? "" : s);
  }

  JsonObject json() {
    String text = new String(body, StandardCharsets.UTF_8).trim();
    return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  /** The parts of a multipart/form-data body: name to content, files as bytes kept in latin-1. */
  Map<String, String[]> parts() {
    Map<String, String[]> parts = new HashMap<>();
    String boundary = contentType == null ? null : contentType.replaceAll("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
    if (boundary == null || boundary.equals(contentType)) {
      return parts;
    }
    String all = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) {
        continue;
      }
      String head = part.substring(0, split), content = part.substring(split + 4).replaceAll("\r\n$", "");
      String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
      String file = head.contains("filename=") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
      parts.put(name, new String[] {content, file});
    }
    return parts;
  }

  Map<String, String> multipart() {
    Map<String, String> out = new HashMap<>();
    parts().forEach((k, v) -> out.put(k, new String(v[0].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
    return out;
  }

  Map<String, byte[]> multipartFiles() {
    Map<String, byte[]> out = new java.util.TreeMap<>();
    parts().forEach((k, v) -> {
      if (v[1] != null) {
        out.put(k, v[0].getBytes(StandardCharsets.ISO_8859_1));
      }
    });
    return out;
  }

  static byte[] firstFile(Map<String, byte[]> files) {
    return files.isEmpty() ? null : files.values().iterator().next();
  }

  /** Keeps an uploaded image and gives the URL this server serves it from. */
  String storeFile(byte[] data) {
    if (data == null) {
      return null;
    }
    String name = id() + ".png";
    files.put(name, data);
    return url() + "files/" + name;
  }
}
