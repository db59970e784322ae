// Stands in for the Kotlin Android Extensions' synthetic view properties of activity_collection_shop.
package kotlinx.android.synthetic.main.activity_collection_shop

import android.app.Activity
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.lorveno.zhongjiulian.R

/**
 * Each read calls findViewById again on the receiving activity, so it finds the view only when
 * that activity's layout has this id.
 */
val Activity.act_collection_shop_refresh_layout: BaseRefreshLayout
    get() = findViewById(R.id.act_collection_shop_refresh_layout)
