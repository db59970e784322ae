/*
 * Adds an uploaded goods picture to the add-picture screen. Given the uploaded url, it inserts a
 * picture entry for the current goods id just before the last entry of the list and then redraws
 * the grid.
 */
package app.shop.activity.callback;

import app.net.callbacks.GoodsEditRequest;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopAddPhotoCallback extends Lambda<Unit> implements Function1<String, Unit> {

    /**
     * Upload callback whose holder activity owns picList and refreshGrid.
     */
    public final ShopSpecUploadCallback holder;

    public ShopAddPhotoCallback(ShopSpecUploadCallback holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        ArrayList<GoodsEditRequest.GoodsPicAddData> list = holder.holder.picList;
        // Inserting at size()-1 keeps the existing last entry at the end. The list needs at least
        // one entry, since an empty list gives index -1 and throws, and the goods id string must
        // parse as an int.
        list.add(list.size() - 1 /* 插入到最后一项之前 */, new GoodsEditRequest.GoodsPicAddData(Integer.parseInt(holder.holder.getModel().goodsData.getGoodId()), 0, url));
        holder.holder.refreshGrid();

        return Unit.INSTANCE;
    }
}
