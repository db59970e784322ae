/*
 * Builds a horizontally scrolling row of category tabs inside a single LinearLayout child.
 * bindCategories rebuilds the tabs, highlights the first one, and reports its categoryId right
 * away. Each tab's CategoryClickListener writes selectedIndex back into the view, recolors all
 * tabs, and reports the tapped category's id.
 */
package com.lorveno.zhongjiulian.view.layout

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorveno.zhongjiulian.dataclass.ClassificationChild
import app.util.ScreenUtils

// 导航栏
class MyHorizontalScrollViewTable : HorizontalScrollView {
    // 选中项索引，默认第一项
    var selectedIndex = 0

    // 容器
    var tabContainer: LinearLayout

    /**
     * A HorizontalScrollView holds one direct child, so every tab goes into this LinearLayout
     * rather than the scroll view itself.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        tabContainer = LinearLayout(context)
        tabContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabContainer, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * Clears old tabs and selection, then adds one padded TextView per category. An empty list
     * adds nothing and fires no callback.
     */
    fun bindCategories(activity: Activity, list: List<ClassificationChild>, callBack: (Int) -> Unit) {
        tabContainer.removeAllViews()
        selectedIndex = 0
        for (i in list.indices) {
            val category = list[i]
            val tvTitle = TextView(context)
            //显示标题
            tvTitle.text = category.categoryName
            //设置标题字体大小
            tvTitle.textSize = 14f
            //左右上下间距，安卓密度
            val horMargin = ScreenUtils.dpToPx(18f)
            val verMargin = ScreenUtils.dpToPx(16f)
            tvTitle.setPadding(horMargin, verMargin, horMargin, verMargin)
            //设置字体颜色
            val cl = if (i == 0) "#33B26C" else "#2E2E2E"
            tvTitle.setTextColor(Color.parseColor(cl))
            tvTitle.setOnClickListener(CategoryClickListener(category, i,this, callBack))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each tab gets a 10 dp left margin, so the row starts 10 dp from the edge.
            params.setMargins(ScreenUtils.dpToPx(10f), 0, 0, 0)
            tabContainer.addView(tvTitle, params)
            // The callback runs during binding for the first category, so the caller receives the
            // initial selection without a tap.
            if (i == 0) callBack(category.categoryId)
        }

    }

    // 分类点击事件
    class CategoryClickListener(val category:ClassificationChild, val position:Int, val table: MyHorizontalScrollViewTable,val callBack: (Int) -> Unit):View.OnClickListener {
        override fun onClick(v: View?) {
          // Tapping the already selected tab does nothing. Otherwise, all tabs turn grey, the
          // tapped one turns green, and its categoryId (not the position) is passed on.
          if (position != table.selectedIndex){
                table.selectedIndex = position
                for (i in 0 until table.tabContainer.childCount){
                    val tvTitle = table.tabContainer.getChildAt(i) as TextView
                    tvTitle.setTextColor(Color.parseColor("#2E2E2E"))
                }
                val tvTitle = table.tabContainer.getChildAt(position) as TextView
                tvTitle.setTextColor(Color.parseColor("#33B26C"))
                callBack(category.categoryId)
            }
        }

    }


}
