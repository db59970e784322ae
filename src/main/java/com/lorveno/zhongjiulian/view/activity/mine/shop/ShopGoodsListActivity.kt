/*
 * Lists a shop's goods in two tabs, on sale (shelveStatus 1) and warehouse (0), with
 * pull-to-refresh and load-more paging through UnShelveGoodsRequest.getProductList. Every load
 * goes through loadGoods: type 0 resets paging and clears the list. A generation counter makes
 * responses to requests sent before the last reset get ignored. Row actions from ShopGoodsAdapter
 * either call unShelve on the model, open ShopGoodsAddOrUpdateActivity for editing, or confirm a
 * delete handled by GoodsDeleteRequest.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog2.DialogHelper
import app.base.BaseNoDataFragment
import app.net.callbacks.UnShelveGoodsRequest
import app.shop.activity.callback.GoodsDeleteRequest
import app.adapter.ShopGoodsAdapter
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsData
import com.lorveno.zhongjiulian.dataclass.ShopData
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import unnamed.ShopGoodsRequestCallback

class ShopGoodsListActivity : BaseNoDataFragment() {

    lateinit var shopData: ShopData
    @JvmField
    val model = UnShelveGoodsRequest()
    var page = 1
    @JvmField
    var shelveStatus = 1  //1 出售中 0仓库
    /**
     * Bumped on each type-0 reset; loadGoods compares it with the value captured when the request
     * started.
     */
    private var loadGeneration = 0

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    val goodsList = ArrayList<GoodsData>()

    val adapter = ShopGoodsAdapter(this, R.layout.list_shop_goods_item) { adapter, action, index ->
        when (action) {
            0 -> {
                model.unShelve(this@ShopGoodsListActivity, goodsList[index].goodsId, ShopGoodsRequestCallback(0, index, this, adapter))
            }
            1 -> {
                model.unShelve(this@ShopGoodsListActivity, goodsList[index].goodsId, ShopGoodsRequestCallback(1, index, this, adapter))
            }
            2 -> {
                ShopGoodsAddOrUpdateActivity.start(this@ShopGoodsListActivity, shopData, goodsList[index])
            }
            3 -> {
                DialogHelper.show(this@ShopGoodsListActivity, content = "确定删除该商品", showCancel = true,
                    onConfirm = GoodsDeleteRequest(this, index, adapter))
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_shop_goods_list
    }

    override fun initViews() {
        showNoDataLayout(false)

        // Throws if the shopData extra is absent, since the cast is to a non-null type.
        shopData = intent.getSerializableExtra("shopData") as ShopData
        val refreshLayout = findViewById<BaseRefreshLayout>(R.id.act_shop_goods_list_refresh_layout)
        val listView = refreshLayout.listView
        listView.setSelector(R.color.transparent)
        listView.adapter = adapter

        loadGoods(DEFAULT_INDEX)
    }

    override fun initData() {
        val myNavigation = findViewById<MyNavigation>(R.id.act_layout_my_navigation)
        myNavigation.setMenuButton("上传商品") {
            ShopGoodsAddOrUpdateActivity.start(this, shopData, null)
        }
        //出售中
        val chushou = findViewById<TextView>(R.id.act_shop_goods_list_tv_chushouzhong)
        // Each tab recolors both labels, switches shelveStatus, then reloads from page 1 with a
        // cleared list.
        chushou.setOnClickListener {
            this@ShopGoodsListActivity.findViewById<TextView>(R.id.act_shop_goods_list_tv_chushouzhong).setTextColor(ContextCompat.getColor(this@ShopGoodsListActivity, R.color.main_color))
            this@ShopGoodsListActivity.findViewById<TextView>(R.id.act_shop_goods_list_tv_cangkuzhong).setTextColor(ContextCompat.getColor(this@ShopGoodsListActivity, R.color.tv_title_color))
            shelveStatus = 1
            loadGoods(DEFAULT_INDEX)
        }
        //仓库中
        val cangku = findViewById<TextView>(R.id.act_shop_goods_list_tv_cangkuzhong)
        cangku.setOnClickListener {
            this@ShopGoodsListActivity.findViewById<TextView>(R.id.act_shop_goods_list_tv_chushouzhong).setTextColor(ContextCompat.getColor(this@ShopGoodsListActivity, R.color.tv_title_color))
            this@ShopGoodsListActivity.findViewById<TextView>(R.id.act_shop_goods_list_tv_cangkuzhong).setTextColor(ContextCompat.getColor(this@ShopGoodsListActivity, R.color.main_color))
            shelveStatus = 0
            loadGoods(DEFAULT_INDEX)
        }

        val refreshLayout = findViewById<BaseRefreshLayout>(R.id.act_shop_goods_list_refresh_layout)
        // Pull-to-refresh uses type 1 and load-more type 2; neither bumps loadGeneration, so only
        // a tab switch or the initial load discards pending responses.
        refreshLayout.onRefreshListener = {
            loadGoods(1)
        }
        refreshLayout.onLoadListener = {
            loadGoods(2)
        }
    }

    /**
     * 刷新 type 0, 1刷新 2加载更多
     */
    fun loadGoods(type: Int) {
        when (type) {
            DEFAULT_INDEX -> {
                page = 1
                loadGeneration++
                goodsList.clear()
                adapter.setData(goodsList, shelveStatus)

            }
        }

        // Pages of 10. page only advances after a page arrives, so after the first load page is 2
        // and load-more requests page 2. Pull-to-refresh asks for page 1 but keeps the old items
        // and paging until new ones load, where they are replaced. Throws if martId is null.
        val generation = loadGeneration
        model.getProductList(this, shopData.martId!!, shelveStatus, if (type == 1) 1 else page, 10, { list ->
            if (generation == loadGeneration) {
                if (type == 1) {
                    goodsList.clear()
                    page = 1
                }
                goodsList.addAll(list)
                adapter.setData(goodsList, shelveStatus)
                page++
            }
        }, {
            // This second callback has no generation check, so it stops the refresh indicator and
            // shows the empty layout whenever goodsList is empty at that moment.
            val refreshLayout = findViewById<BaseRefreshLayout>(R.id.act_shop_goods_list_refresh_layout)
            refreshLayout.finishRefresh()
            showNoDataLayout(goodsList.isEmpty())
        })
    }
}
