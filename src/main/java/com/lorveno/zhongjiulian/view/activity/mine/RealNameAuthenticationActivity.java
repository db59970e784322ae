/*
 * Collects a real-name check of two ID-card photos plus a typed name and card number, and posts
 * them to user/realNameAuth. Photo taps go through CameraClickListener, which may first send a
 * CAMERA permission request that comes back into onRequestPermissionsResult. Camera results return
 * to onActivityResult, whose ImagePathCallback compresses the picture in the background with an
 * IdCardUploader as receiver. The submit button checks the front photo, back photo, name and card
 * number in that order, shows a prompt for the first blank one, and sends the request only when
 * all four are filled.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;

import app.base.BaseNoDataFragment;
import app.dialog2.DialogHelper;
import app.dialog2.ImagePicker;
import app.mine.callback.FinishAction;
import app.mine.callback.FinishHost;
import app.mine.callback.IdCardUploadHost;
import app.mine.callback.IdCardUploader;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.CheckoutState;
import app.net.callbacks.RealNameCallback;
import app.base2.MainApplication;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

/**
 * @className: com.lorveno.zhongjiulian.view.activity.mine.RealNameAuthenticationActivity
 * 实名认证
 **/
public final class RealNameAuthenticationActivity extends BaseNoDataFragment {

    /**
     * Request holder passed to ApiRequest for the submit call.
     */
    @NotNull
    public final CheckoutState requester = new CheckoutState();

    /**
     * Both URLs start empty, so submit keeps prompting for the front and then the back photo until
     * each holds a non-blank value.
     */
    @NonNull
    public String frontImageUrl = "";

    @NonNull
    public String backImageUrl = "";

    /**
     * Set to 0 or 1 by CameraClickListener just before the camera is opened or the permission is
     * requested.
     */
    public int imageIndex;

    /**
     * Raw map from boxed view id to the View found for it, created on the first findCachedView
     * call.
     */
    public HashMap viewCache;

