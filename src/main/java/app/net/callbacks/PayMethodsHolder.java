/*
 * ApiRequest subclass whose constructor builds two PayData entries labelled 微信 and 支付宝, each with
 * a mipmap icon, an empty string and false.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.PayData;

/**
 * 支付方式数据 Holder
 *
 * <p>继承 {@link ApiRequest}。</p>
 */
public final class PayMethodsHolder extends ApiRequest {

    /**
     * 构造函数
     *
     * <p>创建微信与支付宝两个支付方式对象，创建后未保存。</p>
     */
    public PayMethodsHolder() {
        new PayData(R.mipmap.ic_weixin, "微信", "", false);
        new PayData(R.mipmap.ic_zhifubao, "支付宝", "", false);
    }
}
