/*
 * Adds one navigation helper to MineTestBase. A test clicks something that starts an activity,
 * then calls next to build and set up that activity from the recorded intent.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;

import org.robolectric.Robolectric;

/** Opens the screens another screen starts. */
public abstract class ShopTestBase extends MineTestBase {

    /** Opens the screen that from started last, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is taken off Robolectric's record of started activities, so each intent is
        // used once. A second call after the same click does not return the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
