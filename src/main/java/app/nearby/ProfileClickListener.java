/*
 * Opens the profile screen. Before that, it leaves a callback in MyInfoActivity's static callBack
 * field that reloads the fragment's header through loadUserInfo when invoked.
 */
package app.nearby;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.fragment.app.FragmentActivity;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileClickListener implements OnClickListener {
   public final MineFragment fragment;

   public ProfileClickListener(MineFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      FragmentActivity activity = this.fragment.getActivity();
      Intrinsics.checkNotNull(activity);
      Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
      FragmentActivity cont = activity;
      // reloads the user info once the profile screen reports back
      final class UserInfoReload extends Lambda implements Function0 {
         UserInfoReload() {
            super(0);
         }

         @Override
         public Object invoke() {
            MineFragment target = ProfileClickListener.this.fragment;
            int requestCode = MineFragment.REQUEST_CODE;
            target.loadUserInfo();
            return Unit.INSTANCE;
         }
      }
      UserInfoReload callBack = new UserInfoReload();
      Intrinsics.checkNotNullParameter(cont, "activity");
      Intrinsics.checkNotNullParameter(callBack, "callBack");
      // Stored before startActivity so it is already set when the new screen runs. It holds this
      // listener and, through it, the fragment.
      MyInfoActivity.callBack = callBack;
      cont.startActivity(new Intent(cont, MyInfoActivity.class));
   }
}
