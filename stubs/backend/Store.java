// Stand-in for the app's backend (the data side): an in-memory store seeded from /backend/seed.json,
// holding users, sessions, verification codes, the catalogue and every user's orders, packages,
// lessons, addresses, coupons, messages and uploads. Operations check their input like a server and
// refuse with a message (Refusal); StubBackend turns the results into the app's JSON envelope.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** A request the server refuses; the message goes to the app as msg. */
    public static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Refusal(String msg) {
            super(msg);
        }
    }

    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final Pattern NOW = Pattern.compile("\\{now(?:([+-])(\\d+)([mhd]))?(?:\\|([^}]*))?\\}");

    private final String host;
    private final long startTime = System.currentTimeMillis();
    private final Random random = new SecureRandom();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> uploadSigns = new HashSet<>();
    private JsonObject config;
    private int lastUserId;
    private boolean seeding;

    public Store(String host) {
        this.host = host;
        String text = expand(readSeed());
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        config = root.getAsJsonObject("config");
        List<JsonObject> seedOrders = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = entry.getKey().equals("orders") ? seedOrders : table(entry.getKey());
            for (JsonElement e : entry.getValue().getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        }
        for (JsonObject address : table("addresses")) {
            fillRegionNames(address);
        }
        seeding = true;
        for (JsonObject seed : seedOrders) {
            replayOrder(seed);
        }
        seeding = false;
        lastUserId = 0;
    }

    // ------------------------------------------------------------------ test-facing reads

    /** The last verification code made for a mobile (null when none is pending). */
    public synchronized String verifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    /** A copy of the user with that mobile, internal keys included (null when unknown). */
    public synchronized JsonObject user(String mobile) {
        JsonObject user = userByMobile(mobile);
        return user == null ? null : user.deepCopy();
    }

    /** Logs in like qt/user/login; the token, or null when the mobile or password is wrong. */
    public synchronized String login(String mobile, String password) {
        try {
            return s(login(mobile, password, true), "access_token");
        } catch (Refusal e) {
            return null;
        }
    }

    /** Marks a cash-paid (or unpaid) order as paid, as the finance staff would; course orders get their package. */
    public synchronized void confirmPayment(int orderId) {
        confirm(orderId, null);
    }

    public synchronized List<JsonObject> orders() {
        return list("orders");
    }

    public synchronized JsonObject order(int orderId) {
        JsonObject order = find("orders", "orderId", orderId);
        return order == null ? null : order.deepCopy();
    }

    public synchronized List<JsonObject> packages() {
        return list("packages");
    }

    public synchronized List<JsonObject> lessons() {
        return list("lessons");
    }

    public synchronized JsonObject lesson(int lessonId) {
        JsonObject lesson = find("lessons", "lessonId", lessonId);
        return lesson == null ? null : lesson.deepCopy();
    }

    public synchronized List<JsonObject> addresses() {
        return list("addresses");
    }

    public synchronized List<JsonObject> messages() {
        return list("messages");
    }

    public synchronized List<JsonObject> feedback() {
        return list("feedback");
    }

    /** Copies of the rows of any table (users, courses, teachers, comments, videos, products, coupons, audios, coinRecords, packagePics, ...). */
    public synchronized List<JsonObject> list(String table) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject row : table(table)) {
            copies.add(row.deepCopy());
        }
        return copies;
    }

    /** The bytes of an uploaded file by its URL (or the part after files/upload/), null when unknown. */
    public synchronized byte[] upload(String url) {
        return uploads.get(url.substring(url.lastIndexOf('/') + 1));
    }

    // ------------------------------------------------------------------ seed

    private String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the server's base URL for {host} and times relative to the start for {now...}. */
    private String expand(String text) {
        text = text.replace("{host}", host);
        Matcher m = NOW.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long t = startTime;
            if (m.group(1) != null) {
                long unit = m.group(3).equals("m") ? 60000L : m.group(3).equals("h") ? 3600000L : 86400000L;
                long delta = Long.parseLong(m.group(2)) * unit;
                t += m.group(1).equals("-") ? -delta : delta;
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(fmt(t, m.group(4) != null ? m.group(4) : DATE)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Seeded orders go through the same steps as the app's: submit, pay, finance confirmation, refund. */
    private void replayOrder(JsonObject seed) {
        JsonObject user = userByMobile(s(seed, "_user"));
        long at = parse(s(seed, "_at"), DATE);
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getKey().startsWith("_") && e.getValue().isJsonPrimitive()) {
                form.put(e.getKey(), e.getValue().getAsString());
            }
        }
        int id = i(seed, "orderId");
        JsonObject order = b(seed, "_product") ? submitProductOrder(user, form, at, id) : submitCourseOrder(user, form, at, id);
        if (seed.has("_pay")) {
            pay(user, id, i(seed, "_pay"));
        }
        if (b(seed, "_confirm")) {
            confirm(i(order, "orderId"), seed.getAsJsonObject("_package"));
        }
        if (seed.has("_refund")) {
            submitRefund(user, id, s(seed, "_refund"));
        }
    }

    // ------------------------------------------------------------------ tables and JSON helpers

    /** The live rows of a table; tests change the stand-in's data through it (as its back office would). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    JsonObject find(String table, String key, int id) {
        for (JsonObject row : table(table)) {
            if (i(row, key) == id) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String key, int value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (i(row, key) == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, i(row, key));
        }
        return max + 1;
    }

    /** The live settings (pageSize, version, ...); tests change them as the back office would. */
    public JsonObject config() {
        return config;
    }

    String host() {
        return host;
    }

    /** A copy without the server's own keys (those starting with _), as the app gets it. */
    static JsonElement pub(JsonElement e) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) {
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(pub(item));
            }
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                out.add(entry.getKey(), pub(entry.getValue()));
            }
        }
        return out;
    }

    static JsonObject pub(JsonObject o) {
        return (JsonObject) pub((JsonElement) o);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static boolean contains(JsonArray a, int value) {
        for (JsonElement e : a) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    static int num(Map<String, String> f, String k) {
        return (int) dnum(f, k);
    }

    static double dnum(Map<String, String> f, String k) {
        String v = f.get(k);
        if (v == null || v.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A text field; null, empty and the text "null" (String.valueOf(null) from the app) are empty. */
    static String text(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    static long parse(String value, String pattern) {
        if (value == null || value.isEmpty()) {
            return -1;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        double r = round2(v);
        return "￥" + (r == Math.floor(r) ? String.valueOf((long) r) : String.valueOf(r));
    }

    static JsonObject row(String name, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("text", text);
        return o;
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ users, codes, sessions

    JsonObject userByMobile(String mobile) {
        for (JsonObject user : table("users")) {
            if (s(user, "mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        JsonObject user = id == null ? null : find("users", "userId", id);
        if (user != null) {
            lastUserId = id;
        }
        return user;
    }

    /** Multipart calls carry no token: they belong to the latest session (login or a call with a token). */
    JsonObject sessionUser() {
        return lastUserId == 0 ? null : find("users", "userId", lastUserId);
    }

    /** Marks the users last online on that push id offline and ends the device's session. */
    void logoutDevice(String jpushId) {
        for (JsonObject user : table("users")) {
            if (!jpushId.isEmpty() && jpushId.equals(s(user, "_jpushId")) && b(user, "_online")) {
                user.addProperty("_online", false);
                if (i(user, "userId") == lastUserId) {
                    lastUserId = 0;
                }
            }
        }
    }

    JsonObject userByShareCode(String code) {
        for (JsonObject user : table("users")) {
            if (s(user, "shareCode").equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    /** Makes a 6-digit code for the mobile and prints it (the SMS gateway stand-in). */
    String sendVerifyCode(String mobile, int verifyType) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal("请输入正确的手机号");
        }
        boolean registered = userByMobile(mobile) != null;
        if (verifyType == 0 && registered) {
            throw new Refusal("该手机号已注册");
        }
        if (verifyType != 0 && !registered) {
            throw new Refusal("该手机号未注册");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        verifyCodes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": 您的验证码是 " + code);
        return code;
    }

    private void checkCode(String mobile, String code) {
        String expected = verifyCodes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            throw new Refusal("验证码错误");
        }
        verifyCodes.remove(mobile);
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new Refusal("密码至少6位");
        }
    }

    JsonObject register(String mobile, String password, String code) {
        if (mobile.isEmpty() || password.isEmpty() || code.isEmpty()) {
            throw new Refusal("请填写手机号、验证码和密码");
        }
        if (userByMobile(mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        checkPassword(password);
        checkCode(mobile, code);
        int id = nextId("users", "userId");
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("_password", password);
        user.addProperty("nickName", "琴童用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("headPicUrl", host + "files/head.png");
        user.addProperty("userSig", "sig-user-" + id);
        String shareCode;
        do {
            shareCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase(Locale.US);
        } while (userByShareCode(shareCode) != null);
        user.addProperty("shareCode", shareCode);
        user.addProperty("shareCodePicUrl", host + "files/qrcode.png");
        user.addProperty("pushStatus", 100);
        user.addProperty("tryLessonCount", 0);
        user.addProperty("tryLessonLimitCount", 1);
        user.addProperty("_totalBeans", 0);
        user.add("_boughtVideoIds", new JsonArray());
        user.add("_likedVideoIds", new JsonArray());
        table("users").add(user);
        addMessage(id, "欢迎加入琴童家教！新用户可免费预约一次试课。", "qintonguser://home");
        return login(mobile, password, true);
    }

    JsonObject login(String mobile, String password, boolean session) {
        if (mobile.isEmpty() || password.isEmpty()) {
            throw new Refusal("请输入手机号和密码");
        }
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        if (!password.equals(s(user, "_password"))) {
            throw new Refusal("手机号或密码错误");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, i(user, "userId"));
        if (session) {
            lastUserId = i(user, "userId");
        }
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.add("user", pub(user));
        return out;
    }

    void resetPassword(String mobile, String code, String password) {
        if (mobile.isEmpty() || code.isEmpty() || password.isEmpty()) {
            throw new Refusal("请填写手机号、验证码和新密码");
        }
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        checkPassword(password);
        checkCode(mobile, code);
        user.addProperty("_password", password);
    }

    JsonObject summary(JsonObject user) {
        int uid = i(user, "userId");
        JsonObject out = new JsonObject();
        out.addProperty("totalBeans", i(user, "_totalBeans"));
        int coupons = 0;
        for (JsonObject c : where("coupons", "_userId", uid)) {
            if (couponUsable(c, i(c, "couponType"), Double.MAX_VALUE)) {
                coupons++;
            }
        }
        out.addProperty("totalCoupons", coupons);
        out.addProperty("totalMsgs", where("messages", "_userId", uid).size());
        int orders = 0;
        for (JsonObject o : where("orders", "_userId", uid)) {
            if (i(o, "_buizType") != 3) {
                orders++;
            }
        }
        out.addProperty("totalOrders", orders);
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("share").entrySet()) {
            out.addProperty(e.getKey(), e.getValue().getAsString().replace("{code}", s(user, "shareCode")));
        }
        return out;
    }

    void addMessage(int userId, String content, String openUrl) {
        if (seeding) {
            return;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", nextId("messages", "msgId"));
        msg.addProperty("_userId", userId);
        msg.addProperty("content", content);
        msg.addProperty("msgTime", fmt(now(), MINUTE));
        msg.addProperty("openUrl", openUrl);
        table("messages").add(msg);
    }

    void addCoins(JsonObject user, int beans, String remark, long at) {
        user.addProperty("_totalBeans", i(user, "_totalBeans") + beans);
        JsonObject rec = new JsonObject();
        rec.addProperty("_id", nextId("coinRecords", "_id"));
        rec.addProperty("_userId", i(user, "userId"));
        rec.addProperty("beans", Math.abs(beans));
        rec.addProperty("opera", beans >= 0 ? 1 : 2);
        rec.addProperty("remark", remark);
        rec.addProperty("createTime", fmt(at, DATE));
        table("coinRecords").add(rec);
    }

    /** Keeps an uploaded file and answers its absolute URL on this server. */
    String saveUpload(String fileName, byte[] data) {
        String safe = (fileName == null ? "file" : fileName).replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "u" + (uploads.size() + 1) + "_" + safe;
        uploads.put(key, data);
        return host + "files/upload/" + key;
    }

    byte[] uploaded(String key) {
        return uploads.get(key);
    }

    String newUploadSign(JsonObject user) {
        String sign = "sign-" + i(user, "userId") + "-" + Long.toHexString(random.nextLong());
        uploadSigns.add(sign);
        return sign;
    }

    boolean useUploadSign(String sign) {
        return uploadSigns.remove(sign);
    }

    // ------------------------------------------------------------------ regions and addresses

    JsonObject region(int id) {
        return find("regions", "regionId", id);
    }

    JsonObject defaultCity() {
        return region(config.get("defaultCityId").getAsInt());
    }

    private void fillRegionNames(JsonObject a) {
        a.addProperty("provinceStr", regionName(i(a, "provinceId")));
        a.addProperty("cityStr", regionName(i(a, "cityId")));
        a.addProperty("districtStr", regionName(i(a, "districtId")));
    }

    private String regionName(int id) {
        JsonObject r = region(id);
        return r == null ? "" : s(r, "name");
    }

    JsonObject ownAddress(JsonObject user, int addressId) {
        JsonObject a = find("addresses", "addressId", addressId);
        if (a == null || i(a, "_userId") != i(user, "userId")) {
            throw new Refusal("地址不存在");
        }
        return a;
    }

    static String addressText(JsonObject a) {
        return s(a, "provinceStr") + s(a, "cityStr") + s(a, "districtStr") + s(a, "address");
    }

    /** Add (address == null) or change an address from the adr_* fields of the form. */
    JsonObject saveAddress(JsonObject user, JsonObject address, Map<String, String> f, String picUrl) {
        int district = num(f, "adr_districtId");
        JsonObject d = region(district);
        if (d == null || i(d, "pId") != num(f, "adr_cityId")) {
            throw new Refusal("请选择所在区域");
        }
        JsonObject city = region(i(d, "pId"));
        String detail = text(f, "adr_address");
        if (detail.isEmpty()) {
            throw new Refusal("请填写详细地址");
        }
        if (dnum(f, "adr_pos_x") <= 0 || dnum(f, "adr_pos_y") <= 0) {
            throw new Refusal("请在地图上选择位置");
        }
        boolean created = address == null;
        if (created) {
            address = new JsonObject();
            address.addProperty("addressId", nextId("addresses", "addressId"));
            address.addProperty("_userId", i(user, "userId"));
            address.addProperty("posPicUrl", host + "files/map.png");
            table("addresses").add(address);
        }
        address.addProperty("provinceId", i(city, "pId"));
        address.addProperty("cityId", i(city, "regionId"));
        address.addProperty("districtId", district);
        address.addProperty("address", detail);
        address.addProperty("posX", dnum(f, "adr_pos_x"));
        address.addProperty("posY", dnum(f, "adr_pos_y"));
        if (picUrl != null) {
            address.addProperty("posPicUrl", picUrl);
        }
        fillRegionNames(address);
        address.addProperty("posPlace", s(address, "cityStr") + s(address, "districtStr") + detail);
        List<JsonObject> own = where("addresses", "_userId", i(user, "userId"));
        setDefault(user, address, num(f, "adr_isDefault") == 1 || (created && own.size() == 1) || i(address, "isDefault") == 1);
        return address;
    }

    void setDefault(JsonObject user, JsonObject address, boolean isDefault) {
        if (isDefault) {
            for (JsonObject a : where("addresses", "_userId", i(user, "userId"))) {
                a.addProperty("isDefault", 0);
            }
        }
        address.addProperty("isDefault", isDefault ? 1 : 0);
    }

    void deleteAddress(JsonObject user, JsonObject address) {
        table("addresses").remove(address);
        if (i(address, "isDefault") == 1) {
            List<JsonObject> rest = where("addresses", "_userId", i(user, "userId"));
            if (!rest.isEmpty()) {
                rest.get(0).addProperty("isDefault", 1);
            }
        }
    }

    JsonObject defaultAddress(JsonObject user) {
        JsonObject first = null;
        for (JsonObject a : where("addresses", "_userId", i(user, "userId"))) {
            if (i(a, "isDefault") == 1) {
                return a;
            }
            if (first == null) {
                first = a;
            }
        }
        return first;
    }

    // ------------------------------------------------------------------ courses and prices

    JsonObject course(int courseId) {
        JsonObject c = find("courses", "courseId", courseId);
        if (c == null) {
            throw new Refusal("课程不存在");
        }
        return c;
    }

    JsonObject teacherLevel(int id) {
        JsonObject t = find("teacherLevels", "teacherLvlId", id);
        if (t == null) {
            throw new Refusal("请选择教师级别");
        }
        return t;
    }

    JsonObject courseLevel(int courseId, int courseLvlId) {
        JsonObject l = find("courseLevels", "courseLvlId", courseLvlId);
        if (l == null || i(l, "_courseId") != courseId) {
            throw new Refusal("课程级别不存在");
        }
        return l;
    }

    /** Price of one lesson: the level's base price plus the teacher level's price plus the shop's surcharge. */
    double lessonPrice(JsonObject level, JsonObject teacherLevel, int shopId) {
        JsonObject shop = shopId > 0 ? find("shops", "shopId", shopId) : null;
        return d(level, "_basePrice") + d(teacherLevel, "price") + d(shop, "_extraPrice");
    }

    /** Course init: levels, campuses of the city (all when the city has none), benefits, tags and the user's sale discount. */
    JsonObject courseInit(JsonObject user, int courseId, int expType, int cityId) {
        course(courseId);
        JsonObject out = new JsonObject();
        JsonArray teacherLevels = new JsonArray();
        for (JsonObject t : table("teacherLevels")) {
            teacherLevels.add(pub(t));
        }
        out.add("teacherLvlList", teacherLevels);
        JsonArray levels = new JsonArray();
        for (JsonObject l : where("courseLevels", "_courseId", courseId)) {
            JsonObject v = pub(l);
            if (expType == 1) {
                v.addProperty("defHrsCount", 1);
            }
            v.addProperty("lessonBenefitHrsCount", 0);
            v.addProperty("totalPrice", 0);
            v.addProperty("benefitHour", 0);
            v.addProperty("courseLvlPrice", 0);
            levels.add(v);
        }
        out.add("courseLvlList", levels);
        JsonArray campuses = campusList(cityId);
        if (campuses.size() == 0) {
            campuses = campusList(0);
        }
        out.add("campusList", campuses);
        JsonArray benefits = new JsonArray();
        if (expType != 1) {
            for (JsonObject bf : table("benefits")) {
                benefits.add(pub(bf));
            }
        }
        out.add("benefitList", benefits);
        JsonArray tags = new JsonArray();
        for (JsonObject t : table("tags")) {
            tags.add(pub(t));
        }
        out.add("tagList", tags);
        out.addProperty("saleDiscount", expType != 1 && user != null && user.has("_salerCode") ? d(config, "saleDiscount") : 0);
        out.addProperty("matchNotice", s(config, "matchNotice"));
        return out;
    }

    private JsonArray campusList(int cityId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : table("campuses")) {
            JsonArray shops = new JsonArray();
            for (JsonObject shop : where("shops", "_campusId", i(c, "campusId"))) {
                if (cityId <= 0 || i(shop, "cityId") == cityId) {
                    shops.add(pub(shop));
                }
            }
            if (shops.size() > 0) {
                JsonObject v = pub(c);
                v.add("shopList", shops);
                out.add(v);
            }
        }
        return out;
    }

    JsonArray priceList(int courseId, int teacherLvlId, int shopId, String courseLvlIds) {
        course(courseId);
        JsonObject tl = teacherLevel(teacherLvlId);
        JsonArray out = new JsonArray();
        for (String part : courseLvlIds == null ? new String[0] : courseLvlIds.split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int id = (int) Double.parseDouble(part.trim());
            JsonObject p = new JsonObject();
            p.addProperty("courseLvlId", id);
            p.addProperty("price", lessonPrice(courseLevel(courseId, id), tl, shopId));
            out.add(p);
        }
        if (out.size() == 0) {
            throw new Refusal("请选择课程级别");
        }
        return out;
    }

    // ------------------------------------------------------------------ teachers and matching

    /** Teachers of the course and level teaching in the city, ordered by how many of the wanted times they are free. */
    List<JsonObject> matchTeachers(int courseId, int teacherLvlId, int lessonMethod, int cityId, String lessonTimes) {
        List<String> times = new ArrayList<>();
        for (String t : lessonTimes == null ? new String[0] : lessonTimes.split("::")) {
            if (!t.trim().isEmpty()) {
                times.add(t.trim());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : table("teachers")) {
            if (!contains(arr(t, "_courseIds"), courseId) || (teacherLvlId > 0 && i(t, "_teacherLvlId") != teacherLvlId)
                    || !contains(arr(t, "_methods"), lessonMethod) || (cityId > 0 && !contains(arr(t, "_cityIds"), cityId))) {
                continue;
            }
            Set<String> busy = new HashSet<>();
            for (JsonObject l : where("lessons", "teacherId", i(t, "teacherId"))) {
                busy.add(s(l, "lessonTime").replaceAll("[^0-9]", ""));
            }
            int free = 0;
            for (String time : times) {
                if (!busy.contains(time)) {
                    free++;
                }
            }
            JsonObject v = pub(t);
            v.addProperty("lessonTimeMatchCount", free);
            v.addProperty("lessonTimeTotalCount", times.size());
            out.add(v);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return i(b, "lessonTimeMatchCount") - i(a, "lessonTimeMatchCount");
            }
        });
        return out;
    }

    void addTeacherComment(int teacherId, double starLvl, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("_commentId", nextId("comments", "_commentId"));
        c.addProperty("_teacherId", teacherId);
        c.addProperty("content", content);
        c.addProperty("starLvl", starLvl);
        table("comments").add(c);
        JsonObject teacher = find("teachers", "teacherId", teacherId);
        if (teacher != null) {
            double sum = 0;
            List<JsonObject> all = where("comments", "_teacherId", teacherId);
            for (JsonObject x : all) {
                sum += d(x, "starLvl");
            }
            teacher.addProperty("starLvl", Math.round(sum / all.size() * 10) / 10.0);
        }
    }

    // ------------------------------------------------------------------ coupons and codes

    boolean couponUsable(JsonObject c, int couponType, double price) {
        String today = fmt(now(), "yyyy-MM-dd");
        return i(c, "status") == 0 && (couponType == 0 || i(c, "couponType") == couponType) && price >= d(c, "priceLimit")
                && today.compareTo(s(c, "timeFrom")) >= 0 && today.compareTo(s(c, "timeTo")) <= 0;
    }

    private JsonObject useCoupon(JsonObject user, int couponId, int couponType, double price) {
        JsonObject c = find("coupons", "couponId", couponId);
        if (c == null || i(c, "_userId") != i(user, "userId") || !couponUsable(c, couponType, price)) {
            throw new Refusal("优惠券不可用");
        }
        c.addProperty("status", 1);
        return c;
    }

    private static double couponOff(JsonObject c, double total) {
        return Math.min(total, i(c, "couponMethod") == 1 ? d(c, "couponCount") : total * (1 - d(c, "couponCount")));
    }

    /** The discount a share code or salesperson code gives, 0 when the code is not valid for this user. */
    double codeDiscount(JsonObject user, String code) {
        if (code == null || code.trim().isEmpty()) {
            return 0;
        }
        JsonObject owner = userByShareCode(code.trim());
        return (owner != null && owner != user) || salerByCode(code.trim()) != null ? d(config, "shareDiscount") : 0;
    }

    JsonObject salerByCode(String code) {
        for (JsonObject s : table("salers")) {
            if (s(s, "code").equals(code)) {
                return s;
            }
        }
        return null;
    }

    JsonObject scanInfo(JsonObject user, String code, String sk) {
        JsonObject out = new JsonObject();
        if ("salerBinding".equals(sk)) {
            JsonObject saler = salerByCode(code);
            if (saler == null) {
                throw new Refusal("无效的二维码");
            }
            out.addProperty("headPicUrl", s(saler, "headPicUrl"));
            out.addProperty("nickName", s(saler, "nickName"));
            out.addProperty("mobile", s(saler, "mobile"));
            out.addProperty("msg", "确认绑定销售顾问" + s(saler, "nickName") + "？");
        } else if ("userShareBinding".equals(sk)) {
            JsonObject owner = userByShareCode(code);
            if (owner == null) {
                owner = salerByCode(code);
            }
            if (owner == null) {
                throw new Refusal("无效的邀请码");
            }
            if (owner == user) {
                throw new Refusal("不能使用自己的邀请码");
            }
            String mobile = s(owner, "mobile");
            out.addProperty("headPicUrl", s(owner, "headPicUrl"));
            out.addProperty("nickName", s(owner, "nickName"));
            out.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
            out.addProperty("msg", "");
        } else if ("tryLessonCoupon".equals(sk)) {
            JsonObject coupon = null;
            for (JsonObject c : table("trialCoupons")) {
                if (s(c, "code").equals(code)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new Refusal("无效的试课券");
            }
            JsonArray used = arr(user, "_trialCodes");
            if (used.contains(new JsonPrimitive(code))) {
                throw new Refusal("该试课券已领取");
            }
            used.add(code);
            user.addProperty("tryLessonLimitCount", i(user, "tryLessonLimitCount") + i(coupon, "count"));
            out.addProperty("headPicUrl", s(user, "headPicUrl"));
            out.addProperty("nickName", s(user, "nickName"));
            out.addProperty("mobile", s(user, "mobile"));
            out.addProperty("msg", "领取成功，获得" + i(coupon, "count") + "次试课机会");
        } else {
            throw new Refusal("无法识别的二维码");
        }
        return out;
    }

    JsonObject scanSubmit(JsonObject user, String sk, String code) {
        if (!"salerBinding".equals(sk) && !"userShareBinding".equals(sk)) {
            throw new Refusal("无法识别的二维码");
        }
        scanInfo(user, code, sk);
        JsonObject out = new JsonObject();
        if ("salerBinding".equals(sk)) {
            user.addProperty("_salerCode", code);
            out.addProperty("msg", "绑定销售顾问成功");
        } else {
            user.addProperty("_sharedBy", code);
            out.addProperty("msg", "绑定成功");
            out.addProperty("shareDiscount", d(config, "shareDiscount"));
        }
        return out;
    }

    // ------------------------------------------------------------------ orders

    static final Map<Integer, String> STATUS_TEXT = new HashMap<>();

    static {
        STATUS_TEXT.put(5, "待支付");
        STATUS_TEXT.put(-10, "待确认收款");
        STATUS_TEXT.put(10, "已支付");
        STATUS_TEXT.put(50, "退款申请中");
        STATUS_TEXT.put(55, "已退款");
        STATUS_TEXT.put(-55, "退款被拒绝");
        STATUS_TEXT.put(-100, "已取消");
    }

    static void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusTxt", STATUS_TEXT.get(status));
    }

    JsonObject ownOrder(JsonObject user, int orderId) {
        JsonObject o = find("orders", "orderId", orderId);
        if (o == null || i(o, "_userId") != i(user, "userId")) {
            throw new Refusal("订单不存在");
        }
        return o;
    }

    private JsonObject newOrder(JsonObject user, int id, long at, int buizType, int orderType) {
        if (id <= 0 || find("orders", "orderId", id) != null) {
            id = Math.max(nextId("orders", "orderId"), 1001);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("orderCode", "QT" + fmt(at, "yyyyMMddHHmmss") + id);
        o.addProperty("orderType", orderType);
        o.addProperty("createTime", fmt(at, DATE));
        setStatus(o, 5);
        o.addProperty("_userId", i(user, "userId"));
        o.addProperty("_buizType", buizType);
        return o;
    }

    /** "lvl$yyyyMMddHHmm:yyyyMMddHHmm##lvl$..." as level id → times, in the order given. */
    static Map<Integer, List<String>> lessonTimes(String content) {
        Map<Integer, List<String>> out = new LinkedHashMap<>();
        if (content == null) {
            return out;
        }
        for (String group : content.split("##")) {
            int cut = group.indexOf('$');
            if (cut <= 0) {
                continue;
            }
            int lvl = Integer.parseInt(group.substring(0, cut).trim());
            List<String> times = out.get(lvl);
            if (times == null) {
                times = new ArrayList<>();
                out.put(lvl, times);
            }
            for (String t : group.substring(cut + 1).split(":")) {
                if (parse(t.trim(), "yyyyMMddHHmm") < 0) {
                    throw new Refusal("上课时间格式不正确");
                }
                times.add(t.trim());
            }
        }
        return out;
    }

    /** A course order (trial 0 or purchase 10); the price is worked out here from the course's prices. */
    JsonObject submitCourseOrder(JsonObject user, Map<String, String> f, long at, int id) {
        JsonObject course = course(num(f, "courseId"));
        JsonObject tl = teacherLevel(num(f, "teacherLvlId"));
        int orderType = num(f, "orderType");
        if (orderType != 0 && orderType != 10) {
            throw new Refusal("订单类型不正确");
        }
        int method = num(f, "lessonMethod");
        Map<Integer, List<String>> lessons = lessonTimes(f.get("lessonContent"));
        Map<Integer, List<String>> gifts = lessonTimes(f.get("lessonBenefitContent"));
        if (lessons.isEmpty()) {
            throw new Refusal("请选择上课时间");
        }
        if (orderType == 0 && i(user, "tryLessonCount") >= i(user, "tryLessonLimitCount")) {
            throw new Refusal("试课次数已用完");
        }
        int shopId = num(f, "campusShopId");
        JsonObject shop = null;
        JsonObject address = null;
        if (method == 0) {
            address = ownAddress(user, num(f, "addressId"));
        } else if (method == 1) {
            shop = find("shops", "shopId", shopId);
            if (shop == null) {
                throw new Refusal("请选择校区");
            }
        }
        JsonObject o = newOrder(user, id, at, 1, orderType);
        o.addProperty("courseId", i(course, "courseId"));
        o.addProperty("courseName", s(course, "name"));
        o.addProperty("lessonType", orderType == 0 ? 1 : num(f, "lessonType"));
        o.addProperty("lessonMethod", method);
        o.addProperty("teacherLvlId", i(tl, "teacherLvlId"));
        o.addProperty("teacherLvLName", s(tl, "name"));
        o.addProperty("teacherLvLMinsCount", i(tl, "minsCount"));
        o.addProperty("teacherLvLPrice", i(tl, "price"));
        JsonObject teacher = find("teachers", "teacherId", num(f, "teacherId"));
        o.addProperty("teacherId", teacher == null ? 0 : i(teacher, "teacherId"));
        o.addProperty("teacherName", teacher == null ? "系统推荐教师" : s(teacher, "name"));
        o.addProperty("teacherTitle", teacher == null ? "" : s(teacher, "title"));
        o.addProperty("teacherStarLvlScore", d(teacher, "starLvl"));
        o.addProperty("teacherPicUrl", teacher == null ? host + "files/head.png" : s(teacher, "picUrl"));
        o.addProperty("teacherPicWidth", teacher == null ? 120 : i(teacher, "picWidth"));
        o.addProperty("teacherPicHeight", teacher == null ? 120 : i(teacher, "picHeight"));
        o.addProperty("campusId", shop == null ? num(f, "campusId") : i(shop, "_campusId"));
        o.addProperty("campusShopId", shop == null ? shopId : i(shop, "shopId"));
        o.addProperty("campusShopName", shop == null ? "" : s(shop, "name"));
        o.addProperty("addressId", address == null ? 0 : i(address, "addressId"));
        o.addProperty("address", address != null ? addressText(address) : shop != null ? s(shop, "name") + " " + s(shop, "posPlace") : "线上课堂");
        o.addProperty("custName", text(f, "custName"));
        o.addProperty("custPhone", text(f, "custPhone"));
        o.addProperty("childGender", num(f, "childGender"));
        o.addProperty("childAge", num(f, "childAge"));
        o.addProperty("childTagIds", text(f, "childTagIds"));
        o.addProperty("shareCode", text(f, "shareCode"));
        o.addProperty("lessonContent", text(f, "lessonContent"));
        o.addProperty("lessonBenefitContent", text(f, "lessonBenefitContent"));
        o.addProperty("timeContent", text(f, "timeContent"));

        JsonArray levels = new JsonArray();
        double before = 0;
        int count = 0;
        for (Map.Entry<Integer, List<String>> e : lessons.entrySet()) {
            JsonObject level = courseLevel(i(course, "courseId"), e.getKey());
            double price = lessonPrice(level, tl, shop == null ? 0 : i(shop, "shopId"));
            int giftCount = gifts.containsKey(e.getKey()) ? gifts.get(e.getKey()).size() : 0;
            JsonObject v = pub(level);
            v.addProperty("lessonHrsCount", e.getValue().size());
            v.addProperty("lessonBenefitHrsCount", giftCount);
            v.addProperty("benefitHour", giftCount);
            v.addProperty("courseLvlPrice", price);
            v.addProperty("totalPrice", (int) Math.round(price * e.getValue().size()));
            levels.add(v);
            before += price * e.getValue().size();
            count += e.getValue().size();
        }
        for (Map.Entry<Integer, List<String>> e : gifts.entrySet()) {
            courseLevel(i(course, "courseId"), e.getKey());
            count += e.getValue().size();
        }
        o.add("courseLvlList", levels);
        o.addProperty("lessonCount", count);

        JsonArray pay = new JsonArray();
        pay.add(row("课程总价", money(before)));
        double total = before;
        int couponId = num(f, "couponId");
        o.addProperty("couponId", 0);
        JsonArray benefits = new JsonArray();
        if (orderType == 0) {
            total = 0;
            pay.add(row("试课优惠", "-" + money(before)));
        } else {
            if (couponId > 0) {
                JsonObject c = useCoupon(user, couponId, 1, before);
                double off = couponOff(c, total);
                total -= off;
                o.addProperty("couponId", couponId);
                pay.add(row(s(c, "couponName"), "-" + money(off)));
            }
            boolean discounted = false;
            int hours = count;
            for (JsonObject bf : table("benefits")) {
                int cond = i(bf, "condType");
                long from = parse(s(bf, "issueTimeFrom"), DATE);
                long to = parse(s(bf, "issueTimeTo"), DATE);
                boolean match = (cond == 1 && levels.size() >= i(bf, "condCount")) || (cond == 2 && hours >= i(bf, "condCount"))
                        || (cond == 3 && before >= i(bf, "condCount")) || (cond == 4 && from < at && at < to);
                if (!match) {
                    continue;
                }
                benefits.add(pub(bf));
                if (i(bf, "benefitType") == 4 && !discounted) {
                    double off = total * (1 - d(bf, "benefitCount"));
                    total -= off;
                    discounted = true;
                    pay.add(row(s(bf, "benefitName"), "-" + money(off)));
                }
            }
            double share = codeDiscount(user, text(f, "shareCode"));
            if (share <= 0 && user.has("_sharedBy")) {
                share = codeDiscount(user, s(user, "_sharedBy"));
            }
            double sale = user.has("_salerCode") ? d(config, "saleDiscount") : 0;
            if (share > 0 && share < 1) {
                double off = total * (1 - share);
                total -= off;
                pay.add(row("分享折扣", "-" + money(off)));
            } else if (sale > 0 && sale < 1) {
                double off = total * (1 - sale);
                total -= off;
                pay.add(row("销售折扣", "-" + money(off)));
            }
        }
        o.add("benefitList", benefits);
        o.addProperty("beforePrice", round2(before));
        o.addProperty("totalPrice", round2(Math.max(total, 0)));
        o.addProperty("refundPrice", 0);
        pay.add(row("实付金额", money(Math.max(total, 0))));
        o.add("payDetailList", pay);
        table("orders").add(o);
        if (orderType == 0) {
            user.addProperty("tryLessonCount", i(user, "tryLessonCount") + 1);
            confirm(i(o, "orderId"), null);
        }
        return o;
    }

    static boolean discountActive(JsonObject p, long at) {
        double rate = d(p, "discountRate");
        long from = parse(s(p, "disTimeFrom"), DATE);
        long to = parse(s(p, "disTimeTo"), DATE);
        return rate > 0 && rate < 1 && from > 0 && to > 0 && from <= at && at <= to;
    }

    /** A product order: buy (21) or rent (20); price, coins, coupon, deposit and freight are worked out here. */
    JsonObject submitProductOrder(JsonObject user, Map<String, String> f, long at, int id) {
        JsonObject p = find("products", "productId", num(f, "productId"));
        if (p == null) {
            throw new Refusal("商品不存在");
        }
        int orderType = num(f, "orderType");
        int saleType = i(p, "saleType");
        if ((orderType != 20 && orderType != 21) || (orderType == 20 && saleType == 1) || (orderType == 21 && saleType == 2)) {
            throw new Refusal("该商品不支持此购买方式");
        }
        int qty = num(f, "quantity");
        if (qty < 1) {
            throw new Refusal("请选择购买数量");
        }
        if (qty > i(p, "stock")) {
            throw new Refusal("库存不足");
        }
        if (text(f, "custName").isEmpty() || text(f, "custPhone").isEmpty()) {
            throw new Refusal("请填写收货人和联系电话");
        }
        int expressType = num(f, "expressType");
        JsonObject address = expressType == 1 || num(f, "addressId") > 0 ? ownAddress(user, num(f, "addressId")) : null;
        JsonObject o = newOrder(user, id, at, 2, orderType);
        JsonArray pay = new JsonArray();
        double unit = d(p, "onlineTotalPrice") * (discountActive(p, at) ? d(p, "discountRate") : 1);
        double goods;
        double deposit = 0;
        if (orderType == 21) {
            goods = unit * qty;
            pay.add(row("商品金额", money(goods)));
        } else {
            String from = text(f, "rentTimeFrom");
            String to = text(f, "rentTimeTo");
            if (parse(from, "yyyy-MM-dd") < 0 || parse(to, "yyyy-MM-dd") < parse(from, "yyyy-MM-dd")) {
                throw new Refusal("请选择租赁时间");
            }
            int months = Math.max(1, num(f, "monthCount"));
            goods = d(p, "onlineRentPrice") * months * qty;
            deposit = d(p, "onlineDepositPrice") * qty;
            o.addProperty("productRentTimeFrom", from);
            o.addProperty("productRentTimeTo", to);
            pay.add(row("租金（" + months + "个月）", money(goods)));
            pay.add(row("押金", money(deposit)));
        }
        double before = goods + deposit;
        double total = goods;
        if (num(f, "isQinCoinUsed") == 100 && i(p, "onlineQinCoin") > 0) {
            int coins = i(p, "onlineQinCoin") * qty;
            if (i(user, "_totalBeans") < coins) {
                throw new Refusal("琴币不足");
            }
            // with coins the price is onlineQinMoney plus onlineQinCoin coins per item (as the app shows it)
            double off = Math.max(0, total - d(p, "onlineQinMoney") * qty);
            total -= off;
            addCoins(user, -coins, "购买" + s(p, "name") + "抵扣", at);
            o.addProperty("_coins", coins);
            pay.add(row("琴币抵扣（" + coins + "琴币）", "-" + money(off)));
        }
        o.addProperty("couponId", 0);
        int couponId = num(f, "couponId");
        if (couponId > 0) {
            JsonObject c = useCoupon(user, couponId, 2, goods);
            double off = couponOff(c, total);
            total -= off;
            o.addProperty("couponId", couponId);
            pay.add(row(s(c, "couponName"), "-" + money(off)));
        }
        double express = expressType == 1 ? d(p, "onlineExpressPrice") : 0;
        pay.add(row("运费", money(express)));
        total += deposit + express;
        pay.add(row("实付金额", money(total)));
        p.addProperty("stock", i(p, "stock") - qty);
        o.addProperty("_productId", i(p, "productId"));
        o.addProperty("productName", s(p, "name"));
        JsonArray pics = new JsonArray();
        pics.add(pub(p.getAsJsonObject("picUrl")));
        o.add("productPicUrlList", pics);
        o.addProperty("productOnlineOrigPrice", d(p, "onlineOrigPrice"));
        o.addProperty("productOnlineTotalPrice", round2(unit));
        o.addProperty("productQuantity", qty);
        o.addProperty("productDiscountRate", discountActive(p, at) ? d(p, "discountRate") : 1);
        o.addProperty("productExpressPrice", express);
        o.addProperty("productExpressType", expressType);
        o.addProperty("addressId", address == null ? 0 : i(address, "addressId"));
        o.addProperty("address", address == null ? "上门自提" : addressText(address));
        o.addProperty("custName", text(f, "custName"));
        o.addProperty("custPhone", text(f, "custPhone"));
        o.addProperty("beforePrice", round2(before + express));
        o.addProperty("totalPrice", round2(total));
        o.addProperty("refundPrice", 0);
        o.add("payDetailList", pay);
        table("orders").add(o);
        return o;
    }

    JsonObject submitVideoOrder(JsonObject user, int videoId) {
        JsonObject v = find("videos", "videoId", videoId);
        if (v == null) {
            throw new Refusal("视频不存在");
        }
        if (contains(arr(user, "_boughtVideoIds"), videoId)) {
            throw new Refusal("您已购买该视频");
        }
        if (d(v, "price") <= 0.001) {
            throw new Refusal("免费视频无需购买");
        }
        for (JsonObject o : where("orders", "_videoId", videoId)) {
            if (i(o, "_userId") == i(user, "userId") && i(o, "orderStatus") == 5) {
                return o;
            }
        }
        JsonObject o = newOrder(user, 0, now(), 3, 30);
        o.addProperty("_videoId", videoId);
        o.addProperty("productName", s(v, "name"));
        o.addProperty("beforePrice", d(v, "price"));
        o.addProperty("totalPrice", d(v, "price"));
        JsonArray pay = new JsonArray();
        pay.add(row("视频", s(v, "name")));
        pay.add(row("实付金额", money(d(v, "price"))));
        o.add("payDetailList", pay);
        table("orders").add(o);
        return o;
    }

    /** Alipay (10) and WeChat (20) answer their pay info only; cash (30) waits for the finance confirmation. */
    JsonObject pay(JsonObject user, int orderId, int payType) {
        JsonObject o = ownOrder(user, orderId);
        int status = i(o, "orderStatus");
        if (status != 5 && status != -10) {
            throw new Refusal("该订单当前不能支付");
        }
        String subject = s(o, "courseName") != null ? s(o, "courseName") : s(o, "productName");
        JsonObject out = new JsonObject();
        o.addProperty("_payType", payType);
        // Pay types 10 and 20 only record _payType and leave the order unpaid. In this class, only
        // confirm (reached through confirmPayment or a seed's _confirm) ever marks such an order
        // paid. With the real Alipay and WeChat Pay services, the server learns of a completed
        // payment from the service's own asynchronous notification.
        if (payType == 10) {
            // The order string ends in a fixed sign text. Alipay's app payment expects an RSA2
            // signature computed by the merchant's server over these fields.
            out.addProperty("payInfo", "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + s(o, "orderCode")
                    + "&total_amount=" + d(o, "totalPrice") + "&subject=" + subject + "&sign_type=RSA2&sign=stand-in");
        } else if (payType == 20) {
            out.addProperty("appid", "wx0000000000000000");
            out.addProperty("partnerId", "1900000000");
            out.addProperty("prepayId", "wx" + fmt(now(), "yyyyMMddHHmmss") + s(o, "orderId"));
            out.addProperty("packageValue", "Sign=WXPay");
            out.addProperty("nonceStr", Long.toHexString(random.nextLong()));
            out.addProperty("timestamp", String.valueOf(now() / 1000));
            // A fixed text takes the place of the sign. WeChat Pay's app payment expects a
            // signature computed from the other fields with the merchant's key.
            out.addProperty("sign", "stand-in");
        } else if (payType == 30) {
            setStatus(o, -10);
            arr(o, "payDetailList").add(row("支付方式", "线下支付（待财务确认）"));
            out.addProperty("msg", "线下支付成功，请等待财务确认！");
            addMessage(i(user, "userId"), "您的订单" + s(o, "orderCode") + "已选择线下支付，财务确认收款后即可安排课程。",
                    "qintonguser://orderdetail?id=" + orderId);
        } else {
            throw new Refusal("不支持的支付方式");
        }
        return out;
    }

    /** The payment is confirmed: the order is paid; a course order gets its package and lessons, a video order unlocks the video. */
    void confirm(int orderId, JsonObject packageSeed) {
        JsonObject o = find("orders", "orderId", orderId);
        if (o == null) {
            throw new Refusal("订单不存在");
        }
        int status = i(o, "orderStatus");
        if (status != 5 && status != -10) {
            throw new Refusal("该订单不是待支付状态");
        }
        setStatus(o, 10);
        JsonArray pay = arr(o, "payDetailList");
        for (JsonElement e : pay) {
            if ("支付方式".equals(s(e.getAsJsonObject(), "name"))) {
                e.getAsJsonObject().addProperty("text", "线下支付（已确认）");
            }
        }
        JsonObject user = find("users", "userId", i(o, "_userId"));
        if (i(o, "_buizType") == 1) {
            createPackage(o, packageSeed == null ? new JsonObject() : packageSeed);
        } else if (i(o, "_buizType") == 3) {
            arr(user, "_boughtVideoIds").add(i(o, "_videoId"));
        }
        addMessage(i(o, "_userId"), "您的订单" + s(o, "orderCode") + (i(o, "orderType") == 0 ? "试课预约成功。" : "已支付成功。"),
                "qintonguser://orderdetail?id=" + orderId);
    }

    void cancelOrder(JsonObject user, int orderId) {
        JsonObject o = ownOrder(user, orderId);
        int status = i(o, "orderStatus");
        if (status != 5 && status != -10) {
            throw new Refusal("该订单当前不能取消");
        }
        setStatus(o, -100);
        JsonObject coupon = find("coupons", "couponId", i(o, "couponId"));
        if (coupon != null && i(o, "couponId") > 0) {
            coupon.addProperty("status", 0);
        }
        if (i(o, "_coins") > 0) {
            addCoins(user, i(o, "_coins"), "订单取消退回", now());
        }
        JsonObject product = find("products", "productId", i(o, "_productId"));
        if (product != null && i(o, "_productId") > 0) {
            product.addProperty("stock", i(product, "stock") + i(o, "productQuantity"));
        }
    }

    /** What can still be refunded: per level the lessons not taken yet, at the price actually paid. */
    JsonObject refundInit(JsonObject user, int orderId) {
        JsonObject o = ownOrder(user, orderId);
        int status = i(o, "orderStatus");
        if (i(o, "_buizType") != 1 || (status != 10 && status != -55)) {
            throw new Refusal("该订单当前不能退款");
        }
        double ratio = d(o, "beforePrice") > 0 ? d(o, "totalPrice") / d(o, "beforePrice") : 0;
        JsonArray list = new JsonArray();
        JsonArray packages = new JsonArray();
        double total = 0;
        for (JsonElement e : arr(o, "courseLvlList")) {
            JsonObject lvl = e.getAsJsonObject();
            int lvlId = i(lvl, "courseLvlId");
            int finished = 0;
            for (JsonObject l : table("lessons")) {
                if (i(l, "_orderId") == orderId && i(l, "courseLvlId") == lvlId && !b(l, "_gift")
                        && (i(l, "lessonUserStatus") == 100 || i(l, "lessonUserStatus") == 99)) {
                    finished++;
                }
            }
            int bought = i(lvl, "lessonHrsCount");
            int can = Math.max(0, bought - finished);
            double lessonPrice = round2(d(lvl, "courseLvlPrice") * ratio);
            double price = round2(can * lessonPrice);
            total += price;
            JsonObject r = new JsonObject();
            r.addProperty("courseLvlName", s(lvl, "courseLvlName"));
            r.addProperty("canBeRefundLessonCount", can);
            r.addProperty("refundPrice", price);
            list.add(r);
            JsonObject p = new JsonObject();
            p.addProperty("courseLvlName", s(lvl, "courseLvlName"));
            p.addProperty("courseName", s(o, "courseName"));
            p.addProperty("lessonCount", bought);
            p.addProperty("benefitLessonCount", i(lvl, "lessonBenefitHrsCount"));
            p.addProperty("finishLessonCount", finished);
            p.addProperty("refundLessonCount", can);
            p.addProperty("LessonPrice", lessonPrice);
            p.addProperty("refundPrice", price);
            packages.add(p);
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderId", orderId);
        out.addProperty("totalRefundPrice", round2(total));
        out.add("userPackageList", list);
        out.add("_refundPackages", packages);
        return out;
    }

    void submitRefund(JsonObject user, int orderId, String reason) {
        if (reason == null || reason.trim().isEmpty()) {
            throw new Refusal("请填写退款原因");
        }
        JsonObject init = refundInit(user, orderId);
        JsonObject o = ownOrder(user, orderId);
        setStatus(o, 50);
        o.addProperty("refundReason", reason.trim());
        o.addProperty("refundPrice", d(init, "totalRefundPrice"));
        o.addProperty("refundComment", "退款申请已提交，等待审核");
        o.add("refundPackages", init.get("_refundPackages"));
        for (JsonObject p : where("packages", "_orderId", orderId)) {
            p.addProperty("_status", 50);
        }
    }

    // ------------------------------------------------------------------ packages and lessons

    private void createPackage(JsonObject order, JsonObject seed) {
        int packageId = i(seed, "packageId") > 0 ? i(seed, "packageId") : nextId("packages", "packageId");
        JsonObject course = course(i(order, "courseId"));
        JsonObject p = new JsonObject();
        p.addProperty("packageId", packageId);
        List<String> names = new ArrayList<>();
        for (JsonElement e : arr(order, "courseLvlList")) {
            names.add(s(e.getAsJsonObject(), "courseLvlName"));
        }
        p.addProperty("title", s(course, "name") + " · " + join(names, "/"));
        p.addProperty("colorTag", s(course, "colorTag"));
        p.addProperty("lessonType", i(order, "lessonType"));
        p.addProperty("lessonMethod", i(order, "lessonMethod"));
        p.addProperty("requires", seed.has("requires") ? s(seed, "requires") : "");
        p.addProperty("_userId", i(order, "_userId"));
        p.addProperty("_orderId", i(order, "orderId"));
        table("packages").add(p);

        // every lesson time of the order, gifts included, in time order
        TreeMap<String, Object[]> times = new TreeMap<>();
        for (int gift = 0; gift < 2; gift++) {
            Map<Integer, List<String>> m = lessonTimes(s(order, gift == 0 ? "lessonContent" : "lessonBenefitContent"));
            for (Map.Entry<Integer, List<String>> e : m.entrySet()) {
                for (String t : e.getValue()) {
                    String key = t;
                    while (times.containsKey(key)) {
                        key += "+";
                    }
                    times.put(key, new Object[]{e.getKey(), t, gift == 1});
                }
            }
        }
        JsonArray overrides = seed.has("lessons") ? seed.getAsJsonArray("lessons") : new JsonArray();
        JsonObject teacher = find("teachers", "teacherId", i(order, "teacherId"));
        JsonObject tl = find("teacherLevels", "teacherLvlId", i(order, "teacherLvlId"));
        JsonObject address = find("addresses", "addressId", i(order, "addressId"));
        JsonObject shop = find("shops", "shopId", i(order, "campusShopId"));
        JsonObject place = address != null && i(order, "lessonMethod") == 0 ? address : shop != null && i(order, "lessonMethod") == 1 ? shop : null;
        int n = 0;
        for (Object[] t : times.values()) {
            n++;
            JsonObject level = courseLevel(i(course, "courseId"), (Integer) t[0]);
            JsonObject l = new JsonObject();
            l.addProperty("lessonId", nextId("lessons", "lessonId"));
            l.addProperty("packageId", packageId);
            l.addProperty("lessonTitle", s(level, "courseLvlName") + " 第" + n + "课" + ((Boolean) t[2] ? "（赠送）" : ""));
            l.addProperty("lessonType", i(order, "lessonType"));
            l.addProperty("lessonMethod", i(order, "lessonMethod"));
            l.addProperty("lessonTime", fmt(parse((String) t[1], "yyyyMMddHHmm"), MINUTE));
            l.addProperty("isLessonTimePendingShown", 0);
            l.addProperty("lessonUserStatus", 0);
            l.addProperty("lessonTeacherStatus", 0);
            l.addProperty("lessonLeaveUserStatus", 0);
            l.addProperty("lessonLeaveTeacherStatus", 0);
            l.addProperty("editBtnType", 0);
            l.addProperty("editBtnTxt", "修改时间");
            l.addProperty("teacherId", i(order, "teacherId"));
            l.addProperty("teacherName", s(order, "teacherName"));
            l.addProperty("teacherPhone", teacher == null ? "" : s(teacher, "_phone"));
            l.addProperty("teacherPicUrl", s(order, "teacherPicUrl"));
            l.addProperty("teacherPicWidth", i(order, "teacherPicWidth"));
            l.addProperty("teacherPicHeight", i(order, "teacherPicHeight"));
            l.addProperty("teacherLvlId", i(order, "teacherLvlId"));
            l.addProperty("teacherLvlName", s(tl, "name"));
            l.addProperty("teacherLvlMinsCount", i(tl, "minsCount"));
            l.addProperty("teacherStarLvlScore", d(teacher, "starLvl"));
            l.addProperty("courseId", i(course, "courseId"));
            l.addProperty("courseName", s(course, "name"));
            l.addProperty("courseLvlId", i(level, "courseLvlId"));
            l.addProperty("courseLvlName", s(level, "courseLvlName"));
            l.addProperty("procNum", n);
            l.addProperty("procCount", times.size());
            l.addProperty("campusShopId", shop == null ? 0 : i(shop, "shopId"));
            l.addProperty("campusShopName", shop == null ? "" : s(shop, "name"));
            l.addProperty("custName", s(order, "custName"));
            l.addProperty("custPhone", s(order, "custPhone"));
            l.addProperty("provinceId", i(place, "provinceId"));
            l.addProperty("provinceStr", place == null ? "" : regionName(i(place, "provinceId")));
            l.addProperty("cityId", i(place, "cityId"));
            l.addProperty("cityStr", place == null ? "" : regionName(i(place, "cityId")));
            l.addProperty("districtId", i(place, "districtId"));
            l.addProperty("districtStr", place == null ? "" : regionName(i(place, "districtId")));
            l.addProperty("address", place == null ? "线上课堂" : place == address ? s(address, "address") : s(shop, "posPlace"));
            l.addProperty("pos_x", d(place, "posX"));
            l.addProperty("pos_y", d(place, "posY"));
            l.addProperty("pos_picKey", place == address && address != null ? s(address, "posPicUrl") : "");
            l.addProperty("pos_picWidth", 400);
            l.addProperty("pos_picHeight", 240);
            l.addProperty("homework", "");
            l.add("homeworkPics", new JsonArray());
            l.addProperty("colorTag", s(course, "colorTag"));
            l.addProperty("requires", "");
            l.add("pics", new JsonArray());
            l.addProperty("_orderId", i(order, "orderId"));
            l.addProperty("_userId", i(order, "_userId"));
            l.addProperty("_gift", (Boolean) t[2]);
            if (n <= overrides.size()) {
                for (Map.Entry<String, JsonElement> e : overrides.get(n - 1).getAsJsonObject().entrySet()) {
                    l.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            table("lessons").add(l);
        }
    }

    static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) {
                sb.append(sep);
            }
            sb.append(p);
        }
        return sb.toString();
    }

    JsonObject ownPackage(JsonObject user, int packageId) {
        JsonObject p = find("packages", "packageId", packageId);
        if (p == null || i(p, "_userId") != i(user, "userId")) {
            throw new Refusal("课程包不存在");
        }
        return p;
    }

    JsonObject ownLesson(JsonObject user, int lessonId) {
        JsonObject l = find("lessons", "lessonId", lessonId);
        if (l == null || i(l, "_userId") != i(user, "userId")) {
            throw new Refusal("课时不存在");
        }
        return l;
    }

    List<JsonObject> packageLessons(int packageId) {
        List<JsonObject> out = where("lessons", "packageId", packageId);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(a, "lessonTime").compareTo(s(b, "lessonTime"));
            }
        });
        return out;
    }

    /** 0 in progress, 50 paused (refund applied), 99 finished (no lesson left to take). */
    int packageStatus(JsonObject p) {
        if (p.has("_status")) {
            return i(p, "_status");
        }
        for (JsonObject l : packageLessons(i(p, "packageId"))) {
            if (i(l, "lessonUserStatus") == 0) {
                return 0;
            }
        }
        return 99;
    }

    JsonObject packageView(JsonObject p) {
        JsonObject v = pub(p);
        List<JsonObject> lessons = packageLessons(i(p, "packageId"));
        v.addProperty("status", packageStatus(p));
        int balance = 0;
        for (JsonObject l : lessons) {
            if (i(l, "lessonUserStatus") == 0) {
                balance++;
            }
        }
        v.addProperty("procBalance", balance);
        long first = lessons.isEmpty() ? now() : parse(s(lessons.get(0), "lessonTime"), MINUTE);
        v.addProperty("month", fmt(first, "M"));
        v.addProperty("day", fmt(first, "d"));
        JsonObject order = find("orders", "orderId", i(p, "_orderId"));
        List<String> slots = new ArrayList<>();
        for (String slot : (s(order, "timeContent") == null ? "" : s(order, "timeContent")).split("##")) {
            String[] parts = slot.split("\\$");
            if (parts.length == 2 && parts[1].length() == 4) {
                slots.add("每周" + WEEK[Integer.parseInt(parts[0]) % 7] + " " + parts[1].substring(0, 2) + ":" + parts[1].substring(2));
            }
        }
        v.addProperty("lessonTimeStr", slots.isEmpty() ? fmt(first, "MM-dd HH:mm") + " 开课" : join(slots, "、"));
        v.addProperty("lessonDesc", "共" + lessons.size() + "课时，已上" + (lessons.size() - balance) + "课时");
        JsonArray pics = new JsonArray();
        for (JsonObject pic : where("packagePics", "_packageId", i(p, "packageId"))) {
            pics.add(pub(pic));
        }
        v.add("musicPics", pics);
        return v;
    }

    /** The live room of a method 2/3 lesson is open from 15 minutes before the start until 15 minutes after its end. */
    boolean roomOpen(JsonObject l) {
        long start = parse(s(l, "lessonTime"), MINUTE);
        long end = start + Math.max(45, i(l, "teacherLvlMinsCount")) * 60000L;
        int method = i(l, "lessonMethod");
        return (method == 2 || method == 3) && i(l, "lessonUserStatus") == 0 && i(l, "lessonLeaveUserStatus") != 100
                && i(l, "lessonLeaveTeacherStatus") != 100 && now() >= start - 15 * 60000L && now() <= end + 15 * 60000L;
    }

    JsonObject lessonView(JsonObject l) {
        JsonObject v = pub(l);
        v.addProperty("isRoomOpen", roomOpen(l));
        return v;
    }

    JsonObject packageLessonView(JsonObject l) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"lessonId", "packageId", "procNum", "procCount", "teacherName", "teacherPicUrl", "teacherPicWidth",
                "teacherPicHeight", "teacherId", "lessonTime", "colorTag", "lessonMethod", "lessonLeaveUserStatus", "lessonLeaveTeacherStatus", "requires"}) {
            v.add(k, l.get(k));
        }
        v.addProperty("courseTitle", s(l, "courseName"));
        v.addProperty("courseLvlTitle", s(l, "courseLvlName"));
        v.addProperty("isLessonStart", roomOpen(l));
        return v;
    }

    void leave(JsonObject l) {
        if (i(l, "lessonLeaveUserStatus") == 100) {
            throw new Refusal("该课时已请假");
        }
        if (i(l, "lessonUserStatus") != 0 || parse(s(l, "lessonTime"), MINUTE) <= now()) {
            throw new Refusal("课程已开始，不能请假");
        }
        l.addProperty("lessonLeaveUserStatus", 100);
    }

    void requestNewTime(JsonObject l, String newTime) {
        if (i(l, "editBtnType") != 0 || i(l, "lessonUserStatus") != 0) {
            throw new Refusal("该课时当前不能修改时间");
        }
        if (parse(s(l, "lessonTime"), MINUTE) - now() < 4 * 3600000L) {
            throw new Refusal("距上课不足4小时，不能修改时间");
        }
        long t = parse(newTime, MINUTE);
        if (t < 0) {
            throw new Refusal("时间格式不正确");
        }
        if (t <= now()) {
            throw new Refusal("新的上课时间必须晚于现在");
        }
        l.addProperty("lessonTimePending", fmt(t, MINUTE));
        l.addProperty("isLessonTimePendingShown", 1);
        l.addProperty("editBtnType", 10);
        l.addProperty("editBtnTxt", "取消修改时间");
    }

    void cancelNewTime(JsonObject l) {
        if (i(l, "editBtnType") != 10) {
            throw new Refusal("没有待确认的时间修改");
        }
        l.remove("lessonTimePending");
        l.addProperty("isLessonTimePendingShown", 0);
        l.addProperty("editBtnType", 0);
        l.addProperty("editBtnTxt", "修改时间");
    }

    void acceptNewTime(JsonObject l) {
        if (i(l, "editBtnType") != 20 || s(l, "lessonTimePending") == null) {
            throw new Refusal("没有老师发起的时间修改");
        }
        l.addProperty("lessonTime", s(l, "lessonTimePending"));
        l.remove("lessonTimePending");
        l.addProperty("isLessonTimePendingShown", 0);
        l.addProperty("editBtnType", 30);
        l.addProperty("editBtnTxt", "已确认");
    }

    void complete(JsonObject l, String posAddress) {
        if (i(l, "lessonUserStatus") != 0) {
            throw new Refusal("该课时已完成");
        }
        if (i(l, "lessonLeaveUserStatus") == 100 || i(l, "lessonLeaveTeacherStatus") == 100) {
            throw new Refusal("该课时已请假");
        }
        if (parse(s(l, "lessonTime"), MINUTE) > now()) {
            throw new Refusal("未到上课时间，不能完成课时");
        }
        l.addProperty("lessonUserStatus", 99);
        l.addProperty("_posAddress", posAddress == null ? "" : posAddress);
    }

    void comment(JsonObject l, int starLvl, String content) {
        if (i(l, "lessonUserStatus") != 99) {
            throw new Refusal("该课时当前不能评价");
        }
        if (starLvl < 0 || starLvl > 5) {
            throw new Refusal("评分只能是0到5星");
        }
        List<String> parts = new ArrayList<>();
        for (String part : (content == null ? "" : content).split(";")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        String text = parts.isEmpty() ? "用户没有填写评价内容" : join(parts, "，");
        l.addProperty("lessonUserStatus", 100);
        JsonObject c = new JsonObject();
        c.addProperty("starLvl", starLvl);
        c.addProperty("content", content == null ? "" : content);
        l.add("_comment", c);
        if (i(l, "teacherId") > 0) {
            addTeacherComment(i(l, "teacherId"), starLvl, text);
        }
    }

    JsonObject liveRoom(JsonObject user, JsonObject l) {
        int method = i(l, "lessonMethod");
        if (method != 2 && method != 3) {
            throw new Refusal("该课时不是在线课程");
        }
        int id = i(l, "lessonId");
        int uid = i(user, "userId");
        String rtmp = "rtmp://localhost:1935/live/";
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("teacherId", i(l, "teacherId"));
        // a lesson with no teacher assigned yet has no teacher stream
        boolean teacher = i(l, "teacherId") > 0;
        r.addProperty("teacherPlayRTMP", teacher ? rtmp + "teacher_" + id : "");
        r.addProperty("teacherPlayHLS", teacher ? host + "live/teacher_" + id + ".m3u8" : "");
        r.addProperty("teacherPlayFLV", teacher ? host + "live/teacher_" + id + ".flv" : "");
        r.addProperty("teacherPushUrl", teacher ? rtmp + "teacher_" + id : "");
        r.addProperty("userId", uid);
        r.addProperty("userPlayRTMP", rtmp + "user_" + id + "_" + uid);
        r.addProperty("userPlayHLS", host + "live/user_" + id + "_" + uid + ".m3u8");
        r.addProperty("userPlayFLV", host + "live/user_" + id + "_" + uid + ".flv");
        r.addProperty("userPushUrl", rtmp + "user_" + id + "_" + uid);
        r.addProperty("curUserCount", roomOpen(l) ? 2 : 0);
        r.addProperty("maxUserCount", 2);
        r.addProperty("status", roomOpen(l) ? 2 : 1);
        long start = parse(s(l, "lessonTime"), MINUTE);
        r.addProperty("startPlayTime", fmt(start, DATE));
        r.addProperty("endPlayTime", fmt(start + Math.max(45, i(l, "teacherLvlMinsCount")) * 60000L, DATE));
        r.addProperty("packageLessonId", id);
        return r;
    }

    /** Course init of the package's course plus the choices of the order it came from, for adding lessons. */
    JsonObject appendInit(JsonObject user, JsonObject p) {
        JsonObject o = find("orders", "orderId", i(p, "_orderId"));
        if (i(p, "lessonType") == 1 || o == null) {
            throw new Refusal("试课课程不能追加课时");
        }
        JsonObject place = find("addresses", "addressId", i(o, "addressId"));
        if (place == null) {
            place = find("shops", "shopId", i(o, "campusShopId"));
        }
        JsonObject out = courseInit(user, i(o, "courseId"), 0, i(place, "cityId"));
        out.addProperty("orderProvinceId", place == null ? 0 : i(place, "provinceId"));
        out.addProperty("orderCityId", place == null ? config.get("defaultCityId").getAsInt() : i(place, "cityId"));
        out.addProperty("orderDistrictId", place == null ? 0 : i(place, "districtId"));
        out.addProperty("orderTimeText", s(o, "timeContent"));
        out.addProperty("orderCourseId", i(o, "courseId"));
        out.addProperty("orderLessonType", i(o, "lessonType"));
        out.addProperty("orderLessonMethod", i(o, "lessonMethod"));
        out.addProperty("orderTeacherLvlId", i(o, "teacherLvlId"));
        out.addProperty("orderCampusId", i(o, "campusId"));
        out.addProperty("orderCampusShopId", i(o, "campusShopId"));
        out.addProperty("orderAddressId", i(o, "addressId"));
        out.addProperty("orderCustName", s(o, "custName"));
        out.addProperty("orderCustPhone", s(o, "custPhone"));
        out.addProperty("orderChildGender", i(o, "childGender"));
        out.addProperty("orderChildAge", i(o, "childAge"));
        out.addProperty("orderChildTagIds", s(o, "childTagIds"));
        return out;
    }

    JsonObject addPackagePic(JsonObject p, String picUrl, String name) {
        JsonObject pic = new JsonObject();
        pic.addProperty("id", nextId("packagePics", "id"));
        pic.addProperty("_packageId", i(p, "packageId"));
        pic.addProperty("picUrl", picUrl);
        pic.addProperty("_name", name);
        table("packagePics").add(pic);
        return pic;
    }

    JsonObject ownPackagePic(JsonObject user, int id) {
        JsonObject pic = find("packagePics", "id", id);
        if (pic == null) {
            throw new Refusal("乐谱不存在");
        }
        ownPackage(user, i(pic, "_packageId"));
        return pic;
    }

    // ------------------------------------------------------------------ videos and audios

    JsonObject videoView(JsonObject v, JsonObject user) {
        JsonObject out = pub(v);
        int id = i(v, "videoId");
        out.addProperty("hasBought", user != null && contains(arr(user, "_boughtVideoIds"), id));
        out.addProperty("hasLiked", user != null && contains(arr(user, "_likedVideoIds"), id));
        return out;
    }

    /** Toggles the user's like; answers the message the app shows. */
    String like(JsonObject user, int videoId) {
        JsonObject v = find("videos", "videoId", videoId);
        if (v == null) {
            throw new Refusal("视频不存在");
        }
        if (!b(v, "free") && d(v, "price") > 0.001 && !contains(arr(user, "_boughtVideoIds"), videoId)) {
            throw new Refusal("购买后才能点赞");
        }
        JsonArray liked = arr(user, "_likedVideoIds");
        JsonPrimitive key = new JsonPrimitive(videoId);
        for (int k = 0; k < liked.size(); k++) {
            if (liked.get(k).getAsInt() == videoId) {
                liked.remove(k);
                v.addProperty("likeCount", Math.max(0, i(v, "likeCount") - 1));
                return "已取消点赞";
            }
        }
        liked.add(key);
        v.addProperty("likeCount", i(v, "likeCount") + 1);
        return "点赞成功";
    }

    JsonObject addAudio(JsonObject user, String name, String key, String url, int duration) {
        if (name.isEmpty()) {
            throw new Refusal("请输入录音名字");
        }
        if (url.isEmpty()) {
            throw new Refusal("录音文件还没有上传");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("audios", "id"));
        a.addProperty("_userId", i(user, "userId"));
        a.addProperty("_audioKey", key);
        a.addProperty("audioName", name);
        a.addProperty("audioUrl", url);
        int secs = Math.max(0, duration);
        a.addProperty("duration", secs);
        a.addProperty("durationTxt", String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs % 3600 / 60, secs % 60));
        a.addProperty("createTime", fmt(now(), DATE));
        a.addProperty("picUrl", s(user, "headPicUrl"));
        a.addProperty("shareUrl", url);
        a.addProperty("shareTitle", "听听我的录音：" + name);
        a.addProperty("shareDesc", "琴童家教练习录音");
        a.addProperty("sharePic", s(user, "headPicUrl"));
        table("audios").add(a);
        return a;
    }
}
