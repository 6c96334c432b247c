/*
 * Drawn into a render state each frame; MarkerUpdateRunnable keeps requeuing while isVisible is
 * true.
 */
package com.google.android.libraries.navigation.internal.hp;

public interface Renderable {
    boolean isVisible();

    void render(com.google.android.libraries.navigation.internal.ht.d renderState);
}
