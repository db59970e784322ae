// Part of the replacement for the mall's backend server (which can't be had): the in-memory state,
// its small seed data, and the money/token operations the route files share.
// Rows are maps holding the keys the app reads; keys starting with "_" stay on the server.
package mallserver;

import static mallserver.MallServer.error;
import static mallserver.MallServer.money;
import static mallserver.MallServer.now;
import static mallserver.MallServer.obj;
import static mallserver.MallServer.str;
import static mallserver.MallServer.toDbl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Holds every table as mutable lists or maps of rows and hands out ids from one counter, so ids
 * never repeat across tables and every order or trade number ends with one. The constructor seeds
 * channels, categories, users, shops and goods. Route code then reads and writes these rows
 * directly: find and where compare values by their string form, and addMoney changes a balance and
 * records it in one step.
 */
final class Store {
    final String base;
    private int seq = 1000;
    final Map<String, Integer> tokens = new HashMap<>();
    final Set<String> adminSessions = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** SMS codes sent, by "phone/purpose"; captcha codes, by verifyKey. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    final List<Map<String, Object>> shops = new ArrayList<>();
    final List<Map<String, Object>> goods = new ArrayList<>();
    final List<Map<String, Object>> specs = new ArrayList<>();
    final List<Map<String, Object>> params = new ArrayList<>();
    final List<Map<String, Object>> detailImages = new ArrayList<>();
    final List<Map<String, Object>> channels = new ArrayList<>();
    final List<Map<String, Object>> categories = new ArrayList<>();
    final List<Map<String, Object>> specCats = new ArrayList<>();
    final List<Map<String, Object>> ads = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final List<Map<String, Object>> addresses = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final Map<String, Map<String, Object>> trades = new HashMap<>();
    final List<Map<String, Object>> records = new ArrayList<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final List<Map<String, Object>> redpacks = new ArrayList<>();
    final List<Map<String, Object>> redpackRecords = new ArrayList<>();
    final List<Map<String, Object>> stack = new ArrayList<>();
    final List<Map<String, Object>> stackRecords = new ArrayList<>();
    final List<Map<String, Object>> banks = new ArrayList<>();
    final Set<String> favGoods = new HashSet<>();
    final Set<String> favShops = new HashSet<>();

    Store(String base) {
        this.base = base;
        seed();
    }

    int id() {
        return ++seq;
    }

