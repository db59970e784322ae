/*
 * Restores the last logged-in user from shared preferences when the process starts, and registers
 * the WeChat API with the configured app id. Other code reaches this object through getInstance or
 * getInstance2 and reads userStore.loginUser, where null means nobody is logged in. The location
 * helper is created on first request and then reused.
 */
package com.lorveno.zhongjiulian.base;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import app.base2.MainApplication;
import app.model.auth.UserSession;
import app.service.LocationHelper;
import app.util.SharedPrefs;
import app.util.WxApiHolder;
import kotlin.text.StringsKt;

/**
 * The application named in the manifest. It holds the logged-in user and the location helper,
 * brings back the user saved at the last login and registers the app with WeChat.
 */
public class MyApplication extends MainApplication {
    /** The WeChat app id, a setting (system property mall.wx.appid). */
    public static final String WX_APP_ID = System.getProperty("mall.wx.appid", "");
    /** The WeChat app secret for the sign-in code exchange, a setting (system property mall.wx.secret). */
    public static final String WX_APP_SECRET = System.getProperty("mall.wx.secret", "");

    /**
     * loginUser here is the one the screens check. MainActivity and UpdatePasswordActivity treat
     * null as no user.
     */
    public final UserSession userStore = new UserSession();

    private LocationHelper myLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        String saved = SharedPrefs.getString(SharedPrefs.INSTANCE, "shared_login_user_data", null, 2);
        // Only a non-blank saved value is parsed. When no login was saved, loginUser is left as
        // the new UserSession holds it.
        if (!StringsKt.isBlank(saved)) {
            userStore.loginUser = new Gson().fromJson(saved, LoginUserData.class);
        }
        WxApiHolder.init(this, WX_APP_ID);
    }

    public static MyApplication getInstance() {
        return (MyApplication) MainApplication.getInstance();
    }

    public static MyApplication getInstance2() {
        return getInstance();
    }

    /**
     * The helper is built on the first call and kept, so every caller gets the same
     * LocationHelper.
     */
    public LocationHelper getMyLocation() {
        if (myLocation == null) {
            myLocation = new LocationHelper(this);
        }
        return myLocation;
    }
}
