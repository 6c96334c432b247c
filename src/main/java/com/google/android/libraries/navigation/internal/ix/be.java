/*
 * Singleton passed to TriStateMuteView.e in bc's layout: a(ci) casts to ja.f_2 and returns its
 * c(), and a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class be implements cu
{
	public static final cu a = new be();

	private be()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return ((com.google.android.libraries.navigation.internal.ja.f_2) params).c();
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
