/*
 * Switches the shop statistics screen between year and month mode when one of its two tabs is
 * clicked. Mode 0 selects year view and mode 1 selects month view. Each mode writes the activity's
 * selection fields, relabels the date, swaps the tab images, clears the bar row and calls
 * loadStatistics to refetch.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.JsonUtil;
import app.image.ImageLoader;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModeClickListener implements View.OnClickListener {
    /**
     * 0 for the year tab and 1 for the month tab, as passed by initData.
     */
    public final int mode;
    /**
     * Held as Object and cast on each use, so it must be a ShopVolumeOfBusinessActivity or onClick
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                ShopVolumeOfBusinessActivity activity = (ShopVolumeOfBusinessActivity)target;
                // Month -1 marks no month; loadStatistics sends none while year mode is on, and
                // the date picker receives selectedMonth + 1 = 0.
                activity.selectedMonth = -1;
                activity = (ShopVolumeOfBusinessActivity)target;
                TextView act_shop_volume_of_business_tv_date = (TextView)activity.findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_tv_date);
                Intrinsics.checkNotNullExpressionValue(act_shop_volume_of_business_tv_date, "act_shop_volume_of_business_tv_date");
                act_shop_volume_of_business_tv_date.setText((CharSequence)String.valueOf(((ShopVolumeOfBusinessActivity)target).selectedYear));
                activity = (ShopVolumeOfBusinessActivity)target;
                activity.isYearMode = true;
                // The year tab gets the greem_select image and the month tab gets no_select; month
                // mode swaps them. Old bars are then removed right away, so they do not stay
                // visible until the new response rebuilds the row.
                ImageLoader.loadImage(ImageLoader.instance, (ShopVolumeOfBusinessActivity)target, (TextView)((ShopVolumeOfBusinessActivity)target).findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_tv_type_year), com.lorveno.zhongjiulian.R.mipmap.greem_select, 0, 0, null, 48);
                ImageLoader.loadImage(ImageLoader.instance, (ShopVolumeOfBusinessActivity)target, (TextView)((ShopVolumeOfBusinessActivity)target).findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_tv_type_month), com.lorveno.zhongjiulian.R.mipmap.no_select, 0, 0, null, 48);
                ((LinearLayout)((ShopVolumeOfBusinessActivity)target).findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_linear_layout_number)).removeAllViews();
                ((ShopVolumeOfBusinessActivity)target).loadStatistics();
                break;
            case 1:
                activity = (ShopVolumeOfBusinessActivity)target;
                // Month comes from the calendar, which holds the current month until a date pick
                // moves it, so returning to month mode restores the last picked month.
                activity.selectedMonth = activity.calendar.get(Calendar.MONTH);
                activity = (ShopVolumeOfBusinessActivity)target;
                TextView act_shop_volume_of_business_tv_date1 = (TextView)activity.findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_tv_date);
                Intrinsics.checkNotNullExpressionValue(act_shop_volume_of_business_tv_date1, "act_shop_volume_of_business_tv_date");
                int year = ((ShopVolumeOfBusinessActivity)target).selectedYear;
                int month = ((ShopVolumeOfBusinessActivity)target).selectedMonth;
                // Label is the year, a dash and the one-based month, matching the format
                // DatePickedCallback writes.
                act_shop_volume_of_business_tv_date1.setText((CharSequence)(year + "-" + JsonUtil.formatNumber(month + 1)));
                activity = (ShopVolumeOfBusinessActivity)target;
                // The flag changes before loadStatistics runs, so the request already leaves out
                // or includes the month to match the new mode.
                activity.isYearMode = false;
                ImageLoader.loadImage(ImageLoader.instance, (ShopVolumeOfBusinessActivity)target, (TextView)((ShopVolumeOfBusinessActivity)target).findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_tv_type_year), com.lorveno.zhongjiulian.R.mipmap.no_select, 0, 0, null, 48);
                ImageLoader.loadImage(ImageLoader.instance, (ShopVolumeOfBusinessActivity)target, (TextView)((ShopVolumeOfBusinessActivity)target).findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_tv_type_month), com.lorveno.zhongjiulian.R.mipmap.greem_select, 0, 0, null, 48);
                ((LinearLayout)((ShopVolumeOfBusinessActivity)target).findCachedView(com.lorveno.zhongjiulian.R.id.act_shop_volume_of_business_linear_layout_number)).removeAllViews();
                ((ShopVolumeOfBusinessActivity)target).loadStatistics();
                break;
            default:
                // Only modes 0 and 1 are created in initData; any other mode ends here by throwing
                // a NullPointerException.
                throw null;
        }

    }

    public ViewModeClickListener(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
