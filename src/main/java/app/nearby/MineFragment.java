/*
 * Builds the account tab: a header with the logged-in user's avatar, name and phone, a balance, a
 * shop button, and menu rows inflated from MenuHolder. Whenever the fragment resumes or is shown
 * again, it updates the review button, reloads the header and requests the balance. Only when the
 * balance arrives does it request the shop, whose callback stores shopData and rewrites the shop
 * button label. onAddShopClick later switches on that label text, so the strings set in
 * ShopDataCallback and matched here must stay identical. Views come from a per-fragment id cache
 * that is emptied when the view is destroyed.
 */
package app.nearby;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.AddShopActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopMainActivity;

import app.base2.MainApplication;
import app.dialog.DismissClick;
import app.dialog.LoginClick;
import app.dialog.LoginDialogHolder;
import app.dialog2.DialogHelper;
import app.image.ImageLoader;
import app.net.callbacks.MallApi;
import app.net.callbacks.MenuHolder;
import app.service.MiscUtilsKt;
import app.util.AppResources;
import app.util.ScreenUtils;
import app.util.SharedPrefs;
import unnamed.CollectionNavClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xutils.x;

import java.util.HashMap;
import java.util.Iterator;

public final class MineFragment extends Fragment {
   /**
    * Request code for the settings screen started from the menu; onActivityResult acts only on
    * results carrying this value (0).
    */
   public static final int REQUEST_CODE = 0;
   /**
    * Latest shop from the shop request, or null when the user has none. ShopDataCallback writes it
    * before setting the button label, so it is non-null whenever the label reads as rejected.
    */
   public ShopData shopData;
   /**
    * Map from view id to looked-up view, created lazily by _$_findCachedViewById and emptied in
    * onDestroyView.
    */
   public HashMap _$_findViewCache;
   /**
    * Source of the menu rows. Each item's position decides its background, its top margin and,
    * through MineItemClickListener, the screen it opens.
    */
   public final MenuHolder menuItems = new MenuHolder();

