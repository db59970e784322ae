/*
 * Handles a picked birth date on the my-info screen. The year, month and day strings are written
 * into the shared Calendar, formatted as yyyy-MM-dd and posted to user/setBirth as birthDate. On
 * success BirthdayUpdateCallback receives the formatted date and a BirthUpdateCallback, which
 * shows the reply and refreshes the birth text. The activity is reached through the owning
 * BirthEditAction.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callbacks.NoOpTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class BirthPickCallback extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    /**
     * Owning edit action; its this$1.this$0 is the MyInfoActivity used as request context and
     * dialog owner.
     */
    public final BirthEditAction this$0;
    /**
     * Calendar shared with the owner; only year, month and day are set, so its other fields keep
     * their earlier values.
     */
    public final Calendar $calendar;

    public BirthPickCallback(BirthEditAction birthEditAction, Calendar calendar) {
        super(3);
        this.this$0 = birthEditAction;
        this.$calendar = calendar;
    }

    @Override
    public Unit invoke(String str, String str2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, "year");
        Intrinsics.checkParameterIsNotNull(str2, "month");
        Intrinsics.checkParameterIsNotNull(str3, "day");
        // The input month is 1-based and Calendar's is 0-based, so "3" becomes 2 (March); parseInt
        // throws NumberFormatException on any non-numeric part.
        this.$calendar.set(Integer.parseInt(str), Integer.parseInt(str2) - 1, Integer.parseInt(str3));
        MyInfoActivity activity = this.this$0.this$1.this$0;
        NoOpTask presenter = activity.presenter;
        // Uses the default locale and time zone; year "1990", month "3" and day "7" format as
        // "1990-03-07".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = this.$calendar;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        long timeInMillis = calendar.getTimeInMillis();
        String format = simpleDateFormat.format(new Date(timeInMillis));
        Intrinsics.checkExpressionValueIsNotNull(format, "SimpleDateFormat(\"yyyy-M…e(calendar.timeInMillis))");
        BirthUpdateCallback birthUpdateCallback = new BirthUpdateCallback(this);
        // Throws NullPointerException before any request is built if the activity has no
        // presenter.
        Objects.requireNonNull(presenter);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(format, "birth");
        Intrinsics.checkParameterIsNotNull(birthUpdateCallback, "callBack");
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        HashMap map = MapsKt.hashMapOf(new Pair<>("birthDate", format));
        app.net.callbacks.BirthdayUpdateCallback saveCallback = new app.net.callbacks.BirthdayUpdateCallback(format, birthUpdateCallback);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(saveCallback, "callBackOk");
        ApiClient.send(recommendCodeApi, activity, "user/setBirth", map, HttpMethod.POST, saveCallback,
                null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }
}
