package app.model.auth;

/** The base of the local data caches (HomeCache). */
public abstract class BaseCache {
}
