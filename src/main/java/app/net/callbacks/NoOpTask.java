/*
 * An ApiRequest subclass with no members of its own.
 */
package app.net.callbacks;

public final class NoOpTask extends ApiRequest {}
