/*
 * Click handler for ContactUsActivity with two actions. Action 0 opens the phone dialer with the
 * number shown in the phone text view. Action 1 moves the map camera back to the activity's
 * latitude and longitude at zoom 15.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorveno.zhongjiulian.R;

public final class ContactClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Kept as Object and cast to ContactUsActivity on each click.
    */
   public final Object target;

   public ContactClickListener(int action, Object target) {
      super();
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      if (action != 0) {
         if (action == 1) {
            AMap map = ((MapView)((ContactUsActivity)this.target).findCachedView(R.id.act_contact_us_map_view)).getMap();
            // Uses the same zoom 15 as the initial camera set in ContactUsActivity.initViews.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(((ContactUsActivity)this.target).latitude, ((ContactUsActivity)this.target).longitude), 15.0F));
         } else {
            throw null;
         }
      } else {
         ContactUsActivity activity = (ContactUsActivity)this.target;
         // ACTION_DIAL only opens the dialer with the number filled in and does not place the
         // call.
         Intent intent = new Intent("android.intent.action.DIAL");
         StringBuilder builder = new StringBuilder();
         builder.append("tel:");
         // The number is read from the view at click time, so the URI is "tel:" followed by
         // whatever that view shows then.
         Uri uri = Uri.parse(builder.append(((TextView)((ContactUsActivity)this.target).findCachedView(R.id.act_contact_us_tv_phone_cell)).getText()).toString());
         intent.setData(uri);
         activity.startActivity(intent);
      }

   }
}
