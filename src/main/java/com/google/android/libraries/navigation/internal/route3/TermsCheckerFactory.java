/*
 * Creates the terms dialog fragment from a telemetry logger, a listener for the consent result and
 * the check option.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;

public interface TermsCheckerFactory {
	TermsDialogFragment create(TelemetryLogger logger, ConsentListener listener, TermsAndConditionsCheckOption option);
}
