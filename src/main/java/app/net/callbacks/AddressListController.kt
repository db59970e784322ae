/*
 * Keeps the receiving addresses in one list and keeps it in step with the server, the list adapter
 * and a JSON copy cached in SharedPrefs. loadAddresses can show the cached copy first, then posts
 * address/api/list, rebuilds the list from the reply, records the default address and re-caches
 * the list. editAddress opens the add/update screen and registers a callback that either reloads
 * the list or patches one entry.
 */
package app.net.callbacks

import android.app.Activity
import android.content.Intent
import com.example.xutils.view.refresh.listview.BaseRefreshLayout
import com.google.gson.Gson
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData
import com.lorveno.zhongjiulian.view.activity.mine.set.ReceivingGoodsAddressAddOrUpdateActivity
import com.lorveno.zhongjiulian.view.activity.mine.set.ReceivingGoodsAddressListActivity
import app.adapter.ReceivingAddressAdapter
import app.cache.AddressListToken
import app.net.callback.RecommendCodeApi
import app.util.JsonUtil
import app.util.SharedPrefs
import app.view.adapter.CommonAdapter
import org.xutils.http.HttpMethod

class AddressListController {

    @JvmField
    val addresses = ArrayList<ReceivingGoodsAddressData>()

    fun loadAddresses(
        activity: Activity,
        showCache: Boolean,
        adapter: ReceivingAddressAdapter,
        refreshLayout: BaseRefreshLayout
    ) {
        // The cached copy is shown at once; if the cache is blank, the list is left unchanged.
        if (showCache) {
            // Show the cached list until the request returns
            val json = SharedPrefs.get("shared_receiving_goods_address_list")
            val cachedList: List<ReceivingGoodsAddressData>? =
                if (!json.isBlank()) Gson().fromJson(json, AddressListToken().type) else null

            cachedList?.let {
                addresses.clear()
                addresses.addAll(it)
                CommonAdapter.setData(adapter, addresses)
            }
        }

        RecommendCodeApi.send(
            activity,
            "address/api/list",
            null,
            HttpMethod.POST,
            callBackOk = { data, _ ->
                val arr = JsonUtil.getArray(data, "data")
                addresses.clear()
                SharedPrefs.remove("shared_default_receiving_goods_address_data")

                for (i in 0 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    // An empty JSON object produces no entry, so it is skipped.
                    val item = if (obj.length() > 0) {
                        ReceivingGoodsAddressData(
                            id = JsonUtil.getInt(obj, "id"),
                            userId = JsonUtil.getInt(obj, "userId"),
                            personName = JsonUtil.getString(obj, "personName"),
                            personTel = JsonUtil.getString(obj, "personTel"),
                            province = JsonUtil.getString(obj, "province"),
                            city = JsonUtil.getString(obj, "city"),
                            area = JsonUtil.getString(obj, "area"),
                            detailedAddress = JsonUtil.getString(obj, "detailedAddress"),
                            postcode = JsonUtil.getString(obj, "postcode"),
                            isDefault = JsonUtil.getInt(obj, "isDefault"),
                            tag = JsonUtil.getString(obj, "tag")
                        )
                    } else null

                    // The default key was removed before the loop, so afterwards it holds the last
                    // entry with isDefault == 1, or nothing if no entry is default.
                    item?.let {
                        if (it.isDefault == 1) {
                            SharedPrefs.put(
                                "shared_default_receiving_goods_address_data",
                                Gson().toJson(it)
                            )
                        }
                        addresses.add(it)
                    }
                }

                CommonAdapter.setData(adapter, addresses)
                SharedPrefs.put("shared_receiving_goods_address_list", Gson().toJson(addresses))
            },
            callBackFinish = {
                refreshLayout.finishRefresh()
                (activity as ReceivingGoodsAddressListActivity).showNoDataLayout(addresses.isEmpty())
            }
        )
    }

    fun editAddress(
        activity: Activity,
        position: Int,
        adapter: ReceivingAddressAdapter,
        refreshLayout: BaseRefreshLayout
    ) {
        // A negative position sends null as the data extra.
        val data = if (position >= 0) addresses[position] else null
        // The callback is stored on the target activity before that activity starts. A null result
        // reloads from the server without the cache, while a non-null result replaces the entry at
        // position.
        ReceivingGoodsAddressAddOrUpdateActivity.addressCallback = { newData ->
            if (newData == null) {
                loadAddresses(activity, false, adapter, refreshLayout)
            } else {
                // Only one address stays default; for example, making entry 2 default resets every
                // other entry's flag to 0.
                if (newData.isDefault == 1) addresses.forEach { it.isDefault = 0 }
                addresses[position] = newData
                CommonAdapter.setData(adapter, addresses)
                SharedPrefs.put("shared_receiving_goods_address_list", Gson().toJson(addresses))
            }
        }

        val intent = Intent(activity, ReceivingGoodsAddressAddOrUpdateActivity::class.java).apply {
            putExtra("data", data)
        }
        activity.startActivity(intent)
    }
}
