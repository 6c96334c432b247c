/*
 * Callback set in the d slot of b's on-state animation. It ignores the view, casts the parameters
 * to ja.c and calls b.b, which invokes the model's h().
 */
package com.google.android.libraries.navigation.internal.ix;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ci;

final class h_2 implements com.google.android.libraries.navigation.internal.tm.aa
{
	public static final com.google.android.libraries.navigation.internal.tm.aa a = new h_2();

	private h_2()
	{
	}

	@Override
	public final void a(View source, ci params)
	{
		b.b((com.google.android.libraries.navigation.internal.ja.c) params);
	}
}
