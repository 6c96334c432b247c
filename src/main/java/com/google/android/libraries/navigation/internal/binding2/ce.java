/*
 * Holder contract that pairs a by binding with its view, model and layout.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

public interface ce<V extends ci> {
    by<V> a();

    void a(V model);

    void a(by<V> binding);

    View b();

    V c();

    void d();

    bh<V> e();
}
