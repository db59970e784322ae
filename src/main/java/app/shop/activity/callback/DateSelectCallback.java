/*
 * Handles the hour and minute chosen in the red-envelope send screen's time picker. It writes them
 * into the holder's calendar and rejects a time earlier than the holder's minimum with a tip
 * dialog. Otherwise it shows the full date-time in the date text view and copies that text to the
 * request data as the expiry date. The year, month and day strings are captured when the callback
 * is built, so the date part comes from that earlier pick and only the hour and minute come from
 * this call.
 */
package app.shop.activity.callback;

import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.dialog2.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateSelectCallback extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {

    public final ListHolder.DatePickHolder holder;
    /**
     * The date parts are captured as strings; month and day are shown zero-padded.
     */
    public final String year;
    public final String month;
    public final String day;

    public DateSelectCallback(ListHolder.DatePickHolder holder, String year, String month, String day) {
        super(2);
        this.holder = holder;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Unit invoke(Integer integer, Integer integer2) {
        Integer picker = integer;
        int minute = integer2.intValue();
        // The first argument, printed as the hour below, goes into calendar field 11 and the
        // minute into field 12 before the comparison, so the check sees the new time. The calendar
        // keeps these values even when the time is rejected.
        this.holder.pickCalendar.set(11, picker.intValue());
        this.holder.pickCalendar.set(12, minute);
        Calendar calendar = this.holder.pickCalendar;
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // A time equal to minMillis is accepted. Only a strictly earlier instant shows the tip
        // saying the time cannot be in the past, and then the text and request data stay
        // unchanged.
        if (calendar.getTimeInMillis() < this.holder.minMillis) {
            DialogHelper.showTip$default(DialogHelper.INSTANCE, this.holder.parentHolder.outer, null, "选择时间，不能是过去时间", false, null, null, 0, 122);
        } else {
            TextView tvDate = (TextView) this.holder.parentHolder.outer.findViewCached(R.id.act_send_red_envelopes_tv_date);
            Intrinsics.checkNotNullExpressionValue(tvDate, "act_send_red_envelopes_tv_date");
            // Month, day, hour, minute and seconds are zero-padded to two digits, as in the
            // distribute date: 9 and 5 show as "09:05:…". Seconds come from the calendar's existing
            // SECOND field.
            tvDate.setText(String.format(Locale.US, "%s-%02d-%02d %02d:%02d:%02d", this.year, Integer.parseInt(this.month), Integer.parseInt(this.day), picker, minute, this.holder.pickCalendar.get(13)));
            SendRedEnvelopesData data = this.holder.parentHolder.outer.request.redEnvelopesData;
            // The distribute date is the clock time at the moment of confirmation. It uses the
            // same yyyy-MM-dd HH:mm:ss layout as the displayed text, in the device's default
            // locale and time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = dateFormat.format(new Date(System.currentTimeMillis()));
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-M…tem.currentTimeMillis()))");
            data.setDistributeDate(format);
            SendRedEnvelopesData expireData = this.holder.parentHolder.outer.request.redEnvelopesData;
            tvDate = (TextView) this.holder.parentHolder.outer.findViewCached(R.id.act_send_red_envelopes_tv_date);
            Intrinsics.checkNotNullExpressionValue(tvDate, "act_send_red_envelopes_tv_date");
            // The expiry date is read back from the text view that was just set, so it matches
            // what the user sees.
            expireData.setExpireDate(tvDate.getText().toString());
        }

        return Unit.INSTANCE;
    }
}
