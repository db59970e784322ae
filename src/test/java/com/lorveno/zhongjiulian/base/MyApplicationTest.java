/*
 * Checks under Robolectric that the application class named in the manifest starts, and that a
 * login user already in preferences is restored into userStore.loginUser. RestartedApp writes the
 * saved user JSON and only then calls super.onCreate, so the restore code finds it on startup.
 */
package com.lorveno.zhongjiulian.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /** An app whose preferences hold a user saved at an earlier login, as after a restart. */
    public static class RestartedApp extends MyApplication {
        @Override
        public void onCreate() {
            // The commit must finish before super.onCreate runs, because the restore reads this
            // preferences file during startup. A later write would leave loginUser null.
            getSharedPreferences("shared_data", Context.MODE_PRIVATE).edit()
                    .putString("shared_login_user_data", "{\"userId\":7,\"phone\":\"13800000001\",\"userName\":\"小明\"}")
                    .commit();
            super.onCreate();
        }
    }

    @Test
    public void theManifestsApplicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(x.app()); // xUtils keeps the first application it is given
        // With no saved user in preferences, startup leaves loginUser null.
        assertNull(MyApplication.getInstance().userStore.loginUser);
    }

    @Test
    @Config(application = RestartedApp.class)
    public void theSavedUserIsRestored() {
        assertNotNull(MyApplication.getInstance2().userStore.loginUser);
        assertEquals("13800000001", MyApplication.getInstance2().userStore.loginUser.getPhone());
    }
}
