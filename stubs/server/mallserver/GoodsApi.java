// Part of the replacement for the mall's backend server (which can't be had): home data, channels,
// categories, goods, shops, collections, shop application, a shop's own goods and its statistics.
package mallserver;

import static mallserver.MallServer.error;
import static mallserver.MallServer.map;
import static mallserver.MallServer.msg;
import static mallserver.MallServer.now;
import static mallserver.MallServer.obj;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallServer.str;
import static mallserver.MallServer.toDbl;
import static mallserver.MallServer.toInt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

final class GoodsApi {
    private GoodsApi() {
    }

    static void routes(MallServer s) {
        // ---- home ----
        s.on("advertsdetail/list", r -> ok(Store.where(r.s.ads, "advertsId", r.num("advertsId"))));
        s.on("channel/list", r -> ok(r.s.channels));
        s.on("admartchannel/list", r -> ok(r.s.channels));
        s.on("category/list", r -> ok(Store.where(r.s.categories, "_channelId", r.num("channelId"))));
        s.on("admartcategory/list", r -> ok(Store.where(r.s.categories, "_channelId", r.num("channelId"))));
        s.on("admart/list", r -> ok(shops(r, r.str("topFlag").isEmpty() ? null : "topFlag", r.str("topFlag"))));
        s.on("good/main/search", r -> ok(Store.where(visible(r.s), "showInTop", 1)));

        // ---- goods ----
        s.on("good/page", r -> ok(obj("list", page(inCategory(visible(r.s), r.num("categoryId")), r))));
        s.on("good/goodpage", r -> ok(obj("list", page(search(r), r))));
        s.on("good/list/search", r -> ok(page(search(r), r)));
        s.on("good/detail/fetch", r -> {
            Map<String, Object> g = goods(r.s, r.num("goodId"));
            return ok(obj("good", g, "image", g.get("_pics"), "goodAttr", obj("stock", g.get("stock")),
                    "channel", Store.find(r.s.channels, "channelId", g.get("channelId")),
                    "parentCategory", category(r.s, toInt(g.get("parentId"))), "category", category(r.s, toInt(g.get("categoryId")))));
        });
        s.on("good/info/{id}", r -> obj("code", 0, "msg", "操作成功", "good", goods(r.s, r.var(0))));
        s.on("goodspecprice/list/goodId/fetch", r -> ok(Store.where(r.s.specs, "goodId", r.num("goodId"))));
        s.on("gooddetail/detail/fetch", r -> ok(obj("goodId", r.num("goodId"), "description", goods(r.s, r.num("goodId")).get("_desc"))));
        favourites(s, "goodhouse", "goodId", "goodId", st -> st.favGoods, st -> st.goods, (st, id) -> goods(st, id));

        // ---- shops ----
        s.on("admart/info/{id}", r -> {
            Map<String, Object> m = Store.find(r.s.shops, "martId", r.var(0));
            if (m == null) {
                throw error("店铺不存在");
            }
            return ok(m);
        });
        s.on("admart/my/info", r -> obj("code", 0, "msg", "操作成功", "admart", r.s.shopOf(r.uid())));
        s.on("admart/near/list", r -> ok(page(shops(r, null, null), r)));
        s.on("admart/excellent/list", r -> ok(page(shops(r, "centerFlag", "1"), r)));
        s.on("admart/channel/list", r -> ok(page(shops(r, "channelId", r.str("channelId")), r)));
        favourites(s, "admarthouse", "admartId", "martId", st -> st.favShops, st -> st.shops, (st, id) -> { });
        s.on("admart/apply", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> m = r.s.shopOf(u.get("userId"));
            if (m != null && toInt(m.get("status")) == 1) {
                throw error("您已开通店铺");
            }
            if (r.str("martName").isEmpty()) {
                throw error("请输入店铺名称");
            }
            if (m == null) {
                m = r.s.addShop(u, r.str("martName"), r.num("channelId"), r.num("categoryId"), 0, "0", "0", "0");
            }
            for (String k : new String[]{"martName", "keyword", "log", "realName", "idCardImg", "idCardImg2", "licenseNo",
                    "licenseImg", "contact", "industry", "address", "lat", "lon", "province", "city", "area", "martType"}) {
                if (r.has(k)) {
                    m.put(k, r.str(k));
                }
            }
            m.put("channelId", r.num("channelId"));
            m.put("categoryId", r.num("categoryId"));
            m.put("status", 0);
            m.put("auditNote", "");
            m.put("updateTime", now());
            return msg("提交成功，请等待审核");
        });

