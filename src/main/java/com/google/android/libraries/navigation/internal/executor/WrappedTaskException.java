/*
 * Unchecked wrapper that TaskFuture throws around a failed task's cause.
 */
package com.google.android.libraries.navigation.internal.executor;

final class WrappedTaskException extends RuntimeException {
    WrappedTaskException(Throwable cause) {
        super(cause);
    }
}
