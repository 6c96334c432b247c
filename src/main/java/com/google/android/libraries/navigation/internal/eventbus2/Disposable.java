/*
 * Single-method contract for releasing a resource; DisposableRegistry.disposeAll calls dispose.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public interface Disposable {
   void dispose();
}
