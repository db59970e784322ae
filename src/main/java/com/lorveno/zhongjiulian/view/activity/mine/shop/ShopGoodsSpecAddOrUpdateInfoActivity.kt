/*
 * Edits the specs of one goods item. Spec categories and their values fill a head section, and
 * every combination of values across the non-empty categories becomes a content row with price,
 * stock, picture and on-shelf inputs. initViews loads the categories and the saved combination
 * rows from the intent, then folds the saved values back into the categories. The add and delete
 * listeners change goodsSpecs and call refreshHeadViews or refreshChildViews, which rebuild
 * childSpecRows from scratch through buildChildSpecs. The menu button checks the rows, then either
 * asks the server to delete combinations that no longer exist or saves the current rows.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsSpecData
import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData
import com.lorveno.zhongjiulian.view.layout.MyNavigation

import app.base.BaseNoDataFragment
import app.base2.MainApplication
import app.net.callbacks.GoodsSpecSaveRequest
import app.net.callbacks.ShowMessageCallback3
import app.shop.activity.callback.DiscountPriceWatcher
import app.shop.activity.callback.ErrorToastFinishCallback
import app.shop.activity.callback.GoodsAddOrUpdateController
import app.shop.activity.callback.RetailPriceWatcher
import app.shop.activity.callback.SaveGoodSpecCallback
import app.shop.activity.callback.SpecImageHolder
import app.shop.activity.callback.SpecImageUploadCallback
import app.shop.activity.callback.StockTextWatcher
import app.dialog2.DialogHelper
import app.dialog2.ImagePicker
import app.image.ImageLoader
import unnamed.ShopSpecClickListener

import org.xutils.http.HttpMethod
import org.xutils.x

class ShopGoodsSpecAddOrUpdateInfoActivity : BaseNoDataFragment() {
    @JvmField
    val goodsSpecRequest = GoodsSpecSaveRequest()
    /**
     * Spec categories in display order. The head item at position i, and the index its listeners
     * capture, both refer to element i.
     */
    @JvmField
    val goodsSpecs: ArrayList<GoodsSpecData> = ArrayList()
    /**
     * Combination rows currently shown, cleared and refilled by every refreshChildViews call; row
     * i matches the i-th content view.
     */
    @JvmField
    val childSpecRows: ArrayList<ShopGoodsSpecChildData> = ArrayList()
    @JvmField
    var pictureView: ImageView? = null
    @JvmField
    var editingIndex = -1
    /**
     * Combination rows that came in with the intent. Rebuilt rows reuse these objects when the
     * title matches, and any saved row not rebuilt is sent for deletion.
     */
    val originalChildSpecs: ArrayList<ShopGoodsSpecChildData> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_goods_spec_add_or_update_info
    }

    override fun initViews() {
        goodsSpecs.clear()
        // Both extras must be present, because casting a missing extra to a non-null list throws.
        goodsSpecs.addAll((intent.getSerializableExtra("list") as ArrayList<GoodsSpecData>))
        originalChildSpecs.clear()
        originalChildSpecs.addAll(((intent.getSerializableExtra("listChild") as ArrayList<ShopGoodsSpecChildData>)))
        // Each saved row stores its value names in title and the matching category ids in idStr,
        // both comma-joined in the same order. For example, "红,大" with "3,5" adds "红" to category
        // 3 and "大" to category 5. A category id missing from goodsSpecs makes first throw, and a
        // non-numeric id makes toInt throw.
        originalChildSpecs.forEach { data ->
            val titles = data.title.split(",")
            val ids = data.idStr.split(",")
            ids.forEachIndexed { i, s ->
                goodsSpecs.first { it.id == s.toInt() }.let {
                    // Several saved rows share values, so this check keeps each value only once
                    // per category.
                    if (!it.list.contains(titles[i]))
                        it.list.add(titles[i])
                }
            }
        }
        // Draws the head, which in turn builds and draws the combination rows.
        refreshHeadViews()
    }

    override fun initData() {
        val myNavigation = findViewById<MyNavigation>(R.id.act_layout_my_navigation)
        myNavigation.setMenuButton("完成") {
            // A saved row counts as deleted when no current row has the same title.
            var deletes = mutableListOf<ShopGoodsSpecChildData>()
            originalChildSpecs.forEach {
                var match = childSpecRows.firstOrNull({ child -> child.title == it.title })
                if (match == null) {
                    deletes.add(it)
                }
            }
            // Only rows switched on-shelf need non-zero stock and prices; rows left off-shelf may
            // keep zeros.
            var hasEmptyValue = childSpecRows.any { it.isUp && (it.stock == 0 || it.youHuiPrice == 0f || it.lingShouPrice == 0f) }
            if (hasEmptyValue) {
                DialogHelper.showMessageDialog(this, content = "上架规格库存，价格都不能为0")
            } else {
                // This check covers every row, on-shelf or not. For example, a 12.5 discount price
                // with a 10 retail price is refused.
                var hasHigherDiscount = childSpecRows.any { it.youHuiPrice > it.lingShouPrice }
                if (hasHigherDiscount) {
                    DialogHelper.showMessageDialog(this, content = "优惠价格不能超过零售价格")
                } else {
                    // When anything was deleted, this tap sends only the delete request with the
                    // saved rows' ids, and the save branch below does not run on the same tap.
                    if (deletes.isNotEmpty()) {
                        var ids = deletes.map { it.id }

                        goodsSpecRequest.send(
                            this,
                            "goodspecprice/delete",
                            ids,
                            HttpMethod.POST,
                            ShowMessageCallback3(SaveGoodSpecCallback(GoodsAddOrUpdateController(this))),
                            showLoading = true
                        )
                    } else {
                        if (childSpecRows.isNotEmpty()) {
                            // A missing goodsId extra is sent as an empty string.
                            var goodsId = intent.getStringExtra("goodsId") ?: ""
                            goodsSpecRequest.saveGoodsSpecs(
                                this,
                                goodsId,
                                childSpecRows,
                                ErrorToastFinishCallback(GoodsAddOrUpdateController(this)) as (String) -> Unit
                            )
                        } else {
                            // Reached when every category is empty, so buildChildSpecs produced no
                            // rows.
                            DialogHelper.showMessageDialog(this, content = "没有规格需要新增、修改")
                        }
                    }
                }
            }
        }
    }

    fun refreshHeadViews() {
        val linearLayout =
            findViewById<LinearLayout>(R.id.act_shop_goods_spec_add_or_update_info_linear_head)
        // Every head item is re-inflated, so each listener receives the index its category has now
        // rather than the one it had before a delete.
        linearLayout.removeAllViews()
        goodsSpecs.forEachIndexed { index, goodsSpecData ->
            val itemView =
                layoutInflater.inflate(R.layout.list_shop_goods_spec_add_or_update_info_head_item, null)
            val titleView =
                itemView.findViewById<TextView>(R.id.list_shop_goods_spec_add_or_update_info_head_item_tv_title)
            titleView.text = goodsSpecData.specName
            itemView.findViewById<TextView>(R.id.list_shop_goods_spec_add_or_update_info_head_item_tv_delete)
                .setOnClickListener(
                    DeleteSpecClickListener(
                        goodsSpecData,
                        itemView,
                        linearLayout,
                        this
                    )
                )
            itemView.findViewById<TextView>(R.id.list_shop_goods_spec_add_or_update_info_head_item_tv_add)
                .setOnClickListener(
                    AddSpecClickListener(
                        index,
                        linearLayout,
                        this
                    )
                )

            //增加或者移除规格里面的子项目
            val childLinearLayout =
                itemView.findViewById<LinearLayout>(R.id.list_shop_goods_spec_add_or_update_info_head_item_layout)
            childLinearLayout.removeAllViews()
            // Each chip's delete listener holds the value itself, so removal finds it by equality
            // in the category's list.
            goodsSpecs[index].list.forEach { childSpec ->
                val childSpecView = layoutInflater.inflate(
                    R.layout.list_shop_goods_spec_add_or_update_info_head_child_item,
                    null
                )
                val titleTextView =
                    childSpecView.findViewById<TextView>(R.id.list_shop_goods_spec_add_or_update_info_head_child_item_tv_title)
                titleTextView.text = childSpec
                val deleteImageView =
                    childSpecView.findViewById<ImageView>(R.id.list_shop_goods_spec_add_or_update_info_head_child_item_img_delete)
                deleteImageView.setOnClickListener(
                    DeleteChildSpecClickListener(
                        childSpecView,
                        childSpec,
                        childLinearLayout,
                        index,
                        linearLayout,
                        this
                    )
                )
                childLinearLayout.addView(childSpecView)
            }

            linearLayout.addView(itemView)

        }
        // Rows are rebuilt after the head so they match the categories just drawn.
        refreshChildViews()
    }

    /**
     * 一个规格一个规格地组合出子规格，所以用递归来做
     */
    fun buildChildSpecs(title: String, id: String, index: Int) {
        // title and id carry the comma-joined values and category ids chosen so far. With A(id
        // 1)=[红,蓝], B(id 2)=[] and C(id 3)=[大], the call ("", "", 0) yields "红,大"/"1,3" and
        // "蓝,大"/"1,3", because B is skipped.
        if (goodsSpecs.size <= index) {
            return
        }
        // An empty category contributes nothing; if it is the last category, this branch ends
        // without adding a row.
        if (goodsSpecs[index].list.isEmpty()) {
            if (goodsSpecs.size > index + 1) {
                buildChildSpecs(title, id, index + 1)
            }
        } else {
            goodsSpecs[index].list.forEach {
                var childTitle = if (title.isNotBlank()) title + "," + it else it
                var childId = if (id.isBlank()) goodsSpecs[index].id.toString() else id + "," + goodsSpecs[index].id

                // A value becomes a leaf row once no later category has values, so trailing empty
                // categories don't drop the row.
                if (goodsSpecs.drop(index + 1).any { spec -> spec.list.isNotEmpty() }) {
                    buildChildSpecs(childTitle, childId, index + 1)
                } else {
                    // Matching by title alone reuses the saved row object, which keeps its id,
                    // prices, stock, picture and switch state.
                    if (originalChildSpecs.any { it.title == childTitle }) {
                        childSpecRows.add(originalChildSpecs.first { it.title == childTitle })
                    } else {
                        // New combinations start with zero prices and stock, an empty picture and
                        // the switch off.
                        childSpecRows.add(
                            ShopGoodsSpecChildData(
                                0,
                                childTitle,
                                childId,
                                0f,
                                0f,
                                0,
                                "",
                                false
                            )
                        )
                    }
                }
            }
        }

    }

    fun refreshChildViews() {
        // Clearing first keeps rows from the previous build out of the new list.
        childSpecRows.clear()
        val linearLayout =
            findViewById<LinearLayout>(R.id.act_shop_goods_spec_add_or_update_info_linear_content)
        linearLayout.removeAllViews()
        buildChildSpecs("", "", 0)
        // Positions passed to watchers and listeners match childSpecRows only until the next
        // rebuild, which re-creates all of these views and listeners.
        childSpecRows.forEachIndexed { index, shopGoodsSpecChildData ->

            val childSpecView = layoutInflater.inflate(
                R.layout.list_shop_goods_spec_add_or_update_info_content_item,
                null
            )
            val titleTextView =
                childSpecView.findViewById<TextView>(R.id.list_shop_goods_spec_add_or_update_info_content_item_tv_title)
            titleTextView.text = shopGoodsSpecChildData.title

            //显示已经设置的优惠价格
            val youHuiTextView =
                childSpecView.findViewById<EditText>(R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_price_1)
            // A zero price leaves the field empty instead of showing 0.0. The text is set before
            // the watcher is added, so filling the field does not trigger the watcher.
            if (shopGoodsSpecChildData.youHuiPrice > 0f) {
                youHuiTextView.setText(shopGoodsSpecChildData.youHuiPrice.toString())
            }
            youHuiTextView.addTextChangedListener(
                DiscountPriceWatcher(shopGoodsSpecChildData, index, linearLayout, this)
            )

            //显示已经设置的零售价格
            val lingShouTextView =
                childSpecView.findViewById<EditText>(R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_price_2)
            if (shopGoodsSpecChildData.lingShouPrice > 0f) {
                lingShouTextView.setText(shopGoodsSpecChildData.lingShouPrice.toString())
            }
            lingShouTextView.addTextChangedListener(
                RetailPriceWatcher(shopGoodsSpecChildData, index, linearLayout, this)
            )

            //显示已经设置的库存
            val stockTextView =
                childSpecView.findViewById<EditText>(R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_stock)
            // A zero stock leaves the field empty, and as with the prices the text is set before
            // its watcher is attached.
            if (shopGoodsSpecChildData.stock > 0)
                stockTextView.setText(shopGoodsSpecChildData.stock.toString())

            stockTextView.addTextChangedListener(
                StockTextWatcher(shopGoodsSpecChildData, index, linearLayout, this)
            )

            //显示已经设置的图片
            val picImageView =
                childSpecView.findViewById<ImageView>(R.id.list_shop_goods_spec_add_or_update_info_content_item_img_pic)
            if (shopGoodsSpecChildData.img.isNotBlank()) {
                // A picture is loaded only when the row has an image path; otherwise the view
                // keeps whatever the layout sets.
                x.image().bind(
                    picImageView,
                    shopGoodsSpecChildData.img,
                    ImageLoader.buildImageOptions(
                        ImageView.ScaleType.CENTER_CROP,
                        ImageLoader.defaultWidth,
                        ImageLoader.defaultHeight
                    )
                )
            }
            // The picture and switch listeners differ only in their first argument, 0 here and 1
            // for the switch, plus the view they are given.
            picImageView.setOnClickListener(
                ShopSpecClickListener(
                    0,
                    index,
                    picImageView,
                    shopGoodsSpecChildData,
                    linearLayout,
                    this
                )
            )

            //显示已经设置的上下架的状态
            val productUpSwitch =
                childSpecView.findViewById<Switch>(R.id.list_shop_goods_spec_add_or_update_info_content_item_switch)
            // Setting isChecked before attaching a click listener is silent, because click
            // listeners fire on taps and not on programmatic changes.
            productUpSwitch.isChecked = shopGoodsSpecChildData.isUp
            productUpSwitch.setOnClickListener(
                ShopSpecClickListener(
                    1,
                    index,
                    productUpSwitch,
                    shopGoodsSpecChildData,
                    linearLayout,
                    this
                )
            )

            linearLayout.addView(childSpecView)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled here; results for other codes are ignored.
        if (requestCode == 0) {
            // An empty grantResults (an interrupted request) counts as not granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                ImagePicker.showPickerDialog(this)
                // Returning here skips the permission toast below once every permission is
                // granted.
                return
            }
            Toast.makeText(MainApplication.getInstance(), "请打开摄像头权限", Toast.LENGTH_SHORT).show()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, as are request codes other than 1000 to 1002.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000, 1001, 1002
                -> {
                    ImagePicker.handleActivityResult(
                        this,
                        null,
                        requestCode,
                        data,
                        { path ->
                            val callBack = SpecImageUploadCallback(SpecImageHolder(this))
                            //取消上一个还没结束的任务，再处理新选的图片
                            val runningTask = ImagePicker.compressTask
                            if (runningTask != null && !runningTask.isCancelled) {
                                ImagePicker.compressTask?.cancel(true)
                            }
                            ImagePicker.compressTask = null
                            val task = ImagePicker.CompressImageTask(this, path, 6144, callBack)
                            // The new task is stored in ImagePicker's shared slot before it
                            // starts, so the next pick can find and cancel it.
                            ImagePicker.compressTask = task
                            // THREAD_POOL_EXECUTOR lets the compression run alongside other
                            // AsyncTasks instead of queuing behind them on the default serial
                            // executor.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        }
                    )
                }
            }
        }
    }

}
