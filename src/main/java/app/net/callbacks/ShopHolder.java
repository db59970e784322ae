package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopData;

/**
 * 店铺数据 Holder
 *
 * <p>继承 {@link ApiRequest}，持有一个默认的店铺数据。</p>
 */
public final class ShopHolder extends ApiRequest {

    /** 店铺数据 */
    public ShopData data = new ShopData(0, 0, 0, "", "", "", 1, "", "", "", "", "", 0, 1, 0, "", "", "", "000000", "", "",
            "", 0, "", "", "", 0, "", "", "", "", "", 0.0F, "");
}
