/*
 * Function0 that does nothing and returns Unit for types 0 and 1. There are two shared instances,
 * which GoodsSharedActivity uses as its refresh and load-more listeners.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
   /**
    * Set as the refresh listener.
    */
   public static final EmptyAction EMPTY_ACTION = new EmptyAction(0);
   /**
    * Set as the load-more listener.
    */
   public static final EmptyAction EMPTY_ACTION_ALT = new EmptyAction(1);
   public final int type;

   public EmptyAction(int type) {
      super(0);
      this.type = type;
   }

   @Override
   public final Unit invoke() {
      int type = this.type;
      if (type != 0) {
         if (type != 1) {
            throw null;
         } else {
            return Unit.INSTANCE;
         }
      } else {
         return Unit.INSTANCE;
      }
   }
}
