/*
 * Client bound to FeedbackApi.API; sendFeedback sends a request through the deprecated
 * FeedbackApi.submitFeedback using this client's field e, then passes the result through bn.a to
 * get an n_2<Void>.
 */
package com.google.android.libraries.navigation.internal.feedback;

import android.content.Context;

import com.google.android.libraries.navigation.internal.rq.d;
import com.google.android.libraries.navigation.internal.rq.i_2;
import com.google.android.libraries.navigation.internal.rq.n_2;
import com.google.android.libraries.navigation.internal.rq.o_2;
import com.google.android.libraries.navigation.internal.ru.bn;

public final class FeedbackClient extends o_2<i_2> {

	public FeedbackClient(Context context) {
		super(context, FeedbackApi.API, d.a, n_2.a);
		// Static field shared by all instances: each new client overwrites it with the application
		// context's resolver.
		com.google.android.libraries.navigation.internal.ta.d.a = context.getApplicationContext().getContentResolver();
	}

	public final com.google.android.libraries.navigation.internal.sx.n_2<Void> sendFeedback(FeedbackRequest feedbackRequest) {
		return bn.a(FeedbackApi.submitFeedback(this.e, feedbackRequest));
	}
}
