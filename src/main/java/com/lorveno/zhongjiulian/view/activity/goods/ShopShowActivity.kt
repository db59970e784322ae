/*
 * Shows one shop, passed in through the Intent, as a header (logo, name, address) above a paged
 * grid of that shop's goods. initViews reads the ShopData, fills the header, attaches the adapter
 * and calls selectTab(0), which starts the first load through loadGoods(0). initData wires the
 * buttons: search, collect, map navigation, dialing, the two tabs, and pull-to-refresh and
 * load-more. loadGoods shares pageIndex, loadSeq and goodsList across all loads and drops
 * responses that a later page-one load has superseded.
 */
package com.lorveno.zhongjiulian.view.activity.goods

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog2.DialogHelper
import app.util.AppResources
import app.image.ImageLoader
import app.main.core.base.BaseNoDataActivity
import app.dialog.MapNavigator
import app.net.callbacks.GoodsListCallback
import app.net.callbacks.MallApi
import app.net.callbacks.ResultMsgCallback
import app.adapter.GoodsGridAdapter
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.google.android.material.imageview.ShapeableImageView
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsData
import com.lorveno.zhongjiulian.dataclass.ShopData
import org.xutils.http.HttpMethod
import org.xutils.x

class ShopShowActivity : BaseNoDataActivity() {

