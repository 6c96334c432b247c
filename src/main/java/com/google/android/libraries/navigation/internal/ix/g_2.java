/*
 * Callback set in the e slot of b's off-state animation. It ignores the view, casts the parameters
 * to ja.c and calls b.a, which invokes the model's g().
 */
package com.google.android.libraries.navigation.internal.ix;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ci;

final class g_2 implements com.google.android.libraries.navigation.internal.tm.aa
{
	public static final com.google.android.libraries.navigation.internal.tm.aa a = new g_2();

	private g_2()
	{
	}

	@Override
	public final void a(View source, ci params)
	{
		b.a((com.google.android.libraries.navigation.internal.ja.c) params);
	}
}
