/*
 * Tests of the welcome screen, launched through AppLauncher. With the privacy terms agreed, the
 * first launch fetches four startup lists and the second takes them from cache and sends nothing.
 * A launch against an unreachable address still opens MainActivity. Without agreement, the privacy
 * dialog holds the launch until agree is clicked.
 */
package com.lorveno.zhongjiulian.view.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.AppLauncher;
import app.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends AppLauncher {
    /**
     * Every test starts with the terms agreed, so the test that needs them unagreed overrides the
     * flag itself.
     */
    @Before
    public void agreedBefore() {
        SharedPrefs.INSTANCE.edit().putBoolean("shared_privacy_agreement_flag", true).apply();
    }

    @Test
    public void secondLaunchTakesTheStartupDataFromTheCache() throws Exception {
        Activity first = launch();
        await(first::isFinishing);
        // A cold start must request exactly these four paths, in this order.
        assertEquals(List.of("advertsdetail/list", "channel/list", "admart/list", "good/main/search"), sent());

        // The log is cleared so that sent() starts from nothing for the second launch, which must
        // make no request at all.
        ShadowLog.clear();
        Activity second = launch();
        await(second::isFinishing);
        assertEquals(List.of(), sent());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestsStillOpenTheMainScreen() throws Exception {
        // Port 1 on the loopback address takes no connections, so every startup request fails.
        System.setProperty("mall.api.url", "http://127.0.0.1:1/");
        Activity welcome = launch();
        await(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The home goods cache stays empty, so failed requests leave nothing in it.
        assertEquals("", SharedPrefs.get("shared_home_page_goods_list"));
    }

    @Test
    public void firstLaunchWaitsForThePrivacyTerms() throws Exception {
        SharedPrefs.INSTANCE.edit().putBoolean("shared_privacy_agreement_flag", false).apply();
        Activity welcome = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(welcome.isFinishing());
        assertEquals(List.of(), sent());

        // Clicking agree must store the flag and let the launch carry on until the screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_privacy_btn_agree).performClick();
        await(welcome::isFinishing);
        assertTrue(SharedPrefs.INSTANCE.getBoolean("shared_privacy_agreement_flag", false));
    }
}
