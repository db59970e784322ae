/*
 * Click handler for SearchGoodsActivity's three sort labels. It passes its stored sortMode (0
 * default, 1 sales, 2 price) to setSortMode on target.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import android.view.View;

public final class SortClickListener implements View.OnClickListener {
   public final int sortMode;
   /**
    * Kept as Object and cast to SearchGoodsActivity on every click.
    */
   public final Object target;

   public SortClickListener(int sortMode, Object target) {
      super();
      this.sortMode = sortMode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.sortMode;
      if (mode != 0) {
         if (mode != 1) {
            if (mode == 2) {
               ((SearchGoodsActivity)this.target).setSortMode(2);
            } else {
               throw null;
            }
         } else {
            ((SearchGoodsActivity)this.target).setSortMode(1);
         }
      } else {
         ((SearchGoodsActivity)this.target).setSortMode(SearchGoodsActivity.SORT_NORMAL);
      }

   }
}
