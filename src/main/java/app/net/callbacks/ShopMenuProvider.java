/*
 * Supplies the shop's fixed menu, a list of six entries that each pair a mipmap icon resource with
 * a title. The list is built when the provider is created. MenuItem is a small value class whose
 * equals, hashCode and toString work over its two fields. Nothing here uses the ApiRequest members
 * it inherits.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ShopMenuProvider extends ApiRequest {
    /**
     * Arrays.asList is wrapped in a new ArrayList so callers can add or remove entries, which the
     * fixed-size asList view would reject. Entries keep the order written here.
     */
    public final ArrayList<MenuItem> menuItems =
            new ArrayList<>(Arrays.asList(
                    new MenuItem(R.mipmap.shop_income_and_expenditure, "收支明细"),
                    new MenuItem(R.mipmap.shop_goods_mag, "商品管理"),
                    new MenuItem(R.mipmap.shop_qr_code, "我的收款码"),
                    new MenuItem(R.mipmap.shop_red_envelope, "红包管理"),
                    new MenuItem(R.mipmap.turnover_statistics, "营业额统计"),
                    new MenuItem(R.mipmap.shop_feed_back, "意见反馈")
            ));

    public static final class MenuItem {
        public int icon;
        @NotNull
        public String title;


        public MenuItem(int icon, @NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.icon = icon;
            this.title = title;
        }

        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof MenuItem) {
                    MenuItem other = (MenuItem) obj;
                    // Titles are compared with Intrinsics.areEqual, so two null titles count as
                    // equal.
                    if (this.icon != other.icon || !Intrinsics.areEqual(this.title, other.title)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // The hash is icon*31 plus the title's hash, and a null title adds 0.
            int i = this.icon * 31;
            String str = this.title;
            return i + (str != null ? str.hashCode() : 0);
        }

        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The output starts with "ItemData(" rather than the class name, so logs show that
            // prefix.
            sb.append("ItemData(icon=");
            sb.append(this.icon);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(")");
            return sb.toString();
        }
    }
}
