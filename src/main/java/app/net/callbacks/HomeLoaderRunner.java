/*
 * Deferred start of the HomeDataLoader startup chain. Invoking it runs loadGoodsTypes for the
 * stored activity, which can end with MainActivity started and that activity finished.
 */
package app.net.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeLoaderRunner extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final HomeDataLoader parent;

    public HomeLoaderRunner(HomeDataLoader homeDataLoader, Activity activity) {
        super(0);
        this.parent = homeDataLoader;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        parent.loadGoodsTypes(activity);
        return Unit.INSTANCE;
    }
}