    // 权限
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions,"permissions");
        Intrinsics.checkNotNullParameter(grantResults,"grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, which is the code CameraClickListener uses for CAMERA.
        // The camera opens for each granted entry; for each denied one a short toast asks the user
        // to enable the camera.
        switch (requestCode) {
            case 0:
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        ImagePicker.openCamera$default(ImagePicker.INSTANCE, this, null, 0, 6);
                    } else {
                        Toast.makeText(MainApplication.getInstance(),"请打开摄像头权限",0).show();
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }
    @Override
    public void initViews() {
    }

    /**
     * Wires the two photo views to CameraClickListener with index 0 and 1, and the confirm button
     * to the validate-and-submit handler. All views are fetched through findCachedView.
     */
    @Override
    public void initData() {
        ((ImageView) findCachedView(R.id.act_real_name_authentication_img_id_1)).setOnClickListener(
                new CameraClickListener(0,this));
        ((ImageView) findCachedView(R.id.act_real_name_authentication_img_id_2)).setOnClickListener(
                new CameraClickListener(1,this));
        ((MaterialButton) findCachedView(R.id.act_real_name_authentication_tv_ok)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The checks run front photo, back photo, name, then card number, and the
                        // first blank one shows its prompt and stops. Blank means empty or
                        // whitespace only, so a name of "  " is rejected.
                        if (StringsKt.isBlank(RealNameAuthenticationActivity.this.frontImageUrl)) {
                            DialogHelper.show$default(DialogHelper.INSTANCE,
                                    RealNameAuthenticationActivity.this, null,
                                    "请拍摄身份证正面",
                                    false, null, null, 0, 122);
                        } else {
                            if (StringsKt.isBlank(RealNameAuthenticationActivity.this.backImageUrl)) {
                                DialogHelper.show$default(DialogHelper.INSTANCE,
                                        RealNameAuthenticationActivity.this, null,
                                        "请拍摄身份证反面",
                                        false, null, null, 0, 122);
                            } else {
                                Editable name = ((EditText) findCachedView(R.id.act_real_name_authentication_edt_name)).getText();
                                Intrinsics.
                                        checkNotNullExpressionValue(name, "act_real_name_authentication_edt_name.text");
                                if (StringsKt.isBlank(name)) {
                                    DialogHelper.show$default(DialogHelper.INSTANCE,
                                            RealNameAuthenticationActivity.this, null,
                                            "请输入真实姓名",
                                            false, null, null, 0, 122);
                                } else {
                                    Editable card = ((EditText) findCachedView(R.id.act_real_name_authentication_edt_card_number)).getText();
                                    Intrinsics.
                                            checkNotNullExpressionValue(card, "act_real_name_authentication_edt_card_number.text");
                                    if (StringsKt.isBlank(card)) {
                                        DialogHelper.show$default(DialogHelper.INSTANCE,
                                                RealNameAuthenticationActivity.this, null,
                                                "请输入身份证号码",
                                                false, null, null, 0, 122);
                                    } else {
                                        RealNameAuthenticationActivity activity = RealNameAuthenticationActivity.this;
                                        // For the request body the name and card number are read
                                        // again through AppResources.textOf; the Editables above
                                        // serve only the blank checks.
                                        String realName = AppResources.textOf((EditText)
                                                        activity.findCachedView(R.id.act_real_name_authentication_edt_name),
                                                "act_real_name_authentication_edt_name");
                                        String idCard = AppResources.textOf((EditText)
                                                        activity.findCachedView(R.id.act_real_name_authentication_edt_card_number),
                                                "act_real_name_authentication_edt_card_number");
                                        String frontUrl = activity.frontImageUrl;
                                        String backUrl = activity.backImageUrl;
                                        ShowMessageCallback callBack = new RealNameAuthenticationActivity.ShowMessageCallback();
                                        // The body has four keys: realName, idCard, idCardFrontImg
                                        // and idCardBackImg, the last two taken from the stored
                                        // image URLs.
                                        HashMap map = AppResources.hashMapOf("realName", realName, "idCard", idCard);
                                        map.put("idCardFrontImg", frontUrl);
                                        map.put("idCardBackImg", backUrl);
                                        // Posted with requester; RealNameCallback gets the name
                                        // and ShowMessageCallback, which accepts a String message
                                        // to display.
                                        ApiRequest.request$default(requester, activity, "user/realNameAuth", map, HttpMethod.POST,
                                                new RealNameCallback(realName, callBack), null, null, null, null, false, 0, false,
                                                null, 8160, null);
                                    }
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        // -1 is Activity.RESULT_OK, so cancelled or failed captures are ignored.
        if (i1 != -1) return;
        // Only request codes 1000 to 1002 are passed on to ImagePicker.handleResult, with
        // ImagePathCallback as the receiver of the image path.
        switch (i) {
            case 1000:
            case 1001:
            case 1002:
                ImagePicker.handleResult$default(ImagePicker.INSTANCE, this, null, i, intent,
                        new RealNameAuthenticationActivity.ImagePathCallback(), 0, 0, 96);
                break;
        }
    }

    /**
     * Looks each view up once. For example, the first call with the name field's id runs
     * findViewById and stores the result, and later calls return the stored View. A null result is
     * stored as well but looked up again next time, because get returns null either way.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Takes a message string and shows it in a dialog whose action is a FinishAction built on this
     * activity.
     */
    private class ShowMessageCallback extends Lambda<Unit> implements Function1<String, Unit> {
        @Override
        public Unit invoke(@NotNull final String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            DialogHelper.show$default(DialogHelper.INSTANCE, RealNameAuthenticationActivity.this, null, msg,
                    false, null, new FinishAction(new FinishHost(RealNameAuthenticationActivity.this)), 0, 90);
            return Unit.INSTANCE;
        }

        ShowMessageCallback() {
            super(1);
        }
    }

    /**
     * Takes the picked image path and starts compressing it in the background, with an
     * IdCardUploader on this activity as receiver.
     */
    private class ImagePathCallback extends Lambda<Unit> implements Function1<String, Unit> {
        @Override
        public Unit invoke(@NotNull final String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            RealNameAuthenticationActivity activity = RealNameAuthenticationActivity.this;
            IdCardUploader uploader = new IdCardUploader(new IdCardUploadHost(activity));
            // Cancel a compression still running before starting a new one
            AsyncTask task = ImagePicker.compressTask;
            // ImagePicker.compressTask is static and shared, so only the newest picture's
            // compression is kept; an older running task is cancelled with interruption allowed.
            if (task != null && !task.isCancelled()) {
                task.cancel(true);
            }
            ImagePicker.compressTask = null;
            ImagePicker.CompressTask compressTask = new ImagePicker.CompressTask(activity, path, 6144, uploader);
            ImagePicker.compressTask = compressTask;
            // Runs on the thread-pool executor so this work does not queue behind other
            // AsyncTasks, which share a serial executor by default.
            compressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            return Unit.INSTANCE;
        }

        ImagePathCallback() {
            super(1);
        }
    }

}
