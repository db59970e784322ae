package app.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.util.ArrayList

abstract class CommonAdapter<T>(@JvmField val context: Context, private val layoutId: Int) : BaseAdapter() {
    @JvmField
    val items = ArrayList<T>()
    /** items under the name GoodsGridAdapter reads. */
    @JvmField
    val dataList = items
    var pageCount = 0// 最多可以分多少页
    private var extra: Any? = null

    @JvmName("setDataList")
    fun setData(list: List<T>, extra: Any? = null, pageSize: Int = 0) {
        // list may be items itself, so it is copied before the clear
        val newItems = ArrayList(list)
        items.clear()
        items.addAll(newItems)
        this.extra = extra
        // 设置数据的时候，需要分页
        pageCount = 0
        if (pageSize != 0) {// 表示需要分页
            pageCount = items.size / pageSize
            if (items.size % pageSize != 0) {//表示还有余数
                pageCount++
            }
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val holder: CommonViewHolder

        if (convertView == null) {
            holder = CommonViewHolder(context, layoutId)

        } else {
            holder = convertView.tag as CommonViewHolder
        }

        convert(holder, items[position], extra, position)

        return holder.itemView
    }

    override fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        // With paging set, the count is the number of pages, not items, so getView is asked only
        // for positions below pageCount.
        return if (pageCount == 0) {
            items.size
        } else {
            pageCount
        }
    }

    protected abstract fun convert(viewHolder: CommonViewHolder, item: T, extra: Any?, position: Int)

    /** setData with the page size named as ShopShowActivity calls it. */
    fun setData(list: List<T>, refreshType: Int) = setData(list, null, refreshType)

    companion object {
        /** Java form of setData: mask bit 2 = extra, bit 4 = pageSize take their defaults. */
        @JvmStatic
        fun <T> setData(adapter: CommonAdapter<T>, list: List<T>, extra: Any?, pageSize: Int, mask: Int, unused: Any?) =
            adapter.setData(list, if (mask and 2 != 0) null else extra, if (mask and 4 != 0) 0 else pageSize)

        @JvmStatic
        fun <T> `setData$default`(adapter: CommonAdapter<T>, list: List<T>, extra: Any?, pageSize: Int, mask: Int, unused: Any?) =
            setData(adapter, list, extra, pageSize, mask, unused)

        @JvmStatic
        fun <T> setList(adapter: CommonAdapter<T>, list: List<T>, extra: Any?, pageSize: Int, mask: Int, unused: Any?) =
            setData(adapter, list, extra, pageSize, mask, unused)

        @JvmStatic
        fun <T> setData(adapter: CommonAdapter<T>, list: List<T>) = adapter.setData(list)
    }
}
