// Stand-in for the AMap 3D map SDK's view (com.amap.api:3dmap). It draws no tiles: it is a plain
// view whose AMap keeps the camera, markers and listeners, and which draws the camera target and
// the marker titles as text. Only the members the app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        paint.setTextSize(28f);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The lifecycle calls do nothing here; the SDK's MapView needs them forwarded to create, pause
     * and release its map rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = 40f;
        if (map.getCameraPosition() != null) {
            canvas.drawText(map.getCameraPosition().target.latitude + ", " + map.getCameraPosition().target.longitude, 20f, y, paint);
        }
        for (Marker marker : map.markers) {
            y += 36f;
            canvas.drawText(marker.getTitle() == null ? "" : marker.getTitle(), 20f, y, paint);
        }
    }
}
