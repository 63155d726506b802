/*
 * Backend replacement: a stand-in for the app's server (paths under /CornerV2/), on the JDK's
 * com.sun.net.httpserver, doing the work in memory. Every reply is HTTP 200 with
 * {"success":..,"message":..,"url":..}. It listens on the loopback address, port 80, port 443
 * (TLS, key store from -Dstubserver.keystore, password "changeit") and port 8077 (the contract
 * page); the app's host names reach it through -Djdk.net.hosts.file=stubs/hosts.
 * The catalogue, stores and users come from seed.json beside this file (-Dstubserver.seed=path
 * overrides it).
 *
 * Seed users (login name / password):
 *   13800000001 / 123456         approved store 便民小店 with all pictures (two seed orders: one
 *                                unpaid WeChat order, one shipped order awaiting receipt)
 *   13800000002 / 123456         first login (isFirstLogin), must change the password
 *   13800000003 / 123456         approved store whose licence picture is missing
 *   400-555-0100 / DEMO_PASSWORD the demo account the welcome screen logs in with
 *   13800000005 / 123456         store not approved (status 3)
 *   13800000006 / 123456         user without a store
 * A store opened through the app gets the initial password 123456 and isFirstLogin.
 *
 * Paths for tests only (any method; the same reply envelope):
 *   /stub/reset                          back to the seed state
 *   /stub/sms?mobile=..&smsTypes=..      the last SMS code sent (smsTypes 2 open store, 1 reset)
 *   /stub/version?code=..                the version code the version path replies
 *   /stub/state                          users, stores, carts, orders, prepays, SMS codes, and the
 *                                        paths heard over plain HTTP (cleartext)
 * Start it alone: see README ("Start").
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public class StubServer implements HttpHandler {

    static final int PAGE = 10;
    private static boolean started;
    private static final Random RANDOM = new Random();

    // state, rebuilt by reset()
    static Map<String, Object> seed;
    static Map<String, Map<String, Object>> users, stores, goods, suppliers;
    static Map<String, String> tokens, codes;
    static Map<String, Map<String, Map<String, Object>>> carts;
    static Map<String, List<Map<String, Object>>> history;
    static Map<String, byte[]> uploads;
    static List<Map<String, Object>> orders, prepays;
    static List<String> cleartext;
    static int seq, orderSeq, versionCode;

    public static void main(String[] args) throws Exception {
        start();
        new CountDownLatch(1).await();
    }

    /** Starts the listeners once per JVM; a port already taken (by an earlier start) is skipped. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        reset();
        StubServer handler = new StubServer();
        listen(80, null, handler);
        listen(8077, null, handler);
        String ks = System.getProperty("stubserver.keystore");
        if (ks == null || !new File(ks).isFile()) {
            System.err.println("stubserver: no key store (-Dstubserver.keystore), port 443 not served");
            return;
        }
        try {
            char[] pw = "changeit".toCharArray();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(KeyStore.getInstance(new File(ks), pw), pw);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            listen(443, tls, handler);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver: TLS setup failed", e);
        }
    }

    private static void listen(int port, SSLContext tls, StubServer handler) {
        try {
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
            HttpServer server;
            if (tls == null) {
                server = HttpServer.create(address, 50);
            } else {
                HttpsServer https = HttpsServer.create(address, 50);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                server = https;
            }
            server.createContext("/", handler);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver-" + port);
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (BindException e) {
            System.err.println("stubserver: port " + port + " already in use, taken as running");
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: port " + port, e);
        }
    }

    /** Back to the seed state: seed users, stores, catalogue and orders; no carts, codes or tokens. */
    public static synchronized void reset() {
        try {
            seed = (Map<String, Object>) new Json(seedText()).value();
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: seed", e);
        }
        users = new LinkedHashMap<>();
        stores = new LinkedHashMap<>();
        goods = byKey((List<Map<String, Object>>) seed.get("goods"), "id");
        suppliers = byKey((List<Map<String, Object>>) seed.get("suppliers"), "spId");
        tokens = new LinkedHashMap<>();
        codes = new LinkedHashMap<>();
        carts = new LinkedHashMap<>();
        history = new LinkedHashMap<>();
        uploads = new LinkedHashMap<>();
        orders = new ArrayList<>();
        prepays = new ArrayList<>();
        cleartext = new ArrayList<>();
        seq = 1000;
        orderSeq = 0;
        versionCode = 1;
        for (Map<String, Object> u : (List<Map<String, Object>>) seed.get("users")) {
            Map<String, Object> s = (Map<String, Object>) u.remove("store");
            u.put("storeid", 0);
            if (s != null) {
                addStore(s, u);
            }
            u.put("regtime", "2024-01-01 09:00:00");
            users.put(str(u.get("id")), u);
        }
        for (Map<String, Object> o : (List<Map<String, Object>>) seed.get("orders")) {
            List<Map<String, Object>> lines = new ArrayList<>();
            ((Map<String, Object>) o.get("items")).forEach((id, n) -> lines.add(m("goodsId", id, "count", n, "flag", 1)));
            Map<String, Object> u = users.get(str(o.get("userid")));
            Map<String, Object> store = stores.get(str(u.get("storeid")));
            Map<String, Object> order = createOrder(u, groups(lines), str(o.get("supportmetho")), m("consignee", store.get("contact"),
                    "storename", store.get("name"), "mobile", store.get("mobile"), "address", store.get("address"), "sendType", "0"));
            for (Map<String, Object> sub : subs(order)) {
                sub.put("status", o.get("status"));
            }
            order.put("status", o.get("status"));
        }
    }

    private static String seedText() throws IOException {
        Path path = Paths.get(System.getProperty("stubserver.seed", "stubs/server/stubserver/seed.json"));
        if (Files.isRegularFile(path)) {
            return Files.readString(path);
        }
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        throw new FileNotFoundException(path.toAbsolutePath().toString());
    }

    private static Map<String, Object> addStore(Map<String, Object> s, Map<String, Object> user) {
        Map<String, Object> store = new LinkedHashMap<>((Map<String, Object>) seed.get("storeDefaults"));
        store.put("mobile", user.get("mobile"));
        store.putAll(s);
        stores.put(str(store.get("id")), store);
        user.put("storeid", Integer.parseInt(str(store.get("id"))));
        return store;
    }

    // ------------------------------------------------------------------ HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/CornerV2/upload/")) {
                byte[] file;
                synchronized (StubServer.class) {
                    file = uploads.get(path.substring("/CornerV2/".length()));
                }
                if (file == null && path.startsWith("/CornerV2/upload/poster/")) {
                    file = png(path.hashCode());
                }
                send(ex, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            } else if (path.startsWith("/CornerV2/download/")) {
                send(ex, 200, "application/vnd.android.package-archive",
                        "stubserver: no update package".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/CornerV2/html/login/userProtocal.html")) {
                send(ex, 200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>用户服务协议</title></head><body><h3>用户服务协议</h3>"
                        + "<p>本协议是您与本平台之间关于店铺订货服务的约定。请您仔细阅读。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = Req.read(ex);
                String reply;
                synchronized (StubServer.class) {
                    if (!(ex instanceof HttpsExchange)) {
                        cleartext.add(path);
                    }
                    reply = Json.write(dispatch(path, r), path.equals("/stub/state"));
                }
                send(ex, 200, "application/json;charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", Json.write(fail("服务器异常"), false).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (body == null) {
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    static Object dispatch(String path, Req r) {
        switch (path) {
            case "/CornerV2/Mobile/User/LoginIn.do": return login(r);
            case "/CornerV2/Mobile/User/firstTimeLoginchangePwd.do": return changePassword(r, false);
            case "/CornerV2/Mobile/User/resetPwd.do": return changePassword(r, true);
            case "/CornerV2/Mobile/User/DBUserSettinginfo.do": return settingInfo(r);
            case "/CornerV2/Mobile/User/Logout.do":
                r.all("token").forEach(tokens::remove);
                return ok("退出成功");
            case "/CornerV2/Mobile/Captcha.do": return captcha(r);
            case "/CornerV2/Mobile/OpenStore/NewOpenStoreLogin.do": return openStoreLogin(r);
            case "/CornerV2/Mobile/FileUpload/upload.do": return upload(r);
            case "/CornerV2/Mobile/OpenStore/saveOpenStoreInfo.do": return saveOpenStore(r);
            case "/CornerV2/Mobile/OpenStore/saveNewStoreInfo.do": return savePictures(r);
            case "/CornerV2/Mobile/OpenStore/getUserNeedDoInfo.do": return needDo(r);
            case "/CornerV2/Mobile/Plant/ScrollPlantItemList.do": return homeGoods(r);
            case "/CornerV2/Mobile/ItemCatelog/getDianBaoItemCate.do": return categories(r);
            case "/CornerV2/Mobile/Plant/PlantItemList.do": return plantItems(r);
            case "/CornerV2/Mobile/Search/getDianBaoSearchPlantItem.do": return search(r);
            case "/CornerV2/Mobile/Search/getDianBaoHotItem.do": return hot(r);
            case "/CornerV2/Mobile/Search/getDianBaoUserActionRecord.do": {
                Map<String, Object> u = user(r, "userId", "userid");
                return u == null ? fail("用户不存在") : ok(history.getOrDefault(str(u.get("id")), new ArrayList<>()));
            }
            case "/CornerV2/Mobile/Search/deleteDianBaoUserActionRecord.do": {
                Map<String, Object> u = user(r, "userId", "userid");
                if (u == null) {
                    return fail("用户不存在");
                }
                history.remove(str(u.get("id")));
                return ok("删除成功");
            }
            case "/CornerV2/Mobile/SpCart/InsertCarts.do": return insertCarts(r);
            case "/CornerV2/Mobile/SpCart/KDBCartList.do": {
                Map<String, Object> u = user(r, "userid", "userId");
                return u == null ? fail("用户不存在") : ok(groups(cart(u).values()));
            }
            case "/CornerV2/Mobile/SpCart/KDBDeleteCartItem.do": return deleteCartItems(r);
            case "/CornerV2/Mobile/SpOrder/IntoConfirm.do": return intoConfirm(r);
            case "/CornerV2/Mobile/SpOrder/getPayRebateRule.do": {
                double reb = rebate(r.get("supportmetho"), dbl(r.get("orderprice")));
                Map<String, Object> rule = (Map<String, Object>) seed.get("rebateRule");
                return reb > 0 ? ok(m("startPrice", rule.get("startPrice"), "rabate", reb)) : fail("不满足优惠条件");
            }
            case "/CornerV2/Mobile/SpOrder/addSpOrderInfo.do": return addOrder(r);
            case "/CornerV2/Mobile/SpOrder/rePaySpOrderInfo.do": return rePay(r);
            case "/CornerV2/Mobile/SpOrder/ContactOrderList.do": return orderList(r);
            case "/CornerV2/Mobile/SpOrder/getDgOrderDetail.do": {
                Map<String, Object> o = order(r.get("id"));
                if (o == null) {
                    return fail("订单不存在");
                }
                List<Object> list = new ArrayList<>();
                list.add(o);
                list.addAll(subs(o));
                return ok(list);
            }
            case "/CornerV2/Mobile/SpOrder/OrderRevoke.do": return revoke(r);
            case "/CornerV2/Mobile/SpOrder/OrderConfirm.do": return receive(r);
            case "/CornerV2/App/wxpayback/wap/getKDBPrePayInfo.do": return prepay(r);
            case "/CornerV2/Mobile/SystemInfo/getKDBAllAds.do": {
                Map<String, Object> reply = ok(seed.get("ads"));
                reply.put("url", seed.get("posterBase"));
                return reply;
            }
            case "/CornerV2/anno/getKDBVersionInfo.do": {
                String apk = "http://www.store.example/CornerV2/download/ConerBaby.apk";
                return ok(m("name", "cornerstore", "version", String.valueOf(versionCode), "changelog", "修复已知问题，提升稳定性",
                        "updatedTime", String.valueOf(System.currentTimeMillis() / 1000), "versionShort", "1." + (versionCode - 1),
                        "build", String.valueOf(versionCode), "installUrl", apk, "updateUrl", apk));
            }
            default:
                return path.startsWith("/stub/") ? testPath(path, r) : fail("接口不存在");
        }
    }

    // ------------------------------------------------------------------ users and stores

    /** The user named by one of the given parameters, else the one the token belongs to. */
    static Map<String, Object> user(Req r, String... names) {
        for (String name : names) {
            Map<String, Object> u = users.get(r.get(name));
            if (u != null) {
                return u;
            }
        }
        for (String token : r.all("token")) {
            if (tokens.containsKey(token)) {
                return users.get(tokens.get(token));
            }
        }
        return null;
    }

    static Map<String, Object> byMobile(String mobile) {
        for (Map<String, Object> u : users.values()) {
            if (u.get("mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    static Map<String, Object> storeOf(Map<String, Object> u) {
        return u == null ? null : stores.get(str(u.get("storeid")));
    }

    static Map<String, Object> storeEntity(Map<String, Object> s) {
        Map<String, Object> e = new LinkedHashMap<>();
        for (String k : new String[] {"id", "contact", "addtime", "address", "areaid", "cityid", "status", "range", "mobile",
                "name", "provincename", "cityname", "areaname", "spGroupId"}) {
            e.put(k, s.get(k));
        }
        return e;
    }

    static Object login(Req r) {
        Map<String, Object> u = byMobile(r.get("userName"));
        if (u == null) {
            return fail("该用户不存在");
        }
        if (blank(str(u.get("password"))) || !u.get("password").equals(r.get("password"))) {
            return fail("密码错误");
        }
        String id = str(u.get("id"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        u.put("deviceUUID", r.get("deviceUUID"));
        u.put("lasttime", now());
        Map<String, Object> store = storeOf(u);
        return ok(m("id", id, "token", token, "isFirstLogin", u.get("isFirstLogin"),
                "user", m("id", id, "mobile", u.get("mobile"), "token", token, "storeid", u.get("storeid")),
                "store", store == null ? null : storeEntity(store)));
    }

    /** First-login change (no code) or the SMS reset (code of smsTypes 1). */
    static Object changePassword(Req r, boolean withCode) {
        String mobile = r.get("mobile");
        String password = r.get("password");
        Map<String, Object> u = byMobile(mobile);
        if (withCode && (r.get("captcha") == null || !r.get("captcha").equals(codes.get(mobile + "#1")))) {
            return fail("验证码错误");
        }
        if (u == null) {
            return fail("该用户不存在");
        }
        if (!withCode && !Boolean.TRUE.equals(u.get("isFirstLogin"))) {
            return fail("密码已修改，请直接登录");
        }
        if (password == null || password.trim().length() < 6) {
            return fail("密码长度不能少于6位");
        }
        if (!password.equals(r.get("verifyPassword"))) {
            return fail("两次输入的密码不一致");
        }
        codes.remove(mobile + "#1");
        u.put("password", password);
        u.put("intensity", (int) dbl(r.get("intensity")));
        u.put("isFirstLogin", false);
        return ok("密码修改成功");
    }

    static Object settingInfo(Req r) {
        Map<String, Object> u = user(r, "userId", "userid");
        if (u == null) {
            return fail("用户不存在");
        }
        Map<String, Object> s = storeOf(u);
        if (s == null) {
            s = m();
        }
        return ok(m("username", u.get("mobile"), "nickname", s.get("contact"), "mobile", u.get("mobile"), "regtime", u.get("regtime"),
                "lasttime", u.get("lasttime"), "suppliercode", "", "name", s.get("name"), "contact", s.get("contact"),
                "storeMobile", s.get("mobile"), "address", s.get("address"), "yewurentel", s.get("yewurentel"),
                "intensity", u.get("intensity"), "licenseNum", s.get("licensenum"), "idcarduppic", s.get("idcarduppic"),
                "idcarddownpic", s.get("idcarddownpic"), "licensepic", s.get("licensepic")));
    }

    static Object captcha(Req r) {
        String mobile = r.get("mobile");
        String type = r.get("smsTypes") == null ? "2" : r.get("smsTypes");
        if (mobile == null || mobile.trim().isEmpty()) {
            return fail("请输入手机号码");
        }
        Map<String, Object> u = byMobile(mobile);
        if ("2".equals(type) && storeOf(u) != null) {
            return fail("该手机号已开店，请直接登录");
        }
        if ("1".equals(type) && u == null) {
            return fail("该手机号未注册");
        }
        codes.put(mobile + "#" + type, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok("验证码已发送");
    }

    static Object openStoreLogin(Req r) {
        String mobile = r.get("mobile");
        String type = r.get("smsTypes") == null ? "2" : r.get("smsTypes");
        String code = codes.get(mobile + "#" + type);
        if (code == null || !code.equals(r.get("captcha"))) {
            return fail("验证码错误");
        }
        Map<String, Object> u = byMobile(mobile);
        if (storeOf(u) != null) {
            return fail("该手机号已开店，请直接登录");
        }
        codes.remove(mobile + "#" + type);
        if (u == null) {
            u = m("id", String.valueOf(++seq), "mobile", mobile, "password", "", "isFirstLogin", true, "intensity", 0,
                    "storeid", 0, "regtime", now());
            users.put(str(u.get("id")), u);
        }
        u.put("recommendNum", r.get("recommendNum"));
        u.put("salesman", r.get("salesman"));
        return ok(m("id", u.get("id"), "username", mobile, "mobile", mobile, "token", "", "storeid", 0));
    }

    static Object upload(Req r) {
        byte[] picture = r.files.get("picture");
        if (picture == null || picture.length == 0) {
            return fail("请选择图片");
        }
        String original = r.fileNames.get("picture");
        String ext = original != null && original.lastIndexOf('.') > 0 ? original.substring(original.lastIndexOf('.')) : ".jpg";
        String name = "upload/store/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + (++seq) + ext;
        uploads.put(name, picture);
        return ok(List.of(m("filename", name)));
    }

    static Object saveOpenStore(Req r) {
        Map<String, Object> u = users.get(r.get("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (storeOf(u) != null) {
            return fail("该用户已开店");
        }
        if (blank(r.get("registStoreName")) || blank(r.get("registStoreUserName")) || blank(r.get("storeAddress"))) {
            return fail("请填写店铺名称、姓名和地址");
        }
        addStore(m("id", String.valueOf(++seq), "name", r.get("registStoreName"), "contact", r.get("registStoreUserName"),
                "address", r.get("storeAddress"), "status", 1, "licensenum", r.get("liscenceNum"),
                "licensepic", nz(r.get("liscenerPic")), "idcarduppic", nz(r.get("uploadcardup")),
                "idcarddownpic", nz(r.get("uploadcarddown")), "sendregion", r.get("sendregion"),
                "tuijianrentel", nz(r.get("recommendNum")), "yewurentel", nz(r.get("salesman")), "addtime", now()), u);
        // the initial password goes out by SMS; the first login forces a change
        u.put("password", seed.get("initialPassword"));
        u.put("isFirstLogin", true);
        return ok("开店申请已提交");
    }

    static Object savePictures(Req r) {
        Map<String, Object> s = stores.get(r.get("storeid"));
        if (s == null) {
            s = storeOf(user(r));
        }
        if (s == null) {
            return fail("店铺不存在");
        }
        String[][] fields = {{"uploadcardup", "idcarduppic"}, {"uploadcarddown", "idcarddownpic"}, {"liscenerPic", "licensepic"}};
        for (String[] f : fields) {
            if (!blank(r.get(f[0]))) {
                s.put(f[1], r.get(f[0]));
            }
        }
        return ok("保存成功");
    }

    static Object needDo(Req r) {
        Map<String, Object> s = stores.get(r.get("storeid"));
        if (s == null) {
            s = storeOf(user(r, "userid"));
        }
        if (s == null) {
            return fail("店铺不存在");
        }
        Map<String, Object> info = m("id", s.get("id"), "tuijianrentel", s.get("tuijianrentel"), "yewurentel", s.get("yewurentel"),
                "idcarduppic", s.get("idcarduppic"), "idcarddownpic", s.get("idcarddownpic"), "licensepic", s.get("licensepic"),
                "tobaccopic", "", "backcardpic", "", "sendregion", s.get("sendregion"), "licensenum", s.get("licensenum"));
        String owner = null;
        for (Map<String, Object> u : users.values()) {
            if (str(u.get("storeid")).equals(str(s.get("id")))) {
                owner = str(u.get("id"));
            }
        }
        return ok(m("storeInfo", info, "count", counts(ordersOf(owner))));
    }

    // ------------------------------------------------------------------ catalogue and search

    static boolean otherGroup(Req r) {
        String g = r.get("spGroupId");
        return g != null && !g.equals(str(seed.get("spGroupId")));
    }

    static List<Map<String, Object>> goodsWhere(java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : goods.values()) {
            if (p.test(g)) {
                list.add(g);
            }
        }
        return list;
    }

    static <T> List<T> page(List<T> list, String pageIndex, int size) {
        int page = Math.max(1, (int) dbl(pageIndex == null ? "1" : pageIndex));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Object homeGoods(Req r) {
        if (otherGroup(r)) {
            return fail("暂无商品");
        }
        List<Object> sections = new ArrayList<>();
        int ord = 0;
        for (Map<String, Object> c : (List<Map<String, Object>>) seed.get("categories")) {
            for (Map<String, Object> s : (List<Map<String, Object>>) c.get("secondMenu")) {
                List<Map<String, Object>> items = goodsWhere(g -> g.get("cateId").equals(s.get("id")));
                sections.add(m("id", s.get("id"), "name", s.get("name"), "ordid", ++ord, "catelogtype", 2,
                        "itemCount", items.size(), "plItemVoList", items));
            }
        }
        return ok(sections);
    }

    static Object categories(Req r) {
        if (otherGroup(r)) {
            return fail("暂无分类");
        }
        List<Object> tops = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) seed.get("categories")) {
            List<Object> seconds = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> s : (List<Map<String, Object>>) c.get("secondMenu")) {
                int n = goodsWhere(g -> g.get("cateId").equals(s.get("id"))).size();
                total += n;
                seconds.add(m("id", s.get("id"), "name", s.get("name"), "img", "", "ordid", String.valueOf(seconds.size() + 1),
                        "pid", c.get("id"), "spid", "", "catelogtype", 2, "itemCount", n));
            }
            tops.add(m("id", c.get("id"), "name", c.get("name"), "col3", c.get("col3"), "img", "", "ordid", tops.size() + 1,
                    "pid", 0, "catelogtype", 1, "itemCount", total, "secondMenu", seconds));
        }
        return ok(tops);
    }

    /** With spId (the make-up-an-order screen): a page of that supplier's goods as an array; else {"list":[..]}. */
    static Object plantItems(Req r) {
        if (otherGroup(r)) {
            return fail("暂无商品");
        }
        if (r.p.containsKey("spId") || (r.p.containsKey("pageIndex") && !r.p.containsKey("pageSize"))) {
            String sp = r.get("spId");
            List<Map<String, Object>> items = page(goodsWhere(g -> blank(sp) || g.get("spId").equals(sp)), r.get("pageIndex"), PAGE);
            return items.isEmpty() ? fail("没有更多商品了") : ok(items);
        }
        String cate = r.get("itemCatelogid");
        List<Map<String, Object>> items = goodsWhere(g -> blank(cate) || str(g.get("cateId")).equals(cate));
        if (r.get("pageIndex") != null) {
            items = page(items, r.get("pageIndex"), r.get("pageSize") == null ? PAGE : (int) dbl(r.get("pageSize")));
        }
        return ok(m("list", items));
    }

    static Object search(Req r) {
        String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
        if (keyword.isEmpty()) {
            return fail("请输入搜索内容");
        }
        if (otherGroup(r)) {
            return ok(List.of());
        }
        Map<String, Object> u = user(r, "userId", "userid");
        if (u != null && "1".equals(r.get("pageIndex") == null ? "1" : r.get("pageIndex"))) {
            List<Map<String, Object>> h = history.computeIfAbsent(str(u.get("id")), k -> new ArrayList<>());
            h.removeIf(e -> e.get("objectname").equals(keyword));
            h.add(0, m("id", ++seq, "userid", u.get("id"), "objectname", keyword, "actiontime", now(), "actiontype", 1));
        }
        return ok(page(goodsWhere(g -> str(g.get("name")).contains(keyword) || str(g.get("spec")).contains(keyword)),
                r.get("pageIndex"), PAGE));
    }

    static Object hot(Req r) {
        List<Object> list = new ArrayList<>();
        for (Object k : (List<Object>) seed.get("hotKeywords")) {
            list.add(m("id", list.size() + 1, "keyword", k, "num", 100 - list.size(), "ordid", list.size() + 1, "isdelete", false));
        }
        return ok(list);
    }

    // ------------------------------------------------------------------ cart

    static Map<String, Map<String, Object>> cart(Map<String, Object> u) {
        return carts.computeIfAbsent(str(u.get("id")), k -> new LinkedHashMap<>());
    }

    static Object insertCarts(Req r) {
        Map<String, Object> u = user(r, "userid", "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        Map<String, Map<String, Object>> old = cart(u);
        Map<String, Map<String, Object>> lines = new LinkedHashMap<>();
        for (String entry : (r.get("cart") == null ? "" : r.get("cart")).split(",")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            String[] f = entry.trim().split(":");
            if (f.length < 2 || !f[1].matches("-?\\d+") || (f.length > 2 && !f[2].matches("\\d+"))) {
                return fail("购物车数据有误");
            }
            if (!goods.containsKey(f[0])) {
                return fail("商品不存在");
            }
            int count = Integer.parseInt(f[1]);
            if (count > 0) {
                Map<String, Object> before = old.get(f[0]);
                lines.put(f[0], m("cartId", before != null ? before.get("cartId") : String.valueOf(++seq), "goodsId", f[0],
                        "count", count, "flag", f.length > 2 ? Integer.parseInt(f[2]) : 1));
            }
        }
        carts.put(str(u.get("id")), lines);
        return ok("保存成功");
    }

    /** Cart lines grouped per supplier, as ShopCartAllEntity / CreateOrderListEntity. */
    static List<Map<String, Object>> groups(Collection<Map<String, Object>> lines) {
        Map<String, Map<String, Object>> bySupplier = new LinkedHashMap<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> g = goods.get(str(line.get("goodsId")));
            Map<String, Object> sp = suppliers.get(str(g.get("spId")));
            Map<String, Object> group = bySupplier.computeIfAbsent(str(sp.get("spId")), k -> m("spId", sp.get("spId"),
                    "spName", sp.get("spName"), "spCode", sp.get("spCode"), "spMobile", sp.get("spMobile"),
                    "spAddress", sp.get("spAddress"), "startPrice", sp.get("startPrice"), "freight", sp.get("freight"),
                    "spBuyMoney", 0.0, "spBuyCount", 0, "buyList", new ArrayList<>()));
            int count = ((Number) line.get("count")).intValue();
            group.put("spBuyMoney", money(dbl(group.get("spBuyMoney")) + dbl(g.get("areaprice")) * count));
            group.put("spBuyCount", (int) group.get("spBuyCount") + count);
            ((List<Object>) group.get("buyList")).add(m("pItemId", g.get("id"), "pItemName", g.get("name"), "pItemBrand", "",
                    "pItemSpec", g.get("spec"), "pItemImgs", "", "pItemImgb", "", "goodsStock", 999, "sales", 0,
                    "areaPrice", g.get("areaprice"), "plantMemPrice", g.get("plantmemprice"), "yhprice", g.get("yhprice"),
                    "tuijian", false, "remark", g.get("remark"), "youHui", g.get("youhui"), "buyCount", count,
                    "cartId", line.get("cartId")));
        }
        return new ArrayList<>(bySupplier.values());
    }

    static List<Map<String, Object>> selected(Map<String, Object> u) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : cart(u).values()) {
            if (((Number) line.get("flag")).intValue() == 1) {
                lines.add(line);
            }
        }
        return lines;
    }

    static Object deleteCartItems(Req r) {
        List<String> ids = new ArrayList<>();
        for (String id : (r.get("ids") == null ? "" : r.get("ids")).split(",")) {
            if (!blank(id) && !id.trim().equals("null")) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return fail("请选择要删除的商品");
        }
        for (Map<String, Map<String, Object>> c : carts.values()) {
            c.values().removeIf(line -> ids.contains(str(line.get("cartId"))));
        }
        return ok("删除成功");
    }

    // ------------------------------------------------------------------ orders

    static Object intoConfirm(Req r) {
        Map<String, Object> u = user(r, "userid", "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        if (storeOf(u) == null) {
            return fail("店铺不存在");
        }
        List<Map<String, Object>> groups = groups(selected(u));
        return groups.isEmpty() ? fail("购物车为空，请选购商品！") : ok(m("store", storeEntity(storeOf(u)), "cart", groups));
    }

    static double rebate(String method, double amount) {
        Map<String, Object> rule = (Map<String, Object>) seed.get("rebateRule");
        return rule.get("supportmetho").equals(method) && amount >= dbl(rule.get("startPrice")) ? dbl(rule.get("rabate")) : 0;
    }

    static Object addOrder(Req r) {
        Map<String, Object> u = user(r, "userid", "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        String method = r.get("supportmetho");
        if (method == null || !method.matches("[1-4]")) {
            return fail("请选择支付方式");
        }
        List<Map<String, Object>> lines = selected(u);
        if (lines.isEmpty() || storeOf(u) == null) {
            return fail("购物车为空，请选购商品！");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String k : new String[] {"consignee", "storename", "mobile", "address", "userremark", "usertel", "sendType"}) {
            fields.put(k, r.get(k));
        }
        Map<String, Object> order = createOrder(u, groups(lines), method, fields);
        for (Map<String, Object> line : lines) {
            cart(u).remove(str(line.get("goodsId")));
        }
        return ok(order.get("orderid"));
    }

    /** A parent order with one sub-order per supplier group; freight below the start price, rebate by rule. */
    static Map<String, Object> createOrder(Map<String, Object> u, List<Map<String, Object>> groups, String method,
            Map<String, Object> f) {
        Map<String, Object> store = storeOf(u);
        String time = now();
        int days = "2".equals(f.get("sendType")) ? 0 : "1".equals(f.get("sendType")) ? 2 : 1;
        String sendDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L))
                + " 09:00:00";
        String orderNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++orderSeq);
        Map<String, Object> order = orderMap(String.valueOf(++seq), orderNo, u, store, f, method, time, sendDate);
        List<Object> allItems = new ArrayList<>();
        List<Map<String, Object>> subs = new ArrayList<>();
        double total = 0, market = 0, freight = 0;
        int n = 0, totalCount = 0;
        for (Map<String, Object> g : groups) {
            List<Object> items = new ArrayList<>();
            double spMarket = 0;
            int count = 0;
            for (Map<String, Object> b : (List<Map<String, Object>>) g.get("buyList")) {
                int q = (int) b.get("buyCount");
                items.add(m("id", b.get("pItemId"), "barcode", "69" + b.get("pItemId"), "name", b.get("pItemName"),
                        "spec", b.get("pItemSpec"), "price", b.get("areaPrice"), "plantmemprice", b.get("plantMemPrice"),
                        "totalprice", money(dbl(b.get("areaPrice")) * q), "quantity", q));
                spMarket += dbl(b.get("plantMemPrice")) * q;
                count += q;
            }
            double buy = dbl(g.get("spBuyMoney"));
            double fr = buy < dbl(g.get("startPrice")) ? dbl(g.get("freight")) : 0;
            Map<String, Object> sub = orderMap(String.valueOf(++seq), orderNo + String.format("%03d", ++n), u, store, f, method,
                    time, sendDate);
            sub.putAll(m("orderprice", money(buy + fr), "goodsprice", money(spMarket + fr), "freight", fr,
                    "suppliernam", g.get("spName"), "pId", order.get("id"), "detail", m("list", items, "totalSize", count)));
            subs.add(sub);
            allItems.addAll(items);
            total += buy + fr;
            market += spMarket + fr;
            freight += fr;
            totalCount += count;
        }
        double reb = rebate(method, money(total));
        order.putAll(m("orderprice", money(total - reb), "goodsprice", money(market), "freight", money(freight), "rebate", reb,
                "detail", m("list", allItems, "totalSize", totalCount), "_subs", subs));
        orders.add(0, order);
        return order;
    }

    static Map<String, Object> orderMap(String id, String orderNo, Map<String, Object> u, Map<String, Object> store,
            Map<String, Object> f, String method, String time, String sendDate) {
        return m("id", id, "orderid", orderNo, "status", 1, "addtime", time, "createtime", time, "orderprice", 0.0,
                "goodsprice", 0.0, "ordertype", 0, "supportStatus", 0, "supportmetho", Integer.parseInt(method),
                "senddate", sendDate, "sendtime", sendDate, "detail", null,
                "mobile", blank(str(f.get("mobile"))) ? store.get("mobile") : f.get("mobile"),
                "address", blank(str(f.get("address"))) ? store.get("address") : f.get("address"),
                "consignee", blank(str(f.get("consignee"))) ? store.get("contact") : f.get("consignee"),
                "storename", blank(str(f.get("storename"))) ? store.get("name") : f.get("storename"),
                "userremark", nz(str(f.get("userremark"))), "usertel", nz(str(f.get("usertel"))),
                "rebate", 0, "suppliernam", "", "pId", "", "freight", 0.0, "_userid", u.get("id"));
    }

    static List<Map<String, Object>> subs(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("_subs");
    }

    /** A parent order by internal id or order number. */
    static Map<String, Object> order(String id) {
        for (Map<String, Object> o : orders) {
            if (o.get("id").equals(id) || o.get("orderid").equals(id)) {
                return o;
            }
        }
        return null;
    }

    static Map<String, Object> sub(String id) {
        for (Map<String, Object> o : orders) {
            for (Map<String, Object> s : subs(o)) {
                if (s.get("id").equals(id) || s.get("orderid").equals(id)) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The parent's status follows its sub-orders: all cancelled 6, all received 5, any shipped 4. */
    static void settle(Map<String, Object> o) {
        boolean allCancelled = true, allReceived = true, anyShipped = false;
        for (Map<String, Object> s : subs(o)) {
            int st = (int) s.get("status");
            allCancelled &= st == 6;
            allReceived &= st == 5;
            anyShipped |= st == 4 || st == 5;
        }
        o.put("status", allCancelled ? 6 : allReceived ? 5 : anyShipped ? 4 : (int) o.get("status"));
    }

    static boolean open(Map<String, Object> o) {
        int st = (int) o.get("status");
        return st >= 1 && st <= 3;
    }

    static boolean toPay(Map<String, Object> o) {
        return open(o) && (int) o.get("supportmetho") == 4 && (int) o.get("supportStatus") == 0;
    }

    static List<Map<String, Object>> ordersOf(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (o.get("_userid").equals(userId)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The order tab (statustype) an order stands in: 2 to pay, 0 to send, 1 to receive, else null. */
    static String tab(Map<String, Object> o) {
        return toPay(o) ? "2" : open(o) ? "0" : (int) o.get("status") == 4 ? "1" : null;
    }

    static Map<String, Object> counts(List<Map<String, Object>> mine) {
        int pay = 0, send = 0, confirm = 0;
        for (Map<String, Object> o : mine) {
            pay += "2".equals(tab(o)) ? 1 : 0;
            send += "0".equals(tab(o)) ? 1 : 0;
            confirm += "1".equals(tab(o)) ? 1 : 0;
        }
        return m("toConfirm", confirm, "toPay", pay, "toSend", send);
    }

    static Object orderList(Req r) {
        Map<String, Object> u = user(r, "userid", "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        List<Map<String, Object>> mine = ordersOf(str(u.get("id")));
        String type = r.get("statustype");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : mine) {
            if (blank(type) || type.equals(tab(o))) {
                list.add(o);
            }
        }
        list = page(list, r.get("pageIndex"), PAGE);
        return list.isEmpty() ? fail("暂无订单") : ok(m("list", list, "count", counts(mine)));
    }

    /** Why an order can't be paid: missing, no longer open, or paid already; null if it can. */
    static Object unpayable(Map<String, Object> o) {
        if (o == null) {
            return fail("订单不存在");
        }
        if (!open(o)) {
            return fail("订单状态已改变，不能支付");
        }
        if ((int) o.get("supportStatus") == 1) {
            return fail("订单已支付");
        }
        return null;
    }

    static Object rePay(Req r) {
        Map<String, Object> o = order(r.get("id"));
        String method = r.get("supportmetho");
        Object refusal = unpayable(o);
        if (refusal != null) {
            return refusal;
        }
        if (method == null || !method.matches("[1-4]")) {
            return fail("请选择支付方式");
        }
        double total = money(dbl(o.get("orderprice")) + dbl(o.get("rebate")));
        double reb = rebate(method, total);
        o.putAll(m("supportmetho", Integer.parseInt(method), "rebate", reb, "orderprice", money(total - reb)));
        for (Map<String, Object> s : subs(o)) {
            s.put("supportmetho", Integer.parseInt(method));
        }
        return ok("支付方式已修改");
    }

    static Object revoke(Req r) {
        Map<String, Object> o = order(r.get("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        if ((int) o.get("status") == 6) {
            return fail("订单已取消");
        }
        for (Map<String, Object> s : subs(o)) {
            if (!open(s)) {
                return fail("订单已发货，不能取消<br/>如有疑问请联系客服");
            }
        }
        for (Map<String, Object> s : subs(o)) {
            s.put("status", 6);
        }
        settle(o);
        return ok("订单已取消");
    }

    static Object receive(Req r) {
        String id = r.get("id") != null ? r.get("id") : r.get("orderId");
        Map<String, Object> s = sub(id);
        List<Map<String, Object>> targets = new ArrayList<>();
        Map<String, Object> parent = s != null ? order(str(s.get("pId"))) : order(id);
        if (parent == null) {
            return fail("订单不存在");
        }
        for (Map<String, Object> x : s != null ? List.of(s) : subs(parent)) {
            if ((int) x.get("status") == 4) {
                targets.add(x);
            }
        }
        if (targets.isEmpty()) {
            return fail("订单尚未发货，不能确认收货");
        }
        targets.forEach(x -> x.put("status", 5));
        settle(parent);
        return ok("确认收货成功");
    }

    /** Records a WeChat prepay for an open, unpaid order; nothing here marks it paid. */
    static Object prepay(Req r) {
        Map<String, Object> o = order(r.get("orderId"));
        Object refusal = unpayable(o);
        if (refusal != null) {
            return refusal;
        }
        String prepayId = "wx" + System.currentTimeMillis() + (++seq);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> pay = m("appid", "wxstubappid0000", "partnerid", "1900000109", "prepayid", prepayId, "noncestr", nonce,
                "timestamp", time, "sign", Integer.toHexString((prepayId + nonce + time).hashCode()).toUpperCase(),
                "retcode", "0", "retmsg", "ok");
        prepays.add(m("orderid", o.get("orderid"), "tradeType", r.get("tradeType"), "amount", o.get("orderprice"),
                "prepayid", prepayId, "time", now()));
        return ok(pay);
    }

    // ------------------------------------------------------------------ test paths

    static Object testPath(String path, Req r) {
        switch (path) {
            case "/stub/reset":
                reset();
                return ok("reset");
            case "/stub/sms": {
                String code = codes.get(r.get("mobile") + "#" + (r.get("smsTypes") == null ? "2" : r.get("smsTypes")));
                return code == null ? fail("没有验证码") : ok(code);
            }
            case "/stub/version":
                versionCode = (int) dbl(r.get("code"));
                return ok(String.valueOf(versionCode));
            case "/stub/state":
                return ok(m("users", users, "stores", stores, "tokens", tokens, "codes", codes, "carts", carts,
                        "orders", orders, "prepays", prepays, "history", history, "uploads", new ArrayList<>(uploads.keySet()),
                        "version", versionCode, "cleartext", cleartext));
            default:
                return fail("接口不存在");
        }
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> ok(Object message) {
        return m("success", true, "message", message);
    }

    static Map<String, Object> fail(String message) {
        return m("success", false, "message", message);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Map<String, Object>> byKey(List<Map<String, Object>> list, String key) {
        Map<String, Map<String, Object>> map = new LinkedHashMap<>();
        for (Map<String, Object> e : list) {
            map.put(str(e.get(key)), e);
        }
        return map;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double dbl(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A tiny poster image, its colour taken from the name. */
    static byte[] png(int hash) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(hash & 0xFFFFFF));
        g.fillRect(0, 0, 64, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The request's parameters: query string, then a form or multipart body (a later value wins in get). */
    static final class Req {
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();

        String get(String name) {
            List<String> v = p.get(name);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        List<String> all(String name) {
            return p.getOrDefault(name, List.of());
        }

        void add(String name, String value) {
            p.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher b = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(type == null ? "" : type);
            if (type != null && type.toLowerCase().startsWith("multipart/") && b.find()) {
                r.multipart(body, b.group(1) != null ? b.group(1) : b.group(2));
            } else if (body.length > 0) {
                r.form(new String(body, StandardCharsets.UTF_8));
            }
            return r;
        }

        void form(String text) {
            if (text == null) {
                return;
            }
            for (String pair : text.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, blankLine, start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (name != null && fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        static String attribute(String head, String key) {
            Matcher m = Pattern.compile("(?i)(?<![a-z])" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** Minimal JSON: reads the seed file, writes replies (keys starting with "_" are internal and left out). */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                do {
                    list.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else {
                            ch = ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch;
                        }
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            switch (word) {
                case "true": return true;
                case "false": return false;
                case "null": return null;
                default:
                    return word.matches("-?\\d+") ? (Object) Integer.valueOf(word) : (Object) Double.valueOf(word);
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) {
                throw new IllegalArgumentException("JSON: '" + c + "' expected at " + (i - 1));
            }
        }

        static String write(Object o, boolean internal) {
            StringBuilder b = new StringBuilder();
            write(b, o, internal);
            return b.toString();
        }

        private static void write(StringBuilder b, Object o, boolean internal) {
            if (o == null || o instanceof Number || o instanceof Boolean) {
                b.append(o);
            } else if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!internal && e.getKey().toString().startsWith("_")) {
                        continue;
                    }
                    b.append(first ? "" : ",");
                    first = false;
                    write(b, e.getKey().toString(), internal);
                    b.append(':');
                    write(b, e.getValue(), internal);
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                boolean first = true;
                for (Object e : (Collection<?>) o) {
                    b.append(first ? "" : ",");
                    first = false;
                    write(b, e, internal);
                }
                b.append(']');
            } else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') {
                        b.append('\\').append(c);
                    } else if (c < 0x20) {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
                }
                b.append('"');
            }
        }
    }
}
