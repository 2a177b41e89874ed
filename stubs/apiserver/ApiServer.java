// Stand-in API server, for runs and tests on this machine: it stands in for the haodanku (hdk)
// coupon-goods API (itemlist, supersearch, item_detail, super_classify) and for the Taobao TOP
// gateway's favourites methods (/router/rest: taobao.tbk.uatm.favorites.get and .item.get),
// answering from the JSON files in stubs/apiserver/data.
// Run: java -cp <classes>:<gson.jar> apiserver.ApiServer <port> [dataDir]
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The hdk paths read their parameters from the path's key/value pairs after the first segment;
 * the query adds those the path lacks, as a path value wins. Every reply is HTTP 200 JSON; failures use the service's error form.
 */
public final class ApiServer {

    static final String APP_SECRET = "YOUR_APP_SECRET";
    static final String FAVORITES_GET = "taobao.tbk.uatm.favorites.get";
    static final String FAVORITES_ITEM_GET = "taobao.tbk.uatm.favorites.item.get";
    static final String IMG = "http://img.example.com/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<JsonObject> goods = new ArrayList<>();
    private final JsonArray classify;
    /** Favourites groups: {favorites_id, favorites_title, type}, and their generated items. */
    private final List<JsonObject> groups = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> groupItems = new HashMap<>();

    /** A request the service refuses; code, msg and sub fields as in a TOP error (hdk replies use detail()). */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String subCode;
        final String subMsg;

        Fail(int code, String msg, String subCode, String subMsg) {
            super(msg);
            this.code = code;
            this.subCode = subCode;
            this.subMsg = subMsg;
        }

        static Fail badArgument(String subMsg) {
            return new Fail(41, "Invalid arguments", "isv.invalid-parameter", subMsg);
        }

