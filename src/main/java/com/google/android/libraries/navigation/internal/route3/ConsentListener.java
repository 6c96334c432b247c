/*
 * Callback that receives the user's consent decision as a single boolean.
 */
package com.google.android.libraries.navigation.internal.route3;

public interface ConsentListener {
	void onResult(boolean accepted);
}
