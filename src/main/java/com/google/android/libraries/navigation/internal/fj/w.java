/*
 * Each a() call goes through b(), which pulls a value from the wrapped bt, casts it to Bitmap,
 * wraps it in an a1 with false and returns a new o2, so nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.fj;

import android.graphics.Bitmap;

import com.google.android.apps.gmm.renderer.a1;
import com.google.android.apps.gmm.renderer.e0;
import com.google.android.apps.gmm.renderer.o2;
import com.google.android.libraries.navigation.internal.zt.bt;

// Supplies the "area_fill" texture built from the wrapped bitmap supplier.
final class w implements bt
{

    private final bt a_5;

    w(bt source)
    {
        this.a_5 = source;
    }

    private o2 b()
    {
        Bitmap bitmap = (Bitmap) a_5.a();
        a1 textureImage = new a1(bitmap, false);
        return new o2("area_fill", textureImage, e0.a.c, e0.c.a);
    }

    @Override
    public Object a()
    {
        return b();
    }
}
