/*
 * Turns the "data" array of an order reply into display rows of GongPaiAdpListData, with the row
 * layout chosen by the type given at construction. Type 0 shows a ranking, type 1 shows the repaid
 * amount and a progress percentage, and types 2 and 4 share one layout. Any other type adds no
 * row. The finished list goes to callBack once, and a JSONException from a non-object element
 * escapes through sneakyThrow without calling it.
 */
package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.GongPaiAdpListData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppResources;
import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OrderListParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<GongPaiAdpListData>, Unit> callBack;
    /**
     * Fixed for the parser's lifetime, so every element of one reply uses the same layout.
     */
    public final int type;

    public OrderListParser(int i, Function1<? super List<GongPaiAdpListData>, Unit> function1) {
        super(2);
        this.type = i;
        this.callBack = function1;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        ArrayList<GongPaiAdpListData> list = AppResources.checkAndNewList(json, "json", msg, "msg");
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            while (i < length) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                // Because the default case adds nothing, a type outside 0, 1, 2 and 4 yields an
                // empty list however long the array is.
                switch (this.type) {
                    case 0:
                        // StringBuilder.append(double) prints the amount in Java's default form,
                        // so an amount of 100 shows as 100.0 inside the bold tags.
                        list.add(new GongPaiAdpListData(AppResources.newBuilder("订单 ").append(JsonUtil.getInt(getjO, "orderId", 0, 2)).toString(), JsonUtil.getString(getjO, "martName"), JsonUtil.getString(getjO, "orderDate"), AppResources.newBuilder("<small><small>¥</small></small><b>").append(JsonUtil.getDouble(getjO, "orderAmount", 0.0d, 2)).append("</b>").toString(), AppResources.newBuilder("当前排位：").append(JsonUtil.getInt(getjO, "sort", 0, 2)).append((char) 20301).toString(), ""));
                        break;
                    case 1:
                        int repayCount = JsonUtil.getInt(getjO, "repayCount", 0, 2);
                        // Capping at 6 bounds both figures below: 6 × 16.5% + 1% comes to 100% of
                        // the order amount, and the progress comes to 100.
                        if (repayCount > 6) {
                            repayCount = 6;
                        }
                        double orderAmount = JsonUtil.getDouble(getjO, "orderAmount", 0.0d, 2);
                        // 16.5% of the amount per repayment, plus 1% once anything has been repaid
                        double product = repayCount * orderAmount;
                        double repaidAmount = 0.165d * product;
                        double zero = 0;
                        // The extra 1% applies only when the product is positive, so it is skipped
                        // when repayCount is 0 or orderAmount is not positive. Example: repayCount
                        // 3 and orderAmount 100 give 0.165 × 300 = 49.5, plus 1, for 50.5.
                        if (repaidAmount > zero) {
                            double amount = orderAmount;
                            repaidAmount += amount * 0.01d;
                        }
                        double count = repayCount;
                        double progressPercent = count * 16.5d;
                        // Progress depends only on repayCount: 3 repayments give 49.5 + 1 = 50.5,
                        // and 6 give 100. The repaid text goes in the fourth field and the
                        // percentage in the sixth.
                        if (progressPercent > zero) {
                            progressPercent += 1;
                        }
                        list.add(new GongPaiAdpListData(AppResources.newBuilder("订单 ").append(JsonUtil.getInt(getjO, "orderId", 0, 2)).toString(), JsonUtil.getString(getjO, "martName"), JsonUtil.getString(getjO, "orderDate"), AppResources.appendAndBuild(AppResources.newBuilder("<small><small>¥</small></small>").append(JsonUtil.getDouble(getjO, "orderAmount", 0.0d, 2)).append("\t ").append("<small><small>已回馈¥</small></small><b>"), JsonUtil.formatDecimal(repaidAmount + 4.0E-6d, 2, null, false, 2), "</b>"), "", JsonUtil.formatDecimal(progressPercent + 4.0E-6d, 1, null, false, 2)));
                        break;
                    case 2:
                    case 4:
                        // Unlike type 0, these rows use createTime in place of orderDate. They
                        // show a fixed status label where the ranking would be, and outTime fills
                        // the last field.
                        list.add(new GongPaiAdpListData(AppResources.newBuilder("订单 ").append(JsonUtil.getInt(getjO, "orderId", 0, 2)).toString(), JsonUtil.getString(getjO, "martName"), JsonUtil.getString(getjO, "createTime"), AppResources.newBuilder("<small><small>¥</small></small><b>").append(JsonUtil.getDouble(getjO, "orderAmount", 0.0d, 2)).append("</b>").toString(), "已全额回馈", JsonUtil.getString(getjO, "outTime")));
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        this.callBack.invoke(list);
        return Unit.INSTANCE;
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
