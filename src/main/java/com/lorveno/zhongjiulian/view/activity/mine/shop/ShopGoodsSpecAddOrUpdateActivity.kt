/*
 * Lets a merchant pick at most two goods specifications from a grid and pass them on to the spec
 * info screen. initViews binds the grid adapter, copies the incoming "list" extra into
 * selectedChildren, and posts the spec list request, whose response goes to a callback built with
 * this screen. A tap flips isSelect on an entry of goodsSpecs, and the confirm button forwards the
 * selected specs, goodsId and selectedChildren with request code 0; an OK result for that request
 * also closes this screen.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.content.Intent
import android.widget.GridView
import app.dialog2.DialogHelper
import app.base.BaseNoDataFragment
import app.net.callbacks.EmptyHolder
import app.net.callbacks.ParseGoodsSpecCallback
import app.shop.activity.callback.ShopSpecLoadCallback
import app.adapter.GoodsSpecAdapter
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsSpecData
import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import org.xutils.http.HttpMethod

//商家添加商品-规格列表
class ShopGoodsSpecAddOrUpdateActivity : BaseNoDataFragment() {

    override fun getLayoutId() = R.layout.activity_shop_goods_spec_add_or_update

    override fun initViews() {
        findViewById<GridView>(R.id.act_shop_goods_spec_add_or_update_grid_view).adapter =
            adapter

        selectedChildren.clear()
        // The caller must supply a "list" extra holding an ArrayList, because the non-null cast
        // throws otherwise; clearing then adding keeps the same list object that confirm later
        // forwards.
        selectedChildren.addAll(intent.getSerializableExtra("list") as ArrayList<ShopGoodsSpecChildData>)

        api.send(
            this,
            url = "categorySpec/goodspec/com/list",
            requestData = null,
            hMethod = HttpMethod.POST,
            dataCallback = ParseGoodsSpecCallback(ShopSpecLoadCallback(this))
        )
    }

    /**
     * Read by the grid tap handler and the confirm button; the position a tap reports indexes
     * straight into this list.
     */
    @JvmField
    val goodsSpecs = ArrayList<GoodsSpecData>()

    //已修改的规格id，不能取消选择
    @JvmField
    val selectedIds = ArrayList<Int>()

    override fun initData() {
        findViewById<MyNavigation>(R.id.act_layout_my_navigation).setMenuButton("确定") {
            val list = ArrayList<GoodsSpecData>()
            goodsSpecs.forEach {
                if (it.isSelect)
                    list.add(it)
            }
            // A missing goodsId is forwarded as an empty string, and it is read here because the
            // next line's local intent hides the activity's own.
            val goodsId = intent.getStringExtra("goodsId") ?: ""
            val intent =
                Intent(this, ShopGoodsSpecAddOrUpdateInfoActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("list", list)
            intent.putExtra("listChild", selectedChildren)
            // Request code 0 is what onActivityResult matches before finishing.
            startActivityForResult(intent, 0)
        }
        findViewById<GridView>(R.id.act_shop_goods_spec_add_or_update_grid_view).setOnItemClickListener { _, _, position, _ ->
            if (!goodsSpecs[position].isSelect) {
                val select = goodsSpecs.filter {
                    it.isSelect
                }
                if (select.size >= 2) {
                    DialogHelper.showMessage(this, msg = "最多只能同时选择两个")
                    return@setOnItemClickListener
                }
            } else if (selectedIds.any {
                    it == goodsSpecs[position].id
                }) {
                DialogHelper.showMessage(this, msg = "修改的规格，不能取消")
                return@setOnItemClickListener
            }
            goodsSpecs[position].isSelect = !goodsSpecs[position].isSelect
            // The whole list is handed back to the adapter after each toggle so the grid redraws
            // the new selection.
            adapter.setData(goodsSpecs)
        }
    }

    val api = EmptyHolder()
    @JvmField
    val adapter =
        GoodsSpecAdapter(this, R.layout.list_shop_goods_spec_add_or_update_item)

    @JvmField
    val selectedChildren = ArrayList<ShopGoodsSpecChildData>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 0)
            finish()
    }
}
