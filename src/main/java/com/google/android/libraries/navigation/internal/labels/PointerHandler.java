/*
 * Interface tracking Pointers: add, test, clear, and update one against an AnchorPoint with a
 * boolean result.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.core.Pointer;

public interface PointerHandler {
	void add(Pointer pointer);

	boolean update(Pointer pointer, AnchorPoint anchorPoint);

	boolean contains(Pointer pointer);

	void clear();
}
