/*
 * Adapts a plain callable to the throttled executor's work interface. call passes the callable to
 * executor.a and returns the future that call yields.
 */
package com.google.android.libraries.navigation.internal.wp;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bc;

final class CallableTask<R> implements ThrottledExecutor.Work<R> {
    private final ThrottledExecutor.CallableWork<R> callable;

    CallableTask(ThrottledExecutor.CallableWork<R> callable) {
        this.callable = callable;
    }

    @Override
    public final bb<R> call(bc executor) {
        return executor.a(this.callable);
    }
}
