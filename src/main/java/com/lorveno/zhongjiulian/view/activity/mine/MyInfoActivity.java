/*
 * Shows the logged-in user's profile (head image, real name, nickname, sex, birth date and phone)
 * and lets the user change the head image, real name, nickname, sex and birth date. initViews
 * fills the views from the login user held in MyApplication's userStore, and initData puts a click
 * listener on the head image and on each editable title row. A new head image arrives through
 * onActivityResult, where ImagePicker.pick hands the picked file to a compression task that
 * reports to HeadUploadAction. A successful real-name authentication returns with request code 0
 * and refreshes only the name view. Every view lookup goes through findViewCached, which memoizes
 * findViewById results in a per-instance map.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import app.base.BaseNoDataFragment;
import app.dialog.SexDialog;
import app.net.callbacks.NoOpTask;
import app.net.callbacks.UpdateNameCallback;
import app.util.BaseApi;
import app.net.callback.RecommendCodeApi;
import app.mine.callback.BirthEditAction;
import app.mine.callback.BirthPickCallback;
import app.mine.callback.HeadUploadAction;
import app.mine.callback.MyInfoAvatarActions;
import app.mine.callback.NicknameEditAction;
import app.mine.callback.NicknameUpdateCallback;
import app.mine.callback.NoOpAction;
import app.mine.callback.SexEditAction;
import app.mine.callback.SexSelectAction;
import app.util.AppResources;
import app.image.ImageLoader;
import app.util.ScreenUtils;
import app.dialog2.DialogHelper;
import app.dialog2.ImagePicker;
import app.dialog2.InputDialog;
import app.ui.listview.DatePickerUtil;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;
import org.xutils.x;

public final class MyInfoActivity extends BaseNoDataFragment {
    public static Function0<Unit> callBack;
    public HashMap _$_findViewCache;
    public final NoOpTask presenter = new NoOpTask();

    @Override
    public void initViews() {
        // With no logged-in user the block is skipped and every view keeps its layout default.
        LoginUserData loginUserData = MyApplication.getInstance2().userStore.loginUser;
        if (loginUserData != null) {
            ShapeableImageView headView = (ShapeableImageView) findViewCached(R.id.act_my_info_img_user_head);
            Intrinsics.checkNotNullExpressionValue(headView, "act_my_info_img_user_head");
            String picImg = loginUserData.getPicImg();
            // default image options: loading and error images, centre crop
            ImageView.ScaleType scaleType = null;
            // 0x1c has the 4, 8 and 0x10 bits set, so all three branches apply: loadingRes becomes
            // ImageLoader.defaultWidth, errorRes becomes ImageLoader.defaultHeight and scaleType
            // becomes CENTER_CROP, which keeps the null check on scaleType below from throwing.
            int loadingRes = (0x1c & 4) != 0 ? ImageLoader.defaultWidth : 0;
            int errorRes = (0x1c & 8) != 0 ? ImageLoader.defaultHeight : 0;
            if ((0x1c & 0x10) != 0) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }
            // Kotlin null checks throw before the image is bound through xUtils if the view, the
            // path or the scale type is null.
            Intrinsics.checkNotNullParameter(headView, "imageView");
            Intrinsics.checkNotNullParameter(picImg, "picPath");
            Intrinsics.checkNotNullParameter(scaleType, "scaleType");
            x.image().bind(headView, picImg, AppResources.buildImageOptions(scaleType, loadingRes, errorRes));
            TextView userNameView = (TextView) findViewCached(R.id.act_my_info_tv_user_name);
            Intrinsics.checkNotNullExpressionValue(userNameView, "act_my_info_tv_user_name");
            userNameView.setText(loginUserData.getRealName());
            TextView textView = (TextView) findViewCached(R.id.act_my_info_tv_user_nickname);
            Intrinsics.checkNotNullExpressionValue(textView, "act_my_info_tv_user_nickname");
            textView.setText(loginUserData.getUserName());
            TextView textView2 = (TextView) findViewCached(R.id.act_my_info_tv_sex);
            Intrinsics.checkNotNullExpressionValue(textView2, "act_my_info_tv_sex");
            int sex = loginUserData.getSex();
            // Sex 1 shows "男" and 2 shows "女"; any other value shows an empty string, and the sex
            // row's click handler treats that blank text as not yet set.
            textView2.setText(sex != 1 ? sex != 2 ? "" : "女" : "男");
            TextView textView3 = (TextView) findViewCached(R.id.act_my_info_tv_birth);
            Intrinsics.checkNotNullExpressionValue(textView3, "act_my_info_tv_birth");
            String birth = loginUserData.getBirth();
            // Only the first 10 characters are shown, so a 19-character birth value is cut to its
            // leading 10; shorter values are shown unchanged.
            if (birth.length() > 10) {
                birth = birth.substring(0, 10);
                Intrinsics.checkNotNullExpressionValue(birth, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            }
            textView3.setText(birth);
            TextView textView4 = (TextView) findViewCached(R.id.act_my_info_tv_phone);
            Intrinsics.checkNotNullExpressionValue(textView4, "act_my_info_tv_phone");
            textView4.setText(loginUserData.getPhone());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored for every request
        // code.
        if (resultCode == -1) {
            // Request code 0 comes from the real-name row in initData; a nonzero code goes to the
            // image-picker switch.
            if (requestCode != 0) {
                switch (requestCode) {
                    // Codes 1000 to 1002 are all sent through ImagePicker.pick; any other nonzero
                    // code is ignored.
                    case 1000:
                    case 1001:
                    case 1002:
                        ImagePicker imagePicker = ImagePicker.INSTANCE;
                        // compresses the picked image and hands it to the upload callback
                        final class CompressAction extends Lambda<Unit> implements Function1<String, Unit> {
                            @Override
                            public Unit invoke(String path) {
                                Intrinsics.checkNotNullParameter(path, "path");
                                MyInfoActivity activity = MyInfoActivity.this;
                                HeadUploadAction callBack = new HeadUploadAction(new MyInfoAvatarActions(MyInfoActivity.this));
                                Intrinsics.checkNotNullParameter(activity, "activity");
                                Intrinsics.checkNotNullParameter(path, "path");
                                Intrinsics.checkNotNullParameter(callBack, "callBack");
                                // Only one compression runs at a time: a still-running task kept
                                // in the static ImagePicker.compressTask is cancelled before the
                                // new one is built.
                                AsyncTask runningTask = ImagePicker.compressTask;
                                if (runningTask != null && !runningTask.isCancelled()) {
                                    AsyncTask previousTask = ImagePicker.compressTask;
                                    if (previousTask != null) {
                                        previousTask.cancel(true);
                                    }
                                }
                                ImagePicker.compressTask = null;
                                // The new task gets the activity, the picked path, 6144 and the
                                // upload callback, and it is stored in the static field so the
                                // next pick can cancel it.
                                ImagePicker.CompressTask compressTask = new ImagePicker.CompressTask(activity, path, 6144, callBack);
                                ImagePicker.compressTask = compressTask;
                                Intrinsics.checkNotNull(compressTask);
                                // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in
                                // parallel instead of queuing it on AsyncTask's default serial
                                // executor.
                                compressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                                return Unit.INSTANCE;
                            }

                            public CompressAction() {
                                super(1);
                            }
                        }
                        CompressAction compressAction = new CompressAction();
                        // ScreenUtils.screenWidth is filled from the display metrics when it is
                        // still zero or negative; after this, both width arguments passed to pick
                        // hold that same value.
                        if (ScreenUtils.screenWidth <= 0) {
                            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
                        }
                        int screenWidth = ScreenUtils.screenWidth;
                        if (ScreenUtils.screenWidth <= 0) {
                            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
                        }
                        // pick receives the result Intent and request code and calls
                        // CompressAction with the resulting file path.
                        imagePicker.pick(this, null, requestCode, data, compressAction, screenWidth, ScreenUtils.screenWidth);
                        return;
                    default:
                        return;
                }
            } else {
                LoginUserData userInfo = MyApplication.getInstance2().userStore.loginUser;
                if (userInfo != null) {
                    TextView userNameView = (TextView) findViewCached(R.id.act_my_info_tv_user_name);
                    Intrinsics.checkNotNullExpressionValue(userNameView, "act_my_info_tv_user_name");
                    userNameView.setText(userInfo.getRealName());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initData() {
        ((ShapeableImageView) findViewCached(R.id.act_my_info_img_user_head)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class OpenPickerAction extends Lambda<Unit> implements Function0<Unit> {
                    @Override
                    public Unit invoke() {
                        ImagePicker.openCamera$default(ImagePicker.INSTANCE, MyInfoActivity.this, null, 0, 6);
                        return Unit.INSTANCE;
                    }

                    public OpenPickerAction() {
                        super(0);
                    }
                }
                // OpenPickerAction is given to requestCameraPermission, which decides when the
                // camera is opened.
                MyInfoActivity.this.requestCameraPermission(new OpenPickerAction());
            }
        });
        ((TextView) findViewCached(R.id.act_my_info_tv_real_name_title)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView textView = (TextView) MyInfoActivity.this.findViewCached(R.id.act_my_info_tv_user_name);
                Intrinsics.checkNotNullExpressionValue(textView, "act_my_info_tv_user_name");
                CharSequence text = textView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "act_my_info_tv_user_name.text");
                // Authentication is offered only while the real-name view is blank; otherwise a
                // dialog says it is already done.
                if (StringsKt.isBlank(text)) {
                    FragmentActivity activity = MyInfoActivity.this;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Request code 0 matches the branch in onActivityResult that refreshes the
                    // name view after an OK result.
                    activity.startActivityForResult(new Intent(activity, RealNameAuthenticationActivity.class), 0);
                } else {
                    DialogHelper.showDialog$default(DialogHelper.INSTANCE, MyInfoActivity.this, null, "已经认证过了，不需要重复认证", false, null, null, 0, 122);
                }
            }
        });
        ((TextView) findViewCached(R.id.act_my_info_tv_nickname_title)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // sends the entered nickname to the server
                final class NicknameInputAction extends Lambda<Unit> implements Function1<String, Unit> {
                    @Override
                    public Unit invoke(String content) {
                        Intrinsics.checkNotNullParameter(content, "content");
                        MyInfoActivity activity = MyInfoActivity.this;
                        NoOpTask presenter = activity.presenter;
                        // The entered text travels with NicknameEditAction inside
                        // NicknameUpdateCallback, which UpdateNameCallback wraps again as the
                        // success callback of the request.
                        NicknameUpdateCallback callBack = new NicknameUpdateCallback(new NicknameEditAction(activity), content);
                        Objects.requireNonNull(presenter);
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(content, "nickName");
                        Intrinsics.checkNotNullParameter(callBack, "callBack");
                        RecommendCodeApi api = RecommendCodeApi.INSTANCE;
                        // The request body carries a single parameter, nickName, set to the dialog
                        // input.
                        HashMap params = MapsKt.hashMapOf(new Pair<>("nickName", content));
                        UpdateNameCallback callBackOk = new UpdateNameCallback(content, callBack, activity);
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
                        // Sends a POST to the relative path "user/setNickName" through BaseApi;
                        // the nickname is only reported back through the callback chain above.
                        BaseApi.request$default(api, activity, "user/setNickName", params, HttpMethod.POST, callBackOk, null, null, null, null,
                                false, 0, false, null, 8160, null);
                        return Unit.INSTANCE;
                    }

                    public NicknameInputAction() {
                        super(1);
                    }
                }
                // Opens an input dialog titled "昵称" with a hint; the entered text is passed to
                // NicknameInputAction.
                InputDialog.show$default(InputDialog.INSTANCE, MyInfoActivity.this, "昵称", "请输入昵称", 1, new NicknameInputAction(), 0, 32);
            }
        });
        ((TextView) findViewCached(R.id.act_my_info_tv_sex_title)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView textView = (TextView) MyInfoActivity.this.findViewCached(R.id.act_my_info_tv_sex);
                Intrinsics.checkNotNullExpressionValue(textView, "act_my_info_tv_sex");
                CharSequence text = textView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "act_my_info_tv_sex.text");
                // Sex can be set only while its view is blank: a warning dialog states it cannot
                // be changed later, and its confirm action opens SexDialog; a non-blank value only
                // shows an info dialog.
                if (StringsKt.isBlank(text)) {
                    final class SexConfirmAction extends Lambda<Unit> implements Function0<Unit> {
                        @Override
                        public Unit invoke() {
                            // The selected sex goes to SexSelectAction, which forwards to
                            // SexEditAction bound to this activity.
                            SexDialog.showSexDialog(MyInfoActivity.this, new SexSelectAction(new SexEditAction(MyInfoActivity.this)));
                            return Unit.INSTANCE;
                        }

                        public SexConfirmAction() {
                            super(0);
                        }
                    }
                    DialogHelper.showDialog$default(DialogHelper.INSTANCE, MyInfoActivity.this, "注意", "性别一旦设置，就不能更改", true, null, new SexConfirmAction(), 0, 80);
                } else {
                    DialogHelper.showDialog$default(DialogHelper.INSTANCE, MyInfoActivity.this, null, "设置过了，不能在修改了", false, null, null, 0, 122);
                }
            }
        });
        ((TextView) findViewCached(R.id.act_my_info_tv_birth_title)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView textView = (TextView) MyInfoActivity.this.findViewCached(R.id.act_my_info_tv_birth);
                Intrinsics.checkNotNullExpressionValue(textView, "act_my_info_tv_birth");
                CharSequence text = textView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "act_my_info_tv_birth.text");
                // Same one-time rule as sex: the date picker opens only from the confirm action of
                // the warning dialog, and only while the birth view is blank.
                if (StringsKt.isBlank(text)) {
                    // date picker covering the last 120 years, preset to today
                    final class BirthConfirmAction extends Lambda<Unit> implements Function0<Unit> {
                        @Override
                        public Unit invoke() {
                            Calendar calendar = Calendar.getInstance();
                            // The year range runs from the current year minus 120 to the current
                            // year; 1 is added to Calendar.MONTH because it counts months from 0.
                            DatePickerUtil.showDatePicker$default(DatePickerUtil.INSTANCE, MyInfoActivity.this, calendar.get(Calendar.YEAR) - 120, calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), new BirthPickCallback(new BirthEditAction(MyInfoActivity.this), calendar), NoOpAction.INSTANCE,
                                    false, false, 768);
                            return Unit.INSTANCE;
                        }

                        public BirthConfirmAction() {
                            super(0);
                        }
                    }
                    DialogHelper.showDialog$default(DialogHelper.INSTANCE, MyInfoActivity.this, "注意", "出生日期一旦设置，就不能更改", true, null, new BirthConfirmAction(), 0, 80);
                } else {
                    DialogHelper.showDialog$default(DialogHelper.INSTANCE, MyInfoActivity.this, null, "设置过了，不能在修改了", false, null, null, 0, 122);
                }
            }
        });
    }

    // findViewById with a per-activity cache
    public View findViewCached(int id) {
        // The cache map is created on first use.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A lookup that finds no view stores null, so the same id is searched again on each later
        // call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
