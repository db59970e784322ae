/*
 * Shows a merchant's orders under four status tabs, with pull-to-refresh and load-more paging. The
 * first tab comes from the "mineOrderType" extra through selectOrderType, which highlights one tab
 * and calls loadOrders(0). loadOrders posts the status code and page; each accepted response
 * appends to orderList and advances pageNum, and loadGeneration makes responses requested under an
 * earlier tab drop out. The adapter's type 0 row action opens an input dialog whose confirm goes
 * to ScanResultHandler with the row position and adapter.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog2.InputDialog
import app.base.BaseNoDataFragment
import app.net.callbacks.EmptyPlaceholder
import app.net.callbacks.MineOrderListParser
import app.net.callbacks.OrderStatus
import app.shop.activity.callback.ScanResultHandler
import app.adapter.OrderListAdapter
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.MineOrderData
import org.xutils.http.HttpMethod

//商家-订单记录
class ShopOrderListActivity : BaseNoDataFragment() {

    override fun getLayoutId() = R.layout.activity_shop_order_list

    override fun initViews() {
        // The empty layout stays hidden until the first load finishes, when callBackFinish decides
        // it from orderList.
        showNoDataLayout(false)
        findViewById<BaseRefreshLayout>(R.id.act_shop_order_list_refresh_layout).listView.run {
            setSelector(R.color.transparent)
            adapter = this@ShopOrderListActivity.adapter
        }
        // Because currentOrderType starts as NORMAL, any status with another code passes the guard
        // in selectOrderType and triggers the first load; the extra must be present or the
        // non-null cast throws.
        selectOrderType(intent.getSerializableExtra("mineOrderType") as OrderStatus)
    }

    override fun initData() {
        findViewById<TextView>(R.id.act_shop_order_list_tv_daifukuan).setOnClickListener {
            selectOrderType( OrderStatus.DAIFUKUAN)
        }
        findViewById<TextView>(R.id.act_shop_order_list_tv_daifahuo).setOnClickListener {
            selectOrderType(OrderStatus.DAIFAHUO)
        }
        findViewById<TextView>(R.id.act_shop_order_list_tv_daishouhuo).setOnClickListener {
            selectOrderType(OrderStatus.DAISHOUHUO)
        }
        findViewById<TextView>(R.id.act_shop_order_list_tv_daipingjia).setOnClickListener {
            selectOrderType(OrderStatus.YISHOUHUO)
        }

        findViewById<BaseRefreshLayout>(R.id.act_shop_order_list_refresh_layout).run {
            // Pull-to-refresh asks for page 1 again, and load-more asks for the current pageNum.
            onRefresh = {
                loadOrders(1)
            }
            onLoadMore = {
                loadOrders(2)
            }
        }
    }

    /**
     * Starts as NORMAL only so that the first real tab differs from it.
     */
    var currentOrderType: OrderStatus = OrderStatus.NORMAL
    @JvmField
    val api = EmptyPlaceholder()

    //0: 切换类型 1: 刷新 2: 加载更多
    fun loadOrders(loadType: Int) {
        // Type 0 empties the list at once so the old tab's orders never show under the new tab.
        // Type 1 asks for page 1 and keeps the list and paging until data arrives. Type 2 keeps
        // both.
        when (loadType) {
            0 -> {
                // Bumping the generation makes every request still in flight stale, so its data is
                // never added to the new tab's list.
                loadGeneration++
                pageNum = 1
                orderList.clear()
                adapter.setData(orderList)
            }
        }
        val requestGeneration = loadGeneration
        val requestData = HashMap<String, Any>()
        requestData["orderStatus"] = currentOrderType.code
        // Example: after pages 1 and 2 have loaded, pageNum is 3; load-more sends 3, while refresh
        // sends 1, and on arrival the list is cleared, pageNum reset to 1 and then raised to 2.
        requestData["page"] = if (loadType == 1) 1 else pageNum
        api.send(
            this,
            url = "order/my/admart/list",
            requestData = requestData,
            hMethod = HttpMethod.POST,
            dataCallback = MineOrderListParser {
                // A response requested under an earlier tab is ignored.
                if (requestGeneration != loadGeneration) return@MineOrderListParser
                if (loadType == 1) {
                    orderList.clear()
                    pageNum = 1
                }
                orderList.addAll(it)
                adapter.setData(orderList)
                // After this pageNum always names the next page to request.
                pageNum++
            },
            callBackFinish = {
                findViewById<BaseRefreshLayout>(R.id.act_shop_order_list_refresh_layout).finishRefresh()
                showNoDataLayout(orderList.isEmpty())
            }
        )
    }

    var pageNum = 1
    /**
     * Private counter, changed only by loadOrders(0); a response compares it with the value
     * captured when its request was sent.
     */
    private var loadGeneration = 0
    @JvmField
    val orderList = ArrayList<MineOrderData>()

    fun selectOrderType(orderStatus: OrderStatus) {
        // Comparing codes means tapping the tab already shown neither restyles nor reloads.
        if (orderStatus.code == currentOrderType.code) return
        currentOrderType = orderStatus

        // All four tabs are reset to the content color with their underline hidden before the
        // chosen one is highlighted, so only one ever looks selected.
        findViewById<TextView>(R.id.act_shop_order_list_tv_daifukuan).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.tv_content_color
            )
        )
        findViewById<TextView>(R.id.act_shop_order_list_tv_daifukuan_line).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.act_shop_order_list_tv_daifahuo).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.tv_content_color
            )
        )
        findViewById<TextView>(R.id.act_shop_order_list_tv_daifahuo_line).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.act_shop_order_list_tv_daishouhuo).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.tv_content_color
            )
        )
        findViewById<TextView>(R.id.act_shop_order_list_tv_daishouhuo_line).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.act_shop_order_list_tv_daipingjia).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.tv_content_color
            )
        )
        findViewById<TextView>(R.id.act_shop_order_list_tv_daipingjia_line).visibility =
            View.INVISIBLE

        // A status outside the four tabs, such as NORMAL, leaves every tab unhighlighted but still
        // reaches the reload below.
        when (currentOrderType) {
            OrderStatus.DAIFUKUAN -> {
                findViewById<TextView>(R.id.act_shop_order_list_tv_daifukuan).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                findViewById<TextView>(R.id.act_shop_order_list_tv_daifukuan_line).visibility =
                    View.VISIBLE
            }
            OrderStatus.DAIFAHUO -> {
                findViewById<TextView>(R.id.act_shop_order_list_tv_daifahuo).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                findViewById<TextView>(R.id.act_shop_order_list_tv_daifahuo_line).visibility =
                    View.VISIBLE
            }
            OrderStatus.DAISHOUHUO -> {
                findViewById<TextView>(R.id.act_shop_order_list_tv_daishouhuo).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                findViewById<TextView>(R.id.act_shop_order_list_tv_daishouhuo_line).visibility =
                    View.VISIBLE
            }
            OrderStatus.YISHOUHUO -> {
                findViewById<TextView>(R.id.act_shop_order_list_tv_daipingjia).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                findViewById<TextView>(R.id.act_shop_order_list_tv_daipingjia_line).visibility =
                    View.VISIBLE
            }
            else -> {

            }
        }
        // Type 0 empties the list and restarts paging at page 1 for the newly chosen status.
        loadOrders(0)
    }

    /**
     * The row callback passes an action type and position; only type 0 is handled, and any other
     * type does nothing.
     */
    val adapter = OrderListAdapter(
        this,
        R.layout.list_shop_order_list_item,
    ) { orderAdapter, type, pos ->
        when (type) {
            0 -> {
                InputDialog.showInput(
                    this,
                    title = "快递公司",
                    msg = "输入快递公司",
                    inputType = 1,
                    confirmContent = ScanResultHandler(this, pos, orderAdapter)
                )
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0

        @JvmStatic
        fun start(context: Activity, mineOrderType: OrderStatus) {
            // The mineOrderType extra set here is the one initViews casts to OrderStatus.
            val intent = Intent(context, ShopOrderListActivity::class.java)
            intent.putExtra("mineOrderType", mineOrderType)
            context.startActivity(intent)
        }
    }
}
