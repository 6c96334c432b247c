/*
 * Single-method mapping from T to S, used by the promise map and flatMap operators.
 */
package com.salesforce.android.service.common.utilities.functional;

public interface Function<T, S> {
    S apply(T t);
}
