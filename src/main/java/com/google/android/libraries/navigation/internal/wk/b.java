/*
 * Declares four boxed Boolean accessors; an implementation is returned by wk.a.n().
 */
package com.google.android.libraries.navigation.internal.wk;

public interface b {
    Boolean a();

    Boolean b();

    Boolean c();

    Boolean d();
}
