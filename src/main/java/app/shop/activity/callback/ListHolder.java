/*
 * Each holder keeps final fields that its constructor sets once. DatePickHolder also builds a
 * SendPage from the send activity, so its parentHolder.outer is that activity.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.RedEnvelopesListActivity;
import com.lorveno.zhongjiulian.view.activity.mine.shop.SendRedEnvelopesActivity;

import java.util.Calendar;

/** The red envelope list a claim callback works on, and the send page's picked date. */
public final class ListHolder {
    public final RedEnvelopesListActivity outer;

    public ListHolder(RedEnvelopesListActivity outer) {
        this.outer = outer;
    }

    /** The day picked on the send page (pickCalendar) and the earliest time allowed (minMillis). */
    public static final class DatePickHolder {
        /**
         * The caller's Calendar object itself is stored, not a copy, so later changes made to it
         * through other references show up here.
         */
        public final Calendar pickCalendar;
        public final long minMillis;
        public final SendPage parentHolder;

        public DatePickHolder(Calendar pickCalendar, long minMillis, SendRedEnvelopesActivity outer) {
            this.pickCalendar = pickCalendar;
            this.minMillis = minMillis;
            // A new SendPage is made for every DatePickHolder, so two holders never share one.
            this.parentHolder = new SendPage(outer);
        }
    }

    public static final class SendPage {
        public final SendRedEnvelopesActivity outer;

        public SendPage(SendRedEnvelopesActivity outer) {
            this.outer = outer;
        }
    }
}
