/*
 * Submit operation for one FeedbackRequest: when a(b) is called, the client is cast to the sd
 * package's a, the request goes to its a method, and ad.a is then passed on as the status.
 */
package com.google.android.libraries.navigation.internal.feedback;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.rq.ad;
import com.google.android.libraries.navigation.internal.rq.b;
import com.google.android.libraries.navigation.internal.rq.s;
import com.google.android.libraries.navigation.internal.rq.z;
import com.google.android.libraries.navigation.internal.sd.a;

final class FeedbackSubmitOperation extends FeedbackOperation {

	private final FeedbackRequest request;

	FeedbackSubmitOperation(s googleApiClient, FeedbackRequest request) {
		super(googleApiClient);
		this.request = request;
	}

	private final void execute(a client) throws RemoteException {
		// If this throws RemoteException, the status call below is skipped and the exception
		// propagates.
		client.a(request);
		// The cast selects the overload taking z rather than a(ad).
		a((z) ad.a);
	}

	@Override
	protected final void a(b client) throws RemoteException {
		execute((a) client);
	}
}
