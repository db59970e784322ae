/*
 * Stateless listener whose onClick does nothing; as a singleton, one instance is shared by every
 * no-data layout that sets it.
 */
package app.base;

import android.view.View;

/**
 * 空点击监听器
 *
 * <p>
 * 设置在“暂无数据”布局上，点击时不做任何处理。
 * </p>
 */
public final class EmptyClickListener implements View.OnClickListener {

    /** 单例实例（由于是无状态类，全局只需要创建一个） */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View view) {
        // 这里什么都不做，仅仅是为了接收点击事件。
    }
}
