package app.net.callbacks;

/**
 * Empty ApiRequest subtype that inherits everything and adds nothing.
 */
public final class ShopRequestStubTwo extends ApiRequest {
}
