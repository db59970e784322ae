/*
 * Shows the goods of one category, taken from the GoodsTypeData that start puts into the intent
 * and initViews reads back. initViews sets the title, attaches the adapter to the refresh layout's
 * list, and asks MallApi for the channel's categories. Pull to refresh and load more both go
 * through loadGoods, which posts limit, page and categoryId to "good/page". The callback objects
 * it creates are given this screen, so page, categoryId, goodsList and adapter are public fields.
 */
package com.lorveno.zhongjiulian.view.activity.goods

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import app.base.BaseNoDataFragment
import app.category.CategoryListBinder
import app.category.GoodsListLoader
import app.category.GoodsListRefresher
import app.adapter.GoodsGridAdapter
import app.net.callbacks.CategoryListCallback
import app.net.callbacks.EmptyPresenter
import app.net.callbacks.MallApi
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsData
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import org.xutils.http.HttpMethod

class ClassificationGoodsListActivity : BaseNoDataFragment() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, goodsTypeData: GoodsTypeData) {
            val intent = Intent(activity, ClassificationGoodsListActivity::class.java)
            // The key must match the one initViews reads back.
            intent.putExtra("goodsTypeData", goodsTypeData)
            activity.startActivity(intent)
        }

        /** loadGoods as the category callbacks call it, with the screen first. */
        @JvmStatic
        fun loadGoods(activity: ClassificationGoodsListActivity, type: Int) = activity.loadGoods(type)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_classification_goods_list
    }

    override fun initViews() {
        showNoDataLayout(false)

        // The cast throws if the extra is missing or of another type, so the screen must be opened
        // through start.
        mGoodsTypeData = intent.getSerializableExtra("goodsTypeData") as GoodsTypeData
        val navigation = findViewById<MyNavigation>(R.id.act_layout_my_navigation)
        navigation.setTitle(mGoodsTypeData.name)
        findViewById<BaseRefreshLayout>(R.id.act_classification_goods_list_refresh_layout)
            .listView.apply {
                setSelector(R.color.transparent)
                // The labelled this picks the screen's adapter field, since a bare adapter inside
                // apply is the ListView's own property.
                adapter = this@ClassificationGoodsListActivity.adapter
            }

        MallApi.instance.fetchCategories(this, mGoodsTypeData.channelId, CategoryListBinder(this))
    }



    /**
     * loadGoods resets this to 1 for types 0 and 1 and sends it unchanged for type 2.
     */
    @JvmField var page = 1

    override fun initData() {
        findViewById<BaseRefreshLayout>(R.id.act_classification_goods_list_refresh_layout).apply {
            onRefresh = {
                loadGoods(1)
            }
            onLoadMore = {
                loadGoods(2)
            }
        }
    }

    // type: 0 first load, 1 pull to refresh, 2 load more
    fun loadGoods(type: Int) {
        // Example: loadGoods(0) sets page to 1, clears goodsList and hands the empty list to the
        // adapter, while loadGoods(2) changes nothing here.
        when (type) {
            1 -> page = 1
            0 -> {
                page = 1
                goodsList.clear()
                adapter.setData(goodsList, null, 2)
            }
        }
        // With page 1 and an unset categoryId this sends limit=10, page=1, categoryId=0.
        val newParams: MutableMap<String, Any> = HashMap<String, Any>().apply {
            put("limit", 10)
            put("page", page)
            put("categoryId", categoryId)
        }
        val callBack = GoodsListLoader(this, type)

        loader.send(
            this@ClassificationGoodsListActivity,
            "good/page",
            newParams,
            HttpMethod.POST,
            CategoryListCallback(callBack),
            refresher = GoodsListRefresher(this))

    }



    /**
     * Reading this before initViews runs throws UninitializedPropertyAccessException.
     */
    lateinit var mGoodsTypeData: GoodsTypeData

    val loader = EmptyPresenter()

    @JvmField var categoryId = 0
    @JvmField val goodsList = ArrayList<GoodsData>()
    /**
     * A tap on an item opens GoodsInfoActivity with that item's goodsId.
     */
    @JvmField val adapter: GoodsGridAdapter =
        GoodsGridAdapter(this, R.layout.list_classification_goods_item) { data ->
            GoodsInfoActivity.start(this@ClassificationGoodsListActivity, data.goodsId)
        }

    /** The view lookup the category callbacks use (the synthetic-view cache's name). */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

}
