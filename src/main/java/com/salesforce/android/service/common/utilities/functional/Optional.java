/*
 * Wraps a value that may be null and runs an action only when it is non-null; the shared empty
 * instance just holds null, so ifPresent on it does nothing.
 */
package com.salesforce.android.service.common.utilities.functional;

public class Optional<T> {
    private static final Optional EMPTY = Optional.of(null);
    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> empty() {
        return EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public void ifPresent(Consumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }
}
