// Stand-in for the app's backend (the server the Retrofit services in com.tortatia.android.http.service
// talk to): a small HTTP server on this machine built on the JDK's com.sun.net.httpserver. It answers
// every endpoint the app calls with the app's envelope ({"result":"success"|"fail","msg",...}), reads
// query, form and multipart parameters (the token comes as access_token on GET and form calls;
// multipart calls carry none and belong to the latest session), and serves the placeholder media under
// files/ plus uploaded files. Data and rules live in Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Store.Refusal;
import static backend.Store.arr;
import static backend.Store.contains;
import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.pub;
import static backend.Store.s;

public class StubBackend {

    /** A request: its parameters (first value wins), uploaded files and the caller, if known. */
    static final class Call {
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject user;

        String str(String key) {
            return Store.text(params, key);
        }

        int num(String key) {
            return Store.num(params, key);
        }

        List<Part> files(String name) {
            List<Part> out = new ArrayList<>();
            for (Part p : files) {
                if (p.name.equals(name)) {
                    out.add(p);
                }
            }
            return out;
        }

        Part file(String name) {
            List<Part> found = files(name);
            return found.isEmpty() ? null : found.get(0);
        }
    }

    static final class Part {
        String name;
        String fileName;
        byte[] data;
    }

    interface Route {
        JsonObject handle(Call c);
    }

