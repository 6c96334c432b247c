/*
 * Coalesces change notifications for one ci. c() notifies at once unless a() has opened an update;
 * in that case it only records that a notification is pending, and b() closes the update and sends
 * at most one.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cs;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Notifies a view model of changes, deferring the notification while an update is in progress.
 */
public final class a {
    /**
     * True between a() and b().
     */
    private boolean b;
    /**
     * Pending flag; a() clears it so a flag left from an earlier update cannot trigger an extra
     * notification at the next b().
     */
    private boolean c;
    private final ci a;

    public a(ci viewModel) {
        this.a = ak.a(viewModel);
    }

    private final void d() {
        cs.a(this.a);
    }

    public final void a() {
        ak.b(!this.b);
        this.b = true;
        this.c = false;
    }

    public final void b() {
        ak.b(this.b);
        this.b = false;
        if (this.c) {
            d();
        }
    }

    public final void c() {
        if (this.b) {
            this.c = true;
            return;
        }
        d();
    }
}
