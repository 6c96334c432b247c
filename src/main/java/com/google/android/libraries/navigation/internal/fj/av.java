/*
 * Reads the h flag of the owning as while holding its g lock, then passes that flag to b() on the
 * a_5 of every item in m and on c_4 when it is set.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.apps.gmm.renderer.h_2;
import com.google.android.libraries.navigation.internal.zv.dy;

final class av implements Runnable {
    private final as a;
    
    av(as owner) { a = owner; }
    
    @Override
    public final void run() {
        boolean flag;
        synchronized(a.g) { flag = a.h; }
        dy<ez> items = a.m;
        int count = items.size();
        for(int i = 0; i < count; i++) { items.get(i).a_5.b(flag); }
        h_2 layer = a.c_4;
        if(layer != null) { layer.b(flag); }
    }
}
