/*
 * Holds a je.a callback with two jk.a values and replays them through a(); the first sits in the
 * public field a, so it can be replaced before a() runs.
 */
package com.google.android.libraries.navigation.internal.traffic;

final class i_2 {
    private final com.google.android.libraries.navigation.internal.je.a b;
    private final com.google.android.libraries.navigation.internal.jk.a c;
    public com.google.android.libraries.navigation.internal.jk.a a;

    i_2(com.google.android.libraries.navigation.internal.je.a callback,
            com.google.android.libraries.navigation.internal.jk.a first,
            com.google.android.libraries.navigation.internal.jk.a second) {
        this.b = callback;
        this.c = second;
        this.a = first;
    }

    final void a() {
        this.b.a(this.a, this.c);
    }
}
