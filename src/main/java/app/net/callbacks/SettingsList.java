/*
 * An ApiRequest subclass that builds a fixed list of seven settings rows. Six rows have an icon, a
 * label, -1 and true. The fifth row has icon 0, takes its third value from preferences, and has
 * false.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SetData;

import java.util.ArrayList;

import app.util.SharedPrefs;
import kotlin.collections.CollectionsKt;

public final class SettingsList extends ApiRequest {
    /**
     * The preference is read once, when the instance is created, with 0 when unset. Later changes
     * to it do not update this list.
     */
    public final ArrayList<SetData> settingsItems = CollectionsKt.arrayListOf(new SetData(R.mipmap.shipping_address, "我的收货地址", -1, true), new SetData(R.mipmap.link_account, "关联账户", -1, true), new SetData(R.mipmap.my_blank_card, "我的银行卡", -1, true), new SetData(R.mipmap.update_login_passowrd, "修改登录密码", -1, true), new SetData(0, "是否开始语音到账提醒", SharedPrefs.preferences.getInt("shared_set_yuyin_daozhang_tixing", 0), false), new SetData(R.mipmap.update_pay_password, "修改支付密码", -1, true), new SetData(R.mipmap.about_me, "关于我们", -1, true));
}
