// Part of the replacement for the mall's backend server (which can't be had): the admin ("review")
// paths. sys/login takes the code drawn into the captcha image of its verifyKey, a reviewer's phone and
// login password, and sets a session cookie; admin paths accept that cookie or the token of a reviewer
// (phones 10000000001..10000000005).
package mallserver;

import static mallserver.MallServer.adminPage;
import static mallserver.MallServer.error;
import static mallserver.MallServer.msg;
import static mallserver.MallServer.now;
import static mallserver.MallServer.obj;
import static mallserver.MallServer.str;
import static mallserver.MallServer.toInt;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

final class AdminApi {
    private static final String COOKIE = "MALLADMIN";

    private AdminApi() {
    }

    static void routes(MallServer s) {
        s.on("sys/login", r -> {
            Store.check(r.s.captchas, r.str("verifyKey"), r.str("captcha"), "验证码不正确");
            Map<String, Object> u = r.s.userByPhone(r.str("username"));
            if (u == null || !Store.isReviewer(u) || !str(u.get("_password")).equals(r.str("password"))) {
                throw error("账号或密码错误");
            }
            String session = UUID.randomUUID().toString();
            r.s.adminSessions.add(session);
            r.setCookie = COOKIE + "=" + session + "; Path=/";
            return msg("登录成功");
        });
        page(s, "admart/admart/page", st -> st.shops);
        s.on("admart/admartauditlog/save", r -> {
            check(r);
            Map<String, Object> m = find(r.s.shops, "martId", r.num("admartId"), "店铺不存在");
            if (r.num("status") == 2 && r.str("note").isEmpty()) {
                throw error("请输入拒绝理由");
            }
            m.put("status", r.num("status") == 1 ? 1 : 2);
            m.put("auditNote", r.str("note"));
            m.put("updateTime", now());
            r.s.message(m.get("userId"), 2, "店铺审核", "您的店铺" + m.get("martName") + (r.num("status") == 1 ? "已通过审核" : "未通过审核：" + r.str("note")));
            return msg("审核完成");
        });
        page(s, "finance/withdrawalapply/page", st -> st.withdrawals);
        s.on("finance/withdrawalauditlog/save", r -> {
            check(r);
            Map<String, Object> w = find(r.s.withdrawals, "id", r.num("withdrawalId"), "提现申请不存在");
            if (toInt(w.get("auditStatus")) != 0) {
                throw error("该申请已审核");
            }
            w.put("auditStatus", 1);
            w.put("updateTime", now());
            Map<String, Object> u = r.s.users.get(toInt(w.get("userId")));
            if (r.num("status") == 2) {
                w.put("status", 2);
                r.s.addMoney(u, MallServer.toDbl(w.get("amount")), 7, "提现驳回退回");
            }
            r.s.message(u.get("userId"), 2, "提现审核", "提现" + w.get("amount") + "元" + (r.num("status") == 2 ? "未通过：" + r.str("note") : "已通过审核"));
            return msg("审核完成");
        });
        s.on("finance/withdrawalapply/transfer", r -> {
            check(r);
            Map<String, Object> w = find(r.s.withdrawals, "id", r.num("id"), "提现申请不存在");
            if (toInt(w.get("auditStatus")) != 1 || toInt(w.get("status")) != 0) {
                throw error("该申请不可转账");
            }
            w.put("status", 1);
            w.put("updateTime", now());
            return msg("转账成功");
        });
        s.on("user/user/info/{id}", r -> {
            check(r);
            Map<String, Object> u = r.s.users.get(r.var(0));
            if (u == null) {
                throw error("用户不存在");
            }
            return obj("code", 0, "msg", "操作成功", "user", u);
        });
    }

    private static void check(Req r) {
        Map<String, Object> u = r.userOrNull();
        if (!r.s.adminSessions.contains(r.cookies.getOrDefault(COOKIE, "")) && (u == null || !Store.isReviewer(u))) {
            throw new MallServer.Fail(401, "请先登录管理后台");
        }
    }

    /** The reviewer's page of rows with the status asked for (0, waiting, by default). */
    private static void page(MallServer s, String path, Function<Store, List<Map<String, Object>>> rows) {
        s.on(path, r -> {
            check(r);
            return adminPage(Store.where(rows.apply(r.s), "status", r.str("status").isEmpty() ? "0" : r.str("status")), r);
        });
    }

    /** The row whose key is id, or the error missing. */
    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, int id, String missing) {
        Map<String, Object> row = Store.find(rows, key, id);
        if (row == null) {
            throw error(missing);
        }
        return row;
    }
}
