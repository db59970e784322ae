/*
 * Opens one shop screen when a menu entry is tapped, choosing the target by the menu type number
 * fixed at construction. Types 1 to 4 read identifiers from the ShopMainActivity's shopData, so
 * that field must be set before such a tap. Types 0 and 5 do not touch it.
 */
package app.shop.activity.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.net.callbacks.ShopMenuProvider;
import app.dialog2.DialogHelper;

import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.mine.shop.MyCollectionCodeActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.SendRedEnvelopesActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsListActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopMainActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopVolumeOfBusinessActivity;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.MySurplusDetailedActivity;

public final class ShopMenuClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Types 0 to 5 are handled; any other value makes a tap do nothing.
        switch (this.menuType) {
            case 0: {
                // Type 0 opens the surplus detail screen and needs no shop data.
                Activity activity = this.activity;
                Intent intent = new Intent(activity, MySurplusDetailedActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                ShopMainActivity activity = this.activity;
                ShopData shopData = activity.shopData;
                Intent intent = new Intent(activity, ShopGoodsListActivity.class);
                // Type 1 passes the whole ShopData object as an extra, so ShopData must be
                // Parcelable or Serializable for this putExtra to apply.
                intent.putExtra("shopData", shopData);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                ShopMainActivity activity = this.activity;
                // Types 2 and 3 send the same three extras: martId, the shop name as title, and
                // logo. Type 2 sends them to the collection code screen and type 3 to the send red
                // envelopes screen.
                int martId = activity.shopData.getMartId();
                String martName = this.activity.shopData.getMartName();
                String logo = this.activity.shopData.getLog();
                Intent intent = new Intent(activity, MyCollectionCodeActivity.class);
                intent.putExtra("martId", martId);
                intent.putExtra("title", martName);
                intent.putExtra("logo", logo);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                ShopMainActivity activity = this.activity;
                int martId = activity.shopData.getMartId();
                String martName = this.activity.shopData.getMartName();
                String logo = this.activity.shopData.getLog();
                Intent intent = new Intent(activity, SendRedEnvelopesActivity.class);
                intent.putExtra("martId", martId);
                intent.putExtra("title", martName);
                intent.putExtra("logo", logo);
                activity.startActivity(intent);
                break;
            }
            // Type 4 needs only martId for the business volume screen.
            case 4: {
                ShopMainActivity activity = this.activity;
                int martId = activity.shopData.getMartId();
                Intent intent = new Intent(activity, ShopVolumeOfBusinessActivity.class);
                intent.putExtra("martId", martId);
                activity.startActivity(intent);
                break;
            }
            case 5:
                // Type 5 only shows a not-yet-available notice and starts no screen.
                DialogHelper.show$default(DialogHelper.instance, this.activity, null, "暂未开通，敬请期待", false, null, null, 0, 122);
        }

    }

    /**
     * The menu item argument is not kept; only the type and the activity are stored.
     */
    public ShopMenuClickListener(int menuType, ShopMenuProvider.MenuItem item, ShopMainActivity activity) {
        this.menuType = menuType;
        this.activity = activity;
    }

    public final int menuType;
    public final ShopMainActivity activity;
}
