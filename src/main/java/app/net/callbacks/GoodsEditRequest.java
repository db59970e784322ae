package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateData;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.AppResources;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsEditRequest extends ApiRequest {
    /**
     * Starts with empty strings, zeros and an empty list rather than nulls.
     */
    public GoodsAddOrUpdateData goodsData = new GoodsAddOrUpdateData("", 0, 0, 0, "", "", 0, "", 0, "", "", "", "", 0.0d, 0.0d, 0, "", "", "", "", "", "", 0, "", "", "", "", 0.0f, 0, 0, 0, 0, 0, "", new ArrayList<>());

    /**
     * Equality and hash use the same three fields, so equal instances collapse to one as HashMap
     * keys or set members.
     */
    public static final class GoodsPicAddData implements Serializable {
        public int goodsId;
        public int picId;
        public String path;

        public GoodsPicAddData(int goodsId, int picId, String path) {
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
            // Example: goodsId 2 and picId 3 give (2*31+3)*31 = 2015, plus the hash of path; a
            // null path adds 0.
            int result = (this.goodsId * 31 + this.picId) * 31;
            String path = this.path;
            return result + (path != null ? path.hashCode() : 0);
        }

        @Override
        public String toString() {
            return AppResources.appendAndBuild(AppResources.newBuilder("ShopGoodsPicAddData(goodsId=").append(this.goodsId)
                    .append(", picId=").append(this.picId).append(", path="), this.path, ")");
        }
    }
}
