// Part of the replacement for the mall's backend server (which can't be had): addresses, orders,
// payments (balance, WeChat/Alipay order strings, QR pay), logistics, the feedback queue and red envelopes.
package mallserver;

import static mallserver.MallServer.error;
import static mallserver.MallServer.map;
import static mallserver.MallServer.money;
import static mallserver.MallServer.msg;
import static mallserver.MallServer.now;
import static mallserver.MallServer.obj;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallServer.str;
import static mallserver.MallServer.toDbl;
import static mallserver.MallServer.toInt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers the handlers for addresses, orders, payments, the feedback queue and red envelopes,
 * each reading and changing rows of the shared Store in place. Submitting an order, a QR payment
 * or a red envelope creates an unpaid trade keyed by its number. Stock is taken at submit time,
 * before payment. Only settle marks a trade paid, and it is reached through payByBalance or
 * payExternal. For orders and QR payments, settle credits the shop owner. For orders it also moves
 * the order to status "2", adds sales and runs one feedback-queue rebate.
 */
final class OrderApi {
    private static final Random RANDOM = new Random();

    private OrderApi() {
    }

    static void routes(MallServer s) {
        // ---- addresses ----
        s.on("address/api/list", r -> ok(Store.where(r.s.addresses, "userId", r.uid())));
        s.on("address/api/save", r -> {
            int uid = r.uid();
            if (r.str("personName").isEmpty() || r.str("personTel").isEmpty() || r.str("detailedAddress").isEmpty()) {
                throw error("请填写完整的收货信息");
            }
            Map<String, Object> a = r.num("id") > 0 ? address(r, r.num("id")) : null;
            if (a == null) {
                a = obj("id", r.s.id(), "userId", uid);
                r.s.addresses.add(a);
            }
            for (String k : new String[]{"personName", "personTel", "province", "city", "area", "detailedAddress", "postcode", "tag"}) {
                a.put(k, r.str(k));
            }
            a.put("isDefault", 0);
            if (r.num("isDefault") == 1 || Store.where(r.s.addresses, "userId", uid).size() == 1) {
                makeDefault(r, a);
            }
            fixDefault(r);
            return msg("保存成功");
        });
        s.on("address/api/default/update", r -> {
            makeDefault(r, address(r, r.num("addressId")));
            return msg("设置成功");
        });
        s.on("address/api/delete", r -> {
            for (Object id : r.list()) {
                r.s.addresses.remove(address(r, toInt(id)));
            }
            fixDefault(r);
            return msg("删除成功");
        });

        // ---- orders: status "0" unpaid, "2" to ship, "3" shipped, "4" received ----
        s.on("order/submit", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = address(r, r.num("addressId"));
            List<Object> lines = new ArrayList<>();
            int count = 0;
            double total = 0;
            Map<String, Object> shop = null;
            for (String item : r.str("goodSpecStrNumber").split(",")) {
                String[] p = item.split(":");
                if (p.length < 3) {
                    throw error("请选择商品规格");
                }
                Map<String, Object> g = GoodsApi.goods(r.s, toInt(p[0]));
                shop = Store.find(r.s.shops, "martId", g.get("martId"));
                Map<String, Object> spec = null;
                for (Map<String, Object> sp : Store.where(r.s.specs, "goodId", g.get("goodId"))) {
                    if (str(sp.get("specValue")).equals(p[1]) && "1".equals(str(sp.get("status")))) {
                        spec = sp;
                    }
                }
                int qty = toInt(p[2]);
                if (spec == null || qty < 1 || toInt(spec.get("stock")) < qty) {
                    throw error("商品库存不足");
                }
                spec.put("stock", toInt(spec.get("stock")) - qty);
                r.s.updatePrices(g);
                count += qty;
                total += toDbl(spec.get("preferentialPrice")) * qty;
                lines.add(obj("goodId", g.get("goodId"), "goodImg", g.get("picImg"), "goodTitle", g.get("goodName"),
                        "goodCount", qty, "goodSpec", List.of(obj("specName", specName(r.s, spec), "specValue", p[1])),
                        "_specId", spec.get("id")));
            }
            String no = r.s.no("D");
            total = money(total + r.dbl("freight"));
            r.s.orders.add(0, obj("orderId", r.s.id(), "userId", u.get("userId"), "orderStatus", "0", "goodCount", count,
                    "totalAmount", total, "orderNo", no, "martId", shop.get("martId"), "martName", shop.get("martName"),
                    "expressNumber", "", "companyName", "", "createTime", now(), "personName", a.get("personName"),
                    "personTel", a.get("personTel"), "address", str(a.get("province")) + a.get("city") + a.get("area")
                            + a.get("detailedAddress"), "orderGoodModelList", lines));
            trade(r.s, no, "order", u.get("userId"), total, shop.get("martId"));
            return ok(no);
        });
        s.on("order/my/list", r -> ok(byStatus(Store.where(r.s.orders, "userId", r.uid()), r)));
        s.on("order/my/admart/list", r -> {
            Map<String, Object> m = r.s.shopOf(r.uid());
            return ok(m == null ? new ArrayList<>() : byStatus(Store.where(r.s.orders, "martId", m.get("martId")), r));
        });
        s.on("order/payOrder/{id}/fetch", r -> {
            Map<String, Object> o = Store.find(r.s.orders, "orderId", r.var(0));
            if (o == null || toInt(o.get("userId")) != r.uid()) {
                throw error("订单不存在");
            }
            if (!"0".equals(o.get("orderStatus"))) {
                throw error("订单已支付");
            }
            return ok(obj("outOrderNo", o.get("orderNo")));
        });
        s.on("order/{no}/recieved", r -> {
            Map<String, Object> o = Store.find(r.s.orders, "orderNo", r.vars[0]);
            if (o == null || toInt(o.get("userId")) != r.uid()) {
                throw error("订单不存在");
            }
            if (!"3".equals(o.get("orderStatus")) && !"2".equals(o.get("orderStatus"))) {
                throw error("订单状态不可收货");
            }
            o.put("orderStatus", "4");
            o.put("_receivedTime", now());
            return msg("已确认收货");
        });
        s.on("order/{no}/sent", r -> {
            Map<String, Object> o = Store.find(r.s.orders, "orderNo", r.vars[0]);
            Map<String, Object> m = r.s.shopOf(r.uid());
            if (o == null || m == null || !str(o.get("martId")).equals(str(m.get("martId")))) {
                throw error("订单不存在");
            }
            if (!"2".equals(o.get("orderStatus"))) {
                throw error("订单状态不可发货");
            }
            if (r.str("expressNumber").isEmpty()) {
                throw error("请输入快递单号");
            }
            o.put("orderStatus", "3");
            o.put("expressNumber", r.str("expressNumber"));
            o.put("companyName", r.str("companyName"));
            o.put("_sentTime", now());
            r.s.message(o.get("userId"), 1, "订单已发货", "您的订单" + o.get("orderNo") + "已发货，快递单号" + r.str("expressNumber"));
            return msg("发货成功");
        });
        s.on("kuaidi100/queryTrack", r -> {
            // The track is built from this server's own order row, with at most a pickup step and
            // a sign-for step taken from the stored times, instead of being queried from
            // kuaidi100; a number that was never entered through order/{no}/sent finds nothing.
            Map<String, Object> o = Store.find(r.s.orders, "expressNumber", r.str("num"));
            if (o == null || r.str("num").isEmpty()) {
                throw error("未查询到物流信息");
            }
            List<Object> steps = new ArrayList<>();
            if (o.get("_receivedTime") != null) {
                steps.add(step((String) o.get("_receivedTime"), "已签收，签收人：" + o.get("personName"), "签收"));
            }
            steps.add(step((String) o.get("_sentTime"), "【" + o.get("martName") + "】已揽收，" + o.get("companyName"), "揽收"));
            return ok(obj("nu", r.str("num"), "state", o.get("_receivedTime") != null ? 3 : 0, "data", steps));
        });

