/*
 * An ApiRequest subclass whose only member is an empty public no-argument constructor.
 */
package app.net.callbacks;

public final class EmptyRequest extends ApiRequest {
    public EmptyRequest() {

    }
}
