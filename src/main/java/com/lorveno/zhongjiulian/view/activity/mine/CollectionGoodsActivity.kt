/*
 * Shows the user's collected goods as a paged pull-to-refresh list. Pull-down reloads from page
 * one and replaces goodsList, while pull-up appends the next page. Both go through loadData, which
 * posts to "goodhouse/page" with ten items per page. After each request the no-data layout shows
 * when goodsList is empty. A row's cancel action asks for confirmation, then hands the row index
 * and adapter to CancelGoodsCollection.
 */
package com.lorveno.zhongjiulian.view.activity.mine

import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsData
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity
import app.base.BaseNoDataFragment
import app.dialog2.DialogHelper
import app.mine.callback.CancelGoodsCollection
import app.mine.callback.CollectionGoodsActions
import app.net.callbacks.EmptyRequest2
import app.net.callbacks.MergeListCallback
import app.adapter.CollectionAdapter
import kotlinx.android.synthetic.main.activity_collection_goods.*
import org.xutils.http.HttpMethod

class CollectionGoodsActivity : BaseNoDataFragment() {
    @JvmField val request = EmptyRequest2()

    companion object {
        const val REFRESH_INDEX = 0
    }

    @JvmField val goodsList = mutableListOf<GoodsData>()
    override fun initData() {
        //给refreshLayout添加事件
        act_collection_goods_refresh_layout.listView.setOnItemClickListener { parent, view, position, id ->
            val data = parent.getItemAtPosition(position) as GoodsData
            // Only the row's goodsId is passed to the details screen.
            GoodsInfoActivity.start(this, data.goodsId)
        }
        act_collection_goods_refresh_layout.onPullDownListener = { loadData(true) }
        act_collection_goods_refresh_layout.onPullUpListener = { loadData(false) }
    }

    private var pageNo = 1

    /** 刷新数据 */
    fun loadData(refresh: Boolean) {
        // A refresh restarts at page one. A load-more keeps the page that the last list callback
        // left.
        if (refresh) pageNo = 1
        // pageNo advances only here, once a list arrives. After the first refresh it is 2, so the
        // next pull-up asks for page 2. A request that never reaches this callback leaves the same
        // page to be asked again.
        val callBack: (List<GoodsData>) -> Unit = { list ->
            if (refresh) goodsList.clear()
            goodsList.addAll(list)
            adapter.setData(goodsList)
            pageNo++
        }
        // Runs once the request ends, so the empty view reflects goodsList as it stands then.
        val callBackFinish = {
            act_collection_goods_refresh_layout.finishRefresh()
            //显示无数据界面
            showNoDataLayout(goodsList.isEmpty())
        }
        val params = hashMapOf("page" to pageNo, "limit" to 10)
        request.send(
            this, "goodhouse/page", params, HttpMethod.POST,
            callBack = MergeListCallback(callBack), callBackFinish = callBackFinish
        )
    }

    private val adapter = CollectionAdapter(this, R.layout.list_collection_goods_item) { adapter, index ->
        DialogHelper.showDialog2(this, null, "确认取消收藏", true,
            btnConfirm = CancelGoodsCollection(CollectionGoodsActions(this), index, adapter))
    }

    override fun getLayoutId() = R.layout.activity_collection_goods
    override fun initViews() {
        showNoDataLayout(false)
        val listView = act_collection_goods_refresh_layout.listView
        listView.setSelector(R.color.transparent)
        listView.adapter = adapter
        // The first page loads only after the adapter is attached, so setData has a list view to
        // fill.
        loadData(true)
    }


}
