/*
 * Shows the user's orders under one of five status tabs: it highlights the chosen tab and loads
 * that status's orders from "order/my/list". The starting status comes from the "mineOrderType"
 * intent extra. selectStatus recolors the tabs and calls reqData(0), and the refresh layout's
 * refresh and load listeners call reqData(1) and reqData(2). The orders list is the shared state:
 * each successful reply replaces its contents and rebinds the adapter. The adapter's row-button
 * callback reads orders by position to open logistics, fetch goods info, start payment or confirm
 * receipt. refreshList rebinds after outside code has edited orders.
 */
package com.lorveno.zhongjiulian.view.activity.mine.order

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog2.DialogHelper
import app.base.BaseNoDataFragment
import app.net.callbacks.ApiRequest
import app.net.callbacks.ApiRequestOne
import app.net.callbacks.GoodsCallback
import app.net.callbacks.MineOrderListCallback
import app.net.callbacks.OrderStatus
import app.net.callbacks.OutOrderNoCallback
import app.mine.callback.order.GoodsAddOrUpdateController
import app.mine.callback.order.GoodsClickHandler
import app.mine.callback.order.OrderPayClick
import app.mine.callback.order.OrderReceiveAction
import app.adapter.MineOrderAdapter
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.MineOrderData
import org.xutils.http.HttpMethod

class MineOrderListActivity : BaseNoDataFragment() {

    @JvmField val orderRequester = ApiRequestOne()
    override fun getLayoutId(): Int = R.layout.activity_mine_order_list

    /**
     * Starts as NORMAL, which none of the five tabs uses, so the first selectStatus call with any
     * tab status passes the change check and loads; an extra holding NORMAL itself would load
     * nothing and leave every tab grey.
     */
    private var currentStatus = OrderStatus.NORMAL

    override fun initViews() {
        // 不显示空数据
        showNoDataLayout(false)
        val refreshLayout = findViewById<BaseRefreshLayout>(R.id.act_mine_order_list_refresh_layout)
        refreshLayout.showNoMoreData = true
        refreshLayout.pullToLoading = false
        val itemListView = listView
        itemListView.setSelector(R.color.transparent)
        // The footer is added before the adapter is set, the order that older ListView versions
        // require.
        itemListView.addFooterView(TextView(this))
        itemListView.adapter = adapter

        // The cast is non-nullable, so a missing extra or one of another type throws here; callers
        // must put an OrderStatus under "mineOrderType".
        val mineOrderType = intent.getSerializableExtra("mineOrderType") as OrderStatus
        selectStatus(mineOrderType)
    }

    override fun initData() {
        // Each label selects its status, and the fifth label (shouhou) maps to YISHOUHUO; tapping
        // the tab that is already active does nothing, because selectStatus ignores an unchanged
        // code.
        findViewById<TextView>(R.id.act_mine_order_list_tv_daifukuan).setOnClickListener {
            selectStatus(
                OrderStatus.DAIFUKUAN
            )
        }
        findViewById<TextView>(R.id.act_mine_order_list_tv_daifahuo).setOnClickListener {
            selectStatus(
                OrderStatus.DAIFAHUO
            )
        }
        findViewById<TextView>(R.id.act_mine_order_list_tv_daishouhuo).setOnClickListener {
            selectStatus(
                OrderStatus.DAISHOUHUO
            )
        }
        findViewById<TextView>(R.id.act_mine_order_list_tv_daipingjia).setOnClickListener {
            selectStatus(
                OrderStatus.DAIPINGJIA
            )
        }
        findViewById<TextView>(R.id.act_mine_order_list_tv_shouhou).setOnClickListener {
            selectStatus(
                OrderStatus.YISHOUHUO
            )
        }
        val refreshLayout = findViewById<BaseRefreshLayout>(R.id.act_mine_order_list_refresh_layout)
        // Refresh resets page before requesting, while load leaves page as it is; both send the
        // same request otherwise.
        refreshLayout.onRefreshListener = {
            reqData(1)
        }
        refreshLayout.onLoadListener = {
            reqData(2)
        }
    }

