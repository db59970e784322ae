/*
 * Shows the user's invite card: the head image passed in the starting Intent, an invite code
 * fetched from the server, and an invite image that is saved to storage on a long press. initViews
 * binds the head image and starts the invite-code request; ParseInviteInfoCallback reports the
 * result to InviteCodeUpdater. initData wires the long-press save and a share button that copies
 * the code text to the clipboard. SaveQrCodeAction renders the whole card layout to a bitmap and
 * writes it as a JPEG file, and findViewCached memoizes view lookups in a per-instance map.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorveno.zhongjiulian.R;

import app.base.BaseNoDataFragment;
import app.dialog.ClipboardUtil;
import app.net.callbacks.InviteCodeRequest;
import app.net.callbacks.ParseInviteInfoCallback;
import app.net.callback.RecommendCodeApi;
import app.mine.callback.InviteCodeUpdater;
import app.util.AppResources;
import app.util.BitmapUtils;
import app.image.ImageLoader;
import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.xutils.x;

import unnamed.InviteCodeSaveLambda;
import unnamed.SaveResultHolder;

public final class MyInviteCodeActivity extends BaseNoDataFragment {
    public HashMap _$_findViewCache;
    public final InviteCodeRequest presenter = new InviteCodeRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite_code;
    }

    @Override
    public void initViews() {
        ShapeableImageView shapeableImageView = (ShapeableImageView) findViewCached(R.id.act_my_invite_code_img_head);
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "act_my_invite_code_img_head");
        // A missing "userHead" extra becomes an empty path, so the null checks before bind do not
        // throw.
        String stringExtra = getIntent().getStringExtra("userHead");
        if (stringExtra == null) {
            stringExtra = "";
        }
        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(\"userHead\") ?: \"\"");
        // default image options: centre crop without loading or error images
        int errorRes = 0;
        // 0x10 has only the 0x10 bit set, so loadingRes and errorRes stay 0 and scaleType becomes
        // CENTER_CROP.
        int loadingRes = (0x10 & 4) != 0 ? ImageLoader.defaultWidth : 0;
        if ((0x10 & 8) != 0) {
            errorRes = ImageLoader.defaultHeight;
        }
        ImageView.ScaleType scaleType;
        if ((0x10 & 0x10) != 0) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        } else {
            scaleType = null;
        }
        Intrinsics.checkNotNullParameter(shapeableImageView, "imageView");
        Intrinsics.checkNotNullParameter(stringExtra, "picPath");
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        x.image().bind(shapeableImageView, stringExtra, AppResources.buildImageOptions(scaleType, loadingRes, errorRes));
        InviteCodeRequest inviteCodeRequest = this.presenter;
        InviteCodeUpdater callBack = new InviteCodeUpdater(this);
        Objects.requireNonNull(inviteCodeRequest);
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // onRequestStart is called with the callback before the network request is sent, so the
        // callback is notified first.
        inviteCodeRequest.onRequestStart(callBack);
        new HashMap<>();
        // The response is parsed by ParseInviteInfoCallback, which holds both the request object
        // and InviteCodeUpdater.
        RecommendCodeApi.INSTANCE.requestRecommendCode(this, null, new ParseInviteInfoCallback(inviteCodeRequest, callBack));
    }

    @Override
    public void initData() {
        ((ImageView) findViewCached(R.id.act_my_invite_code_img_invite_code)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // Saving runs through requestStoragePermission; returning true consumes the long
                // press so no ordinary click follows.
                requestStoragePermission(new SaveQrCodeAction());
                return true;
            }
        });
        ((MaterialButton) findViewCached(R.id.act_my_invite_code_tv_shared)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView inviteCodeView = (TextView) findViewCached(R.id.act_my_invite_code_tv_invite_code);
                Intrinsics.checkNotNullExpressionValue(inviteCodeView, "act_my_invite_code_tv_invite_code");
                CharSequence text = inviteCodeView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "act_my_invite_code_tv_invite_code.text");
                // The copy needs a code in the view; while it is blank the user is told to fetch
                // the invite code first.
                if (StringsKt.isBlank(text)) {
                    DialogHelper.showDialog$default(DialogHelper.INSTANCE, MyInviteCodeActivity.this, null, "请先获取我的邀请码", false, null, null, 0, 122);
                    return;
                }
                ClipboardUtil clipboardUtil = ClipboardUtil.INSTANCE;
                MyInviteCodeActivity activity = MyInviteCodeActivity.this;
                TextView inviteCodeView2 = (TextView) activity.findViewCached(R.id.act_my_invite_code_tv_invite_code);
                Intrinsics.checkNotNullExpressionValue(inviteCodeView2, "act_my_invite_code_tv_invite_code");
                clipboardUtil.copy(activity, inviteCodeView2.getText().toString());
            }
        });
    }

    // saves the invite card as a JPEG on external storage and notifies the media scanner
    private final class SaveQrCodeAction extends Lambda<Unit> implements Function0<Unit> {
        public SaveQrCodeAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            File boxs = Environment.getExternalStorageDirectory();
            Intrinsics.checkNotNullExpressionValue(boxs, "Environment.getExternalStorageDirectory()");
            // The file name is the current time with hyphens in place of colons, written to the
            // root of external storage with a .jpg extension.
            String savePath = boxs.getAbsoluteFile() + "/" + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(System.currentTimeMillis())) + ".jpg";
            MyInviteCodeActivity activity = MyInviteCodeActivity.this;
            ConstraintLayout created = (ConstraintLayout) activity.findViewCached(R.id.act_my_invite_code_layout);
            Intrinsics.checkNotNullExpressionValue(created, "act_my_invite_code_layout");
            // The whole card layout is rendered, so the saved image contains everything drawn
            // inside act_my_invite_code_layout.
            Bitmap bp = BitmapUtils.viewToBitmap(created);
            InviteCodeSaveLambda successAction = new InviteCodeSaveLambda(0, new SaveResultHolder(activity));
            InviteCodeSaveLambda failAction = new InviteCodeSaveLambda(1, new SaveResultHolder(activity));
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bp, "bitmap");
            Intrinsics.checkNotNullParameter(savePath, "path");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The bitmap is compressed in memory at JPEG quality 100 before any file is opened.
            bp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            try {
                FileOutputStream fos = new FileOutputStream(new File(savePath));
                fos.write(bos.toByteArray());
                fos.flush();
                fos.close();
                // The media-scanner broadcast lets gallery apps index the new file; it is sent
                // only after the write and close succeed.
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(new File(savePath))));
                Unit unit2 = (Unit) successAction.invoke();
            } catch (IOException e) {
                // Any IOException from opening, writing or closing the file runs the failure
                // action (index 1) instead of the success action (index 0).
                Unit unit3 = (Unit) failAction.invoke();
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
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
