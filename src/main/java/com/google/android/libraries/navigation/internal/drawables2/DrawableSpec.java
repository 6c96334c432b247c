/*
 * Base for specs that create a Drawable for a given context, with equality and emptiness inherited
 * from ResourceBase.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DrawableSpec extends ResourceBase {
    public DrawableSpec(Object[] objArr) {
        super(objArr);
    }

    public abstract Drawable getDrawable(Context context);
}
