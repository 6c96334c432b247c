/*
 * Supplies the method a, which receives context, looper, settings, options, listener and callback
 * and builds an instance of the sd package's a through buildClient.
 */
package com.google.android.libraries.navigation.internal.feedback;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.rq.c;
import com.google.android.libraries.navigation.internal.rq.i_2;
import com.google.android.libraries.navigation.internal.rq.k_2;
import com.google.android.libraries.navigation.internal.rq.t;
import com.google.android.libraries.navigation.internal.rq.u;
import com.google.android.libraries.navigation.internal.ru.r;
import com.google.android.libraries.navigation.internal.sd.a;

/**
 * Builds a client to setup a connection with the Feedback service.
 */
final class FeedbackClientBuilder extends c {

	private static a buildClient(Context context, Looper looper,
			r settings, u listener, t callback) {
		// The constructor's order differs from this method's parameter order: settings moves from
		// third to last.
		return new a(context, looper, listener, callback, settings);
	}

	@Override
	public final k_2 a(Context context, Looper looper,
			r settings, Object ccOptions,
			u listener, t callback) {
		// A non-null options object that is not an i_2 throws ClassCastException here; null passes
		// the cast.
		i_2 options = (i_2) ccOptions;
		return FeedbackClientBuilder.buildClient(context, looper, settings, listener,	callback);
	}
}
