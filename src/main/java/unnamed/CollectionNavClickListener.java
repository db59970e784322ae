/*
 * Routes clicks made on the host MineFragment. Modes 0 and 1 both call
 * MineFragment.onAddShopClick, mode 2 opens CollectionGoodsActivity and mode 3 opens
 * CollectionShopActivity. The host is cast on each click, so it must be a MineFragment, and any
 * other mode throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorveno.zhongjiulian.view.activity.mine.CollectionGoodsActivity;
import com.lorveno.zhongjiulian.view.activity.mine.CollectionShopActivity;

import app.nearby.MineFragment;

public final class CollectionNavClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public CollectionNavClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MineFragment.onAddShopClick((MineFragment) host);
                break;
            case 1:
                MineFragment.onAddShopClick((MineFragment) host);
                break;
            case 2: {
                // getActivity returns null when the fragment is not attached, and in that case
                // startActivity on the next line throws.
                Activity act = ((MineFragment) host).getActivity();
                act.startActivity(new Intent(act, CollectionGoodsActivity.class));
                break;
            }
            case 3: {
                Activity act = ((MineFragment) host).getActivity();
                // The activity serves as the context for the intent, and the screen is launched
                // without extras.
                act.startActivity(new Intent(act, CollectionShopActivity.class));
                break;
            }
            default:
                throw null;
        }
    }
}
