/*
 * Opens the screen for a tapped MineFragment menu row, chosen only by the row's index: order list,
 * invite list, invite code, shared goods, rules, contact, or settings. Settings is started for a
 * result through the fragment, so its answer reaches MineFragment.onActivityResult. Each branch
 * requires the fragment to still be attached.
 */
package app.nearby;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.ContactUsActivity;
import com.lorveno.zhongjiulian.view.activity.mine.GoodsSharedActivity;
import com.lorveno.zhongjiulian.view.activity.mine.HuiKuiGuiZeActivity;
import com.lorveno.zhongjiulian.view.activity.mine.InviteListActivity;
import com.lorveno.zhongjiulian.view.activity.mine.MyInviteCodeActivity;
import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;
import com.lorveno.zhongjiulian.view.activity.mine.set.SetActivity;

import app.net.callbacks.MenuHolder;
import app.net.callbacks.OrderStatus;

import kotlin.jvm.internal.Intrinsics;

public final class MineItemClickListener implements OnClickListener {
   /**
    * Row position from MineFragment's inflation loop; an index outside 0–6 makes a tap do nothing.
    */
   public final int index;
   public final MineFragment fragment;

   public MineItemClickListener(int index, MenuHolder.MenuItem item, MineFragment fragment) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Indexes must follow the order of MenuHolder.menuItems, since only the position decides the
      // target.
      switch(this.index) {
      case 0:
         FragmentActivity activity = this.fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         FragmentActivity cont = activity;
         // The order list opens filtered to DAIFUKUAN, passed as a Serializable extra under the
         // mineOrderType key.
         OrderStatus mineOrderType = OrderStatus.DAIFUKUAN;
         Intrinsics.checkNotNullParameter(cont, "activity");
         Intrinsics.checkNotNullParameter(mineOrderType, "mineOrderType");
         cont.startActivity((new Intent(cont, MineOrderListActivity.class)).putExtra("mineOrderType", (java.io.Serializable)mineOrderType));
         break;
      case 1:
         activity = this.fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         cont = activity;
         Intrinsics.checkNotNullParameter(cont, "activity");
         cont.startActivity(new Intent(cont, InviteListActivity.class));
         break;
      case 2:
         activity = this.fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         cont = activity;
         ShapeableImageView headView = (ShapeableImageView)this.fragment._$_findCachedViewById(R.id.frag_mine_round_img_user_head);
         Intrinsics.checkNotNullExpressionValue(headView, "frag_mine_round_img_user_head");
         // Reads the avatar path that MineFragment.loadUserInfo stored as the head view's tag.
         // That tag is set only after a logged-in user was loaded, and toString needs it non-null.
         String userHead = headView.getTag().toString();
         Intrinsics.checkNotNullParameter(cont, "activity");
         Intrinsics.checkNotNullParameter(userHead, "userHead");
         cont.startActivity((new Intent(cont, MyInviteCodeActivity.class)).putExtra("userHead", userHead));
         break;
      case 3:
         activity = this.fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         cont = activity;
         Intrinsics.checkNotNullParameter(cont, "activity");
         cont.startActivity(new Intent(cont, GoodsSharedActivity.class));
         break;
      case 4:
         activity = this.fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         cont = activity;
         Intrinsics.checkNotNullParameter(cont, "activity");
         cont.startActivity(new Intent(cont, HuiKuiGuiZeActivity.class));
         break;
      case 5:
         activity = this.fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         cont = activity;
         Intrinsics.checkNotNullParameter(cont, "activity");
         cont.startActivity(new Intent(cont, ContactUsActivity.class));
         break;
      case 6:
         activity = this.fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         cont = activity;
         // The fragment is passed as ComponentCallbacks and then tested. MineFragment is a
         // Fragment, so it starts the screen and the result returns to its onActivityResult with
         // request code 0.
         ComponentCallbacks callbacks = (ComponentCallbacks)this.fragment;
         Intrinsics.checkNotNullParameter(cont, "activity");
         Intent intent = new Intent(cont, SetActivity.class);
         Fragment target = callbacks instanceof Fragment ? (Fragment)callbacks : null;
         if (target != null) {
            target.startActivityForResult(intent, 0);
         } else {
            cont.startActivityForResult(intent, 0);
         }
      }

   }
}