        // ---- a shop's own goods ----
        s.on("goodPublish/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.where(r.s.goods, "martId", r.num("martId"))) {
                if (toInt(g.get("delFlag")) == 0 && toInt(g.get("showInShelve")) == r.num("shelveStatus")) {
                    rows.add(g);
                }
            }
            return ok(obj("list", page(rows, r)));
        });
        s.on("goodPublish/save", r -> {
            Map<String, Object> shop = myShop(r);
            Map<String, Object> g;
            if (r.num("goodId") > 0) {
                g = myGoods(r, r.num("goodId"));
            } else {
                if (r.str("goodName").isEmpty()) {
                    throw error("请输入商品名称");
                }
                g = r.s.addGoods(shop, r.str("goodName"), r.num("channelId"), r.num("oneCategoryId"), r.num("categoryId"),
                        r.num("showInShelve"));
            }
            for (String k : new String[]{"goodName", "introduce", "picImg", "sharePercent", "units", "pageTitle",
                    "pageDescription", "pageKeyword", "remarks"}) {
                if (r.has(k)) {
                    g.put(k, r.str(k));
                }
            }
            for (String k : new String[]{"channelId", "categoryId", "stock"}) {
                if (r.num(k) > 0) {
                    g.put(k, r.num(k));
                }
            }
            if (r.num("oneCategoryId") > 0) {
                g.put("parentId", r.num("oneCategoryId"));
            }
            for (Map<String, Object> tree : r.s.categories) { // the editor's picker gives only the sub-category
                if (((List<?>) tree.get("secondCategory")).contains(category(r.s, toInt(g.get("categoryId"))))) {
                    g.put("channelId", tree.get("_channelId"));
                    g.put("parentId", map(tree.get("firstCategory")).get("categoryId"));
                }
            }
            g.put("shippingFee", (int) Math.ceil(r.dbl("shippingFee")));
            if (Store.where(r.s.specs, "goodId", g.get("goodId")).isEmpty()) {
                g.put("minPrice", r.dbl("minPrice"));
                g.put("maxPrice", r.dbl("maxPrice"));
            }
            if (r.bodyMap().get("images") instanceof List && !((List<?>) r.bodyMap().get("images")).isEmpty()) {
                List<Map<String, Object>> pics = new ArrayList<>();
                for (Object url : (List<?>) r.bodyMap().get("images")) {
                    pics.add(obj("goodId", g.get("goodId"), "picImgId", r.s.id(), "picImg", str(url)));
                }
                g.put("_pics", pics);
            }
            g.put("updateTime", now());
            return obj("code", 0, "msg", "保存成功", "data", obj("id", g.get("goodId")));
        });
        s.on("goodPublish/unShelve/{id}", r -> {
            Map<String, Object> g = myGoods(r, r.var(0));
            boolean up = toInt(g.get("showInShelve")) == 0;
            g.put("showInShelve", up ? 1 : 0);
            g.put("shelveTime", now());
            return msg(up ? "上架成功" : "下架成功");
        });
        s.on("goodPublish/delete", r -> {
            for (Object id : r.list()) {
                myGoods(r, toInt(id)).put("delFlag", 1);
            }
            return msg("删除成功");
        });
        s.on("goodPublish/pic/delete", r -> {
            for (Map<String, Object> g : Store.where(r.s.goods, "martId", myShop(r).get("martId"))) {
                List<?> pics = (List<?>) g.get("_pics");
                pics.removeIf(p -> toInt(map(p).get("picImgId")) == r.num("picId"));
            }
            return msg("删除成功");
        });
        s.on("goodPublish/pic/save", r -> {
            List<Map<String, Object>> pics = new ArrayList<>();
            Map<String, Object> g = null;
            for (Object o : r.list()) {
                Map<String, Object> p = map(o);
                g = myGoods(r, toInt(p.containsKey("goodsId") ? p.get("goodsId") : p.get("goodId")));
                int id = toInt(p.containsKey("picId") ? p.get("picId") : p.get("picImgId"));
                pics.add(obj("goodId", g.get("goodId"), "picImgId", id > 0 ? id : r.s.id(),
                        "picImg", str(p.containsKey("path") ? p.get("path") : p.get("picImg"))));
            }
            if (g == null) {
                throw error("请选择图片");
            }
            g.put("_pics", pics);
            return msg("保存成功");
        });
        s.on("categorySpec/goodspec/com/list", r -> ok(r.s.specCats));
        s.on("goodspecprice/saveGoodSpecPrice", r -> {
            Map<String, Object> g = null;
            for (Object o : r.list()) {
                Map<String, Object> in = map(o);
                g = myGoods(r, toInt(in.get("goodId")));
                Map<String, Object> row = null;
                for (Map<String, Object> sp : Store.where(r.s.specs, "goodId", g.get("goodId"))) {
                    if (str(sp.get("categorySpecId")).equals(str(in.get("categorySpecId")))
                            && str(sp.get("specValue")).equals(str(in.get("specValue")))) {
                        row = sp;
                    }
                }
                if (row == null) {
                    row = obj("id", r.s.id(), "goodId", g.get("goodId"), "defaultStatus", "0", "salesVolume", "0");
                    r.s.specs.add(row);
                }
                row.put("categorySpecId", str(in.get("categorySpecId")));
                row.put("specValue", str(in.get("specValue")));
                row.put("retailPrice", toDbl(in.get("retailPrice")));
                row.put("preferentialPrice", toDbl(in.get("preferentialPrice")));
                row.put("stock", toInt(in.get("stock")));
                row.put("status", str(in.get("status")));
                row.put("specImage", str(in.get("specImage")));
            }
            if (g != null) {
                r.s.updatePrices(g);
            }
            return msg("保存成功");
        });
        s.on("goodspecprice/delete", r -> {
            for (Object id : ids(r)) {
                Map<String, Object> sp = Store.find(r.s.specs, "id", toInt(id));
                if (sp != null) {
                    Map<String, Object> g = myGoods(r, toInt(sp.get("goodId")));
                    r.s.specs.remove(sp);
                    r.s.updatePrices(g);
                }
            }
            return msg("删除成功");
        });
        s.on("gooddetail/save", r -> {
            myGoods(r, r.num("goodId")).put("_desc", r.str("description"));
            return msg("保存成功");
        });
        s.on("goodDetailImage/search", r -> ok(Store.where(r.s.detailImages, "goodId", r.num("goodId"))));
        s.on("goodDetailImage/save", r -> {
            List<?> in = (List<?>) r.bodyMap().getOrDefault("goodDetailImages", new ArrayList<>());
            for (Object o : in) {
                Map<String, Object> p = map(o);
                Map<String, Object> g = myGoods(r, toInt(p.get("goodId")));
                r.s.detailImages.removeIf(d -> toInt(d.get("picImgId")) == toInt(p.get("picImgId")) && toInt(p.get("picImgId")) > 0);
                int id = toInt(p.get("picImgId")) > 0 ? toInt(p.get("picImgId")) : r.s.id();
                r.s.detailImages.add(obj("goodId", g.get("goodId"), "picImgId", id, "picImg", str(p.get("picImg"))));
            }
            return msg("保存成功");
        });
        s.on("goodDetailImage/delete", r -> {
            for (Object o : (List<?>) r.bodyMap().getOrDefault("goodDetailImages", ids(r))) {
                Object id = o instanceof Map ? map(o).get("picImgId") : o;
                Map<String, Object> d = Store.find(r.s.detailImages, "picImgId", toInt(id));
                if (d != null) {
                    myGoods(r, toInt(d.get("goodId")));
                    r.s.detailImages.remove(d);
                }
            }
            return msg("删除成功");
        });
        s.on("goodparameter/list", r -> ok(Store.where(r.s.params, "goodId", str(r.num("goodId")))));
        s.on("goodparameter/save", r -> {
            for (Object o : r.list()) {
                Map<String, Object> in = map(o);
                Map<String, Object> g = myGoods(r, toInt(in.get("goodId")));
                Map<String, Object> row = Store.find(r.s.params, "goodParameterId", str(in.get("goodParameterId")));
                if (row == null || str(in.get("goodParameterId")).isEmpty()) {
                    row = obj("goodId", str(g.get("goodId")), "goodParameterId", str(r.s.id()));
                    r.s.params.add(row);
                }
                for (String k : new String[]{"name", "value", "status", "sort"}) {
                    row.put(k, str(in.get(k)));
                }
            }
            return msg("保存成功");
        });
        s.on("goodparameter/delete", r -> {
            for (Object id : ids(r)) {
                Map<String, Object> p = Store.find(r.s.params, "goodParameterId", str(id));
                if (p != null) {
                    myGoods(r, toInt(p.get("goodId")));
                    r.s.params.remove(p);
                }
            }
            return msg("删除成功");
        });

        // ---- statistics of the caller's shop: online = orders paid in the app, offline = QR payments ----
        s.on("stat/date/count", r -> {
            String year = str(r.num("year"));
            int month = r.num("month");
            int slots = month > 0 ? java.time.YearMonth.of(r.num("year"), month).lengthOfMonth() : 12;
            List<Map<String, Object>> list = new ArrayList<>();
            int allCount = 0;
            double allSum = 0;
            for (int i = 1; i <= slots; i++) {
                String prefix = month > 0 ? String.format("%s-%02d-%02d", year, month, i) : String.format("%s-%02d", year, i);
                int count = 0;
                double sum = 0;
                for (Object[] sale : OrderApi.sales(r.s, r.num("martId"))) {
                    if (((String) sale[0]).startsWith(prefix)) {
                        count++;
                        sum += (Double) sale[1];
                    }
                }
                allCount += count;
                allSum += sum;
                // a period without sales has no row
                if (count > 0) {
                    list.add(obj("time", str(i), "orderCount", count, "turnoverSum", (int) Math.round(sum)));
                }
            }
            return obj("code", 0, "msg", "操作成功", "list", list, "allOrderCount", allCount, "allTurnover", (int) Math.round(allSum));
        });
        s.on("stat/order/count", r -> {
            int[] n = new int[2];
            for (Object[] sale : myShopSales(r)) {
                n[(Boolean) sale[2] ? 0 : 1]++;
            }
            return obj("code", 0, "msg", "操作成功", "onlineCount", n[0], "offlineOrderCount", n[1]);
        });
        s.on("stat/turn/count", r -> {
            double[] sum = new double[2];
            for (Object[] sale : myShopSales(r)) {
                sum[(Boolean) sale[2] ? 0 : 1] += (Double) sale[1];
            }
            return obj("code", 0, "msg", "操作成功", "onlineTurnover", (int) Math.round(sum[0]), "offTurnover", (int) Math.round(sum[1]));
        });
    }

    /**
     * A user's favourites of one kind under path: add (after check), cancel, and the page of the rows
     * whose idField is marked; param names the id in the requests.
     */
    private static void favourites(MallServer s, String path, String param, String idField, Function<Store, Set<String>> marks,
            Function<Store, List<Map<String, Object>>> rows, BiConsumer<Store, Integer> check) {
        s.on(path + "/add", r -> {
            check.accept(r.s, r.num(param));
            marks.apply(r.s).add(r.uid() + ":" + r.num(param));
            return msg("收藏成功");
        });
        s.on(path + "/cancel", r -> {
            marks.apply(r.s).remove(r.uid() + ":" + r.num(param));
            return msg("已取消收藏");
        });
        s.on(path + "/page", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : rows.apply(r.s)) {
                if (marks.apply(r.s).contains(r.uid() + ":" + row.get(idField)) && toInt(row.get("delFlag")) == 0) {
                    out.add(row);
                }
            }
            return ok(page(out, r));
        });
    }

    private static List<Object[]> myShopSales(Req r) {
        Map<String, Object> m = r.s.shopOf(r.uid());
        return m == null ? new ArrayList<>() : OrderApi.sales(r.s, toInt(m.get("martId")));
    }

    /** A JSON array body, or the ids of an "ids" parameter. */
    private static List<Object> ids(Req r) {
        if (r.body instanceof List) {
            return r.list();
        }
        return new ArrayList<>(List.of((Object[]) r.str("ids").replaceAll("[\\[\\] ]", "").split(",")));
    }

    static Map<String, Object> goods(Store s, int id) {
        Map<String, Object> g = Store.find(s.goods, "goodId", id);
        if (g == null || toInt(g.get("delFlag")) != 0) {
            throw error("商品不存在");
        }
        return g;
    }

    private static Map<String, Object> myShop(Req r) {
        Map<String, Object> m = r.s.shopOf(r.uid());
        if (m == null || toInt(m.get("status")) != 1) {
            throw error("店铺未通过审核");
        }
        return m;
    }

    private static Map<String, Object> myGoods(Req r, int goodId) {
        Map<String, Object> g = goods(r.s, goodId);
        if (toInt(g.get("martId")) != toInt(myShop(r).get("martId"))) {
            throw error("不是本店的商品");
        }
        return g;
    }

    /** Goods on sale in an approved shop. */
    static List<Map<String, Object>> visible(Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.goods) {
            Map<String, Object> m = Store.find(s.shops, "martId", g.get("martId"));
            if (toInt(g.get("delFlag")) == 0 && toInt(g.get("showInShelve")) == 1 && m != null && toInt(m.get("status")) == 1) {
                out.add(g);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> inCategory(List<Map<String, Object>> rows, int categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : rows) {
            if (categoryId == 0 || toInt(g.get("categoryId")) == categoryId || toInt(g.get("parentId")) == categoryId) {
                out.add(g);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> search(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : inCategory(visible(r.s), r.num("categoryId"))) {
            if ((r.num("martId") == 0 || toInt(g.get("martId")) == r.num("martId"))
                    && (str(g.get("goodName")) + str(g.get("searchKey"))).contains(r.str("search"))) {
                out.add(g);
            }
        }
        if ("sale".equals(r.str("orderBy"))) {
            out.sort(Comparator.comparing((Map<String, Object> g) -> -toInt(g.get("sales"))));
        } else if ("price".equals(r.str("orderBy"))) {
            out.sort(Comparator.comparing((Map<String, Object> g) -> toDbl(g.get("minPrice"))));
        }
        return out;
    }

    private static Map<String, Object> category(Store s, int id) {
        for (Map<String, Object> tree : s.categories) {
            if (toInt(map(tree.get("firstCategory")).get("categoryId")) == id) {
                return map(tree.get("firstCategory"));
            }
            for (Object c : (List<?>) tree.get("secondCategory")) {
                if (toInt(map(c).get("categoryId")) == id) {
                    return map(c);
                }
            }
        }
        return obj();
    }

    /** Approved shops (optionally where key = value), nearest first, with distance in metres from lat/lon. */
    private static List<Map<String, Object>> shops(Req r, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : r.s.shops) {
            if (toInt(m.get("status")) == 1 && (key == null || str(m.get(key)).equals(value))) {
                Map<String, Object> c = new LinkedHashMap<>(m);
                double dLat = Math.toRadians(toDbl(m.get("lat")) - r.dbl("lat"));
                double dLon = Math.toRadians(toDbl(m.get("lon")) - r.dbl("lon")) * Math.cos(Math.toRadians(r.dbl("lat")));
                c.put("distance", (double) Math.round(6371000 * Math.sqrt(dLat * dLat + dLon * dLon)));
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> toDbl(m.get("distance"))));
        return out;
    }
}