        String detail() {
            return subMsg != null ? subMsg : getMessage();
        }
    }

    private ApiServer(Path dataDir) throws IOException {
        JsonObject g = read(dataDir.resolve("goods.json"));
        JsonArray cols = g.getAsJsonArray("columns");
        JsonObject defaults = g.getAsJsonObject("defaults");
        for (JsonElement row : g.getAsJsonArray("rows")) {
            JsonObject it = new JsonObject();
            for (int i = 0; i < cols.size(); i++) {
                it.addProperty(cols.get(i).getAsString(), row.getAsJsonArray().get(i).getAsString());
            }
            goods.add(complete(it, defaults));
        }
        classify = read(dataDir.resolve("classify.json")).getAsJsonArray("general_classify");
        JsonObject f = read(dataDir.resolve("favorites.json"));
        JsonArray variants = f.getAsJsonArray("variants");
        for (JsonElement e : f.getAsJsonArray("groups")) {
            JsonObject src = e.getAsJsonObject();
            int id = src.get("favorites_id").getAsInt();
            JsonObject group = new JsonObject();
            group.addProperty("favorites_id", id);
            group.addProperty("favorites_title", src.get("favorites_title").getAsString());
            group.addProperty("type", src.get("type").getAsInt());
            groups.add(group);
            groupItems.put(id, topItems(id, src.get("total").getAsInt(), src.getAsJsonArray("items"), variants));
        }
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, JsonObject.class);
        }
    }

    /** Adds the fields derived from a goods row: prices, pictures, coupon link, description. */
    private static JsonObject complete(JsonObject it, JsonObject defaults) {
        String id = it.get("itemid").getAsString();
        BigDecimal price = new BigDecimal(it.get("itemprice").getAsString());
        BigDecimal coupon = new BigDecimal(it.get("couponmoney").getAsString());
        boolean hasCoupon = coupon.signum() > 0;
        it.addProperty("itemendprice", price.subtract(coupon).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
        it.addProperty("itemdesc", it.get("itemshorttitle").getAsString() + "，" + it.get("sellernick").getAsString()
                + "出品，月销" + it.get("itemsale").getAsString() + "件" + (hasCoupon ? "，领券立减" + coupon.toPlainString() + "元" : ""));
        it.addProperty("itempic", IMG + "goods/" + id + ".jpg");
        it.addProperty("taobao_image", IMG + "goods/" + id + ".jpg," + IMG + "goods/" + id + "_2.jpg," + IMG + "goods/" + id + "_3.jpg");
        it.addProperty("activityid", hasCoupon ? "hdk" + id : "");
        it.addProperty("couponurl", hasCoupon ? "https://uland.taobao.com/quan/detail?itemId=" + id + "&activityId=hdk" + id : "");
        for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
            if (!it.has(d.getKey())) {
                it.add(d.getKey(), d.getValue());
            }
        }
        return it;
    }

    /** Item i of a group is base item i % n; round i / n picks the title variant and adds yuan to the price. */
    private static List<JsonObject> topItems(int groupId, int total, JsonArray base, JsonArray variants) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            JsonArray b = base.get(i % base.size()).getAsJsonArray();
            int round = i / base.size();
            String variant = variants.get(round % variants.size()).getAsString();
            BigDecimal price = new BigDecimal(b.get(1).getAsString()).add(BigDecimal.valueOf(round)).setScale(2, RoundingMode.HALF_UP);
            int cut = b.get(2).getAsInt();
            int least = Math.max(cut + 1, price.intValue() / 10 * 10);
            long numIid = 580000000000L + (groupId % 10000) * 1000L + i + 1;
            JsonObject it = new JsonObject();
            it.addProperty("num_iid", numIid);
            it.addProperty("title", b.get(0).getAsString() + (variant.isEmpty() ? "" : " " + variant));
            it.addProperty("pict_url", IMG + "tbk/" + numIid + ".jpg");
            it.addProperty("zk_final_price", price.toPlainString());
            it.addProperty("coupon_info", "满" + least + "元减" + cut + "元");
            it.addProperty("volume", b.get(3).getAsInt() + (total - i) * 3);
            it.addProperty("click_url", "https://uland.taobao.com/item/edetail?id=" + numIid);
            it.addProperty("coupon_click_url", "https://uland.taobao.com/coupon/edetail?itemId=" + numIid + "&pid=YOUR_MM_PID");
            items.add(it);
        }
        return items;
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the data files of dataDir. */
    public static HttpServer start(int port, Path dataDir) {
        try {
            ApiServer api = new ApiServer(dataDir);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", api::handle);
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Arguments: port [dataDir]; dataDir defaults to stubs/apiserver/data. */
    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: apiserver.ApiServer <port> [dataDir]");
            System.exit(2);
        }
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/apiserver/data");
        HttpServer server = start(Integer.parseInt(args[0]), dir);
        System.out.println("ApiServer on 127.0.0.1:" + server.getAddress().getPort() + ", data " + dir.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath() == null ? "" : ex.getRequestURI().getRawPath();
        boolean top = "/router/rest".equals(path);
        JsonObject reply;
        try {
            // Only GET is served here. The TOP gateway also takes POST requests, and those get an
            // invalid-argument error here.
            if (!"GET".equals(ex.getRequestMethod())) {
                throw Fail.badArgument("only GET is served, not " + ex.getRequestMethod());
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            reply = top ? top(query) : hdk(path, query);
        } catch (Fail e) {
            reply = top ? topError(e) : hdkReply(0, e.detail());
        } catch (Exception e) {
            reply = top ? topError(Fail.badArgument(e.toString())) : hdkReply(0, "请求无效: " + e);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** Missing or empty = def; otherwise an integer in [min, max], else a Fail naming the parameter. */
    private static int intParam(Map<String, String> p, String name, Integer def, int min, int max) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            if (def == null) {
                throw Fail.badArgument("missing " + name);
            }
            return def;
        }
        try {
            int n = Integer.parseInt(v.trim());
            if (n >= min && n <= max) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw Fail.badArgument("invalid " + name + ": " + v);
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        long from = (long) (page - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return list.subList((int) from, (int) Math.min(list.size(), from + size));
    }

    // ---- hdk ----

    private JsonObject hdk(String rawPath, Map<String, String> query) throws IOException {
        String[] seg = rawPath.split("/");
        String api = seg.length > 1 ? seg[1] : "";
        Map<String, String> p = new HashMap<>(query);
        for (int i = 2; i + 1 < seg.length; i += 2) {
            p.put(decodePath(seg[i]), decodePath(seg[i + 1]));
        }
        if (!api.isEmpty() && (p.get("apikey") == null || p.get("apikey").isEmpty())) {
            throw new Fail(0, "apikey 不能为空", null, null);
        }
        switch (api) {
            case "itemlist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject it : goods) {
                    if (!"4".equals(p.get("nav")) || !it.get("videoid").getAsString().isEmpty()) {
                        list.add(it);
                    }
                }
                return listReply(sorted(list, p), p);
            }
            case "supersearch": {
                String keyword = p.containsKey("keyword") ? p.get("keyword").trim().toLowerCase() : "";
                boolean tmall = "1".equals(p.get("is_tmall"));
                boolean coupon = "1".equals(p.get("is_coupon"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject it : goods) {
                    boolean match = keyword.isEmpty()
                            || it.get("itemtitle").getAsString().toLowerCase().contains(keyword)
                            || it.get("itemshorttitle").getAsString().toLowerCase().contains(keyword);
                    if (match && (!tmall || "B".equals(it.get("shoptype").getAsString()))
                            && (!coupon || new BigDecimal(it.get("couponmoney").getAsString()).signum() > 0)) {
                        list.add(it);
                    }
                }
                return listReply(sorted(list, p), p);
            }
            case "item_detail": {
                String id = p.get("itemid");
                for (JsonObject it : goods) {
                    if (it.get("itemid").getAsString().equals(id)) {
                        JsonObject r = ok();
                        r.add("data", it);
                        return r;
                    }
                }
                throw new Fail(0, "商品不存在: itemid=" + id, null, null);
            }
            case "super_classify": {
                JsonObject r = ok();
                r.add("general_classify", classify);
                return r;
            }
            default:
                throw new Fail(0, "接口不存在: " + rawPath, null, null);
        }
    }

    private static String decodePath(String s) throws IOException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    /** sort: 0 as stored, 1 newest, 2/3 sales high/low first, 4/5 final price low/high first, 6 most coupons taken. */
    private static List<JsonObject> sorted(List<JsonObject> list, Map<String, String> p) {
        String[] fields = {null, "couponstarttime", "itemsale", "itemsale", "itemendprice", "itemendprice", "couponreceive"};
        boolean[] descending = {false, true, true, false, false, true, true};
        int sort = intParam(p, "sort", 0, 0, 6);
        if (sort > 0) {
            String f = fields[sort];
            Comparator<JsonObject> c = Comparator.comparing(o -> new BigDecimal(o.get(f).getAsString()));
            list.sort(descending[sort] ? c.reversed() : c);
        }
        return list;
    }

    /** min_id is the page number (0 or 1 = first), back the page size; the reply's min_id is the next page. */
    private static JsonObject listReply(List<JsonObject> list, Map<String, String> p) {
        int page = Math.max(1, intParam(p, "min_id", 1, 0, Integer.MAX_VALUE));
        int back = intParam(p, "back", 20, 1, 500);
        JsonObject r = ok();
        r.addProperty("min_id", page + 1);
        r.add("data", GSON.toJsonTree(page(list, page, back)));
        return r;
    }

    private static JsonObject ok() {
        return hdkReply(1, "SUCCESS");
    }

    private static JsonObject hdkReply(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    // ---- TOP ----

    private JsonObject top(Map<String, String> q) throws Exception {
        String method = q.get("method");
        // Only the two favourites methods are answered. Any other TOP method, which the gateway
        // would serve, gets code 22 here.
        if (!FAVORITES_GET.equals(method) && !FAVORITES_ITEM_GET.equals(method)) {
            throw new Fail(22, "Invalid method", null, "unknown method: " + method);
        }
        String sign = q.get("sign");
        // Only sign_method hmac can pass, so a request signed with md5 is refused as an invalid
        // signature, unlike the TOP gateway, which accepts md5 signatures. app_key, timestamp and
        // v are never checked here, while the gateway refuses requests that lack them.
        if (sign == null || !"hmac".equals(q.get("sign_method")) || !sign.equals(sign(q))) {
            throw new Fail(25, "Invalid signature", "isv.signature-invalid", null);
        }
        int pageNo = intParam(q, "page_no", 1, 1, Integer.MAX_VALUE);
        int pageSize = intParam(q, "page_size", 20, 1, 100);
        boolean itemGet = FAVORITES_ITEM_GET.equals(method);
        List<JsonObject> list = groups;
        if (itemGet) {
            int id = intParam(q, "favorites_id", null, Integer.MIN_VALUE, Integer.MAX_VALUE);
            list = groupItems.get(id);
            if (list == null) {
                throw Fail.badArgument("no favorites group " + id);
            }
        }
        JsonObject results = new JsonObject();
        results.add(itemGet ? "uatm_tbk_item" : "tbk_favorites", GSON.toJsonTree(page(list, pageNo, pageSize)));
        JsonObject response = new JsonObject();
        response.add("results", results);
        response.addProperty("total_results", list.size());
        JsonObject r = new JsonObject();
        r.add(itemGet ? "tbk_uatm_favorites_item_get_response" : "tbk_uatm_favorites_get_response", response);
        return r;
    }

    /** HMAC-MD5 (key = app secret) over key1value1key2value2... of the non-empty params but sign, sorted by key; upper-case hex. */
    static String sign(Map<String, String> params) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && !e.getKey().isEmpty() && !e.getValue().isEmpty()) {
                text.append(e.getKey()).append(e.getValue());
            }
        }
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    private static JsonObject topError(Fail f) {
        JsonObject e = new JsonObject();
        e.addProperty("code", f.code);
        e.addProperty("msg", f.getMessage());
        if (f.subCode != null) {
            e.addProperty("sub_code", f.subCode);
        }
        if (f.subMsg != null) {
            e.addProperty("sub_msg", f.subMsg);
        }
        JsonObject r = new JsonObject();
        r.add("error_response", e);
        return r;
    }
}
