package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.to.MirrorDrawable;

/**
 * A wrapper drawable that ignores level changes; used by {@link ScaleDescriptor}.
 */
final class NonLeveledDrawable extends MirrorDrawable {
    NonLeveledDrawable(Drawable delegate) {
        super(delegate);
    }

    @Override
    protected final boolean onLevelChange(int level) {
        // Reports no change for any level, so level updates never trigger a redraw here.
        return false;
    }
}
