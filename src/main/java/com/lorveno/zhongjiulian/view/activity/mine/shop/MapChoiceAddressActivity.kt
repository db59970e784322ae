/*
 * Lets the user pick an address from keyword search results on a map and returns the chosen
 * MapAddressData to the caller. initViews attaches the list adapter and a camera listener, then
 * runs a first search with the "address" extra; each edit of the search box runs another search.
 * Every search result rebuilds addressList, moves the map to the first hit and resets the
 * selection to row 0. Tapping a row selects it and centres the map on it, and the "确定" button
 * returns the selected entry as the "mapAddressData" extra with RESULT_OK. The MapView's lifecycle
 * calls are forwarded from the matching activity callbacks.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.example.xutils.view.refresh.BaseRefreshListView
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.MapAddressData
import com.lorveno.zhongjiulian.view.layout.MyNavigation
import app.base.BaseNoDataFragment
import app.shop.activity.callback.MapCameraChangeListener
import app.adapter.MapAddressAdapter
import app.util.LogConfig

class MapChoiceAddressActivity : BaseNoDataFragment() {
    val adapter = MapAddressAdapter(this, R.layout.list_map_choice_address_item)
    @JvmField
    var zoomLevel = 15.0f
    val addressList = arrayListOf<MapAddressData>()
    /**
     * Index into addressList of the entry the button returns; it is reset to 0 by each new search.
     */
    var selectedIndex: Int = DEFAULT_INDEX
    @JvmField
    var cameraTrackingEnabled = true

    override fun initViews() {
        findViewById<BaseRefreshListView>(R.id.act_map_choice_address_refresh_listview)
            .adapter = adapter

        findViewById<MapView>(R.id.act_map_choice_address_map_view)
            .map.setOnCameraChangeListener(MapCameraChangeListener(this))
        val content = "sss = ${intent.getStringExtra("address") ?: ""}"
        // The extra is logged only in debug builds.
        if (LogConfig.getInstance().isDebug) {
            Log.i("===>", content)
        }
        // A missing "address" extra becomes an empty keyword.
        searchPoi(intent.getStringExtra("address") ?: "", null)
    }

    override fun getLayoutId(): Int = R.layout.activity_map_choice_address

    override fun initData() {
        findViewById<MyNavigation>(R.id.act_layout_my_navigation)
            .setMenuButton("确定") {
                // nothing to return when the search found no address
                val selected = addressList.getOrNull(selectedIndex) ?: return@setMenuButton
                val intent = Intent()
                intent.putExtra("mapAddressData", selected)
                setResult(RESULT_OK, intent)
                finish()
            }

        findViewById<EditText>(R.id.act_map_choice_address_edt_search)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Runs on every text change, so typing "abc" starts three searches; each
                    // clears and refills the list when it answers, so whichever answers last
                    // decides what is shown.
                    searchPoi(s.toString(), null)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        findViewById<BaseRefreshListView>(R.id.act_map_choice_address_refresh_listview)
            .setOnItemClickListener { parent, _, position, _ ->
                selectedIndex = position
                val item = parent.getItemAtPosition(position) as MapAddressData
                // The flag is cleared before the move below, as it is before a search result moves
                // the camera.
                cameraTrackingEnabled = false
                findViewById<MapView>(R.id.act_map_choice_address_map_view)
                    .map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(item.lat, item.lng),
                            zoomLevel
                        )
                    )

                // Passes the list again with the new index so the adapter can mark the tapped row.
                adapter.setData(addressList, selectedIndex)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView is created with the saved state, and every lifecycle override below calls
        // super first, then the same method on the MapView.
        findViewById<MapView>(R.id.act_map_choice_address_map_view).onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.act_map_choice_address_map_view).onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.act_map_choice_address_map_view).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.act_map_choice_address_map_view).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.act_map_choice_address_map_view)
            .onSaveInstanceState(outState)
    }

    fun searchPoi(keyWord: String, location: LatLonPoint?) {
        // Keyword-only query: category and city are empty strings, and only the first page of up
        // to 30 hits is asked for.
        val query = PoiSearch.Query(keyWord, "", "")
        query.pageSize = 30
        query.pageNum = 0
        val poiSearch = PoiSearch(this, query)
        // Every call here passes null, so no search circle is set; a non-null point would limit
        // results to a 1000 radius around it.
        if (location != null) {
            poiSearch.bound = PoiSearch.SearchBound(location, 1000)
        }
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(item: PoiItem?, code: Int) {
            }

            override fun onPoiSearched(result: PoiResult?, code: Int) {
                // Results are applied only for code 1000 with a non-null result; any other answer
                // leaves the previous list and selection as they were.
                if (code == 1000 && result != null) {
                    addressList.clear()
                    result.pois.forEachIndexed { index, poiItem ->
                        addressList.add(
                            MapAddressData(
                                title = poiItem.title,
                                provindce = poiItem.provinceName,
                                city = poiItem.cityName,
                                area = poiItem.adName,
                                address = poiItem.snippet,
                                lat = poiItem.latLonPoint.latitude,
                                lng = poiItem.latLonPoint.longitude
                            )
                        )

                        // Only the first hit moves the camera, so with 3 hits the map centres on
                        // hit 0, which is also the row selected below.
                        if (index == 0) {
                            cameraTrackingEnabled = false
                            findViewById<MapView>(R.id.act_map_choice_address_map_view)
                                .map
                                .moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(
                                            poiItem.latLonPoint.latitude,
                                            poiItem.latLonPoint.longitude
                                        ),
                                        zoomLevel
                                    )
                                )
                        }
                    }

                    // After an empty result the list is empty and index 0 matches nothing, so the
                    // button returns nothing until a later search finds hits.
                    selectedIndex = DEFAULT_INDEX
                    adapter.setData(addressList, selectedIndex)
                    findViewById<BaseRefreshListView>(R.id.act_map_choice_address_refresh_listview)
                        .setSelection(selectedIndex)
                }
            }
        })
        // The search runs asynchronously, and the list only changes when the listener above is
        // called.
        poiSearch.searchPOIAsyn()
    }


    companion object {
        /**
         * First row, selected after every search.
         */
        const val DEFAULT_INDEX = 0
    }
}
