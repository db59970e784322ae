/*
 * When the date type is 2 or 4, shortens both date strings of each list item to at most ten
 * characters, then passes the same list object on. For any other type the list is forwarded
 * untouched.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GongPaiAdpListData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DateFormatCallback extends Lambda<Unit> implements Function1<List<? extends GongPaiAdpListData>, Unit> {
    /**
     * Only handed to StatusCounter.truncate, which checks it for null but reads none of its
     * fields.
     */
    public final StatusCounter $dateHelper;
    public final int $dateType;
    public final Function1<? super List<? extends GongPaiAdpListData>, Unit> $callback;

    public DateFormatCallback(StatusCounter statusCounter, int dateType, Function1<? super List<? extends GongPaiAdpListData>, Unit> callback) {
        super(1);
        this.$dateHelper = statusCounter;
        this.$dateType = dateType;
        this.$callback = callback;
    }

    @Override
    public Unit invoke(List<? extends GongPaiAdpListData> list) {
        // Example: with type 2, a 19-character date becomes its first ten characters. With type 1
        // or 3 it stays 19 characters long.
        if (this.$dateType == 2 || this.$dateType == 4) {
            // Both dates of every item must be non-null here, because truncate calls length() on
            // them.
            for (GongPaiAdpListData gongPaiAdpListData : list) {
                // Rewrites each item in place, so the list passed on holds the shortened values;
                // dates of ten characters or fewer stay as they are.
                gongPaiAdpListData.setRiQi(StatusCounter.truncate(this.$dateHelper, gongPaiAdpListData.getRiQi()));
                gongPaiAdpListData.setRiQi2(StatusCounter.truncate(this.$dateHelper, gongPaiAdpListData.getRiQi2()));
            }
        }
        this.$callback.invoke(list);
        return Unit.INSTANCE;
    }
}
