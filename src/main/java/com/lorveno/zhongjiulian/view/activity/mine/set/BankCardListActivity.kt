/*
 * Shows the user's bank cards in a refreshable list filled by posting an empty parameter map to
 * "user/account". initViews hides the empty view, attaches the adapter with load-more disabled,
 * and runs the first load. initData adds a navigation button that opens
 * BankCardAddOrUpdateActivity with a null card and an item click that opens it with the tapped
 * card. A RESULT_OK return from either launch reloads the list, so edits show without a manual
 * refresh.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set

import android.app.Activity
import android.content.Intent
import android.widget.AdapterView
import app.base.BaseNoDataFragment
import app.net.callbacks.BankCardCallback
import app.net.callbacks.ShopStateHolder
import app.adapter.BankCardAdapter
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.BankCardData
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import org.xutils.http.HttpMethod
import java.io.Serializable

/**
 * 我的银行卡列表界面。
 */
class BankCardListActivity: BaseNoDataFragment() {
    companion object {
        /**
         * Request code for adding a card; editing uses the literal 1, and onActivityResult accepts
         * both.
         */
        const val ADD_REQUEST_CODE = 0
    }

    private val httpClient = ShopStateHolder()
    private val adapter = BankCardAdapter(this, R.layout.list_bank_card_item)

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_card_list
    }

    override fun initViews() {
        // Hide the empty view until the first load reports whether any cards exist.
        showNoDataLayout(false)

        val refreshLayout = findViewById<BaseRefreshLayout>(R.id.act_bank_card_refresh_layout)
        refreshLayout.autoLoad = true
        refreshLayout.canLoadMore = false

        val listView = refreshLayout.listView
        listView.setSelector(R.color.transparent)
        listView.adapter = adapter

        loadBankCards()
    }

    override fun initData() {
        // 添加按钮
        findViewById<MyNavigation>(R.id.act_layout_my_navigation).setMenuButton("\u65b0\u589e") {
            val intent = Intent(this, BankCardAddOrUpdateActivity::class.java)
            // The cast picks the Serializable overload of putExtra, so the extra is present but
            // null, which marks add mode.
            intent.putExtra("bankCardData", null as Serializable?)
            startActivityForResult(intent, ADD_REQUEST_CODE)
        }

        // 点击更新银行卡
        findViewById<BaseRefreshLayout>(R.id.act_bank_card_refresh_layout).listView.apply {
            onItemClickListener = AdapterView.OnItemClickListener { parent, _, pos, _ ->
                val item = parent.getItemAtPosition(pos) as BankCardData
                val intent = Intent(this@BankCardListActivity, BankCardAddOrUpdateActivity::class.java)
                intent.putExtra("bankCardData", item)
                startActivityForResult(intent, 1)
            }
        }

        // 刷新监听
        findViewById<BaseRefreshLayout>(R.id.act_bank_card_refresh_layout).setOnRefreshListener(onLoadMore = {
            loadBankCards()
        })
    }

    fun loadBankCards() {
        val params = HashMap<String, Any>()
        val callBack: (list: List<BankCardData>) -> Unit = { list ->
            adapter.setData(list)
        }
        // Given as the finish callback, it stops the refresh indicator and shows the empty view
        // when the adapter holds zero items.
        val callBackFinish: () -> Unit = {
            findViewById<BaseRefreshLayout>(R.id.act_bank_card_refresh_layout).loadMoreFinish()
            showNoDataLayout(adapter.items.isEmpty())
        }
        httpClient.post(this, "user/account", params, HttpMethod.POST, BankCardCallback(callBack),
            callBackFinish = callBackFinish)
    }

    // 新增（0）或修改（1）银行卡成功返回后重新加载列表
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Codes other than add (0) and edit (1) are ignored even on RESULT_OK.
            if (requestCode == ADD_REQUEST_CODE || requestCode == 1) {
                loadBankCards()
            }
        }
    }
}
