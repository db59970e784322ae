package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.dataclass.ClassificationChild;
import com.lorveno.zhongjiulian.dataclass.ClassificationSeoMsg;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one Classification per element of "data", in server order. The top level comes from
 * "firstCategory" and its children come from "secondCategory".
 */
public final class ClassificationCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callBack;

    public ClassificationCallback(Function1 callBack) {
        super(2);
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        try {
            ArrayList checkedList = AppResources.checkedList(json, "json", msg, "msg");
            JSONArray jsonArray = JsonUtil.getJsonArray(json, "data");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Throws if an element is not a JSON object. The whole parse is then abandoned and
                // callBack never runs.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ArrayList<ClassificationChild> children = new ArrayList<>();
                JSONArray childArray = JsonUtil.getJsonArray(jsonObject, "secondCategory");
                int childCount = childArray.length();
                for (int j = 0; j < childCount; j++) {
                    JSONObject childObject = childArray.getJSONObject(j);
                    JSONObject childSeo = JsonUtil.getJsonObject(childObject, "seoMsg");
                    // A missing categoryId becomes 0. Each child carries its own seoMsg title,
                    // keyword and description.
                    children.add(new ClassificationChild(JsonUtil.getInt(childObject, "categoryId", 0, 2), JsonUtil.getString(childObject, "icon"), JsonUtil.getString(childObject, "categoryName"), new ClassificationSeoMsg(JsonUtil.getString(childSeo, "title"), JsonUtil.getString(childSeo, "keyword"), JsonUtil.getString(childSeo, "description"))));
                }
                JSONObject firstCategory = JsonUtil.getJsonObject(jsonObject, "firstCategory");
                JSONObject firstSeo = JsonUtil.getJsonObject(firstCategory, "seoMsg");
                // The children list is built before the parent, because the parent's constructor
                // takes it.
                checkedList.add(new Classification(JsonUtil.getInt(firstCategory, "categoryId", 0, 2), JsonUtil.getString(firstCategory, "icon"), JsonUtil.getString(firstCategory, "categoryName"), new ClassificationSeoMsg(JsonUtil.getString(firstSeo, "title"), JsonUtil.getString(firstSeo, "keyword"), JsonUtil.getString(firstSeo, "description")), children));
            }
            // The callback receives the complete list once, only after every element has been
            // parsed.
            this.callBack.invoke(checkedList);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchecked, so JSON errors reach the caller unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
