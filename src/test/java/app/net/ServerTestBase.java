package app.net;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lorveno.zhongjiulian.R;

import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts the replacement server, points the app's base URL settings at it, and gives an activity. */
public abstract class ServerTestBase {
    protected MallServer server;
    protected Activity activity;

    @Before
    public void startServer() {
        server = MallServer.start(0);
        System.setProperty("mall.api.url", server.baseUrl());
        System.setProperty("mall.admin.url", server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("mall.api.url");
        System.clearProperty("mall.admin.url");
    }

    /** xUtils delivers replies on the main looper: idle it until done holds (10 s at most). */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
