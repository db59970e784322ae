package com.lorveno.zhongjiulian.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader

//底部菜单栏
class LayoutBottomNavigation(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    var selectedIndex = 0

    //文字选择色、未选择色
    var textColorSelected: Int = 0
    var textColorNormal: Int = 0

    val items = ArrayList<BottomItem>()

    init {
        orientation = HORIZONTAL
    }

    /**
     * Child views must be TextViews in the same order as items. Only the upper bound is checked,
     * so a negative index is not rejected.
     */
    fun selectItem(index: Int) {
        if (index >= items.size) {
            return
        }

        // Selecting the current item again changes nothing, so the images are not reloaded.
        if (index == selectedIndex) {
            return
        }

        //设置上一个item不选中
        val preItem = getChildAt(selectedIndex) as TextView
        preItem.setTextColor(textColorNormal)
        ImageLoader.loadImage(preItem.context, preItem, items[selectedIndex].iconNormal, 1)

        //设置当前item选中
        val item = getChildAt(index) as TextView
        item.setTextColor(textColorSelected)
        ImageLoader.loadImage(item.context, item, items[index].iconSelect, 1)

        selectedIndex = index
    }

    data class BottomItem(var iconNormal: Int, var iconSelect: Int, var title: String)
}
