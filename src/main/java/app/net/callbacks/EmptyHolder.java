/*
 * Declares an ApiRequest subclass that adds no fields, constructors or methods of its own.
 */
package app.net.callbacks;

public final class EmptyHolder extends ApiRequest {
}
