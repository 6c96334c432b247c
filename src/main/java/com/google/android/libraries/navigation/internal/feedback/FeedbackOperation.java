/*
 * Base for feedback operations: ties each one to FeedbackApi.API and the given client, and maps a
 * status to a result, using ad.c when the status is null.
 */
package com.google.android.libraries.navigation.internal.feedback;

import com.google.android.libraries.navigation.internal.rq.ad;
import com.google.android.libraries.navigation.internal.rq.s;
import com.google.android.libraries.navigation.internal.rq.z;
import com.google.android.libraries.navigation.internal.rr.l_2;

abstract class FeedbackOperation extends l_2 {

	public FeedbackOperation(s googleApiClient) {
		super(FeedbackApi.API, googleApiClient);
	}

	@Override
	public final z a(ad status) {
		return FeedbackOperation.statusOrDefault(status);
	}

	private static ad statusOrDefault(ad status) {
		if (status == null) {
			status = ad.c;
		}
		return status;
	}
}
