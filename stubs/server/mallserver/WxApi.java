// Stand-in for WeChat's sign-in server (api.weixin.qq.com), which can't be reached here; the app finds it
// through the mall.wx.api setting. It trades a sign-in code for the WeChat user's ids, the only WeChat call
// the app makes. The code's part before the first "." names the WeChat user (a test writes "alice.1",
// "alice.2", ...), so the same user gets the same openid and unionid each time. No app id or secret is checked.
package mallserver;

import static mallserver.MallServer.obj;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class WxApi {
    private WxApi() {
    }

    static void routes(MallServer s) {
        s.on("sns/oauth2/access_token", r -> {
            // Any code may be sent again and again here and still works, while WeChat accepts each
            // code only once.
            String user = r.str("code").split("\\.")[0];
            if (user.isEmpty()) {
                return obj("errcode", 40029, "errmsg", "invalid code");
            }
            String id = UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            return obj("access_token", UUID.randomUUID().toString(), "expires_in", 7200, "refresh_token", UUID.randomUUID().toString(),
                    "openid", "o" + id, "scope", "snsapi_userinfo", "unionid", "u" + id);
        });
    }
}
