package app.net.callbacks;

import com.lorveno.zhongjiulian.base.MyApplication;

import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $callback;

    public ClearCacheAction(Function0<Unit> callback) {
        super(0);
        this.$callback = callback;
    }

    @Override
    public Unit invoke() {
        // The in-memory user is cleared first, then the stored keys, so the callback sees a
        // logged-out state.
        MyApplication.getInstance().userStore.userData = null;
        SharedPrefs sharedPrefs = SharedPrefs.instance;
        sharedPrefs.remove("shared_receiving_goods_address_list");
        sharedPrefs.remove("shared_default_receiving_goods_address_data");
        sharedPrefs.remove("shared_login_result_token");
        sharedPrefs.remove("shared_login_user_data");
        sharedPrefs.remove("shared_bank_card_data");
        sharedPrefs.remove("shared_balance_info_data");
        // The saved login phone account is not among the removed keys.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
