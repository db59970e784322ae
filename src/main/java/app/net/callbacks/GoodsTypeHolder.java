/*
 * An ApiRequest subclass holding one mutable goods type list, created empty with each instance.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;
import java.util.ArrayList;

public final class GoodsTypeHolder extends ApiRequest {
    // 保存商品类型列表。
    public final ArrayList<GoodsTypeData> goodsTypes = new ArrayList<>();
}