    /**
     * Looks the refresh layout up again on every access instead of keeping a reference.
     */
    private val listView: ListView
        get() = findViewById<BaseRefreshLayout>(R.id.act_mine_order_list_refresh_layout).listView

    private var page = 1

    // 0：切换状态后清空重新加载，1：下拉刷新，2：上拉加载
    fun reqData(type: Int) {
        // Type 0 empties orders and the adapter before sending, so rows of the previous tab
        // disappear while the new request is pending; type 2, or any value other than 0 and 1,
        // skips both resets.
        when (type) {
            1 -> {
                page = 1
            }
            0 -> {
                page = 1
                orders.clear()
                adapter.setData(orders)
            }
        }

        // The body holds only currentStatus.code. On success the reply replaces orders rather than
        // being appended, the adapter is rebound and page grows by one; for example, a refresh
        // sets page to 1 and a successful reply leaves it at 2. The finish block then stops the
        // refresh indicator and shows the no-data layout exactly when orders is empty.
        orderRequester.send(
            this,
            "order/my/list",
            hashMapOf("orderStatus" to currentStatus.code),
            HttpMethod.POST,
            MineOrderListCallback { list: List<MineOrderData> ->
                orders.clear()
                orders.addAll(list)
                adapter.setData(orders)
                page++
            }, callbackFinish = {
                findViewById<BaseRefreshLayout>(R.id.act_mine_order_list_refresh_layout).stopRefresh()
                showNoDataLayout(orders.isEmpty())
            })
    }


