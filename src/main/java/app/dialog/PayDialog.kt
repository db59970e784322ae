/*
 * Shows a bottom dialog for typing a six-digit payment password, with a price line, an info line
 * and an optional pay-method switch. showPayDialog builds the dialog, keeps it in dialog, and
 * wires a twelve-key GridView through PasswordKeyAdapter for the labels and
 * PasswordKeyClickListener for the input. Digits go into the shared inputBuffer, and
 * updatePasswordDots shows one dot per buffered digit. On the sixth digit, callBack gets the pay
 * type and the joined digits, and the dialog closes. The pay type sits in an IntRef shared by the
 * key listener and PayTypeDialog, so a method picked in the picker is the one reported.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TextView
import app.service.formatFloat
import app.util.LogConfig
import app.image.ImageLoader
import app.util.ScreenUtils
import app.view.adapter.CommonAdapter
import app.view.adapter.CommonViewHolder
import com.lorveno.zhongjiulian.R
import kotlin.jvm.internal.Ref

//输入支付密码弹框
object PayDialog {
    /**
     * Holds the currently shown password dialog; showPayDialog replaces it and dismiss() sets it
     * back to null.
     */
    var dialog: Dialog? = null

    /**
     * Digits typed so far, shared by every listener in this object; showPayDialog clears it and
     * the delete key removes its last entry.
     */
    val inputBuffer = ArrayList<String>()

    /**
     * Key labels in grid order; index 9 is a blank key and index 11 is the delete key, which the
     * adapter and click listener recognise by position, not by label.
     */
    val keyLabels = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "")

    @JvmStatic
    fun showPayDialog(
        activity: Activity, amount: Float, info: String, isGetEditStatus: Boolean,callBack: (Int, String) -> Unit
    ) {
        // Closes any earlier dialog first, so the field only ever refers to the newest one.
        dismiss()

        Dialog(activity, R.style.bantongming_background_dialog).also {
            dialog = it
            it.setContentView(R.layout.dialog_pay)
            it.setCancelable(false)

            val window = it.window!!
            window.setWindowAnimations(R.style.dialog_bottom_animation)
            window.setGravity(Gravity.BOTTOM)
            // The window takes the full screen size from ScreenUtils and is anchored to the bottom
            // with the bottom animation style.
            window.attributes.width = ScreenUtils.getWidth()
            window.attributes.height = ScreenUtils.getHeight()

            // Empties the buffer so the new dialog starts with no digits, even if an earlier
            // dialog closed part way through.
            dialog?.let { itDialog ->
                inputBuffer.clear()

                val dotViews = arrayOf(
                    itDialog.findViewById<TextView>(R.id.dialog_pay_tv_password_1),
                    itDialog.findViewById<TextView>(R.id.dialog_pay_tv_password_2),
                    itDialog.findViewById<TextView>(R.id.dialog_pay_tv_password_3),
                    itDialog.findViewById<TextView>(R.id.dialog_pay_tv_password_4),
                    itDialog.findViewById<TextView>(R.id.dialog_pay_tv_password_5),
                    itDialog.findViewById<TextView>(R.id.dialog_pay_tv_password_6)
                )
                // Hides all six dots, then shows one per buffered digit; right after the clear,
                // that is none.
                for (i in dotViews.indices) {
                    dotViews[i].visibility = View.INVISIBLE
                }
                for (i in inputBuffer.indices) {
                    dotViews[i].visibility = View.VISIBLE
                }

                itDialog.findViewById<ImageButton>(R.id.dialog_pay_img_btn_close)
                    .setOnClickListener(DismissClickListener)
                // The price is logged only when LogConfig has logging switched on.
                if (LogConfig.getInstance().logEnabled) Log.i("===>", "price = $amount")
                // The currency sign is wrapped in three small tags so it renders much smaller than
                // the amount text from formatFloat.
                itDialog.findViewById<TextView>(R.id.dialog_pay_tv_price).text =
                    Html.fromHtml("<small><small><small>¥</small></small></small>" + formatFloat(amount, 2, false))
                itDialog.findViewById<TextView>(R.id.dialog_pay_tv_price_tv_info).text =
                    info

                // 付款类型，默认余额支付
                val payType = Ref.IntRef()
                // 2 is the balance method, the third option in the picker; the IntRef lets
                // PayTypeDialog change it and the key listener read the new value when the sixth
                // digit arrives.
                payType.element = 2
                // The method can only be changed when isGetEditStatus is true; otherwise the title
                // gets no listener and balance payment stays fixed.
                if (isGetEditStatus) {
                    itDialog.findViewById<TextView>(R.id.dialog_pay_tv_pay_type_title)
                        .setOnClickListener(PayTypeDialog(payType, itDialog, amount, info, isGetEditStatus, activity, callBack))
                }

                val passwordKeyGrid = itDialog.findViewById<GridView>(R.id.dialog_pay_grid_view)
                val clicker = PasswordKeyClickListener(
                    passwordKeyGrid, dotViews, payType, amount, info, isGetEditStatus, activity, callBack
                )
                val adapter = PasswordKeyAdapter(
                    passwordKeyGrid, passwordKeyGrid.context,
                    R.layout.grid_dialog_pay_item, dotViews, payType, amount, info, isGetEditStatus, activity, callBack
                ).apply {
                    setData(keyLabels)
                }
                // Clicks go through the listener, while the adapter only draws the labels; both
                // take the same dot views and the same pay-type ref.
                passwordKeyGrid.onItemClickListener = clicker
                passwordKeyGrid.adapter = adapter
                itDialog.show()
            }
        }
    }

    /**
     * Works when nothing is shown, and drops the reference so a later call does nothing.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Shows the first n dots, where n is inputBuffer.size; for example, three digits make dots 1
     * to 3 visible and 4 to 6 invisible.
     */
    fun updatePasswordDots(dotViews: Array<TextView>) {
        for (i in dotViews.indices) {
            dotViews[i].visibility = View.INVISIBLE
        }
        for (i in inputBuffer.indices) {
            dotViews[i].visibility = View.VISIBLE
        }
    }

    /**
     * Close-button handler; it only dismisses, so the buffer keeps its digits until the next
     * showPayDialog clears it.
     */
    object DismissClickListener : View.OnClickListener {
        //关闭按钮点击事件
        override fun onClick(v: View) {
            dismiss()
        }
    }

    //付款类型选择
    class PayTypeDialog(
        private val payModeIndex: Ref.IntRef,
        private val payDialog: Dialog,
        private val amount: Float,
        private val info: String,
        private val isGetEditStatus: Boolean,
        private val activity: Activity,
        val callBack: (Int, String) -> Unit
    ) : View.OnClickListener {
        /**
         * Opens a centered picker whose three rows call doCheckPayType with 0, 1 or 2; the
         * pay-type row label and icon in the password dialog follow the choice.
         */
        override fun onClick(v: View?) {
            //选中付款类型
            fun doCheckPayType(index: Int) {
                // Stores the choice first, because the key listener reads the same IntRef when it
                // reports the password.
                payModeIndex.element = index
                DialogHolder.dismiss()
                val tvPayType = payDialog.findViewById<TextView>(R.id.dialog_pay_tv_pay_type_content)
                when (payModeIndex.element) {
                    0 -> {
                        tvPayType.let {
                            it.text = "微信支付"
                            ImageLoader.loadImage(activity, it, R.mipmap.pay_wx, 0)
                        }
                    }

                    1 -> {
                        tvPayType.let {
                            it.text = "支付宝支付"
                            ImageLoader.loadImage(activity, it, R.mipmap.pay_zfb, 0)
                        }
                    }

                    2 -> {
                        tvPayType.let {
                            it.text = "余额支付"
                            ImageLoader.loadImage(activity, it, R.mipmap.pay_ye, 0)
                        }
                    }
                }
                // 余额支付继续输入密码，其他方式直接提交
                if (payModeIndex.element == 0 || payModeIndex.element == 1) {
                    //记录选择的付款提交
                    callBack(payModeIndex.element, "")
                    // Methods 0 and 1 are reported at once with an empty password and close the
                    // password dialog; method 2 leaves it open for digits.
                    dismiss()
                }
            }
            //弹出box
            DialogHolder.dismiss()
            // Any earlier picker stored in DialogHolder is dismissed before a new one replaces it
            // there.
            Dialog(activity, R.style.bantongming_background_dialog).also {
                DialogHolder.dialog = it
                it.setContentView(R.layout.dialog_choice_pay_type)

                val window = it.window!!
                window.setWindowAnimations(R.style.dialog_center_animation)
                window.setGravity(Gravity.CENTER)
                // The picker is two thirds of the screen width; for example, a 1080 px screen
                // gives 720 px.
                window.attributes.width = ScreenUtils.getWidth() * 2 / 3

                DialogHolder.dialog?.let { choiceDialog ->
                    choiceDialog.findViewById<TextView>(R.id.dialog_choice_pay_type_tv_wx)
                        .setOnClickListener { doCheckPayType(0) }
                    choiceDialog.findViewById<TextView>(R.id.dialog_choice_pay_type_tv_zfb)
                        .setOnClickListener { doCheckPayType(1) }
                    choiceDialog.findViewById<TextView>(R.id.dialog_choice_pay_type_tv_yue)
                        .setOnClickListener { doCheckPayType(2) }
                    choiceDialog.show()
                }
            }

        }
    }

    /**
     * Draws the keypad from keyLabels; the constructor fields beyond activity are carried but not
     * read in convert.
     */
    class PasswordKeyAdapter(
        private val passwordKeyGrid: GridView,
        content: Context,
        layoutId: Int,
        private val dotViews: Array<TextView>,
        private val payType: Ref.IntRef,
        private val amount: Float,
        private val info: String,
        private val isGetEditStatus: Boolean,
        private val activity:Activity,
        private val callBack: (Int, String) -> Unit
    ) : CommonAdapter<String>(content, layoutId) {

        override fun convert(commonViewHolder: CommonViewHolder, data: String, tag: Any?, position: Int) {
            // Position 9 shows an empty label; position 11 gets an empty label plus the
            // delete_left image through ImageLoader; every other key shows its own label.
            if (position == 9) {
                (commonViewHolder.getView(R.id.grid_dialog_pay_item_tv_title) as TextView)
                    .text = ""
            } else if (position == 11) {
                (commonViewHolder.getView(R.id.grid_dialog_pay_item_tv_title) as TextView)
                    .run {
                        text = ""
                        ImageLoader.loadImage(activity,this,R.mipmap.delete_left,0)
                    }
            } else {
                (commonViewHolder.getView(R.id.grid_dialog_pay_item_tv_title) as TextView)
                    .text = data
            }
        }
    }

    class PasswordKeyClickListener(
        private val passwordKeyGrid: GridView,
        private val dotViews: Array<TextView>,
        private val payType: Ref.IntRef,
        private val amount: Float,
        private val info: String,
        private val isGetEditStatus: Boolean,
        activity: Activity,
        private val callBack: (Int, String) -> Unit
    ) : AdapterView.OnItemClickListener {

        /**
         * Position 9 does nothing. Position 11 removes the last digit (a no-op when the buffer is
         * empty) and redraws the dots. Any other position appends the key's label.
         */
        override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            when (position) {
                9 -> {
                    // none
                }
                11 -> {
                    if (inputBuffer.isNotEmpty()) {
                        inputBuffer.removeAt(inputBuffer.size - 1)
                    }
                    updatePasswordDots(dotViews)
                }
                else -> {
                    (parent.getItemAtPosition(position) as String).apply {
                        inputBuffer.add(this)
                        updatePasswordDots(dotViews)
                        // At six digits, the labels are joined in typing order; for example,
                        // 1,2,3,4,5,6 becomes "123456".
                        if (inputBuffer.size == 6) {
                            val strBuf = StringBuffer()
                            for (item in inputBuffer) {
                                strBuf.append(item)
                            }
                            // callBack runs before dismiss, and the buffer is not cleared here but
                            // on the next showPayDialog.
                            callBack(payType.element, strBuf.toString())
                            dismiss()
                        }
                    }
                }
            }
        }
    }

}
