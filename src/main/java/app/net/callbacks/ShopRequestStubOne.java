/*
 * Declares an ApiRequest subclass that adds no fields, constructors or methods.
 */
package app.net.callbacks;

public final class ShopRequestStubOne extends ApiRequest {
}
