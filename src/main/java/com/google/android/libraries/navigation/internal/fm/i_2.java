/*
 * Per-tile result callback: status 0 carries outlines, while the statuses 1 and 2 that k_2 sends
 * carry null.
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.libraries.navigation.internal.stroke.bp;

import java.util.Collection;

public interface i_2 {

    void a(bp tile, int status, Collection<com.google.android.libraries.navigation.internal.fo.c> outlines);
}
