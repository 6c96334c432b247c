/*
 * Default TermsCheckerFactory: each call builds a new TermsDialogFragment from the given logger,
 * listener and check option, and holds no state of its own.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;

final class DefaultTermsCheckerFactory implements TermsCheckerFactory {
	@Override
	public final TermsDialogFragment create(TelemetryLogger logger, ConsentListener listener, TermsAndConditionsCheckOption option) {
		return new TermsDialogFragment(logger, listener, option);
	}
	
}
