/*
 * ApiRequest subclass holding a fixed list of seven menu entries. Each entry pairs a mipmap icon
 * id with a title, and the list is built once per instance in declaration order.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 菜单数据 Holder
 *
 * <p>继承 {@link ApiRequest}，持有菜单项数据。</p>
 */
public final class MenuHolder extends ApiRequest {

    /**
     * 菜单项数据
     *
     * <p>包含图标和标题信息。</p>
     */
    public static final class MenuItem {

        /** 图标资源 ID */
        public int icon;

        /** 标题文本 */
        public String title;

        /**
         * 构造函数
         *
         * @param icon 图标资源 ID
         * @param title 标题文本
         */
        public MenuItem(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof also rejects null, so equals(null) returns false.
            if (!(o instanceof MenuItem)) return false;
            MenuItem that = (MenuItem) o;
            // Intrinsics.areEqual compares the titles null-safely, so two items with the same icon
            // and null titles are equal.
            return this.icon == that.icon
                    && Intrinsics.areEqual(this.title, that.title);
        }

        @Override
        public int hashCode() {
            int result = icon;
            // Example: icon 5 with a null title hashes to 31*5+0 = 155. Equal items always get
            // equal hashes because both methods use icon and title.
            result = 31 * result + (title == null ? 0 : title.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The label reads ItemData, not MenuItem, which matters when searching logs.
            return "ItemData(icon=" + icon + ", title=" + title + ")";
        }
    }

    /**
     * 菜单项列表
     */
    public final ArrayList<MenuItem> menuItems = CollectionsKt.arrayListOf(
            new MenuItem(R.mipmap.order, "我的订单"),
            new MenuItem(R.mipmap.invite, "邀请记录"),
            new MenuItem(R.mipmap.qr_code, "我的邀请码"),
            new MenuItem(R.mipmap.shared, "分享商品"),
            new MenuItem(R.mipmap.rule, "回馈规则"),
            new MenuItem(R.mipmap.customer_service, "联系我们"),
            new MenuItem(R.mipmap.set, "设置"));
}
