/*
 * Descriptor2 implementation that cannot be used at runtime, because every interface accessor and
 * each Object method throws NoSuchMethodError. Even putting it in a hash-based collection or
 * printing it fails.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.eventid.EventId;

/** Stub whose methods all throw {@link NoSuchMethodError}. */
public class PlaceholderSnapshot implements Descriptor2 {
	@Override
	public final EventId getKind() {
		throw new NoSuchMethodError();
	}
	
	@Override
	public final String getName() {
		throw new NoSuchMethodError();
	}
	
	@Override
	public final String getDescription() {
		throw new NoSuchMethodError();
	}

	@Override
	public boolean equals(Object other) {
		throw new NoSuchMethodError();
	}
	
	@Override
	public int hashCode() {
		throw new NoSuchMethodError();
	}
	
	@Override
	public String toString() {
		throw new NoSuchMethodError();
	}

}
