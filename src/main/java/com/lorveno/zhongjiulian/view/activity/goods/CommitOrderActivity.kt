/*
 * Builds an order confirmation screen for one goods specification. initViews reads the spec, shop
 * and goods details from the launching intent, restores a saved default address and draws one row
 * per entry in orderRequest.payOptions. initData wires the address picker, the quantity controls
 * and the submit button. Quantity and address live in fields that refreshSummary and setAddress
 * copy into the views, so every change goes through those two methods. Submitting posts
 * order/submit, and the order number that comes back is handed to the payment path chosen by
 * payMethod.
 */
package com.lorveno.zhongjiulian.view.activity.goods

import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseNoDataFragment
import app.category.NoOpAction
import app.category.PayOptionClickListener
import app.category.PaymentHandler
import app.category.PaymentResultHandler
import app.category.PaymentSubmitAction
import app.category.PaymentSuccessAction
import app.dialog.PayDialog
import app.dialog2.DialogHelper
import app.dialog2.InputDialog
import app.image.ImageLoader
import com.google.gson.Gson
import app.net.callbacks.MallApi
import app.net.callbacks.PayOptions
import app.net.callbacks.StringDataCallback
import app.service.formatFloat
import app.util.SharedPrefs
import app.util.dp
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsSpecificationsData
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData
import com.lorveno.zhongjiulian.view.activity.mine.set.ReceivingGoodsAddressListActivity
import com.lorveno.zhongjiulian.wxapi.WXPayEntryActivity
import org.xutils.http.HttpMethod

// 提交订单

class CommitOrderActivity : BaseNoDataFragment() {

    /**
     * Assigned from the intent at the start of initViews; refreshSummary and the submit handler
     * read it, and reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mGoodsSpecificationsData: GoodsSpecificationsData
    /**
     * Stays null until a saved default or a picked address arrives through setAddress; submit
     * stops with a tip while it is null.
     */
    private var address: ReceivingGoodsAddressData? = null
    /**
     * Starts at 0, the same index as DEFAULT_INDEX, whose row is drawn selected; at submit, 0, 1
     * and 2 each pick a payment branch, and any other value creates the order but starts no
     * payment.
     */
    @JvmField var payMethod = 0 //选择的支付方式
    /**
     * Provides the list of payment rows and also sends the order/submit request.
     */
    val orderRequest = PayOptions()

