/*
 * Maps a list of integer keys to an IntSequence of indices.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.primitives.IntSequence;

import java.util.List;

public interface PathResolver {
    IntSequence resolve(List<Integer> list);
}
