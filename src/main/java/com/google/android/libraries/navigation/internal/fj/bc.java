package com.google.android.libraries.navigation.internal.fj;

import com.google.android.libraries.navigation.internal.proto.x;

final class bc<T extends x<T, ?>> implements com.google.android.libraries.navigation.internal.et.aa<T> {
    private final ba a;
    
    // Latest value set by callers.
    private T b = null;
    
    // Value taken over by the last a() call.
    private T c = null;
    
    // Value made live by the last b() call.
    private T d = null;
    
    bc(ba group) { this.a = group; }
    
    /**
     * Runs under the group's lock, as do a() and b() through ba.
     */
    @Override
    public final void a(T item) {
        synchronized(this.a) {
            if(item == this.b) { return; }
            // The replaced value gets h() only if it is neither taken (c) nor live (d), so no
            // value gets h() twice.
            if(this.b != null && this.b != this.c && this.b != this.d) { this.b.h(); }
            this.b = item;
        }
    }
    
    final void b() {
        // The live value gets h() before the new one gets g().
        if(this.d == this.c) { return; }
        if(this.d != null) { this.d.h(); }
        this.d = this.c;
        if(this.c != null) { this.c.g(); }
    }
    
    final void a() {
        if(this.b == this.c) { return; }
        // A taken value that never went live gets h() when a newer value replaces it.
        if(this.c != null && this.c != this.d) { this.c.h(); }
        this.c = this.b;
    }
}
