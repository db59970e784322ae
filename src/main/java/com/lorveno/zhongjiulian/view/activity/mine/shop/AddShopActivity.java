/*
 * Collects the whole shop form in one ShopData held by shopHolder. initViews copies a passed shop
 * into the fields and pictures. onActivityResult fills in the type (request 1), the map address
 * and coordinates (request 2) and photos (1000–1002), which are compressed and handed to
 * ShopLogoUploadCallback. submit writes the five text fields back and posts every field to
 * admart/apply. On the reply, callBack and retryAction run if set, then a dialog shows the
 * server's message and finishes the screen through FinishActivityCallback.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.MapAddressData;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import app.base.BaseNoDataFragment;
import app.city.AddressDialog;
import app.dialog2.DialogHelper;
import app.dialog2.ImagePicker;
import app.image.ImageLoader;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.ShopHolder;
import app.net.callbacks.ShowMessageCallback;
import app.shop.activity.callback.ActivityHolder;
import app.shop.activity.callback.AddShopHolder;
import app.shop.activity.callback.FinishActivityCallback;
import app.shop.activity.callback.ProvinceSelectCallback;
import app.shop.activity.callback.ShopLogoUploadCallback;
import app.util.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 商家入驻: the form for a new shop, or for re-editing one the review refused (launched with it).
 * On submit the shop goes to review (admart/apply); callBack and retryAction, set by the Mine page,
 * then reload its shop status.
 */
public final class AddShopActivity extends BaseNoDataFragment {
    /**
     * These hooks are static and nullable. submit checks each one before invoking it, so an unset
     * hook is skipped.
     */
    public static Function0<Unit> callBack;
    public static Function0<Unit> retryAction;
    /**
     * shopHolder holds the shop being edited and is the owner of the apply request. Every handler
     * reads or writes shopHolder.data.
     */
    public final ShopHolder shopHolder = new ShopHolder();
    /** The picture being picked: 0 logo, 1 ID card front, 2 ID card back, 3 licence. */
    public int pickType;

    /**
     * shopData is optional. null starts an empty form; any other value becomes the shopData extra
     * that initViews reads.
     */
    public static void launch(Activity activity, ShopData shopData) {
        Intent intent = new Intent(activity, AddShopActivity.class);
        if (shopData != null) {
            intent.putExtra("shopData", shopData);
        }
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shop;
    }

    @Override
    public void initViews() {
        ShopData data = (ShopData) getIntent().getSerializableExtra("shopData");
        // Without the extra, the fields stay empty and shopHolder keeps the data it was created
        // with.
        if (data == null) {
            return;
        }
        // Taking over the passed object means the post reuses its ids, channel, category,
        // coordinates and picture urls, which no text field shows.
        shopHolder.data = data;
        ((EditText) findViewCached(R.id.act_add_shop_edt_name)).setText(data.getMartName());
        ((EditText) findViewCached(R.id.act_add_shop_edt_real_name)).setText(data.getRealName());
        ((EditText) findViewCached(R.id.act_add_shop_edt_license_no)).setText(data.getLicenseNo());
        ((EditText) findViewCached(R.id.act_add_shop_edt_contact)).setText(data.getContact());
        ((EditText) findViewCached(R.id.act_add_shop_edt_address)).setText(data.getAddress());
        ((TextView) findViewCached(R.id.act_add_shop_tv_type)).setText(data.getIndustry());
        ((TextView) findViewCached(R.id.act_add_shop_tv_province)).setText(data.getProvince() + data.getCity() + data.getArea());
        showPicture(R.id.act_add_shop_img_logo, data.getLog());
        showPicture(R.id.act_add_shop_img_1, data.getIdCardImg());
        showPicture(R.id.act_add_shop_img_2, data.getIdCardImg2());
        showPicture(R.id.act_add_shop_img_3, data.getLicenseImg());
    }

    private void showPicture(int id, String url) {
        // A picture with an empty url is left as the layout draws it.
        if (!url.isEmpty()) {
            ImageLoader.INSTANCE.loadImage((ImageView) findViewCached(id), url);
        }
    }