    /** Who may call a route: anyone (the token, if valid, names the user), token holders, or the latest session (multipart). */
    private static final int OPEN = 0;
    private static final int TOKEN = 1;
    private static final int SESSION = 2;

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> access = new HashMap<>();
    private final Map<String, byte[]> resources = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        routes();
        server.start();
    }

    /** Starts a stand-in on the port (0 = any free port) with a freshly seeded store. */
    public static synchronized StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://localhost:PORT/ — what ServerUrls' qintong.server.host should be. */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend backend = start(Integer.parseInt(System.getProperty("qintong.backend.port", "8866")));
        System.out.println("[backend] stand-in listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        try {
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            if (path.startsWith("page/")) {
                Call c = parse(ex);
                send(ex, 200, "text/html; charset=utf-8", page(path.substring("page/".length()), c).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            JsonObject body;
            int status = 200;
            if (route == null) {
                status = 404;
                body = fail("接口不存在: " + path);
            } else {
                Call c = parse(ex);
                synchronized (store) {
                    body = run(path, route, c);
                }
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + s(body, "result")
                    + ("fail".equals(s(body, "result")) ? " " + s(body, "msg") : ""));
            send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject run(String path, Route route, Call c) {
        int who = access.get(path);
        c.user = store.userByToken(c.params.get("access_token"));
        if (who == SESSION && c.user == null) {
            c.user = store.sessionUser();
        }
        if (who != OPEN && c.user == null) {
            return fail("请先登录");
        }
        try {
            return route.handle(c);
        } catch (Refusal e) {
            return fail(e.getMessage());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private Call parse(HttpExchange ex) throws IOException {
        Call c = new Call();
        decodeForm(ex.getRequestURI().getRawQuery(), c.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.US).startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), c);
            }
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), c.params);
        }
        return c;
    }

    private static void decodeForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become files (repeats allowed). */
    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd < 0) {
                break;
            }
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILENAME.matcher(headers);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, end);
            if (name.find()) {
                if (fileName.find()) {
                    Part p = new Part();
                    p.name = name.group(1);
                    p.fileName = fileName.group(1);
                    p.data = data;
                    c.files.add(p);
                } else if (!c.params.containsKey(name.group(1))) {
                    c.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int k = Math.max(0, from); k <= data.length - pattern.length; k++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[k + j] != pattern[j]) {
                    continue outer;
                }
            }
            return k;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** files/NAME from stubs/backend/files (class path /backend/files/), files/upload/KEY from the uploads; query strings are ignored. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = null;
        if (name.startsWith("upload/")) {
            synchronized (store) {
                data = store.uploaded(name.substring("upload/".length()));
            }
        } else if (!name.contains("..") && !name.isEmpty()) {
            synchronized (resources) {
                data = resources.get(name);
                if (data == null) {
                    InputStream in = StubBackend.class.getResourceAsStream("/backend/files/" + name);
                    if (in != null) {
                        data = readAll(in);
                        in.close();
                        resources.put(name, data);
                    }
                }
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(name), data);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".wav") ? "audio/wav" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".amr") ? "audio/amr" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** The web pages the data links to (news, activities, shares): a title and a text. */
    private String page(String kind, Call c) {
        String title = "琴童家教";
        String text = "";
        synchronized (store) {
            JsonObject item = kind.equals("news") ? store.find("news", "_newsId", c.num("id"))
                    : kind.equals("activity") ? store.find("activities", "_activityId", c.num("id"))
                    : kind.equals("teacher") ? store.find("teachers", "teacherId", c.num("id"))
                    : kind.equals("video") ? store.find("videos", "videoId", c.num("id")) : null;
            if (item != null) {
                title = s(item, item.has("title") ? "title" : "name");
                text = item.has("shortContent") ? s(item, "shortContent") : item.has("content") ? s(item, "content") : s(item, "introduction");
            } else if (kind.equals("share")) {
                text = "邀请码：" + c.str("code");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><div>" + text + "</div></body></html>";
    }

    // ------------------------------------------------------------------ envelope helpers

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("msg", "");
        return o;
    }

    static JsonObject ok(JsonObject fields) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    static JsonObject msg(String msg) {
        JsonObject o = ok();
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "fail");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject info(JsonElement info) {
        JsonObject o = ok();
        o.add("info", info);
        return o;
    }

    static JsonObject data(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** One page of rows (already as the app sees them); pages count from first (0, or 1 for teacher matching). */
    private JsonObject page(List<JsonObject> rows, int pageId, int first) {
        int size = store.config().get("pageSize").getAsInt();
        int from = Math.max(0, pageId - first) * size;
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(rows.size(), from + size); k++) {
            list.add(rows.get(k));
        }
        boolean more = from + size < rows.size();
        JsonObject o = ok();
        o.add("list", list);
        o.addProperty("hasMore", more);
        o.addProperty("isHasMore", more);
        return o;
    }

    private List<JsonObject> views(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(pub(r));
        }
        return out;
    }

    private List<JsonObject> first(List<JsonObject> rows, int n) {
        return new ArrayList<>(rows.subList(0, Math.min(n, rows.size())));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, final String key, final boolean descending) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                JsonElement x = a.get(key);
                JsonElement y = b.get(key);
                int r = x != null && y != null && x.getAsJsonPrimitive().isNumber()
                        ? Double.compare(x.getAsDouble(), y.getAsDouble()) : String.valueOf(s(a, key)).compareTo(String.valueOf(s(b, key)));
                return descending ? -r : r;
            }
        });
        return out;
    }

    private List<JsonObject> own(String table, JsonObject user) {
        return store.where(table, "_userId", i(user, "userId"));
    }

    private JsonObject need(String table, String key, int id, String missing) {
        JsonObject row = store.find(table, key, id);
        if (row == null) {
            throw new Refusal(missing);
        }
        return row;
    }

    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void on(String path, int who, Route route) {
        routes.put(path, route);
        access.put(path, who);
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        final Store st = store;

        // user
        on("qt/user/login", OPEN, c -> ok(st.login(c.str("mobile"), c.str("password"), true)));
        on("qt/user/register", OPEN, c -> ok(st.register(c.str("mobile"), c.str("password"), c.str("verifyCode"))));
        on("user/verifycode/get", OPEN, c -> {
            st.sendVerifyCode(c.str("mobile"), c.num("verifyType"));
            return msg("验证码已发送");
        });
        on("qt/user/userStatus", OPEN, c -> {
            if (c.user != null) {
                c.user.addProperty("_online", !"updateUnline".equals(c.str("m")));
                c.user.addProperty("_jpushId", c.str("jpushId"));
            } else if ("updateUnline".equals(c.str("m"))) {
                // The app drops its token before it reports a logout: the device's push id names the user.
                st.logoutDevice(c.str("jpushId"));
            }
            return ok();
        });
        on("qt/user/resetPwd", OPEN, c -> {
            st.resetPassword(c.str("mobile"), c.str("verifyCode"), c.str("resetPwd"));
            return msg("密码修改成功");
        });
        on("qt/user/info", TOKEN, c -> ok(st.summary(c.user)));
        on("qt/user/init", OPEN, c -> {
            final double want = c.num("picHeight") > 0 ? (double) c.num("picWidth") / c.num("picHeight") : 0.5625;
            List<JsonObject> pics = new ArrayList<>(st.table("splashImages"));
            Collections.sort(pics, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(Math.abs(d(a, "_width") / d(a, "_height") - want), Math.abs(d(b, "_width") / d(b, "_height") - want));
                }
            });
            JsonObject out = ok();
            out.add("list", array(views(pics)));
            out.addProperty("hasMore", false);
            out.addProperty("isHasMore", false);
            return out;
        });
        on("qt/user/wx/rss/bind", TOKEN, c -> {
            if (c.str("openId").isEmpty()) {
                throw new Refusal("微信授权失败");
            }
            c.user.addProperty("_wxOpenId", c.str("openId"));
            return msg("绑定成功");
        });
        on("qt/user/wx/rss/bind/info", TOKEN, c -> ok(st.config().getAsJsonObject("wxrss")));
        on("qt/user/changePushStatus", TOKEN, c -> {
            int status = c.num("pushStatus");
            if (status != 0 && status != 100) {
                throw new Refusal("推送状态不正确");
            }
            c.user.addProperty("pushStatus", status);
            return msg(status == 100 ? "已开启推送" : "已关闭推送");
        });
        on("user/headpic/save", SESSION, c -> {
            Part p = c.file("images");
            if (p == null || p.data.length == 0) {
                throw new Refusal("请选择头像图片");
            }
            String url = st.saveUpload(p.fileName, p.data);
            c.user.addProperty("headPicUrl", url);
            JsonObject out = ok();
            out.addProperty("data", url);
            return out;
        });
        on("qt/user/name/update", TOKEN, c -> {
            String name = c.str("userName");
            if (name.isEmpty()) {
                throw new Refusal("昵称不能为空");
            }
            if (name.length() > 20) {
                throw new Refusal("昵称不能超过20个字");
            }
            c.user.addProperty("nickName", name);
            return msg("保存成功");
        });

        // home, version
        on("qt/user/home", OPEN, c -> {
            JsonObject out = ok();
            out.add("bannerList", array(views(st.table("banners"))));
            out.add("courseList", array(views(sorted(st.table("courses"), "seq", false))));
            out.add("activityList", array(views(first(st.table("activities"), 4))));
            out.add("teacherList", array(views(first(sorted(st.table("teachers"), "_seq", false), 3))));
            out.add("newsList", array(views(first(sorted(st.table("news"), "createTime", true), 3))));
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject v : first(sorted(st.table("videos"), "likeCount", true), 4)) {
                videos.add(st.videoView(v, c.user));
            }
            out.add("videoList", array(videos));
            return out;
        });
        on("qt/version/update", OPEN, c -> ok(st.config().getAsJsonObject("version")));

        // regions
        on("qt/regionList", OPEN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject byName = null;
            JsonObject byId = null;
            String name = c.str("city");
            for (JsonObject r : st.table("regions")) {
                JsonObject parent = st.region(i(r, "pId"));
                boolean city = parent != null && i(parent, "pId") == 0;
                if (i(r, "pId") == 0 || city) {
                    rows.add(pub(r));
                }
                if (city && !name.isEmpty() && (s(r, "name").equals(name) || s(r, "name").equals(name + "市"))) {
                    byName = r;
                }
                if (city && i(r, "regionId") == c.num("regionId")) {
                    byId = r;
                }
            }
            JsonObject out = data(array(rows));
            out.add("curRegion", pub(byName != null ? byName : byId != null ? byId : st.defaultCity()));
            return out;
        });
        on("qt/regionSubList", OPEN, c -> {
            int pid = c.num("pid") == 0 ? i(st.defaultCity(), "regionId") : c.num("pid");
            return data(array(views(st.where("regions", "pId", pid))));
        });

        // addresses
        on("qt/user/address/list", TOKEN, c -> page(views(sorted(sorted(own("addresses", c.user), "addressId", false), "isDefault", true)), c.num("pageId"), 0));
        on("qt/user/address/add", SESSION, c -> {
            Part img = c.file("images");
            String url = img == null ? null : st.saveUpload(img.fileName, img.data);
            JsonObject a = st.saveAddress(c.user, null, c.params, url);
            JsonObject out = ok();
            out.addProperty("addressId", i(a, "addressId"));
            return out;
        });
        on("qt/user/address/update", SESSION, c -> {
            JsonObject a = st.ownAddress(c.user, c.num("adr_addressId"));
            Part img = c.file("adr_images") != null ? c.file("adr_images") : c.file("images");
            st.saveAddress(c.user, a, c.params, img == null ? null : st.saveUpload(img.fileName, img.data));
            return msg("保存成功");
        });
        on("qt/user/address/delete", SESSION, c -> {
            if (c.str("addressIds").isEmpty()) {
                throw new Refusal("请选择地址");
            }
            for (String id : c.str("addressIds").split(",")) {
                st.deleteAddress(c.user, st.ownAddress(c.user, toInt(id)));
            }
            return msg("删除成功");
        });
        on("qt/user/address/setdef", SESSION, c -> {
            st.setDefault(c.user, st.ownAddress(c.user, c.num("addressId")), c.num("isDefault") == 1);
            return msg("设置成功");
        });

        // courses
        on("qt/user/course/list", OPEN, c -> {
            List<JsonObject> all = views(sorted(st.table("courses"), "seq", false));
            JsonObject out = ok();
            out.add("list", array(all));
            out.addProperty("hasMore", false);
            out.addProperty("isHasMore", false);
            return out;
        });
        on("qt/user/course/init", OPEN, c -> ok(st.courseInit(c.user, c.num("courseId"), c.num("expType"), c.num("regionId"))));
        on("qt/user/course/pricematch", OPEN, c -> {
            JsonObject out = ok();
            out.add("priceList", st.priceList(c.num("courseId"), c.num("teacherLvlId"), c.num("campusShopId"), c.str("courseLvlIds")));
            return out;
        });

        // teachers, shops
        on("qt/user/teacher/list", OPEN, c -> page(views(sorted(st.table("teachers"), "_seq", false)), c.num("pageId"), 0));
        on("qt/user/match/teacher", OPEN, c -> {
            int cityId = c.num("cityId") > 0 ? c.num("cityId") : c.num("regionId");
            return page(st.matchTeachers(c.num("courseId"), c.num("teacherLvlId"), c.num("lessonMethod"), cityId, c.str("lessonTimes")),
                    c.num("pageId"), 1);
        });
        on("qt/user/teacher/detail", OPEN, c -> info(pub(need("teachers", "teacherId", c.num("teacherId"), "教师不存在"))));
        on("qt/user/teacher/detail/comment", OPEN, c -> {
            need("teachers", "teacherId", c.num("teacherId"), "教师不存在");
            return page(views(sorted(st.where("comments", "_teacherId", c.num("teacherId")), "_commentId", true)), c.num("pageId"), 0);
        });
        on("qt/user/teacher/detail/show", OPEN, c -> {
            need("teachers", "teacherId", c.num("teacherId"), "教师不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : sorted(st.where("videos", "_teacherId", c.num("teacherId")), "_uploadTime", true)) {
                rows.add(st.videoView(v, c.user));
            }
            return page(rows, c.num("pageId"), 0);
        });
        on("qt/user/campus/shop/detail", OPEN, c -> info(pub(need("shops", "shopId", c.num("shopId"), "校区不存在"))));

        // coupons and codes
        on("qt/qrcode", SESSION, c -> {
            double discount = st.codeDiscount(c.user, c.str("code"));
            if (discount <= 0) {
                throw new Refusal("无效的优惠码");
            }
            JsonObject out = ok();
            out.addProperty("discount", discount);
            return out;
        });
        on("qt/user/coupon/list", TOKEN, c -> {
            List<JsonObject> usable = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject cp : sorted(own("coupons", c.user), "couponId", false)) {
                if (c.num("couponType") == 0 || i(cp, "couponType") == c.num("couponType")) {
                    (st.couponUsable(cp, 0, Double.MAX_VALUE) ? usable : rest).add(pub(cp));
                }
            }
            usable.addAll(rest);
            return page(usable, c.num("pageId"), 0);
        });
        on("qt/user/scan/info", TOKEN, c -> ok(st.scanInfo(c.user, c.str("code"), c.str("sk"))));
        on("qt/user/scan/submit", SESSION, c -> ok(st.scanSubmit(c.user, c.str("sk"), c.str("code"))));

        // orders
        on("qt/user/order/list", TOKEN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : sorted(own("orders", c.user), "orderId", true)) {
                if ((c.num("buizType") <= 0 || i(o, "_buizType") == c.num("buizType"))
                        && (!c.params.containsKey("orderType") || c.num("orderType") == -1000 || i(o, "orderType") == c.num("orderType"))
                        && (!c.params.containsKey("orderStatus") || c.num("orderStatus") == -1000 || i(o, "orderStatus") == c.num("orderStatus"))) {
                    rows.add(pub(o));
                }
            }
            return page(rows, c.num("pageId"), 0);
        });
        on("qt/user/order/submit", SESSION, c -> {
            JsonObject o = st.submitCourseOrder(c.user, c.params, st.now(), 0);
            JsonObject out = ok();
            out.addProperty("orderId", i(o, "orderId"));
            out.addProperty("orderStatus", i(o, "orderStatus"));
            out.addProperty("totalPrice", d(o, "totalPrice"));
            return out;
        });
        on("qt/user/order/pay", SESSION, c -> ok(st.pay(c.user, c.num("orderId"), c.num("payType"))));
        on("qt/user/order/detail", TOKEN, c -> info(pub(st.ownOrder(c.user, c.num("orderId")))));
        on("qt/user/order/cancel", TOKEN, c -> {
            st.cancelOrder(c.user, c.num("orderId"));
            return msg("订单已取消");
        });
        on("qt/user/refund/apply", TOKEN, c -> ok(st.refundInit(c.user, c.num("orderId"))));
        on("qt/user/refund/submit", TOKEN, c -> {
            st.submitRefund(c.user, c.num("orderId"), c.params.get("refundReason"));
            return msg("已提交申请");
        });

        // packages and lessons
        on("qt/user/package/processing/list", TOKEN, c -> packages(c, false));
        on("qt/user/package/completed/list", TOKEN, c -> packages(c, true));
        on("qt/user/package/lesson/processing/list", TOKEN, c -> lessons(c, false));
        on("qt/user/package/lesson/completed/list", TOKEN, c -> lessons(c, true));
        on("qt/user/package/requires", TOKEN, c -> {
            st.ownPackage(c.user, c.num("packageId")).addProperty("requires", c.str("requires"));
            return msg("更新要求成功");
        });
        on("qt/user/package/lesson/requires", TOKEN, c -> {
            st.ownLesson(c.user, c.num("lessonId")).addProperty("requires", c.str("requires"));
            return msg("更新要求成功");
        });
        on("qt/user/package/lesson/detail", TOKEN, c -> {
            JsonObject out = info(st.lessonView(st.ownLesson(c.user, c.num("lessonId"))));
            out.addProperty("commentTags", s(st.config(), "commentTags"));
            return out;
        });
        on("qt/user/package/lesson/leave", TOKEN, c -> {
            st.leave(st.ownLesson(c.user, c.num("lessonId")));
            return msg("请假成功");
        });
        on("qt/user/package/lesson/update", TOKEN, c -> {
            st.requestNewTime(st.ownLesson(c.user, c.num("lessonId")), c.str("newLessonTime"));
            return msg("已提交修改，等待老师确认");
        });
        on("qt/user/package/lesson/cancelupdate", TOKEN, c -> {
            st.cancelNewTime(st.ownLesson(c.user, c.num("lessonId")));
            return msg("已取消修改");
        });
        on("qt/user/package/lesson/acceptupdate", TOKEN, c -> {
            st.acceptNewTime(st.ownLesson(c.user, c.num("lessonId")));
            return msg("已确认新的上课时间");
        });
        on("qt/user/package/lesson/complete", TOKEN, c -> {
            st.complete(st.ownLesson(c.user, c.num("lessonId")), c.str("pos_address"));
            return msg("课时已完成");
        });
        on("qt/user/package/lesson/comment", TOKEN, c -> {
            st.comment(st.ownLesson(c.user, c.num("lessonId")), c.num("starLvl"), c.params.get("content"));
            return msg("评价成功");
        });
        on("qt/lesson/pic/upload", SESSION, c -> {
            JsonObject p = st.ownPackage(c.user, c.num("packageId"));
            List<Part> images = c.files("images");
            if (images.isEmpty()) {
                throw new Refusal("请选择乐谱图片");
            }
            JsonObject firstPic = null;
            for (Part img : images) {
                String name = img.fileName.contains(".") ? img.fileName.substring(0, img.fileName.lastIndexOf('.')) : img.fileName;
                JsonObject pic = st.addPackagePic(p, st.saveUpload(img.fileName, img.data), name);
                firstPic = firstPic == null ? pic : firstPic;
            }
            JsonObject picModel = new JsonObject();
            picModel.addProperty("picUrl", s(firstPic, "picUrl"));
            JsonObject out = info(picModel);
            out.addProperty("msg", "上传成功" + images.size() + "张");
            return out;
        });
        on("qt/lesson/pic/list", TOKEN, c -> {
            st.ownPackage(c.user, c.num("packageId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pic : st.where("packagePics", "_packageId", c.num("packageId"))) {
                if (c.str("name").isEmpty() || String.valueOf(s(pic, "_name")).contains(c.str("name"))) {
                    rows.add(pub(pic));
                }
            }
            JsonObject out = ok();
            out.add("list", array(rows));
            out.addProperty("hasMore", false);
            out.addProperty("isHasMore", false);
            return out;
        });
        on("qt/lesson/pic/update", TOKEN, c -> {
            st.ownPackagePic(c.user, c.num("musicPicId")).addProperty("_name", c.str("name"));
            return msg("修改成功");
        });
        on("qt/lesson/pic/del", TOKEN, c -> {
            st.table("packagePics").remove(st.ownPackagePic(c.user, c.num("musicPicId")));
            return msg("删除成功");
        });
        on("qt/user/package/append/init", TOKEN, c -> ok(st.appendInit(c.user, st.ownPackage(c.user, c.num("packageId")))));

        // live lessons
        on("qt/user/liveplay/init", TOKEN, c -> data(st.liveRoom(c.user, st.ownLesson(c.user, c.num("lessonId")))));
        on("qt/lesson/graffiti/upload", SESSION, c -> {
            JsonObject lesson = st.ownLesson(c.user, c.num("lessonId"));
            Part img = c.file("images");
            if (img == null) {
                throw new Refusal("没有涂鸦图片");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("picUrl", st.saveUpload(img.fileName, img.data));
            arr(lesson, "pics").add(pic);
            return msg("保存涂鸦成功");
        });

        // mall
        on("qt/user/product/filterItems", OPEN, c -> {
            JsonObject out = ok();
            out.add("productTypeList", array(views(st.table("productTypes"))));
            out.add("courseList", array(views(sorted(st.table("courses"), "seq", false))));
            return out;
        });
        on("qt/user/product/list", OPEN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.table("products")) {
                int type = c.params.containsKey("productType") ? c.num("productType") : -1000;
                int course = c.params.containsKey("courseId") ? c.num("courseId") : -1000;
                String keys = c.str("keys");
                if ((type == -1000 || i(p, "_productType") == type) && (course == -1000 || course == 0 || contains(arr(p, "_courseIds"), course))
                        && (keys.isEmpty() || s(p, "name").toLowerCase(Locale.ROOT).contains(keys.toLowerCase(Locale.ROOT)))) {
                    JsonObject v = pub(p);
                    v.addProperty("_price", i(p, "saleType") == 2 ? d(p, "onlineRentPrice")
                            : d(p, "onlineTotalPrice") * (Store.discountActive(p, st.now()) ? d(p, "discountRate") : 1));
                    rows.add(v);
                }
            }
            int sortPrice = c.params.containsKey("sortPrice") ? c.num("sortPrice") : -1000;
            rows = sortPrice == 1 ? sorted(rows, "_price", false) : sortPrice == 2 ? sorted(rows, "_price", true) : sorted(rows, "productId", false);
            return page(views(rows), c.num("pageId"), 0);
        });
        on("qt/user/product/detail", OPEN, c -> {
            JsonObject out = info(pub(need("products", "productId", c.num("productId"), "商品不存在")));
            if (c.user != null) {
                out.addProperty("userTotalBeans", i(c.user, "_totalBeans"));
                int coupons = 0;
                for (JsonObject cp : own("coupons", c.user)) {
                    coupons += st.couponUsable(cp, 2, Double.MAX_VALUE) ? 1 : 0;
                }
                out.addProperty("couponCount", coupons);
                JsonObject address = st.defaultAddress(c.user);
                if (address != null) {
                    out.add("defaultUserAddress", pub(address));
                }
            }
            return out;
        });
        on("qt/user/product/order/submit", SESSION, c -> {
            JsonObject o = st.submitProductOrder(c.user, c.params, st.now(), 0);
            JsonObject out = ok();
            out.addProperty("orderId", i(o, "orderId"));
            out.addProperty("totalPrice", d(o, "totalPrice"));
            return out;
        });

        // videos and recordings
        on("qt/user/video/list", OPEN, c -> {
            String keyword = c.str("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : st.table("videos")) {
                if ((c.num("courseId") <= 0 || i(v, "_courseId") == c.num("courseId"))
                        && (keyword.isEmpty() || (s(v, "name") + s(v, "introduction")).toLowerCase(Locale.ROOT).contains(keyword))) {
                    rows.add(v);
                }
            }
            int sort = c.num("sortType");
            rows = sort == 10 ? sorted(rows, "_uploadTime", true) : sort == 11 ? sorted(rows, "_uploadTime", false)
                    : sort == 20 ? sorted(rows, "price", false) : sort == 21 ? sorted(rows, "price", true)
                    : sort == 30 ? sorted(rows, "likeCount", true) : sort == 31 ? sorted(rows, "likeCount", false) : sorted(rows, "videoId", false);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : rows) {
                out.add(st.videoView(v, c.user));
            }
            return page(out, c.num("pageId"), 0);
        });
        on("qt/user/video/detail", OPEN, c -> {
            JsonObject v = need("videos", "videoId", c.num("id"), "视频不存在");
            JsonObject view = st.videoView(v, c.user);
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject o : sorted(st.table("videos"), "likeCount", true)) {
                if (o != v && i(o, "_courseId") == i(v, "_courseId")) {
                    others.add(o);
                }
            }
            for (JsonObject o : sorted(st.table("videos"), "likeCount", true)) {
                if (o != v && !others.contains(o)) {
                    others.add(o);
                }
            }
            JsonArray recommend = new JsonArray();
            for (JsonObject o : first(others, 2)) {
                recommend.add(st.videoView(o, c.user));
            }
            view.add("recommendVideos", recommend);
            return info(view);
        });
        on("qt/user/video/vip/list", TOKEN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : st.table("videos")) {
                if (contains(arr(c.user, "_boughtVideoIds"), i(v, "videoId"))) {
                    rows.add(st.videoView(v, c.user));
                }
            }
            return page(rows, c.num("pageId"), 0);
        });
        on("qt/user/video/like", TOKEN, c -> msg(st.like(c.user, c.num("id"))));
        on("qt/user/video/order/submit", TOKEN, c -> {
            JsonObject o = st.submitVideoOrder(c.user, c.num("id"));
            JsonObject out = ok();
            out.addProperty("orderId", i(o, "orderId"));
            out.addProperty("totalPrice", d(o, "totalPrice"));
            return out;
        });
        on("qt/user/audio/list", TOKEN, c -> page(views(sorted(own("audios", c.user), "id", true)), c.num("pageId"), 0));
        on("qt/user/audio/del", TOKEN, c -> {
            JsonObject a = st.find("audios", "id", c.num("audioId"));
            if (a == null || i(a, "_userId") != i(c.user, "userId")) {
                throw new Refusal("录音不存在");
            }
            st.table("audios").remove(a);
            return msg("删除成功");
        });
        on("qt/user/audio/submit", TOKEN, c -> {
            st.addAudio(c.user, c.str("audioName"), c.str("audioKey"), c.str("audioUrl"), c.num("duration"));
            return msg("保存录音成功");
        });
        on("qt/video/upload/sign", TOKEN, c -> msg(st.newUploadSign(c.user)));
        // the video cloud's upload (TXUGCPublish posts here): signature + file → videoId, videoURL
        on("video/upload", OPEN, c -> {
            if (!st.useUploadSign(c.str("signature"))) {
                throw new Refusal("上传签名无效");
            }
            Part file = c.file("file");
            if (file == null || file.data.length == 0) {
                throw new Refusal("没有上传文件");
            }
            String url = st.saveUpload(file.fileName, file.data);
            JsonObject out = ok();
            out.addProperty("videoId", "vod-" + url.substring(url.lastIndexOf('/') + 1, url.indexOf('_', url.lastIndexOf('/'))));
            out.addProperty("videoURL", url);
            return out;
        });

        // messages, news, activities, coins, feedback
        on("qt/user/msg/list", TOKEN, c -> page(views(sorted(own("messages", c.user), "msgId", true)), c.num("pageId"), 0));
        on("qt/user/info/msg/del", TOKEN, c -> {
            JsonObject m = st.find("messages", "msgId", c.num("msgId"));
            if (m == null || i(m, "_userId") != i(c.user, "userId")) {
                throw new Refusal("消息不存在");
            }
            st.table("messages").remove(m);
            return msg("删除成功");
        });
        on("qt/user/msg/clean", TOKEN, c -> {
            List<JsonObject> mine = own("messages", c.user);
            if (mine.isEmpty()) {
                throw new Refusal("已经没有消息！");
            }
            Iterator<JsonObject> it = st.table("messages").iterator();
            while (it.hasNext()) {
                JsonObject m = it.next();
                if (i(m, "_userId") == i(c.user, "userId") && (c.num("msgId") == 0 || i(m, "msgId") == c.num("msgId"))) {
                    it.remove();
                }
            }
            return msg("消息已清空");
        });
        on("qt/user/news/list", OPEN, c -> page(views(sorted(st.table("news"), "createTime", true)), c.num("pageId"), 0));
        on("qt/user/activity/list", OPEN, c -> page(views(st.table("activities")), c.num("pageId"), 0));
        on("qt/user/qincoin/list", TOKEN, c -> page(views(sorted(own("coinRecords", c.user), "createTime", true)), c.num("pageId"), 0));
        on("qt/user/report/submit", TOKEN, c -> {
            if (c.str("content").isEmpty()) {
                throw new Refusal("请填写反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", st.nextId("feedback", "id"));
            f.addProperty("_userId", i(c.user, "userId"));
            f.addProperty("content", c.str("content"));
            f.addProperty("createTime", Store.fmt(st.now(), Store.DATE));
            st.table("feedback").add(f);
            return msg("感谢您的反馈，我们会尽快处理");
        });
    }

    private JsonObject packages(Call c, boolean finished) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : sorted(own("packages", c.user), "packageId", true)) {
            if ((store.packageStatus(p) == 99) == finished) {
                rows.add(store.packageView(p));
            }
        }
        return page(rows, c.num("pageId"), 0);
    }

    private JsonObject lessons(Call c, boolean finished) {
        JsonObject p = store.ownPackage(c.user, c.num("packageId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : store.packageLessons(i(p, "packageId"))) {
            if ((i(l, "lessonUserStatus") != 0) == finished) {
                rows.add(store.packageLessonView(l));
            }
        }
        if (finished) {
            Collections.reverse(rows);
        }
        return page(rows, c.num("pageId"), 0);
    }
}
