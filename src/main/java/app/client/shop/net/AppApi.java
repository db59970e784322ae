/*
 * Exposes one ApiRequest object, built once when the class loads, through a static field.
 */
package app.client.shop.net;

import app.net.callbacks.ApiRequest;

/** The request singleton SearchGoodsActivity posts through. */
public final class AppApi extends ApiRequest {
    public static final AppApi instance = new AppApi();
}