        // ---- payments ----
        s.on("app/pay/apppay", r -> payByBalance(r, r.str("outOrderNo"), "order", 12, "商品消费"));
        s.on("app/pay/redpackpay", r -> payByBalance(r, r.str("outOrderNo"), "redpack", 13, "发红包"));
        s.on("app/pay/qrpay", r -> payByBalance(r, r.str("orderNo"), "qr", 10, "扫码付款"));
        s.on("order/qr/create", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> m = Store.find(r.s.shops, "martId", r.num("martId"));
            if (m == null || toInt(m.get("status")) != 1) {
                throw error("店铺不存在");
            }
            if (r.dbl("amount") <= 0) {
                throw error("请输入正确的金额");
            }
            String no = r.s.no("Q");
            trade(r.s, no, "qr", u.get("userId"), money(r.dbl("amount")), m.get("martId"));
            return ok(obj("orderNo", no));
        });
        s.on("weixin/pay/appOrder", r -> {
            Map<String, Object> t = unpaid(r, r.str("tradeNo"));
            long ts = System.currentTimeMillis() / 1000;
            // Unlike a WeChat Pay prepay response, which carries a prepay id issued by WeChat and
            // a real signature, these fields use a fixed partner id and the literal sign "stub".
            // The trade stays unpaid until payExternal is called.
            return ok(obj("noncestr", Long.toHexString(RANDOM.nextLong()), "package", "Sign=WXPay", "partnerid", "1600000000",
                    "prepayid", "wx" + t.get("tradeNo"), "timestamp", String.valueOf(ts), "sign", "stub"));
        });
        s.on("aliPay/order", r -> {
            Map<String, Object> t = unpaid(r, r.str("tradeNo"));
            // The order string ends in sign=stub rather than an RSA2 signature over its content,
            // which Alipay's app payment checks; only the trade number and amount are taken from
            // the trade.
            return ok("app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + t.get("tradeNo") + "\",\"total_amount\":\""
                    + t.get("amount") + "\",\"subject\":\"mall\"}&method=alipay.trade.app.pay&sign_type=RSA2&sign=stub");
        });

        // ---- feedback queue ("公排"): every paid order joins it and pays one rebate to the oldest active row ----
        s.on("stackorder/count", r -> {
            int uid = uidParam(r);
            int[] n = new int[4];
            for (Map<String, Object> row : Store.where(r.s.stack, "userId", uid)) {
                n[toInt(row.get("status"))]++;
            }
            n[3] = Store.where(r.s.stackRecords, "_userId", uid).size();
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                data.add(obj("count", n[i], "status", i));
            }
            return ok(data);
        });
        s.on("stackorder/page", r -> {
            List<Map<String, Object>> rows = Store.where(r.s.stack, "status", r.num("status"));
            if (!r.str("userId").isEmpty()) {
                rows = Store.where(rows, "userId", r.num("userId"));
            }
            return ok(page(rows, r));
        });
        s.on("stackorderrecord/page", r -> ok(page(r.s.stackRecords, r)));

        // ---- red envelopes: status 0 unpaid, 1 claimable, 2 all claimed ----
        s.on("redpackconfig/grant/json", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> m = r.s.shopOf(u.get("userId"));
            if (m == null || toInt(m.get("status")) != 1) {
                throw error("店铺未通过审核");
            }
            if (r.dbl("amount") <= 0 || r.num("redpackCount") < 1 || r.dbl("amount") < 0.01 * r.num("redpackCount")) {
                throw error("请输入正确的红包金额和个数");
            }
            String no = r.s.no("H");
            Map<String, Object> e = obj("id", r.s.id(), "redpackNum", no, "redpackType", r.num("redpackType"),
                    "amount", money(r.dbl("amount")), "redpackCount", r.num("redpackCount"), "receiveCount", 0, "receiveAmount", 0.0,
                    "grantType", r.num("grantType"), "sender", m.get("martName"), "title", r.str("title"), "wishes", r.str("wishes"),
                    "distributeDate", r.str("distributeDate"), "expireDate", r.str("expireDate"), "receiverSex", r.num("receiverSex"),
                    "status", 0, "startAge", r.num("startAge"), "endAge", r.num("endAge"), "createTime", now(),
                    "createBy", u.get("phone"), "updateBy", "", "updateTime", now(), "delFlag", 0, "version", 0, "received", 0,
                    "martName", m.get("martName"), "martId", m.get("martId"), "address", r.str("address"));
            r.s.redpacks.add(0, e);
            trade(r.s, no, "redpack", u.get("userId"), money(r.dbl("amount") * 1.05), m.get("martId"));
            return ok(no);
        });
        s.on("redpack/list", r -> {
            Map<String, Object> u = r.userOrNull();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : r.s.redpacks) {
                boolean mine = u != null && claimed(r.s, e, u);
                if (toInt(e.get("status")) == 1 || mine && toInt(e.get("status")) == 2) {
                    Map<String, Object> c = new LinkedHashMap<>(e);
                    c.put("received", mine ? 1 : 0);
                    rows.add(c);
                }
            }
            return ok(page(rows, r));
        });
        s.on("redpack/my/list", r -> {
            Map<String, Object> m = r.s.shopOf(r.uid());
            int martId = r.num("martId") > 0 ? r.num("martId") : m == null ? -1 : toInt(m.get("martId"));
            return ok(page(Store.where(r.s.redpacks, "martId", martId), r));
        });
        s.on("redpack/receive", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> e = Store.find(r.s.redpacks, "id", r.num("id"));
            if (e == null || toInt(e.get("status")) == 0) {
                throw error("红包不存在");
            }
            if (claimed(r.s, e, u)) {
                throw error("您已领取过该红包");
            }
            if (toInt(e.get("status")) == 2) {
                throw error("红包已领完");
            }
            int sex = toInt(e.get("receiverSex"));
            int age = toInt(u.get("age"));
            if (sex != 0 && sex != toInt(u.get("sex"))
                    || toInt(e.get("endAge")) > 0 && (age < toInt(e.get("startAge")) || age > toInt(e.get("endAge")))) {
                throw error("您不符合该红包的领取条件");
            }
            int left = toInt(e.get("redpackCount")) - toInt(e.get("receiveCount"));
            double rest = money(toDbl(e.get("amount")) - toDbl(e.get("receiveAmount")));
            double amount;
            if (left == 1) {
                amount = rest;
            } else if (toInt(e.get("grantType")) == 2) {
                amount = money(toDbl(e.get("amount")) / toInt(e.get("redpackCount")));
            } else {
                amount = Math.max(0.01, money(Math.min(rest - 0.01 * (left - 1), rest / left * 2) * RANDOM.nextDouble()));
            }
            e.put("receiveCount", toInt(e.get("receiveCount")) + 1);
            e.put("receiveAmount", money(toDbl(e.get("receiveAmount")) + amount));
            if (left == 1) {
                e.put("status", 2);
            }
            Map<String, Object> rec = obj("id", r.s.id(), "redpackId", e.get("id"), "userId", u.get("userId"), "amount", amount,
                    "createTime", now());
            r.s.redpackRecords.add(rec);
            r.s.addMoney(u, amount, 8, "领取红包");
            return obj("code", 0, "msg", "领取成功", "redpackRecordEntity", rec);
        });
    }

    // ---- trades: one per order, recharge, red envelope or QR payment; tradeNo = the number the app pays ----

    private static void trade(Store s, String no, String kind, Object userId, double amount, Object martId) {
        s.trades.put(no, obj("tradeNo", no, "kind", kind, "userId", userId, "amount", amount, "martId", martId,
                "status", 0, "createTime", now()));
    }

    private static Map<String, Object> unpaid(Req r, String no) {
        Map<String, Object> t = r.s.trades.get(no);
        if (t == null || toInt(t.get("userId")) != r.uid()) {
            throw error("订单不存在");
        }
        if (toInt(t.get("status")) != 0) {
            throw error("订单已支付");
        }
        return t;
    }

    private static Map<String, Object> payByBalance(Req r, String no, String kind, int tradeType, String title) {
        Map<String, Object> t = unpaid(r, no);
        if (!kind.equals(t.get("kind"))) {
            throw error("订单不存在");
        }
        r.s.payFromBalance(r.user(), toDbl(t.get("amount")), r.str("password"), tradeType, title);
        t.put("payWay", "balance");
        settle(r.s, t);
        return msg("支付成功");
    }

    /** A WeChat/Alipay payment completed (what the provider's notify would tell the real backend). */
    static boolean payExternal(Store s, String no) {
        Map<String, Object> t = s.trades.get(no);
        if (t == null || toInt(t.get("status")) != 0) {
            return false;
        }
        t.put("payWay", "external");
        if ("recharge".equals(t.get("kind"))) {
            s.addMoney(s.users.get(toInt(t.get("userId"))), toDbl(t.get("amount")), 2, "余额充值");
        }
        settle(s, t);
        return true;
    }

    private static void settle(Store s, Map<String, Object> t) {
        t.put("status", 1);
        t.put("payTime", now());
        double amount = toDbl(t.get("amount"));
        String kind = (String) t.get("kind");
        if ("redpack".equals(kind)) {
            Store.find(s.redpacks, "redpackNum", t.get("tradeNo")).put("status", 1);
        }
        if ("order".equals(kind) || "qr".equals(kind)) {
            Map<String, Object> shop = Store.find(s.shops, "martId", t.get("martId"));
            Map<String, Object> owner = s.users.get(toInt(shop.get("userId")));
            owner.put("_shopIncome", money(toDbl(owner.get("_shopIncome")) + amount));
            s.addMoney(owner, amount, "order".equals(kind) ? 11 : 1, "店铺收入");
        }
        if ("order".equals(kind)) {
            Map<String, Object> o = Store.find(s.orders, "orderNo", t.get("tradeNo"));
            o.put("orderStatus", "2");
            o.put("_payTime", t.get("payTime"));
            for (Object line : (List<?>) o.get("orderGoodModelList")) {
                Map<String, Object> g = Store.find(s.goods, "goodId", map(line).get("goodId"));
                int qty = toInt(map(line).get("goodCount"));
                g.put("sales", str(toInt(g.get("sales")) + qty));
                Map<String, Object> spec = Store.find(s.specs, "id", map(line).get("_specId"));
                if (spec != null) {
                    spec.put("salesVolume", str(toInt(spec.get("salesVolume")) + qty));
                }
            }
            s.message(o.get("userId"), 1, "订单支付成功", "您的订单" + o.get("orderNo") + "已支付，等待商家发货");
            queue(s, o);
        }
    }

    private static void queue(Store s, Map<String, Object> o) {
        for (Map<String, Object> row : s.stack) {
            int status = toInt(row.get("status"));
            if (status == 0 || status == 1) {
                double amount = money(toDbl(row.get("orderAmount")) / 6);
                Map<String, Object> owner = s.users.get(toInt(row.get("userId")));
                row.put("repayCount", toInt(row.get("repayCount")) + 1);
                row.put("status", toInt(row.get("repayCount")) >= 6 ? 2 : 1);
                if (toInt(row.get("status")) == 2) {
                    row.put("outTime", now());
                }
                s.addMoney(owner, amount, 4, "公排回馈");
                owner.put("_share", money(toDbl(owner.get("_share")) + amount));
                s.stackRecords.add(0, obj("userName", owner.get("phone"), "createTime", now(), "amount", amount,
                        "_userId", owner.get("userId")));
                s.message(owner.get("userId"), 3, "公排回馈", "订单" + row.get("orderNo") + "获得回馈" + amount + "元");
                break;
            }
        }
        String t = now();
        s.stack.add(obj("id", s.id(), "stockId", s.id(), "orderId", o.get("orderId"), "userId", o.get("userId"), "status", 0,
                "sort", 0, "remarks", "", "createTime", t, "outTime", "", "orderNo", o.get("orderNo"),
                "orderAmount", (int) Math.round(toDbl(o.get("totalAmount"))), "martName", o.get("martName"),
                "orderDate", t.substring(0, 10), "repayCount", 0));
        int sort = 0;
        for (Map<String, Object> row : Store.where(s.stack, "status", 0)) {
            row.put("sort", ++sort);
        }
    }

    /** Paid sales of a shop: {payTime, amount, online?}. */
    static List<Object[]> sales(Store s, int martId) {
        List<Object[]> out = new ArrayList<>();
        for (Map<String, Object> t : s.trades.values()) {
            boolean sale = "order".equals(t.get("kind")) || "qr".equals(t.get("kind"));
            if (sale && toInt(t.get("status")) == 1 && toInt(t.get("martId")) == martId) {
                out.add(new Object[]{t.get("payTime"), toDbl(t.get("amount")), "order".equals(t.get("kind"))});
            }
        }
        return out;
    }

    // ---- helpers ----

    private static int uidParam(Req r) {
        if (!r.str("userId").isEmpty()) {
            return r.num("userId");
        }
        Map<String, Object> u = r.userOrNull();
        return u == null ? -1 : toInt(u.get("userId"));
    }

    private static boolean claimed(Store s, Map<String, Object> e, Map<String, Object> u) {
        for (Map<String, Object> rec : Store.where(s.redpackRecords, "redpackId", e.get("id"))) {
            if (str(rec.get("userId")).equals(str(u.get("userId")))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> step(String time, String context, String status) {
        return obj("time", time, "context", context, "ftime", time, "areaCode", "", "areaName", "", "status", status);
    }

    private static String specName(Store s, Map<String, Object> spec) {
        Map<String, Object> c = Store.find(s.specCats, "id", spec.get("categorySpecId"));
        return c == null ? "规格" : str(c.get("specName"));
    }

    /** Orders with the sent orderStatus; all of them for -1 or none sent. */
    private static List<Map<String, Object>> byStatus(List<Map<String, Object>> rows, Req r) {
        return r.str("orderStatus").isEmpty() || r.num("orderStatus") < 0 ? rows : Store.where(rows, "orderStatus", r.num("orderStatus"));
    }

    private static Map<String, Object> address(Req r, int id) {
        Map<String, Object> a = Store.find(r.s.addresses, "id", id);
        if (a == null || toInt(a.get("userId")) != r.uid()) {
            throw error("收货地址不存在");
        }
        return a;
    }

    private static void makeDefault(Req r, Map<String, Object> a) {
        for (Map<String, Object> other : Store.where(r.s.addresses, "userId", r.uid())) {
            other.put("isDefault", other == a ? 1 : 0);
        }
    }

    /** Keeps exactly one default address while the user has any. */
    private static void fixDefault(Req r) {
        List<Map<String, Object>> mine = Store.where(r.s.addresses, "userId", r.uid());
        if (!mine.isEmpty() && Store.where(mine, "isDefault", 1).isEmpty()) {
            makeDefault(r, mine.get(0));
        }
    }
}
