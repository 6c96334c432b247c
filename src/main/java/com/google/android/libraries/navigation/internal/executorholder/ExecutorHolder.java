package com.google.android.libraries.navigation.internal.executorholder;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;

import java.util.concurrent.Executor;

/**
 * A service component that exposes an {@link Executor}.
 */
public interface ExecutorHolder extends ServiceComponent {
    /** Gets the executor. */
    Executor getExecutor();
}
