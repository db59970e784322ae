/*
 * The constructor creates three PayData values, each pairing a mipmap icon with a payment label,
 * an empty string and false.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.PayData;

public final class PayMethodList extends ApiRequest {
    public PayMethodList() {
        new PayData(R.mipmap.ic_weixin, "微信", "", false);
        new PayData(R.mipmap.ic_zhifubao, "支付宝", "", false);
        new PayData(R.mipmap.ic_unionpay, "银行卡", "", false);
    }

}
