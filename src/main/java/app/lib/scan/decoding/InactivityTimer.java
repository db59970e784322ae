/*
 * Waits five minutes and then finishes the given activity on its UI thread. Each onActivity call
 * cancels the pending countdown and starts a fresh one, and the constructor starts the first
 * countdown.
 */
package app.lib.scan.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Closes the scan screen after five minutes without a scan. */
public final class InactivityTimer {
    public final Activity activity;
    public ScheduledFuture<?> inactivityFuture;
    /**
     * One daemon thread runs every countdown, so a pending timer never keeps the process alive.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    });

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /** Restarts the five minutes. */
    public void onActivity() {
        if (inactivityFuture != null) {
            inactivityFuture.cancel(true);
        }
        // Once the executor is shut down, no new countdown is scheduled, and the one cancelled
        // above stays cancelled.
        if (!executor.isShutdown()) {
            inactivityFuture = executor.schedule(() -> activity.runOnUiThread(activity::finish), 5, TimeUnit.MINUTES);
        }
    }
}
