/*
 * Empty subclass of ApiRequest that inherits all of its sending behaviour unchanged.
 */
package app.net.callbacks;

public final class ApiRequestOne extends ApiRequest {
}
