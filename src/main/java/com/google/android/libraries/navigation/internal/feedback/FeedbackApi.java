/*
 * Registers the feedback API under the name "Feedback.API", built from a client key and a
 * FeedbackClientBuilder. A deprecated static call wraps a request in a FeedbackSubmitOperation and
 * returns what the given client's a method returns for it.
 */
package com.google.android.libraries.navigation.internal.feedback;

import com.google.android.libraries.navigation.internal.rq.ad;
import com.google.android.libraries.navigation.internal.rq.c;
import com.google.android.libraries.navigation.internal.rq.i_2;
import com.google.android.libraries.navigation.internal.rq.j_2;
import com.google.android.libraries.navigation.internal.rq.s;
import com.google.android.libraries.navigation.internal.rq.w;
import com.google.android.libraries.navigation.internal.sd.a;

public final class FeedbackApi {

	private static final j_2<a> CLIENT_KEY;

	private static final c<a, i_2> CLIENT_BUILDER;

	public static final com.google.android.libraries.navigation.internal.rq.a<i_2> API;

	@Deprecated
	public static w<ad> submitFeedback(s googleApiClient,
			FeedbackRequest feedbackRequest) {
		return googleApiClient.a(new FeedbackSubmitOperation(googleApiClient,
				feedbackRequest));
	}

	static {
		new ad(13);
		CLIENT_KEY = new j_2<>();
		CLIENT_BUILDER = new FeedbackClientBuilder();
		// Must run after the two assignments above, because the key and builder are read here; if
		// reordered, the API would be built with nulls.
		API = new com.google.android.libraries.navigation.internal.rq.a<>("Feedback.API", CLIENT_BUILDER, CLIENT_KEY);
	}
}
