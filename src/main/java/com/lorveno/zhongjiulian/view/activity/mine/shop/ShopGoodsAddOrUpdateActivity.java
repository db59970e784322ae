/*
 * Edits one goods item of a shop, either new or existing, in a form backed by
 * goodsViewModel.goodsEditData. That object is the shared state: initViews sets its shop and goods
 * ids, loadGoods fills the form from it, save copies the typed fields back into it before posting,
 * and onActivityResult writes the category and introduction into it. The picture, detail and
 * parameter screens receive the same object, and the spec screen receives specList. Those child
 * screens only open once the "more" layout is visible, which happens for an existing goods item or
 * after the first save.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateData;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.HttpMethod;

import app.base.BaseNoDataFragment;
import app.dialog2.ImagePicker;
import app.image.ImageLoader;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.GoodsDetailFetcher;
import app.net.callbacks.GoodsIdUpdateCallback;
import app.net.callbacks.GoodsSpecListCallback;
import app.service.MiscUtilsKt;
import app.shop.activity.callback.CoverActivityHolder;
import app.shop.activity.callback.DeleteImageClickListener;
import app.shop.activity.callback.ImagePickCallback;
import app.util.AppResources;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * 商品编辑: a new goods item of the shop (goodsId 0) or an existing one. Name, category, price,
 * stock, freight and cover are saved with goodPublish/save; once the goods has an id, its pictures,
 * detail, specs and parameters open in their own screens.
 */
public final class ShopGoodsAddOrUpdateActivity extends BaseNoDataFragment {
    /**
     * Holds goodsEditData, the form's state, and imageList, the goods pictures that loadGoods
     * counts and passes on.
     */
    public final GoodsDetailFetcher goodsViewModel = new GoodsDetailFetcher();
    /**
     * The spec rows last read by loadSpecs; this same list is passed to the spec screen.
     */
    public final ArrayList<ShopGoodsSpecChildData> specList = new ArrayList<>();

    public static void start(Activity activity, ShopData shopData, GoodsData goodsData) {
        Intent intent = new Intent(activity, ShopGoodsAddOrUpdateActivity.class);
        intent.putExtra("shopData", shopData);
        // A null goodsData starts the screen with goodsId 0, which initViews treats as a new goods
        // item.
        intent.putExtra("goodsId", goodsData == null ? 0 : goodsData.getGoodsId());
        activity.startActivity(intent);
    }

