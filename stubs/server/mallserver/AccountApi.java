// Part of the replacement for the mall's backend server (which can't be had): login, profile,
// bound accounts, invitations, messages, bank card, balance and its records, withdrawal, recharge, upload.
package mallserver;

import static mallserver.MallServer.error;
import static mallserver.MallServer.msg;
import static mallserver.MallServer.now;
import static mallserver.MallServer.obj;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallServer.str;
import static mallserver.MallServer.toInt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void routes(MallServer s) {
        // ---- login ----
        s.on("login/sendCode", r -> {
            if (!r.str("phone").matches("\\d{11}")) {
                throw error("请输入正确的手机号");
            }
            boolean known = r.s.userByPhone(r.str("phone")) != null;
            if ("register".equals(r.str("verifyType")) && known) {
                throw error("该手机号已注册");
            }
            if (r.str("verifyType").startsWith("reset") && !known) {
                throw error("该手机号未注册");
            }
            r.s.sendCode(r.str("phone"), r.str("verifyType"));
            return msg("验证码已发送");
        });
        s.on("register", r -> {
            String phone = r.str("phone");
            if (r.s.userByPhone(phone) != null) {
                throw error("该手机号已注册");
            }
            r.s.checkCode(phone, "register", r.str("code"));
            if (r.str("password").isEmpty()) {
                throw error("请输入登录密码");
            }
            Map<String, Object> u = newUser(r.s, phone);
            u.put("_password", r.str("password"));
            return withToken("注册成功", r.s.login(u));
        });
        s.on("login/password", r -> {
            Map<String, Object> u = r.s.userByPhone(r.str("phone"));
            if (u == null || !str(u.get("_password")).equals(r.str("password"))) {
                throw error("手机号或密码错误");
            }
            return withToken("登录成功", r.s.login(u));
        });
        s.on("login/resetPass", r -> {
            Map<String, Object> u = r.s.userByPhone(r.str("phone"));
            if (u == null) {
                throw error("该手机号未注册");
            }
            r.s.checkCode(r.str("phone"), "resetPass", r.str("code"));
            u.put("_password", r.str("password"));
            return msg("密码修改成功");
        });
        s.on("user/setPayPassword", r -> {
            Map<String, Object> u = r.user();
            r.s.checkCode(str(u.get("phone")), "resetPayPass", r.str("code"));
            if (!r.str("payPassword").matches("\\d{6}")) {
                throw error("请输入6位数字支付密码");
            }
            u.put("_payPass", r.str("payPassword"));
            return msg("支付密码修改成功");
        });
        s.on("login/thirdLogin", r -> {
            String key = r.str("thirdKey");
            for (Map<String, Object> u : r.s.users.values()) {
                if (!key.isEmpty() && (key.equals(u.get("wx")) || key.equals(u.get("openidApp")) || key.equals(u.get("zfb"))
                        || key.equals(u.get("openid")))) {
                    return withToken("登录成功", r.s.login(u));
                }
            }
            return withToken("请绑定手机号", "");
        });
        s.on("login/bindPhone", r -> {
            r.s.checkCode(r.str("phone"), "login", r.str("code"));
            Map<String, Object> u = r.s.userByPhone(r.str("phone"));
            if (u == null) {
                u = newUser(r.s, r.str("phone"));
            }
            if (!r.str("unionid").isEmpty()) {
                u.put("wx", r.str("wx"));
                u.put("openidApp", r.str("wx"));
                u.put("unionid", r.str("unionid"));
            }
            if (!r.str("zfb").isEmpty()) {
                u.put("zfb", r.str("zfb"));
            }
            return withToken("绑定成功", r.s.login(u));
        });

        // ---- profile ----
        s.on("user/info", r -> ok(r.user()));
        s.on("user/setNickName", r -> set(r, "userName", r.str("nickName")));
        s.on("user/setSex", r -> {
            if (r.num("sex") != 1 && r.num("sex") != 2) {
                throw error("请选择性别");
            }
            return set(r, "sex", r.num("sex"));
        });
        s.on("user/setBirth", r -> {
            set(r, "birth", r.str("birthDate") + " 00:00:00");
            int year = toInt(r.str("birthDate").split("-")[0]);
            return set(r, "age", year > 0 ? java.time.Year.now().getValue() - year : 0);
        });
        s.on("user/setHeadPortrait", r -> set(r, "picImg", r.str("headPortraitUrl")));
        s.on("user/realNameAuth", r -> {
            if (r.str("realName").isEmpty() || r.str("idCard").isEmpty()) {
                throw error("请填写姓名和身份证号");
            }
            Map<String, Object> u = r.user();
            u.put("realName", r.str("realName"));
            u.put("idCard", r.str("idCard"));
            u.put("idcardFrontImg", r.str("idCardFrontImg"));
            u.put("idcardBackImg", r.str("idCardBackImg"));
            return msg("认证成功");
        });
        s.on("user/wx/bind", r -> {
            set(r, "unionid", r.str("unionid"));
            set(r, "wx", r.str("openidApp"));
            return set(r, "openidApp", r.str("openidApp"));
        });
        s.on("user/wx/unbind", r -> {
            set(r, "unionid", "");
            set(r, "wx", "");
            return set(r, "openidApp", "");
        });
        s.on("zjl-pay/pay/ali/auth", r -> ok("apiname=com.alipay.account.auth&app_id=2021000000000000&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&target_id=" + r.s.id() + System.currentTimeMillis() + "&sign_type=RSA2&sign=stub"));
        s.on("user/zfb/bind", r -> set(r, "zfb", r.str("zfb")));
        s.on("user/zfb/unbind", r -> set(r, "zfb", ""));

        // ---- invitations ----
        s.on("user/recommend/code", r -> {
            Map<String, Object> u = r.user();
            return ok(obj("userNum", u.get("userNumber"), "fileUrl", r.s.base + "img/qr" + u.get("userNumber") + ".png"));
        });
        s.on("user/recommend/me/fetch", r -> {
            Map<String, Object> by = r.s.users.get(toInt(r.user().get("recommendId")));
            return ok(by == null ? obj() : obj("picImg", by.get("picImg"), "userName", by.get("userName"),
                    "regeistTime", by.get("regeistTime")));
        });
        s.on("user/recommend/page", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : r.s.users.values()) {
                if (toInt(u.get("recommendId")) == r.uid()) {
                    Map<String, Object> row = new java.util.LinkedHashMap<>(u);
                    row.put("sex", str(u.get("sex")));
                    row.put("recommendNumber", str(invited(r.s, u.get("userId"))));
                    rows.add(row);
                }
            }
            return ok(page(rows, r));
        });

        // ---- messages: type 1 orders, 2 platform notices (targetId 0 = everyone), 3 feedback queue ----
        s.on("zjl-pay/message/center/getList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : r.s.messages) {
                int target = toInt(m.get("targetId"));
                if (toInt(m.get("messageType")) == r.num("messageType") && (target == 0 || target == r.num("targetId"))) {
                    rows.add(m);
                }
            }
            int count = r.num("count") > 0 ? r.num("count") : 10;
            int from = Math.min(rows.size(), Math.max(0, r.num("start") - 1) * count);
            return ok(obj("list", rows.subList(from, Math.min(rows.size(), from + count)), "totalCount", rows.size()));
        });

        // ---- bank card ----
        s.on("user/bank/bind", r -> {
            Map<String, Object> card = bank(r.s, r.user());
            if (r.str("bankAccount").isEmpty() || r.str("bankUserName").isEmpty()) {
                throw error("请填写完整的银行卡信息");
            }
            if (toInt(card.get("id")) == 0) {
                card.put("id", r.s.id());
                card.put("createTime", now());
                r.s.banks.add(card);
            }
            for (String k : new String[]{"bankUserName", "bankShortName", "bankAccount", "bankName", "bankAddress"}) {
                card.put(k, r.str(k));
            }
            card.put("updateTime", now());
            return msg("绑定成功");
        });
        s.on("user/account", r -> ok(bank(r.s, r.user())));

        // ---- balance ----
        s.on("useraccountrecord/info/account", r -> {
            Map<String, Object> u = r.user();
            return ok(obj("total_amount", r.s.balance(u), "share_amount", MallServer.toDbl(u.get("_share")),
                    "share_shop_amount", MallServer.toDbl(u.get("_shopIncome"))));
        });
        s.on("useraccountrecord/page", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : Store.where(r.s.records, "userId", r.uid())) {
                if (r.str("tradeWay").isEmpty() || r.str("tradeWay").equals(str(rec.get("tradeWay")))) {
                    rows.add(rec);
                }
            }
            return ok(page(rows, r));
        });
        s.on("withdrawalapply/save/json", r -> {
            Map<String, Object> u = r.user();
            double amount = r.dbl("amount");
            int type = r.num("transType");
            if (amount < 1) {
                throw error("提现金额不能小于1元");
            }
            if (type == 3 && str(bank(r.s, u).get("bankAccount")).isEmpty()) {
                throw error("请先添加银行卡");
            }
            if (type == 1 && str(u.get("openidApp")).isEmpty() || type == 2 && str(u.get("zfb")).isEmpty()) {
                throw error(type == 1 ? "请先绑定微信账号" : "请先绑定支付宝账号");
            }
            r.s.payFromBalance(u, amount, r.str("payPassword"), 6, "提现申请");
            String name = str(u.get("realName")).isEmpty() ? str(u.get("userName")) : str(u.get("realName"));
            r.s.withdrawals.add(obj("id", r.s.id(), "userId", u.get("userId"), "createBy", name, "transType", type,
                    "amount", r.str("amount"), "createTime", now(), "updateTime", now(), "status", 0, "auditStatus", 0));
            return msg("提现申请已提交，请等待审核");
        });
        s.on("rechargerecord/save/json", r -> {
            Map<String, Object> u = r.user();
            if (r.dbl("amount") <= 0) {
                throw error("请输入正确的充值金额");
            }
            String no = r.s.no("R");
            r.s.trades.put(no, obj("tradeNo", no, "kind", "recharge", "userId", u.get("userId"), "amount", r.dbl("amount"),
                    "status", 0, "payWay", r.num("recordType") == 1 ? "wechat" : "alipay", "createTime", now()));
            return ok(no);
        });

        // ---- upload: the file part "file" is stored and served back under files/ ----
        s.on("api/oss/upload", r -> {
            byte[] data = r.raw;
            String ext = ".jpg";
            String ct = r.contentType;
            int b = ct.indexOf("boundary=");
            if (b >= 0) {
                String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
                String text = new String(r.raw, StandardCharsets.ISO_8859_1);
                int part = text.indexOf("name=\"file\"");
                int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
                if (start < 0) {
                    throw error("请选择文件");
                }
                String head = text.substring(part, start);
                int end = text.indexOf("\r\n" + boundary, start + 4);
                data = java.util.Arrays.copyOfRange(r.raw, start + 4, end < 0 ? r.raw.length : end);
                if (head.toLowerCase().contains(".png")) {
                    ext = ".png";
                }
            }
            String name = "files/" + r.s.id() + ext;
            r.s.files.put(name, data);
            return obj("code", 0, "msg", "上传成功", "url", r.s.base + name);
        });
    }

    private static Map<String, Object> withToken(String text, String token) {
        return obj("code", 0, "msg", text, "token", token);
    }

    private static Map<String, Object> set(Req r, String key, Object value) {
        r.user().put(key, value);
        return msg("修改成功");
    }

    private static Map<String, Object> newUser(Store s, String phone) {
        if (!phone.matches("\\d{11}")) {
            throw error("请输入正确的手机号");
        }
        Map<String, Object> u = s.addUser(phone, "用户" + phone.substring(7), "", 0, 0);
        u.put("sex", 0);
        u.put("birth", "");
        u.put("age", 0);
        u.put("_payPass", "");
        return u;
    }

    private static int invited(Store s, Object userId) {
        int n = 0;
        for (Map<String, Object> u : s.users.values()) {
            n += str(u.get("recommendId")).equals(str(userId)) ? 1 : 0;
        }
        return n;
    }

    /** The user's bank card, or a blank card (id 0) when none is bound. */
    static Map<String, Object> bank(Store s, Map<String, Object> u) {
        Map<String, Object> card = Store.find(s.banks, "userId", u.get("userId"));
        if (card != null) {
            card.put("totalAmount", s.balance(u));
            return card;
        }
        return obj("id", 0, "accountNo", u.get("phone"), "totalAmount", s.balance(u), "userId", u.get("userId"),
                "bankUserName", "", "bankShortName", "", "bankAccount", "", "bankName", "", "bankAddress", "", "payPassword", "",
                "status", 1, "createTime", "", "createBy", u.get("phone"), "updateBy", "", "updateTime", "", "delFlag", 0, "version", 0);
    }
}
