/*
 * Shows the user's saved receiving addresses in a pull-to-refresh list and handles setting a
 * default, editing, adding and deleting them through AddressListController, which holds the loaded
 * list and reloads it. Row actions come from the adapter's callback as a code plus a row position,
 * and each handler is given that position together with the adapter so it can update the list
 * afterwards. When the static addressSelectedCallback is set, tapping a row hands that address to
 * the callback and closes the screen, which lets this screen work as an address picker.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set

import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import app.base.BaseNoDataFragment
import app.net.callbacks.AddressListController
import app.net.callbacks.DeleteAddressAction
import app.net.callbacks.SetDefaultAddressCallback
import app.net.callback.RecommendCodeApi
import app.adapter.ReceivingAddressAdapter
import app.dialog2.DialogHelper
import org.xutils.http.HttpMethod

/**
 * 收获地址
 */
class ReceivingGoodsAddressListActivity : BaseNoDataFragment() {
    /**
     * Shared by the row actions, the first load and the refresh; the row handlers read its
     * addresses list by adapter position.
     */
    val presenter = AddressListController()

    // action: 0 = set as default, 1 = edit, 2 = delete
    val adapter =
        ReceivingAddressAdapter(this, R.layout.list_receiving_goods_address_list_item) { action, position, listAdapter ->
            when (action) {
                0 -> {
                    // The id is read from presenter.addresses at the position the adapter
                    // reported, so the adapter rows and that list must stay in the same order.
                    val params =
                        hashMapOf("addressId" to presenter.addresses[position].id)
                    // Posts the new default to the server; SetDefaultAddressCallback gets the
                    // presenter, position and adapter so it can update the list from the response.
                    RecommendCodeApi.send(
                        this,
                        "address/api/default/update",
                        params,
                        HttpMethod.POST,
                        SetDefaultAddressCallback(presenter, position, listAdapter)
                    )
                }

                1 -> {
                    presenter.editAddress(
                        this, position, listAdapter,
                        findViewById(R.id.act_receiving_goods_list_refresh_layout)
                    )
                }
                // Deletion runs only through the dialog's ok action, so nothing is removed until
                // the user confirms.
                2 -> {
                    DialogHelper.showDialog(
                        this,
                        message = "确认删除地址",
                        confirmTextColor = true,
                        ok = DeleteAddressAction(
                            presenter, this, position, listAdapter
                        )
                    )
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_receiviing_goods_address_list

    override fun initViews() {
        // Starts with the no-data view hidden, whatever the load later returns.
        showNoDataLayout(false)
        val refreshLayout =
            findViewById<BaseRefreshLayout>(R.id.act_receiving_goods_list_refresh_layout).apply {
                isPullRefreshEnable = true
                // The list is loaded whole; pull-up paging is turned off.
                isPullLoadEnable = false
            }

        refreshLayout.listView.setSelector(R.color.transparent)

        // The adapter is attached before the first load so the loaded rows have a list to appear
        // in.
        refreshLayout.listView.adapter = adapter
        // The first load passes true, while the pull-to-refresh reload below passes false.
        presenter.loadAddresses(
            this, true, adapter,
            findViewById(R.id.act_receiving_goods_list_refresh_layout)
        )
    }

    override fun initData() {
        findViewById<MyNavigation>(R.id.act_layout_my_navigation)
            .setMenuButton("新增") {
                // Position -1 asks editAddress for a new address, whereas the edit action passes
                // the index of an existing row.
                presenter.editAddress(
                    this, -1, adapter,
                    findViewById(R.id.act_receiving_goods_list_refresh_layout)
                )
            }

        findViewById<BaseRefreshLayout>(R.id.act_receiving_goods_list_refresh_layout)
            .listView.setOnItemClickListener { parent, _, position, _ ->
            if (addressSelectedCallback != null) {
                addressSelectedCallback?.invoke(parent.getItemAtPosition(position) as ReceivingGoodsAddressData)
                finish()
            }
        }

        findViewById<BaseRefreshLayout>(R.id.act_receiving_goods_list_refresh_layout)
            .onRefresh {
                presenter.loadAddresses(
                    this, false, adapter,
                    findViewById(R.id.act_receiving_goods_list_refresh_layout)
                )
            }
    }

    companion object {
        /**
         * Static and exposed as a plain Java field, so it must be set before this screen opens,
         * and it stays set for later instances until replaced.
         */
        @JvmField
        var addressSelectedCallback: ((ReceivingGoodsAddressData) -> Unit)? = null

        /** The form CommitOrderActivity sets the pick callback with. */
        fun setAddressSelectedCallback(callback: (ReceivingGoodsAddressData) -> Unit) {
            addressSelectedCallback = callback
        }
    }
}
