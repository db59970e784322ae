/*
 * Opens the shop page for a tapped row by casting the adapter item to ShopData and starting
 * ShopShowActivity from the fragment's activity.
 */
package app.nearby

import android.view.View
import android.widget.AdapterView
import com.lorveno.zhongjiulian.dataclass.ShopData
import com.lorveno.zhongjiulian.view.activity.goods.ShopShowActivity

class ShopItemClickListener( val fragment:NearbyFragment): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
       var shopData: ShopData =parent.getItemAtPosition(position) as ShopData
        ShopShowActivity.start(fragment.activity!!,shopData)
    }
}
