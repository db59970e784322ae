/*
 * Starts directions by reading the current location from MyApplication at call time. That location
 * goes to invoke as the start point, on a MapCoordinateLambda built with the target latitude,
 * longitude and the activity.
 */
package app.dialog

import android.app.Activity
import com.lorveno.zhongjiulian.base.MyApplication

/**
 * Directions from the current location to a place: MapCoordinateLambda converts the target to
 * Baidu's coordinates and opens Baidu Maps (or its market page). Java reaches it as instance.
 */
object MapNavigator {
    @JvmField
    val instance = this

    fun navigate(activity: Activity, lat: String, lng: String, address: String) {
        val myLocation = MyApplication.getInstance2().myLocation
        MapCoordinateLambda(lat, lng, activity).invoke(myLocation.latitude, myLocation.longitude)
    }
}
