/*
 * Holds mutable goods-selection data: a chosen shop, a specification list and the selected
 * specification.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsSpecificationsData;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;

public final class GoodsSelectionState extends ApiRequest {
    /**
     * Both indices start at -1, which lies outside every list index.
     */
    public int selectedShopIndex = -1;
    public int selectedSpecIndex = -1;
    /**
     * Final list that SpecListCallback clears and refills.
     */
    public final ArrayList<GoodsSpecificationsData> specList = new ArrayList<>();
    public ShopData shop;
    public GoodsSpecificationsData selectedSpec;
}