    /**
     * Loads the cover into its image view and reveals the delete button, which stays hidden until
     * a cover is shown.
     */
    public static void showCoverPic(ShopGoodsAddOrUpdateActivity activity, String url) {
        ImageLoader.INSTANCE.loadImage((ImageView) activity.findViewCached(R.id.act_shop_goods_add_or_update_img_fengmian_pic), url);
        activity.findViewCached(R.id.act_shop_goods_add_or_update_img_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_goods_add_or_update;
    }

    @Override
    public void initViews() {
        ShopData shopData = (ShopData) getIntent().getSerializableExtra("shopData");
        // shopData must be in the intent, as start puts it; without it getMartId fails before
        // anything else runs.
        goodsViewModel.goodsEditData.setMartId(String.valueOf(shopData.getMartId()));
        int goodsId = getIntent().getIntExtra("goodsId", 0);
        // Only an id above 0 counts as an existing goods item. A new one keeps no goodId and shows
        // no "more" layout until save succeeds.
        if (goodsId > 0) {
            goodsViewModel.goodsEditData.setGoodId(String.valueOf(goodsId));
            findViewCached(R.id.act_shop_goods_add_or_update_layout_more).setVisibility(View.VISIBLE);
            loadGoods();
        }
    }

    /** Loads the goods' detail into the form, then its spec rows. */
    public void loadGoods() {
        // goodId must hold a number here. It comes either from initViews or from the save
        // callback.
        int goodsId = Integer.parseInt(goodsViewModel.goodsEditData.getGoodId());
        // The lambda runs after the fetch has filled goodsEditData and imageList, so it reads both
        // from the view model.
        goodsViewModel.fetchGoodsDetail(this, goodsId, () -> {
            GoodsAddOrUpdateData data = goodsViewModel.goodsEditData;
            ((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_name)).setText(data.getGoodName());
            ((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_price)).setText(String.valueOf(data.getMinPrice()));
            ((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_stock)).setText(String.valueOf(data.getStock()));
            ((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_freight)).setText(String.valueOf(data.getShippingFee()));
            ((TextView) findViewCached(R.id.act_shop_goods_add_or_update_tv_type)).setText(data.getCategoryParentName() + " " + data.getCategoryName());
            ((TextView) findViewCached(R.id.act_shop_goods_add_or_update_tv_pic)).setText("商品图片（" + goodsViewModel.imageList.size() + "）");
            // A blank cover URL leaves the cover image and the delete button as they are.
            if (!StringsKt.isBlank(data.getPicImg())) {
                showCoverPic(this, data.getPicImg());
            }
            return Unit.INSTANCE;
        });
        // Starts right after the detail request, without waiting for it, so the spec count can
        // arrive before or after the form.
        loadSpecs();
    }

    /** Reads the goods' spec rows again, leaving the rest of the form as it is. */
    private void loadSpecs() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodId", Integer.parseInt(goodsViewModel.goodsEditData.getGoodId()));
        // The spec list is fetched by goodId.
        ApiRequest.send$default(goodsViewModel, this, "goodspecprice/list/goodId/fetch", map, HttpMethod.POST, new GoodsSpecListCallback(list -> {
            // Clears the list before adding, so a repeated load replaces the rows instead of
            // appending duplicates.
            specList.clear();
            specList.addAll((List<ShopGoodsSpecChildData>) list);
            ((TextView) findViewCached(R.id.act_shop_goods_add_or_update_tv_spec)).setText("商品规格（" + specList.size() + "）");
            return Unit.INSTANCE;
        }), null, null, null, null, false, 0, false, null, 8160, null);
    }

    @Override
    public void initData() {
        ((MyNavigation) findViewCached(R.id.act_layout_my_navigation)).setMenuButton("保存", () -> {
            save();
            return Unit.INSTANCE;
        });
        // Tapping the cover first asks for camera permission, then opens the picker. The picked
        // image comes back through onActivityResult as request 1000, 1001 or 1002.
        findViewCached(R.id.act_shop_goods_add_or_update_img_fengmian_pic).setOnClickListener(v -> requestCameraPermission(() -> {
            ImagePicker.INSTANCE.takePhoto(this);
            return Unit.INSTANCE;
        }));
        ImageView delete = (ImageView) findViewCached(R.id.act_shop_goods_add_or_update_img_delete);
        delete.setOnClickListener(new DeleteImageClickListener(delete, this));
        findViewCached(R.id.act_shop_goods_add_or_update_tv_type).setOnClickListener(v ->
                startActivityForResult(new Intent(this, GoodsTypeChoiceActivity.class), 1));
        findViewCached(R.id.act_shop_goods_add_or_update_tv_pic).setOnClickListener(v -> {
            // Set before the picture screen starts, so the form reloads the image count and cover
            // when that screen reports it is done. It is a static field, so it keeps the most
            // recent activity that opened the screen.
            ShopGoodsAddPicActivity.onDone = () -> {
                loadGoods();
                return Unit.INSTANCE;
            };
            Intent intent = new Intent(this, ShopGoodsAddPicActivity.class);
            intent.putExtra("goodsAddOrUpdateData", goodsViewModel.goodsEditData);
            // The picture screen receives a new list built from imageList, not imageList itself.
            intent.putExtra("list", new ArrayList<>(goodsViewModel.imageList));
            startActivity(intent);
        });
        findViewCached(R.id.act_shop_goods_add_or_update_tv_content).setOnClickListener(v -> {
            Intent intent = new Intent(this, ShopGoodsAddContentActivity.class);
            intent.putExtra("goodsAddOrUpdateData", goodsViewModel.goodsEditData);
            startActivityForResult(intent, 2);
        });
        findViewCached(R.id.act_shop_goods_add_or_update_tv_spec).setOnClickListener(v -> {
            Intent intent = new Intent(this, ShopGoodsSpecAddOrUpdateActivity.class);
            // Request 3; onActivityResult reloads the specs for this code whatever result comes
            // back.
            intent.putExtra("list", specList);
            intent.putExtra("goodsId", goodsViewModel.goodsEditData.getGoodId());
            startActivityForResult(intent, 3);
        });
        findViewCached(R.id.act_shop_goods_add_or_update_tv_params).setOnClickListener(v -> {
            Intent intent = new Intent(this, ShopGoodsAddParamsActivity.class);
            intent.putExtra("goodsAddOrUpdateData", goodsViewModel.goodsEditData);
            startActivity(intent);
        });
    }

