/*
 * When invoked, shows a toast through DialogHelper on the host of the SaveResultHolder's outer
 * object. Variant 0 shows one fixed text and variant 1 another. The variant 1 text is the same one
 * SaveToastLambda uses for its variant 1.
 */
package unnamed;

import app.dialog2.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InviteCodeSaveLambda extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Cast to SaveResultHolder on each invoke, and only its outer.host is read.
     */
    public final Object holder;

    public InviteCodeSaveLambda(int variant, Object holder) {
        super(0);
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                DialogHelper.showToast$default(DialogHelper.INSTANCE, ((SaveResultHolder) this.holder).outer.host, null, "我的邀请码保存成功", false, null, null, 0, 122);
                return Unit.INSTANCE;
            case 1:
                DialogHelper.showToast$default(DialogHelper.INSTANCE, ((SaveResultHolder) this.holder).outer.host, null, "保存异常", false, null, null, 0, 122);
                return Unit.INSTANCE;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
