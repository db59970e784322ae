/*
 * Each getInstance call builds a new object from the current MainApplication.logEnabled, so all
 * three fields always hold the same value.
 */
package app.util;

import app.base2.MainApplication;

/** The log switch, MainApplication.logEnabled, under the names its readers use. */
public final class LogConfig {

    public final boolean logEnabled;
    public final boolean showLog;
    public final boolean isDebug;

    private LogConfig(boolean enabled) {
        logEnabled = enabled;
        showLog = enabled;
        isDebug = enabled;
    }

    public static LogConfig getInstance() {
        return new LogConfig(MainApplication.getInstance().logEnabled);
    }
}
