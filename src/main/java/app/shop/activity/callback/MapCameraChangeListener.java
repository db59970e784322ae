/*
 * Reacts to the end of each map camera move on the address choice screen. It records the new zoom
 * level and, while tracking is on, searches for points of interest around the camera's target.
 * onCameraChange does nothing, so searches run only after a move has settled.
 */
package app.shop.activity.callback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.lorveno.zhongjiulian.view.activity.mine.shop.MapChoiceAddressActivity;

/**
 * 地图相机位置改变监听器
 */
public final class MapCameraChangeListener implements AMap.OnCameraChangeListener {

    public final MapChoiceAddressActivity activity;

    public MapCameraChangeListener(MapChoiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // 相机位置改变时调用
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            MapChoiceAddressActivity activity = this.activity;
            activity.zoomLevel = cameraPosition.zoom;
            if (activity.cameraTrackingEnabled) {
                activity.searchPoi("", new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
            }
            // Tracking is switched back on after every finished move, so a move made while
            // tracking was off skips just one search.
            this.activity.cameraTrackingEnabled = true;
        }
    }
}
