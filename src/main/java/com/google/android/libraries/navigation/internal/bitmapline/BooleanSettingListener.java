/*
 * Forwards each integer callback value to the wrapped target as a boolean.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.renderer.t;
import com.google.android.libraries.navigation.internal.rendering2.p;

final class BooleanSettingListener implements t {

    private final p target;

    BooleanSettingListener(p target) {
        this.target = target;
    }

    @Override
    public final void a(int value) {
        // Any nonzero value, negative ones included, becomes true; only zero becomes false.
        this.target.b(value != 0);
    }
}
