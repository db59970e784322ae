/*
 * Removes one picture from the content activity's list by index, then redraws the picture grid so
 * it matches the list.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddContentActivity;

public final class RemoveImageCallback extends Lambda implements Function0 {
    public final GoodsPicHolder parentCallback;

    @Override
    public Object invoke() {
        // position is an int, so ArrayList.remove removes by index and not by value. An index past
        // the end throws IndexOutOfBoundsException, and the pictures after it shift down by one.
        this.parentCallback.activity.picList.remove(this.position);
        ShopGoodsAddContentActivity.refreshPicGrid(this.parentCallback.activity);
        return Unit.INSTANCE;
    }

    public RemoveImageCallback(GoodsPicHolder parentCallback, int position) {
        super(0);
        this.parentCallback = parentCallback;
        this.position = position;
    }

    public final int position;
}