    /**
     * Next page to request; it starts at 1 and goes up by one after each page arrives.
     */
    private var pageIndex = 1
    /**
     * Generation counter for page-one loads; a response is applied only if its captured value
     * still matches.
     */
    private var loadSeq = 0
    /**
     * Backing list handed to the adapter on every update; responses append to it in place.
     */
    private val goodsList = arrayListOf<GoodsData>()
    /**
     * Tapping a grid item opens that item's detail screen by its goodsId.
     */
    private val goodsAdapter = GoodsGridAdapter(this, R.layout.list_classification_goods_item) {
        GoodsInfoActivity.start(this@ShopShowActivity, it.goodsId)
    }
    /**
     * Set in initViews; a listener that runs before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mShopData: ShopData

    companion object {
        @JvmStatic
        fun start(activity: Activity, shopData: ShopData) {
            val intent = Intent(activity, ShopShowActivity::class.java)
            // Uses the same "shopData" key that initViews reads back.
            intent.putExtra("shopData", shopData)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_show
    }

    override fun initViews() {
        showNoDataLayout(false)
        // The cast fails with an exception if the extra is missing, so this screen has to be
        // opened through start.
        mShopData = intent.getSerializableExtra("shopData") as ShopData
        x.image()
            .bind(
                findViewById<ShapeableImageView>(R.id.act_shop_show_img_shop_pic),
                mShopData.log,
                AppResources.imageOptions(
                    ImageView.ScaleType.CENTER_CROP,
                    ImageLoader.defaultWidth,
                    ImageLoader.defaultHeight
                )
            )
        findViewById<TextView>(R.id.act_shop_show_tv_shop_name).text = mShopData.martName
        findViewById<TextView>(R.id.act_shop_show_tv_shop_address).text = mShopData.address

        findViewById<BaseRefreshLayout>(R.id.act_shop_show_refresh_layout).listView.apply {
            setSelector(R.color.transparent)
            adapter = goodsAdapter
        }

        selectTab(0)
    }

    override fun initData() {

        findViewById<TextView>(R.id.act_shop_show_tv_search).setOnClickListener {
            SearchActivity.start(
                this,
                mShopData.categoryId,
                mShopData.martId
            )
        }

        findViewById<ImageView>(R.id.act_shop_show_img_collect).setOnClickListener {
            val map = HashMap<String, Any>()
            // The collect request sends only the shop id under the key admartId.
            map["admartId"] = mShopData.martId
            MallApi.request(
                this,
                "admarthouse/add",
                map,
                HttpMethod.POST,
                ResultMsgCallback { msg ->
                    findViewById<ImageView>(R.id.act_shop_show_img_collect).setImageResource(R.mipmap.mine_collection)
                    DialogHelper.show(this@ShopShowActivity, content = msg as String)
                }
            )
        }

        findViewById<TextView>(R.id.act_shop_show_tv_shop_address).setOnClickListener {
            MapNavigator.navigate(
                this,
                mShopData.lat,
                mShopData.lon,
                mShopData.address
            )
        }

        findViewById<ImageView>(R.id.act_shop_show_img_phone).setOnClickListener {
            // ACTION_DIAL only fills in the number in the dialer and does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mShopData.contact}")))
        }

        findViewById<TextView>(R.id.act_shop_show_tv_home_page).setOnClickListener {
            selectTab(0)
        }
        findViewById<TextView>(R.id.act_shop_show_tv_all_goods).setOnClickListener {
            selectTab(1)
        }

        findViewById<BaseRefreshLayout>(R.id.act_shop_show_refresh_layout).apply {
            onRefresh = {
                loadGoods(1)
            }
            onLoadMore = {
                loadGoods(2)
            }
        }
    }

    /**
     * Loads a page of the shop's goods.
     * [action] 0 resets the list first, 1 refreshes from the first page, 2 loads the next page.
     */
    private fun loadGoods(action: Int) {
        // Only action 0 clears at once; action 1 waits for the response before clearing.
        when (action) {
            0 -> {
                pageIndex = 1
                goodsList.clear()
                goodsAdapter.setData(goodsList, refreshType = 2)
            }
        }

        // A page-one load supersedes any response still pending from earlier loads.
        if (action != 2) loadSeq++
        val seq = loadSeq
        // Either id may be null; a null id is left out of the request rather than sent.
        val categoryId: Int? = mShopData.categoryId
        val martId: Int? = mShopData.martId
        val map = HashMap<String, Any>()
        // Ten items per page.
        map["limit"] = 10
        // A pull-to-refresh asks for page 1 but keeps the current items and paging until the page
        // arrives, so a failed refresh leaves load-more where it was.
        map["page"] = if (action == 1) 1 else pageIndex
        if (categoryId != null) {
            map["categoryId"] = categoryId
        }
        if (martId != null) {
            map["martId"] = martId
        }
        map["orderBy"] = ""
        MallApi.request(
            this,
            "good/goodpage",
            map,
            HttpMethod.POST,
            GoodsListCallback { list ->
                if (seq != loadSeq) return@GoodsListCallback
                // A refresh replaces the list, so paging restarts; with the increment below,
                // pageIndex ends at 2 after page 1 arrives.
                if (action == 1) {
                    goodsList.clear()
                    pageIndex = 1
                }
                // Appending means a load-more page follows the items already shown.
                goodsList += list
                goodsAdapter.setData(goodsList, refreshType = 2)
                // Advances only when a page actually arrives, so a failed load-more asks for the
                // same page again.
                pageIndex++
            },
            callBackFinish = {
                findViewById<BaseRefreshLayout>(R.id.act_shop_show_refresh_layout).finishLoad()
                showNoDataLayout(goodsList.isEmpty())
            }
        )
    }

    /**
     * Highlights the chosen tab and reloads the goods from page one; both tabs currently issue the
     * same query.
     */
    private fun selectTab(position: Int) {
        // Both tabs are first reset to the title color, so a position other than 0 or 1 leaves
        // neither highlighted.
        findViewById<TextView>(R.id.act_shop_show_tv_home_page).setTextColor(
            ContextCompat.getColor(
                this, R.color.tv_title_color
            )
        )
        findViewById<TextView>(R.id.act_shop_show_tv_all_goods).setTextColor(
            ContextCompat.getColor(
                this, R.color.tv_title_color
            )
        )

        when (position) {
            0 -> {
                findViewById<TextView>(R.id.act_shop_show_tv_home_page).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.main_color
                    )
                )
            }

            1 -> {
                findViewById<TextView>(R.id.act_shop_show_tv_all_goods).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.main_color
                    )
                )
            }
        }
        // Clears the list and bumps loadSeq, so any response still pending from the previous tab
        // is discarded.
        loadGoods(0)
    }

}
