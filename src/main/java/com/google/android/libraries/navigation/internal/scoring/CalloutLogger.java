/*
 * Empty class; instances or null travel from CalloutManagerParameters into PendingCallout.
 */
package com.google.android.libraries.navigation.internal.scoring;

public final class CalloutLogger {
}
