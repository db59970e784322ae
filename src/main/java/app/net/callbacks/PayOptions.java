/*
 * An ApiRequest subclass holding a fixed array of three payment choices. Each choice is built from
 * an icon resource, a label, an empty string and false.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.PayData;

public final class PayOptions extends ApiRequest {
    public final PayData[] payOptions = new PayData[]{new PayData(R.mipmap.pay_red_package, "\u4f59\u989d\u652f\u4ed8", "", false), new PayData(R.mipmap.pay_wx, "\u5fae\u4fe1\u652f\u4ed8", "", false), new PayData(R.mipmap.pay_zfb, "\u652f\u4ed8\u5b9d\u652f\u4ed8", "", false)};
}
