/*
 * Inflates one row layout, puts itself in the root view's tag for the adapter to fetch on reuse,
 * and caches child views by id.
 */
package app.view.adapter

import android.content.Context
import android.view.View
import java.util.HashMap

class CommonViewHolder(context: Context, layoutId: Int) {
    private val views: HashMap<Int, View> = hashMapOf()
    val itemView: View = View.inflate(context, layoutId, null).apply {
        tag = this@CommonViewHolder
    }

    /**
     * 根据 id 获取控件，并缓存查找结果
     */
    fun <T : View> findViewById(resId: Int): T {
        // A cache hit skips the search of the view tree.
        var view: View? = views[resId]
        if (view == null) {
            view = itemView.findViewById(resId)
            views[resId] = view
        }
        return view as T
    }

    fun getView(resId: Int): View = findViewById(resId)
}