    @Override
    public void initData() {
        // The array order is the pickType order: index 0 is the logo, then the two ID card sides,
        // then the licence.
        int[] pictures = {R.id.act_add_shop_img_logo, R.id.act_add_shop_img_1, R.id.act_add_shop_img_2, R.id.act_add_shop_img_3};
        for (int i = 0; i < pictures.length; i++) {
            // type is a per-iteration copy for the lambda, because a lambda cannot capture the
            // changing loop variable.
            int type = i;
            findViewCached(pictures[i]).setOnClickListener(v -> {
                pickType = type;
                // pickType is set before permission is asked, so it already names the tapped
                // picture when the photo result arrives.
                requestCameraPermission(() -> {
                    ImagePicker.INSTANCE.takePhoto(this);
                    return Unit.INSTANCE;
                });
            });
        }
        // The chosen province, city and area come back through ProvinceSelectCallback, which
        // reaches this screen through AddShopHolder.
        findViewCached(R.id.act_add_shop_tv_province).setOnClickListener(v ->
                AddressDialog.show$default(AddressDialog.INSTANCE, this,
                        new ProvinceSelectCallback(new ActivityHolder.ProvinceHolder(new AddShopHolder(this))), null, 4));
        // The choice comes back as request 1 with id1, id3 and type extras.
        findViewCached(R.id.act_add_shop_tv_type).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ShopTypeChoiceActivity.class), 1));
        findViewCached(R.id.act_add_shop_tv_map).setOnClickListener(v -> {
            Intent intent = new Intent(this, MapChoiceAddressActivity.class);
            // The typed address is passed as the address extra, and the map choice returns as
            // request 2.
            intent.putExtra("address", AppResources.textOf((EditText) findViewCached(R.id.act_add_shop_edt_address), "act_add_shop_edt_address"));
            startActivityForResult(intent, 2);
        });
        findViewCached(R.id.act_add_shop_btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only the five text fields are read here. Type, region, coordinates and pictures are
        // already in data from initViews or onActivityResult.
        ShopData data = shopHolder.data;
        data.setMartName(AppResources.textOf((EditText) findViewCached(R.id.act_add_shop_edt_name), "act_add_shop_edt_name"));
        data.setRealName(AppResources.textOf((EditText) findViewCached(R.id.act_add_shop_edt_real_name), "act_add_shop_edt_real_name"));
        data.setLicenseNo(AppResources.textOf((EditText) findViewCached(R.id.act_add_shop_edt_license_no), "act_add_shop_edt_license_no"));
        data.setContact(AppResources.textOf((EditText) findViewCached(R.id.act_add_shop_edt_contact), "act_add_shop_edt_contact"));
        data.setAddress(AppResources.textOf((EditText) findViewCached(R.id.act_add_shop_edt_address), "act_add_shop_edt_address"));
        HashMap<String, Object> map = new HashMap<>();
        map.put("martName", data.getMartName());
        map.put("channelId", data.getChannelId());
        map.put("categoryId", data.getCategoryId());
        map.put("log", data.getLog());
        map.put("realName", data.getRealName());
        map.put("idCardImg", data.getIdCardImg());
        map.put("idCardImg2", data.getIdCardImg2());
        map.put("licenseNo", data.getLicenseNo());
        map.put("licenseImg", data.getLicenseImg());
        map.put("contact", data.getContact());
        map.put("industry", data.getIndustry());
        map.put("address", data.getAddress());
        map.put("lat", data.getLat());
        map.put("lon", data.getLon());
        map.put("province", data.getProvince());
        map.put("city", data.getCity());
        map.put("area", data.getArea());
        map.put("keyword", data.getKeyword());
        // This value is sent as martType but read from the shop's type.
        map.put("martType", data.getType());
        // Both hooks run before the dialog, so whoever set them reloads while this screen is still
        // showing the message.
        ApiRequest.send$default(shopHolder, this, "admart/apply", map, HttpMethod.POST, new ShowMessageCallback(msg -> {
            if (callBack != null) {
                callBack.invoke();
            }
            if (retryAction != null) {
                retryAction.invoke();
            }
            DialogHelper.INSTANCE.show(this, null, (String) msg, false,
                    new FinishActivityCallback(new ActivityHolder.FinishHolder(new AddShopHolder(this))));
            return Unit.INSTANCE;
        }), null, null, null, null, false, 0, false, null, 8160, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: {
                ShopData shop = shopHolder.data;
                // id1 becomes the channel and id3 the category, and an absent extra gives 0.
                // Example: a result carrying only id1 = 5 sets channelId 5 and categoryId 0.
                shop.setChannelId(data.getIntExtra("id1", 0));
                shop.setCategoryId(data.getIntExtra("id3", 0));
                shop.setIndustry(data.getStringExtra("type"));
                ((TextView) findViewCached(R.id.act_add_shop_tv_type)).setText(shop.getIndustry());
                break;
            }
            case 2: {
                MapAddressData address = (MapAddressData) data.getSerializableExtra("mapAddressData");
                ShopData shop = shopHolder.data;
                shop.setProvince(address.getProvindce());
                shop.setCity(address.getCity());
                shop.setArea(address.getArea());
                // Coordinates are kept as text, so a lat of 30.5 is stored as "30.5".
                shop.setLat(String.valueOf(address.getLat()));
                shop.setLon(String.valueOf(address.getLng()));
                ((EditText) findViewCached(R.id.act_add_shop_edt_address)).setText(address.getAddress() + address.getTitle());
                ((TextView) findViewCached(R.id.act_add_shop_tv_province)).setText(shop.getProvince() + shop.getCity() + shop.getArea());
                break;
            }
            // These are the picker's image results. handleResult turns each into a file path,
            // which is compressed and passed to ShopLogoUploadCallback.
            case 1000:
            case 1001:
            case 1002:
                ImagePicker.INSTANCE.handleResult(this, null, requestCode, data, path -> {
                    ImagePicker.compress(this, path, 6144, new ShopLogoUploadCallback(new AddShopHolder(this)));
                    return Unit.INSTANCE;
                });
                break;
        }
    }

    /**
     * Calls findViewById every time; no view is stored.
     */
    public View findViewCached(int id) {
        return findViewById(id);
    }
}
