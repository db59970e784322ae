// Stands in for the Kotlin Android Extensions' synthetic view properties of activity_collection_goods.
package kotlinx.android.synthetic.main.activity_collection_goods

import android.app.Activity
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R

/**
 * Each read calls findViewById again and caches nothing, so the view must already be in the
 * activity's content by the time it is read.
 */
val Activity.act_collection_goods_refresh_layout: BaseRefreshLayout
    get() = findViewById(R.id.act_collection_goods_refresh_layout)
