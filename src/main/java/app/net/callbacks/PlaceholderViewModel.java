package app.net.callbacks;

/**
 * 占位类
 *
 * <p>继承 {@link ApiRequest}，不含任何成员。</p>
 */
public final class PlaceholderViewModel extends ApiRequest {
}
