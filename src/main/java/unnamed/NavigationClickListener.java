/*
 * Routes clicks on the home page's shortcut views to other screens through the HomePagerFragment
 * held in owner. Variants 0 and 1 start RedEnvelopesListActivity and SearchActivity. Variant 2
 * asks the hosting MainActivity to switch tab. Variants 3 to 6 look up a goods type by a fixed
 * name in the fragment's dataStore.goodsTypes and open its goods list, doing nothing when no name
 * matches. Variant 7 passes the whole goodsTypes list to ClassificationListActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.nearby.HomePagerFragment;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationListActivity;
import com.lorveno.zhongjiulian.view.activity.goods.SearchActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.RedEnvelopesListActivity;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    /**
     * Cast to HomePagerFragment in every variant, which then reads its activity or its dataStore.
     */
    public final Object owner;

    public NavigationClickListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null when the fragment is not attached, and this check then
                // throws instead of passing null on.
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                RedEnvelopesListActivity.start(activity);
                return;
            }
            case 1: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                SearchActivity.start(activity, -1, -1);
                return;
            }
            case 2: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                ((MainActivity) activity).switchTab(1);
                return;
            }
            case 3: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                // Stays null when no goods type carries the wanted name, which turns the click
                // into a no-op.
                GoodsTypeData data = null;
                Iterator<GoodsTypeData> it = fragment.dataStore.goodsTypes.iterator();
                while (it.hasNext()) {
                    GoodsTypeData next = it.next();
                    // The first exact match wins, so later entries with the same name are ignored.
                    // areEqual treats a null name as no match instead of throwing.
                    if (Intrinsics.areEqual(next.getName(), "三农产品")) {
                        data = next;
                        break;
                    }
                }
                // When goodsTypes is empty or lacks the name, nothing opens, and the activity is
                // not even checked for null.
                if (data != null) {
                    FragmentActivity activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    ClassificationGoodsListActivity.start(activity, data);
                }
                return;
            }
            case 4: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                // Same first-match lookup as variant 3, but with a different fixed category name.
                GoodsTypeData data = null;
                Iterator<GoodsTypeData> it = fragment.dataStore.goodsTypes.iterator();
                while (it.hasNext()) {
                    GoodsTypeData next = it.next();
                    if (Intrinsics.areEqual(next.getName(), "餐饮美食")) {
                        data = next;
                        break;
                    }
                }
                if (data != null) {
                    FragmentActivity activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    ClassificationGoodsListActivity.start(activity, data);
                }
                return;
            }
            case 5: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                // Same lookup pattern again with a third fixed name; on no match, the click does
                // nothing.
                GoodsTypeData data = null;
                Iterator<GoodsTypeData> it = fragment.dataStore.goodsTypes.iterator();
                while (it.hasNext()) {
                    GoodsTypeData next = it.next();
                    if (Intrinsics.areEqual(next.getName(), "休闲娱乐")) {
                        data = next;
                        break;
                    }
                }
                if (data != null) {
                    FragmentActivity activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    ClassificationGoodsListActivity.start(activity, data);
                }
                return;
            }
            case 6: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                // Same lookup pattern with a fourth fixed name.
                GoodsTypeData data = null;
                Iterator<GoodsTypeData> it = fragment.dataStore.goodsTypes.iterator();
                while (it.hasNext()) {
                    GoodsTypeData next = it.next();
                    if (Intrinsics.areEqual(next.getName(), "酒店旅游")) {
                        data = next;
                        break;
                    }
                }
                if (data != null) {
                    FragmentActivity activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    ClassificationGoodsListActivity.start(activity, data);
                }
                return;
            }
            case 7: {
                HomePagerFragment fragment = (HomePagerFragment) this.owner;
                Activity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                // Unlike variants 3 to 6, the whole list is sent, and it may be empty.
                ArrayList<GoodsTypeData> goodsTypes = fragment.dataStore.goodsTypes;
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Throws if dataStore.goodsTypes is null, before any intent is built.
                Intrinsics.checkNotNullParameter(goodsTypes, "list");
                Intent intent = new Intent(activity, ClassificationListActivity.class);
                // An ArrayList resolves to the Serializable overload of putExtra, so each
                // GoodsTypeData must be serializable when the intent is marshalled.
                intent.putExtra("list", goodsTypes);
                activity.startActivity(intent);
                return;
            }
            default:
                // Any variant outside 0 to 7 throws NullPointerException.
                throw null;
        }
    }
}
