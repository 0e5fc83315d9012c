// Stand-in for the app's CRM server (not served here): HTTP API, H5 page and websocket on MockWebServer, data from stubs/server/seed.json, written from the app's calls.
package crmstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** In-memory CRM server: every handler reads and changes the tables loaded from the seed file. */
public final class CrmServer extends Dispatcher {
  /**
   * All data lives only in this process. The tables are filled from the seed file when the server
   * is built, and handlers change them in place, so every change is lost when the server stops. A
   * CRM server backed by storage keeps its records across restarts.
   */
  static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
  static final java.lang.reflect.Type MAP = new TypeToken<LinkedHashMap<String, Object>>() {}.getType();
  static final String SEED = "stubs/server/seed.json", H5 = "stubs/server/h5";
  static final List<String> LEAD_EXTRA = List.of("call_label", "last_call_time", "last_time", "next_time", "csource", "cid", "uid", "sid", "did");
  static final Set<String> OPEN = Set.of("api/login", "admin/system.Login/login", "admin/system.Login/smsCode");

  /** A refused request: answered as {"code":code,"msg":msg}. */
  static final class Refuse extends RuntimeException {
    final int code;
    Refuse(int code, String msg) { super(msg); this.code = code; }
  }

  /** One uploaded multipart file. */
  public record Upload(String filename, byte[] bytes) {}

  private final MockWebServer mws = new MockWebServer();
  private final Map<String, List<Map<String, Object>>> db = new LinkedHashMap<>();
  private final Map<String, Object> obj = new LinkedHashMap<>();
  private final Map<String, byte[]> blobs = new HashMap<>();
  private final Map<String, Object> tokens = new HashMap<>();
  private final List<WebSocket> sockets = new ArrayList<>();
  private long seq = 1000;
  private Map<String, Object> me;
  private String myToken = "";
  private int lastCode;

  public static CrmServer start(int port) {
    try {
      CrmServer s = new CrmServer(Files.readString(Paths.get(System.getProperty("crm.seed", SEED))));
      s.mws.setDispatcher(s);
      s.mws.start(InetAddress.getByName("127.0.0.1"), port);
      System.out.println("[crm] stand-in server at " + s.url());
      return s;
    } catch (IOException e) {
      throw new IllegalStateException("CRM stand-in could not start: " + e, e);
    }
  }

  public static void main(String[] args) throws InterruptedException {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    Thread.currentThread().join();
  }

  public void stop() { try { mws.shutdown(); } catch (IOException ignored) { } }

  /** Base URL with a trailing slash, e.g. http://127.0.0.1:8089/ */
  public String url() { return "http://127.0.0.1:" + mws.getPort() + "/"; }

  /** A copy of a table: leads, customers, contacts, activities, files, field_records, cdrs, callbacks, users, sms_codes, ... */
  public synchronized List<Map<String, Object>> table(String name) {
    return GSON.fromJson(GSON.toJson(db.getOrDefault(name, List.of())), new TypeToken<List<Map<String, Object>>>() {}.getType());
  }

  /** The server's settings (aes_key, longsign_number); writable. */
  @SuppressWarnings("unchecked")
  public synchronized Map<String, Object> settings() { return (Map<String, Object>) obj.get("settings"); }