    /** A new trade/order number: prefix + time + sequence. */
    String no(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> m : rows) {
            if (str(m.get(key)).equals(str(value))) {
                return m;
            }
        }
        return null;
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            if (str(m.get(key)).equals(str(value))) {
                out.add(m);
            }
        }
        return out;
    }

    Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users.values()) {
            if (u.get("phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    String login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (Integer) u.get("userId"));
        return token;
    }

    /** The user's shop (any status), or null. */
    Map<String, Object> shopOf(Object userId) {
        return find(shops, "userId", userId);
    }

    static boolean isReviewer(Map<String, Object> u) {
        String p = str(u.get("phone"));
        return p.matches("1000000000[1-5]");
    }

    /** A new code of the given number of digits, kept under key. */
    static String newCode(Map<String, String> in, String key, int digits) {
        String code = String.format("%0" + digits + "d", ThreadLocalRandom.current().nextInt((int) Math.pow(10, digits)));
        in.put(key, code);
        return code;
    }

    /** Accepts only the code last made under key, which is then used up. */
    static void check(Map<String, String> in, String key, String code, String message) {
        if (!code.equals(in.get(key))) {
            throw error(message);
        }
        in.remove(key);
    }

    /** Texts a new code for phone and purpose (the verifyType), printed as an SMS gateway would send it. */
    void sendCode(String phone, String purpose) {
        System.out.println("SMS to " + phone + ": 您的验证码是" + newCode(codes, phone + "/" + purpose, 6));
    }

    void checkCode(String phone, String purpose, String code) {
        check(codes, phone + "/" + purpose, code, "验证码错误");
    }

    // ---- money ----

    double balance(Map<String, Object> u) {
        return toDbl(u.get("_balance"));
    }

    /** Adds (or with a negative amount takes) money and writes a balance record. */
    void addMoney(Map<String, Object> u, double amount, int tradeType, String title) {
        u.put("_balance", money(balance(u) + amount));
        u.put("amount", str(u.get("_balance")));
        String t = now();
        records.add(0, obj("id", id(), "title", title, "accountNo", u.get("phone"), "totalAmount", money(amount),
                "userId", u.get("userId"), "accountId", u.get("userId"), "tradeType", tradeType, "tradeWay", amount < 0 ? 1 : 2,
                "tradeMark", 0, "remarks", title, "status", 1, "createTime", t, "createBy", u.get("phone"), "updateBy", "",
                "updateTime", t, "delFlag", 0, "version", 0));
    }

    void checkPayPass(Map<String, Object> u, String pass) {
        if (str(u.get("_payPass")).isEmpty()) {
            throw error("请先设置支付密码");
        }
        if (!str(u.get("_payPass")).equals(pass)) {
            throw error("支付密码错误");
        }
    }

    /** Pays from the balance after checking the pay password. */
    void payFromBalance(Map<String, Object> u, double amount, String pass, int tradeType, String title) {
        checkPayPass(u, pass);
        if (balance(u) + 1e-9 < amount) {
            throw error("余额不足");
        }
        addMoney(u, -amount, tradeType, title);
    }

    void message(Object targetId, int type, String title, String content) {
        long t = System.currentTimeMillis();
        messages.add(0, obj("id", id(), "messageTitle", title, "messageType", type, "messageContent", content,
                "messageTime", t, "targetId", targetId, "importTime", t, "importUser", "system", "updateTime", "",
                "updateUser", "", "deleteTime", "", "deleteUser", "", "isDelete", 0, "extraInfo", "", "description", content));
    }

    // ---- seed ----

    Map<String, Object> addUser(String phone, String name, String realName, double balance, int recommendId) {
        int id = id();
        Map<String, Object> u = obj("userId", id, "idCard", realName.isEmpty() ? "" : "110101199001011234",
                "userNumber", String.valueOf(800000 + id), "phone", phone, "password", "", "salt", "", "userName", name,
                "realName", realName, "sex", 1, "birth", "1990-01-01 00:00:00", "age", 34, "picImg", base + "img/u" + id + ".png",
                "status", 1, "amount", str(balance), "userType", "1", "regeistTime", now(), "createBy", phone, "updateTime", now(),
                "updateBy", "", "idcardFrontImg", "", "idcardBackImg", "", "recommendId", recommendId, "wx", "", "openid", "",
                "unionid", "", "openidApp", "", "zfb", "");
        u.put("_password", "123456");
        u.put("_payPass", "123456");
        u.put("_balance", balance);
        users.put(id, u);
        return u;
    }

    Map<String, Object> addShop(Map<String, Object> owner, String name, int channelId, int categoryId, int status,
            String lat, String lon, String topFlag) {
        int id = id();
        Map<String, Object> m = obj("martId", id, "channelId", channelId, "categoryId", categoryId, "keyword", name,
                "log", base + "img/shop" + id + ".png", "martName", name, "self", 0, "auditNote", "", "createTime", now(),
                "createBy", owner.get("phone"), "updateBy", "", "updateTime", now(), "userId", owner.get("userId"), "type", 1,
                "status", status, "realName", owner.get("realName"), "idCardImg", "", "idCardImg2", "", "licenseNo", "",
                "licenseImg", "", "contact", owner.get("phone"), "industry", "", "enabled", 1, "address", "中心路1号",
                "lat", lat, "lon", lon, "totalAssets", 0, "province", "北京市", "city", "北京市", "area", "东城区",
                "centerFlag", topFlag, "topFlag", topFlag, "distance", 0.0, "martType", "");
        shops.add(m);
        return m;
    }

    Map<String, Object> addGoods(Map<String, Object> shop, String name, int channelId, int parentId, int categoryId, int shelve) {
        int id = id();
        String t = now();
        Map<String, Object> g = obj("goodId", id, "goodName", name, "goodNumber", id, "maxPrice", 0.0, "minPrice", 0.0,
                "introduce", name, "picImg", "", "showInTop", 1, "showInNav", 0, "showInLike", 1, "showInHot", 1,
                "showInShelve", shelve, "searchKey", name, "sales", "0", "units", "件", "shippingFee", 0, "activate", 1,
                "pageTitle", name, "pageDescription", "", "pageKeyword", "", "remarks", "", "createTime", t, "createBy", "",
                "shelveTime", t, "shelveBy", "", "updateBy", "", "updateTime", t, "martId", shop.get("martId"), "delFlag", 0,
                "sharePercent", "10", "stock", 0, "channelId", channelId, "categoryId", categoryId, "parentId", parentId);
        g.put("_pics", new ArrayList<>());
        g.put("_desc", "");
        goods.add(g);
        return g;
    }

    /** Seed goods with two pictures, a description, a parameter and spec rows {value, retail, price, stock}. */
    private void seedGoods(Map<String, Object> shop, String name, int channelId, int parentId, int categoryId,
            int shelve, Object[][] specRows) {
        Map<String, Object> g = addGoods(shop, name, channelId, parentId, categoryId, shelve);
        Object id = g.get("goodId");
        g.put("picImg", base + "img/g" + id + ".png");
        g.put("introduce", name + "，新鲜好货");
        g.put("_desc", "<p>" + name + "：精选好物，品质保证。</p>");
        List<Map<String, Object>> pics = new ArrayList<>();
        pics.add(obj("goodId", id, "picImgId", id(), "picImg", base + "img/g" + id + "a.png"));
        pics.add(obj("goodId", id, "picImgId", id(), "picImg", base + "img/g" + id + "b.png"));
        g.put("_pics", pics);
        for (Object[] row : specRows) {
            specs.add(obj("id", id(), "goodId", id, "categorySpecId", "1", "specValue", row[0], "retailPrice", row[1],
                    "preferentialPrice", row[2], "stock", row[3], "defaultStatus", "0", "salesVolume", "0", "status", "1",
                    "specImage", ""));
        }
        params.add(obj("goodId", str(id), "goodParameterId", str(id()), "name", "产地", "value", "本地", "status", "1", "sort", "1"));
        updatePrices(g);
    }

    /** Goods min/max price and stock follow its on-sale specs. */
    void updatePrices(Map<String, Object> g) {
        double min = 0;
        double max = 0;
        int stock = 0;
        for (Map<String, Object> s : where(specs, "goodId", g.get("goodId"))) {
            if ("1".equals(str(s.get("status")))) {
                double p = toDbl(s.get("preferentialPrice"));
                min = min == 0 ? p : Math.min(min, p);
                max = Math.max(max, p);
                stock += MallServer.toInt(s.get("stock"));
            }
        }
        g.put("minPrice", min);
        g.put("maxPrice", max);
        g.put("stock", stock);
    }

    private Map<String, Object> category(int id, String name) {
        return obj("categoryId", id, "icon", base + "img/c" + id + ".png", "categoryName", name,
                "seoMsg", obj("title", name, "keyword", name, "description", name));
    }

    private void seed() {
        String[][] ch = {{"1", "餐饮美食", "101", "小吃", "1011", "面食", "1012", "烧烤"},
                {"2", "超市", "201", "零食饮料", "2011", "饼干", "2012", "饮料"},
                {"3", "鲜花", "301", "花束", "3011", "玫瑰", "3012", "百合"},
                {"4", "三农产品", "401", "粮油", "4011", "大米", "4012", "杂粮"},
                {"5", "休闲娱乐", "501", "游玩", "5011", "采摘", "5012", "垂钓"},
                {"6", "酒店旅游", "601", "住宿", "6011", "客房", "6012", "民宿"}};
        for (String[] c : ch) {
            channels.add(obj("channelId", Integer.parseInt(c[0]), "name", c[1], "model", 1, "icon", base + "img/ch" + c[0] + ".png"));
            List<Map<String, Object>> second = new ArrayList<>();
            second.add(category(Integer.parseInt(c[4]), c[5]));
            second.add(category(Integer.parseInt(c[6]), c[7]));
            categories.add(obj("_channelId", Integer.parseInt(c[0]), "firstCategory", category(Integer.parseInt(c[2]), c[3]),
                    "secondCategory", second));
        }
        String[] specNames = {"规格", "颜色", "尺寸"};
        for (int i = 0; i < specNames.length; i++) {
            specCats.add(obj("id", i + 1, "categoryId", 0, "specName", specNames[i], "sort", str(i + 1), "isMobileShow", "1"));
        }
        ads.add(obj("name", "开业大促", "advertsId", 1, "title", "开业大促", "href", "", "type", 1, "status", 1,
                "picImg", base + "img/ad1.png", "remarks", "", "beginTime", "2024-01-01 00:00:00", "endTime", "2099-12-31 23:59:59", "content", "全场满减"));
        ads.add(obj("name", "鲜花节", "advertsId", 1, "title", "鲜花节", "href", "http://127.0.0.1/", "type", 1, "status", 1,
                "picImg", base + "img/ad2.png", "remarks", "", "beginTime", "2024-01-01 00:00:00", "endTime", "2099-12-31 23:59:59", "content", "鲜花特惠"));

        Map<String, Object> reviewer = addUser("10000000001", "审核员", "王审核", 500, 0);
        Map<String, Object> merchant = addUser("13800000002", "张老板", "张三", 200, 0);
        addUser("13800000001", "小明", "李小明", 1000, (Integer) merchant.get("userId"));
        Map<String, Object> florist = addUser("13800000003", "花店老板", "赵四", 300, 0);
        Map<String, Object> applicant = addUser("13800000004", "新商户", "钱五", 0, 0);
        Map<String, Object> farmer = addUser("13800000005", "农家乐老板", "孙六", 0, 0);
        Map<String, Object> shop1 = addShop(merchant, "优选超市", 2, 201, 1, "0.001", "0.001", "1");
        Map<String, Object> shop2 = addShop(florist, "花语花店", 3, 301, 1, "0.003", "0.002", "1");
        addShop(applicant, "新开小馆", 1, 101, 0, "0.005", "0.005", "0");
        Map<String, Object> shop3 = addShop(farmer, "山水农家乐", 4, 401, 1, "0.008", "0.008", "0");
        seedGoods(shop1, "牛肉面", 1, 101, 1011, 1, new Object[][]{{"大碗", 30.0, 25.0, 100}, {"小碗", 20.0, 18.0, 100}});
        seedGoods(shop1, "可乐", 2, 201, 2012, 1, new Object[][]{{"330ml", 3.5, 3.0, 200}});
        seedGoods(shop1, "苏打饼干", 2, 201, 2011, 0, new Object[][]{{"一盒", 15.0, 12.5, 50}});
        seedGoods(shop2, "红玫瑰花束", 3, 301, 3011, 1, new Object[][]{{"11枝", 129.0, 99.0, 20}, {"19枝", 199.0, 159.0, 10}});
        seedGoods(shop3, "农家大米", 4, 401, 4011, 1, new Object[][]{{"5kg", 59.0, 49.0, 100}});
        seedGoods(shop3, "草莓采摘", 5, 501, 5011, 1, new Object[][]{{"成人", 40.0, 30.0, 500}});
        seedGoods(shop3, "农家客房", 6, 601, 6011, 1, new Object[][]{{"标准间", 268.0, 198.0, 10}});
        message(0, 2, "平台通知", "欢迎使用本商城");
        withdrawals.add(obj("id", id(), "userId", florist.get("userId"), "createBy", florist.get("realName"), "transType", 2,
                "amount", "50", "createTime", now(), "updateTime", now(), "status", 0, "auditStatus", 0));
        addMoney(florist, -50, 6, "提现申请");
        reviewer.put("sex", 2);
        applicant.put("birth", "");
        florist.put("zfb", "2088000000000003");
    }
}
