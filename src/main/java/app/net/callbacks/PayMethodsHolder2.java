/*
 * Builds a fixed two-entry PayData array from the logged-in user at construction time. Each
 * entry's action label depends on whether a user field is blank: getOpenIdApp for the first entry
 * and getZfb for the second.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;
import com.lorveno.zhongjiulian.dataclass.PayData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PayMethodsHolder2 extends ApiRequest {
    public final PayData[] payItems;

    public PayMethodsHolder2() {
        PayData[] payDataArr = new PayData[2];
        LoginUserData currentUser = MyApplication.getInstance2().userStore.loginUser;
        // Construction throws if no user is logged in.
        Intrinsics.checkNotNull(currentUser);
        // The blank test is written the opposite way round here and below, but in both entries a
        // non-blank field selects the same label.
        payDataArr[0] = new PayData(R.mipmap.ic_weixin, "微信", !StringsKt.isBlank(currentUser.getOpenIdApp()) ? "解除授权" : "关联账户", false);
        LoginUserData currentUser2 = MyApplication.getInstance2().userStore.loginUser;
        Intrinsics.checkNotNull(currentUser2);
        payDataArr[1] = new PayData(R.mipmap.ic_zhifubao, "支付宝", StringsKt.isBlank(currentUser2.getZfb()) ? "关联账户" : "解除授权", false);
        this.payItems = payDataArr;
    }
}
