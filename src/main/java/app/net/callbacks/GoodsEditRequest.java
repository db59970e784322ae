/*
 * Sends edits to a goods item's cover pictures through the inherited send$default. removePic posts
 * one picture id as query data, and savePics posts the whole picture list as JSON. goodsData
 * starts as an empty GoodsAddOrUpdateData with blank strings, zero numbers and an empty list.
 * GoodsPicAddData is a value type whose equality and hash use the goods id, picture id and path
 * together.
 */
package app.net.callbacks;

import android.app.Activity;

import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.HttpMethod;

import app.net.callback.ConfirmCallback;

import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsEditRequest extends ApiRequest {
    public GoodsAddOrUpdateData goodsData = new GoodsAddOrUpdateData("", 0, 0, 0, "", "", 0, "", 0, "", "", "", "", 0.0d, 0.0d, 0, "", "", "", "", "", "", 0, "", "", "", "", 0.0f, 0, 0, 0, 0, 0, "", new ArrayList<>());

    /** Deletes one saved cover picture of the goods (goodPublish/pic/delete); callBack runs on success. */
    public final void removePic(Activity activity, int picId, String path, Function0<Unit> callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("picId", picId);
        // Mask 8160 sets every bit that send$default reads, so error and complete are null,
        // postJson is false, the timeout is 60000, showMask is true and params is null. picId
        // therefore goes out as "&picId=…" after the token.
        send$default(this, activity, "goodPublish/pic/delete", map, HttpMethod.POST, new ConfirmCallback(callBack),
                null, null, null, null, false, 0, false, null, 8160, null);
    }

    /** Saves the goods' whole cover picture list (goodPublish/pic/save); callBack gets the reply message. */
    public final void savePics(Activity activity, List<GoodsPicAddData> list, Function1<? super String, Unit> callBack) {
        // Mask 7648 leaves 0x200 clear, so postJson stays true and the copied list is sent as a
        // Gson JSON array. Its other set bits give null error, complete and params, a 60000
        // timeout and showMask true.
        send$default(this, activity, "goodPublish/pic/save", new ArrayList<>(list), HttpMethod.POST, new ShowMessageCallback(callBack),
                null, null, null, null, true, 0, false, null, 7648, null);
    }

    public static final class GoodsPicAddData implements Serializable {
        public int goodsId;
        public int picId;
        public String path;

        public GoodsPicAddData(int goodsId, int picId, String path) {
            // path must be non-null at construction, although the public field can be reassigned
            // later.
            Intrinsics.checkNotNullParameter(path, "path");
            this.goodsId = goodsId;
            this.picId = picId;
            this.path = path;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GoodsPicAddData) {
                    GoodsPicAddData goodsPicAddData = (GoodsPicAddData) other;
                    if (this.goodsId == goodsPicAddData.goodsId && this.picId == goodsPicAddData.picId
                            && Intrinsics.areEqual(this.path, goodsPicAddData.path)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: goodsId 2 and picId 3 give (2*31+3)*31 = 2015, plus the path's hash, so
            // objects that are equal also hash equally.
            int result = (this.goodsId * 31 + this.picId) * 31;
            String path = this.path;
            return result + (path != null ? path.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Produces text such as "ShopGoodsPicAddData(goodsId=2, picId=3, path=a.jpg)".
            return AppResources.appendAndBuild(AppResources.newBuilder("ShopGoodsPicAddData(goodsId=").append(this.goodsId)
                    .append(", picId=").append(this.picId).append(", path="), this.path, ")");
        }
    }
}
