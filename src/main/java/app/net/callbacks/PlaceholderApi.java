/*
 * An ApiRequest subclass that adds no members of its own.
 */
package app.net.callbacks;

public final class PlaceholderApi extends ApiRequest {
}
