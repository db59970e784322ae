/*
 * Shows the user's collected shops as a paged pull-to-refresh list. Pull-down reloads from page
 * one and replaces shopList, while pull-up appends the next page. Both go through loadData, which
 * posts to "admarthouse/page" with ten items per page. After each request the no-data layout shows
 * when shopList is empty. A row's cancel action asks for confirmation, then passes the row index
 * and adapter to CancelShopCollection.
 */
package com.lorveno.zhongjiulian.view.activity.mine

import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.ShopData
import com.lorveno.zhongjiulian.view.activity.goods.ShopShowActivity
import app.base.BaseNoDataFragment
import app.dialog2.DialogHelper
import app.mine.callback.CancelShopCollection
import app.mine.callback.CollectionShopActions
import app.net.callbacks.ShopListCallback
import app.net.callbacks.ShopRequestStubThree
import app.adapter.ShopCollectionAdapter
import kotlinx.android.synthetic.main.activity_collection_shop.*
import org.xutils.http.HttpMethod

class CollectionShopActivity : BaseNoDataFragment(){
    @JvmField val request = ShopRequestStubThree()

    companion object {
        const val REFRESH_INDEX = 0
    }

    @JvmField val shopList = mutableListOf<ShopData>()

    override fun initData() {
        //给refreshLayout添加事件
        act_collection_shop_refresh_layout.listView.setOnItemClickListener { parent, view, position, id ->
            val data = parent.getItemAtPosition(position) as ShopData
            // The whole ShopData row goes to the shop screen, not just an id.
            ShopShowActivity.start(this,data)
        }

        act_collection_shop_refresh_layout.onPullDownListener = { loadData(true) }
        act_collection_shop_refresh_layout.onPullUpListener = { loadData(false) }
    }

    private var pageNo = 1
    /** 刷新数据 */
    fun loadData(refresh:Boolean){
        // A refresh restarts at page one. A load-more reuses the page left by the last list
        // callback.
        if (refresh)pageNo = 1
        // pageNo grows only when a list arrives. After refreshing, page 1 sets it to 2, so the
        // next pull-up requests page 2. Without a callback, the same page is requested again.
        val callBack: (List<ShopData>) -> Unit = { list ->
            if (refresh)shopList.clear()
            shopList.addAll(list)
            adapter.setData(shopList)
            pageNo++
        }
        // Stops the refresh indicator, then toggles the empty view from shopList as it stands
        // after this request.
        val callBackFinish = {
            act_collection_shop_refresh_layout.finishRefresh()
            //显示无数据界面
            showNoDataLayout(shopList.isEmpty())
        }
        val params = hashMapOf("page" to pageNo, "limit" to 10)
        request.send(this,"admarthouse/page",params, HttpMethod.POST,
            callBack = ShopListCallback(callBack),callBackFinish = callBackFinish)
    }

    private val adapter = ShopCollectionAdapter(this, R.layout.list_collection_shop_item) { adapter, index ->
        DialogHelper.showDialog2(this, null, "确认取消收藏", true,
            btnConfirm = CancelShopCollection(CollectionShopActions(this), index, adapter))
    }

    override fun getLayoutId()= R.layout.activity_collection_shop
    override fun initViews() {
        showNoDataLayout(false)
        val listView = act_collection_shop_refresh_layout.listView
        listView.setSelector(R.color.transparent)
        listView.adapter = adapter
        loadData(true)
    }
}
