/*
 * Shows one paged list of review items that switches between two sources: shop applications from
 * "admart/admart/page" when tabMode is 1, and withdrawal applications from
 * "finance/withdrawalapply/page" otherwise. Both loaders share page, reviewList and adapter. Each
 * reply therefore checks tabMode and drops itself if the user switched tabs while the request was
 * pending. Tab clicks and initViews start a first load (0), and the refresh layout's refresh and
 * loadMore lambdas pass 1 or 2. Every request's complete handler stops the refresh spinner and
 * shows the no-data layout when the list ends up empty.
 */
package com.lorveno.zhongjiulian.view.activity.review

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import app.base.BaseNoDataFragment
import app.dialog.ShopReviewDialog
import app.dialog2.AppConfig
import app.net.callbacks.ReviewData
import app.net.callback.ApiClient
import app.net.callback.MerchantApplyListCallback
import app.net.callback.TransferRecordListCallback
import org.xutils.http.HttpMethod

/**
 * 商铺审核
 */
class ReviewShopActivity : BaseNoDataFragment() {

    /**
     * Read on every reply, refresh, item click and adapter bind, so changing it changes which
     * source the next request uses and which replies are kept.
     */
    var tabMode: Int = 1  // 1为商铺审核,2为转现审核
    @JvmField
    var page = 1;
    @JvmField
    val reviewList: ArrayList<ReviewData> = ArrayList()
    @JvmField
    val adapter = ReviewShopAdapter(this, this, R.layout.list_review_shop_item)

    override fun getLayoutId(): Int = R.layout.activity_review_shop

    fun findViewCached(id: Int): View = findViewById(id)

    /** Closes the loading dialog the request left open. */
    fun dismissLoading() {
        AppConfig.dialog?.dismiss()
        AppConfig.dialog = null
    }



    override fun initViews() {
        showNoDataLayout(false)
        val listView = findViewById<BaseRefreshLayout>(R.id.act_review_shop_refresh_layout).listView
        listView.setSelector(R.color.transparent)
        listView.adapter = adapter
        listView.addFooterView(TextView(this))
        // Only the shop tab is loaded here, because tabMode starts at 1.
        loadPage(0)
    }

    override fun initData() {
        findViewById<TextView>(R.id.act_review_shop_tv_shop).setOnClickListener {
            tabMode = 1
            findViewById<TextView>(R.id.act_review_shop_tv_shop).setTextColor(ContextCompat.getColor(this, R.color.main_color))
            findViewById<TextView>(R.id.act_review_shop_tv_money).setTextColor(ContextCompat.getColor(this, R.color.tv_title_color))
            reviewList.clear()
            adapter.setData(reviewList)
            loadPage(0)
        }
        findViewById<TextView>(R.id.act_review_shop_tv_money).setOnClickListener {
            tabMode = 2
            findViewById<TextView>(R.id.act_review_shop_tv_shop).setTextColor(ContextCompat.getColor(this, R.color.tv_title_color))
            findViewById<TextView>(R.id.act_review_shop_tv_money).setTextColor(ContextCompat.getColor(this, R.color.main_color))
            reviewList.clear()
            adapter.setData(reviewList)
            // The withdrawal tab uses the same first-load path as the shop tab, through
            // requestPage in the companion.
            requestPage(this, 0)
        }
        val refreshLayout = findViewById<BaseRefreshLayout>(R.id.act_review_shop_refresh_layout)
        // A refresh asks for page 1 of the active tab. The shown rows stay until the reply
        // replaces them.
        refreshLayout.refresh = {
            if (tabMode == 1)
                loadPage(1)
            else
                requestPage(this, 1)
        }
        refreshLayout.loadMore = {
            if (tabMode == 1)
                loadPage(2)
            else
                requestPage(this, 2)
        }
        refreshLayout.listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                //加载商铺审核详情弹窗
                if (tabMode == 1) {
                    // The footer row added in initViews carries no ReviewData, so the cast yields
                    // null and the click is ignored.
                    val item = parent!!.getItemAtPosition(position) as? ReviewData ?: return
                    ShopReviewDialog.INSTANCE.showReviewDialog(this@ReviewShopActivity, item.id, "店铺名称:", item.title, true) {
                        hideKeyboard()
                        // The row is dropped locally instead of reloading. Position indexes
                        // reviewList directly because only a footer, not a header, is added.
                        reviewList.removeAt(position)
                        adapter.setData(reviewList)
                    }
                }
            }
        }
    }

    //加载商铺审核列表,0为首次加载,1为刷新,2为加载更多
    fun loadPage(load: Int) {
        // 0 and 1 both ask for page 1. Only 0 empties the list and restarts paging at once; 1
        // leaves both in place until the reply.
        when (load) {
            0 -> {
                page = 1
                reviewList.clear()
                adapter.setData(reviewList)
            }
        }
        val map = hashMapOf<String, Any>("params" to "", "status" to "0")
        // A refresh always sends 1. A first load sends page, which was just reset to 1. A load
        // more sends the stored page.
        map["page"] = if (load == 1) 1 else page
        map["limit"] = 10
        ApiClient.request(this, "admart/admart/page", map, HttpMethod.GET, MerchantApplyListCallback {
            // A shop reply that arrives after switching to the withdrawal tab is discarded, so it
            // cannot mix into the other list.
            if (tabMode != 1) return@MerchantApplyListCallback
            // A first load or refresh replaces the list, while load more appends. For example, a
            // refresh with page 3 resets page to 1, fills the list, then leaves page at 2.
            if (load != 2) {
                reviewList.clear()
                page = 1
            }
            reviewList.addAll(it)
            adapter.setData(reviewList)
            // The counter advances even when the reply is empty.
            page++
        }, complete = {
            findViewById<BaseRefreshLayout>(R.id.act_review_shop_refresh_layout).finishRefreshing()
            showNoDataLayout(reviewList.isEmpty())
        })
    }

    /**
     * requestPage mirrors loadPage but takes the activity explicitly, since companion code has no
     * instance of its own.
     */
    companion object {
        //加载转现审核列表
        private fun requestPage(activity: ReviewShopActivity, load: Int) {
            when (load) {
                0 -> {
                    activity.page = 1
                    activity.reviewList.clear()
                    activity.adapter.setData(activity.reviewList)
                }
            }
            val map = hashMapOf<String, Any>("params" to "", "status" to "0")
            map["page"] = if (load == 1) 1 else activity.page
            map["limit"] = 10
            ApiClient.request(activity, "finance/withdrawalapply/page", map, HttpMethod.GET, TransferRecordListCallback {
                // A withdrawal reply that lands after switching back to the shop tab is dropped.
                if (activity.tabMode == 1) return@TransferRecordListCallback
                if (load != 2) {
                    activity.reviewList.clear()
                    activity.page = 1
                }
                activity.reviewList.addAll(it)
                activity.adapter.setData(activity.reviewList)
                activity.page++
            }, complete = {
                activity.findViewById<BaseRefreshLayout>(R.id.act_review_shop_refresh_layout).finishRefreshing()
                activity.showNoDataLayout(activity.reviewList.isEmpty())
            })
        }
    }
}
