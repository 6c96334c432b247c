/*
 * Serializable contract for an item that exposes an EventId kind, a name and a description.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.eventid.EventId;

import java.io.Serializable;

public interface Descriptor2 extends Serializable {
	
	EventId getKind();
	
	String getName();
	
	String getDescription();
}