    /**
     * The controls below never take it under 1.
     */
    var quantity = 1 //购买数量
    override fun getLayoutId(): Int =
        R.layout.activity_commit_order

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        mGoodsSpecificationsData = intent.getSerializableExtra("goodsSpecificationsData") as GoodsSpecificationsData
        // The address is stored as JSON; a blank string means no default, so parsing is skipped
        // and the no-address hint is left as laid out.
        val defaultAddressStr = SharedPrefs.prefs.getString("shared_default_receiving_goods_address_data")
        val defaultAddress = if (defaultAddressStr.isBlank()) null else Gson().fromJson(defaultAddressStr, ReceivingGoodsAddressData::class.java)
        if (defaultAddress != null)
            setAddress(defaultAddress)
        ImageLoader.instance.loadImage(findViewById<ShapeableImageView>(R.id.act_commit_order_img_shop_logo), intent.getStringExtra("shopLogo") ?: "")
        findViewById<TextView>(R.id.act_commit_order_tv_shop_title).text = intent.getStringExtra("shopTitle")
        ImageLoader.instance.loadImage(findViewById<ShapeableImageView>(R.id.act_commit_order_img_goods_pic), mGoodsSpecificationsData.specImage)
        findViewById<TextView>(R.id.act_commit_order_tv_goods_title).text = intent.getStringExtra("goodsTitle")
        findViewById<TextView>(R.id.act_commit_order_tv_price).text = "¥" + mGoodsSpecificationsData.preferentialPrice
        findViewById<TextView>(R.id.act_commit_order_tv_specifications).text = mGoodsSpecificationsData.specValue
        refreshSummary()
        val linearLayoutPay = findViewById<LinearLayout>(R.id.act_commit_order_linear_layout_pay)
        linearLayoutPay.removeAllViews()
        orderRequest.payOptions.forEachIndexed { index, payData ->
            val view = layoutInflater.inflate(R.layout.layout_pay_item, null)
            view.findViewById<ImageView>(R.id.layout_pay_item_img_icon).setImageResource(payData.icon)
            view.findViewById<TextView>(R.id.layout_pay_item_tv_title).text = payData.title
            view.findViewById<TextView>(R.id.layout_pay_item_tv_info).visibility = View.GONE
            // Only the row at DEFAULT_INDEX starts with the selected icon; the others show the
            // unselected one.
            view.findViewById<ImageView>(R.id.layout_pay_item_img_select).setImageResource(if (index == DEFAULT_INDEX) R.mipmap.greem_select else R.mipmap.greem_no_select)
            view.setOnClickListener(PayOptionClickListener(payData, index, linearLayoutPay, this))
            linearLayoutPay.addView(view)
            // Dividers follow rows 0 and 1 only, so with three options no divider trails the last
            // row, and options after index 2 get none.
            if (index < 2) {
                val divider = View(this)
                divider.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_bg))
                linearLayoutPay.addView(divider, LinearLayout.LayoutParams(-1, 1.dp))
            }
        }
    }

    override fun initData() {
        findViewById<ConstraintLayout>(R.id.act_commit_order_constraint_layout_address).setOnClickListener {
            // The callback is registered before the list screen starts, so the address picked
            // there comes back through setAddress.
            ReceivingGoodsAddressListActivity.setAddressSelectedCallback {
                setAddress(it)
            }
            startActivity(Intent(this, ReceivingGoodsAddressListActivity::class.java))
        }
        findViewById<TextView>(R.id.act_commit_order_tv_number_less).setOnClickListener {
            // At 1 the minus press leaves quantity unchanged but still refreshes the summary.
            if (quantity > 1)
                quantity--
            refreshSummary()
        }
        findViewById<TextView>(R.id.act_commit_order_tv_number).setOnClickListener {
            InputDialog.showInput(this, "数量", quantity.toString(), InputType.TYPE_CLASS_NUMBER, {
                // Input "abc" gives null and is ignored, "0" or "-2" fails the check, and "5" sets
                // quantity to 5.
                if (it.toIntOrNull() != null) {
                    if (it.toInt() > 0) {
                        quantity = it.toInt()
                        refreshSummary()
                    }
                }
            })
        }
        findViewById<TextView>(R.id.act_commit_order_tv_number_add).setOnClickListener {
            // There is no upper limit on quantity here.
            quantity++
            refreshSummary()
        }
        findViewById<MaterialButton>(R.id.act_commit_order_btn_commit).setOnClickListener {
            val address = this.address
            if (address == null) {
                DialogHelper.showTip(this, content = "请选择地址")
                return@setOnClickListener
            }
            val addressId = address.id
            // With goodsId 12, specValue "red" and quantity 2 this gives "12:red:2"; a missing
            // goodsId extra becomes 0.
            val fullSpec = "${intent.getIntExtra("goodsId", 0)}:${mGoodsSpecificationsData.specValue}:$quantity"
            // Sent without rounding, while the summary shows the same product formatted to two
            // decimals.
            val allPrice = mGoodsSpecificationsData.preferentialPrice * quantity
            val shopId = intent.getIntExtra("shopId", 0)
            // Runs with the order number that StringDataCallback takes from the submit response.
            val callback: (String) -> Unit = { orderNumber ->
                when (payMethod) {
                    2 -> {
                        MallApi.instance.payAlipay(this, orderNumber, PaymentSuccessAction(PaymentHandler.Callback(this)))
                    }
                    /*** 微信 */
                    1 -> {
                        // The result handler is registered before payWeixin starts the payment.
                        WXPayEntryActivity.setResultHandler(PaymentResultHandler(PaymentHandler.Callback(this)))
                        MallApi.instance.payWeixin(this, orderNumber, NoOpAction.INSTANCE)
                    }
                    0 -> {
                        // The amount is recomputed with the same product as allPrice.
                        PayDialog.showPayDialog(this, quantity * mGoodsSpecificationsData.preferentialPrice, "", false, PaymentSubmitAction(PaymentHandler.Callback(this), orderNumber))
                    }
                }
            }
            // Freight is always sent as the string "0", and shopId falls back to 0 when the extra
            // is missing.
            orderRequest.send(this, "order/submit", hashMapOf(
                    "addressId" to addressId,
                    "goodSpecStrNumber" to fullSpec,
                    "totalAmount" to allPrice,
                    "freight" to "0",
                    "martId" to shopId
            ), HttpMethod.POST, StringDataCallback(callback))
        }
    }

    fun setAddress(address: ReceivingGoodsAddressData?) {
        this.address = address
        // A null address shows the hint but leaves the previous name, phone and address text in
        // place.
        if (address == null) {
            findViewById<TextView>(R.id.act_commit_order_tv_no_address).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.act_commit_order_tv_no_address).visibility = View.GONE
            this.address?.let {
                findViewById<TextView>(R.id.act_commit_order_tv_address_name).text = it.name
                findViewById<TextView>(R.id.act_commit_order_tv_address_phone).text = it.tel
                // The parts are joined with no separator, for example province "A", city "B", area
                // "C" and address "D" give "ABCD".
                findViewById<TextView>(R.id.act_commit_order_tv_address_info).text = it.province + it.city + it.area + it.address
            }
        }
    }

    /**
     * Called after every quantity change; both price fields show preferentialPrice times quantity,
     * so at 9.9 and 3 each reads about ¥29.70.
     */
    fun refreshSummary() {
        findViewById<TextView>(R.id.act_commit_order_tv_show_number).text = "x$quantity"
        findViewById<TextView>(R.id.act_commit_order_tv_number).text = quantity.toString()
        findViewById<TextView>(R.id.act_commit_order_tv_all_price).text = "¥" + (mGoodsSpecificationsData.preferentialPrice * quantity).formatFloat(2, false)
        findViewById<TextView>(R.id.act_commit_order_tv_goods_number).text = "共" + quantity + "件"
        findViewById<TextView>(R.id.act_commit_order_tv_all_goods_number).text = "共" + quantity + "件，"
        findViewById<TextView>(R.id.act_commit_order_tv_commit_pay_price).text = "¥" + (mGoodsSpecificationsData.preferentialPrice * quantity).formatFloat(2, false)
    }

}
