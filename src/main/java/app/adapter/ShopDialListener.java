/*
 * Opens the phone dialer for a shop: a click builds a tel: URI from the shop's contact text and
 * starts an ACTION_DIAL activity through the adapter's context, so the user confirms the call.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import app.util.AppResources;

public final class ShopDialListener implements View.OnClickListener {

    public final ShopAdapter adapter;
    public final ShopData shop;


    public ShopDialListener(ShopAdapter adapter, ShopData shop) {
        this.adapter = adapter;
        this.shop = shop;
    }


    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(AppResources.builderOf("tel:").append(shop.getContact()).toString()));
        adapter.context.startActivity(intent);
    }
}