  /** The `data` field of postEncryptionForm for these params, with the server's key. */
  public synchronized String encrypt(Map<String, ?> params) {
    return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, GSON.toJson(params).getBytes(StandardCharsets.UTF_8)));
  }

  /** Sends a text frame to every open websocket; returns how many took it. */
  public synchronized int push(String text) {
    int n = 0;
    for (WebSocket w : sockets) if (w.send(text)) n++;
    return n;
  }

  @SuppressWarnings("unchecked")
  CrmServer(String seed) {
    LocalDate d = LocalDate.now();
    Map<String, Object> m = GSON.fromJson(seed.replace("{today}", d.toString()).replace("{yesterday}", d.minusDays(1).toString()), MAP);
    m.forEach((k, v) -> {
      if (v instanceof List<?> l && (l.isEmpty() || l.get(0) instanceof Map)) db.put(k, (List<Map<String, Object>>) v);
      else obj.put(k, v);
    });
    obj.putIfAbsent("settings", new LinkedHashMap<String, Object>());
    for (String t : List.of("leads", "customers", "contacts", "activities", "files", "field_records", "cdrs", "callbacks", "users",
        "departments", "fields", "scenes", "helps", "blacklist", "city_prefixes", "sms_codes")) db.putIfAbsent(t, new ArrayList<>());
    for (Map<String, Object> u : db.get("users")) if (!s(u.get("token")).isEmpty()) tokens.put(s(u.get("token")), u.get("id"));
    for (Map<String, Object> f : db.get("files")) {
      byte[] b = f.containsKey("wav_seconds") ? wav((int) num(f.remove("wav_seconds"))) : s(f.remove("text")).getBytes(StandardCharsets.UTF_8);
      blobs.put(s(f.get("save_name")), b);
      f.put("size", String.valueOf(b.length));
    }
    for (Map<String, Object> l : db.get("leads")) {
      LEAD_EXTRA.forEach(k -> l.putIfAbsent(k, ""));
      defs("crm_leads").forEach(f -> l.putIfAbsent(s(f.get("field")), ""));
    }
    db.values().forEach(t -> t.forEach(r -> r.values().forEach(v -> { if (v instanceof Long n && n > seq && n < 1_000_000) seq = n; })));
  }

  private byte[] aes(int mode, byte[] in) {
    String k = s(settings().get("aes_key"));
    try {
      Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
      c.init(mode, new SecretKeySpec((k.isEmpty() ? "YOUR_AES_KEY_16B" : k).getBytes(StandardCharsets.UTF_8), "AES"));
      return c.doFinal(in);
    } catch (Exception e) { throw new Refuse(400, "加密数据无法解密"); }
  }

  @Override
  public MockResponse dispatch(RecordedRequest r) {
    String path = r.getRequestUrl() == null ? "/" : r.getRequestUrl().encodedPath();
    synchronized (this) {
      MockResponse resp;
      lastCode = 200;
      me = null;
      try {
        resp = route(r, path);
      } catch (Refuse e) {
        resp = json(env(e.code, e.getMessage(), null));
      } catch (RuntimeException e) {
        resp = json(env(500, "服务器错误：" + e, null));
      }
      System.out.println("[crm] " + r.getMethod() + " " + path + " -> " + lastCode + (me == null ? "" : " (user " + s(me.get("id")) + ")"));
      return resp;
    }
  }

  private MockResponse route(RecordedRequest r, String path) {
    if (path.equals("/wss") || path.startsWith("/wss/")) return new MockResponse().withWebSocketUpgrade(wsListener());
    if (path.equals("/") || path.equals("/h5") || path.equals("/h5/")) path = "/h5/index.html";
    if (path.startsWith("/h5/") || path.startsWith("/uploads/")) {
      String name = HttpUrl.get("http://x" + path).pathSegments().get(1);
      Path f = Paths.get(H5, name);
      byte[] b = path.startsWith("/uploads/") ? blobs.get(name) : null;
      if (path.startsWith("/h5/") && !name.contains("..") && Files.isRegularFile(f)) try { b = Files.readAllBytes(f); } catch (IOException ignored) { }
      if (b == null) { lastCode = 404; return new MockResponse().setResponseCode(404).setBody("not found"); }
      return new MockResponse().setHeader("Content-Type", type(path)).setBody(new Buffer().write(b));
    }
    String p = path.substring(1);
    var q = params(r);
    if (!OPEN.contains(p)) {
      String tk = r.getHeader("token");
      me = tk == null || tokens.get(tk) == null ? null : user(tokens.get(tk));
      if (me == null) throw new Refuse(401, "登录已失效，请重新登录");
      myToken = tk;
    }
    return json(handle(p, q));
  }

  private MockResponse json(Object body) {
    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
  }

  private static String type(String p) {
    return Map.of("html", "text/html; charset=utf-8", "js", "application/javascript", "css", "text/css", "png", "image/png", "jpg", "image/jpeg",
        "wav", "audio/wav", "txt", "text/plain; charset=utf-8").getOrDefault(p.substring(p.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
  }

  /** The app sends no text of its own: OkHttp answers pings; a text "ping"/heartbeat gets "pong", anything else an ack. */
  private WebSocketListener wsListener() {
    return new WebSocketListener() {
      @Override public void onOpen(WebSocket ws, Response response) {
        synchronized (CrmServer.this) { sockets.add(ws); }
        ws.send(GSON.toJson(map("type", "init", "client_id", "ws-" + Integer.toHexString(ws.hashCode()))));
        System.out.println("[crm] websocket opened");
      }
      @Override public void onMessage(WebSocket ws, String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        ws.send(t.equals("ping") || t.contains("heart") || t.contains("\"ping\"") ? "pong" : GSON.toJson(map("type", "ack", "data", text)));
      }
      @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }
      @Override public void onClosed(WebSocket ws, int code, String reason) { synchronized (CrmServer.this) { sockets.remove(ws); } }
      @Override public void onFailure(WebSocket ws, Throwable t, Response r) { synchronized (CrmServer.this) { sockets.remove(ws); } }
    };
  }

  /** Query string, urlencoded form (and the AES `data` form), multipart form and JSON body, merged into one map. */
  private Map<String, Object> params(RecordedRequest r) {
    Map<String, Object> m = new LinkedHashMap<>();
    HttpUrl u = r.getRequestUrl();
    if (u != null) for (String n : u.queryParameterNames()) m.put(n, u.queryParameter(n));
    byte[] body = r.getBody().readByteArray();
    if (body.length == 0) return m;
    String ct = Objects.toString(r.getHeader("Content-Type"), ""), text = new String(body, StandardCharsets.UTF_8);
    try {
      if (ct.contains("multipart")) {
        try (MultipartReader mr = new MultipartReader(new Buffer().write(body), MediaType.get(ct).parameter("boundary"))) {
          for (MultipartReader.Part part; (part = mr.nextPart()) != null; ) {
            String cd = Objects.toString(part.headers().get("Content-Disposition"), ""), name = attr(cd, "name"), fn = attr(cd, "filename");
            byte[] b = part.body().readByteArray();
            m.put(name, fn != null ? new Upload(fn, b) : new String(b, StandardCharsets.UTF_8));
          }
        }
      } else if (ct.contains("json") || !ct.contains("form") && text.trim().startsWith("{")) {
        Map<String, Object> j = GSON.fromJson(text, MAP);
        if (j != null) m.putAll(j);
      } else {
        HttpUrl f = HttpUrl.get("http://x/?" + text);
        for (String n : f.queryParameterNames()) m.put(n, f.queryParameter(n));
        if (m.get("data") instanceof String d && !d.startsWith("{") && !d.startsWith("[")) {
          m.remove("data");
          m.putAll(GSON.fromJson(new String(aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(d.replace(' ', '+'))), StandardCharsets.UTF_8), MAP));
        }
      }
    } catch (IOException | IllegalArgumentException | com.google.gson.JsonParseException e) {
      throw new Refuse(400, "请求数据无法解析：" + e.getMessage());
    }
    return m;
  }

  private static String attr(String cd, String key) {
    for (String part : cd.split(";")) {
      String t = part.trim();
      if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replaceAll("^\"|\"$", "");
    }
    return null;
  }

  private Object handle(String p, Map<String, Object> q) {
    switch (p) {
      case "api/login", "admin/system.Login/login": return login(q);
      case "admin/system.Login/smsCode": return smsCode(q);
      case "admin/system.UserCenter/info": return ok(userInfo(me));
      case "admin/system.UserCenter/socketBind": me.put("socket_client_id", first(q, "client_id", "clientId")); return ok("绑定成功", null);
      case "admin/system.Login/bindPhone": return bindPhone(q);
      case "admin/system.Login/updatePhoneDefault": return defaultPhone(q);
      case "admin/seats.Seats/feedback": return ok(map("is_free", s(seatUser(q).getOrDefault("is_free", "1"))));
      case "admin/seats.Seats/free": return setSeat(q);
      case "admin/three.RiskTel/getLongsign": return ok(map("longsign_number", s(settings().get("longsign_number"))));
      case "admin/three.RiskTel/risk": return risk(q);
      case "admin/three.RiskTel/getCallCityInfo": return ok(city(need(q, "phone", "号码")));
      case "admin/three.RiskTel/blackStatusReset": return blackReset(q);
      case "admin/task.Customer/getCustomerInfo", "admin/task.Customer/getCrmCustomerInfo": return ok(customerCard(need(q, "phone", "号码")));
      case "admin/task.Follow/callAfterFollow": return callAfterFollow(q);
      case "admin/seats.Seats/cdrlist": return ok(page(calls("cdrs", q, "created_time", "direction", "caller_id_number", "destination_number"), q, 20));
      case "admin/company.CallBack/callBackCdrlist": return ok(page(calls("callbacks", q, "create_time", "callee_number"), q, 20));
      case "admin/file.File/add": return recordUpload(q);
      case "admin/bussniess.Cdr/finish": return ok(map("num", finish(q)));
      case "admin/bussniess.Cdr/finishAll", "admin/bussniess.Cdr/finishAllFile": return finishAll(q);
      case "admin/setting.Help/list": return helpList(q);
      case "admin/setting.Help/info": return ok(helpOut(row("helps", "help_id", need(q, "help_id", "帮助ID"), "帮助内容不存在")));
      case "crm_php/crm/leads/index": return ok(page(leadRows(q).stream().map(this::leadOut).toList(), q, 20));
      case "crm_php/crm/leads/read": { // a lead that is gone reads as an empty record (the detail screen closes on it)
        var l = find("leads", "leads_id", first(q, "id", "leads_id"));
        return ok(l == null ? map() : leadOut(l));
      }
      case "crm_php/crm/leads/save": saveLead(q, false); return ok("添加成功", "添加成功"); // the app shows the data as its message
      case "crm_php/crm/leads/update": return ok("修改成功", map("leads_id", saveLead(q, true).get("leads_id")));
      case "crm_php/crm/leads/delete": db.get("leads").removeAll(leadsOf(q, "id", "leads_id")); return ok("删除成功", null);
      case "crm_php/crm/leads/transfer": return transfer(q);
      case "crm_php/crm/leads/transform": return transform(q);
      case "crm_php/crm/index/queryRepeat": return ok(queryRepeat(q));
      case "crm_php/admin/scene/index": return ok(page(db.get("scenes").stream().filter(x -> s(q.get("types")).isEmpty()
          || s(x.get("types")).equals(s(q.get("types")))).map(x -> map("scene_id", x.get("scene_id"), "types", x.get("types"), "name", x.get("name"))).toList(), q, 20));
      case "crm_php/admin/index/fields": return ok(fieldDefs(s(q.getOrDefault("types", "crm_leads")), null, false));
      case "crm_php/admin/field/getField": return getField(q);
      case "crm_php/crm/activity/index": return ok(activityList(q));
      case "crm_php/crm/activity/save": return saveActivity(q, !first(q, "activity_id").isEmpty());
      case "crm_php/crm/activity/update": return saveActivity(q, true);
      case "crm_php/crm/activity/delete", "crm_php/admin/message/delete":
        db.get("activities").remove(row("activities", "activity_id", need(q, "activity_id", "跟进记录ID"), "跟进记录不存在"));
        return ok("删除成功", null);
      case "crm_php/crm/activity/getPhrase": return ok(obj.getOrDefault("phrases", List.of()));
      case "crm_php/crm/setting/recordList": return ok(obj.getOrDefault("record_types", List.of()));
      case "crm_php/admin/file/index": return ok(page(filesOf(q), q, 100));
      case "crm_php/admin/file/save": return fileSave(q);
      case "crm_php/admin/file/delete": return fileDelete(q);
      case "crm_php/admin/index/fieldRecord": return ok(fieldRecords(q));
      case "crm_php/crm/contacts/index": return ok(contactList(q));
      case "crm_php/crm/contacts/save": return saveContact(q, false);
      case "crm_php/crm/contacts/update": return saveContact(q, true);
      case "crm_php/crm/contacts/setPrimary": return setPrimary(q);
      case "crm_php/admin/structures/index": return ok(deptTree(0));
      case "crm_php/admin/users/getUserList", "crm_php/admin/index/search": return ok(db.get("users").stream().map(this::userBean).toList());
      default: throw new Refuse(404, "接口不存在：" + p);
    }
  }

  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }
  private Map<String, Object> env(int code, String msg, Object data) {
    lastCode = code;
    var m = map("code", code, "msg", msg);
    if (data != null) m.put("data", data);
    return m;
  }
  private Map<String, Object> ok(Object data) { return env(200, "操作成功", data); }
  private Map<String, Object> ok(String msg, Object data) { return env(200, msg, data == null ? map() : data); }


  static String s(Object o) {
    if (o == null) return "";
    if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return String.valueOf(d.longValue());
    return o instanceof String || o instanceof Number || o instanceof Boolean ? o.toString() : GSON.toJson(o);
  }
  static double num(Object o) {
    try { return o instanceof Number n ? n.doubleValue() : Double.parseDouble(s(o).trim()); } catch (NumberFormatException e) { return 0; }
  }
  static int intOf(Object o, int def) { return s(o).trim().matches("-?\\d+(\\.0+)?") ? (int) num(o) : def; }

  /** A list parameter: JSON array, "[a, b]" (Kotlin toString of a list) or "a,b". */
  static List<String> strs(Object o) {
    List<String> out = new ArrayList<>();
    if (o instanceof Collection<?> c) {
      for (Object x : c) if (x instanceof Collection || x instanceof Map) out.add(s(x)); else out.addAll(strs(x));
      return out;
    }
    String t = s(o).trim();
    if (t.startsWith("[")) {
      try { for (Object x : GSON.fromJson(t, List.class)) out.add(s(x)); return out; }
      catch (RuntimeException e) { t = t.substring(1, t.endsWith("]") ? t.length() - 1 : t.length()); }
    }
    for (String x : t.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
    return out;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> asMap(Object o) {
    if (o instanceof Map) return (Map<String, Object>) o;
    String t = s(o).trim();
    if (t.startsWith("{")) try { return GSON.fromJson(t, MAP); } catch (RuntimeException ignored) { }
    return null;
  }

  private static String first(Map<String, Object> q, String... keys) {
    for (String k : keys) { List<String> l = strs(q.get(k)); if (!l.isEmpty()) return l.get(0); }
    return "";
  }
  private static String need(Map<String, Object> q, String key, String label) {
    String v = first(q, key);
    if (v.isEmpty()) throw new Refuse(400, "请填写" + label);
    return v;
  }
  private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
  private static Object idVal(String v) { return v.matches("\\d{1,15}") ? (Object) Long.valueOf(v) : v; }

  private Map<String, Object> find(String table, String key, Object id) {
    String k = s(id);
    if (!k.isEmpty()) for (Map<String, Object> r : db.get(table)) if (s(r.get(key)).equals(k)) return r;
    return null;
  }
  private Map<String, Object> row(String table, String key, Object id, String missing) {
    var r = find(table, key, id);
    if (r == null) throw new Refuse(400, missing);
    return r;
  }
  private Map<String, Object> user(Object id) { return find("users", "id", id); }
  private String uname(Object id) { Map<String, Object> u = user(id); return u == null ? "" : s(u.get("realname")); }
  private String abs(Object path) {
    String t = s(path);
    return t.isEmpty() || t.startsWith("http") ? t : url() + t.replaceFirst("^/", "");
  }
  private static <T> List<T> sorted(List<T> l, Comparator<T> c) { List<T> x = new ArrayList<>(l); x.sort(c); return x; }
  private static Comparator<Map<String, Object>> newest(String time, String id) {
    return Comparator.comparing((Map<String, Object> r) -> s(r.get(time))).thenComparingDouble(r -> num(r.get(id))).reversed();
  }

  /** Paging as ApiPagerResponse reads it: page is 1-based, offset = (page-1)*limit, over = page >= pages. */
  static Map<String, Object> page(List<?> rows, Map<String, Object> q, int defLimit) {
    int pg = Math.max(1, intOf(q.get("page"), 1)), limit = intOf(q.get("limit"), defLimit);
    if (limit <= 0) limit = defLimit;
    int total = rows.size(), from = Math.min(total, (pg - 1) * limit), pages = Math.max(1, (total + limit - 1) / limit);
    return map("list", new ArrayList<>(rows.subList(from, Math.min(total, from + limit))), "page", pg, "limit", limit,
        "offset", (pg - 1) * limit, "over", pg >= pages, "pages", pages, "count", total, "dataCount", total);
  }

  private Map<String, Object> userBean(Map<String, Object> u) {
    var d = find("departments", "id", u.get("structure_id"));
    return map("id", u.get("id"), "realname", u.get("realname"), "username", u.get("username"), "s_name", s(u.get("s_name")),
        "structure_name", d == null ? "" : d.get("name"), "group_name", s(u.get("s_name")));
  }

  private Map<String, Object> userInfo(Map<String, Object> u) {
    var company = Optional.ofNullable(asMap(obj.get("company"))).orElse(map());
    var roles = strs(u.get("role_ids"));
    boolean sup = roles.stream().anyMatch(x -> Set.of("9", "10", "11").contains(x));
    var m = map("user_id", s(u.get("id")), "username", u.get("username"), "nickname", u.get("realname"),
        "company_id", s(company.get("company_id")), "token", myToken, "protocol", "UDP", "company", company);
    for (String k : List.of("phone", "email", "card_slot", "physical_phone", "default_phone", "card_slot2", "physical_phone2", "default_phone2"))
      m.put(k, s(u.get(k)));
    m.putAll(map("id_name", u.get("realname"), "remaining", s(company.get("money")), "is_online", "1", "exten", u.getOrDefault("exten", map()),
        "company_setting", obj.get("company_setting"), "is_company_super", sup ? 1 : 0,
        "role_ids", roles.stream().map(Integer::valueOf).toList(), "user_meal_list", u.getOrDefault("user_meal_list", List.of()),
        "call_back_info", u.getOrDefault("call_back_info", List.of()), "sip", obj.getOrDefault("sip", map("sip_url", "", "sip_port", "")),
        "roles", List.of(sup ? "管理员" : "销售")));
    m.values().removeIf(Objects::isNull);
    return m;
  }

  private Object login(Map<String, Object> q) {
    String name = first(q, "username", "phone", "account"), pw = first(q, "password", "pwd");
    if (name.isEmpty() || pw.isEmpty()) throw new Refuse(400, "请输入账号和密码");
    var u = db.get("users").stream().filter(x -> name.equals(s(x.get("username"))) || name.equals(s(x.get("phone"))))
        .findFirst().orElse(null);
    if (u == null || !pw.equals(s(u.get("password")))) throw new Refuse(400, "账号或密码错误");
    me = u;
    myToken = "tk-" + UUID.randomUUID().toString().replace("-", "");
    tokens.put(myToken, u.get("id"));
    return ok(userInfo(u));
  }

  private void checkCode(String phone, Map<String, Object> q) {
    String code = need(q, "captcha_code", "验证码");
    var l = db.get("sms_codes");
    for (int i = l.size() - 1; i >= 0; i--) if (s(l.get(i).get("phone")).equals(phone) && s(l.get(i).get("code")).equals(code)) return;
    throw new Refuse(400, "验证码错误");
  }

  private Object smsCode(Map<String, Object> q) {
    String phone = need(q, "phone", "手机号");
    if (!phone.matches("1\\d{10}")) throw new Refuse(400, "手机号格式不正确");
    String code = String.format("%06d", new Random().nextInt(1_000_000));
    db.get("sms_codes").add(map("phone", phone, "code", code, "time", now()));
    // The code is only stored in sms_codes and printed to the console. No text message goes to the
    // phone, unlike a verification service, which sends the code to the number.
    System.out.println("[crm] sms code for " + phone + ": " + code);
    return ok("发送成功", null);
  }

  private Object bindPhone(Map<String, Object> q) {
    String phone = first(q, "physical_phone", "phone");
    if (phone.isEmpty()) throw new Refuse(400, "请填写手机号");
    checkCode(phone, q);
    var u = Optional.ofNullable(user(first(q, "user_id"))).orElse(me);
    String sfx = first(q, "card_slot").equals("2") ? "2" : "";
    boolean def = first(q, "default_phone").equals("1");
    u.putAll(map("physical_phone" + sfx, phone, "card_slot" + sfx, sfx.isEmpty() ? "1" : "2", "default_phone" + sfx, def ? "1" : "0"));
    if (def) u.put("default_phone" + (sfx.isEmpty() ? "2" : ""), "0");
    return ok("绑定成功", null);
  }

  private Object defaultPhone(Map<String, Object> q) {
    String a = first(q, "default_phone"), b = first(q, "default_phone2");
    if (a.isEmpty() && b.isEmpty()) throw new Refuse(400, "请选择默认线路");
    if (a.equals("1") && s(me.get("physical_phone")).isEmpty() || b.equals("1") && s(me.get("physical_phone2")).isEmpty())
      throw new Refuse(400, "该卡槽未绑定号码");
    if (!a.isEmpty()) me.put("default_phone", a);
    if (!b.isEmpty()) me.put("default_phone2", b);
    return ok("设置成功", null);
  }

  private Map<String, Object> exten(Map<String, Object> u) { return Optional.ofNullable(asMap(u.get("exten"))).orElse(map()); }

  private Map<String, Object> seatUser(Map<String, Object> q) {
    String ex = first(q, "exten_number");
    if (ex.isEmpty()) return me;
    return db.get("users").stream().filter(u -> ex.equals(s(exten(u).get("exten_number")))).findFirst().orElseThrow(() -> new Refuse(400, "坐席不存在"));
  }

  private Object setSeat(Map<String, Object> q) {
    String st = first(q, "is_free", "status", "seats_status", "type");
    if (!st.equals("0") && !st.equals("1")) throw new Refuse(400, "请设置坐席状态(1空闲/0忙碌)");
    seatUser(q).put("is_free", st);
    return ok(st.equals("1") ? "已置闲" : "已置忙", null);
  }

  /** Province, city and carrier by the longest matching number prefix of the seed. */
  private Map<String, Object> city(String phone) {
    String d = phone.replaceAll("\\D", "").replaceFirst("^(0086|86)(?=1\\d{10}$)", "");
    Map<String, Object> best = null;
    for (Map<String, Object> c : db.get("city_prefixes")) {
      String pre = s(c.get("prefix"));
      if (d.startsWith(pre) && (best == null || pre.length() > s(best.get("prefix")).length())) best = c;
    }
    var b = best == null ? map() : best;
    return map("provice", s(b.get("provice")), "city_county_simple", s(b.get("city_county_simple")), "isp", s(b.get("isp")));
  }

  private Map<String, Object> leadByPhone(String phone) {
    for (Map<String, Object> l : db.get("leads")) if (phone.equals(s(l.get("mobile"))) || phone.equals(s(l.get("telephone")))) return l;
    for (Map<String, Object> c : db.get("contacts")) {
      var l = phone.equals(s(c.get("mobile"))) ? find("leads", "leads_id", c.get("leads_id")) : null;
      if (l != null) return l;
    }
    return null;
  }

  /** Risk check before a call; a call that may go ahead gets a CDR row whose id Cdr/finish echoes later. */
  private Object risk(Map<String, Object> q) {
    String phone = need(q, "phone", "号码");
    var black = find("blacklist", "phone", phone);
    var lead = find("leads", "leads_id", first(q, "leads_id", "uid"));
    if (lead == null) lead = leadByPhone(phone);
    boolean risky = black != null || lead != null && !s(lead.get("call_label")).isEmpty();
    var m = map("is_risk", risky, "msg", black != null ? s(black.get("msg")) : risky ? "该号码已被标记为" + lead.get("call_label") + "，禁止外呼" : "",
        "cdr_id", "", "telX", "", "currentPhone", phone);
    if (risky) return ok(m);
    var ex = exten(me);
    int ct = (int) num(ex.get("call_type"));
    for (Object cb : (List<?>) me.getOrDefault("call_back_info", List.of()))
      if ((int) num(asMap(cb).get("type")) == ct) m.put("telX", s(asMap(cb).get("telX")));
    String tn = ct == 0 ? "SIP" : ct == 1 ? "SIM卡" : "回拨";
    long id = ++seq;
    db.get("cdrs").add(map("cdr_id", id, "user_id", me.get("id"), "direction", "outbound", "caller_id_number", phone,
        "destination_number", s(ex.get("exten_number")), "callee_number", phone, "account", me.get("username"), "type", tn,
        "call_type_name", tn, "call_type", lead != null ? "1" : first(q, "cdr_call_type"), "call_type_id", lead != null ? s(lead.get("leads_id")) : "",
        "csource", first(q, "csource", "call_source"), "cid", first(q, "cid"), "sid", first(q, "sid"), "did", first(q, "did"),
        "billsec", 0L, "duration", 0L, "created_time", now(), "hungup_time", "", "record_filename", "", "status", "calling"));
    m.put("cdr_id", String.valueOf(id));
    return ok(m);
  }

  private Object blackReset(Map<String, Object> q) {
    for (Map<String, Object> l : leadsOf(q, "ids", "id")) {
      l.put("call_label", "");
      l.put("call_status", "未呼叫");
      db.get("blacklist").removeIf(b -> s(b.get("phone")).equals(s(l.get("mobile"))));
      fieldLog("crm_leads", l.get("leads_id"), "将线索移出黑名单");
    }
    return ok("操作成功", null);
  }

  private List<Map<String, Object>> customerCard(String phone) {
    var l = leadByPhone(phone);
    List<Map<String, Object>> out = new ArrayList<>();
    if (l != null) for (Map<String, Object> f : defs("crm_leads")) {
      String field = s(f.get("field"));
      out.add(map("name", f.get("name"), "value", field.equals("owner_user_id") ? uname(l.get(field)) : s(l.get(field)), "field", field,
          "form_type", f.get("form_type"), "show_name", f.get("name")));
    }
    return out;
  }

  private Object callAfterFollow(Map<String, Object> q) {
    String content = need(q, "content", "小记内容");
    var lead = find("leads", "leads_id", first(q, "leads_id"));
    if (lead == null) lead = leadByPhone(first(q, "phone"));
    if (lead == null) throw new Refuse(400, "未找到该号码对应的线索");
    if (!first(q, "level").isEmpty()) lead.put("level", first(q, "level"));
    addActivity(map("types", "crm_leads", "activity_type_id", lead.get("leads_id"), "category", "打电话", "content", content), lead);
    return ok("保存成功", null);
  }

  /** A time filter: ["from","to"] or [[">=","..."],["<=","..."]] (also as JSON text). */
  private static boolean timeOk(String v, Object cond) {
    List<?> l;
    try { l = cond instanceof List<?> x ? x : GSON.fromJson(s(cond), List.class); } catch (RuntimeException e) { l = strs(cond); }
    if (l == null) return true;
    if (l.size() == 2 && !(l.get(0) instanceof List)) return v.compareTo(s(l.get(0))) >= 0 && v.compareTo(s(l.get(1))) <= 0;
    for (Object o : l) {
      if (!(o instanceof List<?> c) || c.size() < 2) continue;
      int cmp = v.compareTo(s(c.get(1)));
      boolean good = switch (s(c.get(0))) {
        case ">=" -> cmp >= 0; case "<=" -> cmp <= 0; case ">" -> cmp > 0; case "<" -> cmp < 0; default -> cmp == 0;
      };
      if (!good) return false;
    }
    return true;
  }

  private Map<String, Object> callOut(Map<String, Object> c) {
    Map<String, Object> m = new LinkedHashMap<>(c);
    String t = s(c.getOrDefault("created_time", c.get("create_time")));
    m.putAll(map("created_time", t, "create_time", t, "cdr_id", s(c.getOrDefault("cdr_id", c.get("id")))));
    m.putAll(city(s(c.get(!c.containsKey("direction") ? "callee_number" : s(c.get("direction")).equals("outbound") ? "caller_id_number" : "destination_number"))));
    for (String k : List.of("record_filename", "record_url")) if (c.containsKey(k)) m.put(k, abs(c.get(k)));
    return m;
  }

  /** Call rows of the user, newest first: exact-match keys, time filter, and `group` keeps one row per value. */
  private List<Map<String, Object>> calls(String table, Map<String, Object> q, String timeKey, String... exact) {
    String uid = first(q, "user_id").isEmpty() ? s(me.get("id")) : first(q, "user_id"), group = first(q, "group");
    var filter = Optional.ofNullable(asMap(q.get("filter"))).orElse(map());
    Set<String> seen = new HashSet<>();
    List<Map<String, Object>> out = new ArrayList<>();
    rows:
    for (Map<String, Object> c : sorted(db.get(table), newest(timeKey, "cdr_id"))) {
      if (!s(c.get("user_id")).equals(uid)) continue;
      for (String k : exact) if (!first(q, k).isEmpty() && !first(q, k).equals(s(c.get(k)))) continue rows;
      for (Object cond : Arrays.asList(filter.get(timeKey), q.get(timeKey))) if (cond != null && !timeOk(s(c.get(timeKey)), cond)) continue rows;
      if (group.isEmpty() || seen.add(s(c.get(group)))) out.add(callOut(c));
    }
    return out;
  }

  /** Ends a call: stores its result and counts it on the lead it was made from; returns the cdr_id. */
  private String finish(Map<String, Object> q) {
    String id = need(q, "cdr_id", "通话ID(cdr_id)"), callee = first(q, "callee_id_number");
    var c = find("cdrs", "cdr_id", id);
    if (c == null) {
      if (callee.isEmpty()) throw new Refuse(400, "通话记录不存在");
      var l = leadByPhone(callee);
      c = map("cdr_id", idVal(id), "user_id", me.get("id"), "direction", "outbound", "account", me.get("username"), "caller_id_number", callee,
          "callee_number", callee, "destination_number", first(q, "caller_id_number"), "type", "SIM卡", "call_type_name", "SIM卡",
          "call_type", l == null ? "" : "1", "call_type_id", l == null ? "" : s(l.get("leads_id")), "created_time", now());
      db.get("cdrs").add(c);
    }
    for (String k : List.of("answered_time", "hungup_time")) if (!first(q, k).isEmpty()) c.put(k, first(q, k));
    if (!first(q, "billsec").isEmpty()) c.put("billsec", (long) num(first(q, "billsec")));
    if (!first(q, "record_filename").isEmpty()) c.put("record_filename", first(q, "record_filename").replaceFirst("^/", ""));
    c.putIfAbsent("billsec", 0L);
    c.put("duration", Math.max((long) num(c.get("billsec")), (long) num(c.get("duration"))));
    if (!"done".equals(c.put("status", "done"))) {
      var l = s(c.get("call_type")).equals("1") ? find("leads", "leads_id", c.get("call_type_id")) : null;
      if (l != null) l.putAll(map("call_nums", (long) num(l.get("call_nums")) + 1, "call_status", num(c.get("billsec")) > 0 ? "已接通" : "未接通",
          "last_call_time", s(c.get("hungup_time")).isEmpty() ? now() : s(c.get("hungup_time"))));
    }
    return id;
  }

  /** The queued calls file (a JSON array of CallInfoBean), each finished as by Cdr/finish. */
  private Object finishAll(Map<String, Object> q) {
    Object src = q.get("file") instanceof Upload u ? new String(u.bytes(), StandardCharsets.UTF_8) : q.get("list");
    List<?> calls = src instanceof List<?> l ? l : GSON.fromJson(s(src).isEmpty() ? "null" : s(src), List.class);
    if (calls == null) throw new Refuse(400, "请上传话单文件");
    List<String> done = new ArrayList<>();
    for (Object o : calls) if (asMap(o) != null && !s(asMap(o).get("cdr_id")).isEmpty()) done.add(finish(asMap(o)));
    return ok("同步成功", map("num", done.size(), "cdr_ids", done));
  }

  private Map<String, Object> store(Upload u, String types, Object moduleId, String type) {
    String name = u.filename().isEmpty() ? "file" : u.filename(), save = UUID.randomUUID().toString().replace("-", "")
        + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    blobs.put(save, u.bytes());
    var f = map("file_id", ++seq, "types", types, "module_id", moduleId, "name", name, "save_name", save,
        "size", String.valueOf(u.bytes().length), "type", type, "create_user_id", me.get("id"), "create_time", now());
    db.get("files").add(f);
    return f;
  }

  private Map<String, Object> fileOut(Map<String, Object> f) {
    Map<String, Object> m = new LinkedHashMap<>(f);
    String path = url() + "uploads/" + f.get("save_name"), n = s(f.get("name"));
    m.putAll(map("file_id", s(f.get("file_id")), "file_path", path, "file_path_thumb", s(f.get("type")).equals("img") ? path : "",
        "createName", uname(f.get("create_user_id")), "ext", n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : "", "readOnly", "0",
        "user_id_info", userBean(Optional.ofNullable(user(f.get("create_user_id"))).orElse(me))));
    return m;
  }

  private List<Map<String, Object>> filesOf(Map<String, Object> q) {
    String mod = first(q, "module", "types"), id = need(q, "module_id", "关联对象");
    return sorted(db.get("files"), newest("create_time", "file_id")).stream()
        .filter(f -> (mod.isEmpty() || s(f.get("types")).equals(mod)) && s(f.get("module_id")).equals(id)).map(this::fileOut).toList();
  }

  private Object fileSave(Map<String, Object> q) {
    if (!(q.get("file") instanceof Upload u)) throw new Refuse(400, "请选择要上传的文件");
    String type = first(q, "type").isEmpty() ? "file" : first(q, "type");
    var f = fileOut(store(u, first(q, "module"), idVal(first(q, "module_id")), type));
    return ok("上传成功", map("file_id", f.get("file_id"), "path", f.get("file_path"), "name", f.get("name"), "url", f.get("file_path"),
        "type", type.equals("img") ? 1 : 2, "file_path", f.get("file_path")));
  }

  private Object fileDelete(Map<String, Object> q) {
    String save = first(q, "save_name"), id = first(q, "file_id");
    var f = db.get("files").stream().filter(x -> !save.isEmpty() && s(x.get("save_name")).equals(save)
        || !id.isEmpty() && s(x.get("file_id")).equals(id)).findFirst().orElseThrow(() -> new Refuse(400, "附件不存在"));
    db.get("files").remove(f);
    blobs.remove(s(f.get("save_name")));
    return ok("删除成功", null);
  }

  private Object recordUpload(Map<String, Object> q) {
    if (!(q.get("file") instanceof Upload u)) throw new Refuse(400, "请选择录音文件");
    var f = store(u, first(q, "file_type").isEmpty() ? "audio" : first(q, "file_type"), 0L, "audio");
    String path = "uploads/" + f.get("save_name");
    return ok("上传成功", map("file_id", f.get("file_id"), "file_name", f.get("name"), "file_path", path, "file_url", url() + path));
  }

  private List<Map<String, Object>> defs(String types) {
    return sorted(db.get("fields").stream().filter(f -> s(f.get("types")).equals(types)).toList(), Comparator.comparingDouble(f -> num(f.get("order_id"))));
  }

  private static String tableOf(String types) {
    return switch (types) { case "crm_contacts" -> "contacts"; case "crm_customer" -> "customers"; default -> "leads"; };
  }
  private static String idKey(String table) {
    return switch (table) { case "contacts" -> "contacts_id"; case "customers" -> "customer_id"; default -> "leads_id"; };
  }

  /** CustomFieldBean.value is always a string; users and leads go JSON-encoded inside it. */
  private String fieldValue(Map<String, Object> f, Map<String, Object> rec) {
    String ft = s(f.get("form_type"));
    Object v = rec.get(s(f.get("field")));
    if (ft.equals("user") || ft.equals("single_user")) {
      var us = strs(v).stream().map(this::user).filter(Objects::nonNull).map(this::userBean).toList();
      return ft.equals("user") ? GSON.toJson(us) : us.isEmpty() ? "" : GSON.toJson(us.get(0));
    }
    if (ft.equals("leads")) {
      var l = find("leads", "leads_id", v);
      return l == null ? "[]" : GSON.toJson(List.of(map("leads_id", l.get("leads_id"), "customer_id", l.get("leads_id"), "name", l.get("name"))));
    }
    return s(v);
  }

  private List<Map<String, Object>> fieldDefs(String types, Map<String, Object> rec, boolean system) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> f : defs(types))
      out.add(map("field_id", s(f.getOrDefault("field_id", types + "." + f.get("field"))), "types", types, "field", f.get("field"),
          "name", f.get("name"), "form_type", f.get("form_type"), "value", rec == null ? "" : fieldValue(f, rec), "is_unique", (int) num(f.get("is_unique")),
          "is_null", (int) num(f.get("is_null")), "order_id", (int) num(f.get("order_id")), "system", 0, "setting", f.getOrDefault("setting", List.of()),
          "wy_setting", f.getOrDefault("wy_setting", List.of())));
    if (system && rec != null)
      for (String[] x : new String[][] {{"create_user_id", "创建人"}, {"owner_user_id", "负责人"}, {"create_time", "创建时间"}, {"update_time", "更新时间"}, {"last_time", "最后跟进时间"}})
        out.add(map("field", x[0].replace("_id", "_name"), "name", x[1], "form_type", "text", "types", types, "system", 1, "setting", List.of(),
            "value", x[0].endsWith("_user_id") ? uname(rec.get(x[0])) : s(rec.get(x[0]))));
    return out;
  }

  private Object getField(Map<String, Object> q) {
    String types = s(q.get("types")).isEmpty() ? "crm_" + s(q.getOrDefault("controller", "leads")) : s(q.get("types"));
    String action = first(q, "action"), id = first(q, "action_id"), t = tableOf(types);
    var rec = id.isEmpty() || action.equals("save") ? null : row(t, idKey(t), id, "数据不存在或已删除");
    return ok(fieldDefs(types, rec, action.equals("read")));
  }

  private void fieldLog(String types, Object actionId, String... lines) {
    db.get("field_records").add(map("id", ++seq, "user_id", me.get("id"), "create_time", System.currentTimeMillis() / 1000, "types", types,
        "action_id", actionId, "content", List.of(lines)));
  }

  private List<Map<String, Object>> fieldRecords(Map<String, Object> q) {
    String types = s(q.getOrDefault("types", "crm_leads")), id = need(q, "action_id", "关联对象");
    return sorted(db.get("field_records"), Comparator.comparingDouble((Map<String, Object> r) -> num(r.get("create_time"))).thenComparingDouble(r -> num(r.get("id"))).reversed())
        .stream().filter(r -> s(r.get("types")).equals(types) && s(r.get("action_id")).equals(id)).map(r -> {
          Map<String, Object> m = new LinkedHashMap<>(r);
          m.putAll(map("id", s(r.get("id")), "user_id", s(r.get("user_id")), "action_id", s(r.get("action_id")),
              "user_id_info", userBean(Optional.ofNullable(user(r.get("user_id"))).orElse(me))));
          return m;
        }).toList();
  }

  private Map<String, Object> leadOut(Map<String, Object> l) {
    Map<String, Object> m = new LinkedHashMap<>(l);
    m.putAll(map("leads_id", s(l.get("leads_id")), "owner_user_name", uname(l.get("owner_user_id")),
        "create_user_name", uname(l.get("create_user_id")), "call_nums", s(l.get("call_nums"))));
    return m;
  }

  private static void flat(Object v, List<String> out) {
    if (v instanceof Collection<?> c) for (Object x : c) flat(x, out);
    else if (v instanceof Map<?, ?> m) out.add(s(m.get("name")));
    else if (!s(v).isEmpty()) out.add(s(v));
  }

  /**
   * One filter condition {condition: is|isNot|contains, form_type, value:[...]}. "已呼叫" is 已接通 or 未接通; call_label
   * filters as the flag "1" (marked) / "0"; dates match by prefix; user/structure/position values by containment.
   */
  private boolean matches(Map<String, Object> l, String field, Map<String, Object> cond) {
    List<String> vals = new ArrayList<>();
    flat(cond.get("value") instanceof String t ? strs(t) : cond.get("value"), vals);
    if (vals.isEmpty()) return true;
    String c = s(cond.get("condition")), ft = s(cond.get("form_type"));
    String v = field.equals("call_label") ? (s(l.get(field)).isEmpty() ? "0" : "1") : s(l.get(field));
    boolean hit = vals.stream().anyMatch(x -> x.equals(v) || field.equals("call_status") && x.equals("已呼叫") && (v.equals("已接通") || v.equals("未接通"))
        || ft.startsWith("date") && !v.isEmpty() && v.startsWith(x)
        || (c.equals("contains") || ft.equals("position") || ft.equals("map_address")) && (v.contains(x) || strs(v).contains(x)));
    return c.startsWith("isNot") || c.startsWith("not") ? !hit : hit;
  }

  /** Leads after scene, search and condition filters, in the asked order (default: last changed first). */
  private List<Map<String, Object>> leadRows(Map<String, Object> q) {
    Map<String, Object> conds = new LinkedHashMap<>();
    String sceneId = first(q, "scene_id");
    if (!sceneId.isEmpty() && !sceneId.equals("-1")) {
      var data = asMap(row("scenes", "scene_id", sceneId, "场景不存在").get("data"));
      if (data != null) conds.putAll(asMap(GSON.toJson(data).replace("{me}", s(me.get("id")))));
    }
    q.forEach((k, v) -> { Map<String, Object> c = asMap(v); if (c != null && c.containsKey("condition")) conds.put(k, c); });
    String search = s(q.get("search")).trim(), of = s(q.get("order_field"));
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Map<String, Object> l : db.get("leads")) {
      boolean ok = search.isEmpty() || List.of("name", "mobile", "telephone", "contacts_name").stream().anyMatch(k -> s(l.get(k)).contains(search));
      for (Map.Entry<String, Object> e : conds.entrySet()) {
        var c = asMap(e.getValue());
        ok &= matches(l, s(c.get("type")).isEmpty() ? e.getKey() : s(c.get("type")), c);
      }
      if (ok) rows.add(l);
    }
    Comparator<Map<String, Object>> cmp = of.isEmpty() ? newest("update_time", "leads_id") : Comparator.comparing((Map<String, Object> l) -> s(l.get(of)));
    return sorted(rows, !of.isEmpty() && s(q.get("order_type")).equalsIgnoreCase("desc") ? cmp.reversed() : cmp);
  }

  /** Stores the form fields of `types` from q into rec (required and unique checked); a new rec gets an id and joins its table. */
  private Map<String, Object> saveFields(String types, Map<String, Object> rec, Map<String, Object> q, boolean update, List<String> changes) {
    String t = tableOf(types);
    for (Map<String, Object> f : defs(types)) {
      String field = s(f.get("field")), name = s(f.get("name"));
      boolean given = q.containsKey(field);
      String v = !given ? s(rec.get(field)) : s(f.get("form_type")).matches("user|single_user|leads|structure|customer") ? first(q, field)
          : q.get(field) instanceof Collection<?> c ? c.stream().map(CrmServer::s).collect(Collectors.joining(",")) : s(q.get(field));
      if (num(f.get("is_null")) == 1 && v.trim().isEmpty()) throw new Refuse(400, "请填写" + name);
      if (num(f.get("is_unique")) == 1 && !v.isEmpty() && db.get(t).stream().anyMatch(r -> r != rec && s(r.get(field)).equals(v)))
        throw new Refuse(400, name + "“" + v + "”已存在");
      if (given && !v.equals(s(rec.get(field))) && update) changes.add("将" + name + "由“" + s(rec.get(field)) + "”修改为“" + v + "”");
      if (given || !rec.containsKey(field)) rec.put(field, rec.get(field) instanceof Number || field.endsWith("_id") ? idVal(v) : v);
    }
    rec.put("update_time", now());
    if (!update) {
      rec.putAll(map(idKey(t), ++seq, "create_user_id", me.get("id"), "create_time", now()));
      if (s(rec.get("owner_user_id")).isEmpty()) rec.put("owner_user_id", me.get("id"));
      db.get(t).add(rec);
    }
    return rec;
  }

  private Map<String, Object> saveLead(Map<String, Object> q, boolean update) {
    Map<String, Object> l = update ? row("leads", "leads_id", need(q, "leads_id", "线索ID"), "该线索不存在") : new LinkedHashMap<>();
    if (!update) {
      for (String k : LEAD_EXTRA) l.put(k, first(q, k));
      l.putAll(map("call_status", "未呼叫", "call_nums", 0L));
    }
    List<String> changes = new ArrayList<>();
    saveFields("crm_leads", l, q, update, changes);
    if (s(l.get("call_status")).isEmpty()) l.put("call_status", "未呼叫"); // the form's empty 呼叫状态: not called yet
    if (!update) changes.add("新建了线索");
    if (!changes.isEmpty()) fieldLog("crm_leads", l.get("leads_id"), changes.toArray(new String[0]));
    return l;
  }

  private List<Map<String, Object>> leadsOf(Map<String, Object> q, String... keys) {
    List<String> ids = new ArrayList<>();
    for (String k : keys) ids.addAll(strs(q.get(k)));
    if (ids.isEmpty()) throw new Refuse(400, "请选择线索");
    var ls = ids.stream().map(i -> find("leads", "leads_id", i)).filter(Objects::nonNull).distinct().toList();
    if (ls.isEmpty()) throw new Refuse(400, "线索不存在或已删除");
    return ls;
  }

  private Object transfer(Map<String, Object> q) {
    var ls = leadsOf(q, "leads_id", "id");
    var to = user(first(q, "owner_user_id"));
    if (to == null) throw new Refuse(400, "请选择负责人");
    for (Map<String, Object> l : ls) {
      fieldLog("crm_leads", l.get("leads_id"), "将负责人由 " + uname(l.get("owner_user_id")) + " 变更为 " + to.get("realname"));
      l.putAll(map("owner_user_id", to.get("id"), "update_time", now()));
    }
    return ok("转移成功", null);
  }

  /** Turns leads into customers: a customer row per lead (its contacts follow), the lead leaves the lead list. */
  private Object transform(Map<String, Object> q) {
    for (Map<String, Object> l : leadsOf(q, "leads_id", "id")) {
      long cid = ++seq;
      var c = map("customer_id", cid, "leads_id", l.get("leads_id"), "deal_status", "未成交", "create_user_id", me.get("id"),
          "create_time", now(), "update_time", now());
      for (String k : List.of("name", "mobile", "telephone", "level", "owner_user_id", "detail_address")) c.put(k, l.get(k));
      db.get("customers").add(c);
      for (Map<String, Object> ct : db.get("contacts")) if (s(ct.get("leads_id")).equals(s(l.get("leads_id")))) ct.put("customer_id", cid);
      db.get("leads").remove(l);
      fieldLog("crm_customer", cid, "由线索“" + l.get("name") + "”转化而来");
    }
    return ok("转化成功", null);
  }

  private List<Map<String, Object>> queryRepeat(Map<String, Object> q) {
    String content = need(q, "content", "查重内容"), type = first(q, "type");
    List<Map<String, Object>> out = new ArrayList<>();
    for (String[] t : new String[][] {{"leads", "leads_id", "线索", "crm_leads"}, {"customers", "customer_id", "客户", "crm_customer"}, {"contacts", "contacts_id", "联系人", "crm_contacts"}})
      for (Map<String, Object> r : db.get(t[0]))
        if (type.equals("phone") || type.equals("mobile") ? content.equals(s(r.get("mobile"))) || content.equals(s(r.get("telephone"))) : s(r.get("name")).contains(content))
          out.add(map("id", s(r.get(t[1])), "name", s(r.get("name")), "owner_user_name", uname(r.get("owner_user_id")), "last_time", s(r.get("last_time")),
              "create_time", s(r.get("create_time")), "module", t[3], "mobile", s(r.get("mobile")), "telephone", s(r.get("telephone")), "type", t[2]));
    return out;
  }

  private static long activityType(String types) {
    return switch (types) { case "crm_customer" -> 2; case "crm_contacts" -> 3; case "crm_business" -> 5; case "crm_contract" -> 6; default -> 1; };
  }

  private Map<String, Object> activityOut(Map<String, Object> a) {
    Map<String, Object> m = new LinkedHashMap<>(a);
    for (String k : List.of("activity_id", "activity_type", "activity_type_id", "type", "create_user_id")) m.put(k, s(a.get(k)));
    var l = find("leads", "leads_id", a.get("activity_type_id"));
    var fs = strs(a.get("file_ids")).stream().map(i -> find("files", "file_id", i)).filter(Objects::nonNull).map(this::fileOut).toList();
    m.putAll(map("activity_type_name", l == null ? "" : s(l.get("name")), "create_user_name", uname(a.get("create_user_id")),
        "fileList", fs.stream().filter(f -> !s(f.get("type")).equals("img")).toList(), "imgList", fs.stream().filter(f -> s(f.get("type")).equals("img")).toList(),
        "file_ids", String.join(",", strs(a.get("file_ids"))), "customer_list", List.of(), "contacts_list", List.of(), "business_list", List.of(), "contract_list", List.of()));
    return m;
  }

  private Map<String, Object> activityList(Map<String, Object> q) {
    String types = first(q, "crmType", "types").isEmpty() ? "crm_leads" : first(q, "crmType", "types"), id = need(q, "activity_type_id", "关联对象");
    var kinds = strs(q.get("type"));
    return page(sorted(db.get("activities"), newest("create_time", "activity_id")).stream()
        .filter(a -> num(a.get("activity_type")) == activityType(types) && s(a.get("activity_type_id")).equals(id) && (kinds.isEmpty() || kinds.contains(s(a.get("type")))))
        .map(this::activityOut).toList(), q, 20);
  }

  private void addActivity(Map<String, Object> a, Map<String, Object> lead) {
    a.putAll(map("activity_id", ++seq, "activity_type", activityType(s(a.get("types"))), "create_user_id", me.get("id"), "create_time", now(), "update_time", now()));
    for (Object[] d : new Object[][] {{"type", "1"}, {"next_time", ""}, {"file_ids", List.of()}}) a.putIfAbsent((String) d[0], d[1]);
    db.get("activities").add(a);
    if (lead != null) lead.putAll(map("last_time", now(), "last_record", a.get("content"), "update_time", now()));
  }

  private Object saveActivity(Map<String, Object> q, boolean update) {
    String content = need(q, "content", "跟进内容"), types = first(q, "types", "crmType").isEmpty() ? "crm_leads" : first(q, "types", "crmType");
    if (update) {
      var a = row("activities", "activity_id", need(q, "activity_id", "跟进记录ID"), "跟进记录不存在");
      a.putAll(map("content", content, "update_time", now()));
      for (String k : List.of("category", "next_time")) if (q.containsKey(k)) a.put(k, first(q, k));
      if (q.containsKey("file_id")) a.put("file_ids", strs(q.get("file_id")));
      return ok("修改成功", null);
    }
    String target = need(q, "activity_type_id", "关联对象");
    var lead = types.equals("crm_leads") ? row("leads", "leads_id", target, "该线索不存在") : null;
    var a = map("types", types, "activity_type_id", idVal(target), "type", "1", "category", first(q, "category"), "content", content,
        "next_time", first(q, "next_time"), "file_ids", strs(q.get("file_id")));
    for (String k : List.of("contacts_ids", "customer_ids", "business_ids", "contract_ids")) a.put(k, String.join(",", strs(q.get(k))));
    addActivity(a, lead);
    if (lead != null && !first(q, "next_time").isEmpty()) lead.put("next_time", first(q, "next_time"));
    return ok("保存成功", map("activity_id", a.get("activity_id")));
  }

  private Map<String, Object> contactOut(Map<String, Object> c) {
    Map<String, Object> m = new LinkedHashMap<>(c);
    var cu = Optional.ofNullable(find("customers", "customer_id", c.get("customer_id"))).orElse(map());
    Map<String, Object> info = new LinkedHashMap<>();
    for (String k : List.of("customer_id", "name", "mobile", "telephone", "deal_status")) info.put(k, s(cu.get(k)));
    m.putAll(map("contacts_id", s(c.get("contacts_id")), "customer_id", s(c.get("customer_id")), "primary", (int) num(c.get("primary")),
        "owner_user_name", uname(c.get("owner_user_id")), "create_user_name", uname(c.get("create_user_id")), "customer_name", s(cu.get("name")),
        "customer_id_info", info));
    return m;
  }

  private Map<String, Object> contactList(Map<String, Object> q) {
    String lead = first(q, "leads_id"), cust = first(q, "customer_id");
    return page(sorted(db.get("contacts"), Comparator.comparingDouble((Map<String, Object> c) -> -num(c.get("primary"))).thenComparingDouble(c -> num(c.get("contacts_id"))))
        .stream().filter(c -> (lead.isEmpty() || s(c.get("leads_id")).equals(lead)) && (cust.isEmpty() || s(c.get("customer_id")).equals(cust)))
        .map(this::contactOut).toList(), q, 100);
  }

  private Object saveContact(Map<String, Object> q, boolean update) {
    Map<String, Object> c = update ? row("contacts", "contacts_id", need(q, "contacts_id", "联系人ID"), "联系人不存在") : new LinkedHashMap<>();
    String lead = first(q, "leads_id");
    if (!lead.isEmpty()) row("leads", "leads_id", lead, "该线索不存在");
    saveFields("crm_contacts", c, q, update, new ArrayList<>());
    if (!first(q, "customer_id").isEmpty()) c.put("customer_id", idVal(first(q, "customer_id")));
    if (!update) c.put("primary", db.get("contacts").stream().anyMatch(x -> x != c && !lead.isEmpty() && s(x.get("leads_id")).equals(lead) && num(x.get("primary")) == 1) ? 0L : 1L);
    if (!lead.isEmpty()) fieldLog("crm_leads", idVal(lead), (update ? "修改了联系人 " : "新建了联系人 ") + c.get("name"));
    String msg = update ? "修改成功" : "添加成功";
    return ok(msg, msg); // the app shows the data as its message
  }

  private Object setPrimary(Map<String, Object> q) {
    var c = row("contacts", "contacts_id", need(q, "contacts_id", "联系人ID"), "联系人不存在");
    String lead = first(q, "leads_id").isEmpty() ? s(c.get("leads_id")) : first(q, "leads_id");
    for (Map<String, Object> x : db.get("contacts")) if (s(x.get("leads_id")).equals(lead)) x.put("primary", 0L);
    c.put("primary", 1L);
    return ok("设置成功", null);
  }

  private List<Map<String, Object>> deptTree(long pid) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> d : db.get("departments"))
      if ((long) num(d.get("pid")) == pid) out.add(map("id", d.get("id"), "name", d.get("name"), "pid", d.get("pid"), "children", deptTree((long) num(d.get("id"))),
          "user_id", db.get("users").stream().filter(u -> s(u.get("structure_id")).equals(s(d.get("id")))).map(this::userBean).toList()));
    return out;
  }

  private Map<String, Object> helpOut(Map<String, Object> h) {
    Map<String, Object> m = new LinkedHashMap<>(h);
    m.putAll(map("help_id", s(h.get("help_id")), "type", (int) num(h.get("type"))));
    if (num(h.get("type")) == 1) m.put("type_content", abs(h.get("type_content")));
    return m;
  }

  private Object helpList(Map<String, Object> q) {
    var types = strs(q.get("type"));
    return ok(page(db.get("helps").stream().filter(h -> types.isEmpty() || types.contains(s(h.get("type")))).map(this::helpOut).toList(), q, 20));
  }

  /** A silent 8 kHz 8-bit mono WAV, for the seed's recordings. */
  static byte[] wav(int seconds) {
    int n = 8000 * Math.max(1, seconds);
    Buffer b = new Buffer().writeUtf8("RIFF").writeIntLe(36 + n).writeUtf8("WAVEfmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1)
        .writeIntLe(8000).writeIntLe(8000).writeShortLe(1).writeShortLe(8).writeUtf8("data").writeIntLe(n);
    for (int i = 0; i < n; i++) b.writeByte(128);
    return b.readByteArray();
  }
}
