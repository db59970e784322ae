// Stands in for the Kotlin Android Extensions' synthetic view properties of activity_shop_goods_add_content.
package kotlinx.android.synthetic.main.activity_shop_goods_add_content

import android.app.Activity
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.lorveno.zhongjiulian.R

/**
 * Like the three properties below, this is an extension on any Activity, so it looks the id up in
 * whichever activity it is read on.
 */
val Activity.act_shop_goods_add_content_edt_content: EditText
    get() = findViewById(R.id.act_shop_goods_add_content_edt_content)

/**
 * The result is typed as TextView, so a view of another type under this id fails the cast when the
 * property is read.
 */
val Activity.act_shop_goods_add_content_tv_number: TextView
    get() = findViewById(R.id.act_shop_goods_add_content_tv_number)

/**
 * Only finds the grid. Its adapter and items are set elsewhere.
 */
val Activity.act_shop_goods_add_content_my_gridview_pic: GridView
    get() = findViewById(R.id.act_shop_goods_add_content_my_gridview_pic)

/**
 * A fresh lookup on every read, like the others. Nothing is stored between reads.
 */
val Activity.act_shop_goods_add_content_tv_canshu_save: TextView
    get() = findViewById(R.id.act_shop_goods_add_content_tv_canshu_save)
