/*
 * Shows a form for creating or editing one receiving address, then saves it through a POST to
 * "address/api/save". initViews loads the address from the intent extra into addressHolder, or
 * keeps the holder's default, and fills the rows: an id of 0 gives an empty "new" form, and any
 * other id pre-fills every field. initData attaches the default switch and the save button. Save
 * validates the fields in a fixed order, copies them into the same holder and sends them with an
 * AddressSaveCallback. That callback gets the holder, the companion addressCallback and the
 * activity.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base2.BaseActivity
import app.city.AddressDialog
import app.dialog2.DialogHelper
import app.mine.binding.RegionPickedCallback
import app.net.callback.RecommendCodeApi
import app.net.callbacks.AddressHolder
import app.net.callbacks.AddressSaveCallback
import app.util.ScreenUtils
import com.google.android.material.button.MaterialButton
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData
import com.lorveno.zhongjiulian.view.layout.MyLayoutLabel
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import org.xutils.http.HttpMethod

class ReceivingGoodsAddressAddOrUpdateActivity : BaseActivity() {

    companion object {
        /**
         * This is shared by every instance of the activity. The caller must assign it before save
         * is tapped, or reading it throws UninitializedPropertyAccessException.
         */
        lateinit var addressCallback: (ReceivingGoodsAddressData?) -> Unit
    }

    /**
     * Holds the address being edited, and every field read or written in this file goes through
     * it. The same holder object is given to AddressSaveCallback.
     */
    @JvmField val addressHolder = AddressHolder()

    override fun initViews() {
        // A missing extra leaves the holder's default address. An extra of any other Serializable
        // type makes the cast throw ClassCastException.
        intent.getSerializableExtra("data")?.let {
            addressHolder.address = it as ReceivingGoodsAddressData
        }

        val addressTagArray=resources.getStringArray(R.array.receiving_goods_address_tag)
        var selectIndex=0
        // An id of 0 selects add mode, and any other id selects edit mode.
        if (addressHolder.address.id!=0){
            findViewById<MyNavigation>(R.id.act_layout_my_navigation).setTitle("修改地址")
            addressHolder.address.run {
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_name).bindEditRow("收  货  人", "请输入姓名", name ,InputType.TYPE_CLASS_TEXT)
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_phone).bindEditRow("手机号码", "请输入手机号码", tel,InputType.TYPE_CLASS_NUMBER)
                // The three parts are joined with no separator, so "A"+"B"+"C" shows "ABC".
                // Tapping the row opens the region picker instead of the keyboard.
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_province).bindEditRow("所在地区", "省市区、县、乡镇等", province+city+area,InputType.TYPE_CLASS_TEXT) {
                    AddressDialog.show(this@ReceivingGoodsAddressAddOrUpdateActivity, RegionPickedCallback(this@ReceivingGoodsAddressAddOrUpdateActivity))
                }
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_address).bindEditRow("详细地址", "街道门牌号等", this.address,InputType.TYPE_CLASS_TEXT)
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_post_code).bindEditRow("邮政编码", "邮政编码", postCode,InputType.TYPE_CLASS_NUMBER)


                // -1 when the saved tag is not one of the known tags
                selectIndex=addressTagArray.indexOfFirst { it==tag }
                // Only an isDefault of exactly 1 turns the switch on.
                findViewById<Switch>(R.id.activity_receiving_goods_address_add_or_update_switch_is_default).isChecked=isDefault==1
            }
        }else{
            findViewById<MyNavigation>(R.id.act_layout_my_navigation).setTitle("新增地址")
            addressHolder.address.run {
                // A new address starts with the first tag, which matches selectIndex 0 passed to
                // the label row below.
                tag=addressTagArray[selectIndex]
                // The raw 1 and 2 here equal InputType.TYPE_CLASS_TEXT and TYPE_CLASS_NUMBER.
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_name).bindEditRow("收  货  人", "请输入姓名", "",1)
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_phone).bindEditRow("手机号码", "请输入手机号码", "",2)
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_province).bindEditRow("所在地区", "省市区、县、乡镇等", "",1) {
                    AddressDialog.show(this@ReceivingGoodsAddressAddOrUpdateActivity, RegionPickedCallback(this@ReceivingGoodsAddressAddOrUpdateActivity))
                }
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_address).bindEditRow("详细地址", "街道门牌号等", "",InputType.TYPE_CLASS_TEXT)
                findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_post_code).bindEditRow("邮政编码", "邮政编码", "",InputType.TYPE_CLASS_NUMBER)
            }
        }

        // Labels wrap within the screen width minus 110dp, with 10dp spacing. Tapping a label
        // overwrites address.tag with its title. In edit mode selectIndex can be -1, as noted
        // above.
        findViewById<MyLayoutLabel>(R.id.act_receiving_goods_address_add_or_update_layout_my_layout_tag).addLabels(addressTagArray.toList(),selectIndex,ContextCompat.getColor(this,R.color.main_color),ScreenUtils.getScreenWidth()-ScreenUtils.dp2px(110f),ScreenUtils.dp2px(10f)){ _, title ->
            addressHolder.address.tag=title
        }
    }

    override fun getLayoutId(): Int =R.layout.activity_receiving_goods_address_add_or_update

    override fun initData() {
        findViewById<Switch>(R.id.activity_receiving_goods_address_add_or_update_switch_is_default).setOnClickListener {
            // Copies the switch state into isDefault as 1 or 0 on every click. Until the first
            // click, the value loaded from the intent, or the default, is kept.
            addressHolder.address.isDefault=if (findViewById<Switch>(R.id.activity_receiving_goods_address_add_or_update_switch_is_default).isChecked) 1 else 0
        }

        // Each check shows a message and returns at the first failure. Fields that passed before
        // the failure have already been written into the holder.
        findViewById<MaterialButton>(R.id.act_receiving_goods_address_dd_or_update_btn_save).setOnClickListener {
            val edtName=findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_name).findViewById<EditText>(R.id.layout_edt_edt_content)
            if(edtName.text.isBlank()){
                DialogHelper.showMessage(this,message = "请输入姓名")
                return@setOnClickListener
            }
            addressHolder.address.name=edtName.text.toString()

            findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_phone).findViewById<EditText>(R.id.layout_edt_edt_content).run {
                // Only the length is checked, so exactly 11 characters passes, and 10 or 12 fails.
                if (text.length!=11){
                    DialogHelper.showMessage(this@ReceivingGoodsAddressAddOrUpdateActivity,message = "请输入正确手机号码")
                    return@setOnClickListener
                }
                addressHolder.address.tel=text.toString()
            }


            // Region values come from the holder, not from the row's text field. The check fails
            // only when province, city and area are all blank, so one filled part is enough.
            if (addressHolder.address.province.isBlank()&&addressHolder.address.city.isBlank()&&addressHolder.address.area.isBlank()){
                DialogHelper.showMessage(this@ReceivingGoodsAddressAddOrUpdateActivity,message = "请选择省市区县")
                return@setOnClickListener
            }

            findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_address).findViewById<EditText>(R.id.layout_edt_edt_content).run {
                if (text.isBlank()){
                    DialogHelper.showMessage(this@ReceivingGoodsAddressAddOrUpdateActivity,message = "请输入详细地址")
                    return@setOnClickListener
                }
                addressHolder.address.address=text.toString()
            }

            findViewById<View>(R.id.act_receiving_goods_address_dd_or_update_layout_post_code).findViewById<EditText>(R.id.layout_edt_edt_content).run {
                if (text.isBlank()){
                    DialogHelper.showMessage(this@ReceivingGoodsAddressAddOrUpdateActivity,message = "请输入邮政编码")
                    return@setOnClickListener
                }
                addressHolder.address.postCode=text.toString()
            }

            // Holder fields are renamed for the request: name becomes personName, tel becomes
            // personTel, address becomes detailedAddress and postCode becomes postcode. A new
            // address is sent with id 0.
            val params= hashMapOf<String,Any>()
            params["id"]=addressHolder.address.id
            params["userId"]=addressHolder.address.userId
            params["personName"]=addressHolder.address.name
            params["personTel"]=addressHolder.address.tel
            params["province"]=addressHolder.address.province
            params["city"]=addressHolder.address.city
            params["area"]=addressHolder.address.area
            params["detailedAddress"]=addressHolder.address.address
            params["postcode"]=addressHolder.address.postCode
            params["isDefault"]=addressHolder.address.isDefault
            params["tag"]=addressHolder.address.tag
            // The server result is handled by AddressSaveCallback, which also receives the
            // caller's addressCallback.
            RecommendCodeApi.send(this,"address/api/save",params, HttpMethod.POST,AddressSaveCallback(addressHolder,addressCallback,this))
        }
    }

    // Fills one titled input row; with a click handler the field is not editable and opens a picker instead
    fun View.bindEditRow(title: String, hint: String, content: String, inputType: Int, onClick: (() -> Unit)? = null) {
        findViewById<TextView>(R.id.layout_edt_tv_title).text = title
        findViewById<EditText>(R.id.layout_edt_edt_content).let {
            it.hint = hint
            // Blank content leaves the field untouched, so a new form shows only the hint.
            if (!content.isBlank()) {
                it.setText(content)
            }
            // -1 keeps the input type from the layout, though no caller here passes -1.
            if (inputType != -1) {
                it.inputType = inputType
            }
            if (onClick != null) {
                // Because the field can't take focus, a tap runs the handler rather than opening
                // the keyboard.
                it.isFocusable = false
                it.setOnClickListener { onClick() }
            }
        }
        // The row's trailing button is hidden on every row bound here.
        findViewById<TextView>(R.id.layout_edt_tv_btn).visibility = View.GONE
    }

}
