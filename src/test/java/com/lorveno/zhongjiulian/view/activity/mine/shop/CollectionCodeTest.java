/*
 * Opens MyCollectionCodeActivity for a shop id, checks the generated QR image by decoding it with
 * ZXing, then saves it. The decode copies the bitmap's ARGB pixels into an array, builds a
 * luminance source, binarizes it and reads it with QRCodeReader, so the assertion covers the
 * rendered image itself.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorveno.zhongjiulian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionCodeTest extends ShopTestBase {

    @Test
    public void payCodeOfTheShopIsShownAndSaved() throws Exception {
        // martId 7 is the id the decoded text must contain.
        Intent intent = new Intent().putExtra("martId", 7).putExtra("title", "优选超市").putExtra("logo", "");
        MyCollectionCodeActivity screen = Robolectric.buildActivity(MyCollectionCodeActivity.class, intent).setup().get();
        assertEquals("优选超市", ((TextView) screen.findViewById(R.id.act_my_collection_code_tv_title)).getText().toString());

        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.act_my_collection_code_img_code_1)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies every pixel row by row with a stride equal to the width, into the array sized
        // width times height.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("https://www.shop-pay.example/pay/?martId=7", text);

        // Saving writes to external storage, so the permission is granted before the click, and
        // idling the looper lets pending work settle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.act_my_collection_code_btn_save).performClick();
        // The reply is read at once, so saving must finish within the click.
        assertEquals("我的收款码保存成功", dialogText());
    }
}
