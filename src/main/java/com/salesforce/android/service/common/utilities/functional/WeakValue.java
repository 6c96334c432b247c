/*
 * Weak reference that adds identity comparison, conditional clearing and a run-if-still-reachable
 * helper; once the referent is collected, get returns null and hasValue is false.
 */
package com.salesforce.android.service.common.utilities.functional;

import java.lang.ref.WeakReference;

public class WeakValue<T> extends WeakReference<T> {
    public WeakValue(T reference) {
        super(reference);
    }

    public void clearIf(T shouldClear) {
        if (isSame(shouldClear)) {
            this.clear();
        }
    }

    public void ifPresent(Consumer<? super T> action) {
        // The referent is read once into a local so it cannot be collected between the null check
        // and the action.
        final T value = this.get();
        if (value != null) {
            action.accept(value);
        }
    }


    public boolean isSame(T other) {
        return (other == this.get());
    }

    public boolean hasValue() {
        return this.get() != null;
    }

    @Override
    public T get() {
        return super.get();
    }
}
