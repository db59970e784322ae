/*
 * Makes the label tags act as a single selection. A click resets every TextView in every
 * LinearLayout row of the MyLayoutLabel to the normal colour and background. It then applies the
 * selected style to the TextView given at construction and reports that view's index and item
 * through the callback.
 */
package app.label

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorveno.zhongjiulian.view.layout.MyLayoutLabel

class LabelClickListener(
    val label: MyLayoutLabel,
    val textColor: Int,
    val backgroundResId: Int,
    val selectedView: TextView,
    val selectedTextColor: Int,
    val selectedBackgroundRes: Int,
    val callback: (Int, Any?) -> Unit,
    val items: List<Any>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        //先取消其他标签的背景色
        for (i in 0 until label.childCount) {
            val row =
                label.getChildAt(i) as LinearLayout
            for (j in 0 until row.childCount) {
                val child =
                    row.getChildAt(j) as TextView
                child.setBackgroundResource(backgroundResId)
                child.setTextColor(textColor)
            }
        }

        selectedView.setTextColor(selectedTextColor)
        selectedView.setBackgroundResource(selectedBackgroundRes)
        // The tag must hold the view's index into items as text; for example, tag "3" reports
        // index 3 with items[3].
        val index = selectedView.tag.toString().toInt()
        callback(index, items[index])
    }
}
