/*
 * Builds a payment-code screen from Intent extras and lets the user save it as a JPEG. initViews
 * sizes the header, footer and pay-method images as fixed fractions of the screen width. It also
 * fills the title and name from the title extra, renders two QR codes at 800 and 1000 pixels from
 * one URL built with the martId extra, and loads the logo extra into two image views. initData
 * wires the save button, which asks for storage permission and then snapshots the whole code
 * layout. The snapshot is written under external storage with a timestamped name, followed by a
 * media-scan broadcast. Views are resolved through findCachedViewById, which memoizes lookups in
 * viewCache.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorveno.zhongjiulian.R;

import app.base2.BaseActivity;
import app.util.BitmapUtils;
import app.image.ImageLoader;
import app.util.ScreenUtils;
import app.lib.qrcode.QrCodeGenerator;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.SaveResultHolder;
import unnamed.SaveToastLambda;

public final class MyCollectionCodeActivity extends BaseActivity {
    /**
     * Created on first lookup; maps boxed view ids to views.
     */
    public HashMap viewCache;

    @Override
    public void initViews() {
        ImageView imageView = (ImageView) this.findCachedViewById(R.id.act_my_collection_code_img_head);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The screen width is cached lazily on first use
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.displayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        // Integer math derives the height from the width: a 1080 px screen gives 319 px, and a 720
        // px screen gives 720*319/1080 = 212 after truncation.
        layoutParams.height = ScreenUtils.screenWidth * 319 / 1080;
        imageView = (ImageView) this.findCachedViewById(R.id.act_my_collection_code_img_foot);
        layoutParams = imageView.getLayoutParams();
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.displayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        // Same scaling with 1105/1080: a 1080 px width gives 1105 px, so the footer is slightly
        // taller than the screen is wide; 720 px gives 736.
        layoutParams.height = ScreenUtils.screenWidth * 1105 / 1080;
        String extra = this.getIntent().getStringExtra("title");
        // Without a title extra, both text views keep the text from the layout.
        if (extra != null) {
            TextView titleView = (TextView) this.findCachedViewById(R.id.act_my_collection_code_tv_title);
            titleView.setText(extra);
            TextView nameView = (TextView) this.findCachedViewById(R.id.act_my_invite_code_tv_xingming);
            nameView.setText(extra);
        }

        // martId defaults to 0 when the extra is absent, and that 0 still goes into the QR URL.
        int martId = this.getIntent().getIntExtra("martId", 0);
        imageView = (ImageView) this.findCachedViewById(R.id.act_my_collection_code_img_code_1);
        // The save handler reads this tag and skips saving only when it parses to 0; with 1 set
        // here, the save path runs.
        imageView.setTag(1);
        ImageView codeImage = (ImageView) this.findCachedViewById(R.id.act_my_collection_code_img_code_1);
        QrCodeGenerator qrGenerator = QrCodeGenerator.instance;
        // Both codes encode the same URL; this one is rendered at 800 by 800 pixels and the other
        // at 1000 by 1000.
        codeImage.setImageBitmap(QrCodeGenerator.createQrBitmap$default(qrGenerator, AppResources.buildUrl("https://www.shop-pay.example/pay/?martId=", martId), 800, 800, null, 8));
        ((ImageView) this.findCachedViewById(R.id.act_my_collection_code_img_code)).setImageBitmap(QrCodeGenerator.createQrBitmap$default(qrGenerator,
                                AppResources.buildUrl("https://www.shop-pay.example/pay/?martId=", martId), 1000, 1000,
                                null, 8));
        extra = this.getIntent().getStringExtra("logo");
        // The logo is loaded into both logo views only when a logo extra is given.
        if (extra != null) {
            ImageLoader loader = ImageLoader.instance;
            ShapeableImageView logoView = (ShapeableImageView) this.findCachedViewById(R.id.act_my_collection_code_img_login_1);
            ImageLoader.loadImage$default(loader, logoView, extra, 0, 0, null, 16);
            logoView = (ShapeableImageView) this.findCachedViewById(R.id.act_my_collection_code_img_login_2);
            ImageLoader.loadImage$default(loader, logoView, extra, 0, 0, null, 16);
        }

        ImageView payMethodImage = (ImageView) this.findCachedViewById(R.id.act_my_collection_code_img_pay_method);
        layoutParams = payMethodImage.getLayoutParams();
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.displayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        // The pay-method height uses 299/1043: a 1080 px screen gives 1080*299/1043 = 309 px.
        layoutParams.height = ScreenUtils.screenWidth * 299 / 1043;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection_code;
    }

    @Override
    public void initData() {
        ((MaterialButton) this.findCachedViewById(R.id.act_my_collection_code_btn_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ImageView codeImage = (ImageView) MyCollectionCodeActivity.this.findCachedViewById(R.id.act_my_collection_code_img_code_1);
                // A tag whose text is not an integer yields null, which is treated like any
                // non-zero value and allows saving.
                Integer tag = StringsKt.toIntOrNull(codeImage.getTag().toString());
                if (tag == null || tag.intValue() != 0) {
                    final class SaveCodeImageTask extends Lambda<Unit> implements Function0<Unit> {
                        @Override
                        public Unit invoke() {
                            File externalStorageDirectory = Environment.getExternalStorageDirectory();
                            // The file name is the current local time formatted with hyphens in
                            // the time part, which keeps colons out of the file name.
                            String path = externalStorageDirectory.getAbsoluteFile() + "/" + (new SimpleDateFormat("yyyy-MM-dd HH-mm-ss")).format(new Date(System.currentTimeMillis())) + ".jpg";
                            MyCollectionCodeActivity activity = MyCollectionCodeActivity.this;
                            ConstraintLayout layout = (ConstraintLayout) activity.findCachedViewById(R.id.act_my_collection_code_layout);
                            // The whole code layout is captured, not just the QR image, so the
                            // title, logos and codes all end up in the saved picture.
                            Bitmap bitmap = BitmapUtils.viewToBitmap(layout);
                            SaveToastLambda onSaved = new SaveToastLambda(0, new SaveResultHolder(activity));
                            SaveToastLambda onFailed = new SaveToastLambda(1, new SaveResultHolder(activity));
                            // Write the layout snapshot as JPEG and let the media scanner index it
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // Quality 100 is the highest JPEG setting; the full encoded image is
                            // held in memory before it is written to the file.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            try {
                                FileOutputStream outputStream = new FileOutputStream(new File(path));
                                outputStream.write(stream.toByteArray());
                                outputStream.flush();
                                outputStream.close();
                                // The scan broadcast lets the media store pick up the new file,
                                // and it is sent only after the write completes without an
                                // IOException.
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(new File(path)));
                                activity.sendBroadcast(intent);
                                onSaved.invoke();
                            } catch (IOException e) {
                                onFailed.invoke();
                                e.printStackTrace();
                            }
                            return Unit.INSTANCE;
                        }

                        SaveCodeImageTask() {
                            super(0);
                        }
                    }
                    // The save task is handed to requestStoragePermission as a callback rather
                    // than run directly here.
                    MyCollectionCodeActivity.this.requestStoragePermission(new SaveCodeImageTask());
                }

            }
        });
    }

    // Looks views up once and caches them by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result, whether the id was never looked up or was not found, triggers
        // findViewById again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
