// Stand-in for the app's backend server (standin.server): model/api's paths, in memory, on this machine.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Stand-in for the app's backend server, running on this machine: the paths of model/api that the
 * screens call, on JDK HttpServer + Gson, with an in-memory store of only what the app sent it
 * (accounts, uploads). Answers are {code, msg, data} with the codes ServerCodeUtil knows; pages are
 * HTML. Codes it would e-mail are printed to its log instead.
 *
 * Rules:
 * - A user's token is his id, and is what the app passes wherever a userId is asked.
 * - E-mail code types: 1 register, 2 login, 3 password reset; 6 digits, valid codeLifeMillis, used once.
 * - Uploads are kept per user by dataTime ("yyyy-MM-dd HH:mm:ss"; the same dataTime replaces the
 *   record). Static record: the glasses' running totals of the day, ydTime / fydTime normal /
 *   unusual reading minutes, syTime use minutes, lightSum minutes in sufficient light, stepNum
 *   steps; the latest of a day stands for that day. Details record: one sample a minute;
 *   lightIntensity lux, env 1 outdoors, model 2 electronic screen, exJlFlag 1 eyes too close,
 *   exJzFlag 1 neck past its angle.
 * - A day: light = mean lux of the samples; of the latest static record, normal / unusual
 *   reading = ydTime / fydTime, steps = stepNum, light duration = lightSum; outdoors, electronic,
 *   close reading (low coverage), cervical = minutes (samples) with env 1, model 2, exJlFlag 1, exJzFlag 1;
 *   succession = the longest run of samples in consecutive minutes. dayReport's var1..var8 are
 *   light, normal reading, steps, outdoors, light duration, close reading, cervical, succession.
 * - Scores, 0-100 each: light min(lux/500,1), normal reading yd/(yd+fyd), steps min(steps/6000,1),
 *   outdoors min(min/120,1), light duration min(min/120,1), close reading max(0,1-min/60),
 *   cervical max(0,1-min/60), succession max(0,1-min/120); all 0 on a day without uploads; the
 *   total is their mean. Health score: the percent of other users whose total today is lower.
 * - Averages: mean over the range's days that have uploads. Cervical chart: today's cervical
 *   minutes per hour, sum the day's. Eye risk (last 7 days, mean of days with uploads): one point
 *   each for outdoors under 120 min, close reading over 30 min, unusual over 30% of reading, light
 *   under 300 lux; 0-1 low, 2 medium, 3-4 high. page/terms, page/privacy, page/service: plain HTML.
 */
public class BackendStandIn {

    /** How long an e-mailed code stays valid. */
    public static long codeLifeMillis = 5 * 60_000;

