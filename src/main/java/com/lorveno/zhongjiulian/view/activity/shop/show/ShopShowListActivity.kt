/*
 * Shows a paged, pull-to-refresh list of shops for one channel near the app's stored location.
 * initViews sets the title and adapter and loads the first page. initData wires refresh and
 * load-more to loadData through RefreshAction, and opens a shop's detail screen on tap. Each
 * response callback appends to the shared shops list, pushes it to the adapter and advances page.
 */
package com.lorveno.zhongjiulian.view.activity.shop.show

import android.widget.AdapterView
import app.net.callbacks.PlaceholderApi
import app.net.callbacks.ShopListCallback2
import app.base.BaseNoDataFragment
import app.net.callback.ApiClient
import app.net.callback.NearbyShopListCallback
import app.adapter.ShopAdapter
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.base.MyApplication
import com.lorveno.zhongjiulian.dataclass.ShopData
import com.lorveno.zhongjiulian.view.activity.goods.ShopShowActivity
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import org.xutils.http.HttpMethod

class ShopShowListActivity:BaseNoDataFragment() {
    companion object{
        const val DEFAULT_STATE = 0
    }
    private val request = PlaceholderApi()

    /**
     * The next page to request; it starts at 1 and is reset to 1 by a refresh.
     */
    private var page = 1
    private val shops = arrayListOf<ShopData>()
    private val adapter = ShopAdapter(this, R.layout.list_nearby_item)

    override fun initData() {
        findViewById<BaseRefreshLayout>(R.id.act_shop_show_list_refresh_layout)
            .apply {
                onRefresh = RefreshAction(DEFAULT_STATE, this@ShopShowListActivity)
                onLoadMore = RefreshAction(1, this@ShopShowListActivity)
            }.listView.apply {
            onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                val data = parent!!.getItemAtPosition(position) as ShopData?
                ShopShowActivity.start(this@ShopShowListActivity, data!!)

            }
        }
    }


    fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
        }
        // A refresh drops the old rows first. After page 1 loads, page is 2 and load-more asks for
        // page 2. Because page only advances here, a request whose callback never runs is repeated
        // with the same page.
        val callBack = ShopListCallback2 { t ->
            if (refresh) shops.clear()
            shops.addAll(t)
            adapter.setData(shops )
            page++
        }
        val map = HashMap<String, Any>()
        map["page"] = page
        map["limit"] = 10
        // Sends 0 when the starting intent has no id extra.
        map["channelId"] = intent.getIntExtra("id", 0)
        map["lat"] = MyApplication.getInstance2().myLocation.latitude
        map["lon"] = MyApplication.getInstance2().myLocation.longitude
        ApiClient.request(this, "admart/channel/list", map, HttpMethod.POST, NearbyShopListCallback(callBack),
            onFinish = { findViewById<BaseRefreshLayout>(R.id.act_shop_show_list_refresh_layout).finishLoading() })
    }

    override fun initViews() {
        super.showNoDataLayout(false)

        findViewById<MyNavigation>(R.id.act_layout_my_navigation)
            .setTitle(intent.getStringExtra("title")?: "")

        findViewById<BaseRefreshLayout>(R.id.act_shop_show_list_refresh_layout).listView.apply {
            setSelector(R.color.transparent)
            this.adapter = this@ShopShowListActivity.adapter
        }
        loadData(true)

    }

    override fun getLayoutId(): Int {
         return R.layout.activity_shop_show_list
    }
}