    /**
     * Copies the typed fields into goodsEditData, then posts the whole object to goodPublish/save.
     * Empty or unparsable numbers are saved as 0. For example, price "12.5", stock "" and freight
     * "x" are saved as 12.5, 0 and 0.
     */
    private void save() {
        GoodsAddOrUpdateData data = goodsViewModel.goodsEditData;
        data.setGoodName(AppResources.textOf((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_name), "act_shop_goods_add_or_update_edt_name"));
        Float price = MiscUtilsKt.parseFloatOrNull(AppResources.textOf((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_price), "act_shop_goods_add_or_update_edt_price"));
        data.setMinPrice(price == null ? 0.0 : price);
        // The form has one price field, so both the minimum and the maximum price are set to it; a
        // price of 12.5 gives 12.5 to 12.5.
        data.setMaxPrice(data.getMinPrice());
        Integer stock = StringsKt.toIntOrNull(AppResources.textOf((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_stock), "act_shop_goods_add_or_update_edt_stock"));
        data.setStock(stock == null ? 0 : stock);
        Float freight = MiscUtilsKt.parseFloatOrNull(AppResources.textOf((EditText) findViewCached(R.id.act_shop_goods_add_or_update_edt_freight), "act_shop_goods_add_or_update_edt_freight"));
        data.setShippingFee(freight == null ? 0f : freight);
        // GoodsIdUpdateCallback receives the view model, and its success callback reveals the
        // "more" layout, so a new goods item can open its other screens after its first save.
        ApiRequest.send$default(goodsViewModel, this, "goodPublish/save", data, HttpMethod.POST, new GoodsIdUpdateCallback(goodsViewModel, this, () -> {
            findViewCached(R.id.act_shop_goods_add_or_update_layout_more).setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }), null, null, null, null, true, 0, false, null, 7648, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the RESULT_OK check, because the spec screen returns without RESULT_OK.
        if (requestCode == 3) {
            // the spec screens close without a result; their saved rows are read again
            loadSpecs();
            return;
        }
        // A cancelled category, content or picker screen leaves the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The id defaults to 0 if the extra is absent. type1 is only stored as the channel
                // name, while type2 and type3 are also shown.
                goodsViewModel.goodsEditData.setCategoryId(data.getIntExtra("id", 0));
                goodsViewModel.goodsEditData.setChannelName(data.getStringExtra("type1"));
                goodsViewModel.goodsEditData.setCategoryParentName(data.getStringExtra("type2"));
                goodsViewModel.goodsEditData.setCategoryName(data.getStringExtra("type3"));
                ((TextView) findViewCached(R.id.act_shop_goods_add_or_update_tv_type)).setText(data.getStringExtra("type2") + " " + data.getStringExtra("type3"));
                break;
            case 2:
                // The detail text is stored in goodsEditData and only reaches the server with the
                // next save.
                goodsViewModel.goodsEditData.setIntroduce(data.getStringExtra("content"));
                break;
            // These request codes come from ImagePicker, used by the cover's click listener.
            case 1000:
            case 1001:
            case 1002:
                ImagePicker.INSTANCE.handleResult(this, null, requestCode, data, path -> {
                    // The picked image is compressed before it goes to the cover handler.
                    ImagePicker.compress(this, path, 6144, new ImagePickCallback(new CoverActivityHolder(this)));
                    return Unit.INSTANCE;
                });
                break;
        }
    }

    /**
     * Looks the view up with findViewById on every call; there is no cache.
     */
    public View findViewCached(int id) {
        return findViewById(id);
    }
}
