/*
 * Opens the goods list for a tapped subcategory. It casts the tapped adapter item to
 * ClassificationChild and passes its id and name to GoodsListActivity as intent extras, launching
 * from the held activity.
 */
package app.category

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.lorveno.zhongjiulian.dataclass.Classification
import com.lorveno.zhongjiulian.dataclass.ClassificationChild
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationListActivity
import com.lorveno.zhongjiulian.view.activity.goods.GoodsListActivity

class ClassificationItemClickListener(
    classification: Classification,
    layout: LinearLayout,
    val activity: ClassificationListActivity,
    list: List<*>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(view: AdapterView<*>, itemView: View?, position: Int, id: Long) {
        // The adapter must hold ClassificationChild items, because any other item type throws
        // ClassCastException here.
        val child = view.getItemAtPosition(position) as ClassificationChild
        val categoryId = child.categoryId
        val categoryName = child.categoryName

        val intent = Intent(activity, GoodsListActivity::class.java).apply {
            putExtra("categoryId", categoryId)
            putExtra("title", categoryName)
        }
        activity.startActivity(intent)
    }
}