    private static HttpServer server;
    private static final Gson gson = new Gson();
    private static final Random random = new Random();
    private static final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, Object[]> codes = new HashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static final Map<String, TreeMap<String, JsonObject>> statics = new HashMap<>();
    private static final Map<String, TreeMap<String, JsonObject>> details = new HashMap<>();
    private static final Map<String, JsonObject> alarms = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static int nextId = 10001;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        start(port);
        System.out.println("Backend stand-in listening at http://127.0.0.1:" + port + "/");
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendStandIn::handle);
        server.start();
    }

    /** The last code "e-mailed" to this address, or null. */
    public static synchronized String lastEmailCode(String email) {
        return lastCodes.get(email);
    }

    /** Forgets every account, code and upload. */
    public static synchronized void reset() {
        users.clear();
        codes.clear();
        lastCodes.clear();
        statics.clear();
        details.clear();
        alarms.clear();
    }

    private static class Fault extends RuntimeException {
        final int code;

        Fault(int code) {
            super("error " + code);
            this.code = code;
        }
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        Object answer;
        try {
            JsonObject p = new JsonObject();
            addPairs(p, ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet())
                    p.add(e.getKey(), e.getValue());
            } else if (type.contains("form")) {
                addPairs(p, body);
            }
            Function<JsonObject, Object> route = routes.get(ex.getRequestURI().getPath().substring(1));
            answer = route == null ? reply(404, "no such path", null) : route.apply(p);
        } catch (Fault f) {
            answer = reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            answer = reply(1001, "parameter error: " + e.getMessage(), null);
        }
        boolean html = answer instanceof String;
        byte[] out = (html ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void addPairs(JsonObject p, String pairs) {
        if (pairs == null || pairs.isEmpty()) return;
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    private static JsonObject ok(Object data) {
        return reply(200, "success", data);
    }

    /** A parameter that must be there and not be empty: else 1002. */
    private static String need(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) throw new Fault(1002);
        return e.getAsString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonObject user(String id) {
        JsonObject u = users.get(id);
        if (u == null) throw new Fault(1003);
        return u;
    }

    private static JsonObject userBy(String key, String value, boolean mustExist) {
        for (JsonObject u : users.values())
            if (value.equals(str(u, key))) return u;
        if (mustExist) throw new Fault(1003);
        return null;
    }

    /** The user as the app sees it: everything but the password. */
    private static JsonObject info(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private static Object register(JsonObject p, String key) {
        String account = need(p, key), password = need(p, "password");
        if (userBy(key, account, false) != null) throw new Fault(1006);
        if (key.equals("email")) checkCode(account, 1, need(p, "code"));
        JsonObject u = new JsonObject();
        u.addProperty("token", String.valueOf(nextId++));
        u.addProperty(key, account);
        u.addProperty("password", password);
        for (String k : new String[]{"name", "age"}) if (str(p, k) != null) u.addProperty(k, str(p, k));
        users.put(str(u, "token"), u);
        return ok(null);
    }

    private static Object login(JsonObject p, String key) {
        JsonObject u = userBy(key, need(p, key), true);
        if (!need(p, "password").equals(str(u, "password"))) throw new Fault(1004);
        return ok(info(u));
    }

    private static void checkCode(String email, int type, String code) {
        Object[] sent = codes.get(email + "|" + type);
        if (sent == null || !sent[0].equals(code)) throw new Fault(1011);
        if (System.currentTimeMillis() > (Long) sent[1]) throw new Fault(1012);
        codes.remove(email + "|" + type);
    }

    private static Object sendEmail(JsonObject p) {
        String email = need(p, "email");
        int type = Integer.parseInt(need(p, "type"));
        JsonObject u = userBy("email", email, false);
        if (type == 1 && u != null) throw new Fault(1006);
        if (type != 1 && u == null) throw new Fault(1003);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email + "|" + type, new Object[]{code, System.currentTimeMillis() + codeLifeMillis});
        lastCodes.put(email, code);
        System.out.println("[backend stand-in] e-mail code for " + email + " (type " + type + "): " + code);
        return ok(null);
    }

    private static Object upload(JsonObject p, Map<String, TreeMap<String, JsonObject>> store) {
        String id = str(user(need(p, "userId")), "token");
        TreeMap<String, JsonObject> records = store.computeIfAbsent(id, k -> new TreeMap<>());
        for (JsonElement e : p.getAsJsonArray("data")) {
            String time = need(e.getAsJsonObject(), "dataTime");
            LocalDateTime.parse(time, TIME);
            records.put(time, e.getAsJsonObject());
        }
        return ok(null);
    }

    private static Iterable<JsonObject> records(Map<String, TreeMap<String, JsonObject>> store, String id, LocalDate day) {
        TreeMap<String, JsonObject> all = store.getOrDefault(id, new TreeMap<>());
        return all.subMap(day.toString(), day + "\uffff").values();
    }

    /** A day's values, in DailyReportBean's order, then fyd, electronic and whether it has uploads. */
    private static int[] day(String id, LocalDate day) {
        int[] v = new int[11];
        int samples = 0, luxSum = 0, prev = -2, run = 0;
        for (JsonObject r : records(statics, id, day)) { // by dataTime: the latest totals stand
            v[1] = num(r, "ydTime");
            v[8] = num(r, "fydTime");
            v[2] = num(r, "stepNum");
            v[4] = num(r, "lightSum");
            v[10] = 1;
        }
        for (JsonObject r : records(details, id, day)) {
            samples++;
            luxSum += num(r, "lightIntensity");
            if (num(r, "env") == 1) v[3]++;
            if (num(r, "exJlFlag") == 1) v[5]++;
            if (num(r, "exJzFlag") == 1) v[6]++;
            if (num(r, "model") == 2) v[9]++;
            String t = str(r, "dataTime");
            int minute = Integer.parseInt(t.substring(11, 13)) * 60 + Integer.parseInt(t.substring(14, 16));
            run = minute == prev ? run : minute == prev + 1 ? run + 1 : 1;
            prev = minute;
            v[7] = Math.max(v[7], run);
            v[10] = 1;
        }
        v[0] = samples == 0 ? 0 : Math.round(luxSum / (float) samples);
        return v;
    }

    private static double[] scores(int[] v) {
        double[] s = {Math.min(v[0] / 500.0, 1), v[1] + v[8] == 0 ? 0 : v[1] / (double) (v[1] + v[8]),
                Math.min(v[2] / 6000.0, 1), Math.min(v[3] / 120.0, 1), Math.min(v[4] / 120.0, 1),
                Math.max(0, 1 - v[5] / 60.0), Math.max(0, 1 - v[6] / 60.0), Math.max(0, 1 - v[7] / 120.0), 0};
        for (int i = 0; i < 8; i++) {
            s[i] = v[10] == 0 ? 0 : round(s[i] * 100);
            s[8] += s[i] / 8;
        }
        s[8] = round(s[8]);
        return s;
    }

    private static double round(double d) {
        return Math.round(d * 10) / 10.0;
    }

    private static Object dayReport(JsonObject p) {
        int[] v = day(str(user(need(p, "userId")), "token"), LocalDate.parse(need(p, "dateStr")));
        double[] s = scores(v);
        JsonObject o = new JsonObject();
        for (int i = 0; i < 8; i++) {
            o.addProperty("var" + (i + 1), v[i]);
            o.addProperty("var" + (i + 1) + "Score", s[i]);
        }
        o.addProperty("sumScore", s[8]);
        return ok(o);
    }

    private static Object monthDays(JsonObject p) {
        String id = str(user(need(p, "userId")), "token");
        YearMonth month = YearMonth.parse(need(p, "dateStr").substring(0, 7));
        JsonArray a = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            JsonObject o = new JsonObject();
            o.addProperty("date", month.atDay(d).toString());
            o.addProperty("flag", day(id, month.atDay(d))[10]);
            a.add(o);
        }
        return ok(a);
    }

    /** One {dateOrTime, data} row per day of the range: the value at index i of day(). */
    private static Function<JsonObject, Object> series(int i) {
        return p -> {
            String id = str(user(need(p, "userId")), "token");
            JsonArray a = new JsonArray();
            for (LocalDate d = LocalDate.parse(need(p, "startDate")); !d.isAfter(LocalDate.parse(need(p, "endDate"))); d = d.plusDays(1)) {
                JsonObject o = new JsonObject();
                o.addProperty("dateOrTime", d.toString());
                o.addProperty("data", String.valueOf(day(id, d)[i]));
                a.add(o);
            }
            return ok(a);
        };
    }

    /** Means of day() over the days from start to end that have uploads. */
    private static double[] means(String id, LocalDate start, LocalDate end) {
        double[] m = new double[11];
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            int[] v = day(id, d);
            for (int i = 0; i < 11; i++) m[i] += v[i];
        }
        for (int i = 0; i < 10 && m[10] > 0; i++) m[i] /= m[10];
        return m;
    }

    private static Object averages(JsonObject p) {
        double[] m = means(str(user(need(p, "userId")), "token"), LocalDate.parse(need(p, "startDate")), LocalDate.parse(need(p, "endDate")));
        JsonObject o = new JsonObject();
        String[] keys = {"luxNum", "ydNum", "sportNum", "outNum", null, "eyeNum", "jzNum", null, "fydNum", "dzNum"};
        for (int i = 0; i < keys.length; i++)
            if (keys[i] != null) o.addProperty(keys[i], i == 6 ? (Number) round(m[i]) : (Number) Math.round(m[i]));
        return ok(o);
    }

    private static Object cervicalChart(JsonObject p) {
        String id = str(user(need(p, "userId")), "token");
        int[] hours = new int[24];
        for (JsonObject r : records(details, id, LocalDate.now()))
            if (num(r, "exJzFlag") == 1) hours[Integer.parseInt(str(r, "dataTime").substring(11, 13))]++;
        JsonArray a = new JsonArray();
        int sum = 0;
        for (int h = 0; h < 24; h++) {
            JsonObject o = new JsonObject();
            o.addProperty("hour", h);
            o.addProperty("num", hours[h]);
            a.add(o);
            sum += hours[h];
        }
        JsonObject o = new JsonObject();
        o.addProperty("sum", sum);
        o.add("data", a);
        return ok(o);
    }

    private static Object healthScore(JsonObject p) {
        String id = str(user(need(p, "userId")), "token");
        double mine = scores(day(id, LocalDate.now()))[8];
        int others = 0, lower = 0;
        for (String other : users.keySet()) {
            if (other.equals(id)) continue;
            others++;
            if (scores(day(other, LocalDate.now()))[8] < mine) lower++;
        }
        return ok(others == 0 ? 0.0 : round(100.0 * lower / others));
    }

    private static final Map<String, String[]> RISK_TEXT = Map.of(
            "en", new String[]{"Myopia risk prediction", "No data of the last 7 days yet.", "Low risk", "Medium risk", "High risk",
                    "Outdoors (min/day)", "Close reading (min/day)", "Unusual reading (min/day)", "Light (lux)"},
            "zh-CN", new String[]{"近视风险预测", "最近7天还没有数据。", "低风险", "中风险", "高风险",
                    "户外(分钟/天)", "近距离阅读(分钟/天)", "不正常阅读(分钟/天)", "光照(lux)"},
            "zh-TW", new String[]{"近視風險預測", "最近7天還沒有數據。", "低風險", "中風險", "高風險",
                    "戶外(分鐘/天)", "近距離閱讀(分鐘/天)", "不正常閱讀(分鐘/天)", "光照(lux)"},
            "ja", new String[]{"近視リスク予測", "過去7日間のデータはまだありません。", "低リスク", "中リスク", "高リスク",
                    "屋外(分/日)", "近距離読書(分/日)", "不適切な読書(分/日)", "照度(lux)"});

    private static Object eyeRisk(JsonObject p) {
        String lang = RISK_TEXT.containsKey(str(p, "lang")) ? str(p, "lang") : "en";
        String[] t = RISK_TEXT.get(lang);
        JsonObject u = user(need(p, "token"));
        double[] m = means(str(u, "token"), LocalDate.now().minusDays(6), LocalDate.now());
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>"
                + t[0] + "</title></head><body><h1>" + t[0] + "</h1><p>" + (str(u, "name") == null ? "" : escape(str(u, "name"))) + "</p>");
        if (m[10] == 0) {
            b.append("<p>").append(t[1]).append("</p>");
        } else {
            int points = (m[3] < 120 ? 1 : 0) + (m[5] > 30 ? 1 : 0) + (m[8] > 0.3 * (m[1] + m[8]) ? 1 : 0) + (m[0] < 300 ? 1 : 0);
            b.append("<h2>").append(t[points <= 1 ? 2 : points == 2 ? 3 : 4]).append("</h2><ul>");
            int[] idx = {3, 5, 8, 0};
            for (int i = 0; i < 4; i++) b.append("<li>").append(t[5 + i]).append(": ").append(Math.round(m[idx[i]])).append("</li>");
            b.append("</ul>");
        }
        return b.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Function<JsonObject, Object> page(String title, String text) {
        return p -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    static {
        routes.put("glasses/app/register", p -> register(p, "phone"));
        routes.put("glasses/app/email/register", p -> register(p, "email"));
        routes.put("glasses/app/login", p -> login(p, "phone"));
        routes.put("glasses/app/email/login", p -> login(p, "email"));
        routes.put("glasses/app/fastLogin", p -> ok(info(userBy("phone", need(p, "phone"), true))));
        routes.put("glasses/app/email/codeLogin", p -> {
            JsonObject u = userBy("email", need(p, "email"), true);
            checkCode(str(u, "email"), 2, need(p, "code"));
            return ok(info(u));
        });
        routes.put("glasses/app/sendEmail", BackendStandIn::sendEmail);
        routes.put("glasses/app/user/modifyPassEmail", p -> {
            JsonObject u = userBy("email", need(p, "email"), true);
            String password = need(p, "password");
            checkCode(str(u, "email"), 3, need(p, "code"));
            u.addProperty("password", password);
            return ok(null);
        });
        routes.put("glasses/app/user/modifyPass", p -> {
            userBy("phone", need(p, "phone"), true).addProperty("password", need(p, "password"));
            return ok(null);
        });
        routes.put("glasses/app/user/get", p -> ok(info(user(need(p, "userId")))));
        routes.put("glasses/app/user/modify", p -> {
            JsonObject u = user(need(p, "userId"));
            for (String k : new String[]{"name", "age"}) if (str(p, k) != null) u.addProperty(k, str(p, k));
            return ok(null);
        });
        routes.put("glasses/app/device/bind", p -> {
            JsonObject u = user(need(p, "userId"));
            String mac = need(p, "mac");
            if (str(u, "mac") != null) throw new Fault(1007);
            if (userBy("mac", mac, false) != null) throw new Fault(1008);
            u.addProperty("mac", mac);
            return ok(null);
        });
        routes.put("glasses/app/device/unBind", p -> {
            JsonObject u = user(need(p, "userId"));
            if (str(u, "mac") == null) throw new Fault(1009);
            if (!str(u, "mac").equals(need(p, "mac"))) throw new Fault(1010);
            u.remove("mac");
            return ok(null);
        });
        routes.put("data/sysGlassesParam/list", p -> ok(alarms.get(str(user(need(p, "userId")), "token"))));
        routes.put("data/sysGlassesParam/receiveParamsData", p -> {
            alarms.put(str(user(need(p, "userId")), "token"), p);
            return ok(null);
        });
        routes.put("data/sysGlassesDetails/staticData", p -> upload(p, statics));
        routes.put("data/sysGlassesDetails/detailsData", p -> upload(p, details));
        routes.put("data/report/dayReport", BackendStandIn::dayReport);
        routes.put("data/report/listMonthDaysFlag", BackendStandIn::monthDays);
        routes.put("data/report/healthyEyesMonth", BackendStandIn::averages);
        routes.put("data/report/lightStatistics", series(0));
        routes.put("data/report/normalReadingStatistics", series(1));
        routes.put("data/report/stepNumStatistics", series(2));
        routes.put("data/report/outdoorStatistics", series(3));
        routes.put("data/report/closeReadingStatistics", series(5));
        routes.put("data/report/jzStatistics", series(6));
        routes.put("data/report/unusualReadingStatistics", series(8));
        routes.put("data/report/electronicStatistics", series(9));
        routes.put("data/sysGlassesStaticsGraph/v2/graphicsCervicalSpineRange", BackendStandIn::cervicalChart);
        routes.put("data/sysGlassesStatics/healthyStateStatic", BackendStandIn::healthScore);
        routes.put("eye/riskPrediction", BackendStandIn::eyeRisk);
        routes.put("page/terms", page("Terms of service", "Use of the glasses and this app is at the user's own discretion."));
        routes.put("page/privacy", page("Privacy policy", "Accounts and uploaded readings are kept only to compute the user's reports."));
        routes.put("page/service", page("Customer service", "For help with the glasses, contact the seller of your device."));
    }
}
