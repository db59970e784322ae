package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GongPaiAdpListData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.service.MiscUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Rewrites each item's getBaioTi in place into a masked greeting, then passes the same list on.
 * The caller's objects are therefore modified.
 */
public final class WinnerNameMaskCallback extends Lambda<Unit> implements Function1<List<? extends GongPaiAdpListData>, Unit> {
    public final Function1 $callBack;
    public final StatusCounter this$0;

    public WinnerNameMaskCallback(StatusCounter statusCounter, Function1 function) {
        super(1);
        this.this$0 = statusCounter;
        this.$callBack = function;
    }

    @Override
    public Unit invoke(List<? extends GongPaiAdpListData> list) {
        String str;
        Intrinsics.checkNotNullParameter(list, "list");
        for (GongPaiAdpListData gongPaiAdpListData : list) {
            StatusCounter statusCounter = this.this$0;
            String baioTi = gongPaiAdpListData.getBaioTi();
            Objects.requireNonNull(statusCounter);
            // When the name is blank, the fixed masked greeting is used.
            if (kotlin.text.StringsKt.isBlank(baioTi)) {
                str = "恭喜 **** 收到";
            } else if (baioTi.length() == 11) {
                str = "恭喜 " + baioTi.substring(0, 3) + "****" + ((Object) baioTi.subSequence(7, 11)) + " 收到";
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                // Any other length keeps only the first character. Index 1 is dropped from
                // 0..length-1, so "ABC" gets two stars ("A**"). A single character has no index 1,
                // so "A" still gets one star ("A*").
                IntProgression indices = new IntRange(0, baioTi.length() - 1);
                Integer first = 1;
                // Every index of the name except the first occurrence of 1 becomes one "*".
                ArrayList rest = new ArrayList<>(MiscUtilsKt.collectionSizeOrDefault(indices, 10));
                Iterator iterator = indices.iterator();
                boolean removed = false;
                while (iterator.hasNext()) {
                    Object index = iterator.next();
                    if (!removed && Intrinsics.areEqual(index, first)) {
                        removed = true;
                    } else {
                        rest.add(index);
                    }
                }
                for (Object ignored : rest) {
                    stringBuffer.append("*");
                }
                str = "恭喜 " + baioTi.substring(0, 1) + ((Object) stringBuffer) + " 收到";
            }
            gongPaiAdpListData.setBaioTi(str);
        }
        this.$callBack.invoke(list);
        return Unit.INSTANCE;
    }
}
