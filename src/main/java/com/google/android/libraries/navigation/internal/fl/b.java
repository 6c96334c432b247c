/*
 * Contract that adds and removes fl.a listeners, reads one building, acts on q0 ids, takes level
 * sets, reads or writes a string-to-integer index map, and returns an int per id.
 */
package com.google.android.libraries.navigation.internal.fl;

import com.google.android.apps.gmm.map.api.model.q0;
import com.google.android.libraries.navigation.internal.indoormodel.e_2;

import java.util.Map;
import java.util.Set;

public interface b {
    void a(a listener);

    void b(a listener);

    com.google.android.libraries.navigation.internal.fo.a a();

    void a(q0 id);

    void b(q0 id);

    void a(Set<e_2> levels);

    boolean c();

    void a(Map<String, Integer> indices);

    Map<String, Integer> b();

    int c(q0 id);
}
