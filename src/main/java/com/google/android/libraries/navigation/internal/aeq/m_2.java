/*
 * Supplies the parent's factory method, returning a new n_2 on each call.
 */
package com.google.android.libraries.navigation.internal.aeq;

public class m_2 extends ar {
    @Override
    protected final ah a() {
        return new n_2();
    }
}
