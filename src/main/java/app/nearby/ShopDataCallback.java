/*
 * Receives the user's shop, or null, from MineFragment.loadShopData. It saves the shop on the
 * fragment and turns its status into the shop button's label, which MineFragment.onAddShopClick
 * later matches by exact text.
 */
package app.nearby;

import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopDataCallback extends Lambda implements Function1 {
   public final MineFragment fragment;

   public ShopDataCallback(MineFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      ShopData shop = (ShopData)value;
      // Saved before any label is written, so a rejected label always has a shop and its audit
      // note behind it.
      this.fragment.shopData = shop;
      // A null result means no shop, so the button offers registration.
      if (shop == null) {
         Button addShopButton = (MaterialButton)this.fragment._$_findCachedViewById(R.id.frag_mine_tv_add_shop);
         Intrinsics.checkNotNullExpressionValue(addShopButton, "frag_mine_tv_add_shop");
         addShopButton.setText((CharSequence)"商家入驻");
      } else {
         Intrinsics.checkNotNull(shop);
         // Status 0 gives the pending label; 1 gives the switch label and shows the shop-change
         // button that loadShopData hid; 2 gives the rejected label. Any other status leaves the
         // previous label unchanged.
         switch(shop.getStatus()) {
         case 0:
            Button button = (MaterialButton)this.fragment._$_findCachedViewById(R.id.frag_mine_tv_add_shop);
            Intrinsics.checkNotNullExpressionValue(button, "frag_mine_tv_add_shop");
            button.setText((CharSequence)"审核中");
            break;
         case 1:
            button = (MaterialButton)this.fragment._$_findCachedViewById(R.id.frag_mine_tv_add_shop);
            Intrinsics.checkNotNullExpressionValue(button, "frag_mine_tv_add_shop");
            button.setText((CharSequence)"商家切换");
            button = (MaterialButton)this.fragment._$_findCachedViewById(R.id.frag_mine_btn_shop_change);
            Intrinsics.checkNotNullExpressionValue(button, "frag_mine_btn_shop_change");
            button.setVisibility(0);
            break;
         case 2:
            button = (MaterialButton)this.fragment._$_findCachedViewById(R.id.frag_mine_tv_add_shop);
            Intrinsics.checkNotNullExpressionValue(button, "frag_mine_tv_add_shop");
            button.setText((CharSequence)"审核拒绝");
         }
      }

      return Unit.INSTANCE;
   }
}
