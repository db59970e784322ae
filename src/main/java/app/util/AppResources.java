/*
 * Static helpers that screens call instead of writing the code inline. Many are aliases that
 * forward to one base method, so a change to the base reaches every alias. Several take each value
 * together with a name and only run a not-null check, which throws with that name in its message.
 * They then return a new empty map or list, or the shared image manager.
 */
package app.util;

import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.xutils.ImageManager;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;

import app.base2.MainApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared helpers: the app's display metrics, image requests and options, EditText text,
 * string building, two-entry parameter maps and JSON lists saved to the preferences.
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * Goes through MainApplication.getInstance(), so the application object must exist. exprText
     * only labels the null check.
     */
    public static DisplayMetrics getDisplayMetrics(String exprText) {
        android.content.res.Resources resources = MainApplication.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, exprText);
        return resources.getDisplayMetrics();
    }

    public static DisplayMetrics displayMetrics(String exprText) {
        return getDisplayMetrics(exprText);
    }

    /**
     * Returns DisplayMetrics like the two methods above, not a Resources object.
     */
    public static DisplayMetrics getResources(String exprText) {
        return getDisplayMetrics(exprText);
    }

    /**
     * Only checks that the three arguments are not null, using the matching name strings in any
     * error, and then returns xUtils' shared image manager. Nothing is loaded here.
     */
    public static ImageManager imageManager(ImageView imageView, String imageViewName, String url, String urlName, ImageView.ScaleType scaleType, String scaleTypeName) {
        Intrinsics.checkNotNullParameter(imageView, imageViewName);
        Intrinsics.checkNotNullParameter(url, urlName);
        Intrinsics.checkNotNullParameter(scaleType, scaleTypeName);
        return x.image();
    }

    /**
     * This and the four methods below are aliases of imageManager and behave identically.
     */
    public static ImageManager imageRequest(ImageView imageView, String imageViewName, String url, String urlName, ImageView.ScaleType scaleType, String scaleTypeName) {
        return imageManager(imageView, imageViewName, url, urlName, scaleType, scaleTypeName);
    }

    public static ImageManager imageLoader(ImageView imageView, String imageViewName, String url, String urlName, ImageView.ScaleType scaleType, String scaleTypeName) {
        return imageManager(imageView, imageViewName, url, urlName, scaleType, scaleTypeName);
    }

    public static ImageManager checkedImage(ImageView imageView, String imageViewName, String url, String urlName, ImageView.ScaleType scaleType, String scaleTypeName) {
        return imageManager(imageView, imageViewName, url, urlName, scaleType, scaleTypeName);
    }

    public static ImageManager checkImageArgs(ImageView imageView, String imageViewName, String url, String urlName, ImageView.ScaleType scaleType, String scaleTypeName) {
        return imageManager(imageView, imageViewName, url, urlName, scaleType, scaleTypeName);
    }

    public static ImageManager requireArgs(ImageView imageView, String imageViewName, String url, String urlName, ImageView.ScaleType scaleType, String scaleTypeName) {
        return imageManager(imageView, imageViewName, url, urlName, scaleType, scaleTypeName);
    }

    /** loadingResId and failureResId are drawable ids (0 = none). */
    public static ImageOptions imageOptions(ImageView.ScaleType scaleType, int loadingResId, int failureResId) {
        // A fresh ImageOptions is built on every call; nothing is cached between calls.
        return new ImageOptions.Builder().setImageScaleType(scaleType).setLoadingDrawableId(loadingResId).setFailureDrawableId(failureResId).build();
    }

    public static ImageOptions buildImageOptions(ImageView.ScaleType scaleType, int loadingResId, int failureResId) {
        return imageOptions(scaleType, loadingResId, failureResId);
    }

    public static ImageOptions options(ImageView.ScaleType scaleType, int loadingResId, int failureResId) {
        return imageOptions(scaleType, loadingResId, failureResId);
    }

    public static String textOf(EditText editText, String viewName) {
        Intrinsics.checkNotNullExpressionValue(editText, viewName);
        // Returns the text exactly as typed; getStringTrim below gives the trimmed form.
        return editText.getText().toString();
    }

    public static String getTextOf(EditText editText, String viewName) {
        return textOf(editText, viewName);
    }

    public static String getStringTrim(EditText editText, String viewName) {
        // trim strips leading and trailing whitespace and control characters, so "  ab \n" gives
        // "ab".
        return textOf(editText, viewName).trim();
    }

    public static StringBuilder newBuilder(String start) {
        // A null start appends the text "null", as StringBuilder.append does.
        return new StringBuilder().append(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    /**
     * The char overloads start the builder with that single character.
     */
    public static StringBuilder newStringBuilder(char start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builderOf(char start) {
        return newStringBuilder(start);
    }

    public static String finishToString(StringBuilder builder, Object mid, String tail) {
        // mid goes through String.valueOf, so a builder holding "id=" with mid 5 and tail "&"
        // gives "id=5&". The builder keeps the appended text.
        return builder.append(mid).append(tail).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object mid, String tail) {
        return finishToString(builder, mid, tail);
    }

    public static String finishWith(StringBuilder builder, Object mid, String tail) {
        return finishToString(builder, mid, tail);
    }

    public static StringBuilder appendAll(StringBuilder builder, String base, String type, String suffix) {
        // Appends to the same builder and returns it, so calls can be chained. A null part adds
        // "null".
        return builder.append(base).append(type).append(suffix);
    }

    public static String concat(String start, Object end) {
        // Uses plain string concatenation: concat("a/", 7) gives "a/7", and a null end gives
        // "a/null".
        return start + end;
    }

    public static String concat(String start, String mid, String end) {
        return start + mid + end;
    }

    public static String buildPath(String start, Object end) {
        // buildPath and buildUrl add nothing to concat, and no separator is inserted between the
        // parts.
        return concat(start, end);
    }

    public static String buildUrl(String start, Object end) {
        return concat(start, end);
    }

    public static HashMap<String, Object> hashMapOf(String key1, Object value1, String key2, Object value2) {
        // Makes a new map on each call. If key1 equals key2, the map has one entry holding value2.
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static HashMap<String, Object> mapOf(String key1, Object value1, String key2, Object value2) {
        return hashMapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, Object> paramsOf(String key1, Object value1, String key2, Object value2) {
        return hashMapOf(key1, value1, key2, value2);
    }

    public static HashMap<String, Object> checkedMap(Object first, String firstName, Object second, String secondName) {
        // Throws when either value is null, naming it by the paired string. Otherwise it returns a
        // new empty map that holds neither value.
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        return new HashMap<>();
    }

    public static HashMap<String, Object> newParamMap(Object first, String firstName, Object second, String secondName) {
        return checkedMap(first, firstName, second, secondName);
    }

    public static <T> ArrayList<T> newMessageList(Object json, String jsonName, Object msg, String msgName) {
        // Follows the same pattern for lists: json and msg are only checked, and the returned list
        // starts empty. T is inferred from the caller's assignment.
        Intrinsics.checkNotNullParameter(json, jsonName);
        Intrinsics.checkNotNullParameter(msg, msgName);
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> checkAndNewList(Object json, String jsonName, Object msg, String msgName) {
        return newMessageList(json, jsonName, msg, msgName);
    }

    public static <T> ArrayList<T> checkedList(Object json, String jsonName, Object msg, String msgName) {
        return newMessageList(json, jsonName, msg, msgName);
    }

    public static <T> ArrayList<T> newCheckedList(Object json, String jsonName, Object msg, String msgName) {
        return newMessageList(json, jsonName, msg, msgName);
    }

    /** Saves list as JSON under key. */
    public static void saveJson(Object list, String exprText, SharedPrefs prefs, String key) {
        // Gson serialises any object, not only lists. The null check guards the toJson result and
        // is labelled with exprText.
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, exprText);
        // The JSON string is stored through the static SharedPrefs.put under key.
        SharedPrefs.put(key, json);
    }

    public static void saveList(Object list, String exprText, SharedPrefs prefs, String key) {
        // Alias of saveJson with the same arguments and behaviour.
        saveJson(list, exprText, prefs, key);
    }
}
