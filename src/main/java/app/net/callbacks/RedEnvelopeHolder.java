/*
 * An ApiRequest subclass holding one SendRedEnvelopesData, created per instance with empty strings
 * and zero numbers.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesData;

public final class RedEnvelopeHolder extends ApiRequest {
    public RedEnvelopeHolder() {
    }

    public final SendRedEnvelopesData redEnvelopesData = new SendRedEnvelopesData(
            "", "", 0f, "", 0, 0, "", 0, 0f,
            0, 0, 0, ""
    );
}
