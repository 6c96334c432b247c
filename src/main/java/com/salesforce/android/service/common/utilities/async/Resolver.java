package com.salesforce.android.service.common.utilities.async;

/**
 * <p>Interface for resolving a promise</p>
 *
 * @param <T>
 */
public interface Resolver<T> {
    /**
     * Can be called repeatedly, until reject or complete ends the promise.
     */
    Resolver<T> resolve(T t);

    Resolver<T> reject(Throwable t);

    Resolver<T> complete();
}
