/*
 * Reads and writes one private preference file named "shared_data", opened through the application
 * context. Every method looks the file up again, so no state is kept in this class. All the static
 * aliases (INSTANCE, instance, prefs, preferences) point to one object. The instance methods only
 * give Kotlin-style callers the same file. Writes use apply(), so a later read sees the new value
 * even before it reaches disk.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.base2.MainApplication;

/**
 * The app's one preference file. String values go through put/get; booleans and ints through
 * edit() and getInt(). Reads of a missing string give "".
 */
public final class SharedPrefs {

    /**
     * The one instance. It has no fields, so the aliases differ only in name.
     */
    public static final SharedPrefs INSTANCE = new SharedPrefs();
    public static final SharedPrefs instance = INSTANCE;
    public static final SharedPrefs prefs = INSTANCE;
    public static final SharedPrefs preferences = INSTANCE;

    private SharedPrefs() {
    }

    private static SharedPreferences file() {
        return MainApplication.getInstance().getSharedPreferences("shared_data", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply() does not report failure. The new value is visible to reads at once, while the
        // disk write happens later.
        file().edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void remove(String key) {
        file().edit().remove(key).apply();
    }

    public static String get(String key) {
        // A missing key gives "", so callers cannot tell an unset key from a stored empty string.
        return file().getString(key, "");
    }

    /** mask bit 2 means the default "" in place of def. */
    public static String getString(SharedPrefs prefs, String key, String def, int mask) {
        // A null fallback is passed so that a missing key can be told apart from a stored value
        // before any default is chosen.
        String value = file().getString(key, null);
        // For a missing key with def "x": mask 0 gives "x", and mask 2 gives "". A null def also
        // gives "", so the result is never null.
        return value != null ? value : (mask & 2) != 0 || def == null ? "" : def;
    }

    public static String getString$default(SharedPrefs prefs, String key, String def, int mask) {
        return getString(prefs, key, def, mask);
    }

    public static String get(SharedPrefs prefs, String key, String def, int mask) {
        return getString(prefs, key, def, mask);
    }

    public static String get$default(SharedPrefs prefs, String key, String def, int mask) {
        return getString(prefs, key, def, mask);
    }

    /**
     * This is the instance form of the static get(key): a missing key gives "".
     */
    public String getString(String key) {
        return get(key);
    }

    public boolean getBoolean(String key, boolean def) {
        return file().getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return file().getInt(key, def);
    }

    /**
     * Changes made through this editor take effect only when the caller calls apply() or commit()
     * on it.
     */
    public SharedPreferences.Editor edit() {
        return file().edit();
    }
}
