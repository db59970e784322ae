/*
 * Toggles a no-data layout on an activity. The static helper looks up the layout by id, sets it
 * VISIBLE or GONE, and attaches the shared do-nothing click listener. The instance overload and
 * the $default variant both route into that helper.
 */
package app.base;

import android.view.View;
import android.widget.LinearLayout;

import com.lorveno.zhongjiulian.R;

import kotlin.jvm.functions.Function0;

import app.base2.BaseActivity;

/**
 * 无数据显示基类
 */
public abstract class BaseNoDataFragment extends BaseActivity {

    /**
     * 显示/隐藏“暂无数据”提示布局。
     *
     * @param activity 所在页面
     * @param visible 是否显示
     * @param onRetry 重试回调（未使用）
     * @param mask 默认参数掩码
     * @param unused 未使用
     */
    public static void showNoDataLayout(BaseNoDataFragment activity,
                                        final boolean visible,
                                        Function0 onRetry,
                                        int mask,
                                        Object unused) {
        int retryMask = mask & 2;
        // findViewById 返回 null 则不做任何处理
        LinearLayout linear = (LinearLayout) activity.findViewById(R.id.layout_no_data_linear_layout);

        if (linear != null) {
            // 直接控制可见性：VISIBLE 显示，GONE 隐藏
            linear.setVisibility(visible ? View.VISIBLE : View.GONE);

            // 共用一个无副作用的空监听器
            linear.setOnClickListener(EmptyClickListener.INSTANCE);
        }
    }

    /**
     * Forwards all five arguments unchanged to the static helper.
     */
    public static void showNoDataLayout$default(BaseNoDataFragment activity, boolean visible, Function0 onRetry, int mask, Object unused) {
        showNoDataLayout(activity, visible, onRetry, mask, unused);
    }

    public void showNoDataLayout(boolean visible) {
        // Passes no retry callback, mask 2 and a null final argument, so only visible changes what
        // happens.
        showNoDataLayout(this, visible, null, 2, null);
    }
}