   /**
    * Shows and wires the review-login button for a few stored accounts and hides it for all others
    * (visibility 8 is GONE, 0 is VISIBLE).
    */
   public final void updateReviewButton() {
      String account = SharedPrefs.get(SharedPrefs.prefs, "shared_login_phone_account", null, 2);
      // The button appears only when the stored login account equals one of five fixed account
      // strings; a null or any other account takes the hiding branch.
      if (!Intrinsics.areEqual(account, "10000000001") && !Intrinsics.areEqual(account, "10000000002") && !Intrinsics.areEqual(account, "10000000003") && !Intrinsics.areEqual(account, "10000000004") && !Intrinsics.areEqual(account, "10000000005")) {
         Button hiddenButton = (Button)this._$_findCachedViewById(R.id.frag_mine_btn_review);
         Intrinsics.checkNotNullExpressionValue(hiddenButton, "frag_mine_btn_review");
         hiddenButton.setVisibility(8);
      } else {
         Button reviewButton = (Button)this._$_findCachedViewById(R.id.frag_mine_btn_review);
         Intrinsics.checkNotNullExpressionValue(reviewButton, "frag_mine_btn_review");
         reviewButton.setVisibility(0);
         ((Button)this._$_findCachedViewById(R.id.frag_mine_btn_review)).setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
               // Throws if the fragment is no longer attached when the button is tapped.
               FragmentActivity activity = MineFragment.this.getActivity();
               Intrinsics.checkNotNull(activity);
               Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
               Intrinsics.checkNotNullParameter(activity, "activity");
               // LoginDialogHolder.dialog is shared static state. Any earlier dialog is dismissed
               // and cleared first, so only one review dialog is tracked at a time.
               Dialog oldDialog = LoginDialogHolder.dialog;
               if (oldDialog != null) {
                  oldDialog.dismiss();
               }

               LoginDialogHolder.dialog = null;
               Dialog dialog = new Dialog(activity, R.style.bantongming_background_dialog);
               LoginDialogHolder.dialog = dialog;
               dialog.setContentView(R.layout.dialog_review_login);
               // Back presses and outside touches do not close the dialog; its close button does,
               // through DismissClick.
               dialog.setCancelable(false);
               Window window = dialog.getWindow();
               Intrinsics.checkNotNull(window);
               window.setWindowAnimations(R.style.dialog_center_animation);
               // Gravity 17 is CENTER, horizontal 1 plus vertical 16.
               window.setGravity(17);
               WindowManager.LayoutParams attributes = window.getAttributes();
               // ScreenUtils caches width and density lazily. A value of zero or less means it has
               // not been read yet, so it is filled from the display metrics on first use.
               if (ScreenUtils.screenWidth <= 0) {
                  ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
               }

               int screenWidth = ScreenUtils.screenWidth;
               if (ScreenUtils.density <= 0.0F) {
                  ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
               }

               // Leaves a 60 dp gap in total. For example, at 1080 px and density 3.0: 60*3+0.5 =
               // 180.5, truncated to 180, so the dialog is 900 px wide.
               attributes.width = screenWidth - (int)(60.0F * ScreenUtils.density + 0.5F);
               Dialog loginDialog = LoginDialogHolder.dialog;
               if (loginDialog != null) {
                  long currentTimeMillis = System.currentTimeMillis();
                  // The captcha address joins a base from the mall.admin.url system property with
                  // the current time as verifyKey. The same timestamp is passed to LoginClick, so
                  // the login handler receives the key of the image being shown.
                  String captchaUrl = System.getProperty("mall.admin.url", "http://admin.shop.example/") + "captcha.jpg?verifyKey=" + currentTimeMillis;
                  String logContent = "uri = " + captchaUrl;
                  Intrinsics.checkNotNullParameter(logContent, "content");
                  Intrinsics.checkNotNullParameter("", "type");
                  Intrinsics.checkNotNullParameter(logContent, "content");
                  // Logs only when the application's logEnabled flag is set.
                  if (MainApplication.getInstance().logEnabled) {
                     Log.i("===>", logContent);
                  }

                  View checkView = loginDialog.findViewById(R.id.dialog_review_login_img_check);
                  Intrinsics.checkNotNullExpressionValue(checkView, "itDialog.findViewById(R.…g_review_login_img_check)");
                  ImageView checkImage = (ImageView)checkView;
                  int width = ImageLoader.defaultWidth;
                  int height = ImageLoader.defaultHeight;
                  ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                  // Loads the captcha into the dialog's image view, center-cropped at the loader's
                  // default width and height.
                  AppResources.checkImageArgs(checkImage, "imageView", captchaUrl, "picPath", scaleType, "scaleType").bind(checkImage, captchaUrl, AppResources.buildImageOptions(scaleType, width, height));
                  ((ImageButton)loginDialog.findViewById(R.id.dialog_review_login_img_btn_close)).setOnClickListener((OnClickListener)DismissClick.INSTANCE);
                  ((Button)loginDialog.findViewById(R.id.dialog_review_login_btn_login)).setOnClickListener((OnClickListener)(new LoginClick(loginDialog, currentTimeMillis, activity)));
                  // The dialog is shown only if the holder still has one.
                  loginDialog.show();
               }

            }
         }));
      }

   }

   /**
    * Fills the header from MyApplication's logged-in user; with no user, nothing is changed.
    */
   public final void loadUserInfo() {
      LoginUserData user = MyApplication.getInstance().userStore.loginUser;
      if (user != null) {
         ShapeableImageView headView = (ShapeableImageView)this._$_findCachedViewById(R.id.frag_mine_round_img_user_head);
         Intrinsics.checkNotNullExpressionValue(headView, "frag_mine_round_img_user_head");
         String picImg = user.getPicImg();
         int height = 0;
         ImageView.ScaleType scaleType = null;
         // defaults mask 28: width, height and scale type take their default values
         int mask = 28 & 4;
         // Worked masks: 28&4 = 4, 28&8 = 8 and 28&16 = 16 are all nonzero. Width, height and
         // scale type therefore always end up as the loader defaults and CENTER_CROP.
         int width;
         if (mask != 0) {
            width = ImageLoader.defaultWidth;
         } else {
            width = 0;
         }

         mask = 28 & 8;
         if (mask != 0) {
            height = ImageLoader.defaultHeight;
         }

         mask = 28 & 16;
         if (mask != 0) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
         }

         Intrinsics.checkNotNullParameter(headView, "imageView");
         Intrinsics.checkNotNullParameter(picImg, "picPath");
         Intrinsics.checkNotNullParameter(scaleType, "scaleType");
         x.image().bind(headView, picImg, AppResources.buildImageOptions(scaleType, width, height));
         ShapeableImageView taggedHead = (ShapeableImageView)this._$_findCachedViewById(R.id.frag_mine_round_img_user_head);
         Intrinsics.checkNotNullExpressionValue(taggedHead, "frag_mine_round_img_user_head");
         // The avatar path is kept as the view's tag; MineItemClickListener reads it back when
         // opening the invite-code screen.
         taggedHead.setTag(user.getPicImg());
         TextView textView = (TextView)this._$_findCachedViewById(R.id.frag_mine_tv_user_name);
         Intrinsics.checkNotNullExpressionValue(textView, "frag_mine_tv_user_name");
         textView.setText(user.getUserName());
         textView = (TextView)this._$_findCachedViewById(R.id.frag_mine_tv_user_account);
         Intrinsics.checkNotNullExpressionValue(textView, "frag_mine_tv_user_account");
         textView.setText(user.getPhone());
      }

   }

   /**
    * Reloads the header at once, then requests the merchant balance. The shop request is chained
    * inside the balance callback, so the shop button changes only after a balance response.
    */
   public final void refreshData() {
      this.loadUserInfo();
      MallApi api = MallApi.INSTANCE;
      FragmentActivity activity = this.getActivity();
      Intrinsics.checkNotNull(activity);
      Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
      final class BalanceLoaded extends Lambda implements Function1 {
         BalanceLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            BalanceInfoData data = (BalanceInfoData)value;
            Intrinsics.checkNotNullParameter(data, "data");
            // The response can arrive after the view is destroyed or the fragment is detached.
            // Returning early avoids the not-null view and activity checks that would then throw.
            if (MineFragment.this.getView() == null || MineFragment.this.getActivity() == null) {
               return Unit.INSTANCE;
            }
            MineFragment.showBalance(MineFragment.this, data.getTotalAmount());
            MineFragment.loadShopData(MineFragment.this);
            return Unit.INSTANCE;
         }
      }
      api.getMerchantsBanlance(activity, new BalanceLoaded());
   }

   /**
    * Writes the amount with two fraction digits through formatFloat.
    */
   public static final void showBalance(MineFragment fragment, float balance) {
      TextView balanceView = (TextView)fragment._$_findCachedViewById(R.id.frag_mine_tv_wode_yue);
      Intrinsics.checkNotNullExpressionValue(balanceView, "frag_mine_tv_wode_yue");
      balanceView.setText(MiscUtilsKt.formatFloat(balance, 2, false));
   }

   /**
    * Hides the shop-change button before asking for the shop. Only ShopDataCallback shows it
    * again, for status 1, so a changed status never leaves it visible.
    */
   public static final void loadShopData(MineFragment fragment) {
      Button shopChangeButton = (MaterialButton)fragment._$_findCachedViewById(R.id.frag_mine_btn_shop_change);
      Intrinsics.checkNotNullExpressionValue(shopChangeButton, "frag_mine_btn_shop_change");
      shopChangeButton.setVisibility(8);
      MallApi api = MallApi.INSTANCE;
      FragmentActivity activity = fragment.getActivity();
      Intrinsics.checkNotNull(activity);
      Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
      // The shop is delivered to ShopDataCallback, which updates shopData and the button label.
      api.getMyShop(activity, new ShopDataCallback(fragment), null);
   }

   /**
    * Acts on the shop button's current label, which ShopDataCallback sets from the shop status.
    * Any label other than the four matched here does nothing.
    */
   public static final void onAddShopClick(MineFragment fragment) {
      Button addShopButton = (MaterialButton)fragment._$_findCachedViewById(R.id.frag_mine_tv_add_shop);
      Intrinsics.checkNotNullExpressionValue(addShopButton, "frag_mine_tv_add_shop");
      DialogHelper dialogHelper;
      FragmentActivity activity;
      String message;
      AddShopAction confirmAction;
      boolean showCancel;
      int defaultsMask;
      switch(addShopButton.getText().toString()) {
      // Status 0 label: an information dialog with no cancel button and no confirm action.
      case "审核中":
         dialogHelper = DialogHelper.INSTANCE;
         activity = fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         message = "正在审核中，请耐心等待";
         confirmAction = null;
         showCancel = false;
         defaultsMask = 122;
         break;
      // Status 1 label: BalanceCallback goes into ShopMainActivity's static callBack before the
      // screen starts, so it is in place when that screen runs.
      case "商家切换": {
         Activity currentActivity = fragment.getActivity();
         Intrinsics.checkNotNull(currentActivity);
         Intrinsics.checkNotNullExpressionValue(currentActivity, "activity!!");
         BalanceCallback callBack = new BalanceCallback(fragment);
         Intrinsics.checkNotNullParameter(currentActivity, "activity");
         Intrinsics.checkNotNullParameter(callBack, "callBack");
         ShopMainActivity.callBack = callBack;
         currentActivity.startActivity(new Intent(currentActivity, ShopMainActivity.class));
         return;
      }
      // No-shop label: ReloadCallback is handed over the same way through AddShopActivity's static
      // field before launch, which is given null.
      case "商家入驻": {
         AddShopActivity.callBack = new ReloadCallback(fragment);
         FragmentActivity currentActivity = fragment.getActivity();
         Intrinsics.checkNotNull(currentActivity);
         Intrinsics.checkNotNullExpressionValue(currentActivity, "activity!!");
         AddShopActivity.launch(currentActivity, null);
         return;
      }
      // Status 2 label: shopData is non-null here because ShopDataCallback stores the shop before
      // writing this label. The dialog quotes the audit note and offers a cancel button plus
      // AddShopAction as confirm.
      case "审核拒绝": {
         dialogHelper = DialogHelper.INSTANCE;
         activity = fragment.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         ShopData shop = fragment.shopData;
         Intrinsics.checkNotNull(shop);
         message = "拒绝理由：" + shop.getAuditNote() + ", 是否重新编辑";
         confirmAction = new AddShopAction(fragment);
         showCancel = true;
         defaultsMask = 82;
         break;
      }
      default:
         return;
      }

      // Both dialog branches share this call; they differ in message, cancel button, confirm
      // action and the final int argument.
      DialogHelper.showMessage$default(dialogHelper, activity, null, message, showCancel, null, confirmAction, 0, defaultsMask);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflates without attaching (attachToRoot false); the fragment manager adds the returned
      // view to the container.
      return inflater.inflate(R.layout.fragment_mine, container, false);
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ((LinearLayout)this._$_findCachedViewById(R.id.frag_mine_linear_layout_item)).removeAllViews();
      // Rows are rebuilt each time the view is created. The container has just been emptied, so a
      // recreated view never doubles the rows.
      Iterable items = (Iterable)this.menuItems.menuItems;
      int index = 0;

      for(Iterator iterator = items.iterator(); iterator.hasNext(); ++index) {
         Object next = iterator.next();
         // An index that wrapped negative raises the collection index-overflow error instead of
         // being used.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         MenuHolder.MenuItem menuItem = (MenuHolder.MenuItem)next;
         LinearLayout layout = (LinearLayout)this._$_findCachedViewById(R.id.frag_mine_linear_layout_item);
         View itemView = this.getLayoutInflater().inflate(R.layout.fragment_mine_item, (ViewGroup)null);
         // Backgrounds group the rows into two blocks, rows 0–4 and rows 5–6. Each block gets a
         // top-shaped drawable on its first row and a bottom-shaped one on its last. Other rows
         // are plain white (-1 is 0xFFFFFFFF).
         switch(index) {
         case 0:
            itemView.setBackgroundResource(R.drawable.white_top_10);
            break;
         case 4:
            itemView.setBackgroundResource(R.drawable.white_bottom_10);
            break;
         case 5:
            itemView.setBackgroundResource(R.drawable.white_top_10);
            break;
         case 6:
            itemView.setBackgroundResource(R.drawable.white_bottom_10);
            break;
         default:
            itemView.setBackgroundColor(-1);
         }

         ((ImageView)itemView.findViewById(R.id.frag_mine_item_img_pic)).setImageResource(menuItem.icon);
         View titleView = itemView.findViewById(R.id.frag_mine_item_tv_title);
         Intrinsics.checkNotNullExpressionValue(titleView, "findViewById<TextView>(R….frag_mine_item_tv_title)");
         ((TextView)titleView).setText(menuItem.title);
         // The listener picks the destination by index, so reordering menuItems changes where each
         // row leads.
         itemView.setOnClickListener((OnClickListener)(new MineItemClickListener(index, menuItem, this)));
         // Full width (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT).
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
         // Rows inside a block get a 1 dp top gap; row 5 gets 10 dp to separate the blocks; row 0
         // and any index past 6 get none. At density 3.0: 1*3+0.5 = 3.5 gives 3 px, and 10*3+0.5 =
         // 30.5 gives 30 px.
         switch(index) {
         case 1:
         case 2:
         case 3:
         case 4:
         case 6:
            if (ScreenUtils.density <= 0.0F) {
               ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
            }

            params.setMargins(0, (int)(1.0F * ScreenUtils.density + 0.5F), 0, 0);
            break;
         case 5:
            if (ScreenUtils.density <= 0.0F) {
               ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
            }

            params.setMargins(0, (int)(10.0F * ScreenUtils.density + 0.5F), 0, 0);
            break;
         default:
            break;
         }

         layout.addView(itemView, params);
      }

      ((Button)this._$_findCachedViewById(R.id.frag_mine_tv_add_shop)).setOnClickListener((OnClickListener)(new CollectionNavClickListener(0, this)));
      ((Button)this._$_findCachedViewById(R.id.frag_mine_btn_shop_change)).setOnClickListener((OnClickListener)(new CollectionNavClickListener(1, this)));
      // view_edit opens the profile editor. The other header controls share
      // CollectionNavClickListener, whose first argument selects the action, and the balance title
      // uses SurplusClickListener.
      this._$_findCachedViewById(R.id.view_edit).setOnClickListener((OnClickListener)(new ProfileClickListener(this)));
      ((TextView)this._$_findCachedViewById(R.id.frag_mine_tv_shoucang_shangpin)).setOnClickListener((OnClickListener)(new CollectionNavClickListener(2, this)));
      ((TextView)this._$_findCachedViewById(R.id.frag_mine_tv_guanzhu_dianpu)).setOnClickListener((OnClickListener)(new CollectionNavClickListener(3, this)));
      ((TextView)this._$_findCachedViewById(R.id.frag_mine_tv_yue_biaoti)).setOnClickListener((OnClickListener)(new SurplusClickListener(this)));
   }

   /**
    * With show/hide transactions onResume is not called again, so becoming visible triggers the
    * same refresh here.
    */
   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (!hidden) {
         this.updateReviewButton();
         this.refreshData();
      }
   }

   /**
    * Also covers the first display, so a newly created view gets its data.
    */
   @Override
   public void onResume() {
      super.onResume();
      this.updateReviewButton();
      this.refreshData();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Handles only RESULT_OK (-1) for REQUEST_CODE, which the settings row starts through this
      // fragment. A flag extra of 0 switches the host to tab 0; a missing flag reads as -1 and
      // does nothing. The cast requires the host to be MainActivity.
      if (resultCode == -1 && requestCode == 0 && data != null) {
         int flag = data.getIntExtra("flag", -1);
         if (flag == 0) {
            FragmentActivity activity = this.getActivity();
            Intrinsics.checkNotNull(activity);
            ((MainActivity)activity).switchTab(0);
         }
      }

   }

   /**
    * Empties the cache so views of the destroyed hierarchy are not returned after a new view is
    * created.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view for an id. On a miss it searches the current root and stores the
    * result. With no view it returns null without caching; a search that finds nothing stores
    * null, so the next call searches again.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
