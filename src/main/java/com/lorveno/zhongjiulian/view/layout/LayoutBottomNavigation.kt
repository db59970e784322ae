/*
 * Builds a horizontal tab bar with one equal-width TextView per BottomItem, each with an icon and
 * a title. setItems rebuilds the children and items together, so child index i always matches
 * items[i]. selectItem then restyles the old and new tab from those items, and tracks the current
 * one in selectedIndex.
 */
package com.lorveno.zhongjiulian.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader
import app.label.NavItemClickListener

//底部菜单栏
class LayoutBottomNavigation(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Index of the highlighted tab; it is reset to 0 by setItems.
     */
    var selectedIndex = 0

    //文字选择色、未选择色
    var textColorSelected: Int = 0
    var textColorNormal: Int = 0

    val items = ArrayList<BottomItem>()

    init {
        orientation = HORIZONTAL
    }

    /**
     * Ignores indexes past the end of items and re-selection of the current tab. It only restyles
     * views; it does not call any callback.
     */
    fun selectItem(index: Int) {
        if (index >= items.size) {
            return
        }

        if (index == selectedIndex) {
            return
        }

        //设置上一个item不选中
        val preItem = getChildAt(selectedIndex) as TextView
        // Reverts the old tab to the normal color and icon, using selectedIndex before it is
        // overwritten.
        preItem.setTextColor(textColorNormal)
        ImageLoader.loadImage(preItem.context, preItem, items[selectedIndex].iconNormal, 1)

        //设置当前item选中
        val item = getChildAt(index) as TextView
        item.setTextColor(textColorSelected)
        ImageLoader.loadImage(item.context, item, items[index].iconSelect, 1)

        selectedIndex = index
    }

    /**
     * Builds one TextView per item, icon on top and title below; item 0 starts selected. A click
     * selects the tab only when callBack returns true.
     */
    fun setItems(list: List<BottomItem>, normalColor: Int, selectedColor: Int, callBack: (Int) -> Boolean) {
        removeAllViews()
        items.clear()
        items.addAll(list)
        textColorNormal = normalColor
        textColorSelected = selectedColor
        selectedIndex = 0
        for (i in list.indices) {
            val item = TextView(context)
            item.text = list[i].title
            item.gravity = Gravity.CENTER
            item.setTextColor(if (i == 0) selectedColor else normalColor)
            ImageLoader.loadImage(context, item, if (i == 0) list[i].iconSelect else list[i].iconNormal, 1)
            item.setOnClickListener(NavItemClickListener(list[i], i, this, i, callBack))
            // A width of 0 with weight 1 splits the bar equally; for example, four items each take
            // a quarter.
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Drawable resource ids for the unselected and selected states, plus the tab text.
     */
    data class BottomItem(var iconNormal: Int, var iconSelect: Int, var title: String)
}
