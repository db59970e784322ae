/*
 * Test helpers that drive the real start-up path under Robolectric. launch resolves the launcher
 * activity and builds it. awaitMain waits, using the base class's await, until that screen has
 * finished and queued its next start, then builds MainActivity from the queued intent. pull feeds
 * a synthetic drag to a refresh layout. Subclasses must call launch before awaitMain, because
 * awaitMain reads the starts recorded on the activity that launch returned.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.app.Application;
import android.content.Intent;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.net.ServerTestBase;

/** Starts the app as Android does: the launcher activity of the manifest, then whatever it opens. */
public abstract class AppLauncher extends ServerTestBase {

    /** The launcher activity, created from the manifest's MAIN/LAUNCHER entry. */
    protected static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class named in the manifest entry is loaded by name, so the test follows the
        // manifest. asSubclass fails at once if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Waits until the welcome screen opens the main screen and closes, then creates that screen. */
    protected static MainActivity awaitMain(Activity welcome) {
        // peek leaves the intent queued, so getNextStartedActivity on the next line still takes
        // it.
        await(() -> welcome.isFinishing() && shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** A finger pulls the list down from its top and lets go. */
    protected static void pull(BaseRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves down in 20-pixel steps, 10 ms apart, from y 120 to 700. That is 30 moves, a
        // 600-pixel drag below the down point at y 100.
        for (int y = 120; y <= 700; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 700, 0));
        // Advances the main looper by two seconds, so the layout's posted refresh work runs before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
