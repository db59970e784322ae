/*
 * Contact screen with a header image sized from the screen width, and a map showing the user's
 * location and a marker at fixed coordinates. Two text views get ContactClickListener actions: one
 * dials the phone number and one re-centers the map. Tapping the marker's info window sends the
 * coordinates to MapNavigator. MapView needs the activity's lifecycle calls, so each lifecycle
 * override forwards to it after the superclass call. Views are looked up through findCachedView.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorveno.zhongjiulian.R;

import app.base.BaseNoDataFragment;
import app.dialog.MapNavigator;
import app.util.AppResources;
import app.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 联系我们页
 */
public final class ContactUsActivity extends BaseNoDataFragment {
   /**
    * These coordinates are used by the marker, the navigation request and the camera, and
    * ContactClickListener reads them to re-center the map.
    */
   public final double latitude = 27.842236;
   public final double longitude = 106.38436;
   public HashMap viewCache;

   @Override
   public int getLayoutId() {
      return R.layout.activity_contact_us;
   }

   /**
    * The phone text uses action 0 to dial, and the address title uses action 1 to re-center the
    * map.
    */
   @Override
   public void initData() {
      ((TextView)this.findCachedView(R.id.act_contact_us_tv_phone)).setOnClickListener(new ContactClickListener(0, this));
      ((TextView)this.findCachedView(R.id.act_contact_us_tv_address_title)).setOnClickListener(new ContactClickListener(1, this));
   }

   @Override
   public void initViews() {
      ImageView headPic = (ImageView)this.findCachedView(R.id.act_contact_us_img_head_pic);
      Intrinsics.checkExpressionValueIsNotNull(headPic, "act_contact_us_img_head_pic");
      ViewGroup.LayoutParams layoutParams = headPic.getLayoutParams();
      // ScreenUtils holds the width and density; each is filled from the display metrics only when
      // not yet set (<= 0).
      if (ScreenUtils.screenWidth <= 0) {
         ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
      }
      int screenWidth = ScreenUtils.screenWidth;
      // Example: width 1080 px and density 3.0 make 24dp 72 px, so the height is (1080 - 72) * 483
      // / 1520 = 320 px with integer division.
      if (ScreenUtils.density <= 0.0F) {
         ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
      }
      // screen width minus 24dp, kept at a 1520:483 aspect ratio
      layoutParams.height = (screenWidth - (int)(24.0F * ScreenUtils.density + 0.5F)) * 483 / 1520;
      AMap map = ((MapView)this.findCachedView(R.id.act_contact_us_map_view)).getMap();
      
      // The location dot refreshes every 1000 ms, and the accuracy circle's stroke and fill are
      // transparent.
      MyLocationStyle style = new MyLocationStyle();
      style.interval(1000);
      style.myLocationType(5);
      style.strokeColor(Color.TRANSPARENT);
      style.radiusFillColor(Color.TRANSPARENT);
      map.setMyLocationStyle(style);
      // Turned on after the style is applied, so the first location shown already uses it.
      map.setMyLocationEnabled(true);
      
      
      // The marker sits at the same coordinates, with a title and snippet for its info window and
      // a custom icon from a mipmap resource.
      MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
      markerOptions.position(
			new com.amap.api.maps.model.LatLng(latitude, longitude));
      markerOptions.title("示例商行");
      markerOptions.snippet("示范大道1号");
      markerOptions.icon(
              BitmapDescriptorFactory.fromBitmap(
            		  BitmapFactory.decodeResource(getResources(), R.mipmap.icon_marker_location)));
      map.addMarker(markerOptions);
      
      map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
		
		@Override
		public void onInfoWindowClick(Marker marker) {
			// Coordinates are passed as strings, together with a destination label.
			MapNavigator.instance.navigate(ContactUsActivity.this, String.valueOf(latitude), String.valueOf(longitude), "样板路2号示例商行");
		}
      });
      
      // The initial view is centered on the marker at zoom 15, the same zoom that action 1 in
      // ContactClickListener uses.
      map.moveCamera(
              CameraUpdateFactory.newLatLngZoom(
            		  new com.amap.api.maps.model.LatLng(latitude, longitude), 15));
   }

   /**
    * Same per-id cache as in the other screens; a null lookup is retried on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view;
      if ((view = (View)this.viewCache.get(id)) == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The MapView gets the saved state so it can restore what onSaveInstanceState stored.
      super.onCreate(savedInstanceState);
      ((MapView)this.findCachedView(R.id.act_contact_us_map_view)).onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      ((MapView)this.findCachedView(R.id.act_contact_us_map_view)).onDestroy();
   }

   @Override
   public void onPause() {
      super.onPause();
      ((MapView)this.findCachedView(R.id.act_contact_us_map_view)).onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      ((MapView)this.findCachedView(R.id.act_contact_us_map_view)).onResume();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkParameterIsNotNull(outState, "outState");
      // The map's state goes into the same bundle that onCreate later hands back to the MapView.
      super.onSaveInstanceState(outState);
      ((MapView)this.findCachedView(R.id.act_contact_us_map_view)).onSaveInstanceState(outState);
   }
}
