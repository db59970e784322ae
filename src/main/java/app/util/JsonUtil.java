/*
 * Null-safe helpers that read values from JSON objects, plus two number formatters. Each alias
 * method forwards to one core method: getString, getInt, getLong, getDouble, getJSONArray or
 * getJSONObject. The (def, mask) pair is settled before the read: when mask has bit 2 set, def is
 * ignored and the fallback is 0. For example, getInt(o, "n", 5, 2) on a missing key gives 0, while
 * mask 0 gives 5. Array and object reads never return null. A missing key or a value of the wrong
 * type gives a new empty container instead.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe readers of a response's JSONObject. A missing or JSON-null key gives "", 0 or an empty
 * array/object, never an exception. The 4-argument forms take the default and a mask whose bit 2
 * means "use the default 0".
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String getString(JSONObject obj, String key) {
        // The isNull check matters: without it, a JSON null would come back as the text "null"
        // rather than "". A number is returned as its text, so 12 becomes "12".
        return obj.has(key) && !obj.isNull(key) ? obj.optString(key) : "";
    }

    public static String optString(JSONObject obj, String key) {
        return getString(obj, key);
    }

    public static int getInt(JSONObject obj, String key, int def, int mask) {
        // The fallback is chosen before the read. With mask 0 and def 5, a missing key gives 5;
        // with mask 2, it gives 0 whatever def is.
        return obj.optInt(key, (mask & 2) != 0 ? 0 : def);
    }

    public static int getInt(JSONObject obj, String key) {
        // Passing mask 2 forces the fallback to 0, so the def argument of 0 here is never read.
        return getInt(obj, key, 0, 2);
    }

    public static int getInt$default(JSONObject obj, String key, int def, int mask) {
        return getInt(obj, key, def, mask);
    }

    public static int optInt(JSONObject obj, String key, int def, int mask) {
        return getInt(obj, key, def, mask);
    }

    public static long getLong(JSONObject obj, String key, long def, int mask) {
        // The same mask rule as getInt, applied to long values with 0L as the forced default.
        return obj.optLong(key, (mask & 2) != 0 ? 0L : def);
    }

    /** Prices and amounts are read into Float fields, so the value comes back as a float. */
    public static float getDouble(JSONObject obj, String key, double def, int mask) {
        // The cast to float keeps only about 7 significant digits. For example, 123456.78 comes
        // back as 123456.78125.
        return (float) obj.optDouble(key, (mask & 2) != 0 ? 0.0 : def);
    }

    public static float getDouble$default(JSONObject obj, String key, double def, int mask) {
        return getDouble(obj, key, def, mask);
    }

    public static float optDouble(JSONObject obj, String key, double def, int mask) {
        return getDouble(obj, key, def, mask);
    }

    public static float getFloat(JSONObject obj, String key, double def, int mask) {
        return getDouble(obj, key, def, mask);
    }

    public static JSONArray getJSONArray(JSONObject obj, String key) {
        JSONArray array = obj.optJSONArray(key);
        // The fallback array is new on each call and is not stored in obj, so adding to it does
        // not change obj.
        return array != null ? array : new JSONArray();
    }

    public static JSONArray getJsonArray(JSONObject obj, String key) {
        return getJSONArray(obj, key);
    }

    public static JSONArray getArray(JSONObject obj, String key) {
        return getJSONArray(obj, key);
    }

    public static JSONArray optJSONArray(JSONObject obj, String key) {
        return getJSONArray(obj, key);
    }

    public static JSONObject getJSONObject(JSONObject obj, String key) {
        JSONObject object = obj.optJSONObject(key);
        // The fallback object is new on each call and is not stored in obj, so putting into it
        // does not change obj.
        return object != null ? object : new JSONObject();
    }

    public static JSONObject getJsonObject(JSONObject obj, String key) {
        return getJSONObject(obj, key);
    }

    public static JSONObject getObject(JSONObject obj, String key) {
        return getJSONObject(obj, key);
    }

    public static JSONObject optJSONObject(JSONObject obj, String key) {
        return getJSONObject(obj, key);
    }

    public static boolean hasKey(JSONObject obj, String key) {
        // This is also true when the key holds a JSON null, even though getString then returns "".
        return obj.has(key);
    }

    /**
     * Formats to exactly {@code decimals} places, rounding towards negative infinity (callers
     * nudge the value up by a hair first). mode is a RoundingMode; mask bit 2 (or null) means that
     * default, RoundingMode.FLOOR.
     */
    public static String formatNumber(double value, int decimals, Object mode, boolean flag, int mask) {
        // mode must be a RoundingMode or null. Any other type throws ClassCastException on the
        // cast. flag is not read.
        RoundingMode roundingMode = (mask & 2) != 0 || mode == null ? RoundingMode.FLOOR : (RoundingMode) mode;
        // new BigDecimal(value) keeps the double's exact binary value, and toPlainString avoids
        // exponent form. For example, 0.29 is stored slightly below 0.29, so FLOOR at 2 places
        // gives "0.28". Negative values move away from zero: -1.234 gives "-1.24".
        return new BigDecimal(value).setScale(decimals, roundingMode).toPlainString();
    }

    public static String formatDecimal(double value, int decimals, Object mode, boolean flag, int mask) {
        return formatNumber(value, decimals, mode, flag, mask);
    }

    /** Two-digit, zero-padded month or day. */
    public static String formatNumber(int n) {
        // 7 gives "07"; 123 gives "123", because the width is a minimum and longer numbers are not
        // cut.
        return String.format("%02d", n);
    }
}
