/*
 * Resolves a string resource against the resources of the context passed to getText.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.content.res.Resources;

/**
 * A reference to a string resource.
 */
final class StringDescriptor extends ResourceRef implements TextResolver {
    public StringDescriptor(int resourceId) {
        super(resourceId);
    }

    @Override
    public final CharSequence getText(Context context) {
        Resources resources = context.getResources();
        int resourceId = this.resourceId;
        Object[] args = this.args;
        // The ResourceRef constructor always sets args empty, so this returns getText and keeps
        // any styling; a non-empty args would be formatted through getString instead.
        return args.length > 0 ? resources.getString(resourceId, args) : resources.getText(resourceId);
    }
}
