/*
 * Handles a tap on a spec category's add button. It asks for one new value in an input dialog and
 * validates it. A valid value is appended to that category's list in the activity's goodsSpecs,
 * and the activity then rebuilds its views.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.text.InputType
import android.view.View
import android.widget.LinearLayout

import app.dialog2.DialogHelper
import app.dialog2.InputDialog

import java.util.regex.Pattern

 /**
  * index points into goodsSpecs as it stood when the head views were built. The activity
  * re-creates this listener on every head rebuild, so the index stays correct between rebuilds.
  */
 class AddSpecClickListener(
    private val index: Int,
    linearLayout: LinearLayout,
    private val shopGoodsSpecAddOrUpdateInfoActivity: ShopGoodsSpecAddOrUpdateInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {

        InputDialog.showInputDialog(
            shopGoodsSpecAddOrUpdateInfoActivity,
            "规格",
            "请输入规格",
            InputType.TYPE_CLASS_TEXT,
            { editString: String ->
                if (editString.isBlank()) {
                    DialogHelper.showMessageDialog(shopGoodsSpecAddOrUpdateInfoActivity, content = "输入规格不能为空")
                } else {
                    val p = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]")
                    var m = p.matcher(editString)
                    var desStr = m.replaceAll("").trim()
                    if (desStr == editString) {
                        val list = shopGoodsSpecAddOrUpdateInfoActivity.goodsSpecs[index].list
                        // Values already in this category are refused, so buildChildSpecs never
                        // produces the same combination title twice from one category.
                        if (!list.contains(desStr)) {
                            shopGoodsSpecAddOrUpdateInfoActivity.goodsSpecs[index].list.add(desStr)

                            shopGoodsSpecAddOrUpdateInfoActivity.refreshHeadViews()
                            shopGoodsSpecAddOrUpdateInfoActivity.refreshChildViews()
                        } else {
                            DialogHelper.showMessageDialog(shopGoodsSpecAddOrUpdateInfoActivity, content = "同类型规格不能重复")
                        }

                    } else {
                        DialogHelper.showMessageDialog(
                            shopGoodsSpecAddOrUpdateInfoActivity,
                            content = "只能输入汉字，英文，数字，不能输入特殊字符"
                        )
                    }
                }
            }
        )
    }
}
