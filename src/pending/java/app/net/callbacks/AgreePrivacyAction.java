package app.net.callbacks;

import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton that records the user's agreement to the privacy terms.
 */
public final class AgreePrivacyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final AgreePrivacyAction INSTANCE = new AgreePrivacyAction();

    public AgreePrivacyAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        SharedPrefs sharedPrefs = SharedPrefs.instance;
        Intrinsics.checkNotNullParameter("shared_privacy_agreement_flag", "key");
        // apply() updates the in-memory prefs at once and writes to disk in the background, so
        // later reads in the same process see true.
        SharedPrefs.prefs.edit().putBoolean("shared_privacy_agreement_flag", true).apply();
        return Unit.INSTANCE;
    }
}
