/*
 * Lists CityDatabase.ProvinceData entries by title in an AdapterView, and setItems swaps in a
 * whole new list and refreshes the widget.
 */
package app.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lorveno.zhongjiulian.R
import java.util.ArrayList

class AddressAdapter(private val context: Context) : BaseAdapter() {
    private val items = ArrayList<CityDatabase.ProvinceData>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: Holder
        val view: View
        // Rows are inflated only when no recycled view is offered, and the Holder stored in the
        // tag then saves a findViewById on every reuse.
        if (convertView == null) {
            holder = Holder()
            view = LayoutInflater.from(context).inflate(R.layout.list_dialog_address_item, null)
            holder.title = view.findViewById(R.id.list_dialog_address_item_tv_title)
            view.tag = holder
        } else {
            holder = convertView.tag as Holder
            view = convertView
        }
        holder.title.text = items[position].title
        return view
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Entries are copied into the adapter's own list, so later edits to the passed list don't show
     * until setItems is called again.
     */
    fun setItems(list: ArrayList<CityDatabase.ProvinceData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    class Holder {
        lateinit var title: TextView
    }
}