    fun selectStatus(type: OrderStatus) {
        // Compares codes rather than instances, so reselecting the active status neither recolors
        // the tabs nor reloads.
        if (type.code != currentStatus.code) {
            currentStatus = type

            // Every tab is first set to grey with its underline hidden, so only the branch matched
            // below ends up highlighted; a status outside the five matches no branch and leaves
            // all tabs grey.
            findViewById<TextView>(R.id.act_mine_order_list_tv_daifukuan).setTextColor(
                Color.parseColor(
                    "#787878"
                )
            )
            findViewById<TextView>(R.id.act_mine_order_list_tv_daifukuan_line).visibility =
                View.INVISIBLE
            findViewById<TextView>(R.id.act_mine_order_list_tv_daifahuo).setTextColor(
                Color.parseColor(
                    "#787878"
                )
            )
            findViewById<TextView>(R.id.act_mine_order_list_tv_daifahuo_line).visibility =
                View.INVISIBLE
            findViewById<TextView>(R.id.act_mine_order_list_tv_daishouhuo).setTextColor(
                Color.parseColor(
                    "#787878"
                )
            )
            findViewById<TextView>(R.id.act_mine_order_list_tv_daishouhuo_line).visibility =
                View.INVISIBLE
            findViewById<TextView>(R.id.act_mine_order_list_tv_daipingjia).setTextColor(
                Color.parseColor(
                    "#787878"
                )
            )
            findViewById<TextView>(R.id.act_mine_order_list_tv_daipingjia_line).visibility =
                View.INVISIBLE
            findViewById<TextView>(R.id.act_mine_order_list_tv_shouhou).setTextColor(
                Color.parseColor(
                    "#787878"
                )
            )
            findViewById<TextView>(R.id.act_mine_order_list_tv_shouhou_line).visibility =
                View.INVISIBLE
            when (currentStatus.ordinal) {
                OrderStatus.DAIFUKUAN.ordinal -> {
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daifukuan).setTextColor(
                        ContextCompat.getColor(this, R.color.main_color)
                    )
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daifukuan_line).visibility =
                        View.VISIBLE
                }

                OrderStatus.DAIFAHUO.ordinal -> {
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daifahuo).setTextColor(
                        ContextCompat.getColor(this, R.color.main_color)
                    )
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daifahuo_line).visibility =
                        View.VISIBLE
                }

                OrderStatus.DAISHOUHUO.ordinal -> {
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daishouhuo).setTextColor(
                        ContextCompat.getColor(this, R.color.main_color)
                    )
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daishouhuo_line).visibility =
                        View.VISIBLE
                }

                OrderStatus.DAIPINGJIA.ordinal -> {
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daipingjia).setTextColor(
                        ContextCompat.getColor(this, R.color.main_color)
                    )
                    findViewById<TextView>(R.id.act_mine_order_list_tv_daipingjia_line).visibility =
                        View.VISIBLE
                }

                OrderStatus.YISHOUHUO.ordinal -> {
                    findViewById<TextView>(R.id.act_mine_order_list_tv_shouhou).setTextColor(
                        ContextCompat.getColor(this, R.color.main_color)
                    )
                    findViewById<TextView>(R.id.act_mine_order_list_tv_shouhou_line).visibility =
                        View.VISIBLE
                }
            }

            // Clears and reloads for the newly chosen status.
            reqData(0)
        }
    }

    companion object {
        /**
         * Index of the order line whose goodsId the type 1 button looks up; an order whose list is
         * empty would make that lookup fail.
         */
        const val INITIAL_INDEX = 0

        /** Shows the orders list again after a paid order was removed from it. */
        @JvmStatic
        fun refreshList(activity: MineOrderListActivity) {
            // Only rebinds the current contents and updates the no-data layout, and it sends no
            // request, so the caller must already have changed orders.
            activity.adapter.setData(activity.orders)
            activity.showNoDataLayout(activity.orders.isEmpty())
        }
    }

    @JvmField val orders = ArrayList<MineOrderData>()

    // 列表项按钮点击：type 为按钮类型，position 为订单所在位置
    private val adapter = MineOrderAdapter(this, R.layout.list_mine_order_list_item) { adapter, type, position ->
        when (type) {
            // Buttons 6, 2 and 0 only show a not-yet-available notice and change nothing.
            6 -> {
                DialogHelper.showDialog(
                    this,
                    content = "暂未开通，敬请期待"
                )
            }

            // Asks the user to confirm receipt; on the sure button, OrderReceiveAction gets the
            // row position and the adapter that raised the click.
            5 -> {
                DialogHelper.showDialog(
                    this,
                    content = "请确定是否收到商品",
                    showCancel = true,
                    sureCallback = OrderReceiveAction(GoodsAddOrUpdateController(this), position, adapter)
                )
            }

            // Opens the logistics screen with this order's expressNumber.
            4 -> {
                startActivity(
                    Intent(this, LogisticsActivity::class.java).putExtra(
                        "expressNumber",
                        orders[position].expressNumber
                    )
                )
            }

            // Fetches the pay order for this row's orderId through orderRequester;
            // OutOrderNoCallback hands the reply to OrderPayClick together with the row position.
            3 -> {
                orderRequester.send(
                    this,
                    "order/payOrder/${orders[position].orderId}/fetch",
                    HashMap<String, Any>(),
                    HttpMethod.POST,
                    OutOrderNoCallback(OrderPayClick(GoodsAddOrUpdateController(this), position))
                )
            }

            2 -> {
                DialogHelper.showDialog(
                    this,
                    content = "暂未开通，敬请期待"
                )
            }

            // Requests goods info for the first line of the order and passes the reply through
            // GoodsCallback to GoodsClickHandler.
            1 -> {
                ApiRequest().send(
                    this,
                    "good/info/${orders[position].list[INITIAL_INDEX].goodsId}",
                    HashMap<String, Any>(),
                    HttpMethod.POST,
                    GoodsCallback(GoodsClickHandler(GoodsAddOrUpdateController(this)))
                )
            }

            0 -> {
                DialogHelper.showDialog(
                    this,
                    content = "暂未开通，敬请期待"
                )
            }
        }
    }
}
