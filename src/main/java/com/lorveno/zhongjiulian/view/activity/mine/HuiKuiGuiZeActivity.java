/*
 * Screen that supplies only its layout; initData and initViews do nothing.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import com.lorveno.zhongjiulian.R;

import app.base.BaseNoDataFragment;

public final class HuiKuiGuiZeActivity extends BaseNoDataFragment {
   @Override
   public int getLayoutId() {
      return R.layout.activity_hui_kui_gui_ze;
   }

   @Override
   public void initData() {
   }

   @Override
   public void initViews() {
   }
}
