/*
 * Stateless singleton binding function: a(ci) casts its argument to ja.g_2 and returns ay.a of it,
 * and a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class bb implements cu
{
	public static final cu a = new bb();

	private bb()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return ay.a((com.google.android.libraries.navigation.internal.ja.g_2) params);
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
