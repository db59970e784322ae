/*
 * A stateless no-argument Kotlin function that returns Unit; the statistics screen hands its
 * single shared instance to the date picker as a second callback.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda<Unit> implements Function0<Unit> {
   public static final EmptyCallback INSTANCE = new EmptyCallback();

   /**
    * Does nothing.
    */
   @Override
   public Unit invoke() {
      return Unit.INSTANCE;
   }

   public EmptyCallback() {
      super(0);
   }
}
